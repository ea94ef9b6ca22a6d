package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;

/**
 * Stand-in for the feedback server of com.dramenia.post.PostFeedbackThread, on this machine (the
 * JVM's -Djdk.net.hosts.file=stubs/hosts points its host name here). A POST to
 * /feedback/feedbacks of {"feedback": {... "sequence_num": ...}} is answered with
 * {"status": "success", "feedback_id": ...}, a new id each time; anything else with an error.
 */
public final class FeedbackServer {
	private final HttpServer server;
	private int lastId = 0;

	public FeedbackServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/feedback/feedbacks", this::handle);
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			String body = new String(NewsServer.readAll(exchange.getRequestBody()), "UTF-8").replace(" ", "");
			if (exchange.getRequestMethod().equals("POST") && body.startsWith("{\"feedback\":{")
					&& body.contains("\"sequence_num\":")) {
				int id;
				synchronized (this) {
					id = ++lastId;
				}
				NewsServer.send(exchange, 200, "application/json",
						("{\"status\":\"success\",\"feedback_id\":\"fb" + id + "\"}").getBytes("UTF-8"));
			} else {
				NewsServer.send(exchange, 400, "application/json",
						"{\"status\":\"error\",\"message\":\"no feedback\"}".getBytes("UTF-8"));
			}
		} finally {
			exchange.close();
		}
	}

	public static void main(String[] args) throws Exception {
		new FeedbackServer(args.length > 0 ? Integer.parseInt(args[0]) : 80);
		System.out.println("feedback server on port " + (args.length > 0 ? args[0] : "80"));
	}
}
