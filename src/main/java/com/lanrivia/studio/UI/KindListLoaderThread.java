package com.lanrivia.studio.UI;

import android.content.Intent;

import com.analytics.agent.StatsAgent;
import com.lanrivia.studio.model.NewsRecord;
import com.lanrivia.studio.newssource.NewsFetcher;

import java.util.Iterator;

/**
 * Fills kinds, kindLinks and kindEncodings from the feed, then posts what 0 so ShowKindList builds
 * its adapter.
 */
final class KindListLoaderThread extends Thread {
	private ShowKindList list;

	KindListLoaderThread(ShowKindList list) {
		this.list = list;
	}

	@Override
	public void run() {
		try {
			// 解析链接列表Xml文件，取得标题和Url连接
			if (list.getIntent().getExtras() != null) {
				Intent intent = list.getIntent();
				list.webSelect = intent.getStringExtra("webSelect");// 新闻源选择
				if (list.webSelect != null
						&& list.webSelect.equals("PortableGame")) {
					StatsAgent.onEvent(list.activityContext, "por news");
				}
				String filePath = intent.getStringExtra("filePath");
				// 获取文件路径
				list.kindNodes = NewsFetcher.fetchFeed(filePath,
						list.activityContext);// 针对不同来源新闻Xml的Node获取
				Iterator<NewsRecord> it = list.kindNodes.iterator();
				while (it.hasNext()) {
					NewsRecord node = it.next();
					// Records without a title or URL are skipped, so the three lists stay aligned
					// by index. A null encoding is still added.
					if (node.getTitle() == null || node.getUrl() == null) {
						continue;
					}
					// 添加解析后的标题和链接到类别列表中
					list.kinds.add(node.getTitle());
					list.kindLinks.add(node.getUrl());
					list.kindEncodings.add(node.getEncoding());
				}
			}
			// 关闭进度
			list.progressDialog.dismiss();
			list.loadHandler.sendEmptyMessage(0);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Dismissing again here closes the dialog even when parsing throws.
			list.progressDialog.dismiss();
		}
	}
}
