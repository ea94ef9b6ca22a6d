/*
 * Dialog click handler that finishes the activity held in the given KindListHandler's list field,
 * ignoring which button was pressed.
 */
package com.lanrivia.studio.UI;

import android.content.DialogInterface;

/**
 * 单击确定后，退出程序
 * 
 */
final class ExitDialogListener implements DialogInterface.OnClickListener {

	private KindListHandler owner;

	ExitDialogListener(KindListHandler owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface arg0, int arg1) {
		owner.list.finish();
	}
}
