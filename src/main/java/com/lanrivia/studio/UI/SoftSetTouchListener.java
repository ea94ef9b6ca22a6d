/*
 * Touch handler that returns false for every event, so each touch falls through to the view's
 * normal handling.
 */
package com.lanrivia.studio.UI;

import android.view.MotionEvent;
import android.view.View;

final class SoftSetTouchListener implements View.OnTouchListener {
	private ShowSoftSet set;

	SoftSetTouchListener(ShowSoftSet set) {
		this.set = set;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// 不消费触摸事件
		return false;
	}
}
