/*
 * Shows the list of news columns. onCreate first checks for an active, available network. Without
 * one it shows an error dialog and returns before any loading starts. Otherwise it shows a
 * progress dialog with a random tip, creates the handler and starts two threads, one checking a
 * server and one loading columns, each given this activity. showColumns binds columnTitles to the
 * list with an item-click listener.
 */
package com.lanrivia.studio.UI;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.analytics.agent.StatsAgent;
import com.lanrivia.studio.R;
import com.lanrivia.studio.quotes.Glossary;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻栏目列表UI
 */
public class ShowColumnList extends ListActivity {
	
	/**
	 * columnTitles, columnPaths and columnFiles are read as parallel lists; only the titles reach
	 * the adapter here.
	 */
	List columnTitles = new ArrayList();
	List columnPaths = new ArrayList();
	List columnFiles = new ArrayList();
	
	ArrayList allColumns = new ArrayList();

	String webSelect = "";
	
	Handler handler;
	
	ProgressDialog loadingDialog;

	Context context = this;

	void showColumns(){
		this.setListAdapter(new ColumnIconAdapter(this, this.columnTitles));
		ListView listView = this.getListView();
		listView.setBackgroundColor(Color.WHITE);
		listView.setCacheColorHint(Color.TRANSPARENT);
		listView.setDivider(new ColorDrawable(Color.WHITE));
		listView.setSelector(R.drawable.list_selector);
		listView.setOnItemClickListener(new ColumnItemClickListener(this));
	}

	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);

		//网络检查
		ConnectivityManager connectManager = 
				(ConnectivityManager)this.getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectManager.getActiveNetworkInfo();
	    	
		// A null NetworkInfo means no active network. In that case, and when the network is not
		// available, the handler stays null and no thread starts.
		if(networkInfo==null||!networkInfo.isAvailable()){
			new AlertDialog.Builder(this)
			.setTitle("网络连接错误")
			.setMessage(R.string.network_error)
			.setPositiveButton("查看", new NetworkErrorViewListener(this))
			.setNegativeButton("返回", new ColumnListExitListener(this))
			.show();
			return ;
		}			
			 
		this.loadingDialog = ProgressDialog.show(this, "请稍等...", 
				"正在获取栏目列表... \n" + Glossary.randomTip(), false,true);
		
		this.handler = new ColumnListHandler(this);
		
		// Both threads start at once, and nothing here orders one after the other.
		new ColumnServerCheckThread(this).start();
		new ColumnLoadThread(this).start();
	}
	
	public void onPause(){
		super.onPause();
		StatsAgent.onPause(this);
	}
	
	public void onResume(){
		super.onResume();
		StatsAgent.onResume(this);
	}
	
}
