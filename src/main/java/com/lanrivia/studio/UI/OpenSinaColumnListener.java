/*
 * Click handler that opens ShowColumnList for the Sina source and logs a stats event.
 */
package com.lanrivia.studio.UI;

import android.content.Intent;
import android.view.View;

import com.analytics.agent.StatsAgent;

final class OpenSinaColumnListener implements View.OnClickListener {
	private WebIndexPage page;

	OpenSinaColumnListener(WebIndexPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent();
		intent.setClass(page, ShowColumnList.class);
		// 设置新浪类型
		intent.putExtra("webSelect", "Sina");
		page.startActivity(intent);
		StatsAgent.onEvent(page.context, "sina_column");
	}

}
