/*
 * Exposes openPic to page JavaScript through a WebView interface. It pulls every image URL out of
 * the HTML captured at construction and opens ShowNewsPicModel with that list and the clicked
 * image's position, using the extra keys also given at construction.
 */
package com.lanrivia.studio.UI;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.lanrivia.studio.quotes.ImageUrlParser;

import java.util.ArrayList;

public class JsCallBackEvent 
{
	private Activity activity;
	private String newsHtml;
	private String listExtraKey;
	private String indexExtraKey;
	
	JsCallBackEvent(Activity app,String src,String listEx,String idxEx)
	{
		this.activity=app;
		this.newsHtml=src;
		this.listExtraKey=listEx;
		this.indexExtraKey=idxEx;
	}

	@JavascriptInterface
	public void openPic(String src)
	{
		Intent intent=new Intent();
		intent.setClass(activity, ShowNewsPicModel.class);

		ArrayList list=ImageUrlParser.extractImageUrls(this.newsHtml);
		intent.putExtra(this.listExtraKey,list);
		// indexOf returns -1 when src is not exactly equal to one of the extracted URLs, and that
		// -1 is what gets passed on.
		intent.putExtra(this.indexExtraKey, list.indexOf(src));

		this.activity.startActivity(intent);
	}
}
