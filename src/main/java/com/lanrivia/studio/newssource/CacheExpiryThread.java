/*
 * Waits ten minutes on its own thread, then empties the feed cache table NewsFetcher currently
 * holds.
 */
package com.lanrivia.studio.newssource;

import com.lanrivia.studio.util.Logger;

final class CacheExpiryThread extends Thread {
	@Override
	public final void run() {
		try {
			sleep(600000L);
			NewsFetcher.cache.clear();
		} catch (InterruptedException interruptedexception) {
			Logger.logException(interruptedexception);
		}
	}

}
