package com.lanrivia.studio.UI;

import android.view.View;

/**
 * 对分享按钮点击事件进行处理的监听器
 * @see ShowNews
 */
final class ShowNewsClickListener implements android.view.View.OnClickListener {
    private ShowNews news;

    ShowNewsClickListener(ShowNews news) {
        this.news = news;
    }

    /**
     * Share button: all dialog building is delegated to ShowNews.showSendDialog.
     */
    public final void onClick(View view) {
        ShowNews.showSendDialog(news);
    }
}
