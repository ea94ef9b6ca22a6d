/*
 * Opens ShowKindList for the tapped column, passing the current website selection, the column's
 * path and an XML address made from UrlConfig's base plus the column's file name.
 */
package com.lanrivia.studio.UI;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanrivia.studio.config.UrlConfig;

final class ColumnItemClickListener implements AdapterView.OnItemClickListener {
	private ShowColumnList list;

	ColumnItemClickListener(ShowColumnList parent) {
		list = parent;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {

		Intent intent = new Intent();
		intent.setClass(list, ShowKindList.class);
		intent.putExtra("webSelect", list.webSelect);
		// position indexes columnPaths and columnFiles together, relying on the alignment
		// kept by ColumnLoadThread.
		intent.putExtra("columnHref", (String) list.columnPaths.get(position));
		// The file name is appended straight to xmlBaseUrl, with no separator added here.
		intent.putExtra("filePath",
				new UrlConfig().xmlBaseUrl
						+ list.columnFiles.get(position));
		list.startActivity(intent);
	}
}
