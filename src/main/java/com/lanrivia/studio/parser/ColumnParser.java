/*
 * SAX handler that builds a list of SourceInfo objects from a column configuration file, one per
 * column element, filling title, file, path and website from its child elements. startElement
 * raises a flag per recognised tag, characters appends non-blank text into the field whose flag is
 * set, and endElement lowers the flag; closing a column stores the current object and starts a new
 * one. State lives in fields across callbacks, so an instance handles one document and getColumns
 * is complete only after parsing ends.
 */
package com.lanrivia.studio.parser;

import com.lanrivia.studio.model.source.SourceInfo;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * @Description: 解析栏目配置的xml,存放要抓取信息
 */
public final class ColumnParser extends DefaultHandler {
	
	private final String columnTag = "column";
	private final String websiteTag = "colunm-website";
	private final String fileTag = "column-file";
	private final String pathTag = "column-path";
	private final String titleTag = "column-title";
	
	private boolean inColumn = false;
	private boolean inWebsite = false;
	private boolean inFile = false;
	private boolean inPath = false;
	private boolean inTitle = false;

	/**
	 * Receives text only while inColumn is true; a new SourceInfo replaces it each time a column
	 * closes.
	 */
	private SourceInfo currentColumn = new SourceInfo();
	/**
	 * Raw list returned directly by getColumns, holding columns in document order.
	 */
	private ArrayList columns = new ArrayList();
	
	public ColumnParser() {
	}

	public final ArrayList getColumns() {
		return columns;
	}

	public final void characters(char[] ch, int start, int length) {
		String value = new String(ch, start, length);
		// Whitespace-only chunks between tags are dropped; other chunks are kept with their
		// spaces.
		if (!value.trim().equals("")) {
			if (inColumn) {
				// Flags are checked in the order title, file, path, website, so only the first
				// raised one gets the text; each field appends chunks, e.g. "news" then "/list"
				// gives "news/list".
				if (inTitle) {
					if (currentColumn.getTitle() != null)
						currentColumn.setTitle(currentColumn.getTitle() + value);
					else
						currentColumn.setTitle(value);
				} else if (inFile) {
					if (currentColumn.getFile() != null)
						currentColumn.setFile(currentColumn.getFile()+ value);
					else
						currentColumn.setFile(value);
				} else if (inPath) {
					if (currentColumn.getPath() != null)
						currentColumn.setPath(currentColumn.getPath() + value);
					else
						currentColumn.setPath(value);
				} else if (inWebsite) {
					if (currentColumn.getWebsite() != null)
						currentColumn.setWebsite(currentColumn.getWebsite() + value);
					else
						currentColumn.setWebsite(value);
				}
			}
		}
	}

	public final void endDocument() {
	}

	public final void endElement(String uri, String localName, String qName) {
		// inColumn is cleared when the column closes, so text after it and before the next column
		// is ignored.
		if (localName.equals(columnTag)) {
			inColumn = false;
			columns.add(currentColumn);
			currentColumn = new SourceInfo();
		} else if(localName.equals(fileTag)){
			inFile = false;
		} else if(localName.equals(pathTag)){
			inPath = false;
		}else if(localName.equals(titleTag)){
			inTitle = false;
		}else if(localName.equals(websiteTag)){
			inWebsite = false;
		}
	}

	public final void startDocument() {
	}

	public final void startElement(String uri, String localName, String qName,
			Attributes attributes) {
		// Child tags raise their flag wherever they appear, but characters drops their text unless
		// a column is open.
		if (localName.equals(columnTag)) {
			inColumn = true;
		} else if (localName.equals(fileTag)) {
			inFile = true;
		} else if (localName.equals(pathTag)) {
			inPath = true;
		} else if (localName.equals(titleTag)) {
			inTitle = true;
		}else if (localName.equals(websiteTag)) {
			inWebsite = true;
		}
	}
}
