/*
 * Sends a form-encoded HTTP POST and keeps the outcome in instance fields that each send
 * overwrites. send builds a new client and request, turns the map into name/value pairs, calls
 * execute, then shuts the connection manager down and returns whether the status was below 300.
 * execute encodes the form as GBK and decodes the reply body as GBK through readStream, storing
 * the text for getResponse.
 */
package com.lanrivia.studio.util;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

/**
 * HTTP请求类
 */
public final class HttpRequest {
	private boolean succeeded;
	private ArrayList params;
	private DefaultHttpClient client;
	private HttpPost post;
	private InputStream stream;
	private String response;

	public HttpRequest() {
	}

	/**
	 * 把网络流转换为GBK编码的字符串
	 * 
	 */
	private static String readStream(InputStream inputStream) {
		BufferedInputStream bufferedInputStream = null;
		ByteArrayOutputStream byteArrayOutputStream = null;
		try {
			bufferedInputStream = new BufferedInputStream(inputStream);
			// Reads in 4096-byte chunks. Only the count bytes actually read are copied, and -1
			// marks the end of the stream.
			byte[] buffer = new byte[4096];
			byteArrayOutputStream = new ByteArrayOutputStream(1024);
			for (;;) {
				int count = bufferedInputStream.read(buffer);
				if (count == -1)
					break;
				byteArrayOutputStream.write(buffer, 0, count);
			}
			// Bytes are joined before decoding, so a multi-byte GBK character split across two
			// reads is still decoded whole.
			return new String(byteArrayOutputStream.toByteArray(), "GBK");
			
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				bufferedInputStream.close();
				byteArrayOutputStream.close();
			} catch (Exception closeError) {
				closeError.printStackTrace();
			}
		}
		// Reached only when reading or decoding fails, after the streams are closed.
		return "";
	}

	/**
	 * 将 InputStreamReader 读取成 String
	 * 
	 */
	public static String readText(InputStreamReader inputStreamReader) {
		BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
		StringBuffer stringBuffer = new StringBuffer();
		try {
			for (;;) {
				String text = bufferedReader.readLine();
				if (text == null) {
					break;
				}
				// readLine strips line endings, so each line is rejoined with \n; a last line that
				// had no ending gains a trailing newline.
				stringBuffer.append(text + "\n");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return stringBuffer.toString();
	}

	/**
	 * 执行HTTP请求，并输出结果字符串
	 * 
	 * @return String 执行结果
	 * 
	 */
	private String execute() {
		// A request that throws leaves no body and counts as failed.
		response = null;
		succeeded = false;
		try {
			UrlEncodedFormEntity formEntity = new UrlEncodedFormEntity(params, "GBK");
			post.setEntity(formEntity);
			HttpResponse httpResponse = client.execute(post);
			stream = httpResponse.getEntity().getContent();
			response = readStream(stream);
			// The body is read before the status is checked, so a 404 reply still leaves its text
			// in response while succeeded stays false.
			if (httpResponse.getStatusLine().getStatusCode() >= 300) {
				succeeded = false;
			} else {
				succeeded = true;
			}
		} catch (UnsupportedEncodingException e) {
		} catch (IllegalStateException e) {
		} catch (IOException e) {
		}
		return response;
	}

	public final String getResponse() {
		return response;
	}

	/**
	 * HTTP POST请求
	 * 
	 */
	public final boolean send(String url, Map parameters) {
		client = new DefaultHttpClient();
		post = new HttpPost(url);
		params = new ArrayList();
		if (parameters != null) {
			// Each value is cast to String, so a map value of any other type throws
			// ClassCastException out of send.
			for (String key : (Set<String>)parameters.keySet()) {
				params.add(new BasicNameValuePair(key, (String) parameters.get(key)));
			}
		}
		Logger.debug(this, "connect " + url);
		execute();
		// Shutdown happens after execute returns, by which point readStream has already drained
		// the body.
		client.getConnectionManager().shutdown();
		return succeeded;
	}

}
