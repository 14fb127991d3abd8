/*
 * Keeps the user's active coupons in step with local reminders and builds the texts and popup that
 * present a coupon. check fetches the coupon list, stores it through PreferencesUtils and, for
 * each coupon, calls checkCouponNotificationScheduler. That call either enqueues a periodic
 * CouponNotificationWorker or cancels it, recording or deleting a per-coupon scheduler entry in
 * preferences. The window path reads a stored NvCloudCouponMessage, may fetch plan details, then
 * builds a CouponDetailModel whose handlers clear that stored message. Every enqueued worker
 * carries one shared tag, so clear can cancel them all at once.
 */
package com.melsatra.mynetvue4.utils

import android.app.PendingIntent
import android.content.Context
import android.view.View
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import com.melsatra.android.activity.NvActivityTpl
import com.melsatra.android.app.WorkManagerUtils
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.utils.getSpannableString
import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.rest.local.pojo.Coupon
import com.melsatra.client.packet.rest.local.pojo.NVPushPlatform
import com.melsatra.client.packet.rest.local.pojo.ProtectPlan
import com.melsatra.client.packet.rest.local.request.CouponStatus
import com.melsatra.client.packet.rest.local.request.GetCouponListRequest
import com.melsatra.client.packet.rest.local.request.ProtectPlanInfoReq
import com.melsatra.client.packet.rest.local.response.ProtectPlanInfoResp
import com.melsatra.client.utils.LanguageUtils
import com.melsatra.client.utils.NvDateTimeUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.api.pay
import com.melsatra.mynetvue4.base.AppFeatures
import com.melsatra.mynetvue4.notification.NotificationTemplate
import com.melsatra.mynetvue4.notification.NotificationUtils
import com.melsatra.mynetvue4.service.push.CouponNotificationWorker
import com.melsatra.mynetvue4.service.push.NvCloudCouponMessage
import com.melsatra.mynetvue4.ui.web.WebViewUtils
import com.melsatra.mynetvue4.ui.window.CouponDetailModel
import com.melsatra.mynetvue4.ui.window.CouponDetailWindow
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import org.slf4j.LoggerFactory
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

/**
 * Stateless apart from the logger: all coupon, message and scheduler state lives in preferences or
 * in WorkManager.
 */
object CouponUtils {

    /**
     * Added to every request built in setupRepeatWork, so cancelAllWorkByTag in clear reaches each
     * coupon's worker whatever its unique name.
     */
    private const val WORK_TAG_COUPON_NOTIFICATION_SCHEDULER = "coupon_notification_scheduler"

    val LOG = LoggerFactory.getLogger("CouponUtils")


    /**
     *  Fetch the current Coupon List from Cloud API
     *  The WorkManager Scheduler tasks will also been created/deleted according to the coupon list
     *
     *  @param callback - Returns true,  if there is a valid coupon expiring within two days
     *                  - Returns false, if otherwise
     *  @return The Disposable of the check task, or null if the coupon features are disabled
     */
    fun check(context: Context, callback: ((Boolean)->Unit)? = null): Disposable? {
        // With the feature off, nothing is fetched and neither preferences nor workers are
        // touched.
        if (!AppFeatures.USE_COUPON_FEATURES) {
            return null
        }

        val action = Callable {
            // A null result from pay becomes an empty list, so the saved list is overwritten with
            // nothing and the loop below never runs.
            val coupons = pay(context) { getCoupons(GetCouponListRequest(CouponStatus.ACTIVE, 0, 200)) } ?: emptyList()
            PreferencesUtils.saveCoupons(context, coupons)

            // Once set, the flag stays true, but the loop keeps going so every coupon still gets
            // its scheduler checked; for example, 36 hours left is 129,600,000 ms, which is under
            // the limit and sets it.
            var hasNewCoupon = false
            coupons.forEach { coupon ->
                // 172800000 ms = 2 days
                if (!hasNewCoupon && coupon.isValid && coupon.remainingActivationTime < 172800000L) {
                    hasNewCoupon = true
                }
                checkCouponNotificationScheduler(context, coupon)
            }
            // Runs inside the Callable handed to subscribeOnIO, so the callback fires on that
            // task's thread. It is skipped if fetching or saving throws first.
            callback?.invoke(hasNewCoupon)

            LOG.info("CouponList is checked")
            // The Callable's result is a constant; the success consumer ignores it, and only the
            // callback reports the outcome.
            true
        }

        return RxJavaUtils.subscribeOnIO(
            action,
            Consumer<Boolean> {},
            Consumer<Throwable> {
                // Failures in fetching or saving end up here and are only logged, so no callback
                // is invoked.
                LOG.error("WorkManager enqueue task[CHECK_COUPON_LIST] failed: ${Throwables.getStackTraceAsString(it)}")
            }
        )
    }

