package com.lanrivia.studio.UI;

import android.view.View;
import android.widget.ImageButton;

final class NewsToolbarToggleListener implements View.OnClickListener {
	private ShowNews news;

	NewsToolbarToggleListener(ShowNews news) {
		this.news = news;
	}

	@Override
	public void onClick(View v) {
		// 显示退出，刷新和设置按钮
		ImageButton ibUp = (ImageButton) news.findViewById(2131165215);
		ImageButton ibTextSize = (ImageButton) news.findViewById(2131165219);
		ImageButton ibHome = (ImageButton) news.findViewById(2131165223);
		ImageButton ibRefresh = (ImageButton) news.findViewById(2131165217);
		ImageButton ibOptions = (ImageButton) news.findViewById(2131165221);
		ImageButton ibDown = (ImageButton) news.findViewById(2131165216);
		ImageButton ibShare = (ImageButton) news.findViewById(2131165218);
		ImageButton ibHint = (ImageButton) news.findViewById(2131165222);
		ImageButton ibClose = (ImageButton) news.findViewById(2131165224);
		ImageButton ibCollect = (ImageButton) news.findViewById(2131165220);
		// The refresh button's visibility drives the toggle. 0 is View.VISIBLE and 8 is View.GONE,
		// so a shown group becomes hidden.
		int visibility = ibRefresh.getVisibility() == 0 ? 8 : 0;
		// The two button groups always get opposite states, so exactly one group shows after each
		// click.
		int visibility2 = visibility == 8 ? 0 : 8;
		// 刷新，收藏和选项菜单用set方法进行批量处理
		ibHome.setVisibility(visibility);
		ibRefresh.setVisibility(visibility);
		ibOptions.setVisibility(visibility);
		ibCollect.setVisibility(visibility);
		ibClose.setVisibility(visibility);
		ibTextSize.setVisibility(visibility2);
		ibUp.setVisibility(visibility2);
		ibDown.setVisibility(visibility2);
		ibShare.setVisibility(visibility2);
		ibHint.setVisibility(visibility2);
	}
}
