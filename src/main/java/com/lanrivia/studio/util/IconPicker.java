package com.lanrivia.studio.util;

import java.util.ArrayList;
import java.util.Random;

/**
 * 游戏首页图标随机选择挑选
 * 
 */
public final class IconPicker {
	/**
	 * Holds 40 icon resource ids. Their order does not matter, because picks are random.
	 */
	private static ArrayList icons = new ArrayList();

	static {
		// 添加游戏图标
		icons.add(Integer.valueOf(2130837577));
		icons.add(Integer.valueOf(2130837578));
		icons.add(Integer.valueOf(2130837579));
		icons.add(Integer.valueOf(2130837580));
		icons.add(Integer.valueOf(2130837537));
		icons.add(Integer.valueOf(2130837538));
		icons.add(Integer.valueOf(2130837539));
		icons.add(Integer.valueOf(2130837540));
		icons.add(Integer.valueOf(2130837541));
		icons.add(Integer.valueOf(2130837542));
		icons.add(Integer.valueOf(2130837543));
		icons.add(Integer.valueOf(2130837544));
		icons.add(Integer.valueOf(2130837545));
		icons.add(Integer.valueOf(2130837546));
		icons.add(Integer.valueOf(2130837548));
		icons.add(Integer.valueOf(2130837549));
		icons.add(Integer.valueOf(2130837550));
		icons.add(Integer.valueOf(2130837551));
		icons.add(Integer.valueOf(2130837552));
		icons.add(Integer.valueOf(2130837553));
		icons.add(Integer.valueOf(2130837554));
		icons.add(Integer.valueOf(2130837555));
		icons.add(Integer.valueOf(2130837556));
		icons.add(Integer.valueOf(2130837557));
		icons.add(Integer.valueOf(2130837559));
		icons.add(Integer.valueOf(2130837560));
		icons.add(Integer.valueOf(2130837561));
		icons.add(Integer.valueOf(2130837562));
		icons.add(Integer.valueOf(2130837563));
		icons.add(Integer.valueOf(2130837564));
		icons.add(Integer.valueOf(2130837565));
		icons.add(Integer.valueOf(2130837566));
		icons.add(Integer.valueOf(2130837567));
		icons.add(Integer.valueOf(2130837568));
		icons.add(Integer.valueOf(2130837570));
		icons.add(Integer.valueOf(2130837571));
		icons.add(Integer.valueOf(2130837572));
		icons.add(Integer.valueOf(2130837573));
		icons.add(Integer.valueOf(2130837574));
		icons.add(Integer.valueOf(2130837575));
	}

	/**
	 * 从40个图标中随机获取指定数量的不重复图标
	 * 
	 */
	public static ArrayList pickRandom(int paramInt) {
		Random random = new Random();
		// Must equal icons.size(). The bounds of the random index depend on it.
		int count = 40;
		// 超过图标总数时不挑选
		if (paramInt > count) {
			paramInt = 0;
		}
		ArrayList ids = new ArrayList();
		// Works on a copy so the shared static list is never shrunk.
		ArrayList idsRemain = new ArrayList(icons);
		int rand;
		for (int i = 0; i < paramInt; i++) {
			// count tracks how many ids remain. For example, after 3 picks the range is 0 to 36
			// over 37 ids, so no id repeats.
			rand = random.nextInt(count);
			ids.add((Integer) idsRemain.get(rand));
			// rand is an int, so this is remove(int) by index, not remove(Object).
			idsRemain.remove(rand);
			count--;
		}
		return ids;
	}
}
