/*
 * Shows a device-binding tutorial page in a WebView. On one app flavour it loads a fixed help page
 * with zoom enabled and keeps every navigation on that page. Otherwise it asks ZenDeskViewModel
 * for an identity, and once that succeeds it rewrites the locale segment of the request path and
 * loads it on the stored Zendesk base URL. When a page finishes loading, a touch listener tracks
 * upward drags and reveals a button that continues binding, either through the Wi-Fi rebind page
 * or to guide success.
 */
package com.ai.addxbind.devicebind.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.Lifecycle;

import com.belvovia.common.utils.LogUtils;
import com.belvovia.common.utils.UiUtil;
import com.belvovia.common.utils.ViewModelHelper;
import com.ai.addxbase.LanguageUtils;
import com.ai.addxbase.contentprovider.MyApp;
import com.ai.addxbase.helper.SharePreManager;
import com.ai.addxbase.mvvm.BaseToolBarActivity;
import com.ai.addxbase.util.AppFuntionHelper;
import com.ai.addxbase.util.ToastUtils;
import com.ai.addxbind.R;
import com.ai.addxbind.devicebind.utils.BindJumpUtils;
import com.ai.addxbind.devicebind.view.ScrollWebView;
import com.ai.addxbind.devicebind.viewmodel.ZenDeskViewModel;
import com.base.resmodule.view.MyToolBar;
import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import java.util.Locale;

import zendesk.support.Article;
import zendesk.support.ProviderStore;
import zendesk.support.Support;

public class BindDeviceCourseActivity extends BaseToolBarActivity {

    /**
     * Set in initWebView and cleared to null in onDestroy.
     */
    ScrollWebView mWebView;
    private ZenDeskViewModel zenDeskViewModel;
    /**
     * Net upward drag summed across all gestures, never below zero; once it passes 50 the bind
     * button is shown.
     */
    private float mDistanceY = 0;
    private float mBeginY = 0;
    private volatile int loadFinishedCount = 0;
    /**
     * The page currently shown; navigation requests on the fixed-page flavour are redirected back
     * to it.
     */
    private volatile String mUrl = "about:blank";

    /**
     * Intent extra keys; the serial number is only logged, and the request id is the help-center
     * path to show.
     */
    public static final String SERIAL_NUMBER = "serialNumber";
    public static final String REQUESTID = "requestid";
    private static final String TAG = BindDeviceCourseActivity.class.getSimpleName();


