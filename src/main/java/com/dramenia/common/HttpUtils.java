/*
 * Sends one JSON POST and returns the reply's body as text. The caller's object is wrapped under a
 * single key, so post(obj, url, "feedback") sends {"feedback": obj}. The status code is not
 * returned separately, so a caller must judge success from the body alone.
 */
package com.dramenia.common;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpUtils {

	/**
	 * Posts {key: json} as the JSON body to url and returns the reply's body.
	 */
	public static String post(JSONObject json, String url, String key) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(10000);
		conn.setDoOutput(true);
		conn.setRequestMethod("POST");
		conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
		try {
			OutputStream out = conn.getOutputStream();
			out.write(new JSONObject().put(key, json).toString().getBytes("UTF-8"));
			out.close();
			// From status 400 up, the error stream is read, so the server's error body comes back
			// as the string instead of getInputStream throwing.
			InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; in != null && (n = in.read(buffer)) > 0;) {
				body.write(buffer, 0, n);
			}
			return body.toString("UTF-8");
		} finally {
			conn.disconnect();
		}
	}
}
