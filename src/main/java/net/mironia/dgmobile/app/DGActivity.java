package net.mironia.dgmobile.app;

import android.app.Activity;
import android.os.Bundle;

import net.mironia.dgmobile.util.ActivityUtil;

/**
 * Base of the plain screens: keeps them on the app's activity stack while they live.
 */
public class DGActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pushed on the activity stack here and taken off in onDestroy, so a screen is on the
        // stack while it lives.
        ActivityUtil.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityUtil.getInstance().deleteActivity(this);
    }
}
