/*
 * Screen states of the upgrade flow, set by DeviceUpgradePresenter.
 */
package com.melsatra.mynetvue4.ui.device.preference.info

enum class DeviceUpgradeState {
    CHECKING,
    NO_UPGRADE,
    UPGRADE_PREPARED,
    UPGRADING,
    UPGRADE_DONE
}
