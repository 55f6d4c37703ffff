/*
 * Shows one news item in a WebView. It reads the item passed in the launching intent under
 * "platform", posts that item's id to Api.governmentPublish_id, and loads the "text" field of the
 * JSON reply as HTML. The WebView's background, JavaScript and viewport settings are applied
 * before any content is loaded.
 */
package net.mironia.dgmobile.ui.home;

import android.graphics.Color;
import android.webkit.WebView;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.app.BaseActivity;
import net.mironia.dgmobile.http.Api;
import net.mironia.dgmobile.http.HttpListener;
import net.mironia.dgmobile.http.HttpUtils;
import net.mironia.dgmobile.ui.common.entity.NewsEntity;

public class HotNewsDetail extends BaseActivity {
    @Bind(R.id.webview)
    WebView webview;
    private NewsEntity.RowsBean news = new NewsEntity.RowsBean();

    @Override
    protected int getLayoutResource() {
        return R.layout.hot_news_detail;
    }

    @Override
    protected void onInitView() {
        getToolbarTitle().setText("新闻热点");
        // The launching intent must carry a NewsEntity.RowsBean under "platform". This line
        // replaces the field's default with the extra, and a missing extra leaves null, which
        // makes news.getId() throw.
        news = (NewsEntity.RowsBean) getIntent().getSerializableExtra("platform");
        webview.setBackgroundColor(Color.parseColor("#EAF0F5"));
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        // The article is fetched by the item's id; its HTML is the "text" field.
        params.put("id", news.getId());
        HttpUtils.okpost(Api.governmentPublish_id, params, new HttpListener() {
            @Override
            public void onSucceed(String response) {
                webview.loadDataWithBaseURL("", JSONObject.parseObject(response).getString("text"), "text/html", "UTF-8", "");
            }

            // A failed request leaves the WebView with no content and shows nothing else.
            @Override
            public void onFailed(String response) {
            }
        });
    }

}
