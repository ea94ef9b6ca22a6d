/*
 * Fetches XML feeds and runs them through a SAX content handler, preferring a cached copy of the
 * feed text over a network read. fetchDefaultFeed and fetchFeed follow one path: if the database
 * cache has no entry for the url, download the text as GB2312, parse it and save non-empty text,
 * otherwise parse the saved text. parseFeed instead keeps text in an in-memory Hashtable keyed by
 * url plus page index; the caller supplies the table, and it becomes the static cache field. Each
 * text parseFeed stores starts a CacheExpiryThread that clears that field's table ten minutes
 * later. Results are read from the handler after parsing; the two database-backed methods return
 * an empty list on any exception, while parseFeed only logs it.
 */
package com.lanrivia.studio.newssource;

import android.content.Context;

import com.lanrivia.studio.config.UrlConfig;
import com.lanrivia.studio.data.dao.CacheDao;
import com.lanrivia.studio.parser.ColumnParser;
import com.lanrivia.studio.parser.KindParser;
import com.lanrivia.studio.util.HttpRequest;
import com.lanrivia.studio.util.Logger;

import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * NewsFetcher implement parse feed common function and acquire content from
 * url or from cache
 * 
 */
public class NewsFetcher {
	
	/**
	 * Refers to the table most recently passed to parseFeed and stays null until parseFeed first
	 * runs; CacheExpiryThread clears whatever table this refers to when it wakes.
	 */
	protected static Hashtable cache;

	// Resolves every external entity to empty content so feeds cannot pull in other files.
	private static final EntityResolver NO_EXTERNAL_ENTITIES = new EntityResolver() {
		public InputSource resolveEntity(String publicId, String systemId) {
			return new InputSource(new StringReader(""));
		}
	};

	/**
	 * Returns the columns of the configured column feed, using the DB cache when present.
	 * 
	 * @return ArrayList holding the default feed content.
	 */
	public static ArrayList fetchDefaultFeed(Context context) {
		
		// Returned as is if any step below throws, because the catch block swallows the exception.
		ArrayList list = new ArrayList();
		UrlConfig urlConfig = new UrlConfig();
		String newsUrl = urlConfig.sinaColumnUrl;
		try {
			ColumnParser columnParser = new ColumnParser();
			// Only the URL object gets spaces encoded as %20; the unencoded newsUrl stays the
			// database key.
			URL url = new URL(newsUrl.replace(" ", "%20"));
			SAXParserFactory saxPF = SAXParserFactory.newInstance();
			saxPF.setNamespaceAware(true);
			SAXParser saxP = saxPF.newSAXParser();
			XMLReader xmlR = saxP.getXMLReader();		
			xmlR.setContentHandler(columnParser);
			xmlR.setEntityResolver(NO_EXTERNAL_ENTITIES);
		
			CacheDao cacheDao = new CacheDao();
			// This method sets no expiry of its own, so while hasEntry reports the url the network
			// is not contacted.
			if (!cacheDao.hasEntry(newsUrl, context)) {

				// The feed is always decoded as GB2312 here, unlike parseFeed, which takes the
				// encoding as a parameter.
				InputStreamReader isr = new InputStreamReader(url.openStream(),"GB2312");

				Logger.debug(NewsFetcher.class.getSimpleName(), newsUrl+" have no cache in DB need to connect url");
				String responseText = HttpRequest.readText(isr);					
				// Parsing runs before the save, so text that fails to parse throws and is not
				// stored.
				xmlR.parse(new InputSource(new StringReader(responseText)));
				if (responseText != null && responseText.length() > 0) {
					cacheDao.save(context,newsUrl, newsUrl, responseText);
				}
			} else {
				Logger.debug(NewsFetcher.class.getSimpleName(), newsUrl+"use cache in DB to parse begin");
				xmlR.parse(new InputSource(new StringReader(cacheDao.getContent(context,newsUrl))));
				Logger.debug(NewsFetcher.class.getSimpleName(), newsUrl+"use cache in DB to parse end");
			}

			list = columnParser.getColumns();
			
		} catch (Exception exception) {
		}
		return list;
	}
	/**
	 * Returns the items of a feed, using the DB cache when present.
	 * 
	 * @param newsUrl feed url
	 * @param context context for the DB cache
	 * @return the parsed items, empty on failure
	 */
	
