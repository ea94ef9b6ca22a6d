/*
 * Click handler that opens the settings view through ShowNews.showSoftSet.
 */
package com.lanrivia.studio.UI;

import android.view.View;

final class NewsOptionsListener implements View.OnClickListener {
	private ShowNews news;

	NewsOptionsListener(ShowNews news) {
		this.news = news;
	}

	@Override
	public void onClick(View v) {
		// 软件设置
		news.showSoftSet();
	}
}
