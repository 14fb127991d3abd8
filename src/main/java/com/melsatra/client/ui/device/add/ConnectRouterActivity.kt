/*
 * Runs the add-device page that waits until a camera whose serial number matches the flow's shows
 * up in local network discovery. In hook, the activity rewrites the page config so that success
 * leads to the binding step and failure leads to a help page or the lite route. It then builds a
 * ConnectRouterTask in onCreate, starts it on resume and stops it on pause. Each countdown start
 * launches LAN discovery and updates the seconds shown on screen, and onFailed fires if time runs
 * out without a match. A match copies the device's address, token and SSID into the flow model,
 * then calls onSuccess after a short delay.
 */
package com.melsatra.client.ui.device.add

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.melsatra.android.utils.ClickableText
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.utils.getClickableSpannableString
import com.melsatra.client.discover.camera.INvCameraFinderCallback
import com.melsatra.client.discover.camera.NvCameraFinder
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.ui.device.add.business.CountDownState
import com.melsatra.client.ui.device.add.business.CountDownTask
import com.melsatra.client.ui.device.add.config.FlowConfig
import com.melsatra.client.ui.device.add.config.flow.ButtonParams
import com.melsatra.client.ui.device.add.config.flow.PageConfig
import com.melsatra.client.ui.device.add.config.flow.StatusParams
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceTerminalTplBinding
import com.melsatra.client.ui.device.add.model.AddDeviceModel
import com.melsatra.client.ui.device.add.model.AddDeviceTerminalUiModel
import com.melsatra.client.ui.device.add.model.DeviceBindingState
import com.melsatra.client.ui.device.add.router.AddDeviceUtils
import com.melsatra.client.ui.device.add.stats.EventTracker
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import org.slf4j.LoggerFactory

class ConnectRouterActivity : AddDeviceTerminalActivityTpl() {

    @JvmField var flow:FlowConfig? = null

    /**
     * Stays null unless onCreate finds both a flow config and a serial number, in which case
     * onResume and onPause do nothing.
     */
    private var task: ConnectRouterTask? = null

    override fun getFlowConfig(): FlowConfig? {
        return flow
    }

    override fun hook(
        flow: FlowConfig,
        page: PageConfig,
        binding: ActivityAddDeviceTerminalTplBinding
    ) {
        super.hook(flow, page, binding)
        val tplModel = binding.model ?: return

        // A missing model or method counts as wireless, the same default the task uses when it
        // picks its timeout.
        val networkConnectionMethod = flow.model?.networkConnectionMethod?:AddDeviceModel.NETWORK_CONNECTION_METHOD_WIRELESS
        // check if connect by wire
        val isWiredConnection:Boolean = networkConnectionMethod == AddDeviceModel.NETWORK_CONNECTION_METHOD_WIRED
        // Wired setups empty the configured sound list in place.
        if (isWiredConnection) {
            page.sound?.sounds?.clear()
        }

        // Creates the status params when they are absent, so the targets below always have
        // somewhere to be stored.
        page.status = page.status ?: StatusParams()
        page.status?.apply {
            successTarget = "@router(/AddDeviceV3/BindingDevice)"
            // Wired failures go to the cable help page; wireless failures go to the local-finding
            // route in lite mode and to the other help page otherwise.
            failedTarget = if(isWiredConnection) {
                "@help(CableNotConnectedToRouter)"
            } else {
                if(AddDeviceUtils.isLite()) "@router(/AddDeviceV3/LiteHelp/LocalFinding)" else "@help(SadMusic)"
            }
        }

        // The positive button is always hidden on this page; for wireless, the negative button
        // survives only as a text link.
        page.buttons?.apply {
            // hide
            this.positive = null
            this.positiveAction = null

            if (!isWiredConnection) {
                // wireless connection: show the negative button as a text link
                bindTextLink(this, flow, tplModel, binding.negativeTxtLink, false)
            }

            // These are cleared only after bindTextLink has read the negative text and action;
            // clearing them first would make bindTextLink return early with no link.
            this.negative = null
            this.negativeAction = null
        }
    }

