/*
 * WebView subclass that applies one fixed configuration when it is constructed. Every constructor
 * passes the context through getContextCompat before calling super, then runs init with the
 * original context. init enables JavaScript, DOM and database storage, file access and wide
 * viewports, and appends an app tag to the user agent. On releases below Android M it also sets
 * cookie, layer and mixed-content options.
 */
package com.renviza.jsbridge;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.melsatra.android.utils.ContextUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AppCompatWebView extends WebView {
    private static final Logger LOG = LoggerFactory.getLogger(AppCompatWebView.class.getSimpleName());

    public AppCompatWebView(Context context) {
        super(getContextCompat(context));
        init(context, null);
    }

    public AppCompatWebView(Context context, AttributeSet attrs) {
        super(getContextCompat(context), attrs);
        init(context, attrs);
    }

    public AppCompatWebView(Context context, AttributeSet attrs, int defStyle) {
        super(getContextCompat(context), attrs, defStyle);
        init(context, attrs);
    }

    public AppCompatWebView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(getContextCompat(context), attrs, defStyle, defStyleRes);
        init(context, attrs);
    }

    public AppCompatWebView(Context context, AttributeSet attrs, int defStyle, boolean privateBrowsing) {
        super(getContextCompat(context), attrs, defStyle, privateBrowsing);
        init(context, attrs);
    }

    protected void init(Context context, AttributeSet attrs) {

        // setWebContentsDebuggingEnabled is static, so in a debuggable build it turns on remote
        // debugging for every WebView in the process.
        if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        WebSettings settings = getSettings();

        // Below API 23 only: accepts third-party cookies for this view and draws in software with
        // the drawing cache off.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptThirdPartyCookies(this, true);
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            setDrawingCacheEnabled(false);
        }

        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        String cacheDir = ContextUtils.getApplicationFromContext(context).getCacheDir().getAbsolutePath();
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);

        String userAgentString = settings.getUserAgentString();
        // A platform agent such as "Mozilla/5.0 ... Chrome" becomes "Mozilla/5.0 ... Chrome
        // NVWebView/Android"; an empty or null agent is replaced by the tag alone.
        if (TextUtils.isEmpty(userAgentString)) {
            userAgentString = "NVWebView/Android";
        } else {
            userAgentString += " NVWebView/Android";
        }
        settings.setUserAgentString(userAgentString);
        LOG.debug("web.cache: {}", cacheDir);
        LOG.debug("web.ua: {}", userAgentString);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    /**
     * Below API 23, the WebView is built on a context from createConfigurationContext with an
     * empty Configuration; from API 23 on, the given context is used as is.
     */
    private static Context getContextCompat(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return context.createConfigurationContext(new Configuration());
        }
        return context;
    }
}
