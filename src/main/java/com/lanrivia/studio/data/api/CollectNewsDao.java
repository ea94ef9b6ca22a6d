/*
 * Contract for storing saved news items per Context: paged lookup by keyword, adding, removing,
 * and checking whether an item is already saved.
 */
package com.lanrivia.studio.data.api;

import android.content.Context;

import com.lanrivia.studio.model.CollectNewsItem;

import java.util.ArrayList;

public interface CollectNewsDao {

	ArrayList queryPage(Context context, int page, String keyword);

	boolean remove(Context context, CollectNewsItem item);

	boolean add(Context context, CollectNewsItem item);

	boolean exists(Context context, CollectNewsItem item);

}
