package com.lanrivia.studio.UI;

import android.content.DialogInterface;

import com.lanrivia.studio.data.api.EmailShareDao;

/**
 * 单击确定后
 * 
 */
final class ConfirmDialogListener implements DialogInterface.OnClickListener {

	private ShowNewsDeleteListener owner;
	private final EmailShareDao callback;

	ConfirmDialogListener(ShowNewsDeleteListener owner, EmailShareDao callback) {
		this.owner = owner;
		this.callback = callback;
	}

	/**
	 * Clears the mail marks through the injected EmailShareDao; button arguments are
	 * ignored.
	 */
	public final void onClick(DialogInterface arg0, int arg1) {
		callback.clear(owner.news.context);
	}
}
