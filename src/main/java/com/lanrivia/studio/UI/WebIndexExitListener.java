/*
 * Dialog button listener that closes the web index page by finishing the WebIndexPage activity.
 */
package com.lanrivia.studio.UI;

import android.content.DialogInterface;

final class WebIndexExitListener implements DialogInterface.OnClickListener {
	private WebIndexPage page;

	WebIndexExitListener(WebIndexPage page) {
		this.page = page;
	}
	
	public final void onClick(DialogInterface dialoginterface, int i) {
		page.finish();
	}
}
