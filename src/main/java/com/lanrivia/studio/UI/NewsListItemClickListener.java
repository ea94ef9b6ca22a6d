/*
 * Row-click handler for the news list. It records the tapped entry's URL as clicked, then opens
 * ShowNews with the full entry list, the position, the column link and the source. It plays the
 * news transition and reports the same URL to StatsReporter.
 */
package com.lanrivia.studio.UI;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanrivia.studio.R;
import com.lanrivia.studio.data.dao.ClickListDao;
import com.lanrivia.studio.model.NewsEntry;
import com.lanrivia.studio.util.StatsReporter;

import java.util.HashMap;

final class NewsListItemClickListener implements AdapterView.OnItemClickListener {
	private ShowNewsList list;

	NewsListItemClickListener(ShowNewsList list) {
		this.list = list;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// 记入点击于数据库中
		ClickListDao dao = new ClickListDao();
		// position indexes items, which holds only the entries shown as rows.
		dao.add(list.context, ((NewsEntry) list.items.get(position)).getUrl());
		// 附带将新闻列表信息传递过去，方便切换图片
		Intent intent = new Intent();
		intent.setClass(list, ShowNews.class);
		// Sending the whole list together with the position lets ShowNews step to neighbouring
		// entries.
		intent.putExtra("newsListInfo", list.items);
		intent.putExtra("position", position);
		intent.putExtra("columnHref", list.columnHref);
		intent.putExtra("webSelect", list.webSelect);
		list.startActivity(intent);
		// 设置页面切换动态画面
		list.overridePendingTransition(R.anim.news_enter, R.anim.news_exit);
		// 增加用户统计
		HashMap<String, String> analysisMap = new HashMap<String, String>();
		// Reported under idKey with the same URL that was stored as clicked.
		analysisMap.put(StatsReporter.idKey, ((NewsEntry) list.items.get(position)).getUrl());
		new StatsReporter().report(analysisMap);
	}
}
