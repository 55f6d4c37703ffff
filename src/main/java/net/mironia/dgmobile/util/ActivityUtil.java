/*
 * Keeps a process-wide stack of open activities and drives navigation from its top entry. The top
 * activity is the context for each new Intent and the one closed when a caller asks to delete
 * itself. Every removal goes through deleteActivity, which finishes an activity and drops it from
 * the stack. exitApp finishes whatever is left, then ends the process.
 */
package net.mironia.dgmobile.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;
import java.util.Stack;

import net.mironia.dgmobile.app.LoginActivity;

public class ActivityUtil {
	public final static String TAG = "ActivityUtil";

	private static ActivityUtil instance = new ActivityUtil();
	/**
	 * Created lazily by addActivity; until then getCurrentActivity treats it as empty and returns
	 * null.
	 */
	private static Stack<Activity> activityStack;

	public static ActivityUtil getInstance() {
		return instance;
	}

	/**
	 * 验证sesson登录
	 * 
	 * @param cls
	 */
	public void changeActivityVerifySesson(Class cls, boolean isDeleteSelf,
			Object platform) {
		// The caller is held in a local so that the later delete targets it rather than whatever
		// is on top by then.
		Activity activity = getCurrentActivity();
		// Only a stored value of "ok" counts as logged in; anything else opens LoginActivity
		// without the platform extra.
		if (SPUtils.get(activity, "LOGGIN", "").equals("ok")) {
			Bundle bundle = new Bundle();
			bundle.putSerializable("platform", (Serializable) platform);
			Intent intent = new Intent(activity, cls).putExtras(bundle);
			getCurrentActivity().startActivity(intent);
			if (isDeleteSelf) {
				deleteActivity(activity);
			}
		} else {
			BaseUtil.toastShort("请先登录哦");
			Intent intent = new Intent(activity, LoginActivity.class);
			getCurrentActivity().startActivity(intent);
		}
	}

	/**
	 * 切换Activity
	 * 
	 * @param cls
	 */
	public void changeActivity(Class cls, boolean isDeleteSelf, Object platform) {
		Activity activity = getCurrentActivity();
		Bundle bundle = new Bundle();
		// platform must be Serializable or the cast throws ClassCastException; a null passes the
		// cast.
		bundle.putSerializable("platform", (Serializable) platform);
		Intent intent = new Intent(activity, cls).putExtras(bundle);
		getCurrentActivity().startActivity(intent);
		if (isDeleteSelf) {
			deleteActivity(activity);
		}
	}

	public void changeActivity(Class cls, boolean isDeleteSelf,
			Object platform, String type) {
		Activity activity = getCurrentActivity();
		Bundle bundle = new Bundle();
		bundle.putSerializable("platform", (Serializable) platform);
		Intent intent = new Intent(activity, cls).putExtras(bundle);
		intent.putExtra("plat", type);
		getCurrentActivity().startActivity(intent);
		if (isDeleteSelf) {
			deleteActivity(activity);
		}
	}

	/**
	 * 结束指定的Activity
	 * 
	 * @param activity
	 */
	public void deleteActivity(Activity activity) {
		if (activity != null) {
			activity.finish();
			activityStack.remove(activity);
		}
	}

	/**
	 * 结果当前Activity（堆栈中最后一个压入的）
	 */
	public Activity getCurrentActivity() {
		if (activityStack == null || activityStack.isEmpty()) {
			return null;
		}
		return activityStack.lastElement();
	}

	/**
	 * 将当前Activity推入堆栈
	 */
	public void addActivity(Activity activity) {
		if (activityStack == null) {
			activityStack = new Stack<Activity>();
		}
		activityStack.add(activity);
	}

	/**
	 * 删除到指定以上Activity
	 * 
	 * @param cls
	 */
	public void deleteActivityUtil(Class cls) {
		while (true) {
			Activity activity = getCurrentActivity();
			if ((activity != null)) {
				// The match is on the exact class, so a subclass of cls does not stop the loop;
				// cls itself stays open, and if it is absent the whole stack is closed.
				if (activity.getClass().equals(cls)) {
					return;
				} else {
					deleteActivity(activity);
				}
			} else {
				return;
			}
		}
	}

	public void deleteTwoTopActivity() {
		// With fewer than two entries the extra passes get null, which deleteActivity ignores.
		for (int i = 0; i < 2; i++) {
			Activity activity = getCurrentActivity();
			deleteActivity(activity);
		}
	}

	/**
	 * 退出应用程序
	 */
	public void exitApp() {
		for (Activity task : activityStack) {
			if (!task.isFinishing()) {
				task.finish();
			}
		}
		activityStack.clear();
		LogUtils.close();
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(0);

	}
}
