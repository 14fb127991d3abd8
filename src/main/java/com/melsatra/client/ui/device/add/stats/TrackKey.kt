/*
 * Pairs each tracked page of the add-device flow with the stats key sent when it opens, and
 * keyOfRouterPath maps a router path back to that key.
 */
package com.melsatra.client.ui.device.add.stats

/**
 * Stats keys of the flow pages that are tracked when they are opened.
 */
enum class TrackKey(val key: String, val path: String) {
    SCAN_DEVICE_ID("page_scan_device_id", "/AddDeviceV3/ScanDeviceID"),
    DEVICE_INFO("page_device_info", "/AddDeviceV3/DeviceInfo"),
    ENTER_WIFI_PASSWORD("page_enter_wifi_pwd", "/AddDeviceV3/EnterWiFiPwd"),
    SHOW_WIFI_QRCODE("page_show_wifi_qrcode", "/AddDeviceV3/ShowWiFiQRCode"),
    SMART_LINK("page_smart_link", "/AddDeviceV3/SmartLink"),
    LOCAL_FINDING("page_local_finding", "/AddDeviceV3/LocalFinding"),
    BINDING_DEVICE("page_binding_device", "/AddDeviceV3/BindingDevice"),
    NAME_DEVICE("page_name_device", "/AddDeviceV3/NameDevice"),
    CONNECT_AP("page_connect_ap", "/AddDeviceV3/ConnectAP"),
    AP_WIFI_LIST("page_ap_wifi_list", "/AddDeviceV3/APWiFiList"),
    AP_WIFI_CONFIG_RESULT("page_ap_wifi_config_result", "/AddDeviceV3/APWiFiConfigResult");

    companion object {

        /**
         * An untracked path gives "".
         */
        @JvmStatic
        fun keyOfRouterPath(path: String?): String {
            // Scans all entries in declaration order and compares paths exactly, so
            // "/AddDeviceV3/NameDevice" gives "page_name_device", while a null or differently
            // cased path matches nothing.
            for (trackKey in values()) {
                if (trackKey.path == path) {
                    return trackKey.key
                }
            }
            return ""
        }
    }
}
