/*
 * Dialog button handler whose click performs no action; it only holds the ShowNews given at
 * construction.
 */
package com.lanrivia.studio.UI;

import android.content.DialogInterface;

final class NewsDialogCancelListener implements DialogInterface.OnClickListener {
	private ShowNews news;

	NewsDialogCancelListener(ShowNews news) {
		this.news = news;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 取消
	}
}
