/*
 * Drives one device-binding attempt against a countdown: it either starts from a known device IP
 * or first searches the LAN for the target serial number, then polls the cloud on an IO thread
 * until the device is online and registered. The countdown's STARTED event chooses discovery or
 * registration, and its COMPLETED event reports a timeout if the device never came online. The
 * atomic flags are shared between the countdown callback, the finder callbacks and the background
 * poll, which exits once the task stops working or registration is marked done. Progress reaches
 * the caller as DeviceBindingState changes on a single shared BindingInfo, plus optional debug
 * text.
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

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * The countdown length is 180 seconds when a device IP is given and 200 when it is null or empty,
 * since discovery then needs its extra 20 seconds.
 */
open class WiFiConfigCheckOnlineTask(
    context: Context,
    val serialNumber: String,
    wifiSSID: String,
    var deviceIP: String? /* nullable */,
    private val debuggable: Boolean,
    val callback: Callback?) :
    CountDownTask(if (StringUtils.isNullOrEmpty(deviceIP)) DEVICE_BINDING_DURATION + LAN_DISCOVERY_DURATION else DEVICE_BINDING_DURATION,
        LAN_DISCOVERY_DURATION, false) {
    /**
     * Adds binding-state, debug-text and server-error notifications to the router-connection
     * callback, whose countDown and onConnectingRouterResult are also invoked here.
     */
    interface Callback : ConnectingRouterTask.Callback {
        fun onStateChanged(info: BindingInfo)
        fun onDebugEvent(message: String)
        fun handleInternalError(e: NVAPIException)
    }

    /**
     * Queries the device's open info at the current endpoint; a null response keeps the old
     * endpoint and counts as offline.
     */
    @Throws(NVAPIException::class)
    open fun checkOnline(serialNumber: String?, connectedSSID: String) {
        val rsp = NvManagers.SERVICE.rest().getDeviceOpenInfoV2(info.endpoint, serialNumber)
        info.withEndpoint(if (rsp == null) info.endpoint else rsp.endpoint)
        setOnline(rsp != null && rsp.online)
    }

    /**
     * Empty hook, called only when the server reports the device is already registered to this
     * user.
     */
    open fun configureDevice(context: Context, serialNumber: String?, endpoint: String? /* nullable */) {
    }

    /**
     * Hook run on every poll once the device is online; an empty endpoint throws
     * IllegalArgumentException, which escapes the poll loop and fails the task.
     */
    @Throws(NVAPIException::class)
    open fun loopAfterDeviceOnline(context: Context,
        info: BindingInfo, serialNumber: String?, ssid: String?, ip: String? /* nullable */) {
        if (TextUtils.isEmpty(info.endpoint)) {
            publishDebugEvent("add-dev: invalid endpoint\n")
            throw IllegalArgumentException("register with invalid endpoint")
        }
        LOG.debug("sn:{}, ssid:{}, ip:{}", serialNumber, ssid, ip)
        publishDebugEvent(String.format("add-dev: sn:%s, ssid:%s, ip:%s\n", serialNumber, ssid, ip))
    }

    /**
     * Hook checked after each offline poll; returning true ends polling as a success, with
     * registration state left as it is.
     */
    open fun interruptWhenOnline(serialNumber: String?, ssid: String) : Boolean = false

    private var cameraFinder: NvCameraFinder? = null
    private var taskRegisterDevice: Disposable? = null
    private val info = BindingInfo()
    private val connectedSSID: String = wifiSSID
    /**
     * Starts true when an IP was supplied, so STARTED goes straight to registration without a LAN
     * search.
     */
    internal val deviceFound = AtomicBoolean(!StringUtils.isNullOrEmpty(deviceIP)) // skip discover
    /**
     * Cleared by stop(); the poll loop and the completion handlers check it so that nothing is
     * reported after cancellation.
     */
    internal val working = AtomicBoolean(false)
    private val deviceOnline = AtomicBoolean(false)
    /**
     * Set through markAsCompleted; the poll loop returns as soon as it reads true.
     */
    private val deviceRegistered = AtomicBoolean(false)
    /**
     * Once cleared by stopCountDownTask, countdown events are no longer forwarded to the outer
     * callback.
     */
    private val keepCountDown = AtomicBoolean(true)

    init {
        withCallback(object : CountDownTask.Callback {
            override fun countDown(state: CountDownState, remaining: Long) {
                when (state) {
                    CountDownState.STARTED -> {
                        publishDebugEvent(String.format("start: found:%s\n", deviceFound.get()))
                        if (deviceFound.get()) {
                            startRegister(context)
                        } else {
                            startLanDiscovery(context)
                        }
                    }
                    // On expiry, only an offline device is reported as TIMEOUT and its poll
                    // cancelled; an online device keeps its running registration.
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

                // Every countdown event is forwarded here, after the task's own handling.
                if (keepCountDown.get() && null != callback) {
                    callback.countDown(state, remaining)
                }
            }
        })
    }

    /**
     * Both flags must be set before super.start() so that the STARTED handler and the poll loop
     * see an active task.
     */
    override fun start() {
        working.set(true)
        keepCountDown.set(true)
        super.start()
    }

    /**
     * Clears working first so that any poll still running returns false and its completion handler
     * skips notification.
     */
    override fun stop() {
        working.set(false)
        stopCountDownTask(null)
        stopLanDiscovery()
        stopRegister()
    }

    fun hasFoundDevice() : Boolean = deviceFound.get()
    fun isDeviceOnline() : Boolean = deviceOnline.get()
    /**
     * Meant to be called from loopAfterDeviceOnline or a subclass when registration succeeds; the
     * poll loop uses it as its stop condition.
     */
    fun markAsCompleted(success: Boolean) {
        deviceRegistered.set(success)
    }

    private fun startLanDiscovery(context: Context) {
        notifyStateChanged(DeviceBindingState.CONNECTING)
        val finder = NvCameraFinder(object : INvCameraFinderCallback {
            override fun onSearchStart() {
                AddDeviceUtils.trackEvent(context, LOG, "Search Device in LAN: target=$serialNumber")
            }

            override fun onDeviceFound(device: NVLocalDeviceNode) {
                AddDeviceUtils.trackEvent(context, LOG, "Found Device in LAN: ${device.serialNumber}, ${device.address}")
                val foundTarget = device.serialNumber == serialNumber
                if (foundTarget) {
                    // An empty address from the finder keeps whatever IP was already known.
                    deviceIP = if (TextUtils.isEmpty(device.address)) deviceIP else device.address
                }
                callback?.onConnectingRouterResult(device, foundTarget)

                // Only the first match starts registration; later sightings of the same serial
                // number just reach the callback.
                if (!deviceFound.get() && foundTarget) {
                    deviceFound.set(true)
                    startRegister(context)
                    stopLanDiscovery()
                }
            }

            override fun onSearchEnd() {
                LOG.info("search local devices finished: found:{}", deviceFound.get())
                // Registration is started even when the search ends without a match, so the cloud
                // poll can still find the device online.
                if (!deviceFound.get()) {
                    startRegister(context)
                }

            }

            override fun onConfigSucc(deviceID: String, SSID: String) {
            }
        })

        cameraFinder = finder
        finder.startSearch(LAN_DISCOVERY_DURATION.toInt(),null)
    }

    private fun stopLanDiscovery() {
        cameraFinder?.stop()
    }

    private fun setOnline(online: Boolean) {
        deviceOnline.set(online)
        info.withOnline(online)
    }

    /**
     * Can run more than once per task, from STARTED or from discovery, so it first clears the
     * binding info and online flag and cancels any earlier poll before subscribing a new one.
     */
    internal fun startRegister(context: Context) {
        AddDeviceUtils.trackEvent(context, LOG, "WAIT_TILL_DEVICE_ONLINE: $serialNumber")
        info.reset()
        notifyStateChanged(DeviceBindingState.WAIT_TILL_DEVICE_ONLINE)
        setOnline(false) // reset
        RxJavaUtils.unsubscribe(taskRegisterDevice)

        taskRegisterDevice = RxJavaUtils.subscribeOnIO(Callable<Boolean> {
            waitOnlineAndThenRegister(context)
        }, Consumer<Boolean> {
            // The Boolean result is ignored; success or timeout is decided by deviceRegistered
            // inside the runnable, which runs before the countdown is stopped.
            stopCountDownTask(Runnable {
                val isWorking = working.get()
                LOG.debug("working:{}", isWorking)
                if (isWorking)
                    notifyTaskCompleted(deviceRegistered.get())
            })
        }, Consumer<Throwable?> { e ->
            LOG.error(Throwables.getStackTraceAsString(e))
            if (e != null) {
                publishDebugEvent("err: %s\n", e)
            }
            AddDeviceUtils.trackEvent(context, LOG, "AddDevice:$serialNumber failed")
            // FAILED is reported only while working, but handleInternalError still fires for any
            // NVAPIException.
            if (working.get())
                notifyStateChanged(DeviceBindingState.FAILED)
            stopCountDownTask(Runnable {
                when (e) {
                    is NVAPIException -> {
                        callback?.handleInternalError(e)
                    }
                }
            })
        })
    }

    /**
     * Records the outcome and maps it to SUCCESS or TIMEOUT, so a poll that ended without
     * registration is shown as a timeout.
     */
    fun notifyTaskCompleted(success: Boolean) {
        this@WiFiConfigCheckOnlineTask.markAsCompleted(success)
        if (success) notifyStateChanged(DeviceBindingState.SUCCESS)
        else notifyStateChanged(DeviceBindingState.TIMEOUT)
    }

    /**
     * Polls every 3 seconds; while offline it asks for the device's online status, and while
     * online it runs loopAfterDeviceOnline until registration is marked done. Returns false on
     * cancellation or online timeout and true otherwise. Exceptions it does not handle reach the
     * error consumer in startRegister.
     */
    private fun waitOnlineAndThenRegister(context: Context): Boolean {
        var checkTime = 0
        val sleepSecond = 3L
        // For example, if maxSeconds is 180, this is 180 / 3 - 4 = 56 checks, about 168 seconds,
        // which leaves 12 seconds of the countdown.
        val checkTimeout = maxSeconds / sleepSecond - /* leave 12 seconds before notify */ 4
        var onlineNotified = false

        // Thread.interrupted() clears the interrupt flag, and an interrupt during the sleep throws
        // InterruptedException straight to the error consumer.
        while (working.get() && !Thread.interrupted()) {
            Thread.sleep(1000 * sleepSecond)
            try {
                if (!working.get()) return false
                if (deviceRegistered.get()) {
                    publishDebugEvent(String.format("register success: ignore duplicated action\n"))
                    return true
                }

                if (!deviceOnline.get()) {
                    checkTime += 1

                    if (checkTime >= checkTimeout) {
                        publishDebugEvent(String.format("wait device online timeout\n"))
                        AddDeviceUtils.trackEvent(context, LOG, "Wait for Device:$serialNumber online timeout")
                        return false
                    }
                    LOG.debug("check-online({}/{})", checkTime, checkTimeout)
                    // Tracks progress only on every eighth check, such as checks 8, 16 and 24, to
                    // limit event volume.
                    if (checkTime % 8 == 0) {
                        AddDeviceUtils.trackEvent(context, LOG, "Wait for Device:$serialNumber online: check $checkTime times")
                    }

                    publishDebugEvent(String.format(Locale.getDefault(), "check-online-req: %d/%d\n", checkTime, checkTimeout))
                    checkOnline(serialNumber, connectedSSID)
                    publishDebugEvent(String.format("open-info-resp: online=%s, endpoint=%s\n", deviceOnline.get(), info.endpoint))

                    if (interruptWhenOnline(serialNumber, connectedSSID)) {
                        return true
                    }
                } else { // online already
                    // DEVICE_REGISTERING is sent once per poll run, even though
                    // loopAfterDeviceOnline runs on every later pass.
                    if (!onlineNotified) {
                        onlineNotified = true
                        notifyStateChanged(DeviceBindingState.DEVICE_REGISTERING)
                    }
                    AddDeviceUtils.trackEvent(context, LOG, "Device:$serialNumber is online now")
                    loopAfterDeviceOnline(context, info, serialNumber, connectedSSID, deviceIP)
                }
                if (deviceRegistered.get()) {
                    publishDebugEvent(String.format("register success\n"))
                    return true
                }

            } catch (ex: NullPointerException) {
                // A NullPointerException is logged and the loop simply retries on the next pass.
                publishDebugEvent("%s\n", ex)
                LOG.error(Throwables.getStackTraceAsString(ex))
            } catch (e: NVAPIException) {
                // A true result ends polling as a success; any error code that shouldBeInterrupted
                // rethrows escapes the loop.
                val interrupt = shouldBeInterrupted(context, info.endpoint, e)
                if (interrupt) {
                    return true
                } else {
                    // retry
                    publishDebugEvent("%s\n", e)
                    LOG.error(Throwables.getStackTraceAsString(e))
                }
            }
        }

        // Reached when working was cleared or the thread was interrupted between passes.
        return true
    }

    /**
     * Records the parsed result in info and sorts it: terminal ownership or existence errors stop
     * the poll, "not online" and network errors retry, and any other API error code is rethrown.
     */
    private fun shouldBeInterrupted(context: Context, endpoint: String? /* nullable */, e: Exception): Boolean {
        if (e is NVAPIException) {
            val ret = ENvReturnResult.parse(e)
            // Every later branch relies on the parsed result being recorded in info first.
            info.withResult(ret!!)
            when (ret) {
                ENvReturnResult.ERR_DEVICE_ALREADY_REGISTERED_TO_ANOTHER_USER,
                ENvReturnResult.ERR_DEVICE_USER_NOT_MATCH -> {
                    info.withDeviceExists(true)
                    return true
                }

                ENvReturnResult.ERR_DEVICE_NOT_EXISTS -> {
                    info.withDeviceExists(false)
                    return true
                }

                ENvReturnResult.ERR_DEVICE_ALREADY_REG_TO_THIS_USER -> {
                    configureDevice(context, serialNumber, endpoint)
                    return true
                }

                // The device has not yet reached the server, so the next pass tries again.
                ENvReturnResult.ERR_DEVICE_NOT_ONLINE ->  // retry again
                    return false

                else -> {
                }
            }

            // Used only when the result code matched none of the cases above.
            when (e.errorCode) {
                NVAPIException.NET_ERROR -> {
                    return false
                }
                else -> throw e
            }
        } else {
            // retry again
            return false
        }
    }

    private fun stopRegister() {
        RxJavaUtils.unsubscribe(taskRegisterDevice)
    }

    /**
     * keepCountDown is cleared before the runnable and super.stop() so that no countdown event is
     * forwarded once completion or failure is reported.
     */
    internal fun stopCountDownTask(beforeStop: Runnable?) {
        LOG.debug("stop")
        keepCountDown.set(false)
        beforeStop?.run()
        super.stop()
    }

    internal fun notifyStateChanged(state: DeviceBindingState) {
        LOG.debug("state: {}", state)
        info.withState(state)
        callback?.onStateChanged(info)
    }

    /**
     * exMessage must hold one %s, which is filled with the full stack trace.
     */
    fun publishDebugEvent(exMessage: String, e: Throwable ) {
        if (!debuggable) {
            // ignore when non-debug mode
            return
        }
        publishDebugEvent(String.format(exMessage, Throwables.getStackTraceAsString(e)))
    }

    fun publishDebugEvent(message: String) {
        if (!debuggable) {
            // ignore when non-debug mode
            return
        }
        callback?.onDebugEvent(message)
    }

    companion object {
        private const val LAN_DISCOVERY_DURATION = 20L
        private const val DEVICE_BINDING_DURATION = 180L
        private const val REMAINING_TO_RESET = 20L

        internal val LOG: Logger = LoggerFactory.getLogger("WiFiConfigCheckOnlineTask")
    }
}
