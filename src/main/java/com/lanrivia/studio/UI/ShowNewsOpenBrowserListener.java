/*
 * Opens the current news URL, taken from newsList at newsIndex, with an ACTION_VIEW intent so an
 * app that handles the link shows it.
 */
package com.lanrivia.studio.UI;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * 使用浏览器打开连接的事件监听器
 * @see ShowNews
 */
final class ShowNewsOpenBrowserListener implements
		DialogInterface.OnClickListener {
	private ShowNews news;

	ShowNewsOpenBrowserListener(ShowNews news) {
		this.news = news;
	}
	
	public final void onClick(DialogInterface dialoginterface, int i) {
        Uri uri = Uri.parse(news.newsList.get(news.newsIndex).getUrl());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // If no app can handle the URI, startActivity throws ActivityNotFoundException.
        news.startActivity(intent);
	}
}
