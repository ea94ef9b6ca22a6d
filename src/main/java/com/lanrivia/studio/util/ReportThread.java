package com.lanrivia.studio.util;

import java.util.HashMap;

final class ReportThread extends Thread {
	// The reporter's map as it stands when the report starts.
	private final HashMap params;

	ReportThread(StatsReporter reporter) {
		params = reporter.params;
	}

	@Override
	public final void run() {
		try {
			// Waits 3 seconds before posting. An interrupt is only logged, and the post still
			// happens.
			Thread.sleep(3000L);
		} catch (InterruptedException e) {
			Logger.logException(e);
		}
		new HttpRequest().send(StatsReporter.url, params);
	}

}
