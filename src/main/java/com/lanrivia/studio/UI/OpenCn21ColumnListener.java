/*
 * Click handler on the index page that opens ShowKindList for the Cn21 source, passing the
 * category file location from UrlConfig as filePath, then logs a stats event.
 */
package com.lanrivia.studio.UI;

import android.content.Intent;
import android.view.View;

import com.analytics.agent.StatsAgent;
import com.lanrivia.studio.config.UrlConfig;

final class OpenCn21ColumnListener implements View.OnClickListener {
	private WebIndexPage page;

	OpenCn21ColumnListener(WebIndexPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent();
		intent.setClass(page, ShowKindList.class);
		intent.putExtra("webSelect", "Cn21");
		// 掌上游戏通源文件路径
		String cn21GameKindUrl = new UrlConfig().cn21GameKindUrl;
		// KindListLoaderThread reads this filePath to fetch the categories.
		intent.putExtra("filePath", cn21GameKindUrl);
		page.startActivity(intent);
		StatsAgent.onEvent(page.context, "cn21_column");
	}

}
