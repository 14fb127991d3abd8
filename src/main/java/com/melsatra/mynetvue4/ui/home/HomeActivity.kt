package com.melsatra.mynetvue4.ui.home

import com.melsatra.mynetvue4.ui.home.renviza.HomeActivityRenviZaImpl

/**
 * The home screen of the renviza flavour (BuildConfig.FLAVOR) that HomeActivityBase starts.
 * The device list loads itself when its page is created; an extra of the starting intent asks for
 * a refresh (needRefreshDeviceList).
 */
class HomeActivity : HomeActivityRenviZaImpl() {
    override fun shouldRefreshDeviceList(): Boolean = false
}
