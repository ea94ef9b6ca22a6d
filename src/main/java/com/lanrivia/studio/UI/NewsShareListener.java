package com.lanrivia.studio.UI;

import android.view.View;

final class NewsShareListener implements View.OnClickListener {
	private ShowNews news;

	NewsShareListener(ShowNews news) {
		this.news = news;
	}

	@Override
	public void onClick(View v) {
		// Share button. All sharing logic lives in ShowNews.showSendDialog.
		news.showSendDialog();
	}
}
