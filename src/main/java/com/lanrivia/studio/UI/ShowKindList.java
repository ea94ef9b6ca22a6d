/*
 * Shows a list of kinds once a network connection is confirmed. With no active network it shows a
 * dialog offering to view network settings or go back. With a network it opens a cancelable
 * progress dialog, installs a KindListHandler and starts a ServerCheckThread and a
 * KindListLoaderThread, each given this activity. bindKindList builds the list from kinds, and
 * analytics sessions are paused and resumed along with the activity.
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

import com.analytics.agent.StatsAgent;
import com.lanrivia.studio.R;
import com.lanrivia.studio.quotes.Glossary;

import java.util.ArrayList;
import java.util.List;

public class ShowKindList extends ListActivity {
    List kinds = new ArrayList();
    List kindLinks = new ArrayList();
    List kindEncodings = new ArrayList();
    ArrayList kindNodes = new ArrayList();

    //初始化
    String webSelect = "";
    Handler loadHandler;
    Context activityContext = this;
    ProgressDialog progressDialog;

    //填充类别列表并设置列表样式
    void bindKindList() {
        // Builds a new adapter over kinds on each call; setListAdapter replaces any earlier
        // adapter, so calling it again rebinds the list.
        setListAdapter(new TextListAdapter(this, kinds));
        getListView().setBackgroundColor(Color.WHITE);
        // A transparent cache hint stops the list from drawing its default dark background while
        // it scrolls over the white one.
        getListView().setCacheColorHint(Color.TRANSPARENT);
        // A white divider on a white background makes the rows look unseparated.
        getListView().setDivider(new ColorDrawable(Color.WHITE));
        getListView().setSelector(R.drawable.list_selector);
        getListView().setOnItemClickListener(new KindListItemClickListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {//重载方法
        super.onCreate(savedInstanceState);
        boolean connectFlag = false;
        ConnectivityManager conn = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, so both the null
        // check and isAvailable must pass before the flag is set.
        NetworkInfo network = conn.getActiveNetworkInfo();
        if (network != null && network.isAvailable()) {
            connectFlag = true;
        }
        if (!connectFlag) {//测试网络是否连接成功
            new AlertDialog.Builder(this)
                    .setTitle("网络连接错误")
                    .setMessage(R.string.network_connection_dialog)
                    .setPositiveButton("查看", new NetworkErrorViewListener(this))
                    .setNegativeButton("返回", new KindListExitDialogListener(this))
                    .show();//显示AlertDialog
        } else {
            // The last two arguments make the dialog non-indeterminate and cancelable, so the user
            // can dismiss it with the back key while loading continues.
            progressDialog = ProgressDialog.show(this
                    , "请稍等...", "正在获取类别列表......\n" + Glossary.randomTip(), false, true);
            // The handler is assigned before either thread starts, so it is already set by the
            // time they run.
            loadHandler = new KindListHandler(this);
            new ServerCheckThread(this).start();

            KindListLoaderThread klt = new KindListLoaderThread(this);
            klt.start();
        }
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
