/*
 * Runs a single web view screen whose title bar, overflow popup menu, page clients and JavaScript
 * bridge all share one binding and one model. Page events from the WebViewClient feed the model's
 * progress and disconnected flags, the title bar's back arrow and the optional (started,
 * isBaseUrl) callback. The base URL should be loaded through loadBaseUrl, which fetches an
 * injection script list on an IO thread and sets isJSInjected before loading the page.
 * onPageFinished completes the model's loading and fires the end callback only once that flag is
 * set. The bridge gives user credentials only to pages on the base URL's site, and release cancels
 * a pending script fetch.
 */
package com.melsatra.mynetvue4.ui.web

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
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
import com.melsatra.client.service.rest.NVRestFactory
import com.melsatra.client.ui.device.add.router.AddDeviceUtils
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.client.utils.UdidUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.CommonWebViewBinding
import com.melsatra.mynetvue4.databinding.CommonWebViewPopupWindowBinding
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.router.RouterUtils
import com.melsatra.mynetvue4.ui.utils.NvDiscoveryHelper
import com.renviza.jsbridge.NvNativeHandler
import com.renviza.jsbridge.NvWebView
import com.renviza.jsbridge.pojo.NvJsGeoLocation
import com.renviza.jsbridge.pojo.NvJsRouterConfig
import com.renviza.jsbridge.pojo.NvJsUserInfo

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap

import org.slf4j.LoggerFactory

