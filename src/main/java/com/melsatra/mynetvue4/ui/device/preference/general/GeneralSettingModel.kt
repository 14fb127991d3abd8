/*
 * Holds the observable state behind a device's general settings screen: preference values and
 * feature-support flags that the UI reads through data binding. Construction calls
 * initDeviceStatus and then updateDeviceStatus on the given node. updateDeviceStatus can be called
 * again to re-read the node's capabilities, ownership, two locally stored preferences and the
 * app-wide feature switches. supportOnlyHumanNotification is derived from four private
 * human-detection fields. updateDeviceStatus fills three of them from the node, and only
 * setAdvancedHumanDetectionEnabled sets the fourth; both paths end by recomputing the flag.
 */
package com.melsatra.mynetvue4.ui.device.preference.general

import android.content.Context

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.melsatra.client.packet.preference.NvCameraGeneralPreference
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.base.AppFeatures
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl
import com.melsatra.mynetvue4.ui.device.preference.tfcard.TFCardUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils

import org.slf4j.LoggerFactory

class GeneralSettingModel(context: Context, device: NVLocalDeviceNode) :
    PreferenceModelTpl<NvCameraGeneralPreference>(device) {

    companion object {
        private val LOG = LoggerFactory.getLogger("GeneralSettingModel")
    }
    // preference
    var waitingForVideoCodecResponse = false
    @JvmField var doorbellNotificationOn  = ObservableBoolean(false)
    @JvmField var motionNotificationOn    = ObservableBoolean(false)
    @JvmField var onlyHumanNotificationOn = ObservableBoolean(false)
    @JvmField var speakerVolume           = ObservableInt(0)
    @JvmField var wifiSsid                = ObservableField<String>()
    @JvmField var nightVisionMode         = ObservableField<String>()
    @JvmField var infoBadge               = ObservableField("1")

    @JvmField var newFirmwarePrepared     = ObservableBoolean(false)

    @JvmField var enableWatermark         = ObservableBoolean(true)
    @JvmField var pinnedAtTop             = ObservableBoolean(false)

    @JvmField var flip                    = ObservableBoolean(false)
    @JvmField var ldc                     = ObservableBoolean(false)
    @JvmField var sleep                   = ObservableBoolean(false)

    var top                     = ObservableBoolean(false)
    @JvmField var statusLight             = ObservableBoolean(false)
    @JvmField var startUpTone             = ObservableBoolean(false)

    @JvmField var tfCardStatus            = ObservableField<String>("")

    @JvmField var videoCodecH265Enabled   = ObservableBoolean(false)
    // 1 for H.265, 0 for H.264
    val videoCodec: Int get() = if (videoCodecH265Enabled.get()) {
        1
    } else {
        0
    }

    @JvmField var owner                   = ObservableBoolean(false)

    // features
    @JvmField var lanDevice                           = ObservableBoolean(false) // 通过局域网链接并未在网络中注册的设备
    @JvmField var supportIoT                          = ObservableBoolean(false)
    @JvmField var supportVideo                        = ObservableBoolean(false)
    @JvmField var supportDoorbellNotification         = ObservableBoolean(false)
    @JvmField var supportMotionNotification           = ObservableBoolean(false)
    @JvmField var supportSoundDetectionNotification   = ObservableBoolean(false)
    @JvmField var supportSpeakerVolume                = ObservableBoolean(false)
    @JvmField var supportLightTimer                   = ObservableBoolean(false)
    @JvmField var supportLightSetting                 = ObservableBoolean(false)
    @JvmField var supportDoorbellPreference           = ObservableBoolean(false)
    @JvmField var supportFlip                         = ObservableBoolean(false)
    @JvmField var supportCodecsSwitch                 = ObservableBoolean(false)
    @JvmField var supportLDC                          = ObservableBoolean(false)
    @JvmField var supportSleep                        = ObservableBoolean(false)
    @JvmField var supportSetStatusLight               = ObservableBoolean(false)
    @JvmField var supportSetStartUpTone               = ObservableBoolean(false)
    @JvmField var supportSetNightVisionMode           = ObservableBoolean(false)
    @JvmField var supportWatermarkControl             = ObservableBoolean(false)
    @JvmField var supportWiFiConfig                   = ObservableBoolean(false)
    @JvmField var supportTFCard                       = ObservableBoolean(false)
    @JvmField var supportReboot                       = ObservableBoolean(false)
    @JvmField var supportPinDeviceToTop               = ObservableBoolean(true)
    @JvmField var supportLabFeatures                  = ObservableBoolean(false)
    @JvmField var supportOnlyHumanNotification        = ObservableBoolean(false)

    /**
     * isAdvancedHumanDetectionEnabled starts false and updateDeviceStatus never touches it, so
     * until setAdvancedHumanDetectionEnabled is called, advanced detection cannot make
     * supportOnlyHumanNotification true.
     */
    private var isHumanDetectionEnabled = false; private var supportHumanDetection = false
    private var isAdvancedHumanDetectionEnabled = false; private var supportAdvancedHumanDetection = false

    /**
     * This block must stay below the property declarations: Kotlin runs initializers in
     * declaration order, and the overrides called here write to those fields, which would still be
     * null if this ran first.
     */
    init {
        initDeviceStatus(context, device)
        updateDeviceStatus(context, device)
    }

    override fun initDeviceStatus(context: Context, device: NVLocalDeviceNode) {
        super.initDeviceStatus(context, device)
        // The TF card tip starts from TFCardUtils' text for status 0; nothing in this class
        // changes tfCardStatus afterwards.
        tfCardStatus.set(TFCardUtils.getStatusTip(context, 0))
    }

    override fun updateDeviceStatus(context: Context, node: NVLocalDeviceNode) {
        super.updateDeviceStatus(context, node)
        // Only a deviceID of exactly 0L marks the device as LAN-only; any other ID clears the flag
        // on refresh.
        lanDevice.set(0L == node.deviceID)
        owner.set(node.isOwned)
        supportIoT.set(node.supportVersionIoT())
        supportDoorbellNotification.set(node.supportDoorbellNotification())
        supportMotionNotification.set(node.supportMotionNotification())
        supportSoundDetectionNotification.set(node.supportSoundDetection())
        supportSpeakerVolume.set(node.supportIPCVolumeControl())
        supportLightTimer.set(node.supportLightTimerControl())
        // One capability is enough, e.g. a node with a light timer but no brightness or PIR
        // setting still shows the light settings entry.
        supportLightSetting.set(node.supportLightBrightness() || node.supportLightTimer() || node.supportLightPirSetting())
        supportDoorbellPreference.set(node.supportChime() || node.supportNonIPCVolumeControl())
        supportFlip.set(node.supportFlip())
        supportCodecsSwitch.set(node.supportVideoCodecSwitchV1())
        supportLDC.set(node.supportLDC())
        supportSleep.set(node.supportSleep())
        supportSetNightVisionMode.set(node.supportSetNightVisionMode())
        supportSetStartUpTone.set(node.supportSetStartUpTone())
        supportSetStatusLight.set(node.supportSetStatusLight())
        supportVideo.set(node.supportVideo())
        // Read from local preferences with true as the default, so a node with nothing stored
        // shows the watermark enabled.
        enableWatermark.set(PreferencesUtils.isWaterMarkEnabled(context, node, true))
        pinnedAtTop.set(PreferencesUtils.isPinnedAtTop(context, node))
        // Wi-Fi configuration is gated on ownership rather than on a device capability.
        supportWiFiConfig.set(node.isOwned)
        supportTFCard.set(node.supportTFCard())
        supportReboot.set(node.supportRemoteReboot())
        // Support and enabled state for basic human detection are copied from the node on every
        // refresh, while the advanced enabled state keeps whatever was last set, so the flag is
        // recomputed right after.
        supportHumanDetection = node.supportHumanDetection()
        isHumanDetectionEnabled = node.humanDetectionEnabled
        supportAdvancedHumanDetection = node.supportAdvancedHumanDetection()
        updateOnlyHumanNotification()
        // Both default to true: if the first AppFeatures read throws, both stay true; if only the
        // second throws, the pin flag keeps its read value and the lab flag stays true.
        var supportPin = true; var supportLab = true
        try {
            supportPin = AppFeatures.USE_PIN_TO_TOP_DEVICE_PREFERENCE
            supportLab = AppFeatures.USE_LAB_FEATURES
        } catch (e: Exception) {
            LOG.error(Throwables.getStackTraceAsString(e))
        }
        supportPinDeviceToTop.set(supportPin)
        supportLabFeatures.set(supportLab)
    }

    /**
     * Lets the screen report the advanced detection state, which the node does not supply here,
     * and immediately recomputes supportOnlyHumanNotification.
     */
    fun setAdvancedHumanDetectionEnabled(enabled: Boolean) {
        isAdvancedHumanDetectionEnabled = enabled
        updateOnlyHumanNotification()
    }

    /**
     * The result is true when either kind of human detection is both supported and enabled, so
     * toggling an enabled state can change supportOnlyHumanNotification.
     */
    private fun updateOnlyHumanNotification() {
        // Example: basic supported but disabled gives false, advanced supported and enabled gives
        // true, so the flag is set true.
        val humanDetection = supportHumanDetection && isHumanDetectionEnabled
        val advancedHumanDetection = supportAdvancedHumanDetection && isAdvancedHumanDetectionEnabled
        LOG.debug("HumanDetection: support:$supportHumanDetection, enabled:$humanDetection")
        LOG.debug("AwsHumanDetection: support:$supportAdvancedHumanDetection, enabled:$isAdvancedHumanDetectionEnabled")

        supportOnlyHumanNotification.set(humanDetection || advancedHumanDetection)
    }
}
