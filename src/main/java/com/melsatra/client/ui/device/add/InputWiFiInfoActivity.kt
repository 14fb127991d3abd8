/*
 * Shows the phone's current Wi-Fi SSID, takes a password, writes both into the flow config and
 * moves on to Wi-Fi configuration. updateStatus reads the connection, SSID and band into the
 * shared model and sets the template's tip and button text. It runs on resume, on network changes
 * and on Wi-Fi state broadcasts, which are registered in onResume and released in onPause.
 * connectWiFi checks its states in order: no Wi-Fi leads to changeNetwork, an unreadable SSID
 * leads to the permission request, and a 5 GHz network on a product without 5 GHz support gets a
 * warning dialog before nextStep.
 */
package com.melsatra.client.ui.device.add

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import com.melsatra.android.dialog.DialogConfig
import com.melsatra.mynetvue4.utils.Permission.ENvAppPermission
import com.melsatra.android.view.ClickDelegate
import com.melsatra.android.view.ClickWrapper
import com.melsatra.android.view.ViewUtils
import com.melsatra.client.ui.device.add.config.FlowConfig
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceInputWifiInfoBinding
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceTplBinding
import com.melsatra.client.ui.device.add.model.AddDeviceUiModel
import com.melsatra.client.ui.device.add.model.InputWiFiInfoModel
import com.melsatra.client.ui.device.add.router.AddDeviceUtils
import com.melsatra.client.ui.device.add.router.MagicMethod
import com.melsatra.client.ui.device.add.stats.EventTracker
import com.melsatra.client.ui.device.add.stats.TrackEvent
import com.melsatra.client.ui.device.dialog.AddDeviceDialogs
import com.melsatra.client.utils.NetworkUtils
import com.melsatra.client.utils.Throwables
import java.lang.ref.WeakReference

class InputWiFiInfoActivity: AddDeviceActivityTpl() {

    // Injected from the "AddDeviceFlowConfig" intent extra
    @JvmField
    var flow: FlowConfig? = null

    /**
     * The 5 GHz checks, the button text and nextStep all read the flow through here, so a null
     * flow makes those checks false, leaves the button text at the default string, and makes
     * nextStep return without doing anything.
     */
    override fun getFlowConfig(): FlowConfig? {
        return this.flow
    }

    val model: InputWiFiInfoModel = InputWiFiInfoModel()
    private var tplModel: AddDeviceUiModel? = null
    var binding: ActivityAddDeviceInputWifiInfoBinding? = null
    /**
     * Created in onCreate and registered only while the activity is resumed.
     */
    private var receiver: WiFiStateChangeReceiver? = null
    /**
     * Opaque handle returned by NetworkUtils.monitorNetworkStatusChanges, kept only so onPause can
     * release that observer.
     */
    private var networkObserver: Any? = null

    override fun onCreate(
        savedInstanceState: Bundle?,
        tplBinding: ActivityAddDeviceTplBinding,
        tplModel: AddDeviceUiModel,
        flowConfig: FlowConfig?
    ) {
        // Stored before anything can call updateStatus, which writes tips and button state through
        // tplModel and skips all of that while it is null.
        this.tplModel = tplModel
        initUI(tplBinding, tplModel)
        receiver = WiFiStateChangeReceiver(this)
    }

    private fun initUI(tplBinding: ActivityAddDeviceTplBinding, tplModel: AddDeviceUiModel) {
        val dataBinding: ActivityAddDeviceInputWifiInfoBinding = DataBindingUtil.inflate<ActivityAddDeviceInputWifiInfoBinding>(
            layoutInflater,
            R.layout.activity_add_device_input_wifi_info,
            null,
            false
        )
        this.binding = dataBinding
        ViewUtils.setEditTextVisibility(dataBinding.ssidPwd, true)

        val support5GWifi = is5GBandwidthSupported()
        val disableGuide = is5GInstructionsDisabled()
        model.support5GInstructions.set(!disableGuide)
        dataBinding.model = model
        // The link shows only when the product lacks 5 GHz support, and its listener is also
        // dropped when instructions are disabled. For example, support5GWifi false and
        // disableGuide true gives a visible link that does nothing when tapped.
        dataBinding.learnMore.visibility = if (support5GWifi) View.GONE else View.VISIBLE
        dataBinding.learnMore.setOnClickListener(if (support5GWifi || disableGuide) null else object : ClickDelegate() {
            override fun performClick(v: View) { learnMoreAboutWiFiBand() }
        })
        // One wrapper is shared by all three views, so the change button, the band text and the
        // SSID text all run changeNetwork.
        ClickWrapper{ changeNetwork() }.let { clickWrapper ->
            dataBinding.changeNetwork.setOnClickListener(clickWrapper)
            dataBinding.txtBandwidth.setOnClickListener(clickWrapper)
            dataBinding.txtSsid.setOnClickListener(clickWrapper)
        }

        setInternalContentView(dataBinding, tplBinding, tplModel)
    }

