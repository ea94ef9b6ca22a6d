package com.lanrivia.studio.UI;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

/**
 * ShowColumnList的handler
 * 
 */
final class ColumnListHandler extends Handler {
	final ShowColumnList list;

	ColumnListHandler(ShowColumnList list) {
		this.list = list;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);

		// what 0 shows the column list; what 1, sent by ColumnServerCheckThread on a non-200 reply,
		// shows the unreachable dialog; other values do nothing.
		switch (msg.what) {
		case 0: {
			// 初始化栏目列表界面
			list.showColumns();
			break;
		}
		case 1: {
			// 提示用户没网络或服务器维护
			new AlertDialog.Builder(list.context).setTitle("无法访问")
					.setMessage("十分抱歉，后台服务器可能正在维护中，请稍后访问")
					.setNegativeButton("返回", new ExitListener(this))
					.show();
			break;
		}
		}
	}

}
