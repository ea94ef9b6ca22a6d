/*
 * Save handler for the settings screen. It writes the chosen font size and the share mail address
 * to a private preferences file. It commits and closes only when the address passes
 * ShowSoftSet.isValidEmail.
 */
package com.lanrivia.studio.UI;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

final class SoftSetSaveListener implements View.OnClickListener {
	private final EditText input;
	private ShowSoftSet set;

	SoftSetSaveListener(ShowSoftSet set, EditText input) {
		this.set = set;
		this.input = input;
	}

	@Override
	public void onClick(View v) {
		// 保存操作
		SharedPreferences settings = set.getSharedPreferences("掌上游戏通", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// 保存文字大小
		editor.putString("fontSize", ShowSoftSet.fontSizes[set.selectedIndex]);
		// On failure a toast is shown and the screen stays open for correction.
		if (!ShowSoftSet.isValidEmail(input.getText().toString())) {
			Toast.makeText(set, "你的邮箱设置有误", Toast.LENGTH_SHORT).show();
		} else {
			// 保存邮箱地址
			editor.putString("shareMail", input.getText().toString());
			editor.commit();
			set.finish();
		}
	}
}
