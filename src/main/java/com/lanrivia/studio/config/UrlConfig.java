package com.lanrivia.studio.config;

/**
 * Addresses of the news server. All derive from the system property news.server, which points at
 * this machine unless set.
 */
public class UrlConfig {
	/** Logging of util.Logger, on with -Dnews.log=true. */
	public static boolean enabled = Boolean.getBoolean("news.log");

	private final String server = System.getProperty("news.server", "http://127.0.0.1:8765/");
	/** The *.jsp pages that render a news. */
	public String baseUrl = server;
	/** ServerOKSign.xml and the column and kind files. */
	public String xmlBaseUrl = server + "xml/";
	public String sinaColumnUrl = xmlBaseUrl + "column.xml";
	public String cn21GameKindUrl = xmlBaseUrl + "cn21Kind.xml";
	public String portableKindUrl = xmlBaseUrl + "portableKind.xml";
	public String sinaGamesOpmlUrl = xmlBaseUrl + "sinaGameKind.xml";
}
