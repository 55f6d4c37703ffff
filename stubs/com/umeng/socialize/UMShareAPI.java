// Stand-in for the umeng social sign-in SDK (com.umeng.socialize), which no registry serves: a plain
// stand-in with only what the app's files call, written from those calls.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Sign-in through a platform's own client app. No such client is installed here, so asking for the
 * user's platform profile starts and then ends in onError, as it does on a phone without that client.
 */
public class UMShareAPI {
    private static final int ACTION_GET_PROFILE = 2;
    private static UMShareAPI mInstance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (mInstance == null) {
            mInstance = new UMShareAPI();
        }
        return mInstance;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException(platform + " client is not installed"));
    }

    /** Hands a platform screen's result on; no platform screen is ever started here, so none is waited for. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
