/*
 * Opens a tapped collected-news row in ShowCollectNews, handing over the whole current page of
 * items plus the tapped position; if external storage is not mounted, a long toast is shown
 * instead.
 */
package com.lanrivia.studio.UI;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

/**
 * 处理用户点击列表项目的事件监听器
 * @see ShowCollectNewsList
 */
final class CollectNewsItemClickListener implements AdapterView.OnItemClickListener {

    private ShowCollectNewsList list;

    CollectNewsItemClickListener(ShowCollectNewsList list) {
        this.list = list;
    }

    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Any state other than MEDIA_MOUNTED, such as removed or read-only, blocks opening,
        // because the offline copies are read from external storage.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(list, "无法找到SD卡，离线新闻无法正常查看", Toast.LENGTH_LONG).show();
        } else {
            Intent intent = new Intent();
            intent.setClass(list, ShowCollectNews.class);
            // The receiver gets the whole page list and position i indexes into it, so both must
            // describe the same list.
            intent.putExtra("newsListInfo", list.pageItems);
            intent.putExtra("position", i);
            list.startActivity(intent);
        }
    }
}
