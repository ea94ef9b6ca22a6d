/*
 * Runs PostFeedbackThread end to end under Robolectric, against a local FeedbackServer or
 * NewsServer, and checks the broadcast it sends and what it stores. The post helper runs the
 * thread to completion, then takes the last broadcast, which must be postFeedbackFinished. A
 * feedback the server takes is stored under its sequence number as posted, with the server's id. A
 * feedback that gets no success reply is stored in the failed store instead.
 */
package com.dramenia.post;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.FeedbackServer;
import stubs.NewsServer;

import java.io.File;
import java.util.List;

/** The feedback server's host name points at this machine through -Djdk.net.hosts.file=stubs/hosts. */
@RunWith(RobolectricTestRunner.class)
public class PostFeedbackThreadTest {

	private static Intent post(JSONObject feedback) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Thread thread = new PostFeedbackThread(feedback, app);
		thread.start();
		// join makes the broadcast and the stored values final before they are read; without it
		// the last intent could still belong to an earlier post.
		thread.join();
		List<Intent> sent = shadowOf(app).getBroadcastIntents();
		Intent intent = sent.get(sent.size() - 1);
		assertEquals("postFeedbackFinished", intent.getAction());
		return intent;
	}

	private static String stored(String store, String key) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(store, Context.MODE_PRIVATE).getString(key, null);
	}

	@Test
	public void aPostedFeedbackIsMarkedPostedWithItsId() throws Exception {
		FeedbackServer server = new FeedbackServer(80);
		try {
			Intent intent = post(new JSONObject().put("type", "new_feedback").put("sequence_num", "7")
					.put("content", "很好用"));
			assertEquals("succeed", intent.getStringExtra("PostFeedbackBroadcast"));
			assertEquals("fb1", intent.getStringExtra("feedback_id"));
			JSONObject saved = new JSONObject(stored("dramenia_feedback", "7"));
			assertEquals("posted", saved.getString("state"));
			assertEquals("fb1", saved.getString("feedback_id"));
			// The posted sequence number is also kept in the general store under "temp".
			assertEquals("7", stored("dramenia", "temp"));
		} finally {
			server.stop();
		}
	}

	@Test
	public void aFeedbackThatIsNotTakenIsMarkedFailed() throws Exception {
		// No server is running here, so the post cannot connect, yet the feedback must still be
		// marked failed and the broadcast must carry its sequence number.
		Intent intent = post(new JSONObject().put("type", "new_feedback").put("sequence_num", "8"));
		assertEquals("fail", intent.getStringExtra("PostFeedbackBroadcast"));
		assertEquals("8", intent.getStringExtra("sequence_num"));
		assertEquals("failed", new JSONObject(stored("dramenia_failed_feedback", "8")).getString("state"));

		// Port 80 now answers, but from the news server, not a feedback server; the post must
		// still end as failed.
		NewsServer server = new NewsServer(80, new File("stubs/news"));
		try {
			intent = post(new JSONObject().put("type", "new_feedback").put("sequence_num", "9"));
			assertEquals("fail", intent.getStringExtra("PostFeedbackBroadcast"));
			assertEquals("failed", new JSONObject(stored("dramenia_failed_feedback", "9")).getString("state"));
		} finally {
			server.stop();
		}
	}
}
