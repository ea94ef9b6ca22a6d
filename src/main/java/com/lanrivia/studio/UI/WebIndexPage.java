/*
 * Home screen: it sets up analytics, attaches a listener to each of five buttons, and on the first
 * run stores a use count and deletes an old folder on external storage. Each creation picks a
 * background different from the last one and starts a cache-cleaning thread. The options menu and
 * the back key lead to settings, a function page, info dialogs and an exit confirmation, and
 * destroying the activity ends the process.
 */
package com.lanrivia.studio.UI;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.lanrivia.studio.R;

import com.lanrivia.studio.util.Logger;
import com.analytics.agent.StatsAgent;

import java.io.File;
import java.util.Random;

/** activity_web_index_page.xml */
public class WebIndexPage extends Activity {

	/**
	 * Eight backgrounds; showRandomBackground stores the chosen index so the next start shows a
	 * different one.
	 */
	private static final Integer[] backgroundIds = { R.drawable.a10,
			R.drawable.a20, R.drawable.a30, R.drawable.a40, R.drawable.a50,
			R.drawable.a60, R.drawable.a70, R.drawable.a80 };

	private final int picCount = backgroundIds.length;

	Context context = this;

	private Handler handler = new WebIndexHandler(this);

	private void showRandomBackground() {
		SharedPreferences softSettings = this.getSharedPreferences("掌上游戏通",// 载入关联键
				MODE_PRIVATE);
		// With the default 2, index 2 is excluded on the first run.
		int lastIndex = softSettings.getInt("lastShowPicIndex", 2);
		int currentIndex = lastIndex;
		Random rand = new Random();
		// Draws again until the index differs from the last one; with eight pictures a draw
		// repeats with probability 1/8, so the loop ends quickly.
		while (currentIndex == lastIndex) {
			currentIndex = rand.nextInt(picCount);
		}
		SharedPreferences.Editor edit = softSettings.edit();
		edit.putInt("lastShowPicIndex", currentIndex);
		// commit writes synchronously, so the choice is stored before the background is changed.
		edit.commit();
		RelativeLayout layout = (RelativeLayout) this
				.findViewById(R.id.webindex_layout);
		layout.setBackgroundResource(backgroundIds[currentIndex]);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		StatsAgent.init(this);
		StatsAgent.configure();
		StatsAgent.register(this);
		setContentView(R.layout.activity_web_index_page);

		Button CN21Btn = (Button) findViewById(R.id.cn21Btn);
		CN21Btn.setOnClickListener(new OpenCn21ColumnListener(this));
		Button sinaGameBtn = (Button) findViewById(R.id.sineGameBtn);
		sinaGameBtn.setOnClickListener(new OpenSinaGameKindListener(this));
		Button collectBtn = (Button) findViewById(R.id.collectBtn);
		collectBtn.setOnClickListener(new OpenCollectKindListener(this));
		Button sinaColumnBtn = (Button) findViewById(R.id.sinaColumnBtn);
		sinaColumnBtn.setOnClickListener(new OpenSinaColumnListener(this));
		Button portableGameBtn = (Button) findViewById(R.id.portableGameBtn);
		portableGameBtn.setOnClickListener(new OpenPortableGameListener(this));

		SharedPreferences softSettings = this.getSharedPreferences(
				"掌上游戏通", // 载入关联键
				MODE_PRIVATE);
		// 首次使用软件时删除旧的本地目录
		int userTimes = softSettings.getInt("UseTimes", 0);
		// The shown code only ever sets UseTimes to 1, so this branch runs only while the value is
		// still unset.
		if (userTimes == 0) {
			SharedPreferences.Editor editor = softSettings.edit();
			editor.putInt("UseTimes", 1);
			editor.commit();
			Toast.makeText(this, "欢迎首次使用掌上游戏通",
					Toast.LENGTH_LONG).show();
			String deletePath = Environment.getExternalStorageDirectory()
					+ "//protableGame";
			Logger.deleteFile(deletePath);
			Logger.debug(this, "init del the " + deletePath + " path");
		}
		// 加载随机背景
		this.showRandomBackground();
		// Started after the layout and background are set and never joined, so it runs alongside
		// the page.
		WebIndexCacheCleanThread cleanThread = new WebIndexCacheCleanThread(this);
		cleanThread.start();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuItem item1 = menu.add(0, 0, 0, "设置");
		item1.setIcon(R.drawable.setting);
		MenuItem item2 = menu.add(0, 1, 0, "功能介绍");
		item2.setIcon(R.drawable.function);

		MenuItem item3 = menu.add(0, 2, 0, "关于掌上游戏通");
		item3.setIcon(R.drawable.about);
		MenuItem item4 = menu.add(0, 3, 0, "关于作者");
		item4.setIcon(R.drawable.author);

		MenuItem item5 = menu.add(0, 4, 0, "退出");
		item5.setIcon(R.drawable.exit);

		return true;
	}

	@Override
	protected void onDestroy() {
		File webviewCache = new File(this.getCacheDir().getAbsolutePath()
				+ "/webviewCache");
		webviewCache.exists();
		// After the framework's teardown the process itself is killed, ending every activity and
		// thread in it.
		super.onDestroy();
		// 彻底退出应用程序
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back asks for confirmation and returns true to consume the key; other keys return false
		// without calling super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {// 判断按下的是否为BACK键
			new AlertDialog.Builder(this).setTitle("退出")
					.setMessage("是否要退程序")
					.setNegativeButton("否", new ExitCancelListener(this))
					.setPositiveButton("是", new ExitDialogConfirmListener(this)).show();
			return true;
		}

		return false;

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		String dialogMsg = "";
		Intent intent;
		// Ids match onCreateOptionsMenu: 0 settings, 1 function page, 2 and 3 info dialogs, 4 exit
		// confirmation.
		switch (item.getItemId()) {
		case 0:
			intent = new Intent();
			intent.setClass(WebIndexPage.this, ShowSoftSet.class);
			startActivity(intent);
			break;
		case 1:
			intent = new Intent();
			intent.setClass(WebIndexPage.this, ShowFunctionPage.class);
			startActivity(intent);
			break;
		case 2:// 关于软件
			dialogMsg = "欢迎使用掌上游戏通\uFF0C本软件目的是为大家提供最新最热门的游戏资讯\uFF0C并且为阅读提供一种更方便、更快捷、更舒适的环境\uFF0C软件还提供一些离线阅读\uFF0C共享邮箱等方式来丰富阅读方式";
			new AlertDialog.Builder(this).setTitle("关于掌上游戏通")
					.setMessage(dialogMsg)
					.setPositiveButton("确定", new WebIndexDialogCancelListener(this))
					.show();
			break;
		case 3:// 关于作者
			dialogMsg = "Author:Alex Sample QQ:12345678 Mail:alex.sample@mail.example";
			new AlertDialog.Builder(this).setTitle("关于作者")
					.setMessage(dialogMsg)
					.setPositiveButton("确定", new WebIndexDismissListener(this))
					.show();
			break;

		case 4:

			// Same exit question as the back key, but its buttons use different listener classes.
			new AlertDialog.Builder(this).setTitle("退出").setMessage("是否要退程序")
					.setNegativeButton("否", new WebIndexCancelListener(this))
					.setPositiveButton("是", new WebIndexExitListener(this)).show();

			break;
		}
		return true;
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
