/*
 * Dialog button handler that closes the WebIndexPage given at construction by calling its finish
 * method when clicked.
 */
package com.lanrivia.studio.UI;

import android.content.DialogInterface;

final class ExitDialogConfirmListener implements DialogInterface.OnClickListener {
	private WebIndexPage page;

	ExitDialogConfirmListener(WebIndexPage page) {
		this.page = page;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 确认退出
		page.finish();
	}
}
