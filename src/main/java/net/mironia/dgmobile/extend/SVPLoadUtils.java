/*
 * Wraps one SVProgressHUD built from the given context and fixes the mask type for each kind of
 * message, so callers pass only the text.
 */
package net.mironia.dgmobile.extend;

import android.content.Context;

import com.bigkoo.svprogresshud.SVProgressHUD;

/**
 * Describe:请求时加载框提示
 */
public class SVPLoadUtils {
    private SVProgressHUD mSVProgressHUD ;
    public  SVPLoadUtils(Context c){
        mSVProgressHUD = new SVProgressHUD(c);
    }

    /**
     * 显示白色框，可以取消的
     */
    public void showWithStatus(String text) {
        // Loading uses the ClearCancel mask, so the spinner sits over a clear mask that a tap can
        // cancel.
        mSVProgressHUD.showWithStatus(text, SVProgressHUD.SVProgressHUDMaskType.ClearCancel);
    }

    /**
     * 提示信息
     */
    public void showInfoWithStatus(String text) {
        // Info and success messages use no mask.
        mSVProgressHUD.showInfoWithStatus(text, SVProgressHUD.SVProgressHUDMaskType.None);
    }

    /**
     * 提示信息
     */
    public void showSuccessWithStatus(String text) {
        mSVProgressHUD.showSuccessWithStatus(text, SVProgressHUD.SVProgressHUDMaskType.None);
    }

    /**
     * 提示信息
     */
    public void showErrorWithStatus(String text) {
        // Errors use GradientCancel, unlike info and success.
        mSVProgressHUD.showErrorWithStatus(text, SVProgressHUD.SVProgressHUDMaskType.GradientCancel);
    }

    /**
     * 隐藏消息
     */
    public void dismiss() {
        // All show calls go to this one HUD, so dismiss hides whichever message was shown last.
        if (mSVProgressHUD != null) {
            mSVProgressHUD.dismiss();
        }
    }
}
