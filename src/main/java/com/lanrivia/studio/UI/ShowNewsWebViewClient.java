/*
 * Keeps link navigation inside the page's WebView: every requested URL is loaded into the same
 * view, and returning true stops any outside app from handling it.
 */
package com.lanrivia.studio.UI;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web视图客户端，用于使Web视图客户端处理消息，而不是调用外部浏览器硬件
 * @see ShowNews
 */
final class ShowNewsWebViewClient extends WebViewClient {
    private ShowNews shownews;

    ShowNewsWebViewClient(ShowNews shownews) {
        this.shownews = shownews;
    }

    public final boolean shouldOverrideUrlLoading(WebView webview, String s) {
        webview.loadUrl(s);
        return true;
    }
}
