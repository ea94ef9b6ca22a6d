/*
 * Handles a dialog button on the news picture screen by doing nothing, so pressing it adds no
 * action of its own.
 */
package com.lanrivia.studio.UI;

import android.content.DialogInterface;

/**
 * 对话框中单击否时,取消对话框
 * 
 */
final class NewsPicDialogListener implements DialogInterface.OnClickListener {

	@SuppressWarnings("unused")
	private ShowNewsPicModel model;



	NewsPicDialogListener(ShowNewsPicModel model) {
		this.model = model;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// 取消对话框
	}
}
