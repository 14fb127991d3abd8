/*
 * Shows the outcome of sending Wi-Fi credentials to a device. It takes the SSID and password from
 * the flow config's model, hands them to EspDeviceHelper.setWiFi, and turns each helper callback
 * into a tip and an animation on the shared connect layout. The helper reports router connection
 * and IP events through a RouterEventHandler, and also calls back on start, on success and on
 * error. On success or error, the page config's success target decides whether the screen stays or
 * moves on. The helper is released in onDestroy.
 */
package com.melsatra.client.ui.device.add

import android.os.Bundle
import android.text.TextUtils

import androidx.databinding.DataBindingUtil

import com.melsatra.android.utils.LottieUtils
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.service.esp.EspWifiController
import com.melsatra.client.ui.device.add.business.EspDeviceHelper
import com.melsatra.client.ui.device.add.config.FlowConfig
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceEspConnectBinding
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceTplBinding
import com.melsatra.client.ui.device.add.model.AddDeviceUiModel
import com.melsatra.client.ui.device.add.router.AddDeviceUtils
import com.melsatra.client.utils.Throwables

class EspWiFiConfigResultActivity : AddDeviceActivityTpl() {
    var flow: FlowConfig? = null

    /**
     * Created with the activity and released only in onDestroy. onPause and onResume do not touch
     * it.
     */
    private var espDeviceHelper: EspDeviceHelper = EspDeviceHelper()
    /**
     * Reuses EspConnectActivity.Model so the shared layout can bind to it. Only tips is written
     * here, so state keeps its initial CONNECTING.
     */
    private val model = EspConnectActivity.Model()


    override fun getFlowConfig(): FlowConfig? = flow

    override fun onCreate(savedInstanceState: Bundle?, tplBinding: ActivityAddDeviceTplBinding, tplModel: AddDeviceUiModel, flowConfig: FlowConfig?) {
        val config = flowConfig ?: return
        tplModel.bottomBarVisible.set(false)
        val binding = DataBindingUtil.inflate<ActivityAddDeviceEspConnectBinding>(layoutInflater, R.layout.activity_add_device_esp_connect, null, false)
        RxJavaUtils.runOnUiThreadAfterResumed(this, {
            LottieUtils.setLoadingColorCommon(binding.lottie)
        })
        binding.model = model
        setInternalContentView(binding, tplBinding, tplModel)
        // The SSID and password are null whenever config.model is null.
        espDeviceHelper.setWiFi(config.model?.wifiSSID, config.model?.wifiPassword, object : EspWifiController.RouterEventHandler {
            override fun handleConnectionEvent(connected: Boolean) {
                LOG.debug("connected: {}", connected)
                // A router connection moves the tip on to the IP step. A failed connection shows
                // the failure state with the bottom bar.
                if (connected) {
                    onLoading(binding, tplModel, R.string.AddDevTip_Text_TryGetIP)
                } else {
                    onFailed(binding, tplModel, R.string.AddDevTip_Text_ConnectRouterFailed)
                }
            }

            override fun handleIPEvent(hasGotIP: Boolean) {
                LOG.debug("hasGotIP: {}", hasGotIP)
                if (hasGotIP) {
                    onLoading(binding, tplModel, R.string.AddDevTip_Text_ConnectingToInternet)
                } else {
                    // The two failure strings are joined with a newline into one two-line tip,
                    // passed to the text overload of onFailed.
                    onFailed(binding, tplModel, String.format(("%s\n%s"), getString(R.string.AddDevTip_Text_GetIPFromRouterFailed), getString(R.string.AddDevTip_Text_CheckTheRouter)))
                }
            }
        }, { d ->
            onLoading(binding, tplModel, R.string.AddDevTip_Text_ConnectingToRouter)
        }, {
            // Success callback. When the status has no success target (null or empty), the user
            // stays here with the success animation. Otherwise the flow's next action runs. An
            // exception from either path is logged and swallowed.
            try {
                if (TextUtils.isEmpty(config.pageConfig?.status?.successTarget)) {
                    onSuccess(binding, tplModel, R.string.AddDevice_Text_WiFiConfigSuccessed)
                } else {
                    AddDeviceUtils.performAction(this, config, config.pageConfig?.status?.successTarget)
                }
            } catch (e: Exception) {
                LOG.error("e:{}", Throwables.getStackTraceAsString(e))
            }
        }, {
            // Error callback. The throwable is logged first, and then the outcome again depends on
            // whether the page config names a success target.
            LOG.error("e:{}", Throwables.getStackTraceAsString(it))
            try {
                // With no success target, the failure stays on screen with the bottom bar visible.
                // With one, an unknown-error message is shown and the activity finishes.
                if (TextUtils.isEmpty(config.pageConfig?.status!!.successTarget)) {
                    onFailed(binding, tplModel, R.string.AddDevice_Text_WiFiConfigFailed)
                } else {
                    showUnknownError()
                    finish()
                }
            } catch (e: Exception) {
                // If choosing the outcome throws, the exception is logged and the unknown-error
                // message is shown, but the activity is not finished.
                LOG.error("e:{}", Throwables.getStackTraceAsString(e))
                showUnknownError()
            }
        })
    }

    override fun terminate(force: Boolean) {
        super.terminate(force)
    }

    /**
     * View updates are posted with runOnUiThread, so the helper's callbacks can arrive on any
     * thread.
     */
    private fun onLoading(binding: ActivityAddDeviceEspConnectBinding, tplModel: AddDeviceUiModel, strId: Int) {
        runOnUiThread {
            tplModel.bottomBarVisible.set(false)
            model.tips.set(getString(strId))
            LottieUtils.playInfinite(binding.lottie, com.melsatra.android.view.R.raw.lottie_loading)
        }
    }

    /**
     * Keeps the bottom bar hidden and plays the success animation once.
     */
    private fun onSuccess(binding: ActivityAddDeviceEspConnectBinding, tplModel: AddDeviceUiModel, strId: Int) {
        runOnUiThread {
            tplModel.bottomBarVisible.set(false)
            model.tips.set(getString(strId))
            LottieUtils.playOnce(binding.lottie, com.melsatra.android.view.R.raw.lottie_success)
        }
    }

    /**
     * Resolves the string resource and delegates to the text overload. The IP failure path calls
     * that overload directly for its combined message.
     */
    private fun onFailed(binding: ActivityAddDeviceEspConnectBinding, tplModel: AddDeviceUiModel, strId: Int) {
        onFailed(binding, tplModel, getString(strId))
    }

    /**
     * Of the three display states, only failure shows the bottom bar; loading and success hide it.
     */
    private fun onFailed(binding: ActivityAddDeviceEspConnectBinding, tplModel: AddDeviceUiModel, txt: String) {
        runOnUiThread {
            tplModel.bottomBarVisible.set(true)
            model.tips.set(txt)
            LottieUtils.playOnce(binding.lottie, com.melsatra.android.view.R.raw.lottie_failed)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        espDeviceHelper.release()
    }
}
