package com.lanrivia.studio.UI;

import org.junit.After;
import org.junit.Before;

import stubs.NewsServer;

/** Tests that run against the stand-in news server on the sample feeds. */
abstract class NewsServerTest {
	NewsServer server;

	@Before
	public void startServer() throws Exception {
		server = Flow.newsServer();
	}

	@After
	public void stopServer() {
		server.stop();
	}
}
