/*
 * Binds a newly configured device by first locating it and then polling the cloud until it reports
 * online and registration finishes, all within a countdown window. When no device IP is given, the
 * countdown start launches a LAN search for the serial number. Registration begins on a match, or
 * when the search ends without one. Registration runs waitOnlineAndThenRegister on an IO thread,
 * and its outcome stops the countdown and is turned into a DeviceBindingState. The shared
 * BindingInfo collects device ID, endpoint, online flag and result, and the same instance is
 * passed to the callback on every state change.
 */
package com.melsatra.client.ui.device.add.business

import android.content.Context
import android.text.TextUtils
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.api.NvManagers
import com.melsatra.client.discover.camera.INvCameraFinderCallback
import com.melsatra.client.discover.camera.NvCameraFinder
import com.melsatra.client.packet.common.ENvReturnResult
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.service.rest.NVAPIException
import com.melsatra.client.ui.device.add.model.DeviceBindingState
import com.melsatra.client.ui.device.add.router.AddDeviceUtils
import com.melsatra.client.utils.StringUtils
import com.melsatra.client.utils.Throwables
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean
import org.slf4j.LoggerFactory

/**
 * The total countdown is 180 + 20 = 200 when deviceIP is null or empty, which leaves time for the
 * LAN search, and 180 otherwise.
 */
open class CheckOnlineTask(context: Context, internal val serialNumber: String, wifiSSID: String, deviceIP:String?, private val debuggable: Boolean, internal val callback:CheckOnlineTask.Callback?): CountDownTask(if (StringUtils.isNullOrEmpty(deviceIP)) DEVICE_BINDING_DURATION + LAN_DISCOVERY_DURATION else DEVICE_BINDING_DURATION, LAN_DISCOVERY_DURATION, false) {
    private var cameraFinder: NvCameraFinder? = null

    /**
     * Extends the router callback so LAN matches reach the parent through
     * onConnectingRouterResult, alongside state, debug and internal-error reports.
     */
    interface Callback : ConnectingRouterTask.Callback {
        fun handleInternalError(e: NVAPIException)
        fun onDebugEvent(message: String)
        fun onStateChanged(info: BindingInfo)
    }

    /**
     * Mutable binding record that startRegister resets; checkOnline and shouldBeInterrupted fill
     * it and notifyStateChanged publishes it.
     */
    private val info = BindingInfo()
    private val connectedSSID: String = wifiSSID
    private var deviceIP: String? = deviceIP
    /**
     * Set at construction when an IP is already known, so STARTED skips the LAN search.
     */
    private val deviceFound: AtomicBoolean
    /**
     * Cleared by stop(); the polling loop and the success handler both read it, so a stopped task
     * reports no completion.
     */
    internal val working = AtomicBoolean(false)
    private val deviceOnline = AtomicBoolean(false)
    /**
     * Only markAsCompleted writes this flag; the polling loop exits once it is true.
     */
    internal val deviceRegistered = AtomicBoolean(false)
    /**
     * Becomes false in stopCountDownTask, after which countdown events are no longer forwarded to
     * the callback.
     */
    private val keepCountDown = AtomicBoolean(true)
    private var taskRegisterDevice: Disposable? = null

    init {
        deviceFound = AtomicBoolean(!StringUtils.isNullOrEmpty(deviceIP))

        withCallback(object : CountDownTask.Callback {
            override fun countDown(state: CountDownState, remaining: Long) {
                when (state) {
                    CountDownState.STARTED -> {
                        publishDebugEvent(String.format("start: found:%s\n", deviceFound.get()))
                        // With a known device, registration starts at once; otherwise the LAN
                        // search decides when it starts.
                        if (deviceFound.get()) {
                            startRegister(context)
                        } else {
                            startLanDiscovery(context)
                        }
                    }
                    // A countdown that ends before the device was seen online is reported as
                    // TIMEOUT and cancels the background polling.
                    CountDownState.COMPLETED -> {
                        stopLanDiscovery()
                        if (!deviceOnline.get()) {
                            publishDebugEvent("completed: timeout\n")
                            notifyStateChanged(DeviceBindingState.TIMEOUT)
                            stopRegister()
                        }
                    }
                    else -> {
                    }
                }
                if (keepCountDown.get() && callback != null) {
                    callback.countDown(state, remaining)
                }
            }
        })
    }

