/*
 * Application object that records itself in onCreate so getInstance() can reach it from anywhere,
 * and exposes the base URL from Api. Its activity methods forward to the ActivityUtil singleton,
 * so callers share one activity stack.
 */
package net.mironia.dgmobile.app;

import android.app.Activity;
import android.app.Application;

import net.mironia.dgmobile.http.Api;
import net.mironia.dgmobile.util.ActivityUtil;

/**
 * The application. Its activity methods hand on to ActivityUtil, so the app keeps one activity
 * stack.
 */
public class DGApplication extends Application {

    private static DGApplication instance;

    public static final String BASEURL = Api.BASEURL;

    public static DGApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set here, so getInstance() returns null until the application's onCreate has run.
        instance = this;
    }

    public Activity getCurrentActivity() {
        return ActivityUtil.getInstance().getCurrentActivity();
    }

    public void changeActivity(Class cls, boolean isDeleteSelf, Object platform) {
        ActivityUtil.getInstance().changeActivity(cls, isDeleteSelf, platform);
    }

    public void deleteActivity(Activity activity) {
        ActivityUtil.getInstance().deleteActivity(activity);
    }

    public void exitApp() {
        ActivityUtil.getInstance().exitApp();
    }
}
