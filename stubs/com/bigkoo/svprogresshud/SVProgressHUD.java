// Stand-in for the SVProgressHUD library (com.bigkoo.svprogresshud), which no registry serves: only
// what the app's files call, written from those calls.
package com.bigkoo.svprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small dialog with a spinner or a sign, and the status text. Info, success and error messages
 * close by themselves after a moment; the progress stays until dismiss.
 */
public class SVProgressHUD {

    /** None: no dimming, the screen stays usable; ClearCancel: no dimming, a tap or back closes it;
     * GradientCancel: the screen is dimmed, a tap or back closes it. */
    public enum SVProgressHUDMaskType {
        None, ClearCancel, GradientCancel
    }

    private static final long MESSAGE_MILLIS = 1500;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable dismissRunnable = this::dismiss;
    private Dialog dialog;

    public SVProgressHUD(Context context) {
        this.context = context;
    }

    public void showWithStatus(String string, SVProgressHUDMaskType maskType) {
        show(null, string, maskType);
    }

    public void showInfoWithStatus(String string, SVProgressHUDMaskType maskType) {
        show("i", string, maskType);
    }

    public void showSuccessWithStatus(String string, SVProgressHUDMaskType maskType) {
        show("✓", string, maskType);
    }

    public void showErrorWithStatus(String string, SVProgressHUDMaskType maskType) {
        show("✗", string, maskType);
    }

    public void dismiss() {
        handler.removeCallbacks(dismissRunnable);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    /** Shows the spinner (sign null) or the sign above the text. */
    private void show(String sign, String string, SVProgressHUDMaskType maskType) {
        dismiss();
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(pad / 2f);
        box.setBackground(background);
        if (sign == null) {
            box.addView(new ProgressBar(context));
        } else {
            box.addView(text(sign, 28));
        }
        box.addView(text(string, 14));

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        boolean cancel = maskType != SVProgressHUDMaskType.None;
        dialog.setCancelable(cancel);
        dialog.setCanceledOnTouchOutside(cancel);
        if (maskType == SVProgressHUDMaskType.GradientCancel) {
            window.setDimAmount(0.5f);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        if (maskType == SVProgressHUDMaskType.None) {
            // Touches outside the box go on to the screen below.
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
        dialog.show();
        if (sign != null) {
            handler.postDelayed(dismissRunnable, MESSAGE_MILLIS);
        }
    }

    private TextView text(String string, int sp) {
        TextView view = new TextView(context);
        view.setText(string);
        view.setTextColor(Color.WHITE);
        view.setTextSize(sp);
        view.setGravity(Gravity.CENTER);
        return view;
    }
}
