/*
 * Runs the smart-link step of adding a device. It shows a connecting state, drives a SmartLinkTask
 * countdown and turns each countdown event into UI text. The flow configuration arrives in the
 * flow field and is returned by getFlowConfig. It supplies both the model for the task and an
 * optional timeout message. The task is built in onCreate, started in onResume and stopped in
 * onPause, so leaving the screen halts the countdown and returning starts it again.
 */
package com.melsatra.client.ui.device.add

import android.os.Bundle
import android.text.TextUtils
import com.melsatra.android.utils.RxUtils
import com.melsatra.client.ui.device.add.business.CountDownState
import com.melsatra.client.ui.device.add.business.CountDownTask
import com.melsatra.client.ui.device.add.business.SmartLinkTask
import com.melsatra.client.ui.device.add.config.FlowConfig
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceTerminalTplBinding
import com.melsatra.client.ui.device.add.model.AddDeviceTerminalUiModel
import com.melsatra.client.ui.device.add.model.DeviceBindingState

class SmartLinkActivity : AddDeviceTerminalActivityTpl() {

    /**
     * Written by the ARouter injector from the launching intent's extra, and left null when that
     * extra is absent.
     */
    @JvmField
    var flow: FlowConfig? = null

    override fun getFlowConfig(): FlowConfig? = flow

    override fun onCreate(savedInstanceState: Bundle?,
                          tplBinding: ActivityAddDeviceTerminalTplBinding,
                          tplModel: AddDeviceTerminalUiModel,
                          flowConfig: FlowConfig?) {

        // With no flow config, or with no model in it (checked below), the method returns before
        // task is assigned, so onResume and onPause then do nothing.
        val localFlow = flowConfig ?: return
        val status = localFlow.pageConfig?.status

        tplModel.setState(baseContext, DeviceBindingState.CONNECTING, R.string.AddDevice_Text_SmartLinkConnecting)

        task = SmartLinkTask(this, localFlow.model ?: return,
                callback = object : CountDownTask.Callback {

                    override fun countDown(state: CountDownState, remaining: Long) {
                        when (state) {
                            CountDownState.STARTED -> tplModel.setState(baseContext, DeviceBindingState.CONNECTING, R.string.AddDevice_Text_SmartLinkConnecting)
                            CountDownState.RUNNING -> tplModel.countDown.set("$remaining${getString(R.string.Common_Text_TimeUnit_Seconds)}")
                            CountDownState.COMPLETED,
                            CountDownState.INTERRUPTED -> {
                                // A non-empty timeout value in the page status replaces the
                                // default router-timeout text.
                                if (status != null && !TextUtils.isEmpty(status.timeout)) {
                                    val message = RxUtils.getString(this@SmartLinkActivity, status.timeout)
                                    tplModel.tips.set(message)
                                } else {
                                    tplModel.tips.set(getString(R.string.AddDevice_Text_ConnectRouterTimeout))
                                }
                                // Clears the seconds text so no count stays beside the failure
                                // state.
                                tplModel.countDown.set("")
                                tplModel.setState(baseContext, DeviceBindingState.FAILED_TO_CONNECT_ROUTER)
                            }
                            else -> tplModel.countDown.set("")
                        }
                    }
                })
    }

    /**
     * Null until onCreate builds it; the ?. calls below skip start and stop in that case.
     */
    private var task: SmartLinkTask? = null

    override fun onResume() {
        super.onResume()
        task?.start()
    }

    override fun onPause() {
        super.onPause()
        task?.stop()
    }
}
