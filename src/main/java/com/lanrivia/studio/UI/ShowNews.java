/*
 * Shows one news article from a serialized list passed in the intent, in a WebView with toolbar
 * buttons. The buttons page within the article (pageOffset), move between articles (newsIndex),
 * and open picture mode, font size, share, collect and the browser. loadNews opens a progress
 * dialog, installs fresh NewsHandler and NewsNextPageHandler objects and starts a content loader
 * thread. showNewsContent renders the HTML with the title, a tip and the next title, and keeps the
 * result in lastHtml so the back key can redraw the article after a followed link. Offline saving
 * checks SD card state and free space, then tracks progress with the saving, saveEnded,
 * alreadySaved and saveCancelled flags.
 */
package com.lanrivia.studio.UI;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.Toast;

import com.analytics.agent.StatsAgent;
import com.lanrivia.studio.R;
import com.lanrivia.studio.quotes.Glossary;
import com.lanrivia.studio.quotes.ImageUrlParser;
import com.lanrivia.studio.model.CollectNewsItem;
import com.lanrivia.studio.model.NewsEntry;
import com.lanrivia.studio.model.NewsItemInstance;
import com.lanrivia.studio.newssource.NewsSource;
import com.lanrivia.studio.newssource.NewsSourceFactory;
import com.lanrivia.studio.data.api.CollectNewsDao;
import com.lanrivia.studio.data.api.EmailShareDao;
import com.lanrivia.studio.data.dao.CollectNewsDaoImpl;
import com.lanrivia.studio.data.dao.EmailShareDaoImpl;
import com.lanrivia.studio.util.Logger;
import com.lanrivia.studio.util.IconPicker;

import java.util.ArrayList;

public class ShowNews extends Activity {
    Handler loadHandler;
    Handler nextPageHandler;
    Handler saveHandler;
    NewsSource newsSource;
    //初始化
    private String columnHref = "";
    private String webSelect = "";
    String newsHtml = "";
    /**
     * Set only by updateNavButtons; showNextPage does nothing while it is false.
     */
    boolean pageForwardEnabled = false;
    private boolean pageBackEnabled = false;

    WebView webView;
    /**
     * Zero-based page within the current article; set back to 0 whenever another article is
     * loaded, and stepped by showNextPage and showPreviousPage.
     */
    int pageOffset = 0;
    ArrayList<NewsItemInstance> newsList = null;
    //记录新闻列表位置
    int newsIndex = -1;
    //保存离线网页所需要的变量
    final Activity hostActivity = this;
    Context context = this;
    CollectNewsItem collectedItem = null;
    CollectNewsDao offlineSaver = null;
    Thread progressThread;
    boolean alreadySaved = false;
    ProgressDialog loadingDialog;
    StringBuffer savedImages = new StringBuffer("");
    boolean saveEnded = false;
    boolean saveCancelled = false;
    boolean saving = false;
    /**
     * Page text passed to the WebView by the last successful render, kept before the plus-to-space
     * replacement so it can be shown again.
     */
    String lastHtml = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {//重载方法
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.wap);

