/*
 * Forwards a click on the next button to ShowCollectNews.showNextNews and does not use the clicked
 * view.
 */
package com.lanrivia.studio.UI;

import android.view.View;

/**
 * 下一则按钮监听
 * 
 */
final class CollectNewsNextListener implements View.OnClickListener {

	private ShowCollectNews news;

	CollectNewsNextListener(ShowCollectNews news) {
		this.news = news;
	}

	public final void onClick(View v) {
		news.showNextNews();
	}
}
