/*
 * Search button of the collected-news search dialog: reads the text typed into its searchCondition
 * field and restarts ShowCollectNewsList with that text as the searchCondition extra, finishing
 * the current list.
 */
package com.lanrivia.studio.UI;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.lanrivia.studio.R;

/**
 * 按输入的条件搜索收藏新闻的监听器
 * @see ShowCollectNewsList
 */
final class CollectNewsSearchListener implements
		DialogInterface.OnClickListener {

	private ShowCollectNewsList list;
	private final View view;

	CollectNewsSearchListener(ShowCollectNewsList list, View view) {
		this.list = list;
		this.view = view;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		// view must be the dialog layout that contains R.id.searchCondition; an empty field still
		// yields an empty string rather than null.
		EditText editText = (EditText) view.findViewById(R.id.searchCondition);
		Intent intent = new Intent();
        intent.setClass(list, ShowCollectNewsList.class);
        intent.putExtra("searchCondition", editText.getText().toString());
		list.currentPage = 1;
		list.startActivity(intent);
		list.finish();
	}
}
