// Stand-in for the umeng social sign-in SDK (com.umeng.socialize), which no registry serves: a plain
// stand-in with only what the app's files call, written from those calls.
package com.umeng.socialize.bean;

/**
 * The platforms that the app signs in with.
 */
public enum SHARE_MEDIA {
    /**
     * The SDK's enum lists many more platforms.
     */
    WEIXIN
}
