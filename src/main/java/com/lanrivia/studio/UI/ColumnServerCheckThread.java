/*
 * Checks on a background thread that the server is up. After a short pause it requests a sign file
 * under the configured XML base URL. On any status other than 200 it sends message 1 to
 * ShowColumnList's handler, which shows the unreachable dialog.
 */
package com.lanrivia.studio.UI;

import com.lanrivia.studio.config.UrlConfig;
import com.lanrivia.studio.util.Logger;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 联网检测服务器状态的线程
 * 
 */
final class ColumnServerCheckThread extends Thread {

	/**
	 * 栏目列表页面
	 */
	private ShowColumnList list;

	ColumnServerCheckThread(ShowColumnList list) {
		this.list = list;
	}

	@Override
	public final void run() {
		UrlConfig config = new UrlConfig();
		// 状态标识文件的url
		String serverSignUrl = config.xmlBaseUrl + "ServerOKSign.xml";
		try {
			// 线程暂停保证用户可以等待
			Thread.sleep(300);
			HttpURLConnection conn = (HttpURLConnection) new URL(serverSignUrl)
					.openConnection();
			// 设置联网超时时间
			conn.setConnectTimeout(45000);
			conn.setReadTimeout(45000);
			int code = conn.getResponseCode();
			// A 200 reply sends nothing. Timeouts and other exceptions are only logged and send no
			// message either.
			if (code != HttpURLConnection.HTTP_OK) {
				list.handler.sendEmptyMessage(1);
			}
			conn.disconnect();
		} catch (Exception e) {
			Logger.logException(e);
		}
	}

}
