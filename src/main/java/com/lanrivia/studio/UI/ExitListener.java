/*
 * Confirm button that finishes the list activity of the owning ColumnListHandler, reaching it
 * through host.list.
 */
package com.lanrivia.studio.UI;

import android.content.DialogInterface;

/**
 * 确认后关闭列表页面的事件监听器
 * @see ColumnListHandler
 */
final class ExitListener implements
        android.content.DialogInterface.OnClickListener {

    private ColumnListHandler host;

    ExitListener(ColumnListHandler owner) {
        this.host = owner;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        host.list.finish();
    }
}
