/*
 * On the dialog's yes button, reads the URL of the news item at newsIndex in
 * ShowCollectNews.newsList and launches an ACTION_VIEW intent so the system opens it.
 */
package com.lanrivia.studio.UI;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.lanrivia.studio.model.CollectNewsItem;

/**
 * 用浏览器打开新闻
 * 
 */
final class OpenInBrowserListener implements DialogInterface.OnClickListener {

	private ShowCollectNews news;

	OpenInBrowserListener(ShowCollectNews news) {
		this.news = news;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// 得到指定新闻的Url
		Uri uri = Uri.parse(((CollectNewsItem) news.newsList
				.get(news.newsIndex)).getUrl());
		// 启动系统网络浏览器打开指定新闻
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		// startActivity throws ActivityNotFoundException if no installed app handles the URI.
		news.startActivity(intent);
	}
}
