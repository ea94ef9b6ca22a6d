/*
 * Click handler for the OK button of the empty-list dialog; it does nothing beyond the button
 * press itself.
 */
package com.lanrivia.studio.UI;

import android.content.DialogInterface;

/**
 * 单击列表为空对话框中的[确定]按钮后
 * 
 */
final class EmptyDialogListener implements DialogInterface.OnClickListener {

	private ShowNewsDeleteListener owner;

	EmptyDialogListener(ShowNewsDeleteListener owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which) {
	}
	
}
