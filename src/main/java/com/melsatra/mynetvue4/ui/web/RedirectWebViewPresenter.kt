/*
 * Hosts a web page in the binding's web view and connects the title bar, an overflow menu popup,
 * the page-load clients and the JavaScript bridge to one CommonWebViewModel. The constructor runs
 * its init steps once. After that, load events from the web view update the model's progress and
 * disconnect flag, the title text and the back button, and report start and finish to an optional
 * Callback. Link clicks do not navigate in place, because both override methods start a new
 * CommonWebViewActivity. The clients, the bridge handler and the public methods share the failed
 * URL, the current page URL, the progress dialog, the browser-open task and a runnable that runs
 * before the bridge leaves the page.
 */
package com.melsatra.mynetvue4.ui.web

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Message
import android.preference.PreferenceManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.PopupWindow
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.utils.RxUtils
import com.melsatra.client.application.NVAppConfig
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential
import com.melsatra.client.service.rest.NVRestFactory
import com.melsatra.client.ui.device.add.router.AddDeviceUtils
import com.melsatra.client.utils.UdidUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.CommonWebViewBinding
import com.melsatra.mynetvue4.databinding.CommonWebViewPopupWindowBinding
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.router.RouterUtils
import com.renviza.jsbridge.NvNativeHandler
import com.renviza.jsbridge.NvWebView
import com.renviza.jsbridge.pojo.NvJsGeoLocation
import com.renviza.jsbridge.pojo.NvJsRouterConfig
import com.renviza.jsbridge.pojo.NvJsUserInfo

import io.reactivex.disposables.Disposable

import java.util.concurrent.ConcurrentHashMap

import org.slf4j.LoggerFactory

/**
 * Redirect URLs.
 */
class RedirectWebViewPresenter {

    /**
     * Delegates with a null Callback, so page start and finish events are not reported to anyone.
     */
    constructor(binding: CommonWebViewBinding, model: CommonWebViewModel?) : this(binding, model, null)
    /**
     * The model is nullable by type but is rejected here with IllegalArgumentException. The fields
     * are assigned before the init steps because each step reads binding and model.
     */
    constructor(binding: CommonWebViewBinding, model: CommonWebViewModel?, callback: Callback? = null) {
        if (binding == null || model == null) {
            throw IllegalArgumentException("must setup a binding & model")
        }
        binding.model = model
        // The retry action reloads whatever page the web view holds, not necessarily
        // model.baseUrl.
        binding.networkTips.setReloadAction { binding.webView.reload() }

        this.binding = binding
        this.model = model
        // Backs the bridge's saveData and readData for type 0, so those values last only as long
        // as this presenter.
        memoryCache = ConcurrentHashMap()

        initTitleBar()
        initPopupWindow()
        initNativeHandler()
        initWebViewClients(callback)
    }

    /**
     * Receives (true, false, isBaseUrl) from onPageStarted and (false, true, isBaseUrl) from
     * onPageFinished. isBaseUrl is true only when the loaded URL equals model.baseUrl exactly.
     */
    interface Callback {
        fun handleWebPageStateChanged(start: Boolean, finished: Boolean, isBaseUrl: Boolean)
    }

    companion object {
        private const val DEBUG = false
        private val LOG = LoggerFactory.getLogger(RedirectWebViewPresenter::class.java.simpleName)
        private const val MAX_TITLE_LENGTH = 24

        /**
         * Returns an empty NvJsUserInfo when there is no key manager or no credential. Otherwise
         * it copies the credential's fields, including token and refreshOAuthToken. The bridge
         * hands this to pages only after its same-site check.
         */
        fun generateUserInfo(): NvJsUserInfo {
            val user: NVUserCredential? = NVRestFactory.getKeyManager()?.userCredential
            if (user == null) {
                return NvJsUserInfo()
            } else {
                return NvJsUserInfo(user.email,
                        user.userName,
                        user.nickName,
                        user.region,
                        user.localEndpoint,
                        user.iconUrl,
                        user.iconBucket,
                        user.token,
                        user.refreshOAuthToken,
                        user.userID)
            }
        }
    }

