/*
 * Runs the device-binding screen of the add-device flow. It builds a DeviceBindingTask from the
 * flow config's serial number, SSID, IP and token, starts it on resume and stops it on pause. The
 * task reports back through a callback that updates the shared UI model (state, buttons,
 * countdown, debug text), plays animations and sounds, and writes the discovered IP, SSID and
 * endpoint back into the flow config's model. On success a two-second timer calls nextStep, which
 * runs the page's success target or, if there is none, returns home and ends the flow.
 * startBinding throws away the current task and builds a fresh one.
 */
package com.melsatra.client.ui.device.add

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.melsatra.android.utils.LottieUtils
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.utils.RxUtils
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.service.rest.NVAPIException
import com.melsatra.client.ui.device.add.business.BindingInfo
import com.melsatra.client.ui.device.add.business.CountDownState
import com.melsatra.client.ui.device.add.business.DeviceBindingTask
import com.melsatra.client.ui.device.add.config.FlowConfig
import com.melsatra.client.ui.device.add.config.flow.ButtonParams
import com.melsatra.client.ui.device.add.config.flow.PageConfig
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceTerminalTplBinding
import com.melsatra.client.ui.device.add.model.AddDeviceTerminalUiModel
import com.melsatra.client.ui.device.add.model.DeviceBindingState
import com.melsatra.client.ui.device.add.preference.AddDevicePreferences
import com.melsatra.client.ui.device.add.router.AddDeviceUtils
import com.melsatra.client.ui.device.add.router.MagicMethod
import com.melsatra.client.ui.device.add.stats.EventTracker
import com.melsatra.client.utils.ApiExceptionDescription
import com.melsatra.client.utils.Throwables
import com.melsatra.client.utils.build
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

class DeviceBindingActivity: AddDeviceTerminalActivityTpl() {
    /**
     * Set from the intent by the generated ARouter injector and returned by getFlowConfig; if it
     * stays null, createTask builds no task.
     */
    @JvmField var flow: FlowConfig? = null
    private var task: DeviceBindingTask? = null
    private var tplModel: AddDeviceTerminalUiModel? = null
    internal var tplBinding: ActivityAddDeviceTerminalTplBinding? = null

    override fun getFlowConfig(): FlowConfig? = flow

    /**
     * Logs the configured buttons, then replaces them with a new ButtonParams holding only a
     * negative button that routes to help, so any positive button from the page config is dropped.
     */
    override fun hook(flow: FlowConfig, page: PageConfig, binding: ActivityAddDeviceTerminalTplBinding) {
        LOG.debug("positive: " + page.buttons?.positive + " => " + page.buttons?.positiveAction)
        LOG.debug("negative: " + page.buttons?.negative + " => " + page.buttons?.negativeAction)
        page.buttons = ButtonParams().build {
            negative = RxUtils.getString(this@DeviceBindingActivity, "AddDevice_Text_HeardSadMusic")
            negativeAction = "@help(SadMusic)"
        }
    }

    /**
     * The model and binding are stored before createTask because initState and the task callback
     * read them; the close button and bottom bar stay hidden while binding runs.
     */
    override fun onCreate(
        savedInstanceState: Bundle?,
        tplBinding: ActivityAddDeviceTerminalTplBinding,
        tplModel: AddDeviceTerminalUiModel,
        flowConfig: FlowConfig?) {
        this.tplModel = tplModel
        this.tplBinding = tplBinding

        tplModel.titleCloseVisible.set(false)
        tplModel.bottomBarVisible.set(false)

        createTask()
    }

    override fun onResume() {
        super.onResume()
        startTask()
    }

    override fun onPause() {
        super.onPause()
        // Passing false keeps the stopped task object, so the next onResume restarts that same
        // task.
        stopTask(false)
    }

    internal fun nextStep() {
        // The delayed success timer can fire after the activity has paused or is finishing; in
        // that case nothing happens.
        if (isActivityResumed && !isFinishing) {
            try {
                // A missing config and an empty target both throw this one exception, so both end
                // in the catch below.
                val throwable = UnsupportedOperationException("No successTarget found after device binding")
                val flowConfig = getFlowConfig() ?: throw throwable
                val target = flowConfig.pageConfig?.status?.successTarget

                if (TextUtils.isEmpty(target)) {
                    throw throwable
                } else {
                    AddDeviceUtils.performAction(this, flowConfig, target)
                }
            } catch (err: Exception) {
                LOG.error(Throwables.getStackTraceAsString(err))
                AddDeviceUtils.showHomePageAndRefresh()
                AddDeviceUtils.terminateTheAddFlow(this)
            }
        }
    }

    @MagicMethod("startBinding")
    fun startBinding() {
        // Clearing the task lets createTask put a new one in its place, and startTask then runs
        // that new task.
        stopTask(true)
        createTask()
        startTask()
    }

    private fun startTask() {
        tplModel?.bottomBarVisible?.set(false)
        task?.start()
    }

    /**
     * With clear false the stopped task is kept for a later restart; with clear true it is
     * dropped. Does nothing when there is no task.
     */
    private fun stopTask(clear: Boolean) {
        if (task != null) {
            task?.stop()
            if (clear) {
                task = null
            }
        }
    }

