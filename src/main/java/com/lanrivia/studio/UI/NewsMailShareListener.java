/*
 * Dialog button handler that opens ShowNews's send dialog, the same action the toolbar share
 * button uses.
 */
package com.lanrivia.studio.UI;

import android.content.DialogInterface;

final class NewsMailShareListener implements DialogInterface.OnClickListener {
	private ShowNews news;

	NewsMailShareListener(ShowNews news) {
		this.news = news;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		news.showSendDialog();
	}
}
