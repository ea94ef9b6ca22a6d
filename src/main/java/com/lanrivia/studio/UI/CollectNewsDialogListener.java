/*
 * Dialog button handler whose click does nothing of its own; it keeps the ShowCollectNewsList
 * passed at construction.
 */
package com.lanrivia.studio.UI;

import android.content.DialogInterface;

final class CollectNewsDialogListener implements DialogInterface.OnClickListener {
	private ShowCollectNewsList list;

	CollectNewsDialogListener(ShowCollectNewsList list) {
		this.list = list;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 取消对话框
	}
}
