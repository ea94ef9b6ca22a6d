/*
 * Tests the rules the news screens rely on: the feed parsers' field mapping, the page URL scheme
 * of each source, portable-game paging, the source factory, image URL extraction and random icon
 * picking. No Android runner is used; parse feeds XML to a parser through NewsFetcher.parseFeed
 * with a prefilled cache.
 */
package com.lanrivia.studio.newssource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lanrivia.studio.model.Cn21NewsItem;
import com.lanrivia.studio.model.NewsItemInstance;
import com.lanrivia.studio.model.NewsRecord;
import com.lanrivia.studio.model.SinaNewsItem;
import com.lanrivia.studio.model.source.SourceInfo;
import com.lanrivia.studio.parser.ColumnParser;
import com.lanrivia.studio.parser.Cn21NewsParser;
import com.lanrivia.studio.parser.KindParser;
import com.lanrivia.studio.parser.NewsItemParser;
import com.lanrivia.studio.parser.SinaNewsParser;
import com.lanrivia.studio.quotes.ImageUrlParser;
import com.lanrivia.studio.util.IconPicker;

import org.junit.Test;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Hashtable;

/** The parsing and paging rules that the news screens rest on. */
public class FeedRulesTest {

	/** Parses xml through NewsFetcher.parseFeed, from its cache, so no server is asked. */
	private static <T extends DefaultHandler> T parse(T parser, String xml) {
		Hashtable cache = new Hashtable();
		// The cache key is the feed URL followed by the page number, here 1, so parseFeed finds
		// the XML for page 1 of that URL.
		cache.put("http://127.0.0.1:9/feed.xml1", xml);
		NewsFetcher.parseFeed(parser, "http://127.0.0.1:9/feed.xml", null, 1, cache);
		return parser;
	}

	@Test
	public void columnAndKindFeedsMapTheirFieldsAndKeepEveryEntry() {
		// A column without path or file is still kept, with a null file.
		ArrayList columns = parse(new ColumnParser(), "<columns><column><column-title>要闻</column-title>"
				+ "<column-path>p/</column-path><column-file>k.xml</column-file><colunm-website>Sina</colunm-website>"
				+ "</column><column><column-title>栏目二</column-title><colunm-website>Cn21</colunm-website>"
				+ "</column></columns>").getColumns();
		assertEquals(2, columns.size());
		SourceInfo first = (SourceInfo) columns.get(0);
		assertEquals("要闻", first.getTitle());
		assertEquals("p/", first.getPath());
		assertEquals("k.xml", first.getFile());
		assertEquals("Sina", first.getWebsite());
		assertEquals("Cn21", ((SourceInfo) columns.get(1)).getWebsite());
		assertNull(((SourceInfo) columns.get(1)).getFile());

		// The kind tags are matched with the exact spellings the parser expects.
		ArrayList kinds = parse(new KindParser(), "<kinds><item><kind-title>网游</kind-title>"
				+ "<kind-link>http://h/f.xml</kind-link><kind-encoding>GB2312</kind-encoding>"
				+ "<kind-desciption>说明</kind-desciption></item></kinds>").getItems();
		NewsRecord kind = (NewsRecord) kinds.get(0);
		assertEquals("网游", kind.getTitle());
		assertEquals("http://h/f.xml", kind.getUrl());
		assertEquals("GB2312", kind.getEncoding());
		assertEquals("说明", kind.getDescription());
	}

