/*
 * Rewrites router page paths for each device model and holds the router, help-document and
 * cloud-service path constants. transform fills a model-keyed map of rewriting functions on its
 * first call, then looks up the model and falls back to the Generic entry when the model is
 * unknown. Generic and Other_IndoorCam run the same table, which keeps known pages, redirects Lite
 * pages and cloud-service keys, and sends anything else to a showcase page. The other helpers test
 * paths against the special keys and strip sound file extensions.
 */
package com.melsatra.client.ui.device.add.router

import android.text.TextUtils
import org.slf4j.Logger
import org.slf4j.LoggerFactory

object RouterPathUtils {
    private val LOG: Logger = LoggerFactory.getLogger("RouterPathUtils")
    /**
     * Filled only by init, through setup; a model registered twice keeps the last transformer.
     */
    private val TRANSFORMER_MAP: MutableMap<String, (String) -> String> = HashMap()
    const val INSTRUCTIONS_DOCUMENTS_DIR = "ui/instructions/index.html"
    const val TRIAL_CLOUD_SERVICE = "trial"
    const val BUY_CLOUD_SERVICE = "buy"
    const val SPECIAL_PATH_CONTINUOUS_RECORD_SERVICE = "7x24CloudService"
    const val HELPS_OFFLINE = "Offline"
    const val HELP_DOCUMENT_FOOTPRINT = "Help.Document"
    const val INSTRUCTIONS_DOCUMENT_FOOTPRINT = "Instructions.Document"
    const val HELP_DOCUMENT_URL_TAG = "#router="
    const val HELP_DOCUMENT_URL_BACKSPACE_TAG = "back"
    const val HELP_DOCUMENT_URL_REFRESH_TAG = "refresh"
    const val HELP_DOCUMENT_URL_ZENDESK_TAG = "zendesk"
    const val DOCS_CONTINUOUS_RECORD = "continuous-record"
    const val ACTION_WIFI_CONFIGURATION = "@router(/AddDeviceV3/WiFiConfiguration)"
    const val ACTION_SHOW_DEVICE_INFO = "@router(/AddDeviceV3/DeviceInfo)"
    const val ACTION_START_UP_DEFAULT = "/AddDeviceV3/ScanDeviceID"
    const val PATH_SYSTEM_WIFI_SETTINGS = "/SystemWiFiSettings"
    const val PATH_SUPPORT = "/Support"

    /**
     * A fresh single-element list holding HELPS_OFFLINE.
     */
    @JvmStatic
    val specialHelpsDirs: List<String>
        get() = listOf(HELPS_OFFLINE)

    @JvmStatic
    fun transform(model: String?, path: String): String? {
        // A null or empty model returns null and never triggers init.
        if (TextUtils.isEmpty(model)) {
            LOG.warn("failed to transform path:{} for invalid category", path)
            return null
        }
        // Checked again under the lock so that only one caller runs init while the map is still
        // empty.
        if (TRANSFORMER_MAP.isEmpty()) {
            synchronized(TRANSFORMER_MAP) {
                if (TRANSFORMER_MAP.isEmpty()) {
                    init()
                }
            }
        }
        val transformer = TRANSFORMER_MAP[model]
        // Unknown model, e.g. transform("Renviza_II", "buy"): there is no entry, so Generic
        // rewrites it to /device/7x24CloudService.
        if (transformer == null) {
            LOG.warn("transformer not found for model:{}, path:{}", model, path)
            val commonTransformer = TRANSFORMER_MAP["Generic"]
            return commonTransformer?.invoke(path)
        }
        return transformer(path)
    }

    private fun init() {
        // Known pages are kept or redirected; anything else falls back to the common showcase page
        val commonTransformer = { path: String ->
            when (path) {
                "/AddDeviceV3/DeviceInfo",
                "/AddDeviceV3/CheckWiFiConfigurationResult",
                "/AddDeviceV3/LocalFinding",
                "/AddDeviceV3/NameDevice",
                "/AddDeviceV3/ShowWiFiQRCode",
                "/AddDeviceV3/EnterWiFiPwd",
                "/AddDeviceV3/BindingDevice",
                "/AppDevicePreference/DoorBellChimeDuration",
                "/AddDeviceV3/APWiFiList",
                "/AddDeviceV3/DevicePreference_DoorBellChimeIntro",
                "/AddDeviceV3/SmartLink",
                HELP_DOCUMENT_FOOTPRINT,
                "/AddDeviceV3/DeviceIDScanner",
                "/AddDeviceV3/ConnectAP",
                "/AddDeviceV3/APWiFiConfigResult",
                "" -> path
                "/AddDeviceV3/Lite/WiFiConfiguration",
                "/AddDeviceV3/Lite/ScanDeviceID",
                "/AddDeviceV3/Lite/ScanWiFiQRCode",
                "/AddDeviceV3/Lite/PowerOn",
                "/AddDeviceV3/LiteHelp/WiFiConfiguration" -> "/AddDeviceV3/CommonShawCaseLite"
                "/AddDeviceV3/Lite/LocalFinding" -> "/AddDeviceV3/LocalFinding"
                "/AddDeviceV3/LiteHelp/LocalFinding" -> "/AddDeviceV3LiteHelp/LocalFinding"
                // All three cloud-service keys open the same continuous-recording page.
                BUY_CLOUD_SERVICE,
                TRIAL_CLOUD_SERVICE,
                SPECIAL_PATH_CONTINUOUS_RECORD_SERVICE -> "/device/7x24CloudService"
                "/AddDeviceV3/LiteHelp/ShowWiFiQRCode" -> "/AddDeviceV3LiteHelp/ShowWiFiQRCode"
                "/AddDeviceV3/Lite/ShowWiFiQRCode" -> "/AddDeviceV3/ShowWiFiQRCode"
                "/AddDeviceV3/Lite/SmartLink" -> "/AddDeviceV3/SmartLink"
                "/AddDeviceV3/LiteHelp/SmartLink" -> "/AddDeviceV3LiteHelp/SmartLink"
                else -> "/AddDeviceV3/CommonShawCase"
            }
        }
        setup(ArrayList<String>().apply {
            add("Generic")
        }, commonTransformer)
        // Other_IndoorCam delegates to the common table, so transform("Other_IndoorCam",
        // "/AddDeviceV3/Lite/SmartLink") gives /AddDeviceV3/SmartLink, just as Generic would.
        setup(listOf("Other_IndoorCam")) { path: String -> commonTransformer(path) }
    }

    private fun setup(products: List<String>, transformer: (String) -> String) {
        for (product in products) {
            TRANSFORMER_MAP[product] = transformer
        }
    }

    /**
     * Builds a new array on each access.
     */
    @JvmStatic
    val otherIndoorProducts: Array<String>
        get() = arrayOf("Renviza_II", "Renviza_III", "Renviza_Panoramic")

    @JvmStatic
    fun parseSoundName(file: String): String {
        // Removes every .aac occurrence, not just a trailing one: chime.aac becomes chime.
        return file.replace(".aac", "")
    }

    @JvmStatic
    fun isSpecialRouterPath(routerPath: String?): Boolean {
        // Exact, case-sensitive membership test; null or empty gives false. HELPS_OFFLINE counts
        // here even though the common transformer sends it to the showcase page.
        return if (TextUtils.isEmpty(routerPath)) false else listOf(
            SPECIAL_PATH_CONTINUOUS_RECORD_SERVICE,
            BUY_CLOUD_SERVICE,
            TRIAL_CLOUD_SERVICE,
            HELPS_OFFLINE
        ).contains(routerPath)
    }
}
