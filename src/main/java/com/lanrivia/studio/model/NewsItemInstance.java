/*
 * A NewsEntry that also carries an author string, with no checks.
 */
package com.lanrivia.studio.model;

public class NewsItemInstance extends NewsEntry {
	private String author;

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}
}
