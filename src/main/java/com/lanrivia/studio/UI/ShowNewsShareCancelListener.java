/*
 * Not-now button of the missing-mailbox dialog; its click does nothing, so no mail is composed and
 * the share list stays untouched.
 */
package com.lanrivia.studio.UI;

import android.content.DialogInterface;

/**
 * 取消新闻分享的事件监听器
 * @see ShowNews
 */
final class ShowNewsShareCancelListener implements DialogInterface.OnClickListener {

    private ShowNewsShareListener parent;

    ShowNewsShareCancelListener(ShowNewsShareListener parent) {
        this.parent = parent;
    }

    @SuppressWarnings("unused")
	public final void onClick(DialogInterface dialoginterface, int i) {
    }

}
