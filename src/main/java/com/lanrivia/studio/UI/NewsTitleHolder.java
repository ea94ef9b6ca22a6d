/*
 * Plain holder for one list row's title TextView and icon ImageView, filled directly by whoever
 * creates it.
 */
package com.lanrivia.studio.UI;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 对每个列表项目具体内容的标题和图片进行处理的持有者
 */
final class NewsTitleHolder {
    
    TextView title;
    ImageView icon;
    private ColumnIconAdapter owner;

    NewsTitleHolder(ColumnIconAdapter myAdapter) {
        owner = myAdapter;
    }
}
