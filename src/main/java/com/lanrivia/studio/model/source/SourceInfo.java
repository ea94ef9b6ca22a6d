package com.lanrivia.studio.model.source;

/** A column of the column feed: link is its title, source its path, title its website, summary its file. */
public class SourceInfo {
	private String link;
	private String source;
	private String title;
	private String summary;

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}
}
