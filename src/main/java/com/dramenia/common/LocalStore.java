/*
 * Writes strings into three private SharedPreferences files: one for general values, one for
 * feedbacks and one for failed feedbacks, the last two keyed by each feedback's sequence_num.
 */
package com.dramenia.common;

import android.content.Context;

import org.json.JSONObject;

/** Keeps values and feedbacks on the device, in SharedPreferences; feedbacks by sequence number. */
public final class LocalStore {

	public static void saveString(Context context, String key, String value) {
		save(context, "dramenia", key, value);
	}

	public static void saveFeedback(Context context, JSONObject feedback) {
		save(context, "dramenia_feedback", JsonUtils.getString(feedback, "sequence_num"), feedback.toString());
	}

	public static void saveFailedFeedback(Context context, JSONObject feedback) {
		save(context, "dramenia_failed_feedback", JsonUtils.getString(feedback, "sequence_num"), feedback.toString());
	}

	private static void save(Context context, String store, String key, String value) {
		// commit writes synchronously before returning; a later save under the same key replaces
		// the earlier value.
		context.getSharedPreferences(store, Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}
}
