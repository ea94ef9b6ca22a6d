package com.lanrivia.studio.UI;

import android.view.View;

import com.analytics.agent.StatsAgent;

final class NewsPicModeListener implements View.OnClickListener {
	private ShowNews news;

	NewsPicModeListener(ShowNews news) {
		this.news = news;
	}

	@Override
	public void onClick(View v) {
		// Picture mode switching is done entirely by ShowNews.openPicMode.
		news.openPicMode();
		StatsAgent.onEvent(news.context, "picModel");
	}
}
