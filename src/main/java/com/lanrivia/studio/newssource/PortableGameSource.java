/*
 * Provides the news source whose feed items parse into NewsItemInstance objects. fetchNews turns a
 * base feed url into a page-numbered xml url, reads it through NewsFetcher.parseFeed with this
 * class's own cache table, and returns the parsed items. render posts the item's link, title and
 * screen size to showPorableNews.jsp under the configured base url and returns the response.
 * nextPage and previousPage keep paging within pages 1 to 3.
 */
package com.lanrivia.studio.newssource;

import com.lanrivia.studio.config.UrlConfig;
import com.lanrivia.studio.model.NewsEntry;
import com.lanrivia.studio.model.NewsItemInstance;
import com.lanrivia.studio.model.ScreenSize;
import com.lanrivia.studio.parser.NewsItemParser;
import com.lanrivia.studio.util.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

/**
 * PortableGame implemented news source which displays PortableGame format news
 * in the end application user will see the same display effect
 * 
 */

public final class PortableGameSource implements NewsSource {
	/**
	 * Passed to parseFeed so pages fetched by this source are kept apart from the other sources'
	 * tables.
	 */
	private static Hashtable cache = new Hashtable();

	public PortableGameSource() {
		channelTitle = " ";
	}
	
	/**
	 * Returns the following page up to 3 and -1 beyond it: 2 gives 3, 3 gives -1.
	 */
	public static int nextPage(int index){
		if(index<3){
			return index+1;
		}
		else{
			return -1;
		}
	}
	
	/**
	 * Returns the preceding page down to 1 and -1 below it: 2 gives 1, 1 gives -1.
	 */
	public static int previousPage(int index){
		if(index>1){
			return index-1;
		}
		else{
			return -1;
		}
	}

	@Override
	public final String render(NewsEntry entry, ScreenSize screenSize,
			int currentIndex) {
		NewsItemInstance item = (NewsItemInstance) entry;
		
		//Build the URL with the parameters.
		Map<String, String> parameters = new HashMap<String, String>();
		// The item's own link is sent, not a numbered page url.
		parameters.put("link", item.getUrl());
		parameters.put("title", item.getTitle());
		parameters.put("screenWidth", "" + screenSize.getWidth());
		parameters.put("screenHeight", "" + screenSize.getHeight());
		
		HttpRequest request = new HttpRequest();
		UrlConfig urlConfig = new UrlConfig();
		StringBuilder url = new StringBuilder(String.valueOf(urlConfig.baseUrl)).append("showPorableNews.jsp");
		
		request.send(url.toString(), parameters);
		
		return request.getResponse();
	}

	@Override
	public final ArrayList fetchNews(String newsUrl, String encodeType,
			int pageIndex) {		
		ArrayList list = new ArrayList();
		if (newsUrl != null) {
			// Drops the last four characters and appends _<page>.xml, so news.xml with page 2
			// becomes news_2.xml; a url shorter than four characters throws here.
			newsUrl = newsUrl.substring(0, newsUrl.length() - 4) + "_" + pageIndex + ".xml";
		} else {
			// An empty url makes parseFeed fail to build a URL and log the error.
			newsUrl = "";
		}
		
		if(encodeType == null) {
			encodeType	= "GB2312";
		}
		NewsItemParser portableGameParser = new NewsItemParser();
		NewsFetcher.parseFeed(portableGameParser, newsUrl, encodeType, pageIndex, cache);
		ArrayList list1 = portableGameParser.getItems();

		for (int i = 0; i < list1.size(); i++) {
			NewsItemInstance newsItem = (NewsItemInstance) list1.get(i);
			list.add(newsItem);
		}
		return list;
	}

	private String channelTitle;

	@Override
	public final boolean checkLink(NewsEntry entry, int k) {
		// Always false, and getPageUrl always returns "", so this source offers no numbered
		// pages.
		return false;
	}

	@Override
	public final String getPageUrl(NewsEntry entry, int k) {
		return "";
	}


}
