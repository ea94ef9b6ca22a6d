/*
 * Caches the title TextView of a recycled news-list row so TextListAdapter skips repeated lookups.
 */
package com.lanrivia.studio.UI;

import android.widget.TextView;

/**
 * 新闻列表条目视图的Holder
 * 
 */
final class NewsItemHolder {

	private TextListAdapter adapter;
	TextView textView;
	NewsItemHolder(TextListAdapter adapter) {
		this.adapter = adapter;
	}
}
