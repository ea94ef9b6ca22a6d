/*
 * Records email-shared news as title, link and date text rows in an email_share table of the named
 * SQLite database, created on construction and again from the helper callbacks.
 */
package com.lanrivia.studio.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lanrivia.studio.util.Logger;

/**
 * @Description: 用于存放邮件分享记录的帮助类
 */
public final class EmailShareDbHelper extends  SQLiteOpenHelper{
	private String createSql = "CREATE TABLE IF NOT EXISTS email_share (news_title VARCHAR,news_link VARCHAR,news_date VARCHAR)";
	
	public EmailShareDbHelper(Context context, String dbName) {
		super(context, dbName, null, 1);
		getWritableDatabase().execSQL(createSql);
	}
	
	@Override
	public final void onCreate(SQLiteDatabase db) {
		// A failing create is only logged here, so the callback returns normally instead of
		// passing the error on.
		try {
			db.execSQL(createSql);
		} catch (Exception e) {
			Logger.logException(e);
		} 
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Upgrade reruns the IF NOT EXISTS create, so existing rows stay.
		onCreate(db);
	}

}
