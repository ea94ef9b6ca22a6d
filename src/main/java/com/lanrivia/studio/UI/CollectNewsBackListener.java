package com.lanrivia.studio.UI;

import android.view.View;

/**
 * 回到新闻列表
 * 
 */
final class CollectNewsBackListener implements View.OnClickListener {

	private ShowCollectNews news;

	CollectNewsBackListener(ShowCollectNews news) {
		this.news = news;
	}

	/**
	 * Delegates straight to ShowCollectNews.showPreviousNews; the clicked view is ignored.
	 */
	public final void onClick(View v) {
		news.showPreviousNews();
	}
}
