/*
 * Main-thread handler that binds ShowNewsList's loaded news list to its view on every message,
 * whatever its what code.
 */
package com.lanrivia.studio.UI;

import android.os.Handler;
import android.os.Message;

final class NewsListHandler extends Handler {
	private ShowNewsList list;

	NewsListHandler(ShowNewsList list) {
		this.list = list;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// 设置新闻列表目录
		list.bindNewsList();
	}
}
