/*
 * Turns codes sent from news-list loading into UI work on the list activity: 0 shows the list, and
 * 1 (no offline news) or 2 (no search hits) shows a long toast. Any other code does nothing.
 */
package com.lanrivia.studio.UI;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 用于处理新闻列表加载事件的消息处理器
 * @see ShowCollectNewsList
 */
final class CollectNewsListHandler extends Handler {

	private ShowCollectNewsList list;

	CollectNewsListHandler(ShowCollectNewsList list) {
		this.list = list;
	}

	public void handleMessage(Message msg) {

		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
            list.showNewsList();
			break;

		case 1:
            Toast.makeText(list, "您尚未存储离线新闻", Toast.LENGTH_LONG).show();
			break;

		case 2:
            Toast.makeText(list, "抱歉没有搜到您要的新闻", Toast.LENGTH_LONG).show();
			break;
		}
	}
}
