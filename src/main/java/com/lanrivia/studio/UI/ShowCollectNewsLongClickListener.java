/*
 * Long-pressing a collected-news row asks the list to confirm deleting the item at that position
 * in pageItems; returning true consumes the press so no normal click follows.
 */
package com.lanrivia.studio.UI;

import android.view.View;
import android.widget.AdapterView;

import com.lanrivia.studio.model.CollectNewsItem;

/**
 * 收藏新闻项目长点击事件的监听器
 */
final class ShowCollectNewsLongClickListener implements AdapterView.OnItemLongClickListener {

    private ShowCollectNewsList list;

    ShowCollectNewsLongClickListener(ShowCollectNewsList list) {
        this.list = list;
    }

    public final boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        list.confirmDelete(list.pageItems.get(i));
        return true;
    }
}
