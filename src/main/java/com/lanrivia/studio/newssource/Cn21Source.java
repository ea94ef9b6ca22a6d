package com.lanrivia.studio.newssource;

import com.lanrivia.studio.config.UrlConfig;
import com.lanrivia.studio.model.Cn21NewsItem;
import com.lanrivia.studio.model.NewsEntry;
import com.lanrivia.studio.model.ScreenSize;
import com.lanrivia.studio.parser.Cn21NewsParser;
import com.lanrivia.studio.util.HttpRequest;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

/**
 * Cn21 implemented news source which displays Cn21 format news
 * 
 */
public final class Cn21Source implements NewsSource {
	/**
	 * Shared by all instances and handed to NewsFetcher.parseFeed, keyed by feed url plus page
	 * index.
	 */
	private static Hashtable cache = new Hashtable();

	public Cn21Source() {
		channelTitle = " ";
	}


	@Override
	public final String render(NewsEntry entry, ScreenSize screenSize,
			int currentIndex) {
		Cn21NewsItem item = (Cn21NewsItem) entry;
		
		//Build the URL with the parameters.
		Map<String, String> parameters = new HashMap<String, String>();
		// currentIndex-1 combined with the k+1 suffix in getPageUrl means currentIndex 1 sends
		// the "_1" page; currentIndex 0 sends the plain url.
		parameters.put("link", getPageUrl(entry, currentIndex-1));
		parameters.put("title", item.getTitle());
		parameters.put("screenWidth", "" + screenSize.getWidth());
		parameters.put("screenHeight", "" + screenSize.getHeight());
		
		HttpRequest request = new HttpRequest();
		
		UrlConfig urlConfig = new UrlConfig();
		StringBuilder url = new StringBuilder(String.valueOf(urlConfig.baseUrl)).append("showCn21News.jsp");
		
		request.send(url.toString(), parameters);
		
		return request.getResponse();
	}

	@Override
	public final ArrayList fetchNews(String newsUrl, String encodeType,
			int pageIndex) {		
		ArrayList list = new ArrayList();
		Cn21NewsParser cn21NewsParser = new Cn21NewsParser();
		NewsFetcher.parseFeed(cn21NewsParser, newsUrl, encodeType, pageIndex, cache);

			ArrayList list1 = cn21NewsParser.getItems();
			for (int i = 0; i < list1.size(); i++) {
				Cn21NewsItem newsItem = (Cn21NewsItem) list1.get(i);
				list.add(newsItem);
			}
			channelTitle = cn21NewsParser.getChannelTitle();		
		return list;
	}

	private String channelTitle;

	@Override
	public final boolean checkLink(NewsEntry entry, int k) {
		boolean isOK = false;
		// This probes the page that render shows after page k: k 0 checks "_1". Only the response
		// message "OK" counts as reachable, and any exception yields false.
		String newsUrl = getPageUrl(entry, k);
		try {
			URL url = new URL(newsUrl);

			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setRequestProperty("User-Agent", "MSIE 7.0");
			conn.setRequestMethod("HEAD");
			String responseMessage = conn.getResponseMessage();

			isOK = responseMessage.equalsIgnoreCase("OK");
			conn.disconnect();
		} catch (Exception e) {
		}
		return isOK;
	}

	@Override
	public final String getPageUrl(NewsEntry entry, int k) {
		// Inserts "_<k+1>" before the last dot, so a.html with k 2 becomes a_3.html. A negative k,
		// or a url without any dot, returns the url unchanged.
		String url = entry.getUrl();		
		if (k >= 0) {
			for (int i = url.length() - 1; i >= 0; i--) {
				if (url.charAt(i) == '.') {
					StringBuilder pageUrl = new StringBuilder(url
							.substring(0, i));
					pageUrl.append("_").append(k + 1);
					pageUrl.append(url.substring(i, url.length()));
					return pageUrl.toString();
				}
			}
			return url;
		} else {
			return url;
		}
	}

}
