package com.lanrivia.studio.UI;

import android.widget.TextView;

/**
 * 新闻列表中的新闻标题和摘要显示
 * 
 */
final class NewsListViewHolder {
	// 对于重集显示列表进行优化重新加载
	TextView title;
	/**
	 * Row views cached in the row's tag by NewsListAdapter.getView.
	 */
	TextView subtitle;
	private NewsListAdapter adapter;

	NewsListViewHolder(NewsListAdapter adapter) {
		this.adapter = adapter;
	}
}
