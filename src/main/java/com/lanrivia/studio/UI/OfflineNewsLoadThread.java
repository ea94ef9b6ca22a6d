/*
 * Background loader for a saved news page: reads content.html from the folder named by the item's
 * date under offlineNews on external storage, joins its lines into news.htmlSource, then dismisses
 * the loading dialog and sends message 0 so the handler renders it.
 */
package com.lanrivia.studio.UI;

import android.os.Environment;
import android.os.Looper;

import com.lanrivia.studio.model.CollectNewsItem;

import java.io.File;
import java.util.Scanner;

/**
 * 加载离线新闻信息的后台线程
 * @see ShowCollectNews
 */
final class OfflineNewsLoadThread extends Thread {

    private ShowCollectNews news;
    private final CollectNewsItem item;


    OfflineNewsLoadThread(ShowCollectNews news, CollectNewsItem item) {
        this.news = news;
        this.item = item;
    }

    public void run() {
        try {
            Looper.prepare();
            File sdCardDir = Environment.getExternalStorageDirectory();
            // The item's date string, not its URL, serves as the folder name.
            String newsUrl = item.getDate();
            String path = sdCardDir + "//protableGame/offlineNews//" + newsUrl + "/content.html";
            Scanner scanner = new Scanner(new File(path));
            news.htmlSource = "";
            while (scanner.hasNext()) {
                String output = scanner.nextLine();
                // Lines are appended without separators, so the file's line breaks are dropped
                // from htmlSource.
                news.htmlSource += output;
            }
            scanner.close();
            news.loadingDialog.dismiss();
            news.handler.sendEmptyMessage(0);
        }
        catch (Exception exc) {
            // On a missing file or read error nothing is sent to the handler; the finally block
            // still closes the dialog.
            exc.printStackTrace();
        }
        finally {
            news.loadingDialog.dismiss();
        }
    }
}
