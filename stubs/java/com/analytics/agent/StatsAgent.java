package com.analytics.agent;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics SDK that the app reports to: it sends nothing, it only logs what the
 * app reports, so that the app's calls run.
 */
public final class StatsAgent {

	private static void log(Context context, String what) {
		Log.d("StatsAgent", context == null ? what : context.getClass().getSimpleName() + ": " + what);
	}

	public static void init(Context context) {
		log(context, "init");
	}

	public static void configure() {
		log(null, "configure");
	}

	public static void register(Context context) {
		log(context, "register");
	}

	public static void onPause(Context context) {
		log(context, "pause");
	}

	public static void onResume(Context context) {
		log(context, "resume");
	}

	public static void onEvent(Context context, String name) {
		log(context, "event " + name);
	}
}