    /**
     * Both flags must be true before super.start(), because the STARTED event reads them to begin
     * work and to forward countdown ticks.
     */
    override fun start() {
        working.set(true)
        keepCountDown.set(true)
        super.start()
    }

    /**
     * Clearing working first makes the polling loop and the success handler skip any further
     * notifications.
     */
    override fun stop() {
        working.set(false)
        stopCountDownTask(null)
        stopLanDiscovery()
        stopRegister()
    }

    fun hasFoundDevice(): Boolean {
        return deviceFound.get()
    }

    fun isDeviceOnline(): Boolean {
        return deviceOnline.get()
    }

    fun markAsCompleted(success: Boolean) {
        deviceRegistered.set(success)
    }

    private fun startLanDiscovery(context: Context) {
        notifyStateChanged(DeviceBindingState.CONNECTING)

        cameraFinder = NvCameraFinder(object : INvCameraFinderCallback {
            override fun onConfigSucc(deviceID: String, SSID: String) {}
            override fun onSearchStart() {
                AddDeviceUtils.trackEvent(context, LOG, "Search Device in LAN: target=" + serialNumber)
            }
            override fun onDeviceFound(device: NVLocalDeviceNode) {
                AddDeviceUtils.trackEvent(context, LOG, "Found Device in LAN: " + device.serialNumber + ", " + device.address)
                // Only the device whose serial equals the target counts; others are still reported
                // to the parent with targetDevice false.
                val targetDevice = device!!.serialNumber == serialNumber
                if (targetDevice) {
                    // Keeps the previous IP if the found node carries no address.
                    deviceIP = if (TextUtils.isEmpty(device.address)) deviceIP else device.address
                }

                // notify the address of found device, so the parent can do something
                callback?.onConnectingRouterResult(device, targetDevice)

                // The deviceFound check ensures that repeated found events for the same device
                // start registration only once.
                if (!deviceFound.get() && targetDevice) {
                    deviceFound.set(true)

                    startRegister(context)
                    stopLanDiscovery()
                }
            }

            // Even without a LAN match, registration still starts, so polling relies on the cloud
            // online state alone.
            override fun onSearchEnd() {
                LOG.info("search local devices finished: found:{}", deviceFound.get())
                if (!deviceFound.get()) {
                    startRegister(context)
                }
            }
        })
        cameraFinder?.startSearch(LAN_DISCOVERY_DURATION.toInt(), null)
    }

    private fun stopLanDiscovery() {
        cameraFinder?.stop()
    }

    private fun setOnline(online: Boolean) {
        deviceOnline.set(online)
        info.withOnline(online)
    }

    /**
     * Each call resets info, marks the device offline and replaces any running poll, so a second
     * call restarts polling from scratch.
     */
    private fun startRegister(context: Context) {
        AddDeviceUtils.trackEvent(context, LOG, "WAIT_TILL_DEVICE_ONLINE: " + serialNumber)

        info.reset()
        notifyStateChanged(DeviceBindingState.WAIT_TILL_DEVICE_ONLINE)
        setOnline(false)

        // Disposes any earlier subscription first, so that only one polling job runs at a time.
        RxJavaUtils.unsubscribe(taskRegisterDevice)
        taskRegisterDevice = RxJavaUtils.subscribeOnIO(Callable<Boolean> {
            waitOnlineAndThenRegister(context)
        }, Consumer<Boolean> {
            // The boolean result is ignored; completion is reported from deviceRegistered, and
            // only if the task was not stopped meanwhile.
            stopCountDownTask(Runnable {
                val isWorking = working.get()
                LOG.debug("working:{}", isWorking)
                if (isWorking) {
                    notifyTaskCompleted(deviceRegistered.get())
                }
            })
        }, Consumer<Throwable> { e ->
            LOG.error(Throwables.getStackTraceAsString(e))
            e?.let { publishDebugEvent("err: %s\n", it) }

            AddDeviceUtils.trackEvent(context, LOG, "AddDevice:" + serialNumber + " failed")
            if (working.get()) {
                notifyStateChanged(DeviceBindingState.FAILED)
            }
            // handleInternalError runs only for NVAPIException, after the countdown is halted, so
            // the callback sees no more ticks.
            stopCountDownTask(Runnable {
                if (e is NVAPIException) {
                    callback?.handleInternalError(e)
                }
            })
        })
    }

