/*
 * Drives the screen that waits for a device to join Wi-Fi after offline setup and shows how it
 * went. onCreate sets the template's title and tips. If the flow carries a serial number, it then
 * builds a WiFiConfigTask whose callback turns countdown ticks, binding states, debug text and LAN
 * discoveries into updates on the shared tplModel and into changes to flow.model. onResume starts
 * the task and onPause stops it, so checking runs only while the screen is in the foreground. On
 * success the device node is refreshed off the main thread, and about two seconds later both the
 * add flow and Wi-Fi setup are closed.
 */
package com.melsatra.client.ui.device.add

import android.os.Bundle
import android.text.TextUtils

import com.melsatra.android.utils.LottieUtils
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.service.rest.NVAPIException
import com.melsatra.client.ui.device.add.business.BindingInfo
import com.melsatra.client.ui.device.add.business.CountDownState
import com.melsatra.client.ui.device.add.business.WiFiConfigCheckOnlineTask
import com.melsatra.client.ui.device.add.business.WiFiConfigTask
import com.melsatra.client.ui.device.add.config.FlowConfig
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceTerminalTplBinding
import com.melsatra.client.ui.device.add.model.AddDeviceTerminalUiModel
import com.melsatra.client.ui.device.add.model.DeviceBindingState
import com.melsatra.client.ui.device.add.preference.AddDevicePreferences
import com.melsatra.client.ui.device.add.router.AddDeviceUtils
import com.melsatra.client.utils.ApiExceptionDescription

import java.util.concurrent.TimeUnit

class OfflineConfigActivity : AddDeviceTerminalActivityTpl() {
    /**
     * Stays null when onCreate returns early for a missing flow or serial number, so onResume and
     * onPause then do nothing.
     */
    private var task: WiFiConfigTask? = null

