// Stand-in for the umeng social sign-in SDK (com.umeng.socialize), which no registry serves: a plain
// stand-in with only what the app's files call, written from those calls.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Told when a sign-in with a platform starts, and how it ends.
 */
public interface UMAuthListener {
    void onStart(SHARE_MEDIA share_media);

    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
