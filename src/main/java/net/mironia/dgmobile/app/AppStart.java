/*
 * Splash screen that waits 2200 ms and then opens either the guide or the main screen. It chooses
 * by the "isFirstUse" flag in SPUtils, which defaults to true. The flag is set to false before the
 * guide opens, so later launches go to the main screen. The handler field is shared by the delayed
 * post in onCreate and the cleanup in onDestroy.
 */
package net.mironia.dgmobile.app;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.umeng.analytics.MobclickAgent;

import net.mironia.dgmobile.extend.StatusBarUtil;
import net.mironia.dgmobile.util.ActivityUtil;
import net.mironia.dgmobile.util.SPUtils;

/**
 * 系统启动页面
 */
public class AppStart extends AppCompatActivity {

    /**
     * Kept as a field so onDestroy can cancel the same handler's pending post.
     */
    Handler handler = new Handler();
    private boolean isFirstUse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarUtil.setTransparent(this);
        super.onCreate(savedInstanceState);
        ActivityUtil.getInstance().addActivity(this);

        // A fresh install has no stored key, so the default true sends the first launch to the
        // guide.
        isFirstUse = (boolean) SPUtils.get(this, "isFirstUse", true);

        // 启动画面显示2.2秒后跳转
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Removed in onDestroy, so leaving the splash during the wait opens nothing.
                next();
            }
        }, 2200);
    }

    // 转换到引导界面或者主界面
    final void next() {
            // isFirstUse 表示是否首次使用软件
            if (isFirstUse) {
                // 存入键值
                SPUtils.put(this, "isFirstUse", false);
                // 跳转引导页面
                ActivityUtil.getInstance().changeActivity(GuideActivity.class, true, null);
            } else {
                // 跳转主页面
                ActivityUtil.getInstance().changeActivity(MainActivity.class, true, null);
            }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityUtil.getInstance().deleteActivity(this);
        // A null token removes every pending callback and message on this handler, including the
        // delayed next().
        handler.removeCallbacksAndMessages(null);
    }
    @Override
    public void onResume() {
        super.onResume();
        //统计时长
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
