/*
 * Tests saving a news for offline reading to external storage and the screens that list, search,
 * delete and show saved news. Before each test mountCard marks the card mounted and registers free
 * space through ShadowStatFs. Tests that need the server start it themselves, so stopServer stops
 * one only when it exists. Saved news are checked both through CollectNewsDaoImpl and on disk
 * under protableGame/offlineNews, in one folder per news named by its date string. seed writes
 * rows and folders in the layout that saving produces, so the list and detail tests run without a
 * server.
 */
package com.lanrivia.studio.UI;

import static com.lanrivia.studio.UI.Flow.*;
import static com.lanrivia.studio.UI.OnlineNewsTest.home;
import static com.lanrivia.studio.UI.OnlineNewsTest.news;
import static com.lanrivia.studio.UI.OnlineNewsTest.newsList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;

import com.lanrivia.studio.R;
import com.lanrivia.studio.data.dao.CollectNewsDaoImpl;
import com.lanrivia.studio.model.CollectNewsItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import stubs.NewsServer;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

@RunWith(RobolectricTestRunner.class)
public class OfflineNewsTest {
	private NewsServer server;

	@Before
	public void mountCard() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
	}

	@After
	public void stopServer() {
		if (server != null) {
			server.stop();
		}
	}

	/**
	 * Folder of one saved news, keyed by the item's date string; seed makes that string unique per
	 * item.
	 */
	private static File newsDir(String date) {
		return new File(Environment.getExternalStorageDirectory(), "protableGame/offlineNews/" + date);
	}

	/**
	 * Page 1 of the saved news with no search condition.
	 */
	private static ArrayList<CollectNewsItem> saved() {
		return new CollectNewsDaoImpl().queryPage(RuntimeEnvironment.getApplication(), 1, null);
	}

	/** Saves count news as the offline save leaves them: a DB row and a folder with content.html. */
	private static void seed(int count) throws Exception {
		for (int i = 1; i <= count; i++) {
			CollectNewsItem item = new CollectNewsItem();
			item.setTitle(String.format("收藏新闻%02d", i));
			item.setUrl("http://news.example/" + i + ".html");
			item.setNewsDate("2026-12-01");
			item.setDate(String.format("202612011200000%02d", i));
			File images = new File(newsDir(item.getDate()), "imageSource");
			images.mkdirs();
			Files.copy(new File("stubs/news/img/p1.png").toPath(), new File(images, "0.jpg").toPath());
			Files.write(new File(newsDir(item.getDate()), "content.html").toPath(), ("<p>正文" + i
					+ "</p><img src=\"file:///" + images + "/0.jpg\"/>").getBytes("UTF-8"));
			new CollectNewsDaoImpl().add(RuntimeEnvironment.getApplication(), item);
		}
	}

	@Test
	public void savingANewsKeepsItsPageAndImagesOnTheCard() throws Exception {
		server = newsServer();
		ShowNews news = news(newsList(R.id.sineGameBtn), 1);
		// A removed card and then stats too small for the space check each make collect fail with
		// their own toast, before anything is saved.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		news.findViewById(R.id.show_news_collect_button).performClick();
		assertEquals("无法识别你的SD卡，离线存储失败", toast());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 700, 700);
		news.findViewById(R.id.show_news_collect_button).performClick();
		assertEquals("您的SD卡空间已经小于3MB，请在清理空间后重新储存", toast());

		// With the card mounted and space restored, saving runs off the main thread, so the
		// success toast is awaited.
		mountCard();
		news.findViewById(R.id.show_news_collect_button).performClick();
		until(() -> "新浪新闻二 离线存储成功".equals(toast()));
		assertEquals(1, saved().size());
		File dir = newsDir(saved().get(0).getDate());
		// Both page images are downloaded, and the saved page points to the local copies (1.jpg is
		// the second) instead of the server's img URLs.
		assertEquals(2, new File(dir, "imageSource").list().length);
		String content = new String(Files.readAllBytes(new File(dir, "content.html").toPath()), "UTF-8");
		assertTrue(content.contains("file:///" + new File(dir, "imageSource") + "/1.jpg"));
		assertFalse(content.contains(server.address() + "img/"));

		// Collecting the same news again only toasts that it is already saved, and the row count
		// stays 1.
		news.findViewById(R.id.show_news_collect_button).performClick();
		until(() -> "您已经收藏该新闻".equals(toast()));
		assertEquals(1, saved().size());
	}

	@Test
	public void backWhileSavingOffersToCancelKeepSavingOrLeave() throws Exception {
		// Copies the sample feeds to a temporary root. Files.walk visits each directory before its
		// files, and copying a directory whose target does not exist yet creates it empty, so
		// every file finds its folder. The root itself maps to the existing temp directory and is
		// skipped.
		File root = Files.createTempDirectory("news").toFile();
		try (Stream<Path> files = Files.walk(new File("stubs/news").toPath())) {
			for (Path from : (Iterable<Path>) files::iterator) {
				Path to = root.toPath().resolve(new File("stubs/news").toPath().relativize(from).toString());
				if (!Files.isDirectory(to)) {
					Files.copy(from, to, StandardCopyOption.REPLACE_EXISTING);
				}
			}
		}
		// sina2's only image points at this socket. The thread accepts the connection, counts down
		// and then blocks on read, so the save stays inside the image download.
		ServerSocket stalled = new ServerSocket(0);
		Files.write(new File(root, "articles/sina2.html").toPath(), ("<html><body><img src=\"http://127.0.0.1:"
				+ stalled.getLocalPort() + "/slow.png\"/></body></html>").getBytes("UTF-8"));
		CountDownLatch downloading = new CountDownLatch(1);
		new Thread(() -> {
			try (Socket socket = stalled.accept()) {
				downloading.countDown();
				socket.getInputStream().read();
			} catch (Exception e) {
			}
		}).start();
		server = newsServer(root);
		ShowNews news = news(newsList(R.id.sineGameBtn), 1);
		news.findViewById(R.id.show_news_collect_button).performClick();
		// The save has reached the download once the latch opens.
		assertTrue(downloading.await(15, TimeUnit.SECONDS));
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

		// Back while saving is consumed and asks whether to cancel. Neutral keeps saving, negative
		// finishes the activity, and positive cancels with a failure toast and clears saving.
		assertTrue(news.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertEquals("正在存储新闻，是否取消", message());
		press(DialogInterface.BUTTON_NEUTRAL);
		assertTrue(news.saving);
		news.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		press(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(news.isFinishing());
		news.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		pressPositive();
		assertEquals("离线存储失败", toast());
		assertFalse(news.saving);
		// Closing the listening socket and pausing lets the cancelled save wind down before the
		// checks that it left no folder and no row.
		stalled.close();
		Thread.sleep(300);
		until(() -> true);
		assertFalse(newsDir(news.collectedItem.getDate()).exists());
		assertEquals(0, saved().size());
	}

	@Test
	public void collectedListPagesSearchesAndDeletes() throws Exception {
		// With nothing saved, the collected list only toasts.
		WebIndexPage home = home();
		home.findViewById(R.id.collectBtn).performClick();
		next(home, ShowCollectNewsList.class);
		until(() -> "您尚未存储离线新闻".equals(toast()));

		// 21 saved news fill a first page of 20, newest first. Page 2 then holds only news 01.
		seed(21);
		home.findViewById(R.id.collectBtn).performClick();
		ShowCollectNewsList list = next(home, ShowCollectNewsList.class);
		until(() -> list.getListAdapter() != null);
		assertEquals(20, list.getListAdapter().getCount());
		assertEquals("收藏新闻21", list.getListAdapter().getItem(0));
		// Menu 1 is the previous page and 2 the next page. The next page opens as a new activity
		// with showPage, and on the last page it only toasts.
		list.onOptionsItemSelected(new RoboMenuItem(1));
		assertEquals("当前已经是第一页新闻", toast());
		list.onOptionsItemSelected(new RoboMenuItem(2));
		Intent second = shadowOf(list).getNextStartedActivity();
		assertEquals(2, second.getIntExtra("showPage", 0));
		ShowCollectNewsList page2 = Robolectric.buildActivity(ShowCollectNewsList.class, second).setup().get();
		until(() -> page2.getListAdapter() != null);
		assertEquals("收藏新闻01", page2.getListAdapter().getItem(0));
		page2.onOptionsItemSelected(new RoboMenuItem(2));
		assertEquals("当前已经是最后一页新闻", toast());

		// Paging keeps the search: page 2 of the 21 news that match.
		ShowCollectNewsList search = Robolectric.buildActivity(ShowCollectNewsList.class,
				new Intent().putExtra("searchCondition", "收藏新闻")).setup().get();
		until(() -> search.getListAdapter() != null);
		search.onOptionsItemSelected(new RoboMenuItem(2));
		assertEquals("收藏新闻", shadowOf(search).getNextStartedActivity().getStringExtra("searchCondition"));

		ListView rows = page2.getListView();
		// A long click on row 0 of page 2 asks to delete news 01. Positive reloads page 2, leaves
		// 20 rows and removes that news's folder.
		rows.getOnItemLongClickListener().onItemLongClick(rows, null, 0, 0);
		assertEquals("是否要删除收藏新闻01", message());
		pressPositive();
		assertEquals(2, shadowOf(page2).getNextStartedActivity().getIntExtra("showPage", 0));
		assertEquals(20, saved().size());
		assertFalse(newsDir("20261201120000001").exists());

		// Menu 3 opens the search dialog. The term matches only titles ending in 20 and 21, so 2
		// rows; 02 does not match because its digit follows a 0. A term matching nothing toasts,
		// and menu 4 starts another activity.
		list.onOptionsItemSelected(new RoboMenuItem(3));
		((EditText) shadowOf(dialog()).getView().findViewById(R.id.searchCondition)).setText("新闻2");
		pressPositive();
		ShowCollectNewsList found = next(list, ShowCollectNewsList.class);
		until(() -> found.getListAdapter() != null);
		assertEquals(2, found.getListAdapter().getCount());
		found.onOptionsItemSelected(new RoboMenuItem(3));
		((EditText) shadowOf(dialog()).getView().findViewById(R.id.searchCondition)).setText("没有这条");
		pressPositive();
		next(found, ShowCollectNewsList.class);
		until(() -> "抱歉没有搜到您要的新闻".equals(toast()));
		found.onOptionsItemSelected(new RoboMenuItem(4));
		assertNotNull(shadowOf(found).getNextStartedActivity());
	}

	@Test
	public void collectedNewsShowsItsSavedPageAndMovesBetweenNews() throws Exception {
		WebIndexPage home = home();
		// Row 0 is the newest seeded news, 2. With the card removed, opening it only toasts.
		seed(2);
		home.findViewById(R.id.collectBtn).performClick();
		ShowCollectNewsList list = next(home, ShowCollectNewsList.class);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		clickRow(list, 0);
		assertEquals("无法找到SD卡，离线新闻无法正常查看", toast());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		clickRow(list, 0);
		ShowCollectNews news = next(list, ShowCollectNews.class);
		// The saved HTML is read and then loaded into the WebView asynchronously, so both are
		// awaited.
		until(() -> news.htmlSource.contains("正文2"));
		android.webkit.WebView detail = news.findViewById(R.id.detail);
		until(() -> shadowOf(detail).getLastLoadDataWithBaseURL().data.contains("正文2"));
		news.findViewById(R.id.download).performClick();
		news.findViewById(R.id.upload).performClick();

		// The back button on the first news toasts. The delete button moves to the next news, 1,
		// and on the last news it toasts instead.
		news.findViewById(R.id.back).performClick();
		assertEquals("当前已经第一条新闻", toast());
		news.findViewById(R.id.delete).performClick();
		until(() -> news.htmlSource.contains("正文1"));
		news.findViewById(R.id.delete).performClick();
		assertEquals("当前已经最后一条新闻", toast());

		// The refresh button opens picture mode with showWebModel false, and the built activity
		// loads a drawable from the saved images.
		news.findViewById(R.id.refresh).performClick();
		Intent pictures = shadowOf(news).getNextStartedActivity();
		assertFalse(pictures.getBooleanExtra("showWebModel", true));
		ShowNewsPicModel model = Robolectric.buildActivity(ShowNewsPicModel.class, pictures).setup().get();
		until(() -> model.drawable != null);

		// The copy button asks first, and positive opens the original URL of the news now shown.
		// Menu 0 opens settings and menu 1 finishes.
		news.findViewById(R.id.copy).performClick();
		pressPositive();
		assertEquals("http://news.example/1.html", shadowOf(news).getNextStartedActivity().getDataString());
		news.onOptionsItemSelected(new RoboMenuItem(0));
		assertEquals(ShowSoftSet.class.getName(), shadowOf(news).getNextStartedActivity().getComponent().getClassName());
		news.onOptionsItemSelected(new RoboMenuItem(1));
		assertTrue(news.isFinishing());
	}
}
