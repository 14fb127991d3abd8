package com.melsatra.mynetvue4.ui.home

import com.melsatra.client.ui.device.add.router.RoutingAction
import com.melsatra.mynetvue4.ui.home.renviza.HomeActivityRenviZaImpl

/**
 * The home screen of the renviza flavour (BuildConfig.FLAVOR) that HomeActivityBase starts.
 * The device list loads itself when its page is created; an extra of the starting intent asks for
 * a refresh: home's own (needRefreshDeviceList), or the one the add-device flow sends when it
 * returns home with a new device.
 */
class HomeActivity : HomeActivityRenviZaImpl() {
    override fun shouldRefreshDeviceList(): Boolean =
        intent.getBooleanExtra(RoutingAction.PARAM_REFRESH_DEVICE_LIST, false)
}