    /**
     * Activity-facing entry point. It shows the pending coupon message kept in preferences, if one
     * exists and is still valid.
     */
    fun checkIfDisplayWindow(activity: NvActivityTpl, callback: ((CouponDetailWindow)->Unit)? = null) {
        // The stored message stays until the window's button or close handler clears it, so each
        // call may show the same window again.
        val message = PreferencesUtils.getCouponWindowMessage(activity) ?: return
        if (!message.isValid()) return

        displayCouponWindow(activity, message, callback)
    }

    fun displayCouponWindow(activity: NvActivityTpl, message: NvCloudCouponMessage, callback: ((CouponDetailWindow)->Unit)?) {
        // Plan details are requested only when both codes are in the known lists below; otherwise
        // the window opens at once with no description lines.
        if (isValidServiceType(message.serviceType) && isValidPlanType(message.planType)) {
            val action = Callable { NvManagers.SERVICE.cloud().getProtectPlan(ProtectPlanInfoReq(message.serviceType, LanguageUtils.getShortLanguage())) }
            RxJavaUtils.subscribeOnIO(
                action,
                Consumer<ProtectPlanInfoResp> { resp ->
                    val plan = resp.plans?.find { it.type == message.planType }
                    displayCouponWindow(activity, message, plan, callback)
                },
                Consumer<Throwable> {
                    LOG.error(Throwables.getStackTraceAsString(it))
                }
            )
        } else {
            displayCouponWindow(activity, message, null, callback)
        }
    }

    /**
     * Fills the window model from the message and the optional plan, wires the three click
     * handlers, and shows the window once the activity is resumed.
     */
    private fun displayCouponWindow(activity: NvActivityTpl, m: NvCloudCouponMessage, plan: ProtectPlan?, callback: ((CouponDetailWindow)->Unit)?) {
        val windowModel = CouponDetailModel()

        val context: Context = activity
        // The message's inAppMessaging defaults to false, which selects the "got coupon" wording
        // in getBriefInfo regardless of remaining time.
        val (title, content) = context.getBriefInfo(m)
        val serviceName = m.serviceType?.getServiceName(context)
        // The service name, if any, is the one span made clickable in the content, and its tap
        // opens the same coupon page as the button.
        val spanStrings = serviceName?.let { listOf(it) } ?: emptyList()
        val tagActions: Map<String, (View, String)->Unit>? = serviceName?.let { mapOf(it to { _: View, _: String -> WebViewUtils.jumpToUseCoupon(activity, m) }) }
        val spannableContent = context.getSpannableString(content, spanStrings, true, tagActions)
        windowModel.title.set(title)
        windowModel.descriptions = plan.getDescriptionList(context)
        windowModel.content.set(spannableContent)
        // Only an explicit true selects the free-trial label; null and false both give the
        // go-to-use label.
        windowModel.button.set(if (m.isTrial == true) activity.getString(R.string.CouponDialog_Button_StartFreeTrial) else activity.getString(R.string.CouponDialog_Button_GoToUse))
        windowModel.hasTextLink.set(true)
        windowModel.linkText.set(activity.getString(R.string.CouponDialog_Button_ViewServiceIntro))
        // The button and close handlers clear the stored message so checkIfDisplayWindow will not
        // show it again. The text link handler leaves it stored.
        windowModel.onButtonClicked = { c, w ->
            w.dismiss()
            PreferencesUtils.setCouponWindowMessage(c, null)
            WebViewUtils.jumpToUseCoupon(c, m)
        }
        windowModel.onClose = { c, w ->
            w.dismiss()
            PreferencesUtils.setCouponWindowMessage(c, null)
        }
        windowModel.onTextLinkClicked = { c, w ->
            w.dismiss()
            WebViewUtils.jumpToUseCoupon(c, m)
        }

        val window = CouponDetailWindow(context, windowModel)
        window.setOnDismissListener { }

        // Showing is deferred until the activity is resumed, but the callback below receives the
        // window immediately, possibly before it is on screen.
        RxJavaUtils.runOnUiThreadAfterResumed(activity) {
            window.showAtBottomOf(activity)
        }

        callback?.invoke(window)
    }

