package com.melsatra.mynetvue4.ui.hover

/**
 * A `HoverMenu` is composed of tabs. Each `HoverTab` represents a tab in the menu's
 * tab bar. When selected, a `HoverTab` presents its `Content` in the body of the menu.
 */
enum class HoverTab {
    /**
     * Each constant keys at most one Content in the service's tab map.
     */
    NV_APP_LOGO,
    SELECT_COLOR_ID,
    APP_STATE_ID,
    NV_SETTINGS
}
