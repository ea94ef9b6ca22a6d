/*
 * Records which news items have been opened, as news_id rows in the click_list table of
 * protableGame.db. Each call opens a writable database through a new helper and closes it in
 * finally; exists reports a failed lookup as false, and add logs errors and swallows them.
 */
package com.lanrivia.studio.data.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanrivia.studio.cache.ClickListDbHelper;
import com.lanrivia.studio.util.Logger;

/**
 * 
 * 类说明：点击列表缓存数据库访问类 
 * 
 */
public final class ClickListDao {

	private ClickListDbHelper dbHelper = null;
	private SQLiteDatabase database = null;
	
	/**
	 * 
	 * 方法说明：查询newsId（新闻ID）是否在点击列表中
	 * @param newsId
	 * @param context
	 * @return true 说明存在，false说明不存在
	 */
	public final boolean exists(Context context, String newsId) {
		Cursor cursor = null;
		try {
			dbHelper = new ClickListDbHelper(context,"protableGame.db");
			database = dbHelper.getWritableDatabase();
			String url = newsId;
			// Any positive count counts as present, so duplicate ids from repeated add calls do
			// not change the answer.
			cursor = database.query("click_list", null,
					"news_id=?", new String[] { String.valueOf(url) },
					null, null, null);
			int total = cursor.getCount();
			return total > 0;
		} catch (Exception e) {
			Logger.error(this, "operate wrong");
			return false;
		} finally {
			if (database != null) {
				database.close();
			}
			if (cursor != null) {
				cursor.close();
			}
		}
	}
	
	/**
	 * 
	 * 方法说明：保存新闻id
	 * @param newsId
	 * @param context
	 */
	public final void add(Context context,String newsId) {
		try {
			dbHelper = new ClickListDbHelper(context,"protableGame.db");
			database = dbHelper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("news_id", newsId);
			// news_id doubles as the null column hack; nothing here stops the same id from being
			// inserted twice.
			database.insert("click_list",
					"news_id", values);
		} catch (Exception e) {
			Logger.debug(this, "operate wrong");
		} finally {
			if (database != null) {
				database.close();
			}
		}
	}
}
