/*
 * Dialog click handler that closes the ShowColumnList activity by calling finish, whichever button
 * it is attached to.
 */
package com.lanrivia.studio.UI;

import android.content.DialogInterface;

/**
 * 退出程序的Listener
 * 
 */
final class ColumnListExitListener implements
		android.content.DialogInterface.OnClickListener {

	private ShowColumnList list;

	ColumnListExitListener(ShowColumnList list) {
		this.list = list;
	}

	public final void onClick(DialogInterface arg0, int arg1) {
		list.finish();
	}
}
