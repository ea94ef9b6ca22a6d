/*
 * Shows the menu_view layout with no further logic, and reports each pause and resume to
 * StatsAgent.
 */
package com.lanrivia.studio.UI;

import android.app.Activity;
import android.os.Bundle;

import com.analytics.agent.StatsAgent;
import com.lanrivia.studio.R;

public class ShowFunctionPage extends Activity
{

	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.menu_view);//设置当前的画面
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
