package com.lanrivia.studio.model;

/** The screen size that a news page is rendered for, in pixels. */
public class ScreenSize {
	private int width;
	private int height;

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}
}