    /**
     * Set from the launching intent's "AddDeviceFlowConfig" extra by
     * OfflineConfigActivity$$ARouter$$Autowired.
     */
    @JvmField
    var flow: FlowConfig? = null
    override fun getFlowConfig(): FlowConfig? = flow
    override fun onCreate(
        savedInstanceState: Bundle?,
        tplBinding: ActivityAddDeviceTerminalTplBinding,
        tplModel: AddDeviceTerminalUiModel,
        flow: FlowConfig?
    ) {
        LOG.debug("----------------")
        val title = getString(R.string.WiFiConfigResult_Text_ConnectWiFi)
        tplModel.updateTitle(title)
        tplModel.titleCloseVisible.set(false)
        tplModel.bottomBarVisible.set(false)
        tplModel.tips.set(getString(R.string.WiFiConfigResult_Text_CheckResult))
        // Without a flow or serial number no task is created, so the screen keeps its initial tips
        // and never reaches a result.
        if (flow == null) return
        val sn = flow.serialNumber ?: return
        val cfg = flow.model
        // An empty SSID is passed when the model or its SSID is absent, while ip may stay null.
        val ssid = cfg?.wifiSSID ?: ""
        val ip = cfg?.getIP()
        val queue = AddDeviceTerminalActivityTpl.DebugTextQueue(this)
        task = WiFiConfigTask(this, sn, ssid, ip, AddDevicePreferences.isAppUIDebugEnabled(this), object : WiFiConfigCheckOnlineTask.Callback {
            override fun handleInternalError(exp: NVAPIException) {
                val tips = ApiExceptionDescription.getMessage(baseContext, exp)
                LOG.debug("{}", tips)
                tplModel.tips.set(tips)
            }

            override fun countDown(state: CountDownState, second: Long) {
                LOG.debug("state:{}", state)
                when (state) {
                    CountDownState.STARTED -> {
                        queue.clear()
                        tplModel.tips.set(getString(R.string.WiFiConfigResult_Text_CheckResult))
                        tplModel.countDown.set("")
                    }
                    CountDownState.RUNNING -> {
                        // For example, a second value of 30 shows "30" followed by the localized
                        // seconds unit.
                        tplModel.countDown.set(second.toString() + getString(R.string.Common_Text_TimeUnit_Seconds))
                    }
                    // These states only clear the counter, and the result display is left to
                    // onStateChanged.
                    CountDownState.COMPLETED, CountDownState.INTERRUPTED -> {
                        tplModel.countDown.set("")
                    }
                    else -> {
                        tplModel.countDown.set("")
                    }
                }
            }

            override fun onStateChanged(theBindingInfo: BindingInfo) {
                val state = theBindingInfo.state
                LOG.debug("state:{}", state)
                // The endpoint from an online report is written into the flow's model before the
                // UI reacts, so later steps of the flow can use it.
                if (theBindingInfo.isOnline) flow.model?.withEndpoint(theBindingInfo.endpoint)

                tplModel.setState(baseContext, state)
                when (state) {
                    DeviceBindingState.FAILED -> {
                        LottieUtils.playOnce(tplBinding.lottie, com.melsatra.android.view.R.raw.lottie_failed)
                        tplModel.setFailed()
                        playMusic(R.raw.register_fail)
                    }
                    DeviceBindingState.SUCCESS -> {
                        LottieUtils.playOnce(tplBinding.lottie, com.melsatra.android.view.R.raw.lottie_success)
                        tplModel.setWiFiConfigSuccess(getString(R.string.WiFiConfigResult_Text_ConnectSuccess))
                        playMusic(R.raw.register_success)

                        // Refresh the device node, then move on whether or not it worked.
                        RxJavaUtils.subscribeOnIO({
                            val node = NvManagers.SERVICE.node().getNode(sn)
                            // A missing node gives false without any refresh call.
                            node != null && node.refresh()
                        }, { notifySuccess() }, { notifySuccess() })
                    }
                    DeviceBindingState.TIMEOUT -> {
                        LottieUtils.playOnce(tplBinding.lottie, com.melsatra.android.view.R.raw.lottie_failed)
                        tplModel.setWiFiConfigTimeout(getString(R.string.WiFiConfigResult_Text_ConnectFail))
                        playMusic(R.raw.register_fail)
                    }
                    else -> {
                        // Any other state only resets the tips, and only when the device reports
                        // online.
                        if (theBindingInfo.isOnline) tplModel.tips.set(getString(R.string.WiFiConfigResult_Text_CheckResult))
                    }
                }
            }

            override fun onDebugEvent(text: String) {
                // Text that arrives while debug text is hidden is dropped, not kept for later.
                if (!tplModel.showDebugText.get()) return
                val old = tplModel.debugText.get()
                tplModel.debugText.set(old + text)
            }

            override fun onConnectingRouterResult(theConnectedDevice: NVLocalDeviceNode, lanMatched: Boolean) {
                // The queue's text replaces debugText, unlike onDebugEvent, which appends to it.
                val text = queue.updateText(theConnectedDevice)
                LOG.debug("text:{}, firstMatched:{}, ssid:{}", text, lanMatched, theConnectedDevice.wifiSSID)
                tplModel.debugText.set(text)

                // Only a LAN match changes the model: its IP becomes the found device's address,
                // and its SSID is replaced when the device reports a non-empty one.
                if (lanMatched) {
                    flow.model?.apply {
                        withIP(theConnectedDevice.address)
                        if (!TextUtils.isEmpty(theConnectedDevice.wifiSSID)) {
                            LOG.warn("check ssid: lan:{}, input:{}", theConnectedDevice.wifiSSID, wifiSSID)
                            withWifiSSID(theConnectedDevice.wifiSSID)
                        }
                    }
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the screen returns to the foreground and pairs with the stop in onPause.
        task?.start()
    }

    override fun onPause() {
        super.onPause()
        task?.stop()
    }

    private fun nextStep() {
        // The add flow is ended first, then Wi-Fi configuration.
        AddDeviceUtils.terminateTheAddFlow(this)
        AddDeviceUtils.terminateWiFiConfig(this)
    }

    internal fun notifySuccess() {
        // nextStep runs whether the timer completes or fails, so the flow closes after about two
        // seconds either way.
        RxJavaUtils.timer(2L, TimeUnit.SECONDS, { nextStep() }, { nextStep() })
    }
}
