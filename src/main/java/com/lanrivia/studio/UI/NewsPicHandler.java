/*
 * Runs on the handler's thread after ImageDownloadThread sends message 0, and treats every message
 * alike. It wraps the downloaded bitmap in a drawable, stops the current view's animation and
 * shows the drawable in the image switcher.
 */
package com.lanrivia.studio.UI;

import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;

/**
 * ShowNewsPicModel的handler
 * 
 */
final class NewsPicHandler extends Handler {

	private ShowNewsPicModel model;

	NewsPicHandler(ShowNewsPicModel model) {
		this.model = model;
	}

	@Override
	public final void handleMessage(Message msg) {
		model.drawable = new BitmapDrawable(model.bitmap);
		model.imageSwitcher.getCurrentView().clearAnimation();
		model.imageSwitcher.setImageDrawable(model.drawable);
	}

}
