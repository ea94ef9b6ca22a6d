/*
 * Click handler on the index page that opens ShowCollectNewsList with no extras and logs a
 * collect_kind stats event.
 */
package com.lanrivia.studio.UI;

import android.content.Intent;
import android.view.View;

import com.analytics.agent.StatsAgent;

final class OpenCollectKindListener implements View.OnClickListener {
	private WebIndexPage page;

	OpenCollectKindListener(WebIndexPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent();
		intent.setClass(page, ShowCollectNewsList.class);
		page.startActivity(intent);
		StatsAgent.onEvent(page.context, "collect_kind");
	}

}
