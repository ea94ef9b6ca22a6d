/*
 * Dialog button handler that starts an ACTION_VIEW intent for its fixed Uri from ShowNews, letting
 * the system choose the app that opens it.
 */
package com.lanrivia.studio.UI;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class OpenUriDialogListener implements DialogInterface.OnClickListener {
	private final Uri uri;

	private ShowNews news;

	OpenUriDialogListener(ShowNews news, Uri uri) {
		this.news = news;
		this.uri = uri;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// If no installed app can view the Uri, startActivity throws ActivityNotFoundException.
		Intent i = new Intent(Intent.ACTION_VIEW, uri);
		news.startActivity(i);
	}
}