    /**
     * Any result other than success, including a stopped or exhausted poll, is reported as
     * TIMEOUT.
     */
    fun notifyTaskCompleted(success: Boolean) {
        markAsCompleted(success)
        if (success) {
            notifyStateChanged(DeviceBindingState.SUCCESS)
        } else {
            notifyStateChanged(DeviceBindingState.TIMEOUT)
        }
    }

    @Throws(NVAPIException::class, InterruptedException::class)
    private fun waitOnlineAndThenRegister(context: Context): Boolean {
        val period = 3L
        // Polls every 3 seconds; with maxSeconds of 180 the limit is 180 / 3 - 4 = 56 offline
        // checks, about 168 seconds.
        val MAX_RETRY_COUNT = maxSeconds / period - 4

        var retry = 0
        var notified = false // avoid duplicate notification to upper layer

        // The loop ends on stop(), thread interruption from unsubscribe, registration, a limit hit
        // or a terminal API error.
        while (working.get() && !Thread.interrupted()) {
            Thread.sleep(1000 * period)

            try {
                if (working.get()) {
                    if (deviceRegistered.get()) {
                        publishDebugEvent("register success: ignore duplicated action\n")
                        break
                    } else if (!deviceOnline.get()) {
                        // The retry counter advances only while the device is reported offline;
                        // iterations after it comes online do not count.
                        if (++retry >= MAX_RETRY_COUNT) {
                            publishDebugEvent("wait device online timeout\n")
                            AddDeviceUtils.trackEvent(context, LOG, "Wait for Device:" + serialNumber + " online timeout")
                            return false
                        }
                        LOG.debug("check-online({}/{})", retry, MAX_RETRY_COUNT)
                        // report an event every 8 checks
                        if (retry % 8 == 0) {
                            AddDeviceUtils.trackEvent(context, LOG, "Wait for Device:" + serialNumber + " online: check " + retry + " times")
                        }
                        publishDebugEvent(String.format(Locale.getDefault(), "check-online-req: %d/%d\n", retry, MAX_RETRY_COUNT))

                        checkOnline(serialNumber, connectedSSID)

                        publishDebugEvent(String.format("open-info-resp: online=%s, endpoint=%s\n", deviceOnline.get(), info.endpoint))

                        // Subclasses may end polling as soon as the online check is done; here it
                        // never does.
                        if (interruptWhenOnline(serialNumber, connectedSSID)) {
                            return true
                        }
                    } else {
                        // DEVICE_REGISTERING is sent once even though loopAfterDeviceOnline runs
                        // on every online iteration.
                        if (!notified) {
                            notified = true
                            notifyStateChanged(DeviceBindingState.DEVICE_REGISTERING)
                        }
                        AddDeviceUtils.trackEvent(context, LOG, "Device:" + serialNumber + " is online now")
                        // An empty endpoint makes this throw IllegalArgumentException, which no
                        // catch below handles, so the poll fails and FAILED is reported.
                        loopAfterDeviceOnline(context, info, serialNumber, connectedSSID, deviceIP)
                    }

                    if (deviceRegistered.get()) {
                        publishDebugEvent("register success\n")
                        break
                    }
                } else {
                    return false
                }
            } catch (e: NullPointerException) {
                // A NullPointerException is logged and the loop keeps polling.
                publishDebugEvent("%s\n", e)
                LOG.error(Throwables.getStackTraceAsString(e))
            } catch (e: NVAPIException) {
                // Terminal API results end the loop; network errors and ERR_DEVICE_NOT_ONLINE keep
                // polling, and other errors propagate to the error handler.
                if (shouldBeInterrupted(context, info.endpoint, e)) {
                    break
                } else {
                    publishDebugEvent("%s\n", e)
                    LOG.error(Throwables.getStackTraceAsString(e))
                }
            }
        }
        // Reached after a break, including one caused by a terminal API error, so true here does
        // not mean registered.
        return true
    }

