/*
 * Listener for the "no" button of the exit dialog; onClick does nothing, so the dialog just closes
 * and the page stays open.
 */
package com.lanrivia.studio.UI;

import android.content.DialogInterface;

/** 退出对话框中取消按钮的侦听器 */
final class ExitCancelListener implements DialogInterface.OnClickListener {

	private WebIndexPage page;
	
	/**
	 * @param page 弹出退出对话框的窗口
	 */
	ExitCancelListener(WebIndexPage page) {
		this.page = page;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}

}
