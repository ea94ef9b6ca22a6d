package com.lanrivia.studio.UI;

import android.widget.TextView;

/**
 * 新闻列表中的新闻标题和摘要显示
 * 
 */
final class CollectNewsViewHolder {
	// 对于重集显示列表进行优化重新加载
	TextView title;
	/**
	 * Row views cached in the row's tag by CollectNewsListAdapter.getView.
	 */
	TextView subtitle;
	private CollectNewsListAdapter adapter;

	CollectNewsViewHolder(CollectNewsListAdapter adapter) {
		this.adapter = adapter;
	}
}
