package com.lanrivia.studio.UI;

import android.content.Context;
import android.content.DialogInterface;

/**
 * A size picked in the text-size chooser: stored under "fontSize" and applied to the shown news.
 */
final class NewsTextSizeChosenListener implements DialogInterface.OnClickListener {
	private ShowNews news;

	NewsTextSizeChosenListener(ShowNews news) {
		this.news = news;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String fontSize = ShowSoftSet.fontSizes[which];
		news.getSharedPreferences("掌上游戏通", Context.MODE_PRIVATE).edit()
				.putString("fontSize", fontSize).commit();
		if (news.webView != null) {
			news.webView.getSettings().setMinimumFontSize(Integer.parseInt(fontSize));
		}
	}
}