    /**
     * A null plan yields an empty list. Otherwise the first entry states the device limit, and any
     * count under 2 uses the one-device text. Each line of the description is then appended. For
     * example, maxDevices 3 with description "A\nB" gives [up-to-3 text, "A", "B"].
     */
    fun ProtectPlan?.getDescriptionList(context: Context): List<String> {
        val protectPlan = this
        val descriptions = mutableListOf<String>()

        if (protectPlan == null) {
            return descriptions
        }

        descriptions.add(if (protectPlan.maxDevices >= 2) {
            context.getString(R.string.CouponDialog_Text_UpToDevices, protectPlan.maxDevices)
        } else {
            context.getString(R.string.CouponDialog_Text_OnlyOneDevice)
        })
        try {
            descriptions.addAll(protectPlan.description?.split("\n") ?: emptyList())
        } catch (e: Exception) {
            LOG.debug(Throwables.getStackTraceAsString(e))
        }

        return descriptions
    }

    /**
     *  Check the coupon status and whether a scheduler should be added/removed
     */
    fun checkCouponNotificationScheduler(context: Context, coupon: Coupon) {
        // Exceptions are caught per coupon so one bad coupon does not stop the loop in check.
        try {
            if (coupon.isValid) {
                updateNotificationScheduler(context, coupon)
            } else {
                removeNotificationScheduler(context, coupon)
            }

        } catch (e: Exception) {
            LOG.error("CheckCouponList.check: {}", Throwables.getStackTraceAsString(e))
        }
    }

    /**
     *  Re-creates the notification worker according to the remaining time, or removes it once the coupon has expired
     */
    fun updateNotificationScheduler(context: Context, coupon: Coupon) {
        // Coupons without an id are never scheduled.
        val couponId = coupon.id ?: return
        val remaining = coupon.remainingActivationTime
        LOG.debug("coupon:$couponId, remaining:${NvDateTimeUtils.timeToString(remaining)}")

        // Reminder frequency rises as expiry nears. With 6 days left, the first run waits 2 days,
        // until 4 days remain, then repeats every 3 days. With 3 days left, the wait is 2 days,
        // then every 12 hours. With 10 hours left, the 8-hour work starts with no delay.
        if (remaining <= 0) {
            removeNotificationScheduler(context, coupon)

        } else if (remaining > 345600000L) {
            // more than 4 days left
            setupRepeatWork(context, coupon, 3, TimeUnit.DAYS) {
                it.setInitialDelay(remaining - 345600000L, TimeUnit.MILLISECONDS) }

        } else if (remaining > 86400000L) {
            // more than 1 day left
            setupRepeatWork(context, coupon, 12, TimeUnit.HOURS) {
                it.setInitialDelay(remaining - 86400000L, TimeUnit.MILLISECONDS) }

        } else {
            setupRepeatWork(context, coupon, 8, TimeUnit.HOURS) {}
        }
    }

    /**
     * Returns true for a coupon without an id, so the caller skips it. Returns false when no
     * scheduler record exists. Otherwise it checks whether the last recorded scheduling is no
     * older than duration.
     */
    private fun isRecentlyScheduled(context: Context, coupon: Coupon, duration: Long): Boolean {
        val couponId = coupon.id ?: return true
        val scheduler = PreferencesUtils.getCouponNotificationScheduler(context, couponId) ?: return false

        return System.currentTimeMillis() - scheduler.lastTimeScheduled <= duration
    }

