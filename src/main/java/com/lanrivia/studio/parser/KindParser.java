/*
 * SAX handler that reads a list of kinds into NewsRecord objects, one per item element, taking
 * title, encoding, description and link from its child elements. startElement raises a flag for
 * each recognised tag, characters appends non-blank text to the field whose flag is up, and
 * endElement lowers it; closing an item appends the record to the list and starts a new one. The
 * handler keeps its progress in fields between callbacks, so one instance parses one document and
 * getItems is complete only after the parse.
 */
package com.lanrivia.studio.parser;

import com.lanrivia.studio.model.NewsRecord;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * @Description: 解析栏目标题的xml文件
 */
public final class KindParser extends DefaultHandler {

	private final String itemTag = "item";
	private final String descriptionTag = "kind-desciption";
	private final String encodingTag = "kind-encoding";
	private final String titleTag = "kind-title";
	private final String linkTag = "kind-link";

	private boolean inItem = false;
	private boolean inDescription = false;
	private boolean inEncoding = false;
	private boolean inTitle = false;
	private boolean inLink = false;

	/**
	 * Filled while an item is open and swapped for a fresh NewsRecord when the item closes.
	 */
	private NewsRecord currentKind = new NewsRecord();
	/**
	 * Raw list of NewsRecord objects in document order, returned directly by getItems.
	 */
	private ArrayList items = new ArrayList();
	
	public KindParser() {
		super();
	}

	public final ArrayList getItems() {
		return this.items;
	}
	
	
	public final void characters(char[] ch, int start, int length) {
		String value = new String(ch, start, length);
		// Whitespace-only chunks such as indentation are skipped; non-blank chunks keep their
		// spaces.
		if (!value.trim().equals("")) {
			if (inItem) {
				// Only the first raised flag in the order title, encoding, description, link takes
				// the chunk; chunks are joined, e.g. "UTF" then "-8" gives "UTF-8".
				if (inTitle) {
					if (currentKind.getTitle() != null)
						currentKind.setTitle(currentKind.getTitle() + value);
					else
						currentKind.setTitle(value);
				} else if (inEncoding) {
					if (currentKind.getEncoding() != null)
						currentKind.setEncoding(currentKind.getEncoding() + value);
					else
						currentKind.setEncoding(value);
				} else if (inDescription) {
					if (currentKind.getDescription() != null)
						currentKind.setDescription(currentKind.getDescription() + value);
					else
						currentKind.setDescription(value);
				} else if (inLink) {
					if (currentKind.getUrl() != null)
						currentKind.setUrl(currentKind.getUrl() + value);
					else
						currentKind.setUrl(value);
				}

			}
		}
	}

	public final void endDocument() {
	}

	public final void endElement(String uri, String localName, String qName) {
		// Closing an item clears inItem before storing, so stray text between items reaches no
		// record.
		if (localName.equals(itemTag)) {
			inItem = false;
			items.add(currentKind);
			currentKind = new NewsRecord();
		} else if (localName.equals(descriptionTag)) {
			inDescription = false;
		} else if (localName.equals(encodingTag)) {
			inEncoding = false;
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
		// Child flags are raised wherever the tag appears; characters still ignores the text
		// unless an item is open.
		if (localName.equals(itemTag))
			inItem = true;
		else if (localName.equals(encodingTag))
			inEncoding = true;
		else if (localName.equals(descriptionTag))
			inDescription = true;
		else if (localName.equals(titleTag))
			inTitle = true;
		else if (localName.equals(linkTag))
			inLink = true;
	}
}
