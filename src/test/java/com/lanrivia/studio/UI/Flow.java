package com.lanrivia.studio.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.NewsServer;

import java.io.File;
import java.util.function.BooleanSupplier;

/** Test helpers: the stand-in news server, waiting for the app's threads, following its intents. */
final class Flow {

	/** Starts the stand-in news server on the sample feeds and points the app at it. */
	static NewsServer newsServer(File root) throws Exception {
		NewsServer server = new NewsServer(0, root);
		System.setProperty("news.server", server.address());
		return server;
	}

	static NewsServer newsServer() throws Exception {
		return newsServer(new File("stubs/news"));
	}

	/** Runs the main looper until the app's background threads have brought cond about. */
	static void until(BooleanSupplier cond) {
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (cond.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** The activity that from started last, which must be of type cls, created and resumed. */
	static <T extends Activity> T next(Activity from, Class<T> cls) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** Clicks row position of a list activity once its list is bound. */
	static void clickRow(android.app.ListActivity list, int position) {
		until(() -> list.getListAdapter() != null && list.getListAdapter().getCount() > position);
		ListView view = list.getListView();
		view.performItemClick(null, position, view.getItemIdAtPosition(position));
	}

	static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static String message() {
		return shadowOf(dialog()).getMessage().toString();
	}

	static void press(int which) {
		dialog().getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void pressPositive() {
		press(DialogInterface.BUTTON_POSITIVE);
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}
}
