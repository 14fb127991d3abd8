/*
 * Runs the device connection step of the add-device flow. It inflates a status layout into the
 * AddDeviceActivityTpl template and creates an EspDeviceConnector. The connector's state callback
 * chooses what the screen does next: it shows the loading or failure animation, closes the screen,
 * or passes the flow config and the page's success target to AddDeviceUtils.performAction. The
 * connector is resumed, paused and released with the activity's lifecycle.
 */
package com.melsatra.client.ui.device.add

import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField

import com.melsatra.android.utils.LottieUtils
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.ui.device.add.business.EspDeviceBindingState
import com.melsatra.client.ui.device.add.business.EspDeviceConnector
import com.melsatra.client.ui.device.add.config.FlowConfig
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceEspConnectBinding
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceTplBinding
import com.melsatra.client.ui.device.add.model.AddDeviceUiModel
import com.melsatra.client.ui.device.add.router.AddDeviceUtils

class EspConnectActivity : AddDeviceActivityTpl() {

    /**
     * Holds the observable state and tip text that the inflated layout binds to.
     * EspWiFiConfigResultActivity reuses the same Model class.
     */
    private val model = Model()
    /**
     * Stays null until onCreate receives a flow config, so every lifecycle method reaches it
     * through a safe call.
     */
    private var connector: EspDeviceConnector? = null
    /**
     * Set by the matching Autowired injector from the launching intent, and returned by
     * getFlowConfig.
     */
    var flow:FlowConfig? = null


    override fun getFlowConfig(): FlowConfig? = flow

    override fun onCreate(savedInstanceState: Bundle?, binding: ActivityAddDeviceTplBinding, tplModel: AddDeviceUiModel, flowConfig: FlowConfig?) {
        // Without a flow config the method returns at once, so no layout is inflated and no
        // connector is created.
        val config = flowConfig ?: return
        tplModel.bottomBarVisible.set(false)
        model.tips.set(getString(R.string.AddDevPlugConnectDevice_Text_Connecting))
        val connectBinding = DataBindingUtil.inflate<ActivityAddDeviceEspConnectBinding>(layoutInflater, R.layout.activity_add_device_esp_connect, null, false)
        RxJavaUtils.runOnUiThreadAfterResumed(this, {
            LottieUtils.setLoadingColorCommon(connectBinding.lottie)
        })
        connectBinding.model = model
        setInternalContentView(connectBinding, binding, tplModel)

        // onLoading and onFailed post their view changes with runOnUiThread, so this callback can
        // be delivered from any thread for those states. finish and performAction are called
        // directly.
        connector = EspDeviceConnector(this, config, { state ->
            LOG.info("state: {}", state)
            model.state.set(state)
            when (state) {
                EspDeviceBindingState.CONNECTING -> onLoading(connectBinding, tplModel)
                EspDeviceBindingState.CANCEL -> finish()
                EspDeviceBindingState.CONNECTED -> {
                    AddDeviceUtils.performAction(this, config, config.pageConfig?.status?.successTarget)
                }
                // All three failure states share one failure display. Any state not listed only
                // updates model.state.
                EspDeviceBindingState.FAILED_TO_SCAN_WIFI,
                EspDeviceBindingState.NO_ESP_DEVICE_FOUND,
                EspDeviceBindingState.CONNECT_TIMEOUT -> onFailed(connectBinding, tplModel)
                else -> {}
            }
        })
    }

    override fun terminate(force: Boolean) {
        // A forced termination calls the connector's resumeWiFi before the base class handles it.
        // A normal termination skips that call.
        if (force) connector?.let { it.resumeWiFi() }
        super.terminate(force)
    }

    /**
     * Keeps the bottom bar hidden and replaces the initial connecting tip set in onCreate with the
     * connecting-device tip, looping the loading animation.
     */
    private fun onLoading(connectBinding: ActivityAddDeviceEspConnectBinding, tplModel: AddDeviceUiModel) {
        runOnUiThread {
            tplModel.bottomBarVisible.set(false)
            model.tips.set(getString(R.string.AddDevice_Text_ConnectingDevice))
            LottieUtils.playInfinite(connectBinding.lottie, com.melsatra.android.view.R.raw.lottie_loading)
        }
    }

    /**
     * Shows the bottom bar again and plays the failure animation once instead of looping it.
     */
    private fun onFailed(connectBinding: ActivityAddDeviceEspConnectBinding, tplModel: AddDeviceUiModel) {
        runOnUiThread {
            tplModel.bottomBarVisible.set(true)
            model.tips.set(getString(R.string.AddDevice_Text_ConnectingDeviceAndroidFailed))
            LottieUtils.playOnce(connectBinding.lottie, com.melsatra.android.view.R.raw.lottie_failed)
        }
    }

    override fun onResume() {
        super.onResume()
        connector?.let { it.resume() }
    }

    override fun onPause() {
        super.onPause()
        connector?.let { it.pause() }
    }

    override fun onDestroy() {
        super.onDestroy()
        connector?.let { it.release() }
    }

    /**
     * state starts at CONNECTING, so the layout has a value before the connector reports anything.
     */
    class Model {
        var state = ObservableField(EspDeviceBindingState.CONNECTING)
        var tips = ObservableField<String>()
    }
}
