/*
 * Main-thread handler for ShowKindList: message 0 binds the loaded kind list to the view, message
 * 1 shows a "server unreachable" alert built on the list's activity context, and any other code is
 * ignored.
 */
package com.lanrivia.studio.UI;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

final class KindListHandler extends Handler {
	final ShowKindList list;

	KindListHandler(ShowKindList list) {
		this.list = list;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			// 设置列表目录
			list.bindKindList();
			break;
		// ServerCheckThread sends 1 when its check file does not answer with HTTP 200.
		case 1:
			// 服务器未连接，处理
			AlertDialog.Builder build = new AlertDialog.Builder(list.activityContext);
			build.setTitle("无法访问");
			build.setMessage("十分抱歉，后台服务器可能正在维护中，请稍后访问");
			build.setNegativeButton("返回", new ExitDialogListener(this));
			build.show();
			break;
		default:
			break;
		}
	}
}
