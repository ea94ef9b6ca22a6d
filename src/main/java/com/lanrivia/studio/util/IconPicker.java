/*
 * Picks a requested number of distinct drawable ids at random from a fixed pool of forty, filled
 * once in the static initializer.
 */
package com.lanrivia.studio.util;

import com.lanrivia.studio.R;

import java.util.ArrayList;
import java.util.Random;

/**
 * 游戏首页图标随机选择挑选
 * 
 */
public final class IconPicker {
	private static ArrayList icons = new ArrayList();

	static {
		// 添加游戏图标
		icons.add(R.drawable.icon_01);
		icons.add(R.drawable.icon_02);
		icons.add(R.drawable.icon_03);
		icons.add(R.drawable.icon_04);
		icons.add(R.drawable.icon_05);
		icons.add(R.drawable.icon_06);
		icons.add(R.drawable.icon_07);
		icons.add(R.drawable.icon_08);
		icons.add(R.drawable.icon_09);
		icons.add(R.drawable.icon_10);
		icons.add(R.drawable.icon_11);
		icons.add(R.drawable.icon_12);
		icons.add(R.drawable.icon_13);
		icons.add(R.drawable.icon_14);
		icons.add(R.drawable.icon_15);
		icons.add(R.drawable.icon_16);
		icons.add(R.drawable.icon_17);
		icons.add(R.drawable.icon_18);
		icons.add(R.drawable.icon_19);
		icons.add(R.drawable.icon_20);
		icons.add(R.drawable.icon_21);
		icons.add(R.drawable.icon_22);
		icons.add(R.drawable.icon_23);
		icons.add(R.drawable.icon_24);
		icons.add(R.drawable.icon_25);
		icons.add(R.drawable.icon_26);
		icons.add(R.drawable.icon_27);
		icons.add(R.drawable.icon_28);
		icons.add(R.drawable.icon_29);
		icons.add(R.drawable.icon_30);
		icons.add(R.drawable.icon_31);
		icons.add(R.drawable.icon_32);
		icons.add(R.drawable.icon_33);
		icons.add(R.drawable.icon_34);
		icons.add(R.drawable.icon_35);
		icons.add(R.drawable.icon_36);
		icons.add(R.drawable.icon_37);
		icons.add(R.drawable.icon_38);
		icons.add(R.drawable.icon_39);
		icons.add(R.drawable.icon_40);
	}

	/**
	 * 从40个图标中随机获取指定数量的不重复图标
	 * 
	 */
	public static ArrayList pickRandom(int number) {
		Random random = new Random();
		int count = icons.size();
		// 超过图标总数时不挑选
		if (number > count) {
			number = 0;
		}
		ArrayList ids = new ArrayList();
		// Picks come from a copy, so the shared pool never shrinks; each pick is removed from the
		// copy, so no id repeats.
		ArrayList idsRemain = new ArrayList(icons);
		int rand;
		// A zero or negative number skips the loop and yields an empty list.
		for (int i = 0; i < number; i++) {
			// The bound shrinks with the copy: with 40 icons the first pick draws from 0..39, the
			// second from 0..38, and so on.
			rand = random.nextInt(count);
			ids.add((Integer) idsRemain.get(rand));
			idsRemain.remove(rand);
			count--;
		}
		// Asking for all 40 returns every id in random order.
		return ids;
	}
}
