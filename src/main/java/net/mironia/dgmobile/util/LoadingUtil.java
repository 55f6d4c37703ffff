package net.mironia.dgmobile.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.app.DGApplication;

/**
 * 加载转窗口，推荐调用静态方法
 */
public class LoadingUtil extends Dialog {
	private Context context = null;
	/**
	 * Single shared dialog; it is cleared on dismiss so the next start builds a fresh one for the
	 * then current activity.
	 */
	private static LoadingUtil progressDialog = null;

	/**
	 * 默认构造
	 * 
	 * @param context
	 */
	public LoadingUtil(Context context) {
		super(context);
		// Only this constructor stores the context; the themed one leaves it null.
		this.context = context;
	}

	/**
	 * 带有样式的构造
	 * 
	 * @param context
	 * @param theme
	 */
	public LoadingUtil(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * @Title: startProgressDialog
	 * @Description: 推荐使用此方法启动加载窗口，窗口依附于当前Activity
	 *               调用：LoadingUtil.startProgressDialog();
	 * @return void
	 */
	public static void startProgressDialog() {
		// Reuses a dialog that is still showing, so overlapping requests share one dialog.
		if (progressDialog == null) {
			progressDialog = LoadingUtil.createDialog(DGApplication
					.getInstance().getCurrentActivity());
			// Called by hand to start the spinner animation as soon as the dialog is created.
			progressDialog.onWindowFocusChanged(true);
		}
		progressDialog.show();
	}

	/**
	 * @Title: stopProgressDialog
	 * @Description: 推荐使用此方法关闭加载窗口
	 * @return void
	 */
	public static void stopProgressDialog() {
		if (progressDialog != null) {
			// Cleared at once: the listener below runs later, and a dialog started before it runs
			// must stay reachable.
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	/**
	 * 
	 * @Description 创建LoadingUtil引用，推荐设置完title和message后再调用show方法
	 * @param context
	 * @return
	 */
	public static LoadingUtil createDialog(Context context) {
		// Replaces the shared reference even if another dialog is still showing.
		progressDialog = new LoadingUtil(context,
				R.style.CustomProgressDialog);
		progressDialog.setCanceledOnTouchOutside(false);
		// Back key may still close it; a touch outside may not.
		progressDialog.setCancelable(true);
		progressDialog.setContentView(R.layout.customprogressdialog);
		progressDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
		progressDialog.setOnDismissListener(new OnDismissListener() {

			public void onDismiss(DialogInterface dialog) {
				// Lets startProgressDialog create a new dialog bound to the activity current at
				// that time; a newer dialog started meanwhile is kept.
				if (progressDialog == dialog) progressDialog = null;
			}
		});
		return progressDialog;
	}

	public void onWindowFocusChanged(boolean hasFocus) {

		// Does nothing once the shared dialog has been dismissed and cleared.
		if (progressDialog == null) {
			return;
		}

		ImageView imageView = (ImageView) progressDialog
				.findViewById(R.id.loadingImageView);
		// The layout image background must be an AnimationDrawable, or this cast throws.
		AnimationDrawable animationDrawable = (AnimationDrawable) imageView
				.getBackground();

		animationDrawable.start();
	}

	/**
	 * 
	 * @Description 不设置标题，仅返回当前加载窗口
	 * @param strTitle
	 * @return Dialog
	 */
	public LoadingUtil setTitile(String strTitle) {
		// The title is ignored; this returns the shared dialog, not necessarily this instance.
		return progressDialog;
	}

	/**
	 * 
	 * @Description 设置加载文字
	 * @param strMessage
	 * @return Dialog
	 */
	public LoadingUtil setMessage(String strMessage) {
		// Acts on the shared dialog, not this instance; a null shared dialog throws here.
		TextView tvMsg = (TextView) progressDialog
				.findViewById(R.id.id_tv_loadingmsg);

		if (tvMsg != null) {
			tvMsg.setText(strMessage);
		}

		return progressDialog;
	}
}
