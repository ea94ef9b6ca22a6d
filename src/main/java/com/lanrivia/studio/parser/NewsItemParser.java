/*
 * SAX handler that reads a news list into NewsItemInstance objects, one per item element, filling
 * title, author, publish date and link from the news-* child elements. startElement raises a flag
 * per tag, characters appends non-blank text to the matching field, and endElement lowers the
 * flag; closing an item stores the object and begins a new one. Parse state is kept in fields
 * between callbacks, so an instance serves a single document and getItems is complete only after
 * it finishes.
 */
package com.lanrivia.studio.parser;

import com.lanrivia.studio.model.NewsItemInstance;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * @Description: 用于解析新闻列表文件
 */
public final class NewsItemParser extends DefaultHandler {

	private final String itemTag = "item";
	private final String pubDateTag = "news-pubdate";
	private final String authorTag = "news-author";
	private final String titleTag = "news-title";
	private final String linkTag = "news-link";

	private boolean inItem = false;
	private boolean inPubDate = false;
	private boolean inAuthor = false;
	private boolean inTitle = false;
	private boolean inLink = false;

	/**
	 * Filled while an item is open and replaced with a new instance when the item closes.
	 */
	private NewsItemInstance currentItem = new NewsItemInstance();
	/**
	 * Raw list of NewsItemInstance objects in document order, handed out directly by getItems.
	 */
	private ArrayList items = new ArrayList();
	
	public NewsItemParser() {
		super();
	}

	public final ArrayList getItems() {
		return this.items;
	}

	public final void characters(char[] ch, int start, int length) {
		String value = new String(ch, start, length);
		// Whitespace-only chunks are dropped; non-blank chunks keep their own spaces.
		if (!value.trim().equals("")) {
			if (inItem) {
				// Unlike the feed parsers, author and date also append here, so every field joins
				// its chunks, e.g. "2013" then "-01" gives "2013-01".
				if (inTitle) {
					if (currentItem.getTitle() != null)
						currentItem.setTitle(currentItem.getTitle() + value);
					else
						currentItem.setTitle(value);
				} else if (inAuthor) {
					if (currentItem.getAuthor() != null)
						currentItem.setAuthor(currentItem.getAuthor() + value);
					else
						currentItem.setAuthor(value);
				} else if (inPubDate) {
					if (currentItem.getNewsDate() != null)
						currentItem.setNewsDate(currentItem.getNewsDate() + value);
					else
						currentItem.setNewsDate(value);
				} else if (inLink) {
					if (currentItem.getUrl() != null)
						currentItem.setUrl(currentItem.getUrl() + value);
					else
						currentItem.setUrl(value);
				}

			}
		}
	}

	public final void endDocument() {
	}

	public final void endElement(String uri, String localName, String qName) {
		// Clearing inItem on close means text between items is never attached to the next object.
		if (localName.equals(itemTag)) {
			inItem = false;
			items.add(currentItem);
			currentItem = new NewsItemInstance();
		} else if (localName.equals(pubDateTag)) {
			inPubDate = false;
		} else if (localName.equals(authorTag)) {
			inAuthor = false;
		} else if (localName.equals(titleTag)) {
			inTitle = false;
		} else if (localName.equals(linkTag)) {
			inLink = false;
		}
	}

	public final void startDocument() {
	}

	public final void startElement(String uri, String localName, String qName,
			Attributes attributes) {
		// Child flags are raised wherever the tag appears, but characters uses the text only
		// inside an item.
		if (localName.equals(itemTag))
			inItem = true;
		else if (localName.equals(authorTag))
			inAuthor = true;
		else if (localName.equals(pubDateTag))
			inPubDate = true;
		else if (localName.equals(titleTag))
			inTitle = true;
		else if (localName.equals(linkTag))
			inLink = true;
	}
}
