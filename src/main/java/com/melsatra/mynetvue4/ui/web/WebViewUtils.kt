/*
 * Builds cloud-service and store page URLs and opens them, mostly in CommonWebViewActivity with a
 * localized title, and in one case in the external browser through RouterUtils. Most pages are a
 * path appended to the site returned by PreferencesUtils.getCloudServiceSite, which each call
 * reads afresh. The coupon and service-introduction methods first check the service type with
 * CouponUtils, then build an optional query string through fillPath and fill, adding only the
 * parameters that pass their checks. Motion-detection feedback first obtains a presigned picture
 * URL through RxJavaUtils.subscribeOnIO behind a progress dialog, then hands it to
 * generateFeedbackUrl before opening the page.
 */
package com.melsatra.mynetvue4.ui.web

import android.content.Context
import com.amazonaws.services.s3.model.S3ObjectSummary
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.api.NvManagers
import com.melsatra.client.application.NVAppConfig
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.router.RouterUtils
import com.melsatra.mynetvue4.service.push.NvCloudCouponMessage
import com.melsatra.mynetvue4.ui.device.player.PlayerType
import com.melsatra.mynetvue4.utils.CouponUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils
import io.reactivex.functions.Consumer
import org.slf4j.LoggerFactory
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.concurrent.Callable

/**
 * Holds no state besides the logger, so its methods can be called in any order.
 */
object WebViewUtils {

    private val LOG = LoggerFactory.getLogger("WebViewUtils")

    /**
     * The store site comes from NVAppConfig rather than the cloud-service site that the other
     * pages use.
     */
    fun getStoreUrl(content: String):String {
        return NVAppConfig.getDeviceStoreSite(content)
    }

    @JvmStatic
    fun buyDevice(context: Context, content: String) {
        val url = getStoreUrl(content)
        LOG.debug("guide to buy device:{}", url)
        CommonWebViewActivity.start(context, context.getString(R.string.app_name), url)
    }

    @JvmStatic
    fun showRenvizaProtect(context: Context, serialNumber: String?) {
        val domain = PreferencesUtils.getCloudServiceSite(context)
        // The result has the form <site>/devices/<serialNumber>/services, so the page is scoped to
        // one device.
        val url = String.format("%s/devices/%s/services", domain, serialNumber)
        CommonWebViewActivity.start(context, context.getString(R.string.CloudServiceSetting_Text_Title), url)
    }

    fun showSubscriptions(context: Context) {
        val domain = PreferencesUtils.getCloudServiceSite(context)
        // This is the same URL that showOrders opens; only the title differs.
        val url = String.format("%s/subscriptions", domain)
        CommonWebViewActivity.start(context, context.getString(R.string.CloudServiceSetting_Text_Title), url)
    }

    @JvmStatic
    fun showRecentRecordFaq(context: Context, playerType: PlayerType?, titleResId: Int) {
        // Only the SD-card and cloud-storage playback types have an article. Any other type,
        // including null, is logged together with the resolved title, and nothing opens.
        val url = when(playerType) {
            PlayerType.SDCARD_PLAYBACK -> "https://support.example/hc/articles/360006647757-SD-TF-card-doesn-t-work-How-to-format-SD-TF-card-"
            PlayerType.CLOUD_STORAGE_PLAYBACK -> "https://support.example/hc/en-us/articles/360006680277-Why-is-there-no-video-history-when-replay-from-a-certain-time-"
            else -> {
                LOG.warn("ignored: playerType:{}, {}", playerType, context.getString(titleResId))
                return
            }
        }
        CommonWebViewActivity.start(context, context.getString(titleResId), url)
    }

    @JvmStatic
    fun showCoupons(context: Context) {
        val domain = PreferencesUtils.getCloudServiceSite(context)
        val url = String.format("%s/settings/coupons", domain)
        CommonWebViewActivity.start(context, context.getString(R.string.Drawer_Text_MyCoupons), url)
    }

    @JvmStatic
    fun showChatPage(context: Context) {
        val domain = PreferencesUtils.getCloudServiceSite(context)
        val url = String.format("%s/connect", domain)
        CommonWebViewActivity.start(context, context.getString(R.string.Supports_Text_LiveChat), url)
    }

