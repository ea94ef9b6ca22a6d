package com.lanrivia.studio.UI;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 显示离线新闻储存结果的处理器
 * @see ShowNews
 */
final class ShowNewsSaveHandler extends Handler {

    private ShowNews news;

    ShowNewsSaveHandler(ShowNews news) {
        this.news = news;
    }

    public void handleMessage(Message message) {
        news.markSaveEnded();
        news.stopSaving();
        super.handleMessage(message);
        // Records the item as saved only when alreadySaved is false; otherwise tells the user the
        // news is already saved.
        if (!news.alreadySaved) {
            news.offlineSaver.add(news.context, news.collectedItem);
            Toast.makeText(news, news.collectedItem.getTitle() + " 离线存储成功", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(news, "您已经收藏该新闻", Toast.LENGTH_LONG).show();
        }
    }
}
