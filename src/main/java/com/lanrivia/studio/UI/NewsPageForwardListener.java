package com.lanrivia.studio.UI;

import android.view.View;

/**
 * 下一页箭头的点击监听器
 * @see ShowNews
 */
final class NewsPageForwardListener implements android.view.View.OnClickListener {
    private ShowNews news;

    NewsPageForwardListener(ShowNews news) {
        this.news = news;
    }

    /**
     * Page-forward arrow: shows the next page of the current news, when it has one.
     */
    public final void onClick(View view) {
        news.showNextPage();
    }
}
