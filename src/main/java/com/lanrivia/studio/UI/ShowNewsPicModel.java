/*
 * Shows a news item's pictures one at a time in an ImageSwitcher, with swipes to step between them
 * and to zoom. onCreate reads the path list, start index and source mode from the intent, then
 * loadImage fills the shared bitmap field. In web mode it tries the static imageCache, then the
 * WebView cache database, then starts an ImageDownloadThread; in local mode it opens the path as a
 * content URI and signals the handler. Touches reach the GestureDetector through onTouch, and
 * onFling changes the index or the zoom held in scale.
 */
package com.lanrivia.studio.UI;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.lanrivia.studio.R;

import com.lanrivia.studio.util.IconPicker;
import com.lanrivia.studio.util.Logger;
import com.analytics.agent.StatsAgent;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class ShowNewsPicModel extends Activity implements GestureDetector.OnGestureListener,
		ViewSwitcher.ViewFactory, View.OnTouchListener {
	ImageSwitcher imageSwitcher;
	/**
	 * Current zoom of the shown view; each fling animation starts from it, and it goes back to 1
	 * when the picture changes or the screen rotates.
	 */
	private float scale = 1;
	/**
	 * Cleared after the first loading toast, so the wait message appears at most once per activity
	 * instance.
	 */
	private boolean toastShown = true;
	Handler handler;
	Bitmap bitmap;
	BitmapDrawable drawable;
	/**
	 * Static, so it is shared by every instance of this activity; loadImage looks up a Bitmap in
	 * it by image path.
	 */
	protected static HashMap imageCache = new HashMap();
	/**
	 * Index into pathsList of the shown picture; onFling only steps it when it is not already at
	 * the first or last entry.
	 */
	private int currentIndex = 0;
	private ArrayList pathsList = new ArrayList<String>();
	/**
	 * Picks the branch in loadImage: network and caches when true, content URI when false.
	 */
	private boolean webModelEnabled = true;

	/**
	 * Built with this activity as its listener, so a detected fling calls onFling.
	 */
	private GestureDetector gestureDetector = new GestureDetector(this);

	/**
	 * 加载图片
	 * 
	 * @param imagePath
	 *            备加载的图片路径或者URL
	 */
	private void loadImage(String imagePath) {
		// Order of sources in web mode: in-memory cache first, then the WebView cache database,
		// and a download only when both miss.
		if (webModelEnabled) {
			if (imageCache.containsKey(imagePath)) {
				bitmap = (Bitmap) imageCache.get(imagePath);
				Logger.debug("Portable_Game", "img get from cache");
				drawable = new BitmapDrawable(bitmap);
				imageSwitcher.invalidate();
				imageSwitcher.setImageDrawable(drawable);
			} else {
				// On success loadFromWebViewCache has already put the picture on the switcher, so
				// nothing more is needed here.
				if (loadFromWebViewCache(imagePath)) {
					Logger.debug("Portable_Game", "img get from database");
				} else {
					if (toastShown) {
						toastShown = false;
						Toast toast = Toast.makeText(this, "请稍后，正在加载图片",
								Toast.LENGTH_SHORT);
						toast.show();

					}
					// Starts the download for this path and returns at once without waiting for
					// it.
					new ImageDownloadThread(this, imagePath).start();
				}
			}
		} else {
			// Local mode parses the path as a URI, reads it through the ContentResolver and sends
			// message 0 to the handler once bitmap is decoded.
			ContentResolver cr = this.getContentResolver();

			try {
				InputStream in = cr.openInputStream(Uri.parse(imagePath));
				bitmap = BitmapFactory.decodeStream(in);
				in.close();
				handler.sendEmptyMessage(0);
			} catch (Exception e) {
				Logger.logException(e);
			}
		}
	}

	/**
	 * Looks up imgPath in the cache table of the WebView database in this app's data folder and,
	 * if a row matches, decodes the file named in its filepath column from the webviewCache folder
	 * and shows it. Returns false when the database file is missing, no row matches or anything
	 * throws; the cursor, database and stream are closed in every case.
	 */
	private boolean loadFromWebViewCache(String imgPath) {
		Cursor cursor = null;
		SQLiteDatabase db = null;
		String packageName = this.getPackageName();
		FileInputStream is = null;
		// For a data directory of /data this builds
		// /data/data/<package>/databases/webviewCache.db.
		String databaseFilePath = "/data"
				+ Environment.getDataDirectory().getAbsolutePath() + "/"
				+ packageName + "/databases/webviewCache.db";
		String webViewCacheFolderPath = "/data"
				+ Environment.getDataDirectory().getAbsolutePath() + "/"
				+ packageName + "/cache/webviewCache/";
		try {
			File databaseFile = new File(databaseFilePath);
			if (databaseFile.exists()) {
				db = SQLiteDatabase.openOrCreateDatabase(databaseFilePath, null);
				cursor = db.query("cache", null, "url=?", new String[] { imgPath },
						null, null, null);
				// Only the first matching row is used.
				if (cursor != null && cursor.getCount() > 0) {
					cursor.moveToFirst();
					int fpindex = cursor.getColumnIndexOrThrow("filepath");
					String filePath = cursor.getString(fpindex);
					File file = new File(webViewCacheFolderPath + filePath);
					is = new FileInputStream(file);
					Logger.debug(this, webViewCacheFolderPath + filePath);
					bitmap = BitmapFactory.decodeStream(is);
					drawable = new BitmapDrawable(bitmap);
					imageSwitcher.invalidate();
					imageSwitcher.setImageDrawable(drawable);
				} else {
					Logger.debug(this, "Database query null");
					return false;
				}
			} else {
				Logger.debug(this, "Database" + databaseFile.exists());
				return false;
			}
		} catch (Throwable ex) {
			Logger.debug(this, "Database IO exception");
			ex.printStackTrace();
			return false;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (db != null) {
				db.close();
			}
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// Reached only after a row was found and its picture was set on the switcher.
		return true;
	}

	/** 创建ImageView（此处为框）体播放内容的定位 */
	@Override
	public View makeView() {
		ImageView i = new ImageView(this);
		i.setBackgroundColor(Color.BLACK);

		i.setScaleType(ImageView.ScaleType.FIT_CENTER);

		i.setLayoutParams(new FrameLayout.LayoutParams(

		FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
		return i;

	}

	/** 响应旋转屏幕事件 */
	@Override
	public void onConfigurationChanged(Configuration cf) {
		super.onConfigurationChanged(cf);
		imageSwitcher.getCurrentView().clearAnimation();
		scale = 1;
		BitmapDrawable drawable = new BitmapDrawable(bitmap);
		imageSwitcher.setImageDrawable(drawable);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_show_news_pic_list);
		/** 创建handler对网络图片的加载进行个性化处理 */
		handler = new NewsPicHandler(this);
		if (getIntent().getExtras() != null) {
			Intent intent = getIntent();
			pathsList = (ArrayList) intent.getSerializableExtra("pathsList");
			// The extra defaults to true, so web mode is off only when the caller passes false.
			if (!intent.getBooleanExtra("showWebModel", true)) {
				webModelEnabled = false;
			}
			// A missing or negative pathIndex leaves the first picture selected.
			int pathIndex = intent.getIntExtra("pathIndex", -1);
			if (pathIndex >= 0) {
				currentIndex = pathIndex;
			}
			// With extras but no paths, a toast is shown and setup stops before the switcher is
			// touched.
			if (pathsList == null || pathsList.size() == 0) {
				Toast.makeText(this, "该新闻没有图片", Toast.LENGTH_SHORT).show();
				return;
			}
		}

		imageSwitcher = (ImageSwitcher) findViewById(R.id.showModelImgSwitcher);

		// onDown returns false, so without being long-clickable the switcher would not consume
		// ACTION_DOWN, would receive no later move or up events, and no fling would be detected.
		imageSwitcher.setOnTouchListener(this);
		imageSwitcher.setLongClickable(true);

		imageSwitcher.setFactory(this);
		loadImage((String) pathsList.get(currentIndex));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// One random icon from IconPicker is used for the single help item, whose id 0 is handled
		// in onOptionsItemSelected.
		ArrayList al = IconPicker.pickRandom(1);
		MenuItem item = menu.add(0, 0, 0, "图片模式使用说明");
		item.setIcon((Integer) al.get(0));
		return true;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	/**
	 * 处理手势所对应的动作 1.往上滑动，放大 2.往下滑动，缩小 3.往左滑动，下一张图片 4.往右滑动，上一张图片
	 */
	@Override
	public boolean onFling(MotionEvent startEvent, MotionEvent endEvent,
			float velocityX, float velocityY) {
		// 往上滑时放大
		if (startEvent.getY() - endEvent.getY() > 150
				&& Math.abs(velocityY) > 150) {
			ScaleAnimation scale_animation = new ScaleAnimation(scale,
					scale * 1.25f, scale, scale * 1.25f,
					Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
					0.5f);
			scale_animation.setDuration(70);
			scale_animation.setFillAfter(true);
			imageSwitcher.getCurrentView().startAnimation(scale_animation);
			// Storing the animation's end value lets the next zoom start where this one ended: 1
			// goes to 1.25, then 1.5625, and one shrink by 0.8 brings 1.5625 back to 1.25.
			scale *= 1.25;
		}
		// 往下滑时缩小
		else if (endEvent.getY() - startEvent.getY() > 150
				&& Math.abs(velocityY) > 150) {
			ScaleAnimation scale_animation = new ScaleAnimation(scale,
					scale * 0.8f, scale, scale * 0.8f,
					Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
					0.5f);
			scale_animation.setDuration(70);
			scale_animation.setFillAfter(true);
			imageSwitcher.getCurrentView().startAnimation(scale_animation);
			scale *= 0.8f;
		}
		// 往左滑时显示下一张图片
		if (startEvent.getX() - endEvent.getX() > 150
				&& Math.abs(velocityX) > 150) {
			if (currentIndex != pathsList.size() - 1) {
				currentIndex++;
				scale = 1f;
				imageSwitcher = (ImageSwitcher) findViewById(R.id.showModelImgSwitcher);
				/** 加载图片，未下载完时不显示前一张 */
				bitmap = null;
				loadImage((String) pathsList.get(currentIndex));
				// If loadImage found the picture at once, the same bitmap is set again with the
				// zoom cleared; if a download was started, bitmap is still null here.
				drawable = new BitmapDrawable(bitmap);
				imageSwitcher.getCurrentView().clearAnimation();
				imageSwitcher.setImageDrawable(drawable);
			} else {
				Toast toast = Toast.makeText(this, "当前已经是最后一张图片",
						Toast.LENGTH_SHORT);
				toast.show();
			}
		}
		// 往右滑动时加载上一张图片
		else if (endEvent.getX() - startEvent.getX() > 150
				&& Math.abs(velocityX) > 150) {
			if (currentIndex != 0) {
				currentIndex--;
				scale = 1f;
				imageSwitcher = (ImageSwitcher) findViewById(R.id.showModelImgSwitcher);
				/** 加载图片，未下载完时不显示前一张 */
				bitmap = null;
				loadImage((String) pathsList.get(currentIndex));
				drawable = new BitmapDrawable(bitmap);
				imageSwitcher.getCurrentView().clearAnimation();
				imageSwitcher.setImageDrawable(drawable);

			} else {
				Toast toast = Toast.makeText(this, "当前已经是第一张图片",
						Toast.LENGTH_SHORT);
				toast.show();
			}

		}

		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	/** 响应菜单选择 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only item 0, the help entry, has an action: a dialog explaining the swipe gestures with
		// one confirm button.
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {
		case 0:
			String dialogMsg = "你可以使用向左或右滑动手指加载上一张或下一张图片，也可以上下滑动手指放大或缩小图片";
			new AlertDialog.Builder(this).setTitle("使用说明")
					.setMessage(dialogMsg)
					.setPositiveButton("确定", new NewsPicDialogListener(this))
					.show();
			break;
		}
		return true;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Each onResume report to StatsAgent is matched by this onPause report.
		StatsAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		StatsAgent.onResume(this);
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Every touch on the switcher goes to the detector, and its result becomes this listener's
		// return value.
		return gestureDetector.onTouchEvent(event);
	}

}
