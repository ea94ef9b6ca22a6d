/*
 * SAX handler that turns an RSS-style feed into a list of SinaNewsItem objects and records the
 * channel title. startElement raises a flag for the element being entered, characters sends each
 * non-blank text chunk to the field those flags select, and endElement lowers them; closing an
 * item adds the current object to the list and starts a new one. Progress lives in fields shared
 * by the callbacks, so one instance handles one parse, and getItems and getChannelTitle are
 * complete only once parsing has finished.
 */
package com.lanrivia.studio.parser;

import com.lanrivia.studio.model.SinaNewsItem;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * @Description: 解析新浪新闻的xml文件
 */
public final class SinaNewsParser extends DefaultHandler {

	private final String channelTag = "channel";
	private final String titleTag = "title";
	private final String imageTag = "image";
	private final String itemTag = "item";
	private final String itemTitleTag = "title";
	private final String linkTag = "link";
	private final String authorTag = "author";
	private final String pubDateTag = "pubDate";
	private final String descriptionTag = "description";

	private boolean inChannel = false;
	private boolean inTitle = false;
	private boolean inImage = false;
	private boolean inItem = false;
	private boolean inItemTitle = false;
	private boolean inLink = false;
	private boolean inAuthor = false;
	private boolean inPubDate = false;
	private boolean inDescription = false;

	/**
	 * Filled in place inside an item and replaced when the item closes; text outside items never
	 * reaches it.
	 */
	private SinaNewsItem currentItem = new SinaNewsItem();
	/**
	 * Raw list of SinaNewsItem objects in document order, returned directly by getItems, so
	 * callers share it.
	 */
	private ArrayList items = new ArrayList();
	private String channelTitle;

	public SinaNewsParser() {
		super();
	}

	public final ArrayList getItems() {
		return this.items;
	}

	public final String getChannelTitle() {
		return channelTitle;
	}

	public final void characters(char[] ch, int start, int length) {
		String value = new String(ch, start, length);

		// Whitespace-only chunks such as indentation are dropped; non-blank chunks keep their
		// spaces.
		if (!value.trim().equals("")) {
			// The channel title is replaced by each chunk, so it holds the last non-blank chunk of
			// a channel-level title.
			if (inTitle && !inItem) {
				channelTitle = value;
			}

			if (inItem) {
				if (inItemTitle) {
					// Title, link and description append, so a text node split into "Foo " and
					// "Bar" becomes "Foo Bar".
					if (currentItem.getTitle() != null) {
						currentItem.setTitle(currentItem.getTitle() + value);
					} else {
						currentItem.setTitle(value);
					}
				} else if (inLink) {
					if (currentItem.getUrl() != null) {
						currentItem.setUrl(currentItem.getUrl() + value);
					} else {
						currentItem.setUrl(value);
					}
				} else if (inAuthor) {
					 // Author and date overwrite rather than append, keeping the last non-blank
					 // chunk.
					 currentItem.setAuthor(value);	
				} else if (inPubDate) {
					currentItem.setNewsDate( value );
				} else if (inDescription) {
					if (currentItem.getContent() != null) {
						currentItem.setContent(currentItem.getContent() + value);
					} else {
						currentItem.setContent(value);
					}
				}

			}
		}
	}

	public final void endDocument() {
	}

	public final void endElement(String uri, String localName, String qName) {
		// Closing an item stores it and resets inItem, so later channel-level text no longer feeds
		// an item.
		if (localName.equals(itemTag)) {
			items.add(currentItem);
			currentItem = new SinaNewsItem();
			inItem = false;
		} else if (localName.equals(itemTitleTag)) {
			inItemTitle = false;
			inTitle = false;
		} else if (localName.equals(linkTag)) {
			inLink = false;
		} else if (localName.equals(authorTag)) {
			inAuthor = false;
		} else if (localName.equals(pubDateTag)) {
			inPubDate = false;
		} else if (localName.equals(descriptionTag)) {
			inDescription = false;
		}
	}

	public final void startDocument() {
	}

	public final void startElement(String uri, String localName, String qName,
			Attributes attributes) {
		if (localName.equals(channelTag)) {
			inChannel = true;
		} else if (localName.equals(titleTag) && !inItem && !inImage) {
			inTitle = true;
		} else if (localName.equals(imageTag)) {
			inImage = true;
		} else if (localName.equals(itemTag)) {
			inItem = true;
		} else if (inItem) {
			if (localName.equals(itemTitleTag)) {
				inItemTitle = true;
			} else if (localName.equals(linkTag)) {
				inLink = true;
			} else if (localName.equals(authorTag)) {
				inAuthor = true;
			} else if (localName.equals(pubDateTag)) {
				inPubDate = true;
			} else if (localName.equals(descriptionTag)) {
				inDescription = true;
			}
		}
	}
}