    /**
     * Turns one button's text and action into a clickable span stored in the model's
     * negativeLinkText; affectPositiveButton picks which pair is read, and nothing is set if
     * either value is null or empty.
     */
    private fun bindTextLink(buttons: ButtonParams, flow: FlowConfig, model: AddDeviceTerminalUiModel, txtView: TextView, affectPositiveButton:Boolean) {
        val text = if(affectPositiveButton) buttons.positive else buttons.negative
        val action = if(affectPositiveButton) buttons.positiveAction else buttons.negativeAction

        LOG.debug("text:{}, action:{}", text, action)

        if (text.isNullOrEmpty() || action.isNullOrEmpty()) {
            return
        }
        txtView.apply {
            // Without LinkMovementMethod, the clickable span would not receive taps.
            movementMethod = LinkMovementMethod.getInstance()

            model.negativeLinkText.set(
                this@ConnectRouterActivity.getClickableSpannableString(
                    text,
                    ClickableText(
                        text,
                        com.melsatra.android.view.R.color.NV_09_Gray_Mid_02,
                        true
                    ) {
                        // Uses the tapped view's context; a tap whose view has no context is
                        // ignored.
                        val context = it.context ?: return@ClickableText
                        AddDeviceUtils.performAction(context, flow, action)
                    }
                )
            )
        }
    }

    override fun onCreate(
        savedInstanceState: Bundle?,
        tplBinding: ActivityAddDeviceTerminalTplBinding,
        tplModel: AddDeviceTerminalUiModel,
        flowConfig: FlowConfig?
    ) {
        // With no flow config or serial number, no task is created, so discovery never starts on
        // this page.
        flowConfig ?: return
        val sn = flowConfig.serialNumber ?: return

        // The activity is held weakly, so countdown callbacks stop doing work once it is
        // collected; onStart reveals the sound list and the negative link.
        task = ConnectRouterTask(WeakReference(this), flowConfig, sn, tplModel, AddDeviceTerminalActivityTpl.DebugTextQueue(this), onStart = {
            displaySoundListLater()
            displayNegativeTextLinkLater()
        }, onFailed = {
            val networkConnectionMethod = flowConfig.model?.networkConnectionMethod?:AddDeviceModel.NETWORK_CONNECTION_METHOD_WIRELESS
            val action = flowConfig.pageConfig?.status?.failedTarget
            LOG.debug("networkConnectionMethod(1:wired; 2:wireless): {}, action:{}", networkConnectionMethod, action)
            if (action.isNullOrEmpty()) {
                // With no failure target, the page stays open and shows a cleared countdown.
                return@ConnectRouterTask
            }
            AddDeviceUtils.performAction(this@ConnectRouterActivity, flowConfig, action)
        }, onSuccess = {
            val networkConnectionMethod = flowConfig.model?.networkConnectionMethod?:AddDeviceModel.NETWORK_CONNECTION_METHOD_WIRELESS
            val action = flowConfig.pageConfig?.status?.successTarget
            LOG.debug("networkConnectionMethod(1:wired; 2:wireless): {}, action:{}", networkConnectionMethod, action)
            if (!action.isNullOrEmpty()) {
                AddDeviceUtils.performAction(this@ConnectRouterActivity, flowConfig, action)
            }
            finish()
        })
    }

    override fun onResume() {
        super.onResume()
        // Each resume clears the found flag and starts the countdown again, so coming back to the
        // page retries discovery.
        task?.start()
    }

    override fun onPause() {
        super.onPause()
        // Pausing stops both the search and the countdown, so nothing runs while the page is
        // hidden.
        task?.stop()
    }

