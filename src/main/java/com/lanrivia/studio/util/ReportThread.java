package com.lanrivia.studio.util;

final class ReportThread extends Thread {
	private StatsReporter reporter;

	ReportThread(StatsReporter paramStatsReporter) {
		reporter = paramStatsReporter;
	}

	@Override
	public final void run() {
		try {
			// Waits 3 seconds before posting. An interrupt is only logged, and the post still
			// happens.
			Thread.sleep(3000L);
		} catch (InterruptedException localInterruptedException) {
			Logger.logException(localInterruptedException);
		}
		new HttpRequest().send(StatsReporter.url, reporter.params);
	}

}
