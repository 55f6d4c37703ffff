package net.mironia.dgmobile.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

/**
 * @usage 友盟微信开发回调界面
 */

public class WXEntryActivity extends WXCallbackActivity {
}
