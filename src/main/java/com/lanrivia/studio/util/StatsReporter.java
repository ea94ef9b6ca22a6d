package com.lanrivia.studio.util;

import java.util.HashMap;

/**
 * 统计信息汇报类
 * <p>
 * 将统计信息POST给服务端
 * 
 */
public final class StatsReporter {
	HashMap params;
	public static String idKey = "id";
	static String url = "";

	public StatsReporter() {
	}

	/**
	 * 发送统计信息给服务端
	 * 
	 * @param parameters
	 *            统计信息参数
	 * 
	 */
	public final void report(HashMap parameters) {
		// The thread takes the map as it starts, so a second report on the same instance posts its
		// own map.
		params = parameters;
		new ReportThread(this).start();
	}
}
