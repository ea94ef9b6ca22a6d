/*
 * Dialog button listener for the collected-news list whose click ignores both arguments and does
 * nothing beyond what the dialog itself does.
 */
package com.lanrivia.studio.UI;

import android.content.DialogInterface;

/**
 * 不做任何处理的对话框按钮监听器
 * @see ShowCollectNewsList
 */
final class CollectNewsCancelListener implements DialogInterface.OnClickListener {

    private ShowCollectNewsList list;

    CollectNewsCancelListener(ShowCollectNewsList list) {
        this.list = list;
    }

    @SuppressWarnings("unused")
    public final void onClick(DialogInterface arg0, int arg1) {

    }
}
