/*
 * Holds four string constants and gives access to the WorkManager that NvApplicationTpl creates in
 * onCreate.
 */
package com.melsatra.android.app

import android.content.Context

import androidx.work.WorkManager

import com.melsatra.android.utils.ContextUtils

object WorkManagerUtils {

    const val TAG = "TAG"
    const val TOKEN = "TOKEN"
    const val PLATFORM = "PLATFORM"
    const val COUPON_ID = "COUPON_ID"

    fun getWorkManger(context: Context): WorkManager {
        // Falls back to the given context when no application is found. Either way, the result is
        // then cast to NvApplicationTpl.
        val application = ContextUtils.getApplicationFromContext(context) ?: context
        (application is NvApplicationTpl).let {
            return (application as NvApplicationTpl).workManger
        }
    }

}
