package com.lanrivia.studio.UI;

import android.content.Intent;

import com.lanrivia.studio.model.NewsEntry;
import com.lanrivia.studio.newssource.NewsSourceFactory;

import java.util.Iterator;

final class NewsListLoaderThread extends Thread {
	private ShowNewsList newsList;

	NewsListLoaderThread(ShowNewsList list) {
		this.newsList = list;
	}

	@Override
	public void run() {
		try {
			if (newsList.getIntent().getExtras() != null) {
				Intent intent = newsList.getIntent();
				// 取得大栏目的url地址
				newsList.columnHref = (String) intent
						.getSerializableExtra("columnHref");
				newsList.webSelect = intent.getStringExtra("webSelect");
				String encodingString = intent.getStringExtra("encoding");
				if (encodingString != null) {
					// Without an encoding extra, encoding keeps its prior value.
					newsList.encoding = encodingString;
				}
				// Page defaults to 1 when no page extra is given.
				newsList.pageNumber = intent.getIntExtra("page", 1);
				// 根据新闻类型判断调用那个newsSoucre实例.
				newsList.newsSource = NewsSourceFactory
						.create(newsList.webSelect);
				newsList.items = newsList.newsSource.fetchNews(
						newsList.columnHref, newsList.encoding,
						newsList.pageNumber);
				Iterator<NewsEntry> it = newsList.items.iterator();
				while (it.hasNext()) {
					NewsEntry newsEntry = it.next();
					// Entries lacking a title or news date are dropped, from items too, so a row's
					// position indexes items, titles, urls and dates alike.
					if (newsEntry.getTitle() == null
							|| newsEntry.getNewsDate() == null) {
						it.remove();
						continue;
					}
					newsList.titles.add(newsEntry.getTitle());
					newsList.urls.add(newsEntry.getUrl());
					// dates receives the news date with three leading spaces.
					newsList.dates.add("   " + newsEntry.getNewsDate());
				}
			}
			// 关闭进度
			newsList.loadingDialog.dismiss();
			// 发送消息到主线程
			newsList.loadHandler.sendEmptyMessage(0);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Dismissing in finally closes the dialog even after an exception.
			newsList.loadingDialog.dismiss();
		}
	}
}