class CommonWebViewPresenter @JvmOverloads constructor(
    binding: CommonWebViewBinding?,
    model: CommonWebViewModel?,
    callback: ((Boolean, Boolean) -> Unit)? = null,
) {

    private val binding: CommonWebViewBinding
    private val model: CommonWebViewModel
    /**
     * Set by showErrorPage and compared in onPageFinished to decide whether the disconnected state
     * still applies; it is reset to null on every start and finish.
     */
    private var urlLoadingFailed: String? = null
    // the page shown, as its load started; the bridge reads it on its own thread
    @Volatile private var pageUrl: String? = null
    /**
     * Becomes true only when loadBaseUrl's script fetch succeeds or fails; it stops loadBaseUrl
     * from running again and gates the end-of-page work in onPageFinished.
     */
    private var isJSInjected = false
    /**
     * Non-null only while displayLoading's dialog is up, which keeps a second dialog from being
     * stacked on the first.
     */
    private var progress: NVDialogFragment? = null
    /**
     * Each new task unsubscribes the previous one first, so at most one script fetch and one
     * browser open are in flight.
     */
    private var taskInjectJs: Disposable? = null
    private var taskOpenWithBrowser: Disposable? = null
    private var popupWindow: PopupWindow? = null
    /**
     * Backs type 0 bridge storage; entries last only as long as this presenter.
     */
    private val memoryCache: MutableMap<String, String> = ConcurrentHashMap()
    @Volatile private var isPageFinished: Boolean = false
    interface Callback {
        fun handleWebPageStateChanged(startOrEnd: Boolean, isBaseUrl: Boolean)
    }

    /**
     * The fields must be assigned before the init calls below, because they read this.binding and
     * this.model.
     */
    init {
        require(binding != null && model != null) { "must setup a binding & model" }
        binding.model  = model
        binding.networkTips.setReloadAction { binding.webView.reload() }
        this.binding = binding
        this.model = model
        initTitleBar()
        initPopupWindow()
        initNativeHandler()
        initWebViewClients(callback)
        // hasInput is read once, so setting it later does not attach the Go button listener.
        if (model.hasInput.get()) {
            binding.btnGo.setOnClickListener {
                // The predicate trim strips every leading and trailing character at or below a
                // space, control characters included; the text is loaded as typed, with no scheme
                // added.
                val url = binding.editUrl.text.toString().trim { it <= ' ' }
                binding.webView.loadUrl(url)
            }
        }
    }

    private fun initTitleBar() {
        binding.titleBar.setTitleText(model.baseTitle)
        binding.titleBar.setOnRightBtnClick {
            // initPopupWindow runs right after this method, so the window exists before any click
            // can arrive.
            if (popupWindow != null) {
                popupWindow!!.showAsDropDown(binding.titleBar.rightImageView, 0, 0)
            }
        }
        binding.titleBar.setOnLeftBtnClick { goBack() }
        // Hidden until onPageStarted or onPageFinished finds history to go back to.
        binding.titleBar.setLeftImageVisible(false)
    }

    private fun initPopupWindow() {
        val context = context
        popupWindow = PopupWindow(context)
        // The title bar supplies layout params, but attachToRoot is false, so the popup alone owns
        // the inflated root.
        val popupBinding: CommonWebViewPopupWindowBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.common_web_view_popup_window, binding.titleBar, false)
        popupWindow!!.isFocusable = true
        popupWindow!!.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow!!.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow!!.contentView = popupBinding.root
        popupWindow!!.setBackgroundDrawable(null)
        popupBinding.model = model
        // Menu actions from the popup layout are routed here; each one needs a view with a context
        // and otherwise does nothing.
        popupBinding.presenter = object : CommonWebViewMenuPresenter() {
            override fun refresh(v: View?) {
                this@CommonWebViewPresenter.refresh()
            }

            // Falls back to the base url while the web view has no url yet
            private val url: String?
                get() {
                    val url = binding.webView.url ?: ""
                    return if (TextUtils.isEmpty(url)) model.baseUrl else url
                }

            override fun openUrlWithWebBrowser(v: View?) {
                val context = v?.context ?: return
                // Cancels any earlier open so only the latest request completes.
                RxJavaUtils.unsubscribe(taskOpenWithBrowser)
                taskOpenWithBrowser = RouterUtils.openURLFromWebView(context, url)
            }

            override fun share(v: View?) {
                val context = if(v?.context == null) return else v.context
                IntentBuilder.shareText(context, R.string.Shop_Text_Share, model.baseTitle, url)
            }

            override fun closePage(v: View?) {
                // The popup is dismissed first so it is not left showing over an Activity that is
                // finishing.
                if (popupWindow!!.isShowing) {
                    popupWindow!!.dismiss()
                }
                val context = if(v?.context == null) return else v.context
                // A context that is not an Activity leaves the page open.
                if(context is Activity) {
                    context.finish()
                }
            }
        }
    }

    /**
     * Example: a 30-character title shows its first 24 characters plus "...", 27 in all; a
     * 24-character title is shown unchanged; null or empty clears the title.
     */
    private fun setTitle(title: String?) {
        if (TextUtils.isEmpty(title)) {
            binding.titleBar.setTitleText("")
        } else if (title!!.length > MAX_TITLE_LENGTH) {
            binding.titleBar.setTitleText(String.format("%s...", title.substring(0, MAX_TITLE_LENGTH)))
        } else {
            binding.titleBar.setTitleText(title)
        }
    }

    private fun initWebViewClients(callback: ((Boolean, Boolean) -> Unit)? = null) {
        // Feeds the page title and load progress into the title bar and the model.
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onCreateWindow(view: WebView, isDialog: Boolean,
                                        isUserGesture: Boolean, resultMsg: Message): Boolean {
                return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
            }

            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                setTitle(title)
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                model.updateProgress(newProgress)
                LOG.debug("newProgress:{}, url:{}", newProgress, view.url.shortUrl())
            }

            private fun String?.shortUrl(): String {
                val str : String = if(this?.isEmpty() != false) "---" else this.replace("http://", "").replace("https://", "")
                return str.substring(0, Math.min(30, str.length))
            }
        }
        binding.webView.webViewClient = object : WebViewClient() {
            // Resets the per-load state so the error view and any earlier failure from a previous
            // page do not carry over.
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                isPageFinished = false
                model.isNetDisconnected.set(false)
                model.showProgress(true)
                model.progress.set(0)
                urlLoadingFailed = null
                pageUrl = url
                // The title is used only to choose which of the two log lines to write.
                val title = view.title ?: "---"
                if (!TextUtils.isEmpty(title) && !url.contains(title)) {
                    LOG.info("title:{}, url:{}", view.title, url)
                } else {
                    LOG.info("url:{}", url)
                }
                val isBaseUrl = model.baseUrl == url
                binding.titleBar.setLeftImageVisible(!isBaseUrl and view.canGoBack())

                if(model.shouldDisplayLoading) {
                    displayLoading()
                }
                // Passes true for start; onPageFinished passes false for end.
                callback?.invoke(true, isBaseUrl)
            }

            private fun showErrorPage(view: WebView) {
                // Records the view's current URL, not the failing URL, and onPageFinished compares
                // this value.
                urlLoadingFailed = view.url
                model.isNetDisconnected.set(true)
                Toast.makeText(context, R.string.Home_Text_UnableConnectToInternet, Toast.LENGTH_LONG).show()
            }

            // On API 23 and up, the request-based overload below reaches this one through its
            // super call for main-frame errors, so the version check keeps the error page from
            // being shown twice.
            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                model.hideProgress()
                LOG.warn("err:{}, {}, {}", errorCode, description, failingUrl)
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    if (NvWebView.ERROR_CODES.contains(errorCode)) {
                        showErrorPage(view)
                    }
                }
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                model.hideProgress()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Subresource failures only hide progress; a main-frame load with a listed
                    // error code shows the error page.
                    if (request.isForMainFrame) {
                        val errorCode = error.errorCode
                        LOG.warn("err:{}, {}", errorCode, error.description)
                        if (NvWebView.ERROR_CODES.contains(errorCode)) {
                            showErrorPage(view)
                        }
                    }
                }
                super.onReceivedError(view, request, error)
            }

            // HTTP error statuses are only logged and never show the error page.
            override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
                val statusCode = errorResponse.statusCode
                LOG.warn("err:{}, {}", statusCode, errorResponse.reasonPhrase)
                super.onReceivedHttpError(view, request, errorResponse)
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                isPageFinished = true
                model.hideProgress(true)
                LOG.info("title:{}, url:{}", view.title, url)
                val isBaseUrl = model.baseUrl == url
                binding.titleBar.setLeftImageVisible(!isBaseUrl and view.canGoBack())
                // Example: a failure recorded at page A followed by a finish at page B clears the
                // disconnected flag; a finish at A itself keeps the error view up.
                if (model.isNetDisconnected.get() && !TextUtils.isEmpty(urlLoadingFailed)) {
                    if (url != urlLoadingFailed) {
                        LOG.warn("urlLoadingFailed: {}", urlLoadingFailed)
                        model.isNetDisconnected.set(false)
                    }
                }
                urlLoadingFailed = null
                dismissProgress()
                // Until loadBaseUrl has applied the script list, finished loads leave the model's
                // loading state alone and skip the end callback.
                if (!isJSInjected) return
                model.finishLoading()
                callback?.invoke(false, isBaseUrl)
            }
        }
    }

    private fun initNativeHandler() {
        binding.webView.setNativeHandler(object : NvNativeHandler {
            override fun getUCID(): String = NVAppConfig.getUCID()

            override fun getUDID(): String = UdidUtils.getUdid(context)

            // Only pages of the site this view was opened on get the user's tokens.
            override fun getUserInfo(): NvJsUserInfo? {
                return if (isSameSite(pageUrl, model.baseUrl)) generateUserInfo() else null
            }

            override fun getGeoLocation(nvJsGeoLocationCallback: NvNativeHandler.NvJsGeoLocationCallback) {
                val location = NvJsGeoLocation()
                location.latitude = 22.537789
                location.longitude = 113.954083
                nvJsGeoLocationCallback.onNativeGetGeoLocation(location)
            }

            // Returns the REST client's headers, or an empty map when there is no client.
            override fun getSignatureHeaders(): Map<String, Any> {
                val restClient = NVRestFactory.getRestClient() ?: return emptyMap()
                return restClient.headers
            }

            override fun scanQRCode(nvJsQRCodeCallback: NvNativeHandler.NvJsQRCodeCallback) {
            }

            // type 0 keeps the value in memory, type 1 in the default shared preferences
            override fun saveData(key: String, value: String, type: Int) {
                LOG.info("key:{}, value:{}, type:{}", key, value, type)
                // An empty key or an unknown type stores nothing.
                if (TextUtils.isEmpty(key)) return
                val context = context
                when (type) {
                    0 -> memoryCache[key] = value
                    1 -> {
                        val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
                        // The prefix keeps bridge entries apart from other keys in the default
                        // preferences.
                        editor.putString("JsPrefStorage_$key", value)
                        editor.apply()
                        editor.commit()
                    }
                }
            }

            override fun readData(key: String, type: Int): String {
                LOG.info("key:{}, type:{}", key, type)
                // "{}" is returned for an empty key, a missing entry or an unknown type; under
                // type 0 a stored empty string also reads back as "{}".
                if (TextUtils.isEmpty(key)) return "{}"
                when (type) {
                    0 -> {
                        val dataValue = memoryCache[key]
                        return if (TextUtils.isEmpty(dataValue)) "{}" else dataValue ?: ""
                    }
                    1 -> {
                        val context = context ?: return "{}"
                        return PreferenceManager.getDefaultSharedPreferences(context).getString("JsPrefStorage_$key", "{}") ?: "{}"
                    }
                }
                return "{}"
            }

            override fun showAlert(title: String, message: String, okButton: String) {
                // A dialog is shown only when title, message and button text are all non-empty;
                // otherwise the call does nothing.
                if (!TextUtils.isEmpty(okButton) &&
                        !TextUtils.isEmpty(message) &&
                        !TextUtils.isEmpty(title)) {
                    val context = context
                    RxJavaUtils.subscribeOnMain {
                        NVDialogFragment.create(DialogConfig(
                                context = context,
                                message = message,
                                cancelable = true,
                                cancelOnClickOutside = true)
                        )
                                .addButton(okButton)
                                .show(context, title)
                    }

                }
            }

            override fun showLoading() {
                displayLoading()
            }

            override fun hideLoading() {
                dismissProgress()
            }

            // Example: method "push" with a non-empty routerURL goes to openRouterPusher, a
            // missing method or URL returns at once, and any other method is only logged.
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

            override fun openUrlWithWebBrowser(url: String) {
                LOG.debug("webBrowser: {}", url)
                RxJavaUtils.unsubscribe(taskOpenWithBrowser)
                taskOpenWithBrowser = RouterUtils.openURLFromWebView(context, url)
            }

            // Opens another web view screen, passing the current page's title.
            override fun openUrlWithWebView(url: String) {
                LOG.debug("webView: {}", url)
                RouterUtils.openURLFromWebViewWithWebView(context, url, binding.webView.title)
            }

            override fun closeWebPage(url: String?) {
                RxJavaUtils.subscribeOnMain {
                    val context = context
                    if(context is Activity) {
                        context.finish()
                    }
                }
            }

            override fun concatSupport() {
                AddDeviceUtils.showSupport(context, binding.webView.title)
            }

        })
    }

    /**
     * With no URL yet, loads the base URL directly once scripts are injected, and otherwise starts
     * the injection first; with a URL, reloads the current page.
     */
    fun refresh() {
        dismissPopupWindow()
        if (TextUtils.isEmpty(binding.webView.url)) {
            if (isJSInjected) {
                binding.webView.loadUrl(model.baseUrl)
            } else {
                loadBaseUrl()
            }
        } else {
            binding.webView.reload()
        }
    }

    fun dismissPopupWindow() {
        popupWindow?.dismiss()
    }

    /**
     * Returns true when it stepped back through history, so a back press handler can tell whether
     * it consumed the press.
     */
    fun goBack(): Boolean {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            return true
        }
        return false
    }

    /**
     * Returns at once after the first fetch has completed; a repeat call made while a fetch is
     * pending cancels it and starts again.
     */
    fun loadBaseUrl() {
        if (isJSInjected) {
            return
        }
        RxJavaUtils.unsubscribe(taskInjectJs)
        taskInjectJs = RxJavaUtils.subscribeOnIO(
                Callable<List<String>> {
                    isJSInjected = false
                    NvDiscoveryHelper.getInjectionJsList(context)
                },
                Consumer<List<String>> { jsArray ->
                    val array = if (jsArray == null || jsArray.isEmpty() ) null else jsArray.toTypedArray()
                    if (array != null) {
                        binding.webView.setInjectionJsList(*array)
                    }
                    isJSInjected = true
                    binding.webView.loadUrl(model.baseUrl)
                },
                Consumer { throwable ->
                    val context = context
                    if(context is Activity) {
                        ExceptionUtils.handle(context, throwable)
                    } else {
                        LOG.error(Throwables.getStackTraceAsString(throwable))
                    }

                    isJSInjected = true
                    binding.webView.loadUrl(model.baseUrl)
                }
        )

    }

    /**
     * Cancels the script fetch and detaches the chrome client so title and progress stop reaching
     * the model; the page client and the bridge handler stay attached.
     */
    fun release() {
        RxJavaUtils.unsubscribe(taskInjectJs)
        binding.webView.webChromeClient = null
    }

    /**
     * Resolved again on every read rather than cached.
     */
    private val context get() = RxUtils.getContext(binding)

    /**
     * A dialog appears only when the model asks for one and the context is an AppCompatActivity;
     * the model's progress is shown in every case.
     */
    private fun displayLoading() {
        if (model.hasLoadingDialog) {
            val context = context
            if (progress == null && context is AppCompatActivity) {
                progress = NVDialogFragment.newProgressDialog(context).canceledOnBackPressed(true).canceledOnTouchOutside(true)
                progress!!.show(context, "loading")
            }
        }
        model.showProgress()
    }

    /**
     * The model's progress is always hidden, and clearing the reference lets the next
     * displayLoading create a fresh dialog.
     */
    fun dismissProgress() {
        if (model.hasLoadingDialog) {
            if (progress != null) {
                progress!!.dismiss(context)
            }
            progress = null
        }
        model.hideProgress()
    }

    fun dismissDialogsAndWindows() {
        dismissProgress()
        dismissPopupWindow()
    }

    // A page that has submitted what it asked for hands on to the app's screen and closes.
    private fun openRouterSubmit(cfg: NvJsRouterConfig?) {
        if (TextUtils.isEmpty(cfg?.routerURL)) {
            return
        }
        openRouterPusher(cfg!!)
        val context = context
        if (context is Activity) {
            context.finish()
        }
    }

    // The screen shows over the page, which stays under it.
    private fun openRouterPresenter(cfg: NvJsRouterConfig) {
        openRouterPusher(cfg)
    }

    /**
     * All three router methods end here, so push and present behave the same apart from submit's
     * finish.
     */
    private fun openRouterPusher(cfg: NvJsRouterConfig) {
        RouterUtils.openRouter(context, cfg.routerURL, cfg.options, binding.webView.title)
    }

    companion object {
        private val LOG = LoggerFactory.getLogger("CommonWebViewPresenter")
        private const val MAX_TITLE_LENGTH = 24

        /** Whether the page has the same scheme, host and port as the site. */
        @JvmStatic
        fun isSameSite(pageUrl: String?, siteUrl: String?): Boolean {
            val page = Uri.parse(pageUrl ?: return false)
            val site = Uri.parse(siteUrl ?: return false)
            return page.scheme.equals(site.scheme, true) && page.host.equals(site.host, true) && page.port == site.port
        }

        @JvmStatic
        fun generateUserInfo(): NvJsUserInfo {
            // With no key manager or no credential, the page gets an empty NvJsUserInfo instead of
            // null.
            val credential = NVRestFactory.getKeyManager()?.userCredential ?: return NvJsUserInfo()
            return NvJsUserInfo(credential.email,
                credential.userName,
                credential.nickName,
                credential.region,
                credential.localEndpoint,
                credential.iconUrl,
                credential.iconBucket,
                credential.token,
                credential.refreshOAuthToken,
                credential.userID
            )
        }
    }
}
