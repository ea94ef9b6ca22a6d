package com.lanrivia.studio.newssource;

import com.lanrivia.studio.model.NewsEntry;
import com.lanrivia.studio.model.PageCounts;

import java.util.ArrayList;

/**
 * NewsSource defines the basic behaviors for the specific implementation
 * different class need implements this interface
 */
public interface NewsSource {

	/**
	 * build the display string of a news item
	 * 
	 * @param entry
	 *            which news item you want to display
	 * @param pageCounts
	 *            page counts
	 * @param currentIndex
	 *            which pages current status is
	 * @return display String
	 */
	String render(NewsEntry entry, PageCounts pageCounts, int currentIndex);

	/**
	 * fetch news from web
	 * 
	 * @param newsUrl
	 *            news url
	 * @param encodeType
	 *            encoding type
	 * @param pageIndex
	 *            paging
	 * @return the news items
	 */
	ArrayList fetchNews(String newsUrl, String encodeType, int pageIndex);

	/**
	 * check image valid because that picture URL is continuous numbers
	 * 
	 * @param entry
	 *            news item instance
	 * @param k
	 *            index
	 * @return whether the link is reachable
	 */
	boolean checkLink(NewsEntry entry, int k);

	/**
	 * from same story we can have many pictures and they have relation each
	 * other
	 * 
	 * @param entry
	 *            news item instance
	 * @param k
	 *            index
	 * @return the image url for the index
	 */
	String buildImageName(NewsEntry entry, int k);

}
