package com.lanrivia.studio.UI;

import android.view.View;

/**
 * The page-back arrow: shows the previous page of the current news.
 */
final class NewsPageBackListener implements View.OnClickListener {
	private ShowNews news;

	NewsPageBackListener(ShowNews news) {
		this.news = news;
	}

	@Override
	public void onClick(View v) {
		news.showPreviousPage();
	}
}