	public static ArrayList fetchFeed(String newsUrl, Context context){
		ArrayList list = new ArrayList();
		try {

			// Same cache flow as fetchDefaultFeed, but the handler is a KindParser and its items
			// are returned.
			KindParser kindParser = new KindParser();
			URL url = new URL(newsUrl.replace(" ", "%20"));
			SAXParserFactory saxPF = SAXParserFactory.newInstance();
			saxPF.setNamespaceAware(true);
			SAXParser saxP = saxPF.newSAXParser();
			XMLReader xmlR = saxP.getXMLReader();
			xmlR.setContentHandler(kindParser);
			xmlR.setEntityResolver(NO_EXTERNAL_ENTITIES);
		
			CacheDao cacheDao = new CacheDao();
			if (!cacheDao.hasEntry(newsUrl, context)) {

				InputStreamReader isr = new InputStreamReader(url.openStream(),"GB2312");

				Logger.debug(NewsFetcher.class.getSimpleName(), newsUrl+" have no cache in DB need to connect url");
				String responseText = HttpRequest.readText(isr);					
				xmlR.parse(new InputSource(new StringReader(responseText)));
				if (responseText != null && responseText.length() > 0) {
					cacheDao.save(context,newsUrl, newsUrl, responseText);
				}
			} else {
				Logger.debug(NewsFetcher.class.getSimpleName(), newsUrl+"use cache in DB to parse begin");
				xmlR.parse(new InputSource(new StringReader(cacheDao.getContent(context,newsUrl))));
				Logger.debug(NewsFetcher.class.getSimpleName(), newsUrl+"use cache in DB to parse end");
			}

			list = kindParser.getItems();
			
		} catch (Exception exception) {
		}
		return list;
	}
	

	/**
	 * @param parser
	 *            parse requiring parser instance sinaParser sinaFeedParser
	 *            netFeedParser ......
	 * @param newsUrl
	 *            news url
	 * @param encodeType
	 *            encoding type, utf-8 when null
	 * @param pageIndex
	 *            currently display the index of page
	 * @param cache
	 *            use to store fetching news in timing sequence
	 */

	public static void parseFeed(final DefaultHandler parser,
			final String newsUrl, String encodeType, final int pageIndex,
			final Hashtable cache) {
		
		// A null encoding falls back to utf-8; PortableGameSource supplies GB2312 itself when it
		// has none.
		if (encodeType == null) {
			encodeType = "utf-8";
		}

		// Rebinds the shared static field on every call, so an expiry thread clears the table of
		// the most recent caller.
		NewsFetcher.cache = cache;
		HttpURLConnection urlConnect = null;
		try {
			
			// A null url becomes the empty string, which makes new URL throw; the exception is
			// logged and the handler receives nothing.
			String feedUrl = newsUrl != null ? newsUrl : "";
			URL url = new URL(feedUrl.replace(" ", "%20"));

			// The connection object is created even on a cache hit, though only the miss path
			// reads from it; finally disconnects it in both cases.
			urlConnect = (HttpURLConnection) url.openConnection();
			urlConnect.setRequestProperty("User-Agent","MSIE 6.0");
			SAXParserFactory saxPF = SAXParserFactory.newInstance();
			saxPF.setNamespaceAware(true);
			SAXParser saxP = saxPF.newSAXParser();
			XMLReader xmlR = saxP.getXMLReader();
			xmlR.setContentHandler(parser);
			xmlR.setEntityResolver(NO_EXTERNAL_ENTITIES);

			// The key is the url text followed by the page index, so feed.xml with page 2 is
			// stored under feed.xml2.
			if (!NewsFetcher.cache.containsKey(newsUrl + pageIndex)) {

				Logger.debug(NewsFetcher.class.getSimpleName(), feedUrl+" have no cache in DB need to connect url");
				InputStreamReader isr =new InputStreamReader(urlConnect.getInputStream(),
						encodeType);
				String responseText=HttpRequest.readText(isr);
				xmlR.parse(new InputSource(new StringReader(responseText)));
				if (responseText != null && responseText.length() > 0) {
					// Only non-empty text is cached; each stored entry starts its own expiry
					// thread, and each of those clears the whole table, not just this key.
					NewsFetcher.cache.put(newsUrl + pageIndex, responseText);
					CacheExpiryThread cacheExpiryThread = new CacheExpiryThread();
					cacheExpiryThread.start();
				}
			} else {

				// A cache hit parses the stored text without reading the connection.
				xmlR.parse(new InputSource(new StringReader((String) NewsFetcher.cache
						.get(newsUrl + pageIndex))));

			}

		} catch (Exception exception) {
			// Errors are logged and not rethrown, so callers read whatever the handler collected
			// before the failure.
			Logger.logException(exception);
		}finally{
			// urlConnect is still null when the URL could not be built or the connection could not
			// be opened.
			if (urlConnect != null) {
				urlConnect.disconnect();
			}
		}
	}
	
}
