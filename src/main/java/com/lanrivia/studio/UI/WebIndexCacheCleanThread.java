/*
 * Background thread that has CacheDao delete expired cache entries, using the index page's
 * context, away from the main thread.
 */
package com.lanrivia.studio.UI;

import com.lanrivia.studio.data.dao.CacheDao;

/**
 * 在后台清理过期缓存的线程
 * @see WebIndexPage
 */
final class WebIndexCacheCleanThread extends Thread {

	private WebIndexPage page;

	WebIndexCacheCleanThread(WebIndexPage page) {
		this.page = page;
	}

	public void run() {
        (new CacheDao()).deleteExpired(page.context);
	}

}