    @MagicMethod("connectWiFi")
    fun connectWiFi() {
        // Each failed precondition handles that state and returns, so the band check runs only
        // once Wi-Fi is connected and the SSID is readable.
        if (!model.wifiEnabled.get()) {
            changeNetwork()
            return
        }
        if (!model.gpsEnabled.get()) {
            checkPermission()
            return
        }

        val support5GWifi = is5GBandwidthSupported()
        val disableGuide = is5GInstructionsDisabled()
        // The band is read again here because it may have changed since the last updateStatus.
        val isWifi5G = NetworkUtils.isWifi5G(this)
        model.is5GHz.set(isWifi5G)
        // Only an unsupported 5 GHz connection gets the dialog, and its positive action still
        // calls nextStep. With support5GWifi true, nextStep runs on either band.
        if (!support5GWifi && isWifi5G) {
            AddDeviceUtils.trackEvent(this, LOG, "May Connected with 5GHz WiFi")
            AddDeviceDialogs.show5GHzWiFiNotSupportedDialog(
                this,
                disableGuide,
                p = { nextStep() },
                n = { changeNetwork() },
                textLinkHandler = { learnMoreAboutWiFiBand() },
                reconfirm = true,
            )
        } else {
            AddDeviceUtils.trackEvent(this, LOG, "Connected with 2.4GHz WiFi")
            nextStep()
        }
    }

    private fun inputInfoContainsBlank(): Boolean {
        // Looks only for a space character; a null password counts as empty and returns false.
        return (model.wifiPwd.get()?:"").contains(" ")
    }

    override fun onResume() {
        super.onResume()
        updateStatus()
        // Registered here and unregistered in onPause, so broadcasts and network callbacks reach
        // updateStatus only while the page is in the foreground.
        registerReceiver(receiver, IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION))
        networkObserver = NetworkUtils.monitorNetworkStatusChanges(this) { updateStatus() }

