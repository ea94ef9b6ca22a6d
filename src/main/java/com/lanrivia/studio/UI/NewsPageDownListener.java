/*
 * Click handler that scrolls the newsContent WebView down by half a page on each click.
 */
package com.lanrivia.studio.UI;

import android.view.View;
import android.webkit.WebView;

import com.lanrivia.studio.R;

final class NewsPageDownListener implements View.OnClickListener {
	private ShowNews news;

	NewsPageDownListener(ShowNews news) {
		this.news = news;
	}

	@Override
	public void onClick(View v) {
		WebView webView = (WebView) news.findViewById(R.id.newsContent);
		// False means half a page rather than jumping to the bottom.
		webView.pageDown(false);
	}
}
