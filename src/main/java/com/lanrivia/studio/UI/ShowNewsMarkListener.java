package com.lanrivia.studio.UI;

import android.content.DialogInterface;

import com.lanrivia.studio.data.api.EmailShareDao;
import com.lanrivia.studio.model.CollectNewsItem;
import com.lanrivia.studio.model.NewsItemInstance;

/**
 * 将当前新闻加入共享列表的事件监听器
 * @see ShowNews
 */
final class ShowNewsMarkListener implements android.content.DialogInterface.OnClickListener {

    private ShowNews news;
    private final EmailShareDao store;

    ShowNewsMarkListener(ShowNews news, EmailShareDao store) {
        this.news = news;
        this.store = store;
    }

    /**
     * Copies the URL, title and news date of the current news into a new CollectNewsItem and adds it
     * to the e-mail share store. No date is set.
     */
    public final void onClick(DialogInterface dialoginterface, int i) {
        NewsItemInstance newsItem = news.newsList.get(news.newsIndex);
        CollectNewsItem item = new CollectNewsItem();
        item.setUrl(newsItem.getUrl());
        item.setTitle(newsItem.getTitle());
        item.setNewsDate(newsItem.getNewsDate());
        store.add(news.context, item);
    }
}