    /**
     * 查看"服务亿图"详情
     */
    @JvmStatic
    fun viewServiceIntroduction(context: Context,
                                serviceType:String?,
                                planType: String?,
                                priceType:String?,
                                isTrial:Boolean?) {
        // An unrecognised service type ends the call silently, before any URL is built.
        if (!CouponUtils.isValidServiceType(serviceType)) {
            return
        }
        val domain = PreferencesUtils.getCloudServiceSite(context)
        // For example, if isValidPlanType rejects planType, priceType is "year" and isTrial is
        // true, the path becomes "?price_type=year&trial=true". With priceType "week" and isTrial
        // false, the path stays empty and the URL ends in /intro.
        val path = StringBuilder().apply {
            fillPath(this, "plan_type", planType, CouponUtils::isValidPlanType, { it?:""})
            fillPath(this, "price_type", priceType, { it == "month" || it == "year"}, {it?:""})
            // A null isTrial counts as false, and false fails the check, so trial appears only
            // when it is true.
            fillPath(this, "trial", isTrial ?: false, { it == true }, { it.toString() })
        }.toString()
        val url = String.format("%s/protect_plans/%s/intro%s", domain, serviceType, path)
        // Unlike the other pages, this one opens outside the app through RouterUtils.
        RouterUtils.openURLWithBrowser(context, url, false)
    }

    fun jumpToUseCoupon(context: Context, m: NvCloudCouponMessage) {
        // The push message's fields are passed unchanged to the overload below, which applies the
        // same validation.
        jumpToUseCoupon(context, m.serviceType, m.planType, m.priceType, m.isTrial)
    }

    @JvmStatic
    fun jumpToUseCoupon(context: Context,
                                serviceType:String?,
                                planType: String?,
                                priceType:String?,
                                isTrial:Boolean?) {
        if (!CouponUtils.isValidServiceType(serviceType)) {
            return
        }
        val domain = PreferencesUtils.getCloudServiceSite(context)
        val path = StringBuilder().apply {
            fillPath(this, "plan_type", planType, CouponUtils::isValidPlanType, { it?:""})
            fillPath(this, "price_type", priceType, { it == "month" || it == "year"}, {it?:""})
            fillPath(this, "trial", isTrial ?: false, { it == true }, { it.toString() })
        }.toString()
        // The query is built the same way as in viewServiceIntroduction, but this targets the
        // plans page and opens in the in-app web view under the coupons title.
        val url = String.format("%s/protect_plans/%s/plans%s", domain, serviceType, path)
        CommonWebViewActivity.start(context, context.getString(R.string.Drawer_Text_MyCoupons), url)
    }

    // Appends "key=value" as a query parameter, starting the query with "?" or joining with "&".
    private fun <T>fillPath(path:StringBuilder, key:String, value: T, isValid:(T)->Boolean, format:(T)->String) {
        // An empty key or a value that fails isValid leaves the builder untouched, so callers can
        // chain calls for optional values without tracking separators.
        if (key.isEmpty() || !isValid(value)) return
        with(path) {
            when {
                isEmpty() -> {
                    append("?")
                    fill(path, key, format, value)
                }
                // A builder holding only "?" already has its separator, so the pair is appended
                // directly.
                toString() == "?" -> fill(path, key, format, value)
                else -> {
                    append("&")
                    fill(path, key, format, value)
                }
            }
        }
    }

    /**
     * The builder it was given is appended to and returned, as key, "=" and the formatted value,
     * with no URL encoding.
     */
    private fun <T>fill(path: StringBuilder, key: String, format:(T)->String?, value: T): StringBuilder {
        path.append(key)
        path.append("=")
        path.append(format(value))
        return path
    }

    @JvmStatic
    fun showPaymentMethods(context: Context) {
        val domain = PreferencesUtils.getCloudServiceSite(context)
        val url = String.format("%s/settings/payment-methods", domain)
        CommonWebViewActivity.start(context, context.getString(R.string.Payment_Text_Title), url)
    }

    @JvmStatic
    fun showOrders(context: Context) {
        val domain = PreferencesUtils.getCloudServiceSite(context)
        val url = String.format("%s/subscriptions", domain)
        CommonWebViewActivity.start(context, context.getString(R.string.MyOrder_Text_Title), url)
    }

    @JvmStatic
    fun showAWSHumanDetectionIntro(context: Context) {
        val domain = PreferencesUtils.getCloudServiceSite(context)
        val url = String.format("%s/protect_plans/human_detection_aws/intro", domain)
        CommonWebViewActivity.start(context, context.getString(R.string.HumanDetection_Text_HumanAlertOnly), url)
    }

    @JvmStatic
    fun showPlanIntroduction(context: Context, device: NVLocalDeviceNode, type: PlanType) {
        // The title is empty. getPlanIntroUrl uses device.isOwned to decide whether the shared
        // flag is added.
        CommonWebViewActivity.start(context,"", getPlanIntroUrl(context, device, type))
    }

