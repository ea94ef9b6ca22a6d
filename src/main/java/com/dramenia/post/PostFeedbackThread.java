/*
 * Posts one feedback JSON object to a remote feedback endpoint on a background thread, then
 * records the outcome locally and broadcasts it. The constructor marks the object as posting
 * before the thread is started. run() sends the object only when its "type" is "new_feedback" and
 * parses the reply. On success it marks the object posted, stores the returned id and saves it;
 * otherwise it marks the object failed and saves it as failed feedback. Either way it sends a
 * "postFeedbackFinished" broadcast that carries the result.
 */
package com.dramenia.post;

import android.content.Context;
import android.content.Intent;

import com.dramenia.common.HttpUtils;
import com.dramenia.common.JsonUtils;
import com.dramenia.common.LocalStore;

import org.json.JSONObject;

public final class PostFeedbackThread extends Thread {
	private Context context;
	private JSONObject feedbackJson;
	private static String threadName = "PostFeedbackThread";

	public PostFeedbackThread(JSONObject feedback, Context context) {
		JsonUtils.markPosting(feedback);
		this.feedbackJson = feedback;
		this.context = context;
	}

	@Override
	public final void run() {
		JSONObject responseJson = null;
		Intent intent = new Intent().setAction("postFeedbackFinished");
		try {
			// decide what to do based on the type of feedback
			if ("new_feedback".equals(feedbackJson
					.optString("type"))) {
				String response = HttpUtils.post(
						feedbackJson, "http://feedback.whalecloud.com/feedback/feedbacks",
						"feedback");
				intent.putExtra("type",
						"feedback");
				responseJson = new JSONObject(response);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			
		}
		String sequenceNumber = JsonUtils.getString(feedbackJson, "sequence_num");
		// The sequence number is stored under "temp" before the outcome is checked, so this
		// happens on success and on failure alike.
		LocalStore.saveString(context, "temp", sequenceNumber);
		// responseJson is still null here when the type did not match, or when the post or the
		// JSON parse threw.
		if (JsonUtils.isSuccess(responseJson)) {
			String feedbackId = JsonUtils.getString(responseJson, "feedback_id");
			
			JsonUtils.markPosted(feedbackJson);
			JsonUtils.putString(feedbackJson, "feedback_id", feedbackId);
			LocalStore.saveFeedback(context, feedbackJson);
			intent.putExtra("PostFeedbackBroadcast",
					"succeed");
			intent.putExtra("feedback_id", feedbackId);
		} else {
			JsonUtils.markFailed(feedbackJson);
			LocalStore.saveFailedFeedback(context, feedbackJson);
			// The failure broadcast identifies the item by its sequence number, since no
			// feedback_id came back.
			intent.putExtra("sequence_num", sequenceNumber);
			intent.putExtra("PostFeedbackBroadcast",
					"fail");
		}
		context.sendBroadcast(intent);
	}

}
