/*
 * Adds a content string to the fields inherited from NewsItemInstance.
 */
package com.lanrivia.studio.model;

public class Cn21NewsItem extends NewsItemInstance {
	private String content;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
