/*
 * Scrolls the WebView with id detail up by half a page; passing false avoids jumping straight to
 * the top.
 */
package com.lanrivia.studio.UI;

import android.view.View;
import android.webkit.WebView;

import com.lanrivia.studio.R;

/**
 * 向上翻页
 * 
 */
final class PageUpListener implements View.OnClickListener {

	private ShowCollectNews news;

	PageUpListener(ShowCollectNews news) {
		this.news = news;
	}

	public final void onClick(View arg0) {
		// 网页内容向上翻页
		((WebView) news.findViewById(R.id.detail))
				.pageUp(false);
	}
}
