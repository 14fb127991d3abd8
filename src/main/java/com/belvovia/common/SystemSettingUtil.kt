/*
 * Asks the system to exempt this app from battery optimization. It opens the settings request
 * screen only on API 23 or later, and only when the app is not already exempt.
 */
package com.belvovia.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings

import com.belvovia.common.utils.LogUtils

object SystemSettingUtil {
    val TAG:String = "SystemSettingUtil"

    /**
     * 关闭电池优化限制
     */
    fun closeLatteryOptimize(context: Context) {
        // getSystemService may return null, so the cast is nullable and is checked before use.
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager?
        if (Build.VERSION.SDK_INT >= 23) {
            //isIgnoringBatteryOptimizations() 判断该应用是否已忽略电池优化
            if (powerManager != null && !powerManager.isIgnoringBatteryOptimizations(context.getPackageName())) {
                LogUtils.d(TAG, "lattery optimize be opened")
                // 应用没有忽略电池优化
                try {
                    val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                    intent.setData(Uri.parse("package:" + context.getPackageName()))
                    context.startActivity(intent)
                } catch (e: Exception) {
                    // A missing handler for the action or a launch failure is logged instead of
                    // crashing the caller.
                    LogUtils.d(TAG,"lattery optimize can not be closed")
                }

            } else {
                LogUtils.d(TAG,"lattery optimize be closed")
            }
        }
    }

}
