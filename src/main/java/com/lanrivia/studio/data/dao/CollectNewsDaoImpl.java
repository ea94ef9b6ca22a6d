/*
 * Keeps saved news items in the collect_news table of protableGame.db. An item's date value is its
 * key: add writes it to collect_id and remove deletes by it, while exists matches on collect_link,
 * so one link saved under two dates gives two rows. queryPage reads twenty rows per page, ordered
 * by key descending, optionally filtered by a title substring. Every method opens a writable
 * database through a new helper and closes it in finally; errors are logged and returned as an
 * empty list or false.
 */
package com.lanrivia.studio.data.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanrivia.studio.data.api.CollectNewsDao;
import com.lanrivia.studio.cache.CollectNewsDbHelper;
import com.lanrivia.studio.model.CollectNewsItem;
import com.lanrivia.studio.util.Logger;

import java.util.ArrayList;

/**
 * 收藏的新闻缓存数据访问对象实现类
 * 
 *
 */
public final class CollectNewsDaoImpl implements CollectNewsDao {

	private SQLiteDatabase database = null;
	private CollectNewsDbHelper dbHelper = null;
	
	/**
	 * 依据页码和检索条件查询结果
	 * 
	 */
	@Override
	public final ArrayList queryPage(Context context,int page,String query) {
		ArrayList bookmarkList = new ArrayList();
		Cursor cursor = null;
		// 分页查询
		try {
			dbHelper = new CollectNewsDbHelper(context,"protableGame.db");
			database = dbHelper.getWritableDatabase();
			// A null query means no filter; an empty string still adds the LIKE clause, and its
			// pattern %% matches every non-null title.
			String queryText = query != null? " WHERE collect_title"
					+ " LIKE ? ": "";
			String[] queryArgs = query != null ? new String[] { "%" + query + "%" } : null;
			int pageSize = 20;
			// Pages count from 1: page 1 gives offset 0, and page 3 gives offset 40, rows 41 to
			// 60.
			int offset = (page - 1) * pageSize;
			// Page size and offset are concatenated as numbers; only the title pattern goes
			// through a bound argument.
			queryText = "SELECT * FROM collect_news" + queryText + " ORDER BY collect_id "+" desc limit "+pageSize+" offset " + offset;
			cursor = database.rawQuery(queryText, queryArgs);
			CollectNewsItem item;
			while (cursor.moveToNext()) {
				item = new CollectNewsItem();
				// collect_id is read back into date and news_date into newsDate, mirroring add.
				String date = cursor.getString(cursor
						.getColumnIndex("collect_id"));
				String url = cursor.getString(cursor
						.getColumnIndex("collect_link"));
				String newsDate = cursor.getString(cursor
						.getColumnIndex("news_date"));
				String title = cursor.getString(cursor
						.getColumnIndex("collect_title"));
				item.setDate(date);
				item.setUrl(url);
				item.setNewsDate(newsDate);
				item.setTitle(title);
				bookmarkList.add(item);
			}

		} catch (Exception e) {
			Logger.debug(this, e.getMessage());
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
	 * 删除已收藏的新闻
	 */
	@Override
	public final boolean remove(Context context,CollectNewsItem item) {
		try {
			dbHelper = new CollectNewsDbHelper(context,"protableGame.db");
			database = dbHelper.getWritableDatabase();
			database.delete("collect_news",
					"collect_id=?", new String[] { String.valueOf(item.getDate()) });
			return true;
		} catch (Exception e) {
			Logger.error(this, e.getMessage());
		} finally {
			if (database != null) {
				database.close();
			}
		}
		return false;
	}
	
	/**
	 * 收藏新闻
	 */
	@Override
	public final boolean add(Context context,CollectNewsItem item) {
		try {
			dbHelper = new CollectNewsDbHelper(context,"protableGame.db");
			database = dbHelper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("collect_id", item.getDate());
			values.put("collect_link", item.getUrl());
			values.put("collect_title", item.getTitle());
			values.put("news_date", item.getNewsDate());
			database.insert("collect_news",
					"collect_id", values);
			
			// The row id from insert is not inspected, so true means only that no exception was
			// thrown.
			return true;
		} catch (Exception e) {
			Logger.debug(this, "operate wrong");
			Logger.logException(e);
		} finally {
			if (database != null) {
				database.close();
			}
		}
		
		return false;

	}

	/**
	 * 判断是否收藏过此新闻
	 */
	@Override
	public final boolean exists(Context context ,CollectNewsItem item) {
		Cursor cursor = null;
		try {
			dbHelper = new CollectNewsDbHelper(context,"protableGame.db");
			database = dbHelper.getWritableDatabase();
			String url = item.getUrl();
			cursor = database.query("collect_news", null,
					"collect_link=?", new String[] { String.valueOf(url) },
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
}
