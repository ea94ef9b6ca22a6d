/*
 * Asks for confirmation before deleting: opens a second yes/no dialog whose yes goes to
 * ConfirmDialogListener together with the e-mail share store, and whose no goes to
 * EmptyDialogListener.
 */
package com.lanrivia.studio.UI;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.lanrivia.studio.data.api.EmailShareDao;

/**
 * 弹出删除确认对话框的事件监听器
 * @see ShowNews
 * @see EmailShareDao
 * @see ConfirmDialogListener
 */
final class ShowNewsDeleteListener implements DialogInterface.OnClickListener {
    /**
     * news is not private, so code given this listener can reach the activity through it.
     */
    final ShowNews news;
    private final EmailShareDao store;

    ShowNewsDeleteListener(ShowNews news, EmailShareDao emailShareDao) {
        this.news = news;
        this.store = emailShareDao;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        (new AlertDialog.Builder(news.context)).setTitle("打开").setMessage("您是否确定删除").setNegativeButton("否", new
                EmptyDialogListener(this)).setPositiveButton("是", new ConfirmDialogListener(this, store)).show();
    }
}
