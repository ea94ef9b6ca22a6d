/*
 * Dialog button listener for the web index page whose click ignores both arguments and does
 * nothing.
 */
package com.lanrivia.studio.UI;

import android.content.DialogInterface;

/**
 * 不做任何处理的对话框按钮监听器
 * @see WebIndexPage
 */
final class WebIndexCancelListener implements
		DialogInterface.OnClickListener {
	private WebIndexPage page;

	WebIndexCancelListener(WebIndexPage page) {
		this.page = page;
	}
	
	@SuppressWarnings("unused")
	public final void onClick(DialogInterface arg0, int arg1) {

	}
}