    /**
     * isOwner defaults to true, which gives the intro URL without the shared flag.
     */
    fun showPlanIntroduction(context: Context, type: PlanType, isOwner:Boolean=true) {
        CommonWebViewActivity.start(context,"", getPlanIntroUrl(context, isOwner, type))
    }

    @JvmStatic
    fun getProtectPlansUrl(context: Context) :String{
        return String.format("%s/protect_plans", PreferencesUtils.getCloudServiceSite(context))
    }

    @JvmStatic
    fun showHowToGetFreeMotionVideo(context: Context) {
        val url = String.format(PreferencesUtils.getCloudServiceSite(context) + "/activities/coupons/one-month-trial-evr?key=evrupgrade211015")
        CommonWebViewActivity.start(context,"", url)
    }

    fun getFormerSubscriptionsUpgradeUrl(context: Context): String {
        return String.format("%s/former_subscriptions/upgrade", PreferencesUtils.getCloudServiceSite(context))
    }

    @JvmStatic
    fun getPlanIntroUrl(context: Context, device: NVLocalDeviceNode, type: PlanType): String {
        return getPlanIntroUrl(context, device.isOwned, type)
    }

    /**
     * For a non-owner the result is <site>/protect_plans/<code>/intro?shared=true, while an owner
     * gets the same URL with no query.
     */
    fun getPlanIntroUrl(context: Context, isOwner:Boolean, type: PlanType): String {
        return String.format("%s/protect_plans/%s/intro%s", PreferencesUtils.getCloudServiceSite(context),
                type.code, if (isOwner) "" else "?shared=true")
    }

    /**
     * missingDetection picks the correction type written into the URL: "FN" when true, "FP"
     * otherwise.
     */
    fun submitMotionDetectionFeedback(context: Context, device: NVLocalDeviceNode, s3Obj: S3ObjectSummary, labelList: List<String>?, missingDetection: Boolean = false) {

        val loading = NVDialogFragment.newProgressDialog(context)

        fun getPicUrl(): String {
            // The expiry argument 30 * 60 * 1000L evaluates to 1,800,000.
            return NvManagers.SERVICE.aws().generatePresignedUrl(s3Obj.bucketName, s3Obj.key, 30 * 60 * 1000L)
        }


        // The callable produces the picture URL, and the first consumer shows the progress dialog.
        // The result and error consumers both dismiss that dialog, so it is cleared on either
        // outcome.
        RxJavaUtils.subscribeOnIO(
                Callable {
                    getPicUrl()
                },
                Consumer {
                    loading.show(context, "loading")
                },
                Consumer {
                    loading.dismiss(context)
                    val type = if (missingDetection) "FN" else "FP"
                    val url = generateFeedbackUrl(context, device, s3Obj, type, it, labelList)
                    LOG.debug("url:$url")
                    CommonWebViewActivity.start(context, "", url, needTitle = false)
                },
                Consumer {
                    loading.dismiss(context)
                    // On failure the stack trace is only logged: no page opens and no message is
                    // shown from here.
                    LOG.error(Throwables.getStackTraceAsString(it))
                }
        )

    }

    /**
     * Only the labels entry is optional. listOfNotNull drops it when labels is null or empty, and
     * the remaining parameters always follow in a fixed order, joined by "&".
     */
    fun generateFeedbackUrl(context: Context, device: NVLocalDeviceNode, s3Obj: S3ObjectSummary, correctionType: String, pictureUrl: String, labels: List<String>?): String {

        val url = StringBuilder()
        // The base already ends in "?", so the joined parameters are appended without another
        // separator.
        url.append(PreferencesUtils.getCloudServiceSite(context) + "/feedback/ai-recognition-correction?")
        url.append(listOfNotNull(
                "owner=" + urlEncode(device.ownerName),
                "sn=" + urlEncode(device.serialNumber),
                "region=" + urlEncode(device.region),
                "type=$correctionType",
                "pic=" + urlEncode(pictureUrl),
                if (labels.isNullOrEmpty()) null else "labels=" + urlEncode(labels.joinToString("+")),
                "bucket=" + urlEncode(s3Obj.bucketName),
                "key=" + urlEncode(s3Obj.key))
                .joinToString("&"))

        return url.toString()

    }

    /**
     * This is form encoding in UTF-8: a space becomes "+" and a literal "+" becomes "%2B".
     */
    @Throws(UnsupportedEncodingException::class)
    fun urlEncode(value: String): String = URLEncoder.encode(value, "UTF-8")

}
