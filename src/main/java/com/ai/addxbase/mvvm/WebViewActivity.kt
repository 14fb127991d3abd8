/*
 * Hosts a web page inside a toolbar screen and lets the page's script call back into the activity.
 * The companion launchers put the URL, title, toolbar flag and "data" flag into the intent.
 * doBeforeSetContentView reads them before initView sets up the WebView and loads the URL. When
 * the "data" flag is set, each page start and finish pushes the theme color and an app-parameter
 * JSON into the page through loadColor. Script calls through the "android" object finish the
 * screen with a result, open a help article, show a toast or send a doorbell setting before
 * finishing.
 */
package com.ai.addxbase.mvvm

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.FragmentActivity

import com.belvovia.common.rxjava.BaseSubscriber
import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.request.DoorbellConfigEntry
import com.ai.addx.model.response.BaseResponse
import com.ai.addxbase.A4xContext
import com.ai.addxbase.AccountManager
import com.ai.addxbase.R
import com.ai.addxbase.util.AppUtils
import com.ai.addxbase.util.ToastUtils
import com.ai.addxbase.zendesk.ZendeskManager
import com.ai.addxnet.ApiClient
import com.alibaba.fastjson.JSON

import java.util.HashMap

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class WebViewActivity : BaseToolBarActivity() {
    private var url: String? = null
    private var title: String? = null
    private lateinit var webView: WebView
    /**
     * True only when launched through the four-argument start or startResultWithLoadParams, which
     * set the "data" extra; otherwise loadColor returns at once.
     */
    private var needParamsAfterPageLoaded = false
    override fun getToolBarTitle(): String = ""

    override fun doBeforeSetContentView(savedInstanceState: Bundle?) {
        super.doBeforeSetContentView(savedInstanceState)
        url = intent.getStringExtra("WEBVIEW_URL")
        title = intent.getStringExtra("EXTRA_ACTIVITY_TITLE")
        needParamsAfterPageLoaded = intent.getBooleanExtra("data",false)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_web_view
    }

    override fun initView() {
        super.initView()
        if (intent.getBooleanExtra("EXTRA_DISABLE_TOOLBAR", false)) {
            myToolBar.visibility = View.GONE
        }
        myToolBar.setTitle(title ?: "")
        // If the layout has no view with this id, setup stops here and no URL is loaded.
        webView = findViewById(R.id.webview_) ?: return
        webView.settings.apply {
            useWideViewPort = true
            loadWithOverviewMode = true
            javaScriptEnabled = true
            domStorageEnabled = true
            // LOAD_NO_CACHE makes each load go to the network instead of the HTTP cache.
            cacheMode = WebSettings.LOAD_NO_CACHE
        }
        webView.apply {
            isHorizontalScrollBarEnabled = false
            // Exposes this activity's @JavascriptInterface methods to page script as the global
            // object "android", so the page calls for example android.back(null).
            addJavascriptInterface(this@WebViewActivity, "android")
        }
        client = object : WebViewClient() {
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                // WebResourceError.getDescription needs API 23, so older devices log nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    LogUtils.e("WebResourceError", error?.description ?: "")
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Both page start and page finish call loadColor, so with the flag set the page
                // gets the color and parameters twice per navigation, each time with a new
                // requestId.
                loadColor()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                loadColor()
            }
        }
        webView.webViewClient = client
        // The WEBVIEW_URL extra is required; when it is absent, this line throws.
        webView.loadUrl(url!!)
    }

    // Passes the theme color and the app parameters to the page's script
    private fun loadColor() {
        if(!needParamsAfterPageLoaded){
            return
        }

        val color: Int = resources.getColor(R.color.theme_color)
        var hex = Integer.toHexString(color)
        // For an opaque color, toHexString gives eight digits and dropping the first two removes
        // alpha: 0xFF1A2B3C gives "ff1a2b3c", then "1a2b3c", then "#1a2b3c".
        hex = hex.substring(2)
        hex = "#$hex"
        LogUtils.d(TAG, "setThemeColor : $hex")
        webView.loadUrl("javascript:fetchThemeColor('$hex')")

        val map: MutableMap<String, Any> = HashMap()
        map["bundle"] = AppUtils.getAppPackageName()
        map["channelId"] = 1000
        map["appBuild"] = "ec6bd7"
        map["appName"] = AppUtils.getAppName()
        map["tenantId"] = A4xContext.getInstance().getmTenantId()
        map["version"] = AppUtils.getAppVersionCode()
        map["appType"] = "Android"
        // The token is sent only when the page's current host matches the host of the starting
        // URL, ignoring case. If either host is missing, the comparison is false and an empty
        // string is sent.
        val sameHost = Uri.parse(webView.url ?: "").host?.equals(Uri.parse(url ?: "").host, true) == true
        map["token"] = if (sameHost) AccountManager.getInstance().getUser()?.token?.token ?: "" else ""
        map["language"] = A4xContext.getInstance().getLanguage()
        map["requestId"] = System.currentTimeMillis().toString()
        map["serialNumber"] = intent?.getStringExtra("DEVICE_SERIAL_NO") ?: ""
        map["countryNo"] = A4xContext.getInstance().countryNo
        map["baseUrl"] = A4xContext.getInstance().getmServerUrl()
        map["modelNo"] = (intent.getSerializableExtra("DEVICE_BEAN") as? DeviceBean)?.modelNo ?: ""
        val webviewPrams = JSON.toJSONString(map)
        // The logged copy leaves out the token entry, while the map that is sent still holds it.
        LogUtils.d(TAG, "webviewPrams  = ${JSON.toJSONString(map - "token")}")
        // The JSON is placed between single quotes in the script, so the page's fetchAppParam
        // receives it as one string argument.
        webView.loadUrl("javascript:fetchAppParam('$webviewPrams')")
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Loading empty content and clearing history stop the current page before destroy, and
            // any exception thrown during this teardown is ignored.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            webView.clearHistory()
            webView.destroy()
        } catch (e: Exception) {
        }
        // Cancels a pending doorbell request so its callbacks do not run after the activity is
        // gone.
        subscribe?.unsubscribe()
    }


    @JavascriptInterface
    @Throws(ClassNotFoundException::class)
    fun back(param: Any?) {
        LogUtils.d(TAG, "back call")
        // Loads the bind module's GlobalBindViewModel class
        Class.forName("com.ai.addxbind.devicebind.base.GlobalBindViewModel").fields
        // If the class lookup above throws ClassNotFoundException, the exception leaves the method
        // and neither setResult nor finish runs.
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    @JavascriptInterface
    fun jump(param: Any?) {
        LogUtils.d(TAG, "jump call")
        // Ends with RESULT_OK, the same result as complement.
        onSetted()
    }

    @JavascriptInterface
    fun openDoorbellBreakWarning(open: String) {
        LogUtils.d(TAG, "finish call open $open")
        // Only the string "1" turns the alarm on; any other value, including "0" or an empty
        // string, turns it off.
        updateDoorbellConfig(open == "1")
    }

    @JavascriptInterface
    fun goFAQ(param: Any?) {
        LogUtils.d(TAG, "go FAQ")
        ZendeskManager.getInstance().showArticles(this, ZendeskManager.Article.RINGTONE_SETTING)
    }

    @JavascriptInterface
    fun complement(param: Any?) {
        LogUtils.d(TAG, "complement")
        setResult(Activity.RESULT_OK)
        finish()
    }

    @JavascriptInterface
    fun showToast(msg: String) {
        ToastUtils.showShort(msg)
    }

    private fun onSetted() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    private var subscribe: Subscription? = null
    private lateinit var client: WebViewClient
    /**
     * Sends the removal-alarm toggle for the serial number in the DEVICE_SERIAL_NO extra, working
     * on the IO scheduler and calling back on the main thread. Success and error both dismiss the
     * dialog and finish with RESULT_OK, so the caller cannot tell them apart by result code.
     */
    private fun updateDoorbellConfig(open: Boolean) {
        showLoadingDialog()
        subscribe = ApiClient.getInstance()
            .updateDoorbellConfig(
                DoorbellConfigEntry().apply {
                    this.serialNumber = intent.getStringExtra("DEVICE_SERIAL_NO");
                    this.doorbellConfig =
                        DoorbellConfigEntry.DoorbellConfigBean().apply { alarmWhenRemoveToggleOn = open }
                }
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseSubscriber<BaseResponse>() {
                override fun doOnError(e: Throwable?) {
                    dismissLoadingDialog()
                    onSetted()
                }

                override fun doOnNext(t: BaseResponse?) {
                    dismissLoadingDialog()
                    onSetted()
                }
            })
    }

    companion object {
        @JvmStatic
        fun start(context: Context, url: String, title: String?) {
            val intent = Intent(context, WebViewActivity::class.java).apply {
                putExtra("WEBVIEW_URL", url)
                putExtra("EXTRA_ACTIVITY_TITLE", title)
            }
            context.startActivity(intent)
        }

        @JvmStatic
        fun start(
            context: FragmentActivity?,
            url: String,
            title: String?,
            disable_toolbar: Boolean
        ) {
            val intent = Intent(context, WebViewActivity::class.java).apply {
                putExtra("WEBVIEW_URL", url)
                putExtra("EXTRA_ACTIVITY_TITLE", title)
                putExtra("EXTRA_DISABLE_TOOLBAR", disable_toolbar)
                putExtra("data",true)
            }
            // A null context means nothing is started.
            context?.startActivity(intent)
        }

        @JvmStatic
        fun startResult(
            context: Activity,
            url: String,
            title: String?,
            requestCode: Int,
            intent: Intent
        ) {
            // Reuses the caller's intent, so extras it already holds, such as DEVICE_SERIAL_NO or
            // DEVICE_BEAN, reach loadColor and updateDoorbellConfig.
            intent.setClass(context, WebViewActivity::class.java)
            intent.putExtra("WEBVIEW_URL", url)
            intent.putExtra("EXTRA_ACTIVITY_TITLE", title)
            intent.putExtra("EXTRA_DISABLE_TOOLBAR", true)
            context.startActivityForResult(intent, requestCode)
        }
        @JvmStatic
        fun startResultWithLoadParams(
            context: Activity,
            url: String,
            title: String?,
            requestCode: Int,
            intent: Intent
        ) {
            // Matches startResult but also sets the "data" flag, so the page receives the theme
            // color and parameters.
            intent.setClass(context, WebViewActivity::class.java)
            intent.putExtra("WEBVIEW_URL", url)
            intent.putExtra("EXTRA_ACTIVITY_TITLE", title)
            intent.putExtra("EXTRA_DISABLE_TOOLBAR", true)
            intent.putExtra("data", true)
            context.startActivityForResult(intent, requestCode)
        }
    }
}
