/*
 * Click handler that closes ShowSoftSet with finish and writes no preferences.
 */
package com.lanrivia.studio.UI;

import android.view.View;

final class SoftSetCloseListener implements View.OnClickListener {
	private ShowSoftSet set;

	SoftSetCloseListener(ShowSoftSet set) {
		this.set = set;
	}

	@Override
	public void onClick(View v) {
		// 不保存退出
		set.finish();
	}
}
