/*
 * Handles cancelling an offline save: only while news.saving is set does it show a failure toast,
 * stop and cancel the save, and delete files already stored for news.collectedItem.
 */
package com.lanrivia.studio.UI;

import android.content.DialogInterface;
import android.widget.Toast;

import com.lanrivia.studio.newssource.OfflineNewsStore;

/**
 * 对于离线保存被用户取消时的处理
 * @see ShowNews
 */
final class ShowNewsCancelSaveListener implements
		DialogInterface.OnClickListener {

	private ShowNews news;

	ShowNewsCancelSaveListener(ShowNews news) {
		this.news = news;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		// Also called with a null dialog from the save thread's failure path; neither argument is
		// used.
		if (news.saving) {
			Toast.makeText(news, "离线存储失败", Toast.LENGTH_SHORT).show();
			news.stopSaving();
			news.cancelSave();
			if (news.collectedItem != null)
				OfflineNewsStore.deleteOfflineNews(news.collectedItem,
                        news.context);
		}
	}

}
