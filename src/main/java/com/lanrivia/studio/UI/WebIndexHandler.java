/*
 * Handler tied to WebIndexPage whose handleMessage ignores every message it receives.
 */
package com.lanrivia.studio.UI;

import android.os.Handler;
import android.os.Message;

final class WebIndexHandler extends Handler {
	private WebIndexPage page;

	WebIndexHandler(WebIndexPage page) {
		this.page = page;
	}

	@Override
	public void handleMessage(Message msg) {
	}
}
