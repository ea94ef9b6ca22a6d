/*
 * Handler for the offline news page: any message, whatever its code, makes it render the HTML
 * currently held in news.htmlSource.
 */
package com.lanrivia.studio.UI;

import android.os.Handler;
import android.os.Message;

/**
 * ShowCollectNews的handler
 * 
 */
final class CollectNewsHandler extends Handler {

	private ShowCollectNews news;

	CollectNewsHandler(ShowCollectNews news) {
		this.news = news;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		// 通知页面更新新闻
		news.showHtml(news.htmlSource);
	}
}
