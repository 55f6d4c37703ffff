/*
 * Fetches one record by the id from the launching intent and renders its details field as HTML in
 * a web view with JavaScript enabled and a fixed background colour. The empty layout is bound to
 * the web view and handed to the request call. On failure, its button repeats the same request.
 */
package net.mironia.dgmobile.ui.common.activity;

import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.app.BaseActivity;
import net.mironia.dgmobile.extend.EmptyLayout;
import net.mironia.dgmobile.http.Api;
import net.mironia.dgmobile.http.HttpListener;
import net.mironia.dgmobile.http.HttpUtils;

public class StretchActivity extends BaseActivity {

    @Bind(R.id.webview)
    WebView webview;
    @Bind(R.id.emptylayout)
    EmptyLayout emptylayout;

    String id;
    Map<String, String> params = new HashMap<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_common_stretch_detail;
    }

    @Override
    protected void onInitView() {
        getToolbarTitle().setText("活动");
        id = getIntent().getStringExtra("id");
        webview.setBackgroundColor(Color.parseColor("#EAF0F5"));
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setDefaultTextEncodingName("UTF-8");
        // Binds before inData runs, so the layout is linked to the web view before the request is
        // given it.
        emptylayout.bindView(webview);
        inData();

    }

    final void inData() {
        params.put("id", id);
        HttpUtils.okpost(Api.fwActivity, params, emptylayout, new HttpListener() {
            @Override
            public void onSucceed(String response) {
                JSONObject jo = JSONObject.parseObject(response);
                // Renders the details field as HTML, with empty base and history URLs.
                webview.loadDataWithBaseURL("", jo.getString("details"), "text/html", "UTF-8", "");
            }

            @Override
            public void onFailed(String response) {

                // Each failure sets the retry handler again; a tap repeats the request with the
                // same id.
                emptylayout.setOnButtonClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        inData();
                    }
                });
            }
        });


    }
}