        val support5GWifi = is5GBandwidthSupported()
        val isWifi5G = NetworkUtils.isWifi5G(this)
        model.is5GHz.set(isWifi5G)
        if (!support5GWifi && isWifi5G) {
            AddDeviceUtils.trackEvent(this, LOG, "May Connected with 5GHz WiFi")
            val disableGuide = is5GInstructionsDisabled()
            // Unlike the call in connectWiFi, only n and textLinkHandler are passed here.
            AddDeviceDialogs.show5GHzWiFiNotSupportedDialog(
                this,
                disableGuide,
                n = { changeNetwork() },
                textLinkHandler = { learnMoreAboutWiFiBand() })
        }
    }

    override fun onPause() {
        super.onPause()
        if (receiver != null) {
            unregisterReceiver(receiver)
        }
        NetworkUtils.releaseNetworkStatusObserver(this, networkObserver)
    }

    private fun getSsid() = model.ssid.get() ?: ""

    override fun onDestroy() {
        super.onDestroy()

        // Records the band and SSID last written to the model, which may be older than the current
        // network state.
        EventTracker.track(this, TrackEvent("check_wifi_ssid", if (model.is5GHz.get()) "5g" else "2.4g", getSsid()))
    }


    private fun updateStatus() {
        // This is reached from broadcasts and network callbacks, so it stops once the activity is
        // finishing.
        if (isFinishing) return

        val isWifiConnected = NetworkUtils.isAndroidOSNetworkConnectedWithWiFi(this)
        model.wifiEnabled.set(isWifiConnected)

        val ssid = NetworkUtils.getWifiSsid(this) ?: ""
        // Android returns "<unknown ssid>" when the app cannot read the SSID, so gpsEnabled is
        // inferred from whether the SSID is readable, not read from the GPS setting itself.
        val isBlank = ssid.isEmpty() || ssid.contains("<unknown ssid>")
        if (isBlank) {
            AddDeviceUtils.trackEvent(this, LOG, "Get WiFi SSID failed, turn on GPS & connect to a WiFi to get correct SSID.")
        }
        model.gpsEnabled.set(!isBlank)
        model.ssid.set(ssid)
        LOG.info("wifi:${model.wifiEnabled.get()}, gps:${model.gpsEnabled.get()}, ssid:$ssid")

        // The tips follow the same order as connectWiFi. Not connected gives the connect tip, an
        // unreadable SSID gives the permission tip with an Allow button, and otherwise the band
        // tip is shown, which is empty when the product supports 5 GHz.
        tplModel?.let { tpl ->
            tpl.negativeBtnVisible.set(false)
            if (!model.wifiEnabled.get()) {
                model.tips.set(getString(R.string.AddDevice_Text_RequireConnectWiFi))
                tpl.positiveBtnText.set(getPositiveButtonText())
            } else if (!model.gpsEnabled.get()) {
                model.tips.set(getString(R.string.MIR_AddDevice_Text_RequireGPSPermission))
                tpl.positiveBtnText.set(getString(R.string.MIR_AddDevice_Button_AllowPermission))
            } else {
                val support5GWifi = is5GBandwidthSupported()
                model.is5GHz.set(NetworkUtils.isWifi5G(this))
                // The band tip uses a fresh reading of the current band.
                model.tips.set(if (support5GWifi) "" else getString(if (model.is5GHz.get()) R.string.AddDevice_Text_NotSupport5GHz else R.string.AddDevice_Text_OnlySupport2GHzBand))
                tpl.positiveBtnText.set(getPositiveButtonText())
                try {
                    // The negative button appears only in the ready state and only when the flow
                    // config defines a negativeAction; an exception here is logged and leaves the
                    // button hidden.
                    if (!TextUtils.isEmpty(getFlowConfig()?.pageConfig?.buttons?.negativeAction)) {
                        tpl.negativeBtnVisible.set(true)
                    }
                } catch (e: java.lang.Exception) {
                    LOG.error(Throwables.getStackTraceAsString(e))
                }

                // Tracked every time the ready state is reached, so each status change adds
                // another event.
                EventTracker.track(this, TrackEvent("check_wifi_ssid", if (model.is5GHz.get()) "5g" else "2.4g", ssid))
            }
        }
    }

    private fun getPositiveButtonText(): String {
        return getFlowConfig()?.pageConfig?.buttons?.positive ?: getString(R.string.AddDevice_Text_ConnectWiFi)
    }

    private fun checkPermission() {
        AddDeviceUtils.trackEvent(this, LOG, "User try enable GPS")
        // updateStatus runs whether or not the permission was granted, so the tips and button
        // reflect the result.
        checkPermissionGranted(ENvAppPermission.WIFI_STATE, true) { permission, allow ->
            if (!allow) AddDeviceUtils.trackEvent(this, LOG, "GPS/WIFI permission not granted")
            else AddDeviceUtils.trackEvent(this, LOG, "GPS/WIFI permission granted")
            updateStatus()
        }
    }

    private fun nextStep() {
        val flow = getFlowConfig()?:return
        // Writes the SSID and password into the flow before navigating; the log line records only
        // the password length.
        val doNext = {
            flow.withWifiSSID(model.ssid.get()).withWifiPassword(model.wifiPwd.get())
            LOG.debug("ssid:${model.ssid.get()}, pwd.len:${model.wifiPwd.get()?.length?:"-"}, sn:${flow.serialNumber}")

            AddDeviceUtils.showWiFiConfiguration(this, flow)
        }

        // A password containing a space needs confirmation. "PasswordCorrected" continues with the
        // same password, and "ChangePassword" selects the field's text and does not continue.
        if (inputInfoContainsBlank()) {
            DialogConfig(
                this,
                titleId = R.string.AddDevice_Dialog_PwdContainSpace_Title,
                messageId = R.string.AddDevice_Dialog_PwdContainSpace_Content,
            ).buttons(
                listOf(
                    "PasswordCorrected" to R.string.AddDevice_Dialog_PwdContainSpace_Negative,
                    "ChangePassword" to R.string.AddDevice_Dialog_PwdContainSpace_Positive
                )
            ) { _, _, res ->
                if (res == "PasswordCorrected") {
                    doNext()
                } else if (res == "ChangePassword") {
                    binding?.ssidPwd?.selectAll()
                }
            }.show("inputInfoContainsBlank")
        } else {
            doNext()
        }
    }

    private fun is5GBandwidthSupported(): Boolean {
        // The comparison with true makes a null flow, product or flag count as false.
        return getFlowConfig()?.product?.support5GBandwidth == true
    }

    private fun is5GInstructionsDisabled(): Boolean {
        return getFlowConfig()?.product?.disable5GInstructions == true
    }

    private class WiFiStateChangeReceiver(activity: InputWiFiInfoActivity): BroadcastReceiver() {
        /**
         * The activity is held weakly so the receiver object does not keep a destroyed activity
         * reachable.
         */
        private val reference: WeakReference<InputWiFiInfoActivity> = WeakReference(activity)

        override fun onReceive(context: Context, intent: Intent) {
            reference.get()?.updateStatus()
        }
    }
}