    private val binding: CommonWebViewBinding
    private val model: CommonWebViewModel
    private val memoryCache: MutableMap<String, String>
    /**
     * Holds at most one pending open-in-browser task, because each new open first unsubscribes the
     * previous one.
     */
    private var taskOpenWithBrowser: Disposable? = null
    /**
     * Non-null while a progress dialog is showing, which keeps displayLoading from stacking a
     * second dialog.
     */
    private var progress: NVDialogFragment? = null
    private var popupWindow: PopupWindow? = null
    /**
     * Set only by loadBaseUrl with a non-null argument and then kept. It runs before the bridge
     * opens a browser, another web view or a router screen.
     */
    private var runOnPageChanged: Runnable? = null
    /**
     * The URL recorded by showErrorPage. It is cleared on every page start and page finish.
     */
    private var urlLoadingFailed: String? = null
    // the page shown, as its load started; the bridge reads it on its own thread
    @Volatile private var pageUrl: String? = null

    private fun initTitleBar() {
        binding.titleBar.setTitleText(model.baseTitle)
        // The menu is anchored directly under the right image with no offset. popupWindow is read
        // only when the button is clicked, and by then initPopupWindow has set it.
        binding.titleBar.setOnRightBtnClick { v -> popupWindow?.showAsDropDown(binding.titleBar.rightImageView, 0, 0) }
        // Steps back through the web history only; with no history the click does nothing.
        binding.titleBar.setOnLeftBtnClick { v ->
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            }
        }
        // Hidden at first; the page-start and page-finish handlers show it only away from the base
        // URL when there is history to go back to.
        binding.titleBar.setLeftImageVisible(false)
    }

    private fun initPopupWindow() {
        val context = getContext()
        val window = PopupWindow(context)
        this.popupWindow = window

        // Inflated against the title bar for layout params but not attached; it becomes the
        // popup's content view below.
        val menuBinding = DataBindingUtil.inflate<CommonWebViewPopupWindowBinding>(
                LayoutInflater.from(context),
                R.layout.common_web_view_popup_window,
                binding.titleBar,
                false)

        window.isFocusable = true
        window.width =  ViewGroup.LayoutParams.WRAP_CONTENT
        window.height =  ViewGroup.LayoutParams.WRAP_CONTENT
        window.contentView = menuBinding.root
        window.setBackgroundDrawable(null)
        menuBinding.presenter = object : CommonWebViewMenuPresenter() {
            override fun refresh(v: View?) {
                this@RedirectWebViewPresenter.refresh()
            }

            override fun openUrlWithWebBrowser(v: View?) {
                val context = v?.context ?: return
                // Cancels any earlier open still in flight so that only the newest one completes.
                RxJavaUtils.unsubscribe(taskOpenWithBrowser)
                // Opens the base URL, not the page currently shown.
                taskOpenWithBrowser = RouterUtils.openURLFromWebView(context, this@RedirectWebViewPresenter.model.baseUrl)
            }

            override fun share(v: View?) {
                val context = v?.context ?: return
                // Shares the base title and base URL, even after the user has navigated elsewhere.
                IntentBuilder.shareText(context,
                        R.string.Shop_Text_Share,
                        this@RedirectWebViewPresenter.model.baseTitle,
                        this@RedirectWebViewPresenter.model.baseUrl)
            }

            // Dismisses the popup before finishing so it is not left attached to a closing window.
            // The screen is finished only when the view's context is an Activity.
            override fun closePage(v: View?) {
                v?.context?.let { context ->
                    if (window.isShowing) {
                        window.dismiss()
                    }

                    if (context is Activity) {
                        context.finish()
                    }
                }
            }
        }
    }

    /**
     * Caps the shown title at MAX_TITLE_LENGTH characters. A 30-character title becomes its first
     * 24 characters plus "...", 27 in all. A 24-character title shows whole, and an empty one
     * clears the text.
     */
    private fun setTitle(title: String) {
        if(TextUtils.isEmpty(title)) {
            binding.titleBar.setTitleText("")
        } else if (title.length > MAX_TITLE_LENGTH) {
            binding.titleBar.setTitleText(String.format("%s...", title.substring(0, MAX_TITLE_LENGTH)))
        } else  {
            binding.titleBar.setTitleText(title)
        }
    }

    private fun initWebViewClients(callback: Callback?) {
        binding.webView.setWebChromeClient(object : WebChromeClient() {
            override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
                return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
            }

            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                // Ignores page titles while the disconnect flag is set, so an error page's title
                // does not replace the shown one.
                if (!model.isNetDisconnected.get()) {
                    setTitle(title)
                }
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Logs only a shortened URL; the model turns the 0–100 progress value into its own
                // progress state.
                LOG.debug("newProgress:{}, url:{}", newProgress, shortUrl(view))
                model.updateProgress(newProgress)
            }

            private fun shortUrl(view: WebView?): String {
                return shortUrl(view?.url)
            }

            private fun shortUrl(url: String?): String {
                val full = if (TextUtils.isEmpty(url)) "---" else url!!.replace("http://", "").replace("https://", "")
                return full.substring(0, Math.min(30, full.length))
            }
        })

        binding.webView.setWebViewClient(object : WebViewClient() {
            override fun shouldInterceptRequest(view: WebView, url: String): WebResourceResponse? {
                return super.shouldInterceptRequest(view, url)
            }

            // Older overload. A null title becomes an empty string, and returning true stops this
            // web view from loading the URL itself.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val title = view.title
                CommonWebViewActivity.start(getContext(), if (title != null) title else "", url)
                return true
            }

            // Newer overload with the same behavior: every navigation the page asks for opens in a
            // new CommonWebViewActivity.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url.toString()
                CommonWebViewActivity.start(getContext(), view.title ?: "", url)
                return true
            }

            // Resets the disconnect flag and the failed URL for the new load. It records pageUrl
            // before the page can call the bridge's getUserInfo.
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                model.isNetDisconnected.set(false)
                model.showProgress(true)
                this@RedirectWebViewPresenter.urlLoadingFailed = null
                this@RedirectWebViewPresenter.pageUrl = url

                // A null title is logged as "---". Only the URL is logged when the title is empty
                // or already appears inside the URL.
                val title = view.title ?: "---"
                if (TextUtils.isEmpty(title) || url.contains(title)) {
                    LOG.info("url:{}", url)
                } else {
                    LOG.info("title:{}, url:{}", view.title, url)
                }


                // Exact string comparison, so a URL that differs only by a trailing slash or a
                // query does not count as the base URL.
                val baseUrl = url == model.baseUrl
                binding.titleBar.setLeftImageVisible(!baseUrl && view.canGoBack())
                if (model.shouldDisplayLoading) {
                    displayLoading()
                }
                if (callback != null) {
                    callback.handleWebPageStateChanged(true, false, baseUrl)
                }
            }

            // Remembers the failing URL so onPageFinished can tell whether a later page got past
            // the failure. The disconnect flag drives the network tips and blocks title updates.
            private fun showErrorPage(view: WebView) {
                urlLoadingFailed = view.url
                model.isNetDisconnected.set(true)
                Toast.makeText(getContext(), R.string.Home_Text_UnableConnectToInternet, Toast.LENGTH_LONG).show()
            }
            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                model.hideProgress()
                LOG.warn("err:{}, {}, {}", errorCode, description, failingUrl)
                // From M onward the request-based overload below handles errors, so this one acts
                // only on older releases. In both cases only codes in NvWebView.ERROR_CODES show
                // the error page.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && NvWebView.ERROR_CODES.contains(errorCode)) {
                    showErrorPage(view)
                }
            }

            // The progress bar is hidden for any failing request, subresources included, but the
            // error page appears only for main-frame failures on M and later.
            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                model.hideProgress()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && request.isForMainFrame) {
                    val errorCode = error.errorCode
                    LOG.warn("err:{}, {}", errorCode, error.description)
                    if (NvWebView.ERROR_CODES.contains(errorCode)) {
                        showErrorPage(view)
                    }
                }
                super.onReceivedError(view, request, error)
            }

            // HTTP error statuses are only logged; they never set the disconnect flag.
            override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
                LOG.warn("err:{}, {}", errorResponse.statusCode, errorResponse.reasonPhrase)
                super.onReceivedHttpError(view, request, errorResponse)
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                model.hideProgress(true)
                LOG.info("title:{}, url:{}",  view.title, url)

                val baseUrl = url == model.baseUrl
                // Recomputed after the load finishes, because the web history and the final URL
                // may differ from what onPageStarted saw.
                binding.titleBar.setLeftImageVisible(!baseUrl && view.canGoBack())
                // clear the tips
                if (model.isNetDisconnected.get()
                        && !TextUtils.isEmpty(this@RedirectWebViewPresenter.urlLoadingFailed)
                        && url != this@RedirectWebViewPresenter.urlLoadingFailed) {
                    LOG.warn("urlLoadingFailed: {}", urlLoadingFailed)
                    model.isNetDisconnected.set(false)
                }

                // Reset so the next finish never compares against an earlier failure.
                urlLoadingFailed = null
                // Closes any dialog opened by displayLoading, whether the page itself or a bridge
                // showLoading opened it.
                dismissProgress()
                model.finishLoading()
                if (callback != null) {
                    callback.handleWebPageStateChanged(false, true, baseUrl)
                }
            }
        })
    }

    private fun initNativeHandler() {
        binding.webView.setNativeHandler(object: NvNativeHandler {
            override fun getUCID(): String {
                return NVAppConfig.getUCID()
            }

            override fun getUDID(): String {
                return UdidUtils.getUdid(getContext())
            }

            // Only pages of the site this view was opened on get the user's tokens.
            override fun getUserInfo(): NvJsUserInfo? {
                return if (CommonWebViewPresenter.isSameSite(pageUrl, model.baseUrl)) generateUserInfo() else null
            }

            override fun getGeoLocation(nvJsGeoLocationCallback: NvNativeHandler.NvJsGeoLocationCallback) {
                val location = NvJsGeoLocation()
                location.latitude = 22.537789
                location.longitude = 113.954083
                nvJsGeoLocationCallback.onNativeGetGeoLocation(location)
            }

            override fun scanQRCode(nvJsQRCodeCallback: NvNativeHandler.NvJsQRCodeCallback) {
            }

            // Returns an empty map when no REST client exists; otherwise it returns the client's
            // headers as they are.
            override fun getSignatureHeaders(): Map<String, Any> {
                val restClient = NVRestFactory.getRestClient() ?: return mapOf()
                return restClient.headers
            }

            // Empty keys are dropped. Type 1 values are stored under the "JsPrefStorage_" prefix
            // in the default shared preferences, type 0 values go to memoryCache, and any other
            // type is ignored.
            override fun saveData(key: String, value: String, type: Int) {
                LOG.info("key:{}, value:{}, type:{}", key, value, type)
                if (TextUtils.isEmpty(key)) {
                    return
                }
                val context = getContext()
                // type 0: in-memory cache, type 1: shared preferences
                when(type) {
                    1 -> PreferenceManager.getDefaultSharedPreferences(context).edit()
                            .run {
                                putString("JsPrefStorage_" + key, value)
                                apply()
                                commit()
                            }
                    0 -> memoryCache.put(key, value)
                    else-> {

                    }
                }
            }

            // Every miss returns "{}": an empty key, a key not found, an unknown type, and for
            // type 0 a stored empty string. Type 1 looks the key up under the same
            // "JsPrefStorage_" prefix that saveData writes.
            override fun readData(key: String, type: Int): String? {
                LOG.info("key:{}, type:{}", key, type)
                if (TextUtils.isEmpty(key)) {
                    return "{}"
                }

                when(type) {
                    1 -> {
                        val context = getContext() ?: return  "{}"
                        return PreferenceManager.getDefaultSharedPreferences(context)
                                .getString("JsPrefStorage_" + key, "{}") ?: "{}"
                    }
                    0 -> {
                        return memoryCache[key].run {
                            if (TextUtils.isEmpty(this)) {
                                return "{}"
                            } else {
                                this
                            } ?: ""
                        }
                    }
                }
                return "{}"
            }

            // Does nothing unless title, message and button text are all non-empty. The dialog is
            // built on the main thread because bridge calls can arrive on another thread.
            override fun showAlert(title: String, message: String, okButton: String) {
                val context = getContext()
                if (TextUtils.isEmpty(okButton) || TextUtils.isEmpty(message) || TextUtils.isEmpty(title)) {
                    return
                }
                RxJavaUtils.subscribeOnMain {
                    NVDialogFragment.create(DialogConfig(context, message = message, cancelOnClickOutside = true, cancelable = true))
                            .addButton(okButton)
                            .show(context, title)
                }
            }

            // Shares the progress field with page loads, so a page that asks for loading during a
            // load gets no second dialog.
            override fun showLoading() {
                displayLoading()
            }

            override fun hideLoading() {
                dismissProgress()
            }

            // The method names "submit", "present" and "push" are matched exactly, including case.
            // A config with no method or no router URL is ignored.
            override fun openRouter(nvJsRouterConfig: NvJsRouterConfig) {
                LOG.info("cfg.mth:{}, cfg.url:{}, params: {}", nvJsRouterConfig.method, nvJsRouterConfig.routerURL, nvJsRouterConfig.options)
                if (TextUtils.isEmpty(nvJsRouterConfig.method) || TextUtils.isEmpty(nvJsRouterConfig.routerURL)) {
                    return
                }

                if ("submit" == nvJsRouterConfig.method) {
                    openRouterSubmit(nvJsRouterConfig)
                } else if ("present" == nvJsRouterConfig.method) {
                    openRouterPresenter(nvJsRouterConfig)
                } else if ("push" == nvJsRouterConfig.method) {
                    openRouterPusher(nvJsRouterConfig)
                } else {
                    LOG.warn("unknown method...")
                }
            }

            // Runs the page-changed hook first, then replaces any pending browser-open task with
            // the new one.
            override fun openUrlWithWebBrowser(url: String) {
                LOG.debug("webBrowser: {}", url)
                runOnPageChanged()

                RxJavaUtils.unsubscribe(taskOpenWithBrowser)
                this@RedirectWebViewPresenter.taskOpenWithBrowser = RouterUtils.openURLFromWebView(getContext(), url)
            }

            // Opens the URL in another web view screen that carries this page's base title.
            override fun openUrlWithWebView(url: String) {
                LOG.debug("webView: {}", url)
                runOnPageChanged()

                RouterUtils.openURLFromWebViewWithWebView(getContext(), url, model.baseTitle)
            }

            // The url argument is not used. The host is finished on the main thread, and only when
            // the context is an Activity.
            override fun closeWebPage(url: String?) {
                RxJavaUtils.subscribeOnMain {
                    getContext().run {
                        if (this is Activity) {
                            finish()
                        }
                    }
                }
            }

            override fun concatSupport() {
                // Passes the current page's title, which may be null before any page has loaded.
                AddDeviceUtils.showSupport(getContext(), binding.webView.title)
            }
        })
    }

    // A page that has submitted what it asked for hands on to the app's screen; being part of a
    // screen (a home tab), it goes back to its first page rather than closing the screen.
    private fun openRouterSubmit(config: NvJsRouterConfig) {
        if (config == null || TextUtils.isEmpty(config.routerURL)) {
            return
        }
        // The route opens first, then this view reloads the base URL from scratch instead of going
        // back through history.
        openRouterPusher(config)
        binding.webView.loadUrl(model.baseUrl)
    }

    // The screen shows over the page, which stays under it.
    private fun openRouterPresenter(config: NvJsRouterConfig) {
        openRouterPusher(config)
    }

    /**
     * Shared by all three router methods: it runs the page-changed hook, then routes with the
     * config's options and the base title.
     */
    private fun openRouterPusher(config: NvJsRouterConfig) {
        runOnPageChanged()
        RouterUtils.openRouter(getContext(), config.routerURL, config.options, model.baseTitle)
    }

    /**
     * Closes the menu first so it is not left open over the reloaded page.
     */
    fun refresh() {
        dismissPopupWindow()
        loadBaseUrl()
    }

    fun dismissPopupWindow() {
        popupWindow?.dismiss()
    }

    @JvmOverloads
    fun loadBaseUrl(onPageChanged: Runnable? = null) {
        if (onPageChanged != null) {
            runOnPageChanged = onPageChanged
        }
        // The base URL is loaded only when nothing has loaded yet. Otherwise the current page is
        // reloaded, and that page may not be the base URL.
        if (TextUtils.isEmpty(binding.webView.url)) {
            binding.webView.loadUrl(model.baseUrl)
        } else {
            binding.webView.reload()
        }
    }

    private fun runOnPageChanged() {
        if (runOnPageChanged != null) {
            runOnPageChanged?.run()
        }
    }

    /**
     * Detaches the chrome client so title and progress callbacks stop, cancels the browser-open
     * task, and closes the dialog and popup. The WebViewClient and the bridge handler stay
     * attached.
     */
    fun release() {
        binding.webView.setWebChromeClient(null)
        RxJavaUtils.unsubscribe(taskOpenWithBrowser)
        taskOpenWithBrowser = null
        dismissDialogsAndWindows()
    }

    private fun getContext() = RxUtils.getContext(binding)

    /**
     * Opens a dialog only when the model asks for one, none is open, and the context is an
     * AppCompatActivity. model.showProgress runs in every case.
     */
    private fun displayLoading() {
        val context = getContext()
        if (model.hasLoadingDialog && progress == null && context is AppCompatActivity) {
            val dialog = NVDialogFragment.newProgressDialog(context)
                    .canceledOnBackPressed(true)
                    .canceledOnTouchOutside(true)
            progress = dialog
            dialog.show(context, "loading")
        }
        model.showProgress()
    }
    /**
     * The dialog is dismissed only if one was opened, but model.hideProgress always runs.
     */
    fun dismissProgress() {
        if (model.hasLoadingDialog && progress != null) {
            val context = getContext()
            progress?.dismiss(context)
            progress = null
        }
        model.hideProgress()
    }

    fun dismissDialogsAndWindows() {
        dismissProgress()
        dismissPopupWindow()
    }


}