    internal fun initState() {
        // Leaves the displayed state unchanged when there is no flow config.
        val model = (getFlowConfig() ?: return).model
        // A known device IP means the router step is done and registration can start
        val state = if(TextUtils.isEmpty(model?.getIP())) DeviceBindingState.CONNECTING else DeviceBindingState.DEVICE_REGISTERING
        tplModel?.setState(baseContext, state)
    }

    private fun createTask() {
        // initState runs before the early returns below, so the UI shows a state even when no task
        // gets built.
        initState()
        val context: Context = this
        // Created once per task and captured by the callback; it is cleared each time a countdown
        // starts.
        val debugTextQueue = AddDeviceTerminalActivityTpl.DebugTextQueue(context)
        val flowConfig = getFlowConfig() ?: return
        // Without a serial number no task is created, so after startBinding the task stays null
        // and startTask does nothing.
        val sn = flowConfig.serialNumber ?: return
        val model = tplModel ?: return
        task = DeviceBindingTask(context, sn,  getString(R.string.device_name_default),
            flowConfig.model?.wifiSSID ?: "", flowConfig.model?.getIP(), flowConfig.model?.token, AddDevicePreferences.isAppUIDebugEnabled(context),
            object : DeviceBindingTask.Callback {
                override fun onStateChanged(info: BindingInfo) {
                    // The endpoint is written into the flow model on every state change, so later
                    // steps of the flow read the latest one.
                    flowConfig.model?.withEndpoint(info.endpoint)
                    val state = info.state
                    // Only TIMEOUT and FAILED show the bottom bar; on SUCCESS it stays hidden and
                    // the flow advances by itself.
                    val finished = state == DeviceBindingState.TIMEOUT || state == DeviceBindingState.FAILED
                    model.setState(baseContext, state)
                    model.positiveBtnVisible.set(info.isDeviceExists)
                    model.bottomBarVisible.set(finished)
                    LOG.info("status:{}", state)

                    when (state) {
                        DeviceBindingState.TIMEOUT, DeviceBindingState.FAILED -> {
                            tplBinding?.lottie?.let { LottieUtils.playOnce(it, com.melsatra.android.view.R.raw.lottie_failed) }
                            playMusic(R.raw.register_fail)
                            // When the device already exists, the page's negative action runs at
                            // once; after hook that is the help route.
                            if(info.isDeviceExists) {
                                AddDeviceUtils.performAction(this@DeviceBindingActivity, flowConfig, flowConfig.pageConfig?.buttons?.negativeAction)
                            }
                        }
                        DeviceBindingState.SUCCESS -> {
                            tplBinding?.lottie?.let { LottieUtils.playOnce(it, com.melsatra.android.view.R.raw.lottie_success) }
                            playMusic(R.raw.register_success)
                            EventTracker.end(this@DeviceBindingActivity, true)
                            //next
                            val next = Consumer<Long> { _ -> nextStep() }
                            val error = Consumer<Throwable> { _ -> nextStep() }
                            RxJavaUtils.timer(2L, TimeUnit.SECONDS, next, error)
                        }
                        else -> tplBinding?.lottie?.let { LottieUtils.playInfinite(it, com.melsatra.android.view.R.raw.lottie_loading) }
                    }
                }

                // API errors only set the tip text and do not change the binding state.
                override fun handleInternalError(e: NVAPIException) {
                    val msg = ApiExceptionDescription.getMessage(baseContext, e)
                    LOG.debug(msg)
                    model.tips.set(msg)
                }

                override fun onDebugEvent(message: String) {
                    // Messages are dropped unless debug text display is on; when it is on, each
                    // message is appended to the existing text.
                    if (!model.showDebugText.get()) {
                        return
                    }
                    val append = model.debugText.get() + message
                    model.debugText.set(append)
                }

                override fun onConnectingRouterResult(device: NVLocalDeviceNode, firstMatched: Boolean) {
                    // The debug text is rebuilt from the queue, which replaces anything
                    // onDebugEvent appended.
                    val debugTextLines = debugTextQueue.updateText(device)
                    model.debugText.set(debugTextLines)
                    // Only the first matched device sets the flow model's IP, and its SSID if one
                    // is reported; later results only refresh the debug text. The local model here
                    // is the flow model, not the UI model.
                    if(firstMatched) {
                        val model = flowConfig.model ?: return
                        model.withIP(device.address)
                        if(!TextUtils.isEmpty(device.wifiSSID)) {
                            LOG.warn("check ssid: lan:{}, input:{}", device.wifiSSID, model.wifiSSID)
                            model.withWifiSSID(device.wifiSSID)
                        }
                    }
                }

                // STARTED clears the queue and recomputes the state from whether an IP is known.
                // RUNNING shows, for example, 30 followed by the seconds unit text. Every other
                // state blanks the countdown.
                override fun countDown(state: CountDownState, remaining: Long) {
                    when(state) {
                        CountDownState.STARTED -> {
                            debugTextQueue.clear()
                            initState()
                            model.countDown.set("")
                        }
                        CountDownState.RUNNING ->
                            model.countDown.set(remaining.toString() + getString(R.string.Common_Text_TimeUnit_Seconds))
                        CountDownState.COMPLETED, CountDownState.INTERRUPTED ->
                            model.countDown.set("")
                        else -> model.countDown.set("")
                    }
                }
            })
    }
}
