package com.melsatra.mynetvue4.utils

import android.content.Context
import com.melsatra.client.packet.rest.local.pojo.NvActivity

/**
 * The home page advertisements: those stored from the last activities sync, less the ones the user
 * closed.
 */
object AdvertisementUtils {

    @JvmStatic
    fun getAdvertisements(context: Context): List<NvActivity> = PreferencesUtils.getAdDeviceList(context)

    /** A list of its own, which the device list may empty when the banner is closed. */
    @JvmStatic
    fun getAdvertisementsForDeviceList(context: Context): MutableList<NvActivity> = ArrayList(getAdvertisements(context))

    /** The user closed the banner: the advertisements shown are not offered again. */
    @JvmStatic
    fun dismiss(context: Context) {
        val shown = PreferencesUtils.getAdDeviceList(context)
        shown.forEach { PreferencesUtils.setAdDeviceList(context, shown, it) }
    }
}
