/*
 * Exercises the single-news activity ShowNews against the news server that NewsServerTest starts
 * before each test and stops after it. The tests cover the rendered page, the toolbar buttons, the
 * browser, text-size and mail dialogs, the back key over WebView history, the options menu,
 * sharing marked news by mail and the picture mode. Each test reaches a news through
 * OnlineNewsTest.newsList and news, which click through the home, kind and news lists and wait for
 * the page to be built. Dialogs and toasts are read and answered through the Flow helpers, and
 * Robolectric shadows report started intents and WebView loads.
 */
package com.lanrivia.studio.UI;

import static com.lanrivia.studio.UI.Flow.*;
import static com.lanrivia.studio.UI.OnlineNewsTest.news;
import static com.lanrivia.studio.UI.OnlineNewsTest.newsList;
import static com.lanrivia.studio.UI.OnlineNewsTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.webkit.WebView;

import com.lanrivia.studio.R;
import com.lanrivia.studio.data.dao.EmailShareDaoImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class NewsViewTest extends NewsServerTest {
	/**
	 * Takes the next intent the activity started and returns its target class name; each call
	 * consumes one intent, so two starts need two calls.
	 */
	private static String started(android.app.Activity activity) {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void newsShowsTitleTipAndNextTitleAndItsButtonsWork() {
		// Row 0 of the Sina game list; news returns only after the page holds the next-news line,
		// so the assertions below see the finished page.
		ShowNews news = news(newsList(R.id.sineGameBtn), 0);
		String page = shown(news);
		// The page starts with this news's title paragraph, carries the tip text and ends with the
		// title of the following row's news.
		assertTrue(page.startsWith("<p>新浪新闻一<p/>"));
		assertTrue(page.contains("温馨提示"));
		assertTrue(page.endsWith("下一条新闻:新浪新闻二"));

		View refresh = news.findViewById(R.id.show_news_reload_button);
		View textSize = news.findViewById(R.id.show_news_text_size_button);
		// The main menu button switches between two toolbars: after one click reload is gone and
		// text size shows, and after a second click it is the other way round. The page down and
		// page up clicks in between must leave the shown toolbar unchanged.
		news.findViewById(R.id.show_news_main_menu_button).performClick();
		assertEquals(View.GONE, refresh.getVisibility());
		assertEquals(View.VISIBLE, textSize.getVisibility());
		news.findViewById(R.id.show_news_page_down_button).performClick();
		news.findViewById(R.id.show_news_page_up_button).performClick();
		news.findViewById(R.id.show_news_main_menu_button).performClick();
		assertEquals(View.VISIBLE, refresh.getVisibility());
		assertEquals(View.GONE, textSize.getVisibility());

		// The browser button asks first, and the positive answer opens the news URL with
		// ACTION_VIEW.
		news.findViewById(R.id.show_news_browser_button).performClick();
		pressPositive();
		Intent view = shadowOf(news).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(((com.lanrivia.studio.model.NewsEntry) news.newsList.get(0)).getUrl(), view.getDataString());

		textSize.performClick();
		// Item 10 of the text-size list is stored as the string "25" under fontSize and applied as
		// the WebView's minimum font size.
		shadowOf(dialog()).clickOnItem(10);
		assertEquals("25", news.getSharedPreferences("掌上游戏通", Context.MODE_PRIVATE).getString("fontSize", ""));
		assertEquals(25, news.webView.getSettings().getMinimumFontSize());

		news.findViewById(R.id.show_news_option_button).performClick();
		assertEquals(ShowSoftSet.class.getName(), started(news));

		// Back from a link followed in the news shows the news again, on its own base; back from
		// the news, which the WebView keeps as one more entry, leaves.
		WebView web = news.webView;
		String url = news.newsList.get(0).getUrl();
		// Builds a history of the news URL, then a link followed from inside the news through the
		// WebViewClient, then that link's page. The first back reloads the stored news HTML with
		// the news URL as base instead of calling goBack. That is why the goBack count is still 1
		// after the second back, which finds the news entry and leaves through goBack.
		shadowOf(web).pushEntryToHistory(url);
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server.address() + "articles/sina2.html");
		shadowOf(web).pushEntryToHistory(web.getUrl());
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		news.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals(url, shadowOf(web).getLastLoadDataWithBaseURL().baseUrl);
		assertEquals(page, shadowOf(web).getLastLoadDataWithBaseURL().data);
		shadowOf(web).pushEntryToHistory(url);
		news.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals(1, shadowOf(web).getGoBackInvocations());
	}

	@Test
	public void aNewsWithAnEmptyBodyOffersTheBrowserAndMail() {
		// Row 1 of the 21CN list has an empty body, so a prompt offers the browser. Its positive
		// button opens the news with ACTION_VIEW, and its neutral button opens the mail dialog
		// with no news marked.
		ShowNewsList list = newsList(R.id.cn21Btn);
		clickRow(list, 1);
		ShowNews news = next(list, ShowNews.class);
		until(() -> dialog() != null && message().startsWith("本软件可能不支持"));
		pressPositive();
		assertEquals(Intent.ACTION_VIEW, shadowOf(news).getNextStartedActivity().getAction());
		press(DialogInterface.BUTTON_NEUTRAL);
		assertTrue(message().startsWith("您现在标记要发送到邮箱的新闻0条"));
	}

	@Test
	public void reloadAsksTheServerAgainAndAFailedLoadOffersToClose() {
		ShowNews news = news(newsList(R.id.sineGameBtn), 1);
		// Clearing the recorded dialogs lets dialog() see only the error that follows. With the
		// server stopped, reload fails and the error dialog's negative button closes the news.
		ShadowAlertDialog.reset();
		server.stop();
		news.findViewById(R.id.show_news_reload_button).performClick();
		until(() -> dialog() != null && "网络连接中出现错误，请重试".equals(message()));
		press(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(news.isFinishing());
	}

	@Test
	public void menuOffersMailButNotForPortableGameAndTheFeaturePromptComesTwice() {
		ShowNewsList list = newsList(R.id.sineGameBtn);
		ShowNews news = news(list, 0);
		// For a Sina news the menu has 4 items: 2 opens settings, 3 opens the feature page, 0
		// opens the mail dialog and 1 finishes the activity.
		RoboMenu menu = new RoboMenu();
		news.onCreateOptionsMenu(menu);
		assertEquals(4, menu.size());
		news.onOptionsItemSelected(new RoboMenuItem(2));
		assertEquals(ShowSoftSet.class.getName(), started(news));
		news.onOptionsItemSelected(new RoboMenuItem(3));
		assertEquals(ShowFunctionPage.class.getName(), started(news));
		news.onOptionsItemSelected(new RoboMenuItem(0));
		assertTrue(message().startsWith("您现在标记要发送到邮箱的新闻"));
		news.onOptionsItemSelected(new RoboMenuItem(1));
		assertTrue(news.isFinishing());

		ShadowAlertDialog.reset();
		// Opening a second news from the same list shows the feature-intro prompt, whose positive
		// button opens the feature page. The third opening shows no such prompt.
		ShowNews second = news(list, 1);
		assertTrue(message().contains("是否要查看功能介绍"));
		pressPositive();
		assertEquals(ShowFunctionPage.class.getName(), started(second));
		ShadowAlertDialog.reset();
		ShowNews third = news(list, 0);
		assertFalse(dialog() != null && message().contains("功能介绍"));

		// A portable-game news gets no mail item (id 0), so its menu holds 3 items.
		ShowNews portable = news(newsList(R.id.portableGameBtn), 0);
		menu = new RoboMenu();
		portable.onCreateOptionsMenu(menu);
		assertNull(menu.findItem(0));
		assertEquals(3, menu.size());
	}

	@Test
	public void shareByMailSendsTheCurrentAndTheMarkedNews() {
		ShowNewsList list = newsList(R.id.sineGameBtn);
		// The share button's negative answer marks news 0 for mail, so the dialog on news 1
		// reports 1 marked.
		news(list, 0).findViewById(R.id.show_news_share_button).performClick();
		press(DialogInterface.BUTTON_NEGATIVE);
		ShowNews news = news(list, 1);

		news.showSendDialog();
		assertTrue(message().startsWith("您现在标记要发送到邮箱的新闻1条"));
		// Without a shareMail preference, sending first asks the user to set a mailbox, and the
		// positive answer opens settings.
		pressPositive();
		assertEquals("您还未设置邮箱，请先设置您要共享的邮箱", message());
		pressPositive();
		assertEquals(ShowSoftSet.class.getName(), started(news));

		// With a mailbox stored, sending starts ACTION_SENDTO to that address. The body numbers
		// the current news first (1.) and the marked news after it (2.), and the marked rows are
		// cleared once sent.
		news.getSharedPreferences("掌上游戏通", 0).edit().putString("shareMail", "reader@mail.example").commit();
		news.showSendDialog();
		pressPositive();
		Intent mail = shadowOf(news).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:reader@mail.example", mail.getDataString());
		String body = mail.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(body.startsWith("1.新浪新闻二\n"));
		assertTrue(body.contains("2.新浪新闻一\n"));
		assertEquals(0, new EmailShareDaoImpl().getAll(news).size());

		// Negative marks the current news (1 row), and neutral asks to confirm deleting the marks,
		// which positive then removes (0 rows).
		news.showSendDialog();
		press(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(1, new EmailShareDaoImpl().getAll(news).size());
		news.showSendDialog();
		press(DialogInterface.BUTTON_NEUTRAL);
		assertEquals("您是否确定删除", message());
		pressPositive();
		assertEquals(0, new EmailShareDaoImpl().getAll(news).size());
	}

	private static MotionEvent at(float x, float y) {
		// A move event at (x, y) with zero times; onFling only needs the two events' positions and
		// the velocities passed beside them.
		return MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0);
	}

	@Test
	public void pictureModeShowsThePageImagesOneAtATime() {
		// Sina row 1 has two images, p1 and p2. imageCache is static and keyed by image URL, so
		// waiting for the p1 key means the first image has loaded.
		ShowNews news = news(newsList(R.id.sineGameBtn), 1);
		news.findViewById(R.id.show_news_pic_mode_button).performClick();
		ShowNewsPicModel pics = next(news, ShowNewsPicModel.class);
		String first = server.address() + "img/p1.png";
		until(() -> ShowNewsPicModel.imageCache.containsKey(first));
		// A vertical fling (y 100 to 400) scales the current image. A left-to-right fling on the
		// first image only toasts, a right-to-left one moves to p2, and the same fling on p2
		// toasts that it is the last.
		pics.onFling(at(300, 100), at(300, 400), 0, 500);
		assertTrue(pics.imageSwitcher.getCurrentView().getAnimation() instanceof ScaleAnimation);
		pics.onFling(at(100, 100), at(400, 100), 500, 0);
		assertEquals("当前已经是第一张图片", toast());
		pics.onFling(at(400, 100), at(100, 100), -500, 0);
		until(() -> ShowNewsPicModel.imageCache.containsKey(server.address() + "img/p2.png"));
		pics.onFling(at(400, 100), at(100, 100), -500, 0);
		assertEquals("当前已经是最后一张图片", toast());

		// Opening p2 from the page's script callback starts the picture view with index 1 of the 2
		// image paths, under the extra names given to the constructor.
		new JsCallBackEvent(news, news.newsHtml, "pathsList", "pathIndex").openPic(server.address() + "img/p2.png");
		Intent opened = shadowOf(news).getNextStartedActivity();
		assertEquals(1, opened.getIntExtra("pathIndex", -1));
		assertEquals(2, ((ArrayList) opened.getSerializableExtra("pathsList")).size());

		// 21CN row 0 has no image, so picture mode only toasts.
		ShowNews plain = news(newsList(R.id.cn21Btn), 0);
		plain.findViewById(R.id.show_news_pic_mode_button).performClick();
		next(plain, ShowNewsPicModel.class);
		assertEquals("该新闻没有图片", toast());
	}
}