    @Override
    public String getToolBarTitle() {
        return "";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_device_course;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first, because it assigns mWebView, which the settings below use.
        initWebView();
        if (AppFuntionHelper.isItron()) {
            WebSettings mWebSettings = mWebView.getSettings();
            mWebSettings.setUseWideViewPort(true);//设置web视图支持html viewport 标签
            mWebSettings.setSupportZoom(true);//设置web视图支持或者不支持缩放
            mWebSettings.setBuiltInZoomControls(true);//设置web视图支持内建的缩放工具
            mWebSettings.setDisplayZoomControls(false);  //隐藏缩放控件
            mWebSettings.setLoadWithOverviewMode(true);//设置web视图以概览模式加载页面，即按屏幕宽度缩放满屏
            mWebView.setWebViewClient(new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    // Any link tap reloads mUrl instead of following the link, and returning true
                    // tells the WebView the app handled it, so the user cannot navigate away.
                    view.loadUrl(mUrl);
                    return true;
                }
            });
            mUrl = "https://faq.example/nz/en/articles002";
            mWebView.loadUrl(mUrl);
        } else {
            initZendeskAndGetCourseId();
        }
    }

    private void initZendeskAndGetCourseId() {
        String serialNumber = getIntent().getStringExtra(SERIAL_NUMBER);
        String requestId = getIntent().getStringExtra(REQUESTID);
        zenDeskViewModel = ViewModelHelper.get(ZenDeskViewModel.class, this);
        zenDeskViewModel.identityLiveData.observe(this, pair -> {
            // Updates arriving while the activity is not in the foreground are dropped rather than
            // acted on later.
            if (getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
                return;
            }
            // Only these two states are handled; any other state is ignored.
            switch (pair.second) {
                case INITED:
                    LogUtils.e(TAG, "sn-----" + serialNumber);
                    showCourseDirect(requestId);
                    break;
                case GET_INDETITY_FAILED:
                    LogUtils.e(TAG, "getArticle---article.getHtmlUrl()->err");
                    ToastUtils.showShort(R.string.request_timeout_and_try);
                    break;
            }
        });
        // The observer is registered before this request so its result is not missed.
        zenDeskViewModel.getIdentity(ZenDeskViewModel.Type.BIND_COURSE);
    }

    /**
     * 将链接中的语言标识替换为当前保存的语言标识
     *
     * @param path
     */
    private void showCourseDirect(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        Locale locale = LanguageUtils.getSavedLocale(this);
        // Defaults to en-us when no saved locale exists; "en" maps to en-us, "zh" to zh-cn, and
        // any other language is used as its bare code, such as "fr".
        String language = "en-us";
        if (locale != null) {
            switch (locale.getLanguage().toLowerCase()) {
                case "en":
                    language = "en-us";
                    break;
                case "zh":
                    language = "zh-cn";
                    break;
                default:
                    language = locale.getLanguage().toLowerCase();
                    break;
            }
        }
        // Example: "/hc/en-us/articles/123" splits into five pieces, and spl[5 - 3] is "en-us",
        // the locale segment that gets replaced.
        String[] spl = path.split("/");
        // A path with fewer than three pieces has no locale segment, so nothing is loaded.
        if (spl == null || spl.length < 3) {
            return;
        }
        // With Chinese saved, "/hc/en-us/articles/123" becomes "/hc/zh-cn/articles/123", appended
        // to the stored base URL. replace swaps every "/en-us/" occurrence, not just the first.
        mUrl = SharePreManager.getInstance(MyApp.getInstance()).getZendeskUrl() + path.replace("/" + spl[spl.length - 3] + "/", "/" + language + "/");
        LogUtils.d(TAG, "url -------" + mUrl);
        mWebView.loadUrl(mUrl);
    }

    /**
     * 获取文章
     *
     * @param id
     */
    private void showCourseByZendesk(String id) {
        Locale locale = LanguageUtils.getSavedLocale(this);
        //设置 语言 locale
        if (locale == null) {
            Support.INSTANCE.setHelpCenterLocaleOverride(LanguageUtils.COMMON_OTHER_LOCAL);
        } else {
            Support.INSTANCE.setHelpCenterLocaleOverride(locale);
        }
        ProviderStore provider = Support.INSTANCE.provider();
        if (provider != null) {
            provider.helpCenterProvider().getArticle(Long.parseLong(id), new ZendeskCallback<Article>() {
                @Override
                public void onSuccess(Article article) {
                    LogUtils.e(TAG, "getArticle---article.getHtmlUrl()->" + article.getHtmlUrl());
                    if (getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
                        return;
                    }
                    if (article == null) {
                        return;
                    }
                    //获取成功，设置toolbar的标题
                    MyToolBar myToolBar = findViewById(R.id.my_tool_bar);
                    myToolBar.setTitle(article.getTitle());
                    mWebView.loadUrl(article.getHtmlUrl());
                }

                @Override
                public void onError(ErrorResponse errorResponse) {
                    LogUtils.e(TAG, "getArticle---article.getHtmlUrl()->err");
                    ToastUtils.showShort(R.string.error_3011);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            findViewById(R.id.pb_loading).setVisibility(View.INVISIBLE);
                        }
                    });
                }
            });
        }
    }

    /**
     * 初始化webview
     */
    private void initWebView() {
        mWebView = findViewById(R.id.webview);

        mWebView.getSettings();

        mWebView.setWebChromeClient(new WebChromeClient() {
            //加载进度回调
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Runs once the page is fully loaded; the isDestroyed check covers callbacks that
                // arrive after the activity has gone.
                if (newProgress == 100) {
                    if (isDestroyed()) {
                        return;
                    }
                    // Setting the listener again on a later load replaces the earlier one;
                    // accumulated distance is kept.
                    setWebviewScrollListener();
                    findViewById(R.id.pb_loading).setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                LogUtils.d(TAG, "onConsoleMessage--------" + consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);
            }
        });
    }

    private void setWebviewScrollListener() {
        mWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mBeginY = event.getY();

                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Example: down at y=800 and up at y=700 adds 100, which passes 50 and reveals
                    // the button; a downward drag subtracts instead.
                    mDistanceY += mBeginY - event.getY();

                    mDistanceY = (mDistanceY < 0) ? 0 : mDistanceY;
                    LogUtils.e(TAG, "mWebView--onTouch-->" + mDistanceY);
                    if (mDistanceY > 50) {
                        visableToJumpBtn();
                    }
                }
                // Returning false leaves the event to the WebView, so scrolling still works.
                return false;
            }
        });
    }

    public class JSObject {
        @JavascriptInterface
        public void toJumpBind() {
            LogUtils.e(TAG, "toJumpBind---->");
            visableToJumpBtn();
        }
    }

    private void visableToJumpBtn() {
        // Safe to call repeatedly; each call only makes the button visible again and replaces its
        // click listener.
        View toBind = findViewById(R.id.tobind);
        toBind.setVisibility(View.VISIBLE);
        toBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks for a live ChooseWifiActivity; if one exists its intent extras are carried
                // over so the rebind page keeps the same binding context.
                Activity activity = UiUtil.getActivitieByApplication((Application) MyApp.getInstance().getApplicationContext(), "ChooseWifiActivity");
                Intent intent = new Intent();
                if (activity != null && activity.getIntent() != null) {
                    intent.putExtras(activity.getIntent());
                }
                intent.putExtra("PAGE_ACTION_FROM", "zendeskUrl");
                if (activity != null) {
                    // Request code 6 identifies this launch when a result comes back.
                    ChooseWifiActivity.Companion.startReBindPage(BindDeviceCourseActivity.this, intent, 6);
                } else {
                    // Without a Wi-Fi page to return to, binding continues straight to the guide
                    // success flow.
                    BindJumpUtils.INSTANCE.jumpOnGuideSuccess(BindDeviceCourseActivity.this);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            // Clearing history and cache and loading a blank page releases the tutorial content
            // before the reference is dropped.
            mWebView.clearHistory();
            mWebView.clearCache(true);
            mWebView.loadUrl("about:blank");
            mWebView.freeMemory();
            // onPause affects only this WebView; JavaScript timers of other WebViews keep running.
            mWebView.onPause();
            mWebView = null;
        }
    }

    private String getHtmlRet(Article article) {
        LogUtils.d(TAG, "html-------" + article.getBody());
        StringBuffer buffer = new StringBuffer();
        buffer.append("<html dir=\"ltr\">").append("<body>").append(article.getBody()).append("</body>").append("</html>");
        return buffer.toString();
    }
}
