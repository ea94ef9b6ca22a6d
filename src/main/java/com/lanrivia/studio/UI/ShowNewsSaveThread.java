/*
 * Background saver for the news being shown: it ensures the protableGame folder exists on external
 * storage and fills news.collectedItem from the current NewsItemInstance. A duplicate is reported
 * through news.saveHandler; otherwise the HTML and images are written via OfflineNewsStore and
 * saveHandler is signalled. Failures mark the save ended and run the cancel-save path on the UI
 * thread.
 */
package com.lanrivia.studio.UI;

import android.os.Environment;
import android.os.Looper;

import com.lanrivia.studio.model.NewsItemInstance;
import com.lanrivia.studio.newssource.OfflineNewsStore;
import com.lanrivia.studio.util.Logger;

import java.io.File;
import java.io.IOException;

/**
 * 离线保存新闻的后台线程
 * @see ShowNews
 */
final class ShowNewsSaveThread extends Thread {
    private ShowNews news;

    ShowNewsSaveThread(ShowNews news) {
        this.news = news;
    }

    public void run() {
        try {
            Looper.prepare();
            File sdCardDir = Environment.getExternalStorageDirectory();
            File file = new File(sdCardDir.toString() + "//protableGame");
            if (!file.exists()) {
                file.mkdir();
            }
            // One timestamp serves both as the item's date and as the folder name passed to
            // saveOfflineNews.
            String saveDate = Logger.currentTimestamp();
            NewsItemInstance item = news.newsList.get(news.newsIndex);
            news.collectedItem.setDate(saveDate);
            news.collectedItem.setUrl(item.getUrl());
            news.collectedItem.setTitle(item.getTitle());
            news.collectedItem.setNewsDate(item.getNewsDate());
            // Above offset 0 the stored URL is that page's URL and the title gains a page suffix;
            // e.g. pageOffset 2 asks getPageUrl for index 1 and appends 第3页.
            if (news.pageOffset > 0) {
                String url = news.newsSource.getPageUrl(item, news.pageOffset - 1);
                news.collectedItem.setUrl(url);
                news.collectedItem.setTitle(item.getTitle() + "第" + (news.pageOffset + 1) + "页");
            }
            // The existence check runs after URL and title are set, so it sees the page-specific
            // values.
            if (news.offlineSaver.exists(news.context, news.collectedItem)) {
                news.markAlreadySaved();
                news.saveHandler.sendEmptyMessage(0);
            } else {
                // A fresh buffer is made before saving; ShowNewsProgressHandler reads its length
                // to show the number of images downloaded.
                news.savedImages = new StringBuffer("");
                if (!OfflineNewsStore.saveOfflineNews(news.newsHtml, saveDate, sdCardDir.toString(), news.savedImages)) {
                    throw new IOException("content.html not written");
                }
                // No message is sent when saveCancelled is already set.
                if (!news.saveCancelled) {
                    news.saveHandler.sendEmptyMessage(0);
                }
            }
            news.loadingDialog.dismiss();
            return;
        }
        catch (Exception e1) {
            e1.printStackTrace();
            // 存储失败时如同用户取消：提示、复位存储状态并删除已存的文件
            news.markSaveEnded();
            // The cancel listener shows a toast, which has to happen on the main thread, so it is
            // posted with runOnUiThread.
            news.runOnUiThread(new Runnable() {
                public void run() {
                    new ShowNewsCancelSaveListener(news).onClick(null, 0);
                }
            });
            return;
        }
        finally {
            news.loadingDialog.dismiss();
        }
    }
}
