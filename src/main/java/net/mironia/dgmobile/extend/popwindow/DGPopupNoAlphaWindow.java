package net.mironia.dgmobile.extend.popwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A drop-down below an anchor view that leaves the screen behind it undimmed; a touch outside it
 * or the back key closes it.
 */
public class DGPopupNoAlphaWindow extends PopupWindow {

    public DGPopupNoAlphaWindow(Activity context, View contentView) {
        // A focusable window takes the key events, so the back key closes it.
        super(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setOutsideTouchable(true);
        // a (transparent) background is what lets the window close on an outside touch
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Opens the drop-down under parent, or closes it when it is open.
     */
    public void showPopupWindow(View parent) {
        // This toggles: calling it while the drop-down is open closes it.
        if (!isShowing()) {
            showAsDropDown(parent, 0, 0);
        } else {
            dismiss();
        }
    }
}
