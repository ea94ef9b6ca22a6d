/*
 * Dialog button handler with no action on click; it holds the WebIndexPage passed to its
 * constructor.
 */
package com.lanrivia.studio.UI;

import android.content.DialogInterface;

final class WebIndexDialogCancelListener implements DialogInterface.OnClickListener {
	private WebIndexPage page;

	WebIndexDialogCancelListener(WebIndexPage page) {
		this.page = page;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 取消对话框
	}
}
