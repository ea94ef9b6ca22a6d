package com.lanrivia.studio.UI;

import android.view.View;

final class CollectNewsRefreshListener implements View.OnClickListener {

	private ShowCollectNews news;

	CollectNewsRefreshListener(ShowCollectNews news) {
		this.news = news;
	}

	/**
	 * Delegates straight to ShowCollectNews; the clicked view is ignored.
	 */
	public final void onClick(View arg0) {
		// 刷新页面
		news.showPictures();
	}
}
