/*
 * Page-side callbacks for web-view code: swap between the web view and a full-screen video view,
 * drive a progress bar, and add image click handling.
 */
package net.mironia.dgmobile.extend.webview.config;

import android.view.View;

/**
 * @Description:控制视屏播放所需的页面操作type
 */

public interface IWebPageView {

    void fullViewAddView(View view);

    void hindWebView();

    void showVideoFullView();

    void showWebView();

    void hindVideoFullView();

    void startProgress();

    void hindProgressBar();

    void progressChanged(int newProgress);

    void addImageClickListener();
}
