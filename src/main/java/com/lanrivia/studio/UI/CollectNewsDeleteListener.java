package com.lanrivia.studio.UI;

import android.content.DialogInterface;
import android.content.Intent;

import com.lanrivia.studio.newssource.OfflineNewsStore;
import com.lanrivia.studio.model.CollectNewsItem;

/** 收藏新闻点击对话框时的侦听器 */
final class CollectNewsDeleteListener implements DialogInterface.OnClickListener {

	/**
	 * 收藏的新闻对象
	 */
	private final CollectNewsItem item;
	
	/**
	 * 删除按钮点击事件
	 * @param item 收藏的新闻对象
	 */
	CollectNewsDeleteListener(ShowCollectNewsList parent, CollectNewsItem item) {
		list = parent;
		this.item = item;
	}

	private ShowCollectNewsList list;
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// After deleting, a new ShowCollectNewsList is started on the same page, with the same search,
		// and the old one is finished, so the shown list no longer includes the deleted item.
		OfflineNewsStore.deleteOfflineNews(item, list);
		Intent intent = new Intent();
		intent.setClass(list, ShowCollectNewsList.class);
		intent.putExtra("showPage", list.currentPage);
		intent.putExtra("searchCondition", list.searchCondition);
		list.startActivity(intent);
		list.finish();
	}
}
