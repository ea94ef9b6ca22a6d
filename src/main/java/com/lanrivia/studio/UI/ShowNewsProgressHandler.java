package com.lanrivia.studio.UI;

import android.os.Handler;
import android.os.Message;

/**
 * 新闻离线存储过程中的处理器，用于显示已下载的图片数量
 * @see ShowNews
 */
final class ShowNewsProgressHandler extends Handler {
    private ShowNews news;

    ShowNewsProgressHandler(ShowNews news) {
        this.news = news;
    }

    public void handleMessage(Message message) {
        // Reports the current length of savedImages as the number of downloaded images.
        news.loadingDialog.setMessage(("正在储存新闻，如果图片很多可能需要较长时间...已经下载图片" +
                news.savedImages.length() + "张"));
    }
}
