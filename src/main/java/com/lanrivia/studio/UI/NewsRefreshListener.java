package com.lanrivia.studio.UI;

import android.view.View;

/**
 * Toolbar refresh button. Reloading is left entirely to ShowNews.reloadCurrentNews.
 */
final class NewsRefreshListener implements View.OnClickListener {
	private ShowNews news;

	NewsRefreshListener(ShowNews news) {
		this.news = news;
	}

	@Override
	public void onClick(View v) {
		// 刷新
		news.reloadCurrentNews();
	}
}
