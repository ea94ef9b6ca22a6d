/*
 * Adapter for a news list in which each row shows a title, a date with "GMT" removed, and an icon
 * showing whether that row's news id has been recorded in ClickListDao. Every row reads titles,
 * dates and newsIds at the same position, so the three lists must stay equal in length and
 * aligned. The row count comes from titles alone.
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

import com.lanrivia.studio.data.dao.ClickListDao;

import java.util.List;

/**
 * 新闻列表适配器，已点击过的新闻显示不同的图标
 */
public final class NewsListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List titles;
    private List dates;
    private List newsIds;
    private Context context;

    public NewsListAdapter(Context context, List titles, List dates, List newsIds) {
        this.inflater = LayoutInflater.from(context);
        this.titles = titles;
        this.dates = dates;
        this.newsIds = newsIds;
        this.context = context;
    }

    public final int getCount() {
        return titles.size();
    }

    public final Object getItem(int position) {
        return titles.get(position);
    }

    /**
     * The position doubles as the id, so ids are not stable if the lists change order.
     */
    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View view, ViewGroup viewGroup) {
        // New rows are inflated without a parent, so the layout root's own layout params are not
        // applied.
        NewsListViewHolder viewHolder = null;
        // Only new rows are inflated; recycled rows reuse the NewsListViewHolder stored in their
        // tag.
        if (view == null) {
            view = inflater.inflate(R.layout.column_list_item, null);
            viewHolder = new NewsListViewHolder(this);
            viewHolder.titleView = (TextView) view.findViewById(R.id.newsTitle);
            viewHolder.subtitleView = (TextView) view.findViewById(R.id.column_date);
            view.setTag(viewHolder);
        } else {
            viewHolder = (NewsListViewHolder) view.getTag();
        }
        viewHolder.titleView.setText(" " + titles.get(position));
        // Dates must be Strings; e.g. "12:00 GMT" displays as "12:00 " with a trailing space.
        viewHolder.subtitleView.setText(((String) dates.get(position)).replaceAll("GMT", ""));
        ClickListDao clickedNewsDao = new ClickListDao();
        // The database is queried on every bind, so once a click is stored the row shows the
        // visited icon the next time it is drawn.
        boolean exists = clickedNewsDao.exists(context, (String) newsIds.get(position));
        if (exists) {
            // The icon view is looked up on each bind and is not cached in the holder.
            viewHolder.imageView = (ImageView) view.findViewById(R.id.columnIcon);
            viewHolder.imageView.setImageResource(R.drawable.legend2);
        }
        else {
            viewHolder.imageView = (ImageView) view.findViewById(R.id.columnIcon);
            viewHolder.imageView.setImageResource(R.drawable.legend);
        }
        return view;
    }
}
