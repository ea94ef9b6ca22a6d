package com.lanrivia.studio.newssource;

import com.lanrivia.studio.config.UrlConfig;
import com.lanrivia.studio.model.NewsEntry;
import com.lanrivia.studio.model.ScreenSize;
import com.lanrivia.studio.model.SinaNewsItem;
import com.lanrivia.studio.parser.SinaNewsParser;
import com.lanrivia.studio.util.HttpRequest;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

/**
 * SinaSource implemented news source which displays sina format news in the end
 * application user will see the same display effect
 * 
 */
public final class SinaSource implements NewsSource {
	/**
	 * Shared by all instances and handed to NewsFetcher.parseFeed, keyed by feed url plus page
	 * index.
	 */
	private static Hashtable cache = new Hashtable();

	public SinaSource() {
		channelTitle = " ";
	}

	@Override
	public final String render(NewsEntry entry,
			ScreenSize screenSize, int currentIndex) {
		SinaNewsItem item = (SinaNewsItem) entry;
		
		//Build the URL with the parameters.
		Map<String, String> parameters = new HashMap<String, String>();
		// currentIndex-1 combined with the k+2 suffix in getPageUrl means currentIndex 1 sends
		// the "_2" page; currentIndex 0 sends the plain page url.
		parameters.put("link", getPageUrl(entry, currentIndex-1));
		parameters.put("title", item.getTitle());
		parameters.put("screenWidth", "" + screenSize.getWidth());
		parameters.put("screenHeight", "" + screenSize.getHeight());
		
		HttpRequest request = new HttpRequest();
		UrlConfig urlConfig = new UrlConfig();
		StringBuilder url = new StringBuilder(String.valueOf(urlConfig.baseUrl)).append("showSinaNews.jsp");
		
		request.send(url.toString(), parameters);
		
		return request.getResponse();
	}

	@Override
	public final ArrayList fetchNews(String newsUrl, String encodeType,
			int pageIndex) {	
		ArrayList list = new ArrayList();
		SinaNewsParser sinaParser = new SinaNewsParser();
		NewsFetcher.parseFeed(sinaParser, newsUrl, encodeType, pageIndex, cache);

			ArrayList list1 = sinaParser.getItems();
			for (int i = 0; i < list1.size(); i++) {
				SinaNewsItem newsItem = (SinaNewsItem) list1.get(i);
				list.add(newsItem);
			}
			channelTitle = sinaParser.getChannelTitle();		
		return list;
	}

	private String channelTitle;

	@Override
	public final boolean checkLink(NewsEntry entry, int k) {
		boolean isOK = false;
		// Unlike Cn21Source, this checks the page at k itself. Any 2xx status counts as
		// reachable, and any exception yields false.
		String newsUrl = getPageUrl(entry, k);
		try {
			URL url = new URL(newsUrl);

			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setRequestProperty("User-Agent", "MSIE 7.0");
			conn.setRequestMethod("HEAD");
			int code = conn.getResponseCode();
			if ((code >= 200) && (code < 300)) {
				isOK = true;
			}
		} catch (Exception e) {
		}
		return isOK;
	}

	@Override
	public final String getPageUrl(NewsEntry entry, int k) {
		String url = entry.getUrl();
		String post = "url=";
		String firstPageUrl = url.substring(url.indexOf(post)+post.length(), url.length());
		
		if (k >= 0) {
			for (int i = firstPageUrl.length() - 1; i >= 0; i--) {
				if (firstPageUrl.charAt(i) == '.') {
					StringBuilder pageUrl = new StringBuilder(firstPageUrl
							.substring(0, i));
					// Inserts "_<k+2>" before the last dot, so a.html with k 0 becomes a_2.html.
					pageUrl.append("_").append(k + 2);
					pageUrl.append(firstPageUrl.substring(i, firstPageUrl.length()));
					return pageUrl.toString();
				}
			}
			return firstPageUrl;
		} else {
			return firstPageUrl;
		}
	}

}
