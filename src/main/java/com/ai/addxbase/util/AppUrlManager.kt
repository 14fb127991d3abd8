package com.ai.addxbase.util

/**
 * Addresses of the help pages the bind and settings screens open, under the app's help site.
 */
class AppUrlManager private constructor() {

    /**
     * The doorbell installation guide, for the battery model or the wired one.
     */
    fun getDoorbellGuide(isBattery: Boolean): String {
        return AppFuntionHelper.getH5BaseUrlOnSDK() + "doorbell-install-guide?type=" + if (isBattery) "battery" else "wired"
    }

    /**
     * The guide to pairing a doorbell with its indoor unit.
     */
    val indoorUnitGuide: String
        get() = AppFuntionHelper.getH5BaseUrlOnSDK() + "indoor-unit-pairing"

    companion object {
        private val sInstance by lazy { AppUrlManager() }

        @JvmStatic
        fun getInstance(): AppUrlManager = sInstance
    }
}
