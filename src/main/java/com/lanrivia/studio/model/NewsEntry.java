package com.lanrivia.studio.model;

import java.io.Serializable;

/**
 * One news of a list. newsDate is the news date shown under its title; date holds the save time
 * of a collected item.
 */
public class NewsEntry implements Serializable {
	private String title;
	private String url;
	private String newsDate;
	private String date;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getNewsDate() {
		return newsDate;
	}

	public void setNewsDate(String newsDate) {
		this.newsDate = newsDate;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}
}