    /**
     * Looks up the device ID only once per reset, then asks the service for open info at the last
     * known endpoint.
     */
    @Throws(NVAPIException::class)
    open fun checkOnline(serialNumber: String?, connectedSSID: String) {
        if (!info.hasDeviceID()) {
            info.withDeviceID(NvManagers.SERVICE.device().getDeviceId(serialNumber))
        }

        val rsp = NvManagers.SERVICE.rest().getDeviceOpenInfo(info.endpoint, info.deviceID)

        // A null response keeps the previous endpoint and marks the device offline.
        info.withEndpoint(if (rsp == null) info.endpoint else rsp.endpoint)
        setOnline(rsp != null && rsp.online)
    }

    @Throws(NVAPIException::class)
    open fun loopAfterDeviceOnline(context: Context, info: BindingInfo, serialNumber: String?, ssid: String?, ip: String?) {
        if (TextUtils.isEmpty(info.endpoint)) {
            publishDebugEvent("add-dev: invalid endpoint\n")
            throw IllegalArgumentException("register with invalid endpoint")
        }
        LOG.debug("sn:{}, ssid:{}, ip:{}", serialNumber, ssid, ip)
        publishDebugEvent(String.format("add-dev: sn:%s, ssid:%s, ip:%s\n", serialNumber, ssid, ip))
    }

    /**
     * Hook that lets subclasses finish polling right after an online check; returning true makes
     * the poll succeed.
     */
    open fun interruptWhenOnline(serialNumber: String?, ssid: String): Boolean {
        return false
    }

    @Throws(NVAPIException::class)
    private fun shouldBeInterrupted(context: Context, endpoint: String?, e: Exception?): Boolean {
        if (e !is NVAPIException) {
            return false
        }

        val result = ENvReturnResult.parse(e)
        info.withResult(result)
        when (result) {
            // Treated like a transient failure: falls through to false so polling continues.
            ENvReturnResult.ERR_DEVICE_NOT_ONLINE -> {
            }

            ENvReturnResult.ERR_DEVICE_NOT_EXISTS -> {
                info.withDeviceExists(false)
                return true
            }

            // Calls the configureDevice hook with the current endpoint, then stops polling.
            ENvReturnResult.ERR_DEVICE_ALREADY_REG_TO_THIS_USER -> {
                configureDevice(context, serialNumber, endpoint)
                return true
            }

            // Both results mark the device as existing but not bindable by this user, and end
            // polling.
            ENvReturnResult.ERR_DEVICE_USER_NOT_MATCH, ENvReturnResult.ERR_DEVICE_ALREADY_REGISTERED_TO_ANOTHER_USER -> {
                info.withDeviceExists(true)
                return true
            }

            else -> {
                // Only NET_ERROR is retried; any other unknown code is rethrown out of the loop.
                if (e.errorCode != NVAPIException.NET_ERROR) {
                    throw e
                }
            }
        }
        return false
    }

    /**
     * Subclasses override this hook to act on a device that is already bound to this user.
     */
    open fun configureDevice(context: Context, serialNumber: String?, endpoint: String?) {}

    private fun stopRegister() {
        RxJavaUtils.unsubscribe(taskRegisterDevice)
    }

    /**
     * keepCountDown is cleared before beforeStop runs and before super.stop(), so countdown events
     * arriving later are not forwarded.
     */
    internal fun stopCountDownTask(beforeStop: Runnable?) {
        LOG.debug("stop")
        keepCountDown.set(false)
        beforeStop?.run()
        super.stop()
    }

    /**
     * Stores the state in the shared info before the callback, so the listener sees the current
     * state in that object.
     */
    internal fun notifyStateChanged(state: DeviceBindingState) {
        LOG.debug("state: {}", state)
        info.withState(state)
        callback?.onStateChanged(info)
    }

    /**
     * exMessage must contain one %s, which receives the stack trace text; nothing is formatted
     * unless debuggable.
     */
    fun publishDebugEvent(exMessage: String, e: Throwable) {
        if (!debuggable) {
            return
        }

        val event = String.format(exMessage, Throwables.getStackTraceAsString(e))
        publishDebugEvent(event)
    }

    fun publishDebugEvent(message: String) {
        if (!debuggable) {
            return
        }

       callback?.onDebugEvent(message)
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(CheckOnlineTask::class.java.simpleName)
        /**
         * The binding window, to which the LAN search time is added when no IP is known.
         */
        private val DEVICE_BINDING_DURATION = 180L // 3 minutes

        private val LAN_DISCOVERY_DURATION = 20L // 20 seconds

        private val REMAINING_TO_RESET = 20L
    }
}
