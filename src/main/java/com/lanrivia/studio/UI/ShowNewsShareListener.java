/*
 * Shares news by e-mail: reads the share address from the app's private preferences and, if none
 * is set, asks the user to set one. Otherwise it composes a mail to that address listing the
 * current news followed by every pending item, starts the mail app and clears the share store.
 */
package com.lanrivia.studio.UI;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.lanrivia.studio.data.api.EmailShareDao;
import com.lanrivia.studio.model.CollectNewsItem;
import com.lanrivia.studio.model.NewsItemInstance;

import java.util.ArrayList;

/**
 * 将当前新闻及待共享的新闻通过邮件共享的事件监听器
 * @see ShowNews
 */
final class ShowNewsShareListener implements
       android.content.DialogInterface.OnClickListener {

    final ShowNews news;
    private final ArrayList<CollectNewsItem> items;
    private final EmailShareDao store;

    ShowNewsShareListener(ShowNews news, ArrayList<CollectNewsItem> items, EmailShareDao store) {
        this.news = news;
        this.items = items;
        this.store = store;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setType("text/html");
        SharedPreferences settings = news.getSharedPreferences("掌上游戏通", Context.MODE_PRIVATE);
        // The placeholder text doubles as the default, so both a missing key and an unset address
        // lead to the setup dialog.
        String sharedMail = settings.getString("shareMail", "尚未填写共享邮箱");
        if (sharedMail.equals("尚未填写共享邮箱")) {
            (new AlertDialog.Builder(news.context))
            .setTitle("未设置邮箱")
            .setMessage("您还未设置邮箱，请先设置您要共享的邮箱")
            .setNegativeButton("先不共享", new ShowNewsShareCancelListener(this))
            .setPositiveButton("设置", new ShowNewsSettingsListener(this))
            .show();
        } else {
            intent.setData(Uri.parse("mailto:" + sharedMail));
            intent.putExtra(Intent.EXTRA_SUBJECT, "掌上游戏通共享新闻");
            NewsItemInstance newsItem = news.newsList.get(news.newsIndex);
            String body = "";
            // Entries are numbered from 1 with the current news first; e.g. two pending items give
            // entries 1, 2 and 3, each written as title, URL and date lines.
            int j = 1;
            body += (j + "." + newsItem.getTitle()) + "\n";
            // The URL and date lines end in a newline plus a space, so the line after each of them
            // starts with one space.
            body += newsItem.getUrl() + "\n ";
            body += newsItem.getNewsDate() + "\n ";
            for (CollectNewsItem current : items) {
                j++;
                body += (j + "." + current.getTitle()) + "\n";
                body += current.getUrl() + "\n ";
                body += current.getNewsDate() + "\n ";
            }
            intent.putExtra(Intent.EXTRA_TEXT, body);
            news.startActivity(intent);
            // The store is cleared as soon as startActivity returns, whether or not the mail is
            // actually sent.
            store.clear(news.context);
        }
    }
}
