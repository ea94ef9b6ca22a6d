/*
 * Checks the form post against real local HTTP servers. HttpRequest.send runs against a NewsServer
 * serving the stubs/news folder, where an existing file gives true and a missing one false. It
 * then runs against a port with nothing listening, where it gives false and leaves no response. A
 * second test points StatsReporter's static url at an in-process HttpServer and waits for two
 * posts, checking that each report arrives as its own body.
 */
package com.lanrivia.studio.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.NewsServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The form post behind the render pages and the click statistics. */
@RunWith(RobolectricTestRunner.class)
public class HttpRequestTest {

	@Test
	public void sendTellsWhetherThePostSucceeded() throws Exception {
		NewsServer server = new NewsServer(0, new File("stubs/news"));
		try {
			HttpRequest request = new HttpRequest();
			assertTrue(request.send(server.address() + "xml/ServerOKSign.xml", null));
			assertFalse(request.send(server.address() + "xml/missing.xml", null));
		} finally {
			server.stop();
		}
		int closed;
		// Opening and closing a socket on port 0 yields a port the system just handed out, so
		// nothing should be listening there when the request is sent.
		try (ServerSocket socket = new ServerSocket(0)) {
			closed = socket.getLocalPort();
		}
		HttpRequest request = new HttpRequest();
		assertFalse(request.send("http://127.0.0.1:" + closed + "/stat", null));
		assertNull(request.getResponse());
	}

	@Test
	public void twoReportsFromOneReporterPostTheirOwnData() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		Set<String> posted = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
		// The handler runs on the server's thread, so the test waits on this latch, counted down
		// once per post, before reading the set.
		CountDownLatch both = new CountDownLatch(2);
		server.createContext("/stat", exchange -> {
			// A concurrent set fits bodies that may arrive in either order; they are decoded as
			// GBK.
			posted.add(new String(exchange.getRequestBody().readAllBytes(), "GBK"));
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
			both.countDown();
		});
		server.start();
		try {
			StatsReporter.url = "http://127.0.0.1:" + server.getAddress().getPort() + "/stat";
			StatsReporter reporter = new StatsReporter();
			HashMap<String, String> first = new HashMap<String, String>();
			first.put(StatsReporter.idKey, "a");
			HashMap<String, String> second = new HashMap<String, String>();
			second.put(StatsReporter.idKey, "b");
			reporter.report(first);
			reporter.report(second);
			assertTrue(both.await(15, TimeUnit.SECONDS));
			assertEquals(new HashSet<String>(Arrays.asList("id=a", "id=b")), posted);
		} finally {
			// The url is static, so it is reset to keep later tests from posting to this stopped
			// server.
			StatsReporter.url = "";
			server.stop(0);
		}
	}
}
