/*
 * Decides, for one coupon named in the work input, whether an expiry reminder should be shown now.
 * doWork finds the coupon in stored preferences, reads when a reminder was last recorded for it,
 * and branches on the remaining activation time. Expired coupons lose their scheduler, coupons far
 * from expiry get delayed repeat work, and near ones are throttled to one reminder a day or one
 * every eight hours. Each reminder shown stores the current time, which the next run checks
 * against.
 */
package com.melsatra.mynetvue4.service.push

import android.content.Context

import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf

import com.melsatra.client.packet.rest.local.pojo.Coupon
import com.melsatra.client.utils.ContextUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.utils.CouponUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils

import java.util.concurrent.TimeUnit

import org.slf4j.LoggerFactory

class CouponNotificationWorker(ctx: Context, params: WorkerParameters) : Worker(ctx, params) {
    companion object {
        private val LOG = LoggerFactory.getLogger("CouponNotificationWorker")

        /**
         * Stores the coupon id under the same key doWork reads back, so this is how work for this
         * worker should be given its input.
         */
        fun getData(coupon: Coupon): Data {
            return workDataOf("COUPON_ID" to coupon.id)
        }
    }
    override fun doWork(): Result {
        try {
            val context = ContextUtils.getApplicationFromContext(applicationContext) ?: applicationContext
            val couponID = inputData.getString("COUPON_ID")
            LOG.debug("couponID=${couponID}")
            if (couponID == null) {
                return Result.failure()
            }
            // Only coupons still present in stored preferences are handled; a stale id fails the
            // work instead of notifying.
            val coupon = PreferencesUtils.getCoupons(context).firstOrNull { it.id == couponID }
            LOG.debug("couponID=${couponID}, task:${coupon?.uniqueTag}")
            if (coupon == null) {
                return Result.failure()
            }
            val tag = coupon.uniqueTag
            val scheduler = PreferencesUtils.getCouponNotificationScheduler(context, couponID)
            // With no scheduler record the last time is 0, so the elapsed-time checks below pass
            // and the first run notifies at once.
            val lastTimeScheduled = scheduler?.lastTimeScheduled ?: 0L
            val remain:Long = coupon.remainingActivationTime

            if (remain <= 0) {
                LOG.debug("${tag} is expired")
                CouponUtils.removeNotificationScheduler(context, coupon)
                return Result.success()
            }

            // more than 4 days left: wait until 4 days remain
            if (remain > 345600000L) {
                LOG.debug("Won't be here: ${tag} > 4 days")
                // Example: with 5 days left the initial delay is 1 day, so the repeat work first
                // fires with 4 days remaining and then every 3 days.
                CouponUtils.setupRepeatWork(context, coupon, 3L, TimeUnit.DAYS) {
                    it.setInitialDelay(remain - 345600000L, TimeUnit.MILLISECONDS)
                }
                return Result.success()
            }
            // more than 1 day left: notify at most once a day
            if (remain > 86400000L) {
                // Example: a reminder shown 20 hours ago gives 72000000 ms, which is under a day,
                // so this run returns without notifying.
                if (System.currentTimeMillis() - lastTimeScheduled < 86400000L) {
                    return Result.success()
                }
                with(CouponUtils) { coupon.displayNotification(context) }
                // Recording the time only after display is what arms the throttle for later runs.
                PreferencesUtils.setCouponNotificationScheduler(context, couponID, tag, System.currentTimeMillis())
            } else { // < 1 day
                // notify at most every 8 hours
                if (System.currentTimeMillis() - lastTimeScheduled < 28800000L) {
                    return Result.success()
                }
                with(CouponUtils) { coupon.displayNotification(context) }
                PreferencesUtils.setCouponNotificationScheduler(context, couponID, tag, System.currentTimeMillis())
            }
            return Result.success()
        } catch (e: Exception) {
            LOG.error("Failed to refresh token: {}", Throwables.getStackTraceAsString(e))
        }
        return Result.failure()
    }
}
