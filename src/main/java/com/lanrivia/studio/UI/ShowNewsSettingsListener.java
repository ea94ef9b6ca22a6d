/*
 * Set button of the missing-mailbox dialog: opens the ShowSoftSet settings page from the news
 * activity, reached through the parent ShowNewsShareListener.
 */
package com.lanrivia.studio.UI;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * 打开软件设置页面的事件监听器
 * @see ShowNews
 */
final class ShowNewsSettingsListener implements
		DialogInterface.OnClickListener {

	private ShowNewsShareListener parent;

	ShowNewsSettingsListener(ShowNewsShareListener showNewsShareListener) {
		this.parent = showNewsShareListener;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		Intent intent = new Intent();
		intent.setClass(parent.news, ShowSoftSet.class);
		parent.news.startActivity(intent);
	}
}
