/*
 * Stores saved news as rows of id, title, link and date text in a collect_news table of the named
 * SQLite database, creating the table on construction and from the open-helper callbacks.
 */
package com.lanrivia.studio.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lanrivia.studio.util.Logger;

/**
 * @Description: 用于存放收藏新闻的类
 */
public final class CollectNewsDbHelper extends SQLiteOpenHelper {
	private String createSql = "CREATE TABLE IF NOT EXISTS collect_news (collect_id VARCHAR,collect_title VARCHAR,collect_link VARCHAR,news_date VARCHAR)";

	public CollectNewsDbHelper(Context context, String dbName) {
		super(context, dbName, null, 1);
		// Runs the create statement even when the database file already existed, so the table is
		// present after construction either way.
		getWritableDatabase().execSQL(createSql);
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		db.execSQL(createSql);
		Logger.debug(this, "exc sql");		
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Upgrade reruns the IF NOT EXISTS create, so existing rows are kept unchanged.
		onCreate(db);
	}

}
