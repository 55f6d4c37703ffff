// Stand-in for the SMSSDK verification-code service (cn.smssdk), which no registry serves: a plain
// stand-in with only what the app's files call, written from those calls.
package cn.smssdk;

/**
 * Asked before a code is sent; returning true stops the sending.
 */
public interface OnSendMessageHandler {
    boolean onSendMessage(String country, String phone);
}
