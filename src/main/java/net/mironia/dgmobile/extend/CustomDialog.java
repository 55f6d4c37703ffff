package net.mironia.dgmobile.extend;

import android.content.Context;
import android.support.v7.app.AlertDialog;

/**
 * The exit confirmation: the caller adds the two buttons and calls create().
 */
public class CustomDialog {

    /**
     * The title and message are set in the constructor, so a later setTitle or setMessage by the
     * caller replaces them.
     */
    public static class Builder extends AlertDialog.Builder {

        public Builder(Context context) {
            super(context);
            setTitle("提示");
            setMessage("确定要退出吗?");
        }
    }
}
