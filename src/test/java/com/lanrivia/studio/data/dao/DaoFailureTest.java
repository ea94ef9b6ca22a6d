package com.lanrivia.studio.data.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.lanrivia.studio.model.CollectNewsItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The DAOs when their database cannot be opened: each reports the failure, none throws. */
@RunWith(RobolectricTestRunner.class)
public class DaoFailureTest {

	@Test
	public void aDatabaseThatCannotOpenGivesFalseOrNothing() {
		Context context = RuntimeEnvironment.getApplication();
		// A folder where the database file belongs keeps it from opening.
		context.getDatabasePath("protableGame.db").mkdirs();
		CollectNewsItem item = new CollectNewsItem();
		item.setUrl("http://news.example/1.html");

		assertFalse(new CacheDao().save(context, "k", "k", "内容"));
		assertFalse(new CacheDao().hasEntry("k", context));
		assertFalse(new ClickListDao().exists(context, "http://news.example/1.html"));
		assertEquals(0, new CollectNewsDaoImpl().queryPage(context, 1, null).size());
		assertFalse(new CollectNewsDaoImpl().exists(context, item));
	}
}
