package com.dramenia.common;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads and marks a feedback JSON; its "state" field tells how far its post got. */
public final class JsonUtils {

	public static void markPosting(JSONObject feedback) {
		putString(feedback, "state", "posting");
	}

	public static void markPosted(JSONObject feedback) {
		putString(feedback, "state", "posted");
	}

	public static void markFailed(JSONObject feedback) {
		putString(feedback, "state", "failed");
	}

	public static String getString(JSONObject json, String key) {
		return json == null || json.isNull(key) ? null : json.optString(key);
	}

	public static void putString(JSONObject json, String key, String value) {
		try {
			json.put(key, value);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/** A reply counts as success when its status says so and it names the feedback's id. */
	public static boolean isSuccess(JSONObject reply) {
		return reply != null && "success".equals(reply.optString("status"))
				&& getString(reply, "feedback_id") != null;
	}
}
