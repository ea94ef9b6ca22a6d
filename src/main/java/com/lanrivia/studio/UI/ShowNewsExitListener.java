/*
 * Dialog button that closes the news page by finishing the ShowNews activity.
 */
package com.lanrivia.studio.UI;

import android.content.DialogInterface;

/**
 * 关闭当前页面的事件监听器
 * @see ShowNews
 */
final class ShowNewsExitListener implements DialogInterface.OnClickListener {
    private ShowNews news;

    ShowNewsExitListener(ShowNews news) {
        this.news = news;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        news.finish();
    }
}
