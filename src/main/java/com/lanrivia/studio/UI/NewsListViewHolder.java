package com.lanrivia.studio.UI;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the title, subtitle and thumbnail views of one NewsListAdapter row.
 */
final class NewsListViewHolder {
	private NewsListAdapter owner;
	/** 标题显示视图 */
	TextView titleView;
	/** 副标题显示视图 */
	TextView subtitleView;
	/** 缩略图显示视图 */
	ImageView imageView;

	NewsListViewHolder(NewsListAdapter owner) {
		this.owner = owner;
	}
}
