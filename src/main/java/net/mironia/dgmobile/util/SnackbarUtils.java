package net.mironia.dgmobile.util;

import android.support.design.widget.Snackbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Chainable wrapper of the design library's Snackbar.
 */
public class SnackbarUtils {
    private final Snackbar snackbar;

    private SnackbarUtils(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    public static SnackbarUtils Short(View view, String message) {
        // The bar is made with the short duration.
        return new SnackbarUtils(Snackbar.make(view, message, Snackbar.LENGTH_SHORT));
    }

    /**
     * Places the bar by gravity (e.g. Gravity.TOP) when it sits in a FrameLayout.
     */
    public SnackbarUtils gravityFrameLayout(int gravity) {
        View view = snackbar.getView();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Other parents (e.g. CoordinatorLayout) use other params, and there the gravity is left
        // unchanged.
        if (params instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) params).gravity = gravity;
            // The params are set again so that the view lays out with the new gravity.
            view.setLayoutParams(params);
        }
        return this;
    }

    public void show() {
        snackbar.show();
    }
}
