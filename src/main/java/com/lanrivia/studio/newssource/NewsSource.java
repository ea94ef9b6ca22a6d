package com.lanrivia.studio.newssource;

import com.lanrivia.studio.model.NewsEntry;
import com.lanrivia.studio.model.ScreenSize;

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
	 * @param screenSize
	 *            the screen size that the page is rendered for
	 * @param currentIndex
	 *            which pages current status is
	 * @return display String
	 */
	String render(NewsEntry entry, ScreenSize screenSize, int currentIndex);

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
	 * check whether a page of the news can be reached, because page URLs carry continuous numbers
	 * 
	 * @param entry
	 *            news item instance
	 * @param k
	 *            index
	 * @return whether the link is reachable
	 */
	boolean checkLink(NewsEntry entry, int k);

	/**
	 * from same story we can have many pages and their URLs have relation each
	 * other
	 * 
	 * @param entry
	 *            news item instance
	 * @param k
	 *            index
	 * @return the page url for the index
	 */
	String getPageUrl(NewsEntry entry, int k);

}
