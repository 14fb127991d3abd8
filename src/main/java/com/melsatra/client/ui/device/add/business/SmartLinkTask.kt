/*
 * Ties SmartLinkManager's credential broadcast to a CountDownTask: the maximum defaults to 120 and
 * the minimum to 5, both passed to the superclass. At construction it registers its own callback.
 * STARTED begins broadcasting the model's SSID and password with the local language, while
 * COMPLETED or INTERRUPTED stops it. Every state is then passed on to the optional external
 * callback.
 */
package com.melsatra.client.ui.device.add.business

import android.content.Context
import com.melsatra.client.api.SmartLinkManager
import com.melsatra.client.ui.device.add.model.AddDeviceModel
import com.melsatra.client.ui.device.add.router.AddDeviceUtils
import org.slf4j.LoggerFactory

class SmartLinkTask @JvmOverloads constructor(
                    context                       : Context,
                    private val model             : AddDeviceModel,
                    maxCountDown                  : Long = 120,
                    minCountDown                  : Long = 5,
                    private val callback          : CountDownTask.Callback? = null
           ) : CountDownTask(maxCountDown, minCountDown) {

    companion object {
        private val LOG = LoggerFactory.getLogger(SmartLinkTask::class.java.simpleName)
    }

    init {
        // Wraps the external callback instead of handing it to the superclass, so the broadcast
        // starts or stops before the caller sees the state.
        withCallback( object : CountDownTask.Callback {
            override fun countDown(state: CountDownState, seconds: Long) {
                when(state) {
                    CountDownState.STARTED                      ->  startImpl(context)
                    CountDownState.COMPLETED, CountDownState.INTERRUPTED    -> stopImpl()
                    else -> {}
                }
                callback?.countDown(state, seconds)
            }
        })
    }

    /**
     * Stops the broadcast directly after super.stop(), so it does not rely on a state being
     * reported.
     */
    override fun stop() {
        super.stop()
        stopImpl()
    }

    private fun startImpl(context: Context) {
        val msgLanguage = AddDeviceUtils.getLocalLanguage(context)
        val ssid = model.wifiSSID
        val password = model.wifiPassword
        LOG.info("smart-link-start: ssid:" + ssid
                + ", msg:" + msgLanguage + ", sn:" + model.serialNumber)
        // The auth mode is always OPEN here, whatever the model holds.
        SmartLinkManager.startConnection(ssid, password, msgLanguage, SmartLinkManager.AuthMode.OPEN)
    }

    private fun stopImpl() {
        LOG.info("smart-link-stop")
        SmartLinkManager.stopConnecting()
    }
}
