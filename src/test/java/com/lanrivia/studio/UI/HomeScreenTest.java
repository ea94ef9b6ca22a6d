package com.lanrivia.studio.UI;

import static org.junit.Assert.assertEquals;

import android.widget.Button;

import com.lanrivia.studio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

	@Test
	public void homeScreenShowsItsFiveSourceButtons() {
		WebIndexPage page = Robolectric.buildActivity(WebIndexPage.class).setup().get();
		int[] ids = { R.id.sinaColumnBtn, R.id.sineGameBtn, R.id.cn21Btn, R.id.portableGameBtn, R.id.collectBtn };
		String[] texts = { "新浪栏目", "新浪游戏", "21CN游戏", "掌上游戏", "离线收藏" };
		for (int i = 0; i < ids.length; i++) {
			assertEquals(texts[i], ((Button) page.findViewById(ids[i])).getText().toString());
		}
	}
}
