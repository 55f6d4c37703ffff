/*
 * Bridge object whose two @JavascriptInterface methods page scripts can call in a WebView.
 * imageClick ignores its arguments and opens ViewBigImageActivity with the whole list given at
 * construction; textClick shows a toast only when both strings are non-empty.
 */
package net.mironia.dgmobile.extend.webview.config;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import net.mironia.dgmobile.extend.viewbigimage.ViewBigImageActivity;

public class ImageClickInterface {

    private Context context;
    private List list = new ArrayList<>();

    public ImageClickInterface(Context context, List list) {
        this.context = context;
        this.list = list;
    }

    /**
     * 点击图片
     */
    @JavascriptInterface
    public void imageClick(String imgUrl, String hasLink) {
        Intent intent = new Intent(context, ViewBigImageActivity.class);
        // The list must actually be an ArrayList of strings, or this cast throws
        // ClassCastException.
        intent.putStringArrayListExtra("imageuri", (ArrayList<String>) list);
        context.startActivity(intent);
        Log.e("----点击了图片 url: ", list.toString() + "");
    }

    /**
     * 点击文字
     */
    @JavascriptInterface
    public void textClick(String type, String item_pk) {
        if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(item_pk)) {
            Toast.makeText(context, "----点击了文字", Toast.LENGTH_SHORT).show();
        }
    }

}
