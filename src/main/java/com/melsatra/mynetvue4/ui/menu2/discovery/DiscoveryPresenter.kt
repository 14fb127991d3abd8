/*
 * Drives the discovery web page and answers its JavaScript bridge calls. As a WebViewClient it
 * shows the progress indicator when any page starts loading and hides it when loading finishes. On
 * the discovery home page it waits instead until doInjection has handed the injection scripts to
 * the view. The pageUrl recorded in onPageStarted is what getUserInfo checks, so user info is
 * returned only while CommonWebViewPresenter.isSameSite accepts that URL. Bridge calls also store
 * and read strings, show alerts and open URLs, and the Rx tasks behind them are disposed by
 * release.
 */
package com.melsatra.mynetvue4.ui.menu2.discovery

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.preference.PreferenceManager
import android.text.TextUtils
import android.webkit.WebView
import android.webkit.WebViewClient
import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.api.PaymentManager
import com.melsatra.client.application.NVAppConfig
import com.melsatra.client.service.rest.NVRestFactory
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.client.utils.FastJSONUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.client.utils.UdidUtils
import com.melsatra.mynetvue4.router.RouterUtils
import com.melsatra.mynetvue4.ui.menu2.discovery.pojo.NVRouterConfig
import com.melsatra.mynetvue4.ui.utils.NvDiscoveryHelper
import com.melsatra.mynetvue4.ui.web.CommonWebViewPresenter
import com.renviza.jsbridge.NvNativeHandler
import com.renviza.jsbridge.pojo.NvJsGeoLocation
import com.renviza.jsbridge.pojo.NvJsRouterConfig
import com.renviza.jsbridge.pojo.NvJsUserInfo
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class DiscoveryPresenter(
        activity: Context?,
        model: DiscoveryModel?,
        paymentManager: PaymentManager,
        view: PromotionView?) : WebViewClient(), NvNativeHandler {

    /**
     * Callbacks for script injection, the activities page and the progress indicator; every call
     * site here checks the view for null first.
     */
    interface PromotionView {
        fun injectActivitiesPage(javaScriptList: MutableList<String>?)
        fun showActivitiesWebPage()
        fun showProgress()
        fun dismissProgress()
    }


    //注意, mActivity对象最好只在RxJava任务中使用
    private val mActivity: Context?
    private val mPromotionView: PromotionView?
    private val mModel: DiscoveryModel?
    private val mPaymentManager: PaymentManager

    /**
     * Store for saveData and readData with type 0; its values live only as long as this presenter,
     * unlike type 1 values kept in shared preferences.
     */
    private val mMemoryCache: MutableMap<String, String> = ConcurrentHashMap()

    /**
     * False from the moment an injection run starts until its scripts reach the view; while it is
     * false, onPageFinished leaves the progress showing on the home page.
     */
    private var mJsInjected: Boolean = false

    // the page shown, as its load started; the bridge reads it on its own thread
    @Volatile private var pageUrl: String? = null

    /**
     * Each field holds the latest subscription of its kind; starting a new one disposes the
     * previous, and release disposes all three.
     */
    private var taskOpenWithBrowser: Disposable? = null
    private var taskInjectJs: Disposable? = null
    private var taskCreateCoupon: Disposable? = null

    init {
        mActivity = activity
        mPromotionView = view
        mModel = model
        mPaymentManager = paymentManager
    }

    /**
     * Loads the injection script list on the IO scheduler and passes it to the view; calling again
     * disposes an unfinished earlier run first. On failure the error goes to ExceptionUtils when
     * the context is an Activity, otherwise only to the log, and mJsInjected stays false.
     */
    fun doInjection() {
        RxJavaUtils.unsubscribe(taskInjectJs)
        taskInjectJs = RxJavaUtils.subscribeOnIO(
            Callable<MutableList<String>> {
                // Reset at the start of every run, so a home page that finishes loading before
                // this run's scripts arrive keeps its progress indicator.
                mJsInjected = false
                NvDiscoveryHelper.getInjectionJsList(mActivity!!).toMutableList()
            },
            Consumer<MutableList<String>> { result ->
                if (mPromotionView != null && result != null) {
                    // The flag is set only after the scripts reach the view, and the progress is
                    // hidden here because onPageFinished may already have returned early for the
                    // home page.
                    mPromotionView.injectActivitiesPage(result)
                    mJsInjected = true
                    mPromotionView.dismissProgress()
                }
            },
            Consumer<Throwable> { throwable ->
                if (mActivity is Activity) {
                    ExceptionUtils.handle(mActivity, throwable)
                } else {
                    LOGGER.error(Throwables.getStackTraceAsString(throwable))
                }
            }
        )
    }

    /**
     * Cancels pending injection, coupon and browser-open tasks so their callbacks no longer reach the view.
     */
    fun release() {
        RxJavaUtils.unsubscribe(taskOpenWithBrowser)
        RxJavaUtils.unsubscribe(taskInjectJs)
        RxJavaUtils.unsubscribe(taskCreateCoupon)
    }

    /**
     * Every load start shows the progress and records the URL for getUserInfo; loading any page
     * other than the home page clears the model's show-activities flag, while loading the home
     * page leaves it unchanged.
     */
    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        mPromotionView?.showProgress()
        pageUrl = url

        if (mModel != null) {
            val home = NVAppConfig.getDiscoverySite()
            // Exact string comparison: the home URL with a trailing slash or a query string added
            // counts as a different page.
            if (home != url) {
                mModel.setShowActivities(false)
            }
        }
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        val home = NVAppConfig.getDiscoverySite()
        // On the home page the progress stays up until doInjection's result hides it; any other
        // URL hides it as soon as loading finishes.
        if (home == url) {
            if (!mJsInjected) {
                return
            }
        }

        if (mPromotionView != null) {
            mPromotionView.dismissProgress()
        }
    }

    override fun getUCID(): String {
        return NVAppConfig.getUCID()
    }

    override fun getUDID(): String {
        return UdidUtils.getUdid(mActivity)
    }

    // Only pages of the discovery site get the user's tokens.
    override fun getUserInfo(): NvJsUserInfo? {
        return if (CommonWebViewPresenter.isSameSite(pageUrl, NVAppConfig.getDiscoverySite())) CommonWebViewPresenter.generateUserInfo() else null
    }

    override fun getGeoLocation(nvJsGeoLocationCallback: NvNativeHandler.NvJsGeoLocationCallback) {
        val location = NvJsGeoLocation()
        location.latitude = 22.537789
        location.longitude = 113.954083
        nvJsGeoLocationCallback.onNativeGetGeoLocation(location)
    }

    override fun getSignatureHeaders(): Map<String, Any> {
        // Returns an empty map when no REST client is available yet.
        val restClient = NVRestFactory.getRestClient() ?: return emptyMap()
        return restClient.headers
    }

    override fun scanQRCode(nvJsQRCodeCallback: NvNativeHandler.NvJsQRCodeCallback) {
    }

    override fun concatSupport() {
    }

    /**
     * Type 0 keeps the value in mMemoryCache and type 1 writes it to the default shared
     * preferences; an empty key or any other type is ignored. The value itself goes to the info
     * log.
     */
    override fun saveData(key: String, value: String, type: Int) {
        LOGGER.info("key:{}, value:{}, type:{}", key, value, type)
        if (TextUtils.isEmpty(key)) return
        when (type) {
            // in-memory storage
            0 -> mMemoryCache[key] = value
            // persistent preference storage
            1 ->
            {
                val context = mActivity ?: return
                val sp = PreferenceManager.getDefaultSharedPreferences(context)
                sp.edit().run {
                    // readData must use the same prefix, which keeps bridge keys apart from other
                    // entries in the default preferences file.
                    putString("JsPrefStorage_" + key, value)
                    // commit writes synchronously on the calling thread, and its result is
                    // ignored.
                    commit()
                }
            }
        }
    }

    /**
     * Returns "{}" for an empty key, an unknown type, a missing context or a key never saved, and
     * the two stores are separate. For example, saving "a" with type 0 and then reading "a" with
     * type 1 yields "{}". A value saved as "" reads back as "{}" from memory but as "" from
     * preferences.
     */
    override fun readData(key: String, type: Int): String {
        LOGGER.info("key:{}, type:{}", key, type)
        val emptyResult = "{}"
        if (TextUtils.isEmpty(key)) return emptyResult
        when (type) {
            0 -> {
                val cached = mMemoryCache[key]
                return if (TextUtils.isEmpty(cached)) emptyResult else cached!!
            }
            1 ->
            {
                val context = mActivity ?: return emptyResult
                val sp = PreferenceManager.getDefaultSharedPreferences(context)
                return sp.getString("JsPrefStorage_" + key, emptyResult) ?: emptyResult
            }
        }
        return emptyResult
    }

    override fun showAlert(title: String, message: String, okButton: String) {
        // All four inputs are required; if any is empty or there is no context, the alert is
        // dropped without notice.
        if (mActivity == null || TextUtils.isEmpty(okButton) || TextUtils.isEmpty(message) || TextUtils.isEmpty(title)) return
        // Dialog creation is moved to the main thread because it is UI work.
        RxJavaUtils.subscribeOnMain {
            val config = DialogConfig(mActivity, message = message, cancelable = true)
            NVDialogFragment.create(config)
                .addButton(okButton)
                .show(mActivity, title)
        }
    }

    override fun showLoading() {
        mPromotionView?.showProgress()
    }

    override fun hideLoading() {
        mPromotionView?.dismissProgress()
    }

    /**
     * Requires both method and routerURL. The method picks one of three handlers by exact,
     * case-sensitive match, and anything else is logged and dropped.
     */
    override fun openRouter(nvJsRouterConfig: NvJsRouterConfig) {
        LOGGER.info("cfg.mth:{}, cfg.url:{}, params: {}", nvJsRouterConfig.method, nvJsRouterConfig.routerURL, nvJsRouterConfig.options)

        if (TextUtils.isEmpty(nvJsRouterConfig.method)
                || TextUtils.isEmpty(nvJsRouterConfig.routerURL)) {
            return
        }

        if ("submit" == nvJsRouterConfig.method) {
            openRouterSubmit(nvJsRouterConfig)
        } else if ("present" == nvJsRouterConfig.method) {
            openRouterPresenter(nvJsRouterConfig)
        } else if ("push" == nvJsRouterConfig.method) {
            openRouterPusher(nvJsRouterConfig)
        } else {
            LOGGER.warn("unknown method...")
            return
        }
    }

    override fun openUrlWithWebBrowser(url: String) {
        // Disposes any earlier open still in progress, so only the latest request completes.
        RxJavaUtils.unsubscribe(taskOpenWithBrowser)
        taskOpenWithBrowser = RouterUtils.openURLFromWebView(mActivity, url)
    }

    override fun openUrlWithWebView(url: String) {
        RouterUtils.openURLFromWebViewWithWebView(mActivity, url, null)
    }

    override fun closeWebPage(url: String?) {
        // Runs on the main thread; when the context is not an Activity, nothing is closed.
        RxJavaUtils.subscribeOnMain {
            val context = mActivity
            if (context is Activity) {
                context.finish()
            }
        }
    }

    private fun isValid(): Boolean {
        val context = mActivity
        if (context is Activity && !context.isFinishing) {
            return true
        }

        return false
    }

    private fun openRouterSubmit(config: NvJsRouterConfig?) {
        if (config == null || TextUtils.isEmpty(config.routerURL)) return
    }

    private fun openRouterPresenter(nvJsRouterConfig: NvJsRouterConfig) {
    }

    private fun openRouterPusher(nvJsRouterConfig: NvJsRouterConfig) {
    }

    /*********************** Utils ***********************/
    private fun createCoupon(options: String?) {
        if (TextUtils.isEmpty(options)) return
        try {
            var config = FastJSONUtils.parseObject(options, NVRouterConfig::class.java)
            createCoupon(config.userScore > config.goodScore, config.activityId)
        } catch (e: Exception) {
            LOGGER.error("{}", e.message)
            e.printStackTrace()
        }
    }

    private fun createCoupon(isGoodReview: Boolean, activitiesId: String?) {
        RxJavaUtils.unsubscribe(taskCreateCoupon)
        taskCreateCoupon = RxJavaUtils.subscribeOnIO(
            Callable<Boolean> {
                val params = JSONObject()
                params.put("rank", if (isGoodReview) "good" else "bad")
                mPaymentManager.createCoupon(activitiesId, params)
                true
            },
            Consumer<Boolean> {
                if (mModel != null) {
                    mModel.setShowActivities(true)
                }

                mPromotionView?.showActivitiesWebPage()
                MyCouponActivity.start(mActivity)
            },
            Consumer<Throwable> { throwable ->
                if (mActivity is Activity) {
                    ExceptionUtils.handle(mActivity, throwable)
                } else {
                    LOGGER.error(Throwables.getStackTraceAsString(throwable))
                }
            }
        )
    }

    companion object {
        private val LOGGER: Logger = LoggerFactory.getLogger("DiscoveryPresenter")
        private const val ROUTE_URL_ACTIVITY_COMMENT = "/menu/activities/comment"
    }
}
