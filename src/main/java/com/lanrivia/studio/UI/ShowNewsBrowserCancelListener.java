/*
 * No button of the open-in-browser dialog; its click does nothing, leaving the news page as it is.
 */
package com.lanrivia.studio.UI;

import android.content.DialogInterface;

/**
 * 取消使用浏览器打开新闻的事件监听器
 * @see ShowNews
 */
final class ShowNewsBrowserCancelListener implements
		DialogInterface.OnClickListener {
	private ShowNews news;

	ShowNewsBrowserCancelListener(ShowNews news) {
		this.news = news;
	}
	
	@SuppressWarnings("unused")
	public final void onClick(DialogInterface arg0, int arg1) {
	}
}