    fun setupRepeatWork(context: Context, coupon: Coupon, interval: Long, unit: TimeUnit, setup: (PeriodicWorkRequest.Builder)->Unit) {
        val couponId = coupon.id ?: return
        // The duration is one interval (3 days, 12 hours or 8 hours), so repeated checks within
        // that span keep the existing work. Without this, REPLACE would restart the period and
        // initial delay on every check.
        if (isRecentlyScheduled(context, coupon, unit.toMillis(interval))) return

        // The coupon's unique tag is both the unique work name and the task id stored below, which
        // removeNotificationScheduler later cancels.
        val uniqueTag = coupon.uniqueTag
        WorkManagerUtils.getWorkManger(context).enqueueUniquePeriodicWork(
            uniqueTag,
            ExistingPeriodicWorkPolicy.REPLACE,
            PeriodicWorkRequest.Builder(CouponNotificationWorker::class.java, interval, unit)
                .setInputData(CouponNotificationWorker.getData(coupon))
                .addTag(WORK_TAG_COUPON_NOTIFICATION_SCHEDULER)
                .apply(setup)
                .build()
        )
        LOG.debug("coupon:$couponId, worker:$uniqueTag")
        PreferencesUtils.setCouponNotificationScheduler(context, couponId, uniqueTag)
    }

    /**
     * Cancels the stored unique work only when a record exists, but deletes the record in every
     * case where the coupon has an id.
     */
    fun removeNotificationScheduler(context: Context, coupon: Coupon) {
        val couponId = coupon.id ?: return
        val info = PreferencesUtils.getCouponNotificationScheduler(context, couponId)
        LOG.debug("$couponId is expired, rm scheduler: $info, ${coupon.getExpirationTime()}")
        info?.let { WorkManagerUtils.getWorkManger(context).cancelUniqueWork(it.taskId) }
        PreferencesUtils.deleteCouponNotificationScheduler(context, couponId)
    }

    /**
     * Cancels every coupon worker by the shared tag, then drops all per-coupon scheduler records.
     */
    fun clear(context: Context) {
        WorkManagerUtils.getWorkManger(context).cancelAllWorkByTag(WORK_TAG_COUPON_NOTIFICATION_SCHEDULER)
        PreferencesUtils.deleteCouponNotificationSchedulers(context)
    }

    /**
     * Public entry to the text builder. It delegates through the message extension below to the
     * private overload with the message's fields.
     */
    fun Context?.getBriefInfo(c: NvCloudCouponMessage): Array<String> = c.getBriefInfo(this)

    private fun NvCloudCouponMessage.getBriefInfo(context: Context?): Array<String> = context.getBriefInfo(couponType, couponValue, serviceType, planType, expireAt, isTrial, inAppMessaging ?: false)

    /**
     * Display a system notification for the coupon
     */
    fun Coupon.displayNotification(context: Context) {
        // The message built here has inAppMessaging true and showDialog false, and its expireAt
        // comes from the coupon's expiration time.
        val cloudMessage = toMessage()
        val notification = NotificationTemplate.GENERAL.create(context, cloudMessage)
        NotificationUtils.showBigText(context, notification, PendingIntent.FLAG_ONE_SHOT)
    }

    private fun Coupon.toMessage(): NvCloudCouponMessage {
        return NvCloudCouponMessage(NVPushPlatform.FCM).also {
            it.couponId = id
            it.couponType = type
            it.couponValue = value
            it.inAppMessaging = true
            it.showDialog = false
            it.serviceType = limit?.serviceKey
            it.planType = limit?.planType
            it.priceType = limit?.priceType
            it.onlyForUpgrade = limit?.onlyForUpgrade
            it.isTrial = isTrial
            it.expireAt = getExpirationTime()
        }
    }