        Bundle bundle = getIntent().getExtras();
        // Clears the whole shared image cache once it holds more than 50 entries, rather than
        // trimming it; at 51 entries it goes to 0.
        if (ShowNewsPicModel.imageCache.size() > 50)
            ShowNewsPicModel.imageCache.clear();
        // Without extras, newsList stays null and no article is loaded, but every toolbar button
        // below is still wired.
        if (bundle != null) {
            Intent intent = getIntent();
            newsList = (ArrayList) intent.getSerializableExtra("newsListInfo");
            webSelect = intent.getStringExtra("webSelect");
            newsSource = NewsSourceFactory.create(webSelect);
            columnHref = intent.getStringExtra("columnHref");
            // The position defaults to 0 and is used directly as an index into newsList, so it
            // must be within the list.
            newsIndex = intent.getIntExtra("position", 0);
            loadNews(newsList.get(newsIndex));

            SharedPreferences preferences = this
                    .getSharedPreferences("掌上游戏通", Context.MODE_PRIVATE);
            // The counter is incremented and committed on every open that has extras, so the
            // introduction prompt appears only when the count is 1 or 2.
            int visitCount = preferences.getInt("show_news_visit", 0) + 1;
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("show_news_visit", visitCount);
            editor.commit();

            if (visitCount <= 2) {
                new AlertDialog.Builder(this).setTitle("打开")
                        .setMessage("欢迎使用掌上游戏通,是否要查看功能介绍，以快速熟悉本软件的特点及使用方法")
                        .setNegativeButton("否", new NewsNoOpDialogListener(this))
                        .setPositiveButton("是", new NewsFunctionPageListener(this)).show();
            }
        }
        ImageButton mainMenu = (ImageButton) findViewById(R.id.show_news_main_menu_button);
        mainMenu.setOnClickListener(new NewsToolbarToggleListener(this));

