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
				list.statusText = intent.getStringExtra("webSelect");
				list.columnCache = NewsFetcher
						.fetchDefaultFeed(list.context);
				for (SourceInfo source : (ArrayList<SourceInfo>) list.columnCache) {

					// Only sources with a link, a source and a title equal to statusText (ignoring
					// case) are kept. Each kept source adds one entry to all three lists, so their
					// indices stay aligned.
					if (source.getLink() != null && source.getSource() != null && source.getTitle() != null
							&& source.getTitle().equalsIgnoreCase(list.statusText)) {
						list.columns.add(source.getLink());
						list.pendingColumns.add(source.getSource());
						list.loadedColumns.add(source.getSummary());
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
