/*
 * Forwards WebView load progress to the host activity's progress bar.
 */
package com.lanrivia.studio.UI;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class NewsChromeClient extends WebChromeClient {
	private ShowNews news;

	NewsChromeClient(ShowNews news) {
		this.news = news;
	}

	@Override
	public void onProgressChanged(WebView view, int progress) {
		// Progress runs 0 to 100; times 100 gives the activity's 0 to 10000 range, e.g. 45 becomes
		// 4500.
		news.hostActivity.setProgress(progress * 100);
	}
}
