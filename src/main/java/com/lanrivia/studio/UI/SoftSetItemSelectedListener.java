/*
 * Spinner selection handler that stores the chosen position in ShowSoftSet.selectedIndex, which
 * SoftSetSaveListener later uses to index fontSizes.
 */
package com.lanrivia.studio.UI;

import android.view.View;
import android.widget.AdapterView;

final class SoftSetItemSelectedListener implements AdapterView.OnItemSelectedListener {
	private ShowSoftSet set;

	SoftSetItemSelectedListener(ShowSoftSet set) {
		this.set = set;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// 选择
		set.selectedIndex = position;
	}

	/**
	 * The previous index is kept.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		// 没有选择
	}
}
