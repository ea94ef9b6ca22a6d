/*
 * Plain unit tests with no Android runner, calling three static rules directly.
 */
package com.lanrivia.studio;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dramenia.common.JsonUtils;
import com.lanrivia.studio.UI.ShowSoftSet;
import com.lanrivia.studio.quotes.Glossary;

import org.json.JSONObject;
import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

/** The checks on a share mail and on a feedback reply, and the tips shown while loading. */
public class RulesTest {

	@Test
	public void onlyAWellFormedMailIsValid() {
		assertTrue(ShowSoftSet.isValidEmail("reader.one@mail.example"));
		assertTrue(ShowSoftSet.isValidEmail("a_b-c@x-y.com.cn"));
		assertFalse(ShowSoftSet.isValidEmail("尚未填写共享邮箱"));
		assertFalse(ShowSoftSet.isValidEmail(""));
		// A domain needs a dot and a suffix, and the part before @ may not begin with a dot.
		assertFalse(ShowSoftSet.isValidEmail("reader@mail"));
		assertFalse(ShowSoftSet.isValidEmail(".reader@mail.example"));
	}

	@Test
	public void aFeedbackReplySucceedsOnlyWithItsStatusAndId() throws Exception {
		assertTrue(JsonUtils.isSuccess(new JSONObject("{\"status\":\"success\",\"feedback_id\":\"fb1\"}")));
		// Both status "success" and a non-null feedback_id are required; either one alone fails.
		assertFalse(JsonUtils.isSuccess(new JSONObject("{\"status\":\"success\"}")));
		assertFalse(JsonUtils.isSuccess(new JSONObject("{\"status\":\"error\",\"feedback_id\":\"fb1\"}")));
		assertFalse(JsonUtils.isSuccess(null));
	}

	@Test
	public void tipsComeFromTermsJokesAndTips() {
		Set<String> kinds = new HashSet<String>();
		// Three hundred random draws make it very unlikely that any of the three kinds goes
		// unseen.
		for (int i = 0; i < 300; i++) {
			String tip = Glossary.randomTip();
			// A tip's kind is the text before its first colon: tips starting with 游戏通提示 use the
			// full-width '：', the other kinds the ASCII ':'.
			kinds.add(tip.substring(0, tip.indexOf(tip.startsWith("游戏通提示") ? '：' : ':')));
		}
		assertTrue(kinds.contains("游戏术语"));
		assertTrue(kinds.contains("一句笑话"));
		assertTrue(kinds.contains("游戏通提示"));
	}
}
