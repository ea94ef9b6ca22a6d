/*
 * Click handler on the index page that opens ShowKindList for the PortableGame source with its
 * category file from UrlConfig, then logs a stats event.
 */
package com.lanrivia.studio.UI;

import android.content.Intent;
import android.view.View;

import com.analytics.agent.StatsAgent;
import com.lanrivia.studio.config.UrlConfig;

final class OpenPortableGameListener implements View.OnClickListener {
	private WebIndexPage page;

	OpenPortableGameListener(WebIndexPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View arg0) {
		String portableKindUrl = new UrlConfig().portableKindUrl;
		Intent intent = new Intent();
		intent.setClass(page, ShowKindList.class);
		// KindListLoaderThread logs an extra event only when webSelect equals this exact string.
		intent.putExtra("webSelect", "PortableGame");
		intent.putExtra("filePath", portableKindUrl);// 掌上游戏通源文件路径
		page.startActivity(intent);
		StatsAgent.onEvent(page.context, "por_kind");
	}
}
