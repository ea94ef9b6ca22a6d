/*
 * Main-thread handler that enables ShowNews's navigation buttons on message 1 and disables them on
 * any other code.
 */
package com.lanrivia.studio.UI;

import android.os.Handler;
import android.os.Message;

final class NewsNextPageHandler extends Handler {
	private ShowNews news;

	NewsNextPageHandler(ShowNews news) {
		this.news = news;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 1) {
			news.updateNavButtons(true);
		} else {
			news.updateNavButtons(false);
		}
	}
}
