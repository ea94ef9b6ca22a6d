/*
 * Downloads one image on a background thread and decodes it into the ShowNewsPicModel's bitmap
 * field. It stores the bitmap in the shared imageCache under its URL, then sends message 0 to the
 * model's handler so the UI thread can display it.
 */
package com.lanrivia.studio.UI;

import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * 联网获取图片的线程
 * 
 */
final class ImageDownloadThread extends Thread {

	/**
	 * 新闻图片页面
	 */
	private ShowNewsPicModel model;
	/**
	 * 新闻图片链接地址
	 */
	private String url;

	ImageDownloadThread(ShowNewsPicModel model,String url){
		this.model = model;
		this.url=url;
	}

	@Override
	public final void run() {
		BufferedInputStream bis = null;
		InputStream is = null;
		try {
			// 联网获取图片
			URL url2 = new URL(url);
			URLConnection conn = url2.openConnection();
			conn.connect();
			is = conn.getInputStream();
			// 设置50K的buffer
			bis = new BufferedInputStream(is, 50 * 1024);
			model.bitmap = BitmapFactory.decodeStream(bis);
			ShowNewsPicModel.imageCache.put(url, model.bitmap);
			model.handler.sendEmptyMessage(0);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// 关闭连接，释放资源
			try {
				// The buffered stream is closed first, then the raw stream it wraps.
				if (bis != null) {
					bis.close();
				}
				if (is != null) {
					is.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

}