	@Test
	public void newsFeedsPutTheNewsDateWhereTheListsShowIt() {
		// news-pubdate fills the news date that the lists show.
		NewsItemInstance portable = (NewsItemInstance) parse(new NewsItemParser(), "<news><item>"
				+ "<news-title>掌机</news-title><news-link>http://h/a.html</news-link><news-author>作者</news-author>"
				+ "<news-pubdate>2026-12-05</news-pubdate></item></news>").getItems().get(0);
		assertEquals("2026-12-05", portable.getNewsDate());
		assertEquals("作者", portable.getAuthor());
		assertEquals("http://h/a.html", portable.getUrl());

		// Channel text after the title leaves the title as it is.
		String rss = "<rss><channel><title>频道</title><link>http://h/</link><item><title>新闻&amp;标题</title>"
				+ "<link>http://h/b.html</link><author>记者</author><pubDate>周一</pubDate>"
				+ "<description>摘要</description></item></channel></rss>";
		// The Sina and 21CN parsers read the same RSS: the channel title is kept apart from the
		// item title, the entity is decoded, pubDate goes to the news date and Sina's description
		// to its content.
		SinaNewsParser sina = parse(new SinaNewsParser(), rss);
		SinaNewsItem sinaItem = (SinaNewsItem) sina.getItems().get(0);
		assertEquals("频道", sina.getChannelTitle());
		assertEquals("新闻&标题", sinaItem.getTitle());
		assertEquals("周一", sinaItem.getNewsDate());
		assertEquals("记者", sinaItem.getAuthor());
		assertNull(sinaItem.getDate());
		assertEquals("摘要", sinaItem.getContent());
		Cn21NewsParser cn21 = parse(new Cn21NewsParser(), rss);
		Cn21NewsItem cn21Item = (Cn21NewsItem) cn21.getItems().get(0);
		assertEquals("频道", cn21.getChannelTitle());
		assertEquals("新闻&标题", cn21Item.getTitle());
		assertEquals("周一", cn21Item.getNewsDate());
		assertEquals("记者", cn21Item.getAuthor());
		assertEquals("http://h/b.html", cn21Item.getUrl());
	}

	@Test
	public void pagesOfANewsAreNumberedFilesBesideIt() {
		Cn21NewsItem cn21 = new Cn21NewsItem();
		cn21.setUrl("http://h/news/a.b/c.html");
		// Page -1 is the news URL itself. Page n inserts "_" and n + 1 before the last extension,
		// so 0 gives c_1 and 2 gives c_3, and the dot in the directory a.b is left alone. Sina
		// first takes the address after url=, and page 0 gives s_2.
		assertEquals("http://h/news/a.b/c.html", new Cn21Source().getPageUrl(cn21, -1));
		assertEquals("http://h/news/a.b/c_1.html", new Cn21Source().getPageUrl(cn21, 0));
		assertEquals("http://h/news/a.b/c_3.html", new Cn21Source().getPageUrl(cn21, 2));
		SinaNewsItem sina = new SinaNewsItem();
		sina.setUrl("http://h/go?url=http://h/s.html");
		assertEquals("http://h/s.html", new SinaSource().getPageUrl(sina, -1));
		assertEquals("http://h/s_2.html", new SinaSource().getPageUrl(sina, 0));

		// Portable paging runs over pages 1 to 3, with -1 meaning no page before 1 or after 3.
		assertEquals(-1, PortableGameSource.previousPage(1));
		assertEquals(1, PortableGameSource.previousPage(2));
		assertEquals(3, PortableGameSource.nextPage(2));
		assertEquals(-1, PortableGameSource.nextPage(3));
		assertEquals(0, new PortableGameSource().fetchNews(null, null, 1).size());
		assertTrue(NewsSourceFactory.create("sina") instanceof SinaSource);
		assertNull(NewsSourceFactory.create("Other"));
	}

	@Test(timeout = 10000)
	public void imageUrlsComeFromEveryImgTagWithASource() {
		// Matches quoted, unquoted and uppercase src values, where an unquoted value ends at a
		// space or >, and skips an img without src. The timeout guards the cut-off case, which
		// still yields only the first URL.
		ArrayList urls = ImageUrlParser.extractImageUrls("<p>x</p><img src=\"http://h/1.png\"/><img alt=\"no\">"
				+ "<img src=http://h/2.png alt=x><img src=http://h/3.png><IMG SRC=\"http://h/4.png\">");
		assertEquals(Arrays.asList("http://h/1.png", "http://h/2.png", "http://h/3.png", "http://h/4.png"), urls);
		assertEquals(0, ImageUrlParser.extractImageUrls("<p>no images</p>").size());
		// A page cut off inside its last img tag
		assertEquals(1, ImageUrlParser.extractImageUrls("<img src=\"http://h/1.png\"><p>x</p><img src=\"http://h/2").size());
	}

	@Test
	public void iconsArePickedWithoutRepeats() {
		// 40 picks are all distinct, and asking for 41 gives an empty list.
		assertEquals(40, new HashSet(IconPicker.pickRandom(40)).size());
		assertEquals(0, IconPicker.pickRandom(41).size());
	}
}
