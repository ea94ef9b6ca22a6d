/*
 * Binds two parallel lists to rows: row n shows titles[n] over subtitles[n], both cast to String.
 * getCount and getItem read only titles, so subtitles needs at least as many entries. Neither list
 * is copied, so a change to them shows after the list is redrawn.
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
 * 新闻列表的适配器
 * 
 */
public final class CollectNewsListAdapter extends BaseAdapter {
	private List titles;
	private List subtitles;
	private LayoutInflater inflater;

	public CollectNewsListAdapter(Context context, List titles, List subtitles) {
		this.inflater = LayoutInflater.from(context);
		this.titles = titles;
		this.subtitles = subtitles;
	}

	@Override
	public int getCount() {
		return this.titles.size();
	}

	@Override
	public Object getItem(int position) {
		return this.titles.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CollectNewsViewHolder holder = null;
		// A new row is inflated once and its two TextViews are kept in a holder in its tag. A
		// recycled row takes the holder back from the tag, so findViewById runs only for new rows.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_new, null);
			holder = new CollectNewsViewHolder(this);
			holder.title = (TextView) convertView
					.findViewById(R.id.listTitle);
			holder.subtitle = (TextView) convertView
					.findViewById(R.id.listSubtitle);
			convertView.setTag(holder);
		} else {
			holder = (CollectNewsViewHolder) convertView.getTag();
		}
		holder.title.setText((String) this.titles.get(position));
		holder.subtitle.setText((String) this.subtitles.get(position));
		return convertView;
	}
}
