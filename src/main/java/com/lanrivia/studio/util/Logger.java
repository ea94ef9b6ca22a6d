/*
 * Writes tagged lines to the Android log and prints stack traces, both only while
 * UrlConfig.enabled is true, and also offers a timestamp string and recursive file deletion. debug
 * and error pass through log with levels 0 and 1, and the class name or given string prefixes each
 * message.
 */
package com.lanrivia.studio.util;

import android.util.Log;

import com.lanrivia.studio.config.UrlConfig;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class Logger {
	private static String TAG = "PortableGame";

	/**
	 * 返回当前时间戳
	 * 
	 * @return
	 */
	public static String currentTimestamp() {
		// Gives year down to milliseconds as 17 digits with no separators; a new formatter is made
		// on each call.
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmssSSS");
		return df.format(new Date());
	}

	public static void debug(Object obj, String str) {
		log(obj, str, 0);
	}

	private static void log(Object obj, String message, int logLevel) {
		if (!UrlConfig.enabled) return;
		
		String className = "";
		if (obj != null) {
			if (obj instanceof String) {
				className = obj.toString();
			} else {
				// Class.toString gives "class com.lanrivia.studio.util.HttpRequest". Cutting after
				// the last dot leaves "HttpRequest". A String argument is used as given.
				className = obj.getClass().toString();
				className = className.substring(className.lastIndexOf(".") + 1);
			}
		}
		switch (logLevel) {
		case 0: // Log.DEBUG
			// Debug lines put a space after ::, unlike the other levels.
			Log.d(TAG, className + ":: " + message);
			break;
		case 1: // Log.ERROR
			Log.e(TAG, className + "::" + message);
			break;
		case 2: // Log.WARN
			Log.w(TAG, className + "::" + message);
			break;
		case 3: // Log.VERBOSE
			Log.v(TAG, className + "::" + message);
			break;
		default:
		}
	}

	public static void deleteFile(String filePath) {
		try {
			// Clearing first empties a directory so the final delete can remove it; for a plain
			// file clearDirectory does nothing.
			clearDirectory(filePath);//如果要删除的文件是目录,则要先清空目录内文件
			new File(filePath).delete();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static void logException(Throwable cause) {
		if (UrlConfig.enabled) {
			cause.printStackTrace();
		}
	}

	public static void error(Object obj, String str) {
		log(obj, str, 1);
	}

	private static boolean clearDirectory(String path) {
		File dir = new File(path);
		if (dir.exists() && dir.isDirectory()) {
			String[] items = dir.list();
			boolean flag = false;
			for (int i = 0; i < items.length; i++) {
				String item = items[i];
				File temp = null;
				// Avoids a doubled separator when the path already ends with one.
				if (path.endsWith(File.separator)) {
					temp = new File(path + item);
				} else {
					temp = new File(path + File.separator + item);
				}
				if (temp.isFile()) {
					temp.delete();
				}
				if (temp.isDirectory()) {
					// Subdirectories are emptied and removed depth first; deleteFile clears each
					// one again before deleting it.
					clearDirectory(path + "/" + item);
					deleteFile(path + "/" + item);
					flag = true;
				}
			}
			// true means at least one subdirectory was found; plain files alone leave it false.
			return flag;
		}
		return false;
	}

}
