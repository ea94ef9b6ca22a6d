package com.lanrivia.studio.UI;

import android.view.View;

final class NewsPicModeListener implements View.OnClickListener {
	private ShowNews news;

	NewsPicModeListener(ShowNews news) {
		this.news = news;
	}

	@Override
	public void onClick(View v) {
		// Picture mode switching is done entirely by ShowNews.openPicMode.
		news.openPicMode();
		com.analytics.agent.StatsAgent.onEvent(news.context, "picModel");
	}
}
