/*
 * Dialog button listener for the news page whose click ignores its arguments and does nothing at
 * all.
 */
package com.lanrivia.studio.UI;

import android.content.DialogInterface;

/**
 * 不做任何处理的对话框按钮监听器
 * @see ShowNews
 */
final class ShowNewsCancelListener implements DialogInterface.OnClickListener {
    private ShowNews news;

    ShowNewsCancelListener(ShowNews news) {
        this.news = news;
    }

    @SuppressWarnings("unused")
    public final void onClick(DialogInterface arg0, int arg1) {
    }
}
