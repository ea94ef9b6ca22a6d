/*
 * Lists saved news items one page at a time, filtered by an optional search condition. onCreate
 * reads the page number and condition from the intent, shows a progress dialog, creates the
 * handler and starts a loader thread. showNewsList then binds titles and dates to the list and
 * attaches click and long-click listeners. Paging and clearing the search both start a new
 * instance of this activity with new extras and finish the current one, so each page is a fresh
 * activity.
 */
package com.lanrivia.studio.UI;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.analytics.agent.StatsAgent;
import com.lanrivia.studio.R;
import com.lanrivia.studio.model.CollectNewsItem;
import com.lanrivia.studio.util.IconPicker;

import java.util.ArrayList;
import java.util.List;

public class ShowCollectNewsList extends ListActivity
{
	/**
	 * titles and dates are parallel lists handed together to the adapter in showNewsList.
	 */
	List titles = new ArrayList();
	List dates = new ArrayList();
	
	/**
	 * Items of the current page; confirmDelete is given the one at selectedIndex.
	 */
	ArrayList<CollectNewsItem> pageItems = new ArrayList<CollectNewsItem>();
	int currentPage = 1;
	
	Handler handler;

	/**
	 * Blocks the next-page action when true; this class only reads it.
	 */
	boolean lastPage = false;

	String searchCondition = null;
	
	ProgressDialog loadingDialog;

	/**
	 * 加载列表
	 */
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.collect_list);

		//接收传值
		if(getIntent().getExtras()!=null)
		{	
			Intent intent=getIntent();
			// The page defaults to 1, and the condition is null when the extra is absent.
			this.currentPage = intent.getIntExtra("showPage",1);
			this.searchCondition = intent.getStringExtra("searchCondition");

		}

		this.loadingDialog=ProgressDialog.show(this,"请稍等...","正在获取离线新闻列表...",false,true);
		this.handler=new CollectNewsListHandler(this);
		new CollectNewsLoadThread(this,this).start();

	}

	/**
	 * This class never changes it from 0.
	 */
	private int selectedIndex = 0;

	/**
	 * "No" and "Yes" are handled by listener classes, and only the "Yes" listener receives the
	 * item.
	 */
	final void confirmDelete(final CollectNewsItem item)
	{

		new AlertDialog.Builder(this)
		.setTitle("删除")
		.setMessage("是否要删除"+item.getTitle())
		.setNegativeButton("否", new CollectNewsDialogListener(this))
		.setPositiveButton("是", new CollectNewsDeleteListener(this, item))
		.show();
	
	}

	public boolean onCreateOptionsMenu(Menu menu) 
	{
		ArrayList list=IconPicker.pickRandom(5);

        menu.add(0,1,0,"上一页").setIcon((Integer)list.get(0));
        menu.add(0,2,0,"下一页").setIcon((Integer)list.get(1));
        menu.add(0,3,0,"搜索").setIcon((Integer)list.get(2));
        menu.add(0,4,0,"取消搜索条件").setIcon((Integer)list.get(3));

		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item)
	{
		super.onOptionsItemSelected(item);
		Intent it;
		switch (item.getItemId())
		{

		// Asks before deleting the item at selectedIndex.
		case 0:
			this.confirmDelete(this.pageItems.get(this.selectedIndex));
			break;
		case 1:
			// On page 3, this relaunches with page 2 and the same search condition. On page 1 it
			// only shows a toast.
			if(this.currentPage>1)
			{
				this.currentPage--;
				it=new Intent();
				it.setClass(this,ShowCollectNewsList.class);
				it.putExtra("showPage",this.currentPage);
				it.putExtra("searchCondition",this.searchCondition);
				this.startActivity(it);
				this.finish();
			}
			else
			{
				Toast.makeText(this,"当前已经是第一页新闻",Toast.LENGTH_SHORT).show();
			}
			break;
		case 2:
			// Moves forward only while lastPage is false, again keeping the search condition.
			if(!this.lastPage)
			{
				this.currentPage++;
				it=new Intent();
				it.setClass(this,ShowCollectNewsList.class);
				it.putExtra("showPage",this.currentPage);
				it.putExtra("searchCondition",this.searchCondition);
				this.startActivity(it);
				this.finish();

			}
			else
			{
				Toast.makeText(this,"当前已经是最后一页新闻",Toast.LENGTH_SHORT).show();
			}
			break;
		case 3:
			// The search dialog uses an inflated layout, and the confirm listener is given that
			// view so it can read the input.
			final AlertDialog dialog=new AlertDialog.Builder(this).create();
			//加载svAllInfo对话框界面
			final View svAllInfoView=LayoutInflater.from(this).inflate(R.layout.search_condition_item_view,null);

			//将自定义的dialog界面写入dialog
			dialog.setView(svAllInfoView);
			dialog.setButton("确定",new CollectNewsSearchListener(this,svAllInfoView));
			dialog.setButton2("取消",new CollectNewsCancelListener(this));
			dialog.show();//显示对话框
			break;
		// The new instance gets no extras, so it starts on page 1 with a null condition. Setting
		// currentPage here only changes the finishing instance.
		case 4:
			it=new Intent();
			it.setClass(this,ShowCollectNewsList.class);
			this.currentPage=1;
			this.startActivity(it);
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

	/**
	 * Rebuilds the adapter from the current titles and dates, then styles the list and wires up
	 * item and long-press listeners.
	 */
	void showNewsList()
	{
		this.setListAdapter(new CollectNewsListAdapter(this,this.titles,this.dates));
		this.getListView().setBackgroundColor(Color.WHITE);
		this.getListView().setCacheColorHint(Color.TRANSPARENT);
		this.getListView().setDivider(new ColorDrawable(Color.WHITE));
		this.getListView().setOnItemClickListener(new CollectNewsItemClickListener(this));
		this.getListView().setOnItemLongClickListener(new ShowCollectNewsLongClickListener(this));
	}


	public void onResume()
	{
		super.onResume();
		StatsAgent.onResume(this);
	}
	
	 

}
