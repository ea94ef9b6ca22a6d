/*
 * Contract for news items queued for email sharing: append one, read them all, or clear the list.
 */
package com.lanrivia.studio.data.api;

import android.content.Context;

import com.lanrivia.studio.model.CollectNewsItem;

import java.util.ArrayList;

public interface EmailShareDao {

	boolean add(Context context, CollectNewsItem item);

	ArrayList getAll(Context context);

	boolean clear(Context context);

}
