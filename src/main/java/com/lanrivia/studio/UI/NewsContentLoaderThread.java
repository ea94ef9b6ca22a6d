/*
 * Background loader for one news page: it reads the screen size, has the news source render the
 * entry into HTML for the current page offset, and stores it in newsHtml before messaging the
 * handler that shows it. It then tells NewsNextPageHandler whether a next page exists.
 */
package com.lanrivia.studio.UI;

import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;

import com.lanrivia.studio.model.NewsEntry;
import com.lanrivia.studio.model.ScreenSize;

final class NewsContentLoaderThread extends Thread {
	private ShowNews news;
	private final NewsEntry newsItem;

	NewsContentLoaderThread(ShowNews news, NewsEntry newsItem) {
		this.news = news;
		this.newsItem = newsItem;
	}

	@Override
	public void run() {
		try {
			// Gives this worker thread its own message queue.
			Looper.prepare();
			// 得到新闻图片
			Display disp = news.getWindowManager().getDefaultDisplay();
			ScreenSize screenSize = new ScreenSize();
			// 获取类屏幕信息
			DisplayMetrics dm = new DisplayMetrics();
			disp.getMetrics(dm);
			// 获取屏幕宽度，设置页面宽度
			screenSize.setWidth(dm.widthPixels);
			// 设置全页长度
			screenSize.setHeight(dm.heightPixels);
			// 解析新闻内容
			news.newsHtml = news.newsSource.render(newsItem, screenSize,
					news.pageOffset);
			// 用子线程发送消息通知主线程更新
			news.loadHandler.sendEmptyMessage(0);
			// Dismissed here and again in finally, so the dialog closes even when rendering
			// throws.
			if (news.loadingDialog != null) {
				news.loadingDialog.dismiss();
			}
			// The check uses the entry at newsIndex rather than newsItem; 1 enables the navigation
			// buttons, 0 disables them.
			if (news.newsSource.checkLink(
					news.newsList.get(news.newsIndex), news.pageOffset)) {
				news.nextPageHandler.sendEmptyMessage(1);
			} else {
				news.nextPageHandler.sendEmptyMessage(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (news.loadingDialog != null) {
				news.loadingDialog.dismiss();
			}
		}
	}
}
