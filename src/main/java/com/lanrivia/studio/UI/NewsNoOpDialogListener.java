/*
 * Dialog button handler that does nothing when clicked; it keeps the ShowNews passed in.
 */
package com.lanrivia.studio.UI;

import android.content.DialogInterface;

final class NewsNoOpDialogListener implements DialogInterface.OnClickListener {
	private ShowNews news;

	NewsNoOpDialogListener(ShowNews news) {
		this.news = news;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 取消
	}
}
