package com.lanrivia.studio;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrivia.studio.UI.WebIndexPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import stubs.NewsServer;

import java.io.File;

/**
 * The app's start under Robolectric, the host: creates the launcher activity, sets it going and
 * prints what its home screen shows. Run with: mvn -q test -Dtest=StartApp
 * With -Dpress=NAME (sinaColumnBtn, sineGameBtn, cn21Btn, portableGameBtn, collectBtn) it also
 * presses that home button, against the stand-in news server on stubs/news unless -Dnews.server
 * names another, and prints the list that opens.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		WebIndexPage page = Robolectric.buildActivity(WebIndexPage.class).setup().get();
		System.out.println("== " + page.getTitle() + " ==");
		print(page.getWindow().getDecorView().findViewById(R.id.webindex_layout), "");
		int background = Shadows.shadowOf(page.findViewById(R.id.webindex_layout).getBackground())
				.getCreatedFromResId();
		System.out.println("background: " + page.getResources().getResourceEntryName(background));
		String press = System.getProperty("press");
		if (press != null) {
			if (System.getProperty("news.server") == null) {
				System.setProperty("news.server", new NewsServer(0, new File("stubs/news")).address());
			}
			page.findViewById(page.getResources().getIdentifier(press, "id", page.getPackageName())).performClick();
			Intent intent = Shadows.shadowOf(page).getNextStartedActivity();
			ListActivity list = (ListActivity) Robolectric.buildActivity(
					(Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
			for (int i = 0; i < 300 && list.getListAdapter() == null; i++) {
				Shadows.shadowOf(Looper.getMainLooper()).idle();
				Thread.sleep(10);
			}
			System.out.println("== " + list.getClass().getSimpleName() + " ==");
			for (int i = 0; list.getListAdapter() != null && i < list.getListAdapter().getCount(); i++) {
				System.out.println("  " + list.getListAdapter().getItem(i));
			}
		}
	}

	private static void print(View view, String indent) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(indent + view.getClass().getSimpleName() + " " + name + text);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
