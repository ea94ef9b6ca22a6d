/*
 * Holds news items queued for sharing by email in the email_share table of protableGame.db,
 * storing only link, title and news date. Items go in through add, come back from getAll with no
 * ORDER BY, and clear deletes every row at once. Each method opens a writable database through a
 * new helper and closes it in finally, so no connection stays open between calls.
 */
package com.lanrivia.studio.data.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanrivia.studio.data.api.EmailShareDao;
import com.lanrivia.studio.cache.EmailShareDbHelper;
import com.lanrivia.studio.model.CollectNewsItem;
import com.lanrivia.studio.util.Logger;

import java.util.ArrayList;

/**
 * 
 * 邮件共享缓存数据访问对象实现类
 * 
 */
public final class EmailShareDaoImpl implements EmailShareDao {

	private SQLiteDatabase database = null;
	private EmailShareDbHelper dbHelper = null;

	/**
	 * 清空缓存
	 */
	@Override
	public final boolean clear(Context context) {
		try {
			dbHelper = new EmailShareDbHelper(context, "protableGame.db");
			database = dbHelper.getWritableDatabase();
			// Removes all rows but keeps the table; clearing an already empty table still returns
			// true.
			database.execSQL("DELETE  FROM email_share");
		} catch (Exception e) {
			Logger.logException(e);
			return false;
		} finally {
			if (database != null) {
				database.close();
			}
		}
		return true;

	}

	/**
	 * 查询所有邮件共享缓存信息
	 */
	@Override
	public final ArrayList getAll(Context context) {
		ArrayList bookmarkList = new ArrayList();
		Cursor cursor = null;
		try {
			dbHelper = new EmailShareDbHelper(context, "protableGame.db");
			database = dbHelper.getWritableDatabase();
			cursor = database.rawQuery("SELECT * FROM email_share", null);
			CollectNewsItem item;
			while (cursor.moveToNext()) {
				// Items come back without a date value, since add never writes one; only url,
				// title and news date are filled.
				item = new CollectNewsItem();
				String url = cursor.getString(cursor
						.getColumnIndex("news_link"));
				// The news date is stored in the news_date column. add writes it the same way, so the
				// two mappings must change together.
				String newsDate = cursor.getString(cursor
						.getColumnIndex("news_date"));
				String title = cursor.getString(cursor
						.getColumnIndex("news_title"));
				item.setUrl(url);
				item.setNewsDate(newsDate);
				item.setTitle(title);
				bookmarkList.add(item);
			}

		} catch (Exception e) {
			Logger.logException(e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (database != null) {
				database.close();
			}
		}
		return bookmarkList;
	}

	/**
	 * 新增邮件共享缓存
	 * 
	 * @param context
	 * @param item
	 * @return
	 */
	@Override
	public final boolean add(Context context, CollectNewsItem item) {
		try {
			dbHelper = new EmailShareDbHelper(context, "protableGame.db");
			database = dbHelper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("news_link", item.getUrl());
			values.put("news_title", item.getTitle());
			values.put("news_date", item.getNewsDate());
			// An empty null column hack is passed; the returned row id is not checked, so true
			// means only that no exception was thrown.
			database.insert("email_share", "", values);
			return true;
		} catch (Exception e) {
			Logger.logException(e);
		} finally {
			if (database != null) {
				database.close();
			}
		}
		return false;
	}

}
