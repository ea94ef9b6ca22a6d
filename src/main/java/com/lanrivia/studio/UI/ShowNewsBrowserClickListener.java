/*
 * Click handler that asks whether to open the current news in the browser; yes passes to
 * ShowNewsOpenBrowserListener and no to ShowNewsBrowserCancelListener, which does nothing.
 */
package com.lanrivia.studio.UI;

import android.app.AlertDialog;
import android.view.View;

/**
 * 询问是否用浏览器打开当前新闻的点击监听器
 * @see ShowNews
 */
final class ShowNewsBrowserClickListener implements
		android.view.View.OnClickListener {

	private ShowNews news;

	ShowNewsBrowserClickListener(ShowNews news) {
		this.news = news;
	}

	public final void onClick(View view) {
		(new AlertDialog.Builder(news)).setTitle("打开")
				.setMessage("是否用浏览器打开该新闻")
				.setNegativeButton("否", new ShowNewsBrowserCancelListener(news))
				.setPositiveButton("是", new ShowNewsOpenBrowserListener(news))
				.show();

	}

}
