package com.lanrivia.studio.model;

/** The screen size that a news page is rendered for: width in pageCount, height in page. */
public class PageCounts {
	private int pageCount;
	private int page;

	public int getPageCount() {
		return pageCount;
	}

	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}
}
