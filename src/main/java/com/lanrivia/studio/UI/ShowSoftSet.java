/*
 * Settings screen for the share mail address and the reading font size, kept in the app's shared
 * preferences. onCreate connects the save and close buttons and a spinner of sizes 15 to 40 to
 * separate listener classes. loadSettings then fills the mail field and selects the saved size.
 */
package com.lanrivia.studio.UI;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.lanrivia.studio.R;

import com.analytics.agent.StatsAgent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShowSoftSet extends Activity {

	private static String defaultMail = "尚未填写共享邮箱";
	private String shareMail = "";
	private Spinner fontSpinner;
	static String[] fontSizes;
	private ArrayAdapter fontAdapter;
	int selectedIndex = 0;

	static {
		// Fills the 26 slots with "15" to "40"; st is the slot, so i=15 goes to index 0 and i=40
		// to index 25.
		fontSizes=new String[40-15+1];
		int st=0;
		for(int i=15;i<=40;i++){
			fontSizes[st] = String.valueOf(i);
			st++;
		}
	}

	public static boolean isValidEmail(String cs) {
		String filter = "^[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]@[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]$";
		Pattern p = Pattern.compile(filter);
		Matcher m = p.matcher(cs);
		return m.matches();
	}

	/** 载入设置选项 */
	private void loadSettings() {
		SharedPreferences softSettings = this.getSharedPreferences("掌上游戏通",// 载入关联键
				MODE_PRIVATE);
		// Without a saved address the placeholder defaultMail is shown in the field.
		shareMail = softSettings.getString("shareMail", defaultMail);
		EditText mailEditText = (EditText) findViewById(R.id.shareMail);
		mailEditText.setText(shareMail);

		String fontSize = softSettings.getString("fontSize", "20");
		// index ends at the position of the saved size; with the default "20" the loop stops at
		// index 5.
		int index = -1;
		for (String s : fontSizes) {
			index++;
			if (s.equals(fontSize)) {
				break;
			}
		}
		this.fontSpinner.setSelection(index);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_soft_set);
		EditText shareMail = (EditText) findViewById(R.id.shareMail);
		Button button = (Button) findViewById(R.id.softSetSaveBtn);
		// 保存设置
		button.setOnClickListener(new SoftSetSaveListener(this,shareMail));

		Button closeButton = (Button) findViewById(R.id.softSetCloseBtn);
		closeButton.setOnClickListener(new SoftSetCloseListener(this));
		fontSpinner = (Spinner) findViewById(R.id.fontSpinner);
		fontAdapter = new ArrayAdapter(this,
				android.R.layout.simple_spinner_item, fontSizes);
		fontAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		fontSpinner.setAdapter(fontAdapter);
		fontSpinner.setOnItemSelectedListener(new SoftSetItemSelectedListener(this));
		fontSpinner.setOnTouchListener(new SoftSetTouchListener(this));
		loadSettings();
	}

	@Override
	public void onPause() {
		super.onPause();
		StatsAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		StatsAgent.onResume(this);
	}

}
