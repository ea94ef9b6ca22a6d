/*
 * Forwards a click to ShowCollectNews.showPictures and does not use the clicked view.
 */
package com.lanrivia.studio.UI;

import android.view.View;

final class CollectNewsPicModeListener implements View.OnClickListener {

	private ShowCollectNews news;

	CollectNewsPicModeListener(ShowCollectNews news) {
		this.news = news;
	}

	public final void onClick(View arg0) {
		// 打开图片模式
		news.showPictures();
	}
}
