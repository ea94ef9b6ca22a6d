/*
 * Handles the negative button of a dialog; its click does nothing, so pressing it adds no action
 * of its own.
 */
package com.lanrivia.studio.UI;

import android.content.DialogInterface;

/**
 * 对话框中单击否时,取消对话框
 * 
 */
final class CancelDialogListener implements DialogInterface.OnClickListener {

	private ShowCollectNews news;

	CancelDialogListener(ShowCollectNews news) {
		this.news = news;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// 取消对话框
	}
}
