/*
 * Plain holder of four string properties with no checks: each getter returns what its setter last
 * stored, or null before any set.
 */
package com.lanrivia.studio.model.source;

/** A column of the column feed: its title, path, website and file. */
public class SourceInfo {
	private String title;
	private String path;
	private String website;
	private String file;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getWebsite() {
		return website;
	}

	public void setWebsite(String website) {
		this.website = website;
	}

	public String getFile() {
		return file;
	}

	public void setFile(String file) {
		this.file = file;
	}
}
