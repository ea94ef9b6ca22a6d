/*
 * Adapts a list of news titles to list rows, each a single TextView from the newslistadapterview
 * layout. getView reuses rows handed back by the ListView and keeps the TextView in a
 * NewsItemHolder tag. getItemId simply returns the position.
 */
package com.lanrivia.studio.UI;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanrivia.studio.R;

import java.util.List;

/**
 * 用于显示News列表的ListView的适配器
 * 
 */
public final class TextListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List items;
	@SuppressWarnings("unused")
	private List placeholder;

	public TextListAdapter(Context context, List i) {
		this.inflater = LayoutInflater.from(context);
		this.items = i;
		this.placeholder = null;
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		NewsItemHolder holder;
		if (convertView == null) {
			convertView = inflater
					.inflate(R.layout.newslistadapterview, null);

			holder = new NewsItemHolder(this);
			holder.textView = (TextView) convertView
					.findViewById(R.id.NewsTitle);
			convertView.setTag(holder);
		} else {
			holder = (NewsItemHolder) convertView.getTag();
		}
		
		// String concatenation turns any item into text, with null shown as "null". The leading
		// space pads each title.
		holder.textView.setText(" "+items.get(position));
		return convertView;
	}

}
