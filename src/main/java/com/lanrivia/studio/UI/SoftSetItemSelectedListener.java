package com.lanrivia.studio.UI;

import android.view.View;
import android.widget.AdapterView;

final class SoftSetItemSelectedListener implements AdapterView.OnItemSelectedListener {
	private ShowSoftSet set;

	SoftSetItemSelectedListener(ShowSoftSet set) {
		this.set = set;
	}

	/**
	 * Stores the spinner position. SoftSetSaveListener uses it to index ShowSoftSet.fontSizes.
	 */
	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
		// 选择
		set.selectedIndex = arg2;
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
		// 没有选择
	}
}
