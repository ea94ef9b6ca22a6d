/*
 * Keeps a SQLite table click_list with one news_id text column in the named database file,
 * creating it when the helper is built and from the open-helper callbacks.
 */
package com.lanrivia.studio.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lanrivia.studio.util.Logger;

/**
 * @Description: 用于存放点击过的列表的类
 */
public final class ClickListDbHelper extends SQLiteOpenHelper {
	private String createSql = "CREATE TABLE IF NOT EXISTS click_list (news_id VARCHAR)";

	public ClickListDbHelper(Context context, String dbName) {
		super(context, dbName, null, 1);
		// Opening the writable database creates the file at version 1 on first use; repeating the
		// IF NOT EXISTS statement does nothing when onCreate already made the table.
		getWritableDatabase().execSQL(createSql);
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		db.execSQL(createSql);
		Logger.debug(this, "exc sql");		
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		onCreate(db);
	}
}
