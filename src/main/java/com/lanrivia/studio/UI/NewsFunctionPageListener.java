/*
 * Dialog button handler that starts the ShowFunctionPage activity from ShowNews with an explicit
 * intent that carries no extras.
 */
package com.lanrivia.studio.UI;

import android.content.DialogInterface;
import android.content.Intent;

final class NewsFunctionPageListener implements DialogInterface.OnClickListener {
	private ShowNews news;

	NewsFunctionPageListener(ShowNews news) {
		this.news = news;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		intent.setClass(news, ShowFunctionPage.class);
		news.startActivity(intent);
	}
}
