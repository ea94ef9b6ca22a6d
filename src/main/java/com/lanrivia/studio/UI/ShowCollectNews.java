/*
 * Shows saved news items one at a time in a WebView, with buttons wired to listener classes for
 * next, previous, picture mode, opening and going back. onCreate reads the item list and starting
 * position from the intent and loads that item. loadNews shows a progress dialog, creates a fresh
 * handler and starts a loader thread, each given this activity. showHtml is the method that
 * renders HTML into the WebView and registers the JavaScript bridge for image clicks.
 */
package com.lanrivia.studio.UI;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.Toast;

import com.analytics.agent.StatsAgent;
import com.lanrivia.studio.R;
import com.lanrivia.studio.model.CollectNewsItem;
import com.lanrivia.studio.quotes.ImageUrlParser;
import com.lanrivia.studio.util.IconPicker;
import com.lanrivia.studio.util.Logger;

import java.util.ArrayList;

public class ShowCollectNews extends Activity {

    
    /**
     * Read by showPictures and captured by each JsCallBackEvent; this class never reassigns it
     * after the empty initial value.
     */
    String htmlSource= "";
    
    /**
     * Reset to 0 whenever the view steps to another item.
     */
    int scrollOffset=0;
    
    Handler handler;
    ArrayList newsList = null;
    
    /**
     * Stays -1 until onCreate reads "position"; it indexes newsList.
     */
    int newsIndex = -1;
    
    ProgressDialog loadingDialog;

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
	
		super.onCreate(savedInstanceState);
		

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.collect_news_item_view);
		
		ImageButton downButton=(ImageButton)this.findViewById(R.id.download);
		downButton.setOnClickListener(new PageDownListener(this));
		
		ImageButton upBtn=(ImageButton)this.findViewById(R.id.upload);
		upBtn.setOnClickListener(new PageUpListener(this));
		
		ImageButton nextBtn=(ImageButton)this.findViewById(R.id.delete);
		nextBtn.setOnClickListener(new CollectNewsNextListener(this));
	
		ImageButton back=(ImageButton)this.findViewById(R.id.back);
		back.setOnClickListener(new CollectNewsBackListener(this));
	
		ImageButton picModeBtn=(ImageButton)this.findViewById(R.id.refresh);
		picModeBtn.setOnClickListener(new CollectNewsPicModeListener(this));

		ImageButton browserBtn=(ImageButton)this.findViewById(R.id.copy);
		browserBtn.setOnClickListener(new CollectNewsOpenListener(this));

		// Without extras, newsList stays null and no item is loaded; with extras, the position
		// defaults to 0.
		if(getIntent().getExtras()!=null)
		{
			Intent intent=getIntent();
			this.newsList=(ArrayList)intent.getSerializableExtra("newsListInfo");

			this.newsIndex=intent.getIntExtra("position",0);

			this.loadNews((CollectNewsItem)this.newsList.get(this.newsIndex));
		}
		
	    // Runs right after the loader thread starts, so the WebView is set up with an empty page
	    // while loading goes on.
	    this.showHtml("");

	}

	void showNextNews()
	{
		// With 5 items at index 4, 4+1>=5, so a toast is shown and the index stays put.
		if(this.newsIndex+1>=this.newsList.size())
		{
			Toast.makeText(this,"当前已经最后一条新闻",Toast.LENGTH_LONG).show();
		}
		else
		{
			this.newsIndex++;
			this.scrollOffset=0;
			this.loadNews((CollectNewsItem)this.newsList.get(this.newsIndex));
		}
	}

	void showPreviousNews()
	{
		// At index 0 the check 0-1<0 holds, so the view stays on the first item.
		if(this.newsIndex-1<0)
		{
			Toast.makeText(this,"当前已经第一条新闻",Toast.LENGTH_LONG).show();
		}
		else
		{
			this.newsIndex--;
			this.scrollOffset=0;
			this.loadNews((CollectNewsItem)this.newsList.get(this.newsIndex));
		}
	}

	void showPictures()
	{
		Intent intent=new Intent();
		intent.setClass(this,ShowNewsPicModel.class);
		// The "pathsList" key matches the list key JsCallBackEvent is given in showHtml. Here the
		// URLs come from the current htmlSource.
		intent.putExtra("pathsList",ImageUrlParser.extractImageUrls(this.htmlSource));
		intent.putExtra("showWebModel",false);
		this.startActivity(intent);
	}
	
	private void loadNews(CollectNewsItem item)
	{
		// The fourth argument (false) means not indeterminate; the fifth (true) lets the user
		// cancel the dialog.
		this.loadingDialog=ProgressDialog.show(this,"请稍等...","正在载入新闻...",false,true);
		// A new handler replaces the previous one on every load.
		this.handler=new CollectNewsHandler(this);
		
		new OfflineNewsLoadThread(this,item).start();

	}

	/**
	 * 
	 load newsContent should be an HTML code
	 */
	void showHtml(String newsContent)
	{

		WebView dContent = (WebView)findViewById(R.id.detail);
		 dContent.setHorizontalScrollBarEnabled(false);
	 	dContent.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
	 	WebSettings wbSettings=dContent.getSettings();
	 	wbSettings.setJavaScriptEnabled(true);
	 	// A new bridge is registered under "action" on each call and captures htmlSource as it is
	 	// at that moment.
	 	dContent.addJavascriptInterface(
	 			new JsCallBackEvent(this,this.htmlSource,
	 					"pathsList","pathIndex"), "action");

	 	//读取用户自定义字型大小
	 	SharedPreferences settings = this.getSharedPreferences("\u638c\u4e0a\u6e38\u620f\u901a", MODE_PRIVATE);
	 	// The font size is stored as a string with "20" as the default; a non-numeric stored value
	 	// makes parseInt throw.
	 	String fontSize = settings.getString("fontSize","20");
	 	wbSettings.setMinimumFontSize(Integer.parseInt(fontSize));


	 	try
         {
          	// Every plus sign is turned into a space before loading. A null base URL is used, and
          	// any exception is logged rather than thrown.
          	dContent.loadDataWithBaseURL(null,
         		newsContent.replaceAll("\\+", " "),"text/html","utf-8",null);
         }
      	catch(Exception e){Logger.logException(e);}
        
		return;	
	}
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		// One random icon is used for each of the two entries.
		ArrayList list=IconPicker.pickRandom(2);

        menu.add(0,0,0,"设置").setIcon((Integer)list.get(0));
        menu.add(0,1,0,"退出").setIcon((Integer)list.get(1));
		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item)
	{
		super.onOptionsItemSelected(item);
		Intent it;
		switch (item.getItemId())
		{
		// Id 0 opens the settings screen and id 1 finishes this activity; both match the ids added
		// in onCreateOptionsMenu.
		case 0:
			it=new Intent();
			it.setClass(this,ShowSoftSet.class);
			this.startActivity(it);
			break;


		case 1:
			this.finish();
			break;
		
		}
		return true;
	}
	public void onPause()
	{
		super.onPause();
		StatsAgent.onPause(this);
	}
	
	public void onResume()
	{
		super.onResume();
		StatsAgent.onResume(this);
	}
}
