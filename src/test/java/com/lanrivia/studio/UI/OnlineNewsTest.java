/*
 * Walks the online screens from the home activity WebIndexPage through the column, kind and news
 * lists to the rendered news, served by the server from NewsServerTest. Its static helpers home,
 * newsList, news and shown are shared with the other UI tests, so changing them changes how those
 * tests reach a news. Further tests cover two-page news, list paging with dates, read marks, the
 * database cache of kind feeds, the no-network dialog and the dialog shown when the server check
 * fails.
 */
package com.lanrivia.studio.UI;

import static com.lanrivia.studio.UI.Flow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import com.lanrivia.studio.R;
import com.lanrivia.studio.data.dao.CacheDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class OnlineNewsTest extends NewsServerTest {
	static WebIndexPage home() {
		return Robolectric.buildActivity(WebIndexPage.class).setup().get();
	}

	/** The news list that a home button leads to, through the kind list. */
	static ShowNewsList newsList(int button) {
		// Clicks a home button, takes the kind list it starts, opens kind row 0 and returns the
		// news list that row starts.
		WebIndexPage home = home();
		home.findViewById(button).performClick();
		ShowKindList kinds = next(home, ShowKindList.class);
		clickRow(kinds, 0);
		return next(kinds, ShowNewsList.class);
	}

	static ShowNews news(ShowNewsList list, int position) {
		clickRow(list, position);
		ShowNews news = next(list, ShowNews.class);
		// The next-news line is the last part of the page, so its presence shows the news finished
		// loading.
		until(() -> shown(news).contains("下一条新闻"));
		return news;
	}

	/** The page that the news view shows. */
	static String shown(ShowNews news) {
		// Returns "" before the WebView exists or has loaded data, so until conditions can call
		// contains without a null check.
		return news.webView == null || shadowOf(news.webView).getLastLoadDataWithBaseURL() == null ? ""
				: shadowOf(news.webView).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void sinaColumnsLeadToKindsNewsAndTheRenderedNews() {
		WebIndexPage home = home();
		home.findViewById(R.id.sinaColumnBtn).performClick();
		ShowColumnList columns = next(home, ShowColumnList.class);
		// The column feed's entry without a website is dropped, leaving one row.
		clickRow(columns, 0);
		// The sample column feed also holds a column that names no website; it is left out.
		assertEquals(1, columns.getListAdapter().getCount());
		assertEquals("新浪游戏要闻", columns.getListAdapter().getItem(0));
		ShowKindList kinds = next(columns, ShowKindList.class);
		clickRow(kinds, 0);
		assertEquals("新浪网游新闻", kinds.getListAdapter().getItem(0));
		ShowNewsList list = next(kinds, ShowNewsList.class);
		ShowNews news = news(list, 0);
		assertTrue(shown(news).contains("新浪新闻一的第一页"));
	}

	private static void pagesOfATwoPageNews(int button, String firstPage, String secondPage) {
		ShowNews news = news(newsList(button), 0);
		assertTrue(shown(news).contains(firstPage));
		// Page forward is enabled only once a second page is known. After moving, it turns off,
		// and page back returns to the first page with offset 0.
		until(() -> news.pageForwardEnabled);
		news.findViewById(R.id.show_news_page_forward_button).performClick();
		until(() -> shown(news).contains(secondPage));
		until(() -> !news.pageForwardEnabled);
		news.findViewById(R.id.show_news_page_back_button).performClick();
		until(() -> shown(news).contains(firstPage));
		assertEquals(0, news.pageOffset);
	}

	@Test
	public void sinaGameKindsLeadToATwoPageNews() {
		pagesOfATwoPageNews(R.id.sineGameBtn, "新浪新闻一的第一页", "新浪新闻一的第二页");
	}

	@Test
	public void cn21KindsLeadToATwoPageNews() {
		pagesOfATwoPageNews(R.id.cn21Btn, "21CN新闻一的第一页", "21CN新闻一的第二页");
	}

	@Test
	public void portableGameListShowsDatesAndPagesOneToThree() {
		ShowNewsList list = newsList(R.id.portableGameBtn);
		until(() -> list.getListAdapter() != null);
		View row = list.getListAdapter().getView(0, null, list.getListView());
		// Portable rows show the title with a leading space and the news date in their own date
		// view.
		assertEquals(" 掌机新闻一", ((TextView) row.findViewById(R.id.newsTitle)).getText().toString());
		assertTrue(((TextView) row.findViewById(R.id.column_date)).getText().toString().contains("2026-12-05"));
		Toolbar bar = list.getWindow().getDecorView().findViewById(
				Resources.getSystem().getIdentifier("action_bar", "id", "android"));
		// Waits until the action bar menu holds item 1, so the paging items below act on a built
		// menu. Item 0 is the previous page and item 1 the next.
		until(() -> bar.getMenu().findItem(1) != null);

		list.onOptionsItemSelected(new RoboMenuItem(0));
		assertEquals("当前已经是第一页新闻", toast());
		list.onOptionsItemSelected(new RoboMenuItem(1));
		// The next page is asked for off the main thread, so the menu returns before it opens.
		assertNull(shadowOf(list).peekNextStartedActivity());
		until(() -> shadowOf(list).peekNextStartedActivity() != null);
		Intent second = shadowOf(list).getNextStartedActivity();
		assertEquals(2, second.getIntExtra("page", 0));
		// Page 2 is built from the started intent; its next item only toasts, and its previous
		// item asks for page 1.
		ShowNewsList page2 = Robolectric.buildActivity(ShowNewsList.class, second).setup().get();
		until(() -> page2.getListAdapter() != null);
		assertEquals("掌机新闻三", page2.titles.get(0));
		page2.onOptionsItemSelected(new RoboMenuItem(1));
		until(() -> "当前已经是最后一页新闻".equals(toast()));
		page2.onOptionsItemSelected(new RoboMenuItem(0));
		assertEquals(1, shadowOf(page2).getNextStartedActivity().getIntExtra("page", 0));
	}

	@Test
	public void clickedNewsShowsTheReadMark() {
		ShowNewsList list = newsList(R.id.sineGameBtn);
		news(list, 0);
		// After row 0's news is opened, row 0 shows the read icon and row 1 the unread one.
		ImageView read = list.getListAdapter().getView(0, null, list.getListView()).findViewById(R.id.columnIcon);
		ImageView unread = list.getListAdapter().getView(1, null, list.getListView()).findViewById(R.id.columnIcon);
		assertEquals(R.drawable.legend2, shadowOf(read.getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.legend, shadowOf(unread.getDrawable()).getCreatedFromResId());
		// The feed's undated entry is no row, and the second row opens and marks the second row's news.
		assertTrue(shown(news(list, 1)).startsWith("<p>新浪新闻二<p/>"));
		read = list.getListAdapter().getView(1, null, list.getListView()).findViewById(R.id.columnIcon);
		assertEquals(R.drawable.legend2, shadowOf(read.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void kindFeedsComeFromTheDbCacheAndExpiredRowsGoAtStart() {
		// The first visit stores the 21CN kind feed in the database, so with the server stopped a
		// second visit still lists it.
		newsList(R.id.cn21Btn);
		server.stop();
		ShowNewsList again = newsList(R.id.cn21Btn);
		until(() -> again.getListAdapter() != null);
		assertEquals("21CN新闻一", again.titles.get(0));

		Context context = RuntimeEnvironment.getApplication();
		String kindUrl = new com.lanrivia.studio.config.UrlConfig().cn21GameKindUrl;
		SQLiteDatabase db = context.openOrCreateDatabase("protableGame.db", 0, null);
		// Setting every update_time to 1 expires all cached rows, and starting home removes them,
		// so the kind URL has no entry.
		db.execSQL("UPDATE kindAndColumnCache SET update_time = 1");
		db.close();
		home();
		until(() -> !new CacheDao().hasEntry(kindUrl, context));
	}

	@Test
	public void withoutNetworkTheListsOfferTheNetworkSettings() {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the kind list's error dialog offers the wireless settings
		// through positive, and the column list's negative button finishes it before any adapter
		// is set.
		shadowOf(manager).setActiveNetworkInfo(null);
		ShowKindList kinds = Robolectric.buildActivity(ShowKindList.class).setup().get();
		assertEquals("网络连接错误", shadowOf(dialog()).getTitle());
		pressPositive();
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(kinds).getNextStartedActivity().getAction());
		ShowColumnList columns = Robolectric.buildActivity(ShowColumnList.class).setup().get();
		press(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(columns.isFinishing());
		assertNull(columns.getListAdapter());
	}

	@Test
	public void aServerCheckThatIsNot200ShowsTheMaintenanceDialog() throws Exception {
		server.stop();
		// Serving an empty directory makes the server check fail. Both the column list and the
		// kind list then show the same titled dialog, whose negative button finishes that list and
		// leaves home open.
		File empty = Files.createTempDirectory("news").toFile();
		server = newsServer(empty);
		WebIndexPage home = home();
		home.findViewById(R.id.sinaColumnBtn).performClick();
		ShowColumnList columns = next(home, ShowColumnList.class);
		until(() -> dialog() != null && "无法访问".equals(shadowOf(dialog()).getTitle()));
		press(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(columns.isFinishing());
		home.findViewById(R.id.portableGameBtn).performClick();
		ShowKindList kinds = next(home, ShowKindList.class);
		until(() -> "无法访问".equals(shadowOf(dialog()).getTitle()));
		press(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(kinds.isFinishing());
		assertFalse(home.isFinishing());
	}
}
