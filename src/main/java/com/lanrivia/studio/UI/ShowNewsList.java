/*
 * Lists news titles, dates and urls from three parallel lists. onCreate shows a progress dialog,
 * installs a NewsListHandler and starts a NewsListLoaderThread, each given this activity.
 * bindNewsList builds the adapter from those lists and rebuilds the options menu. For the
 * PortableGame source the menu pages through the list by relaunching this activity with the same
 * webSelect, encoding and columnHref plus a new page number, then finishing the current instance.
 */
package com.lanrivia.studio.UI;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.analytics.agent.StatsAgent;
import com.lanrivia.studio.R;
import com.lanrivia.studio.quotes.Glossary;
import com.lanrivia.studio.newssource.NewsSource;
import com.lanrivia.studio.newssource.PortableGameSource;
import com.lanrivia.studio.util.IconPicker;

import java.util.ArrayList;
import java.util.List;

public class ShowNewsList extends ListActivity {
    List titles = new ArrayList();
    List dates = new ArrayList();
    List urls = new ArrayList();
    ArrayList items = new ArrayList();

    String webSelect = "";
    String columnHref = "";
    String encoding = null;

    /**
     * Starts at 1 and is passed to PortableGameSource.previousPage and nextPage, whose result -1
     * is treated as no such page.
     */
    int pageNumber = 1;

    Handler loadHandler;
    ProgressDialog loadingDialog;

    NewsSource newsSource = null;
    Context context = this;

    //填充新闻列表并设置列表样式
    void bindNewsList() {
        setListAdapter(new NewsListAdapter(this, titles, dates, urls));
        getListView().setBackgroundColor(Color.WHITE);
        getListView().setCacheColorHint(Color.TRANSPARENT);
        getListView().setDivider(new ColorDrawable(Color.WHITE));
        getListView().setOnItemClickListener(new NewsListItemClickListener(this));
        // Makes the options menu rebuild so onCreateOptionsMenu sees webSelect as it is after
        // loading.
        invalidateOptionsMenu();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.store_list);
        loadingDialog = ProgressDialog.show(ShowNewsList.this, "请稍等...",
                "正在获取新闻列表..."
                        + "\n" + Glossary.randomTip(), false, true);
        loadHandler = new NewsListHandler(ShowNewsList.this);
        NewsListLoaderThread nlt = new NewsListLoaderThread(ShowNewsList.this);
        nlt.start();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //定义菜单项
        ArrayList<Integer> icons = IconPicker.pickRandom(2);
        if (webSelect.equals("PortableGame")) {
            menu.add(0, 0, 0, "上一页")
                    .setIcon(icons.get(0));
            menu.add(0, 1, 0, "下一页")
                    .setIcon(icons.get(1));
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        // The intent is built before the switch so both paging branches reuse it; the anonymous
        // thread captures it, so it must stay effectively final.
        Intent intent = new Intent();
        intent.setClass(this, ShowNewsList.class);
        intent.putExtra("webSelect", webSelect);
        intent.putExtra("encoding", encoding);
        intent.putExtra("columnHref", columnHref);
        switch (item.getItemId()) {
            case 0:
                int previousPage = PortableGameSource.previousPage(pageNumber);
                // On the first page nothing is launched and this activity stays open.
                if (previousPage == -1) {
                    Toast.makeText(ShowNewsList.this,
                            "当前已经是第一页新闻", Toast.LENGTH_SHORT).show();
                } else {
                    intent.putExtra("page", previousPage);
                    startActivity(intent);
                    finish();
                }
                break;
            case 1:
                int nextPage = PortableGameSource.nextPage(pageNumber);
                //下一页是否有新闻在子线程中联网查看，结果回到主线程处理
                new Thread() {
                    public void run() {
                        boolean lastPage = nextPage == -1
                                || newsSource.fetchNews(columnHref, encoding, nextPage).size() == 0;
                        runOnUiThread(new Runnable() {
                            public void run() {
                                if (lastPage) {
                                    Toast.makeText(ShowNewsList.this,
                                            "当前已经是最后一页新闻", Toast.LENGTH_SHORT).show();
                                } else {
                                    intent.putExtra("page", nextPage);
                                    startActivity(intent);
                                    // Finishing after the launch replaces this page instead of
                                    // stacking pages on top of each other.
                                    finish();
                                }
                            }
                        });
                    }
                }.start();
                break;
            default:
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
