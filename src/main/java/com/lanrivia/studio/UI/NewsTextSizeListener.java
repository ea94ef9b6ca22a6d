/*
 * Click handler that asks ShowNews to show its text-size chooser.
 */
package com.lanrivia.studio.UI;

import android.view.View;

final class NewsTextSizeListener implements View.OnClickListener {
	private ShowNews news;

	NewsTextSizeListener(ShowNews news) {
		this.news = news;
	}

	@Override
	public void onClick(View v) {
		news.showChangeTextSize();
	}
}
