package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the news server behind config.UrlConfig, on this machine. It serves a folder of
 * feed, article and image files: in .xml and .html files the text ${server} becomes this server's
 * address, .xml files go out in GB2312 (the charset NewsFetcher reads), .html files in UTF-8. The
 * render pages (*.jsp) fetch the posted "link" and answer that page's HTML in GBK.
 * Run: java -cp target/classes stubs.NewsServer [port] [folder]
 */
public final class NewsServer {
	private final HttpServer server;
	private final File root;
	private final String address;

	public NewsServer(int port, File root) throws IOException {
		this.root = root;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		address = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		server.createContext("/", this::handle);
		// A render page fetches from this server itself, so requests need threads of their own.
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
	}

	/** The address to give the app as -Dnews.server. */
	public String address() {
		return address;
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath();
			if (path.endsWith(".jsp")) {
				Map<String, String> form = parseForm(new String(readAll(exchange.getRequestBody()), "GBK"));
				String page = fetch(form.get("link"));
				if (page == null) {
					send(exchange, 404, "text/html; charset=GBK", "<html><body></body></html>".getBytes("GBK"));
				} else {
					send(exchange, 200, "text/html; charset=GBK", page.getBytes("GBK"));
				}
				return;
			}
			File file = new File(root, path).getCanonicalFile();
			if (!file.getPath().startsWith(root.getCanonicalPath()) || !file.isFile()) {
				send(exchange, 404, "text/plain", "not found".getBytes("UTF-8"));
				return;
			}
			byte[] body = Files.readAllBytes(file.toPath());
			if (path.endsWith(".xml")) {
				send(exchange, 200, "text/xml; charset=GB2312", fill(body).getBytes("GB2312"));
			} else if (path.endsWith(".html")) {
				send(exchange, 200, "text/html; charset=UTF-8", fill(body).getBytes("UTF-8"));
			} else {
				send(exchange, 200, "image/png", body);
			}
		} finally {
			exchange.close();
		}
	}

	private String fill(byte[] text) throws IOException {
		return new String(text, "UTF-8").replace("${server}", address);
	}

	/** The page at link, decoded by its charset; null when it can't be had. */
	private static String fetch(String link) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(link).openConnection();
			if (conn.getResponseCode() != 200) {
				return null;
			}
			String type = conn.getContentType();
			String charset = type != null && type.contains("charset=") ? type.substring(type.indexOf("charset=") + 8) : "UTF-8";
			return new String(readAll(conn.getInputStream()), Charset.forName(charset));
		} catch (Exception e) {
			return null;
		}
	}

	private static Map<String, String> parseForm(String body) throws IOException {
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), "GBK"), URLDecoder.decode(pair.substring(eq + 1), "GBK"));
			}
		}
		return form;
	}

	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		if (exchange.getRequestMethod().equals("HEAD")) {
			exchange.sendResponseHeaders(code, -1);
			return;
		}
		exchange.sendResponseHeaders(code, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
		NewsServer server = new NewsServer(port, new File(args.length > 1 ? args[1] : "stubs/news"));
		System.out.println("news server at " + server.address());
	}
}
