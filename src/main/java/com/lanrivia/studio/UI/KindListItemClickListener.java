/*
 * Row-click handler for the kind list that opens ShowNewsList for the tapped category, passing the
 * news source, the category link and its encoding as extras, then plays the kind transition.
 */
package com.lanrivia.studio.UI;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanrivia.studio.R;

final class KindListItemClickListener implements AdapterView.OnItemClickListener {
	private ShowKindList list;

	KindListItemClickListener(ShowKindList list) {
		this.list = list;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Intent intent = new Intent();
		intent.setClass(list, ShowNewsList.class);
		// 设置新闻源类型
		intent.putExtra("webSelect", list.webSelect);
		// position indexes kindLinks, which stays aligned with the shown kinds list.
		intent.putExtra("columnHref", (String) list.kindLinks.get(position));
		// 添加新闻源默认编码格式
		intent.putExtra("encoding", (String) list.kindEncodings.get(position));
		list.startActivity(intent);
		// Must run right after startActivity so the animation applies to that launch.
		list.overridePendingTransition(R.anim.kind_enter, R.anim.kind_exit);
	}
}
