/*
 * Click handler on the index page that opens ShowKindList for Sina games, using the games category
 * file from UrlConfig as filePath, then logs a stats event.
 */
package com.lanrivia.studio.UI;

import android.content.Intent;
import android.view.View;

import com.analytics.agent.StatsAgent;
import com.lanrivia.studio.config.UrlConfig;

final class OpenSinaGameKindListener implements View.OnClickListener {
	private WebIndexPage page;

	OpenSinaGameKindListener(WebIndexPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent();
		intent.setClass(page, ShowKindList.class);
		// Same webSelect as the Sina column entry, but this one goes through ShowKindList with a
		// category file.
		intent.putExtra("webSelect", "Sina");
		// 掌上游戏通源文件路径
		String sinaGameOpmlUrl = new UrlConfig().sinaGamesOpmlUrl;
		intent.putExtra("filePath", sinaGameOpmlUrl);
		page.startActivity(intent);
		StatsAgent.onEvent(page.context, "sina_game_kind");
	}

}
