package com.lanrivia.studio.UI;

import android.os.Handler;

import com.lanrivia.studio.util.Logger;

/**
 * 每隔半秒发送消息，用于刷新离线存储进度的线程
 * @see ShowNews
 */
final class ShowNewsProgressThread extends Thread {

    private ShowNews news;
    private final Handler handler;

    ShowNewsProgressThread(ShowNews news, Handler handler) {
        this.news = news;
        this.handler = handler;
    }

    public void run() {
        // Sends a refresh every 500 ms until saveEnded becomes true. An exception from sleep is
        // logged and the loop continues.
        while (!news.saveEnded) {
            handler.sendEmptyMessage(0);
            try {
                Thread.sleep(500);
            }
            catch(Exception exc) {
                Logger.logException(exc);
            }
        }
    }

}
