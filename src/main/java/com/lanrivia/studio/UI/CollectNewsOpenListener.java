/*
 * Asks in a two-button AlertDialog, built on the ShowCollectNews activity, whether to open the
 * current news in a browser. OpenInBrowserListener handles yes and CancelDialogListener handles
 * no.
 */
package com.lanrivia.studio.UI;

import android.app.AlertDialog;
import android.view.View;

/**
 * 用浏览器打开监听
 * 
 */
final class CollectNewsOpenListener implements View.OnClickListener {

	private ShowCollectNews news;

	CollectNewsOpenListener(ShowCollectNews news) {
		this.news = news;
	}

	public final void onClick(View v) {
		// 询问是否确定用浏览器打开新闻
		new AlertDialog.Builder(news).setTitle("打开").setMessage(
				"是否用浏览器打开该新闻").setNegativeButton(
				"否", new CancelDialogListener(news)).
				setPositiveButton("是",
						new OpenInBrowserListener(news)).show();
	}
}
