package com.lanrivia.studio.UI;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * The "查看" button of the no-network dialog: opens the system's network settings.
 */
final class NetworkErrorViewListener implements DialogInterface.OnClickListener {
	private Activity activity;

	NetworkErrorViewListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
	}
}
