package com.lanrivia.studio.newssource;

import com.lanrivia.studio.util.Logger;

/**
 * NewsSourceFactory uses simple factory method to construct NewsSource;
 * the different news sources implement NewsSource.
 * 
 */
public final class NewsSourceFactory {

	/**
	 * this method include the case to clarify which News source would be built
	 * 
	 * @param sourceName
	 *            name of the news source to build
	 * @return a instance of NewsSource, or null for an unknown name
	 */
	public static NewsSource create(String sourceName) {
		// Names match case-insensitively. An unknown name gives null, and so does a null name or a
		// throwing constructor, through the logged exception, so callers must check for null.
		NewsSource newsSource = null;
		try {
			if (sourceName.equalsIgnoreCase("Sina")) {
				newsSource = new SinaSource();
			} else if (sourceName.equalsIgnoreCase("Cn21")) {
				newsSource = new Cn21Source();
			} else if(sourceName.equalsIgnoreCase("PortableGame")) {
				newsSource = new PortableGameSource();
			}
		} catch (Exception e) {
			Logger.logException(e);
		}
		return newsSource;
	}
}
