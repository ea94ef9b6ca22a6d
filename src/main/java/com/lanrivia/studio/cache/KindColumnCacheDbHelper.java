/*
 * Holds cache rows of id, link, update time, content and version, all as text, in a
 * kindAndColumnCache table of the named SQLite database, created on construction and from the
 * helper callbacks.
 */
package com.lanrivia.studio.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lanrivia.studio.util.Logger;

/**
 * @Description: 栏目缓存
 */
public final class KindColumnCacheDbHelper extends SQLiteOpenHelper {

	private String createSql = "CREATE TABLE IF NOT EXISTS kindAndColumnCache (cache_id VARCHAR,cache_link VARCHAR,update_time VARCHAR,cache_content VARCHAR,cache_version VARCHAR)";

	public KindColumnCacheDbHelper(Context context, String dbName) {
		super(context, dbName, null, 1);
		getWritableDatabase().execSQL(createSql);
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		try {
			db.execSQL(createSql);
		} catch (Exception e) {
			Logger.logException(e);
		}

	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion,int newVersion) {
		// Unlike the other helpers, upgrade drops the table first, so all cached rows are
		// discarded and onCreate rebuilds it empty.
		db.execSQL("DROP TABLE IF EXISTS kindAndColumnCache");
			onCreate(db);
		}
}
