/*
 * Caches fetched content in the kindAndColumnCache table of protableGame.db, keyed by cache_id,
 * with an expiry moment in update_time. Each method builds a fresh helper, opens a writable
 * database, runs one statement and closes it in finally; the two fields only hold the latest
 * helper and database. save stamps rows to expire 864000000 ms (10 × 24 × 3600 × 1000) ahead,
 * deleteExpired drops rows past their stamp, and hasEntry and getContent look rows up by cache_id.
 * Failures are logged and come back as false or an empty string.
 */
package com.lanrivia.studio.data.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanrivia.studio.cache.KindColumnCacheDbHelper;
import com.lanrivia.studio.util.Logger;

/**
 * 
 * 类说明：数据缓存
 * 
 */
public final class CacheDao {

	private KindColumnCacheDbHelper dbHelper = null;
	private SQLiteDatabase database = null;

	/**
	 * 
	 * 方法说明：缓存的入口方法
	 * 
	 * @param context
	 * @param cacheId
	 * @param cacheLink
	 * @param cacheContent
	 * @return true 说明保存成功，false 说明保存失败
	 */
	public final boolean save(Context context, String cacheId,
			String cacheLink, String cacheContent) {
		try {
			dbHelper = new KindColumnCacheDbHelper(context,"protableGame.db");
			database = dbHelper.getWritableDatabase();
			ContentValues cacheData = new ContentValues();
			cacheData.put("cache_id", cacheId);
			cacheData.put("cache_link", cacheLink);
			cacheData.put("cache_content", cacheContent);
			// 缓存的默认存储期限为10天
			cacheData.put("update_time",
					System.currentTimeMillis() + 864000000L);
			// cache_id is the null column hack; the row id returned by insert is not inspected, so
			// true means only that no exception was thrown.
			database.insert("kindAndColumnCache", "cache_id",
					cacheData);
			return true;
		} catch (Exception e) {
			Logger.debug(this, "operate wrong");
			return false;
		} finally {
			if (database != null) {
				database.close();
			}
		}

	}

	/**
	 * 
	 * 方法说明：删除过期的缓存
	 * 
	 * @param context
	 * @return true 删除成功，false 删除失败
	 */
	public final boolean deleteExpired(Context context) {
		try {
			dbHelper = new KindColumnCacheDbHelper(context,"protableGame.db");
			database = dbHelper.getWritableDatabase();
			// Rows whose update_time is earlier than now are past their ten-day stamp; the cut-off
			// is concatenated as a number, so no selection arguments are needed.
			database.delete("kindAndColumnCache", "update_time" + "<"
					+ System.currentTimeMillis(), null);
			return true;
		} catch (Exception e) {
			Logger.error(this, e.getMessage());
			return false;
		} finally {
			if (database != null) {
				database.close();
			}
		}

	}

	/**
	 * 
	 * 方法说明：查找指定url的缓存是否存在
	 * 
	 * @param link
	 * @param context
	 * @return true 找到了此缓存， false没有找到此缓存
	 */
	public final boolean hasEntry(String link, Context context) {
		Cursor cursor = null;
		try {
			dbHelper = new KindColumnCacheDbHelper(context,"protableGame.db");
			database = dbHelper.getWritableDatabase();
			// The link is matched against cache_id, not cache_link, so callers must pass the same
			// string they used as the id in save.
			cursor = database.query("kindAndColumnCache", null,
					"cache_id=?", new String[] { String.valueOf(link) },
					null, null, null);
			int total =cursor.getCount();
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
	 * 方法说明：获取指定缓存id的内容
	 * 
	 * @param cacheId
	 * @param context
	 * @return
	 */
	public final String getContent(Context context,String cacheId) {
		String cacheContent = "";
		Cursor cursor = null;
		try {
			dbHelper = new KindColumnCacheDbHelper(context,"protableGame.db");
			database = dbHelper.getWritableDatabase();
			String parameterWhere = " WHERE cache_id=? ";
			// SQL语句
			String parameterSql = "SELECT * FROM kindAndColumnCache" + parameterWhere;
			cursor = database.rawQuery(parameterSql, new String[] { String.valueOf(cacheId) });
			// If several rows share the id, the loop keeps the last row's content; with no match
			// the empty string set above is returned.
			while (cursor.moveToNext()) {
				cacheContent = cursor.getString(cursor
						.getColumnIndex("cache_content"));
			}
			return cacheContent;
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
		// Reached only after an exception, returning the empty string or whatever was read before
		// the failure.
		return cacheContent;
	}
}
