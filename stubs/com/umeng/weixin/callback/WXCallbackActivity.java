// Stand-in for the umeng WeChat callback (com.umeng.weixin.callback), which no registry serves: a
// plain stand-in with only what the app's files use, written from that use.
package com.umeng.weixin.callback;

import android.app.Activity;
import android.os.Bundle;

/**
 * The screen the WeChat client returns to after a sign-in. There is no WeChat client here, so it has
 * nothing to hand on and closes at once.
 */
public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