    /**
     * Holds one countdown and the current camera finder; foundDevice ensures that only the first
     * matching discovery result in a run leads to success.
     */
    class ConnectRouterTask(
        private val contextRef: WeakReference<Context>,
        private val flow: FlowConfig,
        private val serialNumber: String,
        private val tplModel: AddDeviceTerminalUiModel,
        private val queue: AddDeviceTerminalActivityTpl.DebugTextQueue? = null,
        private var cameraFinder: NvCameraFinder? = null,
        private val foundDevice: AtomicBoolean = AtomicBoolean(false),
        private val countdown: CountDownTask = CountDownTask(getConnectTimeout(flow), CONNECT_ROUTER_RESET),
        private var onStart: (() -> Unit)? = null,
        private var onFailed: (() -> Unit)? = null,
        private var onSuccess: (() -> Unit)? = null
    ) {

        companion object {
            private val LOG = LoggerFactory.getLogger(ConnectRouterTask::class.java.simpleName)
            /**
             * The countdown is shown in seconds: wireless flows get 120 and every other method
             * gets 60.
             */
            private const val CONNECT_ROUTER_WIFI_TIMEOUT:Long = 120
            private const val CONNECT_ROUTER_TIMEOUT:Long = 60
            private const val CONNECT_ROUTER_RESET:Long = 5

            private fun getConnectTimeout(flow: FlowConfig) = getConnectTimeout(flow.model?.networkConnectionMethod?:AddDeviceModel.NETWORK_CONNECTION_METHOD_WIRELESS)

            /**
             * For example, a WIRED flow gets 60, while a missing model falls back to wireless and
             * gets 120.
             */
            private fun getConnectTimeout(networkConnectionMethod: Int) =
                    if (networkConnectionMethod == AddDeviceModel.NETWORK_CONNECTION_METHOD_WIRELESS) CONNECT_ROUTER_WIFI_TIMEOUT else CONNECT_ROUTER_TIMEOUT
        }

        init {
            countdown.withCallback(object: CountDownTask.Callback {
                override fun countDown(state: CountDownState, remaining: Long) {
                    // Once the activity has been collected, every callback is dropped.
                    val context = contextRef.get() ?: return

                    when(state) {
                        CountDownState.STARTED -> {
                            // Discovery is given the remaining seconds, so the search is sized to
                            // end with the countdown.
                            startLanDiscovery(remaining.toInt())
                            queue?.clear()
                            tplModel.setState(context, DeviceBindingState.CONNECTING)
                            // For example, a wireless flow starting at 120 fires onStart; a start
                            // reporting any other remaining value does not.
                            if (remaining == getConnectTimeout(flow)) {
                                // only on the first start of the full countdown
                                onStart?.invoke()
                            }
                        }
                        CountDownState.RUNNING -> {
                          // For example, remaining 45 shows "45" followed by the localized seconds
                          // unit.
                          tplModel.countDown.set(remaining.toString() + context.getString(R.string.Common_Text_TimeUnit_Seconds))
                        }
                        CountDownState.COMPLETED -> {
                            stop()
                            tplModel.countDown.set("")
                            // onFailed fires only when no match was recorded in this run.
                            if (!foundDevice.get()) {
                                onFailed?.invoke()
                            }
                        }
                        CountDownState.INTERRUPTED -> {
                            stop()
                            tplModel.countDown.set("")
                        }
                        else -> Unit
                    }
                }
            })
        }

        fun start() {
            // The flag is reset before the countdown starts, so the new run can match again.
            foundDevice.set(false)
            countdown.start()
        }

        fun stop() {
            cameraFinder?.stop()
            countdown.stop()
        }

        private fun startLanDiscovery(duration: Int) {
            LOG.debug("duration: {}", duration)
            // Each STARTED builds a new finder, and only the latest one is kept in cameraFinder
            // for stop().
            cameraFinder = NvCameraFinder(object :INvCameraFinderCallback {
                override fun onDeviceFound(device: NVLocalDeviceNode) {
                    LOG.debug("device: {}, {}", device.serialNumber, device.address)
                    val flag = device.serialNumber == serialNumber
                    // Every found device is passed on for the debug text; && short-circuits, so
                    // non-matching devices never touch the flag, and compareAndSet lets only the
                    // first match in a run through.
                    handleResult(device, flag && foundDevice.compareAndSet(false, true))
                    if (flag) {
                        // Tracking fires for every matching report, repeats included.
                        EventTracker.matchLocalDiscoveredDevice(device)
                    }
                }

                override fun onSearchStart() = Unit

                override fun onSearchEnd() {
                    LOG.info("search local devices finished.")
                }

                override fun onConfigSucc(deviceID: String, ssid: String) {}
            })
            // duration is the countdown's remaining seconds at start.
            cameraFinder?.startSearch(duration, null)
        }

        private fun handleResult(device:NVLocalDeviceNode, firstMatched:Boolean) {
            // The debug text is updated for every device, matched or not.
            tplModel.debugText.set(queue?.updateText(device))

            if (firstMatched) {
                tplModel.countDown.set("")
                // Writes the discovered IP and offline token into the shared flow model for the
                // steps that follow.
                flow.model?.let { model ->
                    model.withIP(device.address)
                    model.withToken(device.offlineToken)
                    // An empty discovered SSID keeps the user's input; otherwise the discovered
                    // SSID replaces it, and both are logged.
                    if (!TextUtils.isEmpty(device.wifiSSID)) {
                        LOG.warn("check ssid: lan:{}, input:{}", device.wifiSSID, model.wifiSSID)
                        model.withWifiSSID(device.wifiSSID)
                    }
                }
                // onSuccess waits 1500 ms, while the stop() below runs at once, so the search and
                // countdown end before navigation.
                RxJavaUtils.timer(1500, TimeUnit.MILLISECONDS) {
                    onSuccess?.invoke()
                }
                stop()
            }
        }
    }
}