        //加入下翻页面按钮
        ImageButton pageDown = (ImageButton) findViewById(R.id.show_news_page_down_button);
        pageDown.setOnClickListener(new NewsPageDownListener(this));
        //加入上翻页面按钮
        ImageButton pageUp = (ImageButton) findViewById(R.id.show_news_page_up_button);
        pageUp.setOnClickListener(new NewsPageUpListener(this));
        //加入刷新按钮
        ImageButton reload = (ImageButton) findViewById(R.id.show_news_reload_button);
        reload.setOnClickListener(new NewsRefreshListener(this));
        //加入分享按钮
        ImageButton send = (ImageButton) findViewById(R.id.show_news_share_button);
        send.setOnClickListener(new NewsShareListener(this));
        //加入设置按钮
        ImageButton option = (ImageButton) findViewById(R.id.show_news_option_button);
        option.setOnClickListener(new NewsOptionsListener(this));
        //加入保存按钮
        ImageButton save = (ImageButton) findViewById(R.id.show_news_collect_button);
        save.setOnClickListener(new NewsCollectListener(this));
        //加入有图模式按钮
        ImageButton showPic = (ImageButton) findViewById(R.id.show_news_pic_mode_button);
        showPic.setOnClickListener(new NewsPicModeListener(this));
        //加入字体大小按钮
        ImageButton textSize = (ImageButton) findViewById(R.id.show_news_text_size_button);
        textSize.setOnClickListener(new NewsTextSizeListener(this));
        //加入下一页按钮
        ImageButton pageForward = (ImageButton) findViewById(R.id.show_news_page_forward_button);
        pageForward.setOnClickListener(new NewsPageForwardListener(this));
        //加入上一页按钮
        ImageButton pageBack = (ImageButton) findViewById(R.id.show_news_page_back_button);
        pageBack.setOnClickListener(new NewsPageBackListener(this));
        //加入浏览器按钮
        ImageButton browser = (ImageButton) findViewById(R.id.show_news_browser_button);
        browser.setOnClickListener(new ShowNewsBrowserClickListener(this));
    }


    /**
     * Four icons are picked, but counter advances only for items actually added, so for
     * PortableGame the mail item is skipped and only three are used; item ids 0 to 3 match the
     * cases in onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //定义菜单项
        ArrayList<Integer> icons = IconPicker.pickRandom(4);
        int counter = 0;

        if (!webSelect.equals("PortableGame")) {
            menu.add(0, 0, 0, "共享到邮箱")//显示文字
                    .setIcon(icons.get(counter++));//显示图标
        }
        menu.add(0, 1, 0, "退出")
                .setIcon(icons.get(counter++));
        menu.add(0, 2, 0, "设置")
                .setIcon(icons.get(counter++));
        menu.add(0, 3, 0, "功能介绍")
                .setIcon(icons.get(counter++));

        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While a save is running, the back key asks whether to keep saving, cancel it, or only
        // leave the page, and the key is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && saving) {
            new AlertDialog.Builder(this).setTitle("存储新闻")
                    .setMessage("正在存储新闻，是否取消")
                    .setNeutralButton("否", new ShowNewsCancelListener(this))
                    .setPositiveButton("是", new ShowNewsCancelSaveListener(this))
                    .setNegativeButton("仅退出页面", new ShowNewsCloseListener(this)).show();
            return true;
        }
        //从新闻中打开的链接返回新闻；新闻本身已显示时回退离开页面
        String newsUrl = webView == null ? null : newsList.get(newsIndex).getUrl();
        // A URL that differs from the article URL means the user followed a link out of the
        // article. After goBack the stored page is reloaded with the article URL as base, with the
        // same plus-to-space replacement as the first render, so the article itself reappears.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()
                && !newsUrl.equals(webView.getUrl())) {
            webView.goBack();
            webView.loadDataWithBaseURL(newsUrl, lastHtml.replaceAll("\\+", " "),
                    "text/html", "utf-8", newsUrl);
            return true;
        } else
            return super.onKeyDown(keyCode, event);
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case 0:
                showSendDialog();
                StatsAgent.onEvent(context, "send_mail");
                break;
            case 1:
                finish();
                break;
            case 2:
                Intent intent2 = new Intent();
                intent2.setClass(this, ShowSoftSet.class);
                this.startActivity(intent2);
                break;
            case 3:
                Intent intent3 = new Intent();
                intent3.setClass(this, ShowFunctionPage.class);
                this.startActivity(intent3);
                break;
            default:
                break;
        }
        return true;
    }

    final void showSendDialog() {
        EmailShareDao dao = new EmailShareDaoImpl();
        // Only the number of marked items goes into the message; the list itself is handed to the
        // send listener.
        ArrayList items = dao.getAll(context);
        new AlertDialog.Builder(this)
                .setTitle("发送")
                .setMessage("您现在标记要发送到邮箱的新闻" +
                        items.size() + "条，是否现在要发送到你邮件")
                .setNegativeButton("否,先标记", new ShowNewsMarkListener(this, dao))
                .setPositiveButton("是", new ShowNewsShareListener(this, items, dao))
                .setNeutralButton("删除之前标记", new ShowNewsDeleteListener(this, dao)).show();
    }

    //打开软件设置
    void showSoftSet() {
        Intent intent = new Intent();
        intent.setClass(this, ShowSoftSet.class);
        startActivity(intent);
    }

    //选择字体大小，保存后用于当前新闻
    void showChangeTextSize() {
        // Offers the fontSizes array as plain list items; NewsTextSizeChosenListener receives the
        // chosen index.
        new AlertDialog.Builder(this).setTitle("字体大小")
                .setItems(ShowSoftSet.fontSizes, new NewsTextSizeChosenListener(this)).show();
    }

    //重新载入当前新闻
    void reloadCurrentNews() {
        loadNews(newsList.get(newsIndex));
    }

    //在WebView中显示新闻内容，并在末尾附上提示和下一条新闻标题
    void showNewsContent(String html) {
        NewsItemInstance instance = newsList.get(newsIndex);
        Uri uri = Uri.parse(instance.getUrl());
        String title = instance.getTitle();
        NewsItemInstance nextInstance = null;
        // On the last article there is no next item, and a fixed placeholder stands in for the
        // next title.
        if (newsIndex + 1 < newsList.size()) {
            nextInstance = newsList.get(newsIndex + 1);
        }
        String nextTitle = nextInstance != null ? nextInstance.getTitle() : "无";
        // A null result means loading failed: an error dialog is shown and the WebView is left as
        // it was.
        if (html == null) {
            new AlertDialog.Builder(this).setTitle("打开")
                    .setMessage("网络连接中出现错误，请重试")
                    .setNegativeButton("关闭", new ShowNewsExitListener(this)).show();
            return;
        } else {
            //检查<body>中是否有内容
            int length = "<body>".length();
            int bodyStart = html.indexOf("<body>");
            if (bodyStart < 0) {
                bodyStart = html.indexOf("<BODY>");
            }
            int bodyEnd = html.indexOf("</body>");
            if (bodyEnd < 0) {
                bodyEnd = html.indexOf("</BODY>");
            }
            if ((bodyStart < bodyEnd ? html.substring(bodyStart + length, bodyEnd) : "").trim().equals("")) {
                // This dialog does not return early; the page is still rendered below, behind the
                // prompt to open it in a browser.
                new AlertDialog.Builder(this).setTitle("打开")
                        .setMessage("本软件可能不支持该新闻显示，是否用浏览器打开该新闻")
                        .setNegativeButton("否", new NewsDialogCancelListener(this))
                        .setPositiveButton("是", new OpenUriDialogListener(this, uri))
                        .setNeutralButton("共享到邮箱", new NewsMailShareListener(this)).show();
                StatsAgent.onEvent(context, "news_content_empty");
            }
        }
        webView = (WebView) findViewById(R.id.newsContent);
        webView.setWebViewClient(new NewsWebViewClient(this));
        webView.setHorizontalScrollBarEnabled(false);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setWebViewClient(new ShowNewsWebViewClient(this));
        webView.setWebChromeClient(new NewsChromeClient(this));
        // The page is assembled as a title paragraph, then the article HTML, then the paging tip,
        // then the next article's title.
        String content = "<p>" + title + "<p/>" + html;
        String contentWithTip = content + "<p></p><p>"
                + "温馨提示:当新闻不止一页时可以通过点击右下角的蓝色(灰色即无下一页)向右箭头查看下一页"
                + "<p/>";
        String fullPage = contentWithTip + "下一条新闻:" + nextTitle;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        // Exposes a JavaScript object named action to the page, built from newsHtml as it stands
        // at this call.
        webView.addJavascriptInterface(new JsCallBackEvent(this, newsHtml, "pathsList", "pathIndex"), "action");
        // The font size is stored as a string with a default of "20"; Integer.parseInt throws if
        // the stored value is not a whole number.
        settings.setMinimumFontSize(Integer.parseInt(getSharedPreferences("掌上游戏通", Context.MODE_PRIVATE)
                .getString("fontSize", "20")));
        try {
            // Every plus sign in the whole page, title and tip included, becomes a space; the
            // article URL is the base, so relative links and images resolve against it. lastHtml
            // is updated only when this call does not throw.
            webView.loadDataWithBaseURL(instance.getUrl(), fullPage.replaceAll("\\+", " "),
                    "text/html", "utf-8", instance.getUrl());
            lastHtml = fullPage;
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Each call opens a new progress dialog and replaces both handlers before the loader thread
     * starts, so the thread never sees handlers from an earlier load.
     */
    private void loadNews(NewsEntry newsEntry) {
        loadingDialog = ProgressDialog.show(this, "请稍等...",
                "正在载入新闻...\n" + Glossary.randomTip(), false, true);
        loadHandler = new NewsHandler(this);
        nextPageHandler = new NewsNextPageHandler(this);
        new NewsContentLoaderThread(this, newsEntry).start();
    }

    //显示下一条新闻
    void showNextNews() {
        // With 5 articles and newsIndex 4, 4 + 1 >= 5, so a toast is shown and the index stays
        // put.
        if (newsIndex + 1 >= newsList.size()) {
            Toast.makeText(this, "当前已经最后一条新闻", Toast.LENGTH_SHORT).show();
        } else {
            newsIndex++;
            pageOffset = 0;
            loadNews(newsList.get(newsIndex));
        }
    }

    //显示上一条新闻
    void showPreviousNews() {
        // The same bounds guard toward the start: at index 0 a toast is shown instead of moving.
        if (newsIndex - 1 < 0) {
            Toast.makeText(this, "当前已经第一条新闻", Toast.LENGTH_SHORT).show();
        } else {
            newsIndex--;
            pageOffset = 0;
            loadNews(newsList.get(newsIndex));
        }
    }

    //检查SD卡后开始离线存储当前新闻
    void startOfflineSave() {
        // Saving needs mounted external storage; any other state only shows a toast.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(this, "无法识别你的SD卡，离线存储失败", Toast.LENGTH_LONG).show();
        } else {
            StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
            long blockSize = statFs.getBlockSize();
            // blockSize is a long, so the product is computed in long arithmetic and cannot
            // overflow int. Integer division by 1048576 gives whole megabytes, and 2 or fewer is
            // rejected, so 2.9 MB free rounds down to 2 and is refused.
            if (statFs.getAvailableBlocks() * blockSize / 1048576L <= 2L) {
                Toast.makeText(this, "您的SD卡空间已经小于3MB，请在清理空间后重新储存", Toast.LENGTH_LONG).show();
            } else {
                // The state flags are reset before either thread starts, so they begin from a
                // fresh save.
                saving = true;
                alreadySaved = false;
                saveEnded = false;
                Toast.makeText(this, "开始离线存储，取消请按回退键", Toast.LENGTH_LONG).show();
                offlineSaver = new CollectNewsDaoImpl();
                collectedItem = new CollectNewsItem();
                // The save handler is assigned before the progress and save threads start, so it
                // is already set when they run.
                saveHandler = new ShowNewsSaveHandler(this);
                ShowNewsProgressHandler progressHandler = new ShowNewsProgressHandler(this);
                progressThread = new ShowNewsProgressThread(this, progressHandler);
                progressThread.start();
                new ShowNewsSaveThread(this).start();
            }
        }
    }

    //打开有图模式
    void openPicMode() {
        Intent intent = new Intent();
        intent.setClass(this, ShowNewsPicModel.class);
        // Image URLs are extracted from newsHtml at the time of the click, so picture mode shows
        // the article as it was last loaded.
        intent.putExtra("pathsList", ImageUrlParser.extractImageUrls(newsHtml));
        startActivity(intent);
    }

    //显示当前新闻的下一页
    void showNextPage() {
        // The page offset advances only when updateNavButtons last reported a next page; the same
        // article is then reloaded.
        if (pageForwardEnabled) {
            pageOffset++;
            loadNews(newsList.get(newsIndex));
        }
    }

    //显示当前新闻的上一页
    void showPreviousPage() {
        // Guards against going below page 0; at offset 0 nothing happens.
        if (pageOffset > 0) {
            pageOffset--;
            loadNews(newsList.get(newsIndex));
        }
    }

    void markSaveEnded() {
        saveEnded = true;
    }

    void stopSaving() {
        saving = false;
    }

    void markAlreadySaved() {
        alreadySaved = true;
    }

    void cancelSave() {
        saveCancelled = true;
    }

    /**
     * nextEnabled is a Boolean that is unboxed here, so a null argument throws
     * NullPointerException. The forward button follows the argument, while the back button depends
     * only on pageOffset.
     */
    final void updateNavButtons(Boolean nextEnabled) {
        if (nextEnabled) {
            ImageButton nav = (ImageButton) findViewById(R.id.show_news_page_forward_button);
            nav.setBackgroundResource(R.drawable.item_web_forward_enable);
            this.pageForwardEnabled = true;
        } else {
            ImageButton nav = (ImageButton) findViewById(R.id.show_news_page_forward_button);
            nav.setBackgroundResource(R.drawable.item_web_forward_disable);
            this.pageForwardEnabled = false;
        }
        if (pageOffset > 0) {
            ImageButton nav = (ImageButton) findViewById(R.id.show_news_page_back_button);
            nav.setBackgroundResource(R.drawable.item_web_back_enable);
            this.pageBackEnabled = true;
        } else {
            ImageButton nav = (ImageButton) findViewById(R.id.show_news_page_back_button);
            nav.setBackgroundResource(R.drawable.item_web_back_disable);
            this.pageBackEnabled = false;
        }
    }
}
