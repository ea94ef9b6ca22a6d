package com.lanrivia.studio.UI;

import android.os.Handler;
import android.os.Message;

final class NewsHandler extends Handler {
	private ShowNews news;

	NewsHandler(ShowNews news) {
		this.news = news;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Renders the newsHtml set by NewsContentLoaderThread before this message.
		news.showNewsContent(news.newsHtml);
	}
}
