package com.lanrivia.studio;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrivia.studio.UI.WebIndexPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The app's start under Robolectric, the host: creates the launcher activity, sets it going and
 * prints what its home screen shows. Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		WebIndexPage page = Robolectric.buildActivity(WebIndexPage.class).setup().get();
		System.out.println("== " + page.getTitle() + " ==");
		print(page.getWindow().getDecorView().findViewById(R.id.webindex_layout), "");
		int background = Shadows.shadowOf(page.findViewById(R.id.webindex_layout).getBackground())
				.getCreatedFromResId();
		System.out.println("background: " + page.getResources().getResourceEntryName(background));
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
