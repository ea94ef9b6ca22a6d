/*
 * Robolectric tests of the home screen and its settings page; each activity is built through setup
 * so it runs up to resumed. They check the five source buttons, the first-use welcome and the
 * background rotation, the back and menu dialogs, settings stored in the 掌上游戏通 preferences file,
 * and the feature page's text. Dialogs and toasts are read through Flow's helpers and
 * Robolectric's shadows.
 */
package com.lanrivia.studio.UI;

import static com.lanrivia.studio.UI.Flow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.lanrivia.studio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

	private static SharedPreferences settings() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("掌上游戏通", Context.MODE_PRIVATE);
	}

	private static WebIndexPage home() {
		return Robolectric.buildActivity(WebIndexPage.class).setup().get();
	}

	@Test
	public void homeScreenShowsItsFiveSourceButtons() {
		WebIndexPage page = home();
		// ids and texts pair by index, in the order the buttons are expected.
		int[] ids = { R.id.sinaColumnBtn, R.id.sineGameBtn, R.id.cn21Btn, R.id.portableGameBtn, R.id.collectBtn };
		String[] texts = { "新浪栏目", "新浪游戏", "21CN游戏", "掌上游戏", "离线收藏" };
		for (int i = 0; i < ids.length; i++) {
			assertEquals(texts[i], ((Button) page.findViewById(ids[i])).getText().toString());
		}
	}

	@Test
	public void firstUseWelcomesAndClearsTheOldFolderAndTheBackgroundNeverRepeats() {
		// First use must remove the whole protableGame folder; the test then recreates offlineNews
		// to show that later starts leave it alone.
		File old = new File(Environment.getExternalStorageDirectory(), "protableGame/offlineNews");
		old.mkdirs();
		int[] backgrounds = { R.drawable.a10, R.drawable.a20, R.drawable.a30, R.drawable.a40,
				R.drawable.a50, R.drawable.a60, R.drawable.a70, R.drawable.a80 };
		for (int start = 0; start < 20; start++) {
			// With nothing stored yet, last reads as 2, so the first start's pick must also avoid
			// index 2.
			int last = settings().getInt("lastShowPicIndex", 2);
			WebIndexPage page = home();
			int shown = settings().getInt("lastShowPicIndex", -1);
			assertNotEquals(last, shown);
			// shown indexes backgrounds, so it must lie in 0 to 7, and the layout's background
			// must be the drawable at that index.
			assertEquals(backgrounds[shown], shadowOf(page.findViewById(R.id.webindex_layout).getBackground())
					.getCreatedFromResId());
			if (start == 0) {
				assertEquals("欢迎首次使用掌上游戏通", ShadowToast.getTextOfLatestToast());
				assertFalse(old.getParentFile().exists());
				old.mkdirs();
				ShadowToast.reset();
			}
		}
		// Only the first start shows the welcome toast; the 19 later starts show none.
		assertNull(ShadowToast.getLatestToast());
		assertTrue(old.exists());
	}

	@Test
	public void backAsksBeforeLeavingAndTheMenuOpensEachPage() {
		WebIndexPage page = home();
		// onKeyDown must return true for back, consuming it and opening the leave dialog instead
		// of finishing.
		assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		press(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(page.isFinishing());
		// Menu item ids 0 to 4 map to the settings page, the feature page, the about dialog, the
		// author dialog and the exit dialog.
		page.onOptionsItemSelected(new RoboMenuItem(0));
		assertEquals(ShowSoftSet.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
		page.onOptionsItemSelected(new RoboMenuItem(1));
		assertEquals(ShowFunctionPage.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
		page.onOptionsItemSelected(new RoboMenuItem(2));
		assertEquals("关于掌上游戏通", shadowOf(dialog()).getTitle());
		page.onOptionsItemSelected(new RoboMenuItem(3));
		assertTrue(message().startsWith("Author:"));
		page.onOptionsItemSelected(new RoboMenuItem(4));
		assertEquals("是否要退程序", message());
		press(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(page.isFinishing());
		// Only the back dialog's positive button finishes the page.
		page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		pressPositive();
		assertTrue(page.isFinishing());
	}

	@Test
	public void settingsShowStoreOnlyAValidMailAndCloseWithoutStoring() {
		ShowSoftSet set = Robolectric.buildActivity(ShowSoftSet.class).setup().get();
		EditText mail = set.findViewById(R.id.shareMail);
		Spinner sizes = set.findViewById(R.id.fontSpinner);
		assertEquals("尚未填写共享邮箱", mail.getText().toString());
		assertEquals("20", sizes.getSelectedItem());

		sizes.setSelection(10);
		// The placeholder mail fails validation, so the chosen size is not stored either, as the
		// check after the empty mail confirms.
		set.findViewById(R.id.softSetSaveBtn).performClick();
		assertEquals("你的邮箱设置有误", ShadowToast.getTextOfLatestToast());
		mail.setText("");
		set.findViewById(R.id.softSetSaveBtn).performClick();
		assertFalse(settings().contains("fontSize"));
		assertFalse(set.isFinishing());

		mail.setText("reader.one@mail.example");
		shadowOf(android.os.Looper.getMainLooper()).idle();
		set.findViewById(R.id.softSetSaveBtn).performClick();
		assertEquals("reader.one@mail.example", settings().getString("shareMail", ""));
		// Spinner position 10 is stored as "25", the value the reopened page must select again.
		assertEquals("25", settings().getString("fontSize", ""));
		assertTrue(set.isFinishing());

		ShowSoftSet again = Robolectric.buildActivity(ShowSoftSet.class).setup().get();
		assertEquals("reader.one@mail.example", ((TextView) again.findViewById(R.id.shareMail)).getText().toString());
		assertEquals("25", ((Spinner) again.findViewById(R.id.fontSpinner)).getSelectedItem());
		((EditText) again.findViewById(R.id.shareMail)).setText("other@mail.example");
		// Close finishes without storing, so the edited mail is dropped.
		again.findViewById(R.id.softSetCloseBtn).performClick();
		assertTrue(again.isFinishing());
		assertEquals("reader.one@mail.example", settings().getString("shareMail", ""));
	}

	@Test
	public void featurePageShowsItsText() {
		WebIndexPage page = home();
		page.onOptionsItemSelected(new RoboMenuItem(1));
		ShowFunctionPage feature = next(page, ShowFunctionPage.class);
		ViewGroup content = feature.findViewById(android.R.id.content);
		// The feature text is the first child of the first child of the content view.
		String text = ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString();
		assertTrue(text.startsWith("欢迎使用掌上游戏通"));
		assertTrue(text.contains("离线阅读新闻"));
	}
}