    /**
     * Accepts exactly the eight keys that getServiceName maps to names; null and anything else
     * give false.
     */
    fun isValidServiceType(serviceType: String?): Boolean {
        return when (serviceType) {
            "nv_outdoor_aws",
            "a4x-ai-saas",
            "human_detection_aws",
            "full_record",
            "nv_bird_aws",
            "event_record",
            "nv_sgmkr_all",
            "nv_indoor_aws" -> {
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * Returns an empty string for a null type or context, and also, after a warning, for an
     * unknown key.
     */
    private fun String?.getServiceName(context: Context?): String {
        val serviceType = this ?: return ""
        context ?: return ""

        val name = when (serviceType) {
            "nv_outdoor_aws" -> context.getString(R.string.NotificationCenter_ServiceName_OutdoorDetection)
            "a4x-ai-saas" -> context.getString(R.string.NotificationCenter_ServiceName_IntelligentNotification)
            "human_detection_aws" -> context.getString(R.string.NotificationCenter_ServiceName_HumanDetection)
            "full_record" -> context.getString(R.string.NotificationCenter_ServiceName_CVR)
            "nv_bird_aws" -> context.getString(R.string.NotificationCenter_ServiceName_BirdRecognition)
            "event_record" -> context.getString(R.string.NotificationCenter_ServiceName_EVR)
            "nv_sgmkr_all" -> context.getString(R.string.NotificationCenter_ServiceName_EssentialDetection)
            "nv_indoor_aws" -> context.getString(R.string.NotificationCenter_ServiceName_IndoorDetection)

            else -> {
                LOG.warn("Unsupported serviceType: $serviceType")
                ""
            }
        }
        return name
    }

    /**
     * The same five levels that getPlanName maps; anything else, including null, is false.
     */
    fun isValidPlanType(planType: String?): Boolean {
        return when (planType) {
            "level1",
            "level2",
            "level3",
            "level4",
            "level5" -> {
                true
            }

            else -> {
                false
            }
        }
    }

    private fun String?.getPlanName(context: Context?): String {
        val planType = this ?: return ""
        context ?: return ""

        val name = when (planType) {
            "level1" -> context.getString(R.string.NotificationCenter_ServicePlanLevel_Level1)
            "level2" -> context.getString(R.string.NotificationCenter_ServicePlanLevel_Level2)
            "level3" -> context.getString(R.string.NotificationCenter_ServicePlanLevel_Level3)
            "level4" -> context.getString(R.string.NotificationCenter_ServicePlanLevel_Level4)
            "level5" -> context.getString(R.string.NotificationCenter_ServicePlanLevel_Level5)
            else -> {
                LOG.warn("Unsupported planType: $planType")
                ""
            }
        }
        return name
    }

    /**
     * Four types pass here, while getCouponValue formats only "day", "money" and "discount" and
     * returns an empty string for "code".
     */
    fun isValidCouponType(couponType: String?): Boolean {
        return when (couponType) {
            "day",
            "code",
            "money",
            "discount" -> {
                true
            }

            else -> {
                false
            }
        }
    }

    private fun String?.getCouponValue(context: Context?, couponValue: Int?): String {
        val couponType = this
        context ?: run {
            LOG.debug("Failed to parse coupon (type:$couponType, value:$couponValue) without context")
            return ""
        }
        // A null value is formatted as 0.
        val value = couponValue ?: 0
        return when (couponType) {
            "discount" -> {
                // With Chinese support the value is divided by 10 to two decimals (80 becomes
                // "8.00"); otherwise it is shown as 100 minus the value (80 becomes "20").
                if (LanguageUtils.supportChinese()) {
                    context.getString(R.string.NotificationCenter_CoupondValue_Discount, String.format("%.2f", value/10f))
                } else {
                    context.getString(R.string.NotificationCenter_CoupondValue_Discount, (100-value).toString())
                }
            }
            "money" -> {
                // The value is in hundredths: 1999 becomes "19.99".
                context.getString(R.string.NotificationCenter_CoupondValue_Dollar, String.format("%.02f", value/100f))
            }
            "day" -> {
                // Examples: 1 gives the single-day text, 730 gives years "2", 365 one year, 60
                // months "2", 30 one month, and 45 days "45". Years are tested before months, so
                // 365 is never shown in months. A value of 0 falls through to "0" days.
                if (value == 1) {
                    return context.getString(R.string.NotificationCenter_CoupondValue_Day)
                }

                val years = (value/365).toString()
                val months = (value/30).toString()

                return when {
                    value % 365 == 0 && value / 365 > 1 -> context.getString(R.string.NotificationCenter_CoupondValue_Years, years)
                    value % 365 == 0 && value / 365 == 1 -> context.getString(R.string.NotificationCenter_CoupondValue_Year)
                    value % 30 == 0 && value / 30 > 1 -> context.getString(R.string.NotificationCenter_CoupondValue_Months, months)
                    value % 30 == 0 && value / 30 == 1 -> context.getString(R.string.NotificationCenter_CoupondValue_OneMonth)
                    else -> context.getString(R.string.NotificationCenter_CoupondValue_Days, value.toString())
                }
            }
            else -> {
                LOG.debug("Invalid coupon couponType:$couponType, value:$couponValue")
                ""
            }
        }
    }

    /**
     * Returns a title and content pair; a null context gives two empty strings.
     */
    private fun Context?.getBriefInfo(couponType: String?, couponValue: Int?, serviceType: String?, planType: String?, expireAt: Long?, isTrial: Boolean?, inAppMessaging: Boolean = true): Array<String> {
        var title = ""
        var content = ""
        if (this == null) {
            return arrayOf("", "")
        }
        // A null expireAt makes this negative, so in-app messages without an expiry get empty
        // title and content.
        val remainingActivationTime = (expireAt ?: 0L) - System.currentTimeMillis()

        // When not in-app, the "got coupon" wording is used whatever the remaining time.
        if (!inAppMessaging) {
            title = getString(R.string.NotificationCenter_GotCoupon_Title)
            content = if (isTrial == true) {
                getString(R.string.NotificationCenter_GotCoupon_Trial_Content, couponType.getCouponValue(this, couponValue), serviceType.getServiceName(this), planType.getPlanName(this))
            } else {
                getString(R.string.NotificationCenter_GotCoupon_Content, couponType.getCouponValue(this, couponValue), serviceType.getServiceName(this), planType.getPlanName(this))
            }

        } else if (remainingActivationTime > 0) {
            // Reached only for in-app messages that have not expired; expired ones fall through
            // with both strings empty.
            when {
                // more than 4 days left
                remainingActivationTime > 345600000L -> {
                    title = getString(R.string.NotificationCenter_GotCoupon_Title)
                    content = if (isTrial == true) {
                        getString(R.string.NotificationCenter_GotCoupon_Trial_Content, couponType.getCouponValue(this, couponValue), serviceType.getServiceName(this), planType.getPlanName(this))
                    } else {
                        getString(R.string.NotificationCenter_GotCoupon_Content, couponType.getCouponValue(this, couponValue), serviceType.getServiceName(this), planType.getPlanName(this))
                    }
                }
                // more than 1 day left
                remainingActivationTime > 86400000L -> {
                    title = getString(R.string.NotificationCenter_CouponExpiringDays_Title)
                    // Whole days are truncated: 3.2 days shows "3" with the days unit, while 1.5
                    // days truncates to 1 and uses the "today" text.
                    val remainingDays = remainingActivationTime / 86400000L
                    val days = if (remainingDays > 1) "$remainingDays${getString(R.string.Common_Text_TimeUnit_Days)}" else getString(R.string.Notification_Text_Today)
                    content = getString(R.string.NotificationCenter_CouponExpiring_Content, couponType.getCouponValue(this, couponValue), serviceType.getServiceName(this), planType.getPlanName(this), days)

                }
                else -> {
                    title = getString(R.string.NotificationCenter_TrialCouponExpiringDays_Title)
                    // Whole hours are truncated: 90 minutes shows "1" with the hours unit.
                    val remainingHours = remainingActivationTime / (1000 * 3600)
                    val hours = "$remainingHours${getString(R.string.Common_Text_TimeUnit_Hours)}"
                    content = getString(R.string.NotificationCenter_CouponExpiring_Content, couponType.getCouponValue(this, couponValue), serviceType.getServiceName(this), planType.getPlanName(this), hours)
                }
            }
        }

        return listOf(title, content).toTypedArray()
    }

    /**
     * Returns the text before the first "###", for example "abc" from "abc###123". Input without
     * the separator gives an empty string.
     */
    fun getCouponSchedulerTaskId(encoded: String): String {
        try {
            if (encoded.contains("###")) {
                return encoded.split("###")[0]
            }
        } catch (e: Exception) {
        }
        return ""
    }

    /**
     * Parses the text between the first and second "###" as a number: "abc###123" gives 123. Input
     * without the separator, or with a non-numeric part, gives 0.
     */
    fun getCouponSchedulerTimestamp(encoded: String): Long {
        try {
            if (encoded.contains("###")) {
                return encoded.split("###")[1].toLong()
            }
        } catch (e: Exception) {
        }
        return 0L
    }

}
