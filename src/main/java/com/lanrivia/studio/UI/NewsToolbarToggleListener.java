/*
 * Switches the ShowNews toolbar between two button groups. One group is back, refresh, options,
 * collect and forward; the other is text size, page up, page down, share and browser. The refresh
 * button's current visibility decides which group is shown next.
 */
package com.lanrivia.studio.UI;

import android.view.View;
import android.widget.ImageButton;

import com.lanrivia.studio.R;

final class NewsToolbarToggleListener implements View.OnClickListener {
	private ShowNews news;

	NewsToolbarToggleListener(ShowNews news) {
		this.news = news;
	}

	@Override
	public void onClick(View v) {
		// 显示退出，刷新和设置按钮
		ImageButton ibUp = (ImageButton) news.findViewById(R.id.show_news_page_up_button);
		ImageButton ibTextSize = (ImageButton) news.findViewById(R.id.show_news_text_size_button);
		ImageButton ibPageBack = (ImageButton) news.findViewById(R.id.show_news_page_back_button);
		ImageButton ibRefresh = (ImageButton) news.findViewById(R.id.show_news_reload_button);
		ImageButton ibOptions = (ImageButton) news.findViewById(R.id.show_news_option_button);
		ImageButton ibDown = (ImageButton) news.findViewById(R.id.show_news_page_down_button);
		ImageButton ibShare = (ImageButton) news.findViewById(R.id.show_news_share_button);
		ImageButton ibBrowser = (ImageButton) news.findViewById(R.id.show_news_browser_button);
		ImageButton ibPageForward = (ImageButton) news.findViewById(R.id.show_news_page_forward_button);
		ImageButton ibCollect = (ImageButton) news.findViewById(R.id.show_news_collect_button);
		// The refresh button's visibility drives the toggle, so a shown group becomes hidden.
		int visibility = ibRefresh.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
		// Always the opposite of visibility, so exactly one group is visible after each click.
		int visibility2 = visibility == View.GONE ? View.VISIBLE : View.GONE;
		// 刷新，收藏和选项菜单用set方法进行批量处理
		ibPageBack.setVisibility(visibility);
		ibRefresh.setVisibility(visibility);
		ibOptions.setVisibility(visibility);
		ibCollect.setVisibility(visibility);
		ibPageForward.setVisibility(visibility);
		ibTextSize.setVisibility(visibility2);
		ibUp.setVisibility(visibility2);
		ibDown.setVisibility(visibility2);
		ibShare.setVisibility(visibility2);
		ibBrowser.setVisibility(visibility2);
	}
}
