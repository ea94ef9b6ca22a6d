/*
 * Closes ShowNews's loading dialog whenever the WebView finishes loading a page.
 */
package com.lanrivia.studio.UI;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class NewsWebViewClient extends WebViewClient {
	private ShowNews news;

	NewsWebViewClient(ShowNews news) {
		this.news = news;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// Relies on loadingDialog being set before any page load finishes.
		news.loadingDialog.dismiss();
	}
}
