package com.lanrivia.studio.UI;

import android.view.View;

/**
 * 下一则按钮监听
 * 
 */
final class CollectNewsClickListener2 implements View.OnClickListener {

	private ShowCollectNews news;

	CollectNewsClickListener2(ShowCollectNews news) {
		this.news = news;
	}

	/**
	 * Delegates straight to ShowCollectNews.showNextNews with no checks here.
	 */
	public final void onClick(View v) {
		news.showNextNews();
	}
}
