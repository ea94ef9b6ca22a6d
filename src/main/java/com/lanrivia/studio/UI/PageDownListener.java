/*
 * Scrolls the WebView with id detail down by half a page; passing false avoids jumping straight to
 * the bottom.
 */
package com.lanrivia.studio.UI;

import android.view.View;
import android.webkit.WebView;

import com.lanrivia.studio.R;

/**
 * 向下翻页
 * 
 */
final class PageDownListener implements View.OnClickListener {

	private ShowCollectNews news;

	PageDownListener(ShowCollectNews news) {
		this.news = news;
	}

	public final void onClick(View arg0) {
		// 网页内容向下翻页
		((WebView) news.findViewById(R.id.detail))
				.pageDown(false);
	}
}
