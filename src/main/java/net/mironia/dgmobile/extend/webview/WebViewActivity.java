/*
 * Opens one article by the id and title that loadUrl puts in the intent, posts the id to
 * Api.governmentPublish_id and shows the "text" field of the JSON answer as HTML in a WebView.
 * Before loading, the image sources are pulled from that HTML into imageUrls, the list handed to
 * ImageClickInterface. When the page finishes, addImageClickListener injects a script that routes
 * each image tap to that interface. The WebChromeClient drives the progress bar and swaps the
 * WebView for the full-screen container while a custom view is shown.
 */
package net.mironia.dgmobile.extend.webview;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.app.BaseActivity;
import net.mironia.dgmobile.extend.webview.config.IWebPageView;
import net.mironia.dgmobile.extend.webview.config.ImageClickInterface;
import net.mironia.dgmobile.http.Api;
import net.mironia.dgmobile.http.HttpListener;
import net.mironia.dgmobile.http.HttpUtils;
import net.mironia.dgmobile.util.BaseUtil;

/**
 * 新闻详情：按 id 取一条政府信息发布，在 WebView 中显示正文，点击图片看大图
 */
public class WebViewActivity extends BaseActivity implements IWebPageView {

    private WebView webView;
    private ProgressBar progressBar;
    private FrameLayout videoFullView;
    /**
     * Image urls of the article, in page order; ImageClickInterface keeps this same list.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();

    /**
     * Entry point: the id selects the article to fetch and the title goes on the toolbar.
     */
    public static void loadUrl(Context context, String id, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_webview;
    }

    @Override
    protected void onInitView() {
        getToolbarTitle().setText(getIntent().getStringExtra("title"));
        webView = (WebView) findViewById(R.id.webview_detail);
        progressBar = (ProgressBar) findViewById(R.id.pb_webview);
        videoFullView = (FrameLayout) findViewById(R.id.video_fullView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        // Added before any page loads, so the script injected in onPageFinished can reach it as
        // window.injectedObject.
        webView.addJavascriptInterface(new ImageClickInterface(this, imageUrls), "injectedObject");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs after each load, once the images exist in the page, so every load gets its
                // handlers attached again.
                addImageClickListener();
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressChanged(newProgress);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                fullViewAddView(view);
                showVideoFullView();
                hindWebView();
            }

            @Override
            public void onHideCustomView() {
                hindVideoFullView();
                showWebView();
            }
        });
        // The bar stays visible until progress reaches 100 or the request fails.
        startProgress();
        // params comes from BaseActivity; the id reaches the request through it.
        params.put("id", getIntent().getStringExtra("id"));
        HttpUtils.okpost(Api.governmentPublish_id, params, new HttpListener() {
            @Override
            public void onSucceed(String response) {
                // The article's HTML is its "text"; its <img> sources are what a tap on an image shows.
                String html = JSONObject.parseObject(response).getString("text");
                // For <img class="a" src='x.png'> group 1 is x.png; [^>]* keeps a match inside one
                // tag, and a tag with no src adds nothing. A null text is matched as an empty
                // string, so no urls are added.
                Matcher matcher = Pattern.compile("<img[^>]*src=[\"']([^\"']+)").matcher(html == null ? "" : html);
                while (matcher.find()) {
                    imageUrls.add(matcher.group(1));
                }
                // Loaded as data with an empty base URL and history URL.
                webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
            }

            @Override
            public void onFailed(String message) {
                // Nothing is loaded on failure, so onProgressChanged never hides the bar and it is
                // hidden here.
                hindProgressBar();
                BaseUtil.toastShort("网络失败");
            }
        });
    }

    @Override
    public void fullViewAddView(View view) {
        // hindVideoFullView removes this view again when the custom view ends.
        videoFullView.addView(view);
    }

    @Override
    public void hindWebView() {
        webView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showVideoFullView() {
        videoFullView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWebView() {
        webView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hindVideoFullView() {
        // Clearing first drops the old custom view, so the next onShowCustomView starts from an
        // empty container.
        videoFullView.removeAllViews();
        videoFullView.setVisibility(View.GONE);
    }

    @Override
    public void startProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hindProgressBar() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void progressChanged(int newProgress) {
        progressBar.setProgress(newProgress);
        // Progress runs 0 to 100; once hidden the bar is not shown again, since only onInitView
        // calls startProgress.
        if (newProgress >= 100) {
            hindProgressBar();
        }
    }

    /**
     * Makes every image of the page call ImageClickInterface.imageClick when tapped.
     */
    @Override
    public void addImageClickListener() {
        // Runs as a javascript: url in the current page; each tap passes the src attribute as
        // written plus an empty second argument. Images added after this runs get no handler.
        webView.loadUrl("javascript:(function(){var imgs=document.getElementsByTagName('img');"
                + "for(var i=0;i<imgs.length;i++){imgs[i].onclick=function(){"
                + "window.injectedObject.imageClick(this.getAttribute('src'),'');};}})()");
    }
}
