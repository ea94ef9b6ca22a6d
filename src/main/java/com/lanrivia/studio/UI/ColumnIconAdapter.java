/*
 * Adapts a list of column names to list rows, each showing a name beside an icon. The constructor
 * picks one icon resource id per item up front through IconPicker.pickRandom. getView recycles row
 * views and keeps a NewsTitleHolder in each view's tag.
 */
package com.lanrivia.studio.UI;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrivia.studio.R;
import com.lanrivia.studio.util.IconPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于显示栏目列表的ListView的适配器
 * 
 */
public final class ColumnIconAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List items;
	@SuppressWarnings("unused")
	private List placeholder;
	private ArrayList imageResIds= null;

	public ColumnIconAdapter(Context context, List i) {
		this.inflater = LayoutInflater.from(context);
		this.items = i;
		this.placeholder = null;
		// Icon ids are picked once, sized to the item count at construction, and getView indexes
		// them by position. The items list must therefore not grow afterwards.
		this.imageResIds = IconPicker.pickRandom(this.items.size());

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
		NewsTitleHolder holder;
		// A null convertView means there is no recycled row, so one is inflated and its child
		// views are cached in the holder to skip later lookups.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.kindlistadapterview, null);

			holder = new NewsTitleHolder(this);
			holder.title = (TextView) convertView.findViewById(R.id.NewsTitle);
			holder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
			convertView.setTag(holder);
		} else {
			holder = (NewsTitleHolder) convertView.getTag();
		}

		// Each item is cast to String, so the list must hold strings.
		holder.title.setText((String) items.get(position));
		holder.icon.setBackgroundResource(((Integer) imageResIds.get(position)).intValue());
		return convertView;
	}

}
