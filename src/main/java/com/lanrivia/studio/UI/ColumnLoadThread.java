package com.lanrivia.studio.UI;

import android.content.Intent;

import com.lanrivia.studio.newssource.NewsFetcher;
import com.lanrivia.studio.model.source.SourceInfo;

import java.util.ArrayList;

/**
 * Fills the three parallel lists of ShowColumnList on a background thread.
 */
final class ColumnLoadThread extends Thread {
	private ShowColumnList list;

	ColumnLoadThread(ShowColumnList parent) {
		list = parent;
	}

	@Override
	public final void run() {
		try {
			if (list.getIntent().getExtras() != null) {
				Intent intent = list.getIntent();
				list.webSelect = intent.getStringExtra("webSelect");
				list.allColumns = NewsFetcher
						.fetchDefaultFeed(list.context);
				for (SourceInfo source : (ArrayList<SourceInfo>) list.allColumns) {

					// Only columns with a title, a path and a website equal to webSelect (ignoring
					// case) are kept. Each kept column adds one entry to all three lists, so their
					// indices stay aligned.
					if (source.getTitle() != null && source.getPath() != null && source.getWebsite() != null
							&& source.getWebsite().equalsIgnoreCase(list.webSelect)) {
						list.columnTitles.add(source.getTitle());
						list.columnPaths.add(source.getPath());
						list.columnFiles.add(source.getFile());
					}

				}
			}
			// Message 0 is sent only when loading did not throw. The finally block still closes
			// the dialog on failure.
			list.loadingDialog.dismiss();
			list.handler.sendEmptyMessage(0);
		} catch (Exception error) {
			error.printStackTrace();
		} finally {
			list.loadingDialog.dismiss();
		}
	}
}
