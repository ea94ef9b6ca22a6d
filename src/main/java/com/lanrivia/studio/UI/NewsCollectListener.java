package com.lanrivia.studio.UI;

import android.view.View;

import com.analytics.agent.StatsAgent;

/**
 * Collect button. It stores the current news through ShowNews.startOfflineSave.
 */
final class NewsCollectListener implements View.OnClickListener {
	private ShowNews news;

	NewsCollectListener(ShowNews news) {
		this.news = news;
	}

	@Override
	public void onClick(View v) {
		// 收藏此条新闻
		news.startOfflineSave();
		StatsAgent.onEvent(news.context, "collect news");
	}
}
