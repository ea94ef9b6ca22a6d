/*
 * Background check that requests a marker XML file under the configured base URL. On any status
 * other than 200 it asks ShowKindList's handler to show the unreachable-server alert. Exceptions
 * are only logged, so a timeout or an unknown host raises no alert.
 */
package com.lanrivia.studio.UI;

import com.lanrivia.studio.config.UrlConfig;
import com.lanrivia.studio.util.Logger;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 服务器检测线程--检测服务器基本文件是否存在
 * 
 */
final class ServerCheckThread extends Thread {
	private ShowKindList list;

	ServerCheckThread(ShowKindList list) {
		this.list = list;
	}

	@Override
	public void run() {
		UrlConfig config = new UrlConfig();
		// 服务器基本XML文件路径
		String serverCheckXml = config.xmlBaseUrl
				+ "ServerOKSign.xml";
		try {
			// 打开服务器文件地址
			URL serverUrl = new URL(serverCheckXml);
			HttpURLConnection connection = (HttpURLConnection) serverUrl
					.openConnection();
			// 设置超时时间
			connection.setConnectTimeout(45000);
			// 设置读取时间
			connection.setReadTimeout(45000);
			// getResponseCode sends the request; with both timeouts at 45 seconds, it can block
			// this thread for about 90 seconds.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				// 服务器文件未能正确访问，进行提示,
				list.loadHandler.sendEmptyMessage(1);
			}
			// Skipped when an exception is thrown before this point.
			connection.disconnect();
		} catch (Exception e) {
			// 记录错误日志
			Logger.logException(e);
		}
	}
}
