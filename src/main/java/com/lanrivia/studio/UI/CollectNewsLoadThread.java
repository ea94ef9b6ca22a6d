/*
 * Background loader for one page of collected news: it queries the page given by list.currentPage
 * and list.searchCondition into list.pageItems, peeks at the next page to set list.lastPage, fills
 * list.titles and list.dates, and signals list.handler. Message 2 means an empty search result, 1
 * an empty page without a search, and 0 that the lists are filled.
 */
package com.lanrivia.studio.UI;

import android.content.Context;
import android.os.Looper;

import com.lanrivia.studio.data.api.CollectNewsDao;
import com.lanrivia.studio.data.dao.CollectNewsDaoImpl;
import com.lanrivia.studio.model.CollectNewsItem;
import com.lanrivia.studio.util.Logger;

/**
 * 加载离线收藏新闻信息的后台线程
 * @see ShowCollectNewsList
 */
final class CollectNewsLoadThread extends Thread {
	
	private ShowCollectNewsList list;
	private final Context context;
	
	CollectNewsLoadThread(ShowCollectNewsList list, Context context) {
        this.list = list;
        this.context = context;
	}
	
	public void run() {		
		
		try {
			Looper.prepare();
            CollectNewsDao collectedNewsDao = new CollectNewsDaoImpl();
			list.pageItems = collectedNewsDao.queryPage
                    (context, list.currentPage, list.searchCondition);
            // Code 2 wins when a search condition is set; both empty cases then fall through and
            // still send 0 afterwards.
            if (list.searchCondition != null && list.pageItems.size() == 0)
				list.handler.sendEmptyMessage(2);
			else if (list.pageItems.size() == 0) {
				list.handler.sendEmptyMessage(1);
			}
            // A second query for currentPage + 1 decides lastPage; e.g. on page 3 an empty page 4
            // marks page 3 as the last one. lastPage is only ever set to true here.
            if (collectedNewsDao.queryPage(context, list.currentPage + 1,
					list.searchCondition).size() == 0)
				list.lastPage = true;
			// Items lacking a title or a news date are left out of both display lists.
			for (CollectNewsItem current : list.pageItems) {
				if (current.getTitle() != null && current.getNewsDate() != null) {
					list.titles.add(current.getTitle());
					list.dates.add("   " + current.getNewsDate());
				}
			}
			list.loadingDialog.dismiss();
			list.handler.sendEmptyMessage(0);			
		} 
        catch (Exception exception) {
			Logger.logException(exception);
		} 
        finally {
			// The finally block closes the dialog even when a query throws; in that case the
			// exception is only logged and no handler message is sent.
			list.loadingDialog.dismiss();
		}		
	}
}
