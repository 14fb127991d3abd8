/*
 * Fetches a promotion activity list as JSON on an IO thread, records its newest publish time and a
 * count in preferences, and then reports the stored state to a DiscoveryDataObserver. Callers
 * start through check, which builds a new helper, subscribes the fetch and returns the helper so
 * release can dispose it later. The fetched list goes from getActivityList to
 * updateActivitiesContent, which writes preferences, and update then reads those preferences back
 * for the observer. Fetch or parse failures reach the error consumer and are only logged.
 */
package com.melsatra.mynetvue4.ui.utils

import android.content.Context
import android.text.TextUtils
import com.google.common.base.Throwables
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.application.NVAppConfig
import com.melsatra.client.utils.FastJSONUtils
import com.melsatra.client.utils.LanguageUtils
import com.melsatra.client.utils.MathUtils
import com.melsatra.client.utils.NvIoUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.AppFeatures
import com.melsatra.mynetvue4.service.sync.pojo.NVBsnsActivityList
import com.melsatra.mynetvue4.service.sync.pojo.NvBsnsActivity
import com.melsatra.mynetvue4.utils.PreferencesUtils
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.io.IOException
import java.util.concurrent.Callable
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class NvDiscoveryHelper private constructor() {
    /**
     * Holds the fetch subscription started by check; release disposes it.
     */
    private var subscriptionCheckDiscovery: Disposable? = null

    fun release() {
        RxJavaUtils.unsubscribe(subscriptionCheckDiscovery)
    }

    @Throws(IOException::class)
    private fun getActivityList(): List<NvBsnsActivity> {
        val url = getActivitiesJsonUrl()
        val json = NvIoUtils.readJsonFromUrl(url, 60000L)
        LOG.debug("url:$url, content:{}", json)
        // A blank response becomes an empty list rather than being parsed; a malformed body or a
        // read failure throws and ends in the error consumer set up in check.
        return if (TextUtils.isEmpty(json)) {
            emptyList()
        } else FastJSONUtils.parseObject<NVBsnsActivityList>(json, NVBsnsActivityList::class.java).activities
    }

    /**
     * hasNews needs both the promotion feature flag and the stored preference flag, while the
     * stored count is passed even when the feature is off.
     */
    fun update(context: Context, observer: DiscoveryDataObserver?) {
        observer?.onDiscoveryDataChanged(
            context,
            AppFeatures.USE_PROMOTION_ENTRY && PreferencesUtils.hasNewActivities(context),
            PreferencesUtils.getNewActivitiesCount(context)
        )
    }

    @Deprecated("")
    private fun getMenuDrawableResource(context: Context): Int {
        return if (AppFeatures.USE_PROMOTION_ENTRY && PreferencesUtils.hasNewActivities(context)) R.drawable.more_badge else R.drawable.more
    }

    interface DiscoveryDataObserver {
        fun onDiscoveryDataChanged(context: Context?, hasNews: Boolean, count: Long)
    }

    companion object {
        internal val LOG: Logger = LoggerFactory.getLogger("NvDiscoveryHelper")

        fun check(context: Context, observer: DiscoveryDataObserver?): NvDiscoveryHelper {
            val helper = NvDiscoveryHelper()
            RxJavaUtils.unsubscribe(helper.subscriptionCheckDiscovery)
            // update is wired to two consumers: one that ignores its value, and one that runs
            // after the fetched list has been recorded, so the observer sees preferences as they
            // are after the write.
            helper.subscriptionCheckDiscovery = RxJavaUtils.subscribeOnIO(Callable { helper.getActivityList() },
                Consumer { helper.update(context, observer) },
                Consumer { activities ->
                    updateActivitiesContent(context, activities, System.currentTimeMillis())
                    helper.update(context, observer)
                },
                Consumer { throwable -> LOG.error("err: {}", Throwables.getStackTraceAsString(throwable)) }
            )
            return helper
        }

        internal fun updateActivitiesContent(context: Context?, activities: List<NvBsnsActivity>?, currentMills: Long) {
            if (context == null || activities == null) {
                LOG.warn("context:{}, activities:{}", if (context == null) "N" else "Y", if (activities == null) "N" else "Y")
                return
            }
            var maxPublishTime: Long = 0
            var newActivitiesCount = 0
            // Example: publish times 100 and 300 with currentMills 200 give maxPublishTime 300 and
            // newActivitiesCount 1, since only times later than currentMills are counted.
            for (activity in activities) {
                maxPublishTime = MathUtils.max(maxPublishTime, activity.publishTime)
                if (activity.publishTime > currentMills) {
                    newActivitiesCount++
                }
            }
            var newAtyComing = false
            // The stored maximum only moves forward; an empty list leaves maxPublishTime at 0, so
            // nothing is saved unless the stored value is below 0.
            if (maxPublishTime > PreferencesUtils.getLastActivitiesMaxPublishTime(context)) {
                newAtyComing = true
            }
            if (newAtyComing) {
                PreferencesUtils.setLastActivitiesMaxPublishTime(context, maxPublishTime)
            }
            LOG.info("maxPublishTime:$maxPublishTime, newActivitiesCount:$newActivitiesCount, newAtyComing:$newAtyComing")
            // The count is written on every call, even when the stored maximum is unchanged, so it
            // reflects only the latest list.
            PreferencesUtils.setNewActivitiesCount(context, newActivitiesCount)
        }

        private fun getActivitiesJsonUrl(): String {
            val promotionSite = NVAppConfig.getPromotionsSite()
            val language = LanguageUtils.getLanguageV1()
            // Builds <promotion site>/static/data/<language>/activities.json from the configured
            // site and the current language code.
            return String.format("%s/static/data/%s/activities.json", promotionSite, language)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun getInjectionJsList(context: Context): List<String> {
            return emptyList()
        }
    }
}
