/*
 * Orders local devices for display. Devices pinned at the top come before unpinned ones, and ties
 * are broken by device name, ignoring case.
 */
package com.melsatra.mynetvue4.ui.home

import android.content.Context
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.utils.CompareUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils
import kotlin.jvm.JvmStatic

object HomePageUtils {
    /**
     * [CompareUtils.compareNotNull]
     */
    @JvmStatic
    fun compare(context: Context?, dev1: NVLocalDeviceNode, dev2: NVLocalDeviceNode): Int {
        val result = CompareUtils.compareNotNull(dev1, dev2)
        // 2 means both are non-null and need further comparison
        if (result != CompareUtils.BOTH_NOT_NULL) {
            return result
        }

        // A null context counts both devices as unpinned, so the order falls back to name alone.
        val isPinnedDev1 = context?.let { PreferencesUtils.isPinnedAtTop(it, dev1) } ?: false
        val isPinnedDev2 = context?.let { PreferencesUtils.isPinnedAtTop(it, dev2) } ?: false
        if (isPinnedDev1 == isPinnedDev2) {
            return CompareUtils.compareToIgnoreCase(dev1.deviceName, dev2.deviceName)
        } else {
            // For example, if only dev1 is pinned the result is -1, so dev1 sorts ahead of dev2.
            return if (isPinnedDev1) -1 else 1
        }
    }
}
