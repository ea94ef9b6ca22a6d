/*
 * Dialog button handler that ends the ShowKindList passed to its constructor by calling finish on
 * it when clicked.
 */
package com.lanrivia.studio.UI;

import android.content.DialogInterface;

final class KindListExitDialogListener implements DialogInterface.OnClickListener {
	private ShowKindList list;

	KindListExitDialogListener(ShowKindList list) {
		this.list = list;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 退出分类目录
		list.finish();
	}
}
