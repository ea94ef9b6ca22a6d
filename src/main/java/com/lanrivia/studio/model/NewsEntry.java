package com.lanrivia.studio.model;

import java.io.Serializable;

/**
 * One news of a list. image holds the news date shown under its title; date holds the save time
 * of a collected item.
 */
public class NewsEntry implements Serializable {
	private String title;
	private String url;
	private String image;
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

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}
}
