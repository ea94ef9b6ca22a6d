package com.lanrivia.studio.model;

/** A kind of a kind feed: its title, the url of its news feed, that feed's encoding and a description. */
public class NewsRecord extends NewsEntry {
	private String encoding;
	private String description;

	public String getEncoding() {
		return encoding;
	}

	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
