/*
 * Binds a newly provisioned camera to the user's account, paced by a countdown. When the countdown
 * starts, the task registers at once if an IP is already known, or first searches the LAN for the
 * device. Registration runs on an IO thread. It first tries a direct add with the device token; if
 * that returns nothing, it polls the device's open info every three seconds and, once the device
 * is online, adds it through the reported endpoint. Atomic flags are shared between the countdown
 * callback, the finder callback and the worker thread, and every state change is pushed to the
 * callback with one shared BindingInfo.
 */
package com.melsatra.client.ui.device.add.business

import android.content.Context
import android.text.TextUtils

import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.api.NvManagers
import com.melsatra.client.business.NvDeviceBusiness
import com.melsatra.client.discover.camera.INvCameraFinderCallback
import com.melsatra.client.discover.camera.NvCameraFinder
import com.melsatra.client.packet.common.ENvReturnResult
import com.melsatra.client.packet.rest.local.device.NVDevice
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.packet.rest.local.pojo.NVPushPlatform
import com.melsatra.client.packet.rest.local.request.AddDeviceRequestV2
import com.melsatra.client.packet.rest.local.request.NVLocalWebUpdateDeviceTimeZoneRequest
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetDeviceOpenInfoResponse
import com.melsatra.client.service.rest.NVAPIException
import com.melsatra.client.ui.device.add.model.DeviceBindingState
import com.melsatra.client.ui.device.add.router.AddDeviceUtils.trackEvent
import com.melsatra.client.utils.Throwables
import com.melsatra.client.utils.build

import io.reactivex.disposables.Disposable

import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicBoolean

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Passes 120 and REMAINING_TO_RESET to CountDownTask. The worker loop derives its check budget
 * from the inherited maxSeconds.
 */
class DeviceBindingTask(context: Context,
                        private val serialNumber: String,
                        desiredName: String?,
                        wifiSSID: String,
                        private var deviceIP: String?,
                        private var deviceToken: String?,
                        private val debuggable: Boolean,
                        private val callback: Callback?,
): CountDownTask(120L, REMAINING_TO_RESET, false) {

    private val deviceName: String
    private val info = BindingInfo()
    private var cameraFinder: NvCameraFinder? = null
    private var taskRegisterDevice: Disposable? = null
    private var taskRegisterOfflineDevice: Disposable? = null
    private val connectedSSID = wifiSSID
    private val working = AtomicBoolean(false)
    /**
     * Starts true when an IP was passed in, so the STARTED handler skips LAN discovery and goes
     * straight to registration.
     */
    private val deviceFound = AtomicBoolean(!deviceIP.isNullOrEmpty())
    private val deviceOnline = AtomicBoolean(false)
    private val deviceRegistered = AtomicBoolean(false)
    /**
     * Gates whether countdown ticks reach the outer callback. stopCountDownTask clears it, so
     * ticks stop being forwarded once the task completes, fails or is stopped.
     */
    private val keepCountDown = AtomicBoolean(true)

    init {
        // A null or empty desired name falls back to the serial number.
        deviceName = if (TextUtils.isEmpty(desiredName)) serialNumber else desiredName!!
        LOG.debug(serialNumber + ": deviceFound:" + isDeviceFound() + ", ip:" + deviceIP)
        withCallback(object: CountDownTask.Callback {
            override fun countDown(state: CountDownState, remaining: Long) {
                when (state) {
                    CountDownState.STARTED  -> {
                        val found = isDeviceFound()
                        publishDebugEvent(java.lang.String.format("start: found:%s\n", found))
                        if (found) {
                            startRegister(context)
                        } else {
                            startLanDiscovery(context)
                        }
                    }

                    // If the device reported online before the countdown ran out, the worker is
                    // left running and decides the final state itself. Otherwise TIMEOUT is
                    // published and both subscriptions are disposed.
                    CountDownState.COMPLETED -> {
                        stopLanDiscovery()
                        if (!isDeviceOnline()) {
                            publishDebugEvent(java.lang.String.format("completed: timeout\n"))
                            notifyStateChanged(DeviceBindingState.TIMEOUT)
                            stopRegister()
                        }
                    }

                    else                    -> {

                    }
                }
                if (keepCountDown.get()) {
                    callback?.countDown(state, remaining)
                }
            }
        })
    }

    fun isDeviceFound(): Boolean = deviceFound.get()

    /**
     * working must be set before super.start(), because the STARTED handler launches worker loops
     * that exit as soon as working is false.
     */
    override fun start() {
        working.set(true)
        keepCountDown.set(true)
        super.start()
    }

    /**
     * Clearing working first makes the worker loops exit at their next check. stopCountDownTask
     * also clears keepCountDown, so the outer callback gets no further ticks.
     */
    override fun stop() {
        working.set(false)
        stopCountDownTask(null)
        stopLanDiscovery()
        stopRegister()
    }

    fun isDeviceOnline(): Boolean = deviceOnline.get()

    /**
     * deviceRegistered is what the polling loop and the completion handler read to decide SUCCESS.
     */
    private fun markAsCompleted(success: Boolean) {
        deviceRegistered.set(success)
    }

    private fun startLanDiscovery(context: Context) {
        notifyStateChanged(DeviceBindingState.CONNECTING)
        cameraFinder = NvCameraFinder(object: INvCameraFinderCallback {

            override fun onSearchStart() {
                trackEvent(context, LOG, "Search Device in LAN: target=${serialNumber}")
            }

            // Every discovered device is forwarded to the callback, but needNotify is true only
            // the first time the target serial is seen. For the target, a non-empty address
            // replaces deviceIP and the offline token always replaces deviceToken.
            override fun onDeviceFound(device: NVLocalDeviceNode) {
                trackEvent(context, LOG, "Found Device in LAN: ${device.serialNumber}, ${device.address}")
                val isTargetDevice = device.serialNumber == serialNumber
                if (isTargetDevice) {
                    deviceIP = if (TextUtils.isEmpty(device.address)) deviceIP else device.address
                    deviceToken = device.offlineToken
                }
                val needNotify = !isDeviceFound() && isTargetDevice
                callback?.onConnectingRouterResult(device, needNotify)
                if (needNotify) {
                    deviceFound.set(true)
                    startRegister(context)
                    stopLanDiscovery()
                }
            }

            // Registration starts even when the target was never found. In that case addDeviceV2
            // throws IllegalStateException because deviceFound is false, and the error handler
            // publishes FAILED while the task is working.
            override fun onSearchEnd() {
                val found = isDeviceFound()
                LOG.info("search local devices finished: found:" + found)
                if (!found) {
                    startRegister(context)
                }
            }

            override fun onConfigSucc(deviceID: String, SSID: String) {

            }
        })
        cameraFinder?.startSearch(20, null)
    }

    internal fun stopLanDiscovery() {
        cameraFinder?.stop()
    }

    /**
     * Keeps the atomic flag and the shared info in step, so the COMPLETED handler and the callback
     * see the same online value.
     */
    private fun setOnline(Yes: Boolean) {
        deviceOnline.set(Yes)
        info.withOnline(Yes)
    }

    /**
     * Can be reached from the STARTED handler, from onDeviceFound and from onSearchEnd. Disposing
     * the previous subscription keeps a single worker running, and the info and online flag are
     * reset for the new attempt.
     */
    internal fun startRegister(context: Context) {
        trackEvent(context, LOG, "WAIT_TILL_DEVICE_ONLINE: ${serialNumber}")
        info.reset()
        notifyStateChanged(DeviceBindingState.DEVICE_REGISTERING)
        setOnline(false)
        RxJavaUtils.unsubscribe(taskRegisterDevice)
        // The Boolean returned by the worker is ignored here. The outcome comes from
        // deviceRegistered, read inside the hook that stopCountDownTask runs before stopping the
        // countdown.
        taskRegisterDevice = RxJavaUtils.subscribeOnIO({ waitOnlineAndThenRegister(context) }, { success: Boolean ->
            stopCountDownTask(Runnable {
                val isWorking = working.get()
                LOG.debug("working:{}", isWorking)
                // When registered, this publishes SUCCESS. Otherwise, for example when the device
                // belongs to another user or the loop gave up, it publishes TIMEOUT.
                if (isWorking) notifyTaskCompleted(deviceRegistered.get())
            })
        }, { e: Throwable? ->
            LOG.error(Throwables.getStackTraceAsString(e))
            if (e != null) {
                publishDebugEvent("err: %s\n", e)
            }
            trackEvent(context, LOG, "AddDevice:${serialNumber} failed")
            if (working.get()) notifyStateChanged(DeviceBindingState.FAILED)
            // NVAPIException is handed to the callback only after ticks have been stopped. Other
            // errors, such as the IllegalStateException from addDeviceV2, only produce the FAILED
            // state above.
            stopCountDownTask {
                if (e is NVAPIException) {
                    callback?.handleInternalError(e)
                }
            }
        })
    }

    private fun notifyTaskCompleted(success: Boolean) {
        markAsCompleted(success)
        notifyStateChanged(if (success) DeviceBindingState.SUCCESS else DeviceBindingState.TIMEOUT)
    }

    /**
     * @return true if the action should be stopped
     */
    private fun waitOnlineAndThenRegister(context: Context): Boolean {
        // If maxSeconds is 120, MAX is 120 / 3 - 4 = 36 offline checks, roughly 108 seconds of
        // 3-second sleeps.
        val MAX = maxSeconds / 3 - 4
        RxJavaUtils.unsubscribe(taskRegisterOfflineDevice)
        // The direct add covers the common case. A null result, meaning the device is registered
        // to another user, falls through to the online-polling path.
        if (registerOfflineDevice(context)) return true
        notifyStateChanged(DeviceBindingState.WAIT_TILL_DEVICE_ONLINE)
        var registeringNotified = false
        var i = 0
        while (working.get() && !Thread.interrupted()) {
            // An interrupted sleep returns false, which ends the worker with false.
            if (!sleep(1000L * 3)) return false
            try {
                if (!working.get()) return false
                // configureDevice may already have set the flag, for example through
                // shouldBeInterrupted on an earlier pass.
                if (deviceRegistered.get()) {
                    publishDebugEvent("register success: ignore duplicated action\n")
                    return true
                }
                if (!isDeviceOnline()) {
                    // Only offline checks count toward MAX; once the device is online, register
                    // attempts repeat without limit until success or stop.
                    i++
                    if (i >= MAX) {
                        publishDebugEvent("wait device online timeout\n")
                        trackEvent(context, LOG, "Wait for Device:$serialNumber online timeout")
                        return false
                    }
                    LOG.debug("check-online({}/{})", i, MAX)
                    // Tracks every eighth check, for example at checks 8, 16 and 24, to limit
                    // tracking traffic.
                    if (i % 8 == 0) trackEvent(context, LOG, "Wait for Device:" + serialNumber + " online: check " + i + " times")
                    publishDebugEvent(String.format(Locale.getDefault(), "check-online-req: %d/%d\n", i, MAX))
                    checkOnline(serialNumber, connectedSSID)
                    publishDebugEvent(String.format("open-info-resp: online=%s, endpoint=%s\n", isDeviceOnline(), info.endpoint))
                } else {
                    if (!registeringNotified) {
                        registeringNotified = true
                        notifyStateChanged(DeviceBindingState.DEVICE_REGISTERING)
                    }
                    trackEvent(context, LOG, "Device:$serialNumber is online now")
                    // A successful add sets deviceRegistered through configureDevice. An empty
                    // endpoint throws IllegalArgumentException, which these catches do not handle,
                    // so it reaches the error handler.
                    loopAfterDeviceOnline(context, info)
                }
                if (deviceRegistered.get()) {
                    publishDebugEvent("register success\n")
                    return true
                }
            } catch (e: NullPointerException) {
                publishDebugEvent("%s\n", e)
                LOG.error(Throwables.getStackTraceAsString(e))
            } catch (e: NVAPIException) {
                // Result codes that settle the outcome end the loop. A network error keeps
                // polling, and other codes are rethrown to the error handler.
                if (shouldBeInterrupted(context, info.endpoint, e)) return true
                publishDebugEvent("%s\n", e)
                LOG.error(Throwables.getStackTraceAsString(e))
            }
        }
        // Reached only when working was cleared or the thread was interrupted.
        return true
    }

    @Throws(NVAPIException::class)
    fun checkOnline(serialNumber: String?, connectedSSID: String) {
        // A null response keeps the previous endpoint and marks the device offline.
        val deviceOpenInfoV2: NVLocalWebGetDeviceOpenInfoResponse? =
                NvManagers.SERVICE.rest().getDeviceOpenInfoV2(info.endpoint, serialNumber)
        info.withEndpoint(if (deviceOpenInfoV2 == null) info.endpoint else deviceOpenInfoV2.endpoint)
        setOnline(deviceOpenInfoV2 != null && deviceOpenInfoV2.online)
    }

    @Throws(NVAPIException::class)
    fun loopAfterDeviceOnline(context: Context, info: BindingInfo) {
        if (TextUtils.isEmpty(info.endpoint)) {
            publishDebugEvent("add-dev: invalid endpoint\n")
            throw IllegalArgumentException("register with invalid endpoint")
        }
        LOG.debug("sn:$serialNumber, ssid:$connectedSSID, ip:$deviceIP")
        publishDebugEvent("add-dev: sn:$serialNumber, ssid:$connectedSSID, ip:$deviceIP\n")
        registerDevice(context, info.endpoint)
    }

    private fun registerDevice(context: Context, endpoint: String?) {
        // The register key is derived from the connected SSID and the device IP, and is the same
        // value addDeviceV2 uses.
        val registerKey = NvDeviceBusiness.getRegisterKey(null, connectedSSID, deviceIP)
        NvManagers.SERVICE.device().add(endpoint, serialNumber, deviceName, null, NVPushPlatform.FCM, registerKey)
        trackEvent(context, LOG, "AddDeviceSuccess: s/n:" + serialNumber)
        publishDebugEvent("add-dev: success\n")
        configureDevice(context, serialNumber, endpoint)
    }

    /**
     * A time zone failure is only logged; once the device is returned, the add counts as success.
     */
    private fun registerOfflineDevice(context: Context): Boolean {
        val device = addDeviceV2(context)
        if (device != null) trackEvent(context, LOG, "AddDeviceSuccess: s/n:" + serialNumber)
        if (device != null) {
            try {
                publishDebugEvent("add-dev: success\n")
                configureDevice(context, serialNumber, device.webEndpoint)
            } catch (e: Exception) {
                LOG.warn(Throwables.getStackTraceAsString(e))
            }
            publishDebugEvent(java.lang.String.format("register offline device success\n"))
            return true
        }
        return false
    }

    /**
     * @return null if the device is registered to another user
     * @throws Exception
     */
    @Throws(NVAPIException::class)
    private fun addDeviceV2(context: Context): NVDevice? {
        // Throwing here, rather than returning null, makes the failure go to the error handler
        // instead of the polling fallback.
        if (!isDeviceFound()) {
            val msg = "Cannot skip the step of connecting to the router, device: $serialNumber"
            trackEvent(context, LOG, msg)
            throw IllegalStateException(msg)
        }
        val registerKey = NvDeviceBusiness.getRegisterKey(null, connectedSSID, deviceIP)
        var i = 1
        // NET_ERROR is retried with 2-second sleeps, three attempts in all. i goes 1→2 after the
        // first failure and 2→3 after the second; after the third failure, 3 < 3 is false, so the
        // code moves on to result-code handling.
        while (working.get() && !Thread.interrupted()) {
            try {
                val request = AddDeviceRequestV2().build {
                    serialNumber = this@DeviceBindingTask.serialNumber
                    name = this@DeviceBindingTask.deviceName
                    token = this@DeviceBindingTask.deviceToken
                    key = registerKey
                }
                return NvManagers.SERVICE.device().addV2(null, request)
            } catch (e: Exception) {
                LOG.debug("$i/3: ${Throwables.getStackTraceAsString(e)}")
                if (e is NVAPIException) {
                    if (e.errorCode == NVAPIException.NET_ERROR) {
                        if (i++ < 3 && sleep(2000)) continue
                    }
                    when(ENvReturnResult.parse(e)) {
                        // If the device already belongs to this user, it is fetched from the
                        // account instead of being added again.
                        ENvReturnResult.ERR_DEVICE_ALREADY_REG_TO_THIS_USER -> return getDeviceFromList(serialNumber)
                        ENvReturnResult.ERR_DEVICE_ALREADY_REGISTERED_TO_ANOTHER_USER -> return null
                        else ->  {}
                    }
                }
                throw e
            }
        }
        // Reached only when the task was stopped or interrupted, so it is reported as a network
        // error.
        throw NVAPIException(NVAPIException.NET_ERROR, null)
    }

    /**
     * Retries only NET_ERROR, up to maxRetry attempts spaced by intervalTimeMillis. Any other
     * failure, or running out of retries, returns null.
     */
    private fun getDeviceFromList(serialNumber: String,
                                  maxRetry: Int = 3,
                                  intervalTimeMillis: Long = 2000): NVDevice? {
        var retry = 1
        while (working.get() && !Thread.interrupted()) {
            var result: NVDevice? = null
            try {
                result = NvManagers.SERVICE.device().getDevice(serialNumber)
            } catch (e: Exception) {
                LOG.debug("$retry/$maxRetry: ${Throwables.getStackTraceAsString(e)}")
                if (e is NVAPIException) {
                    if (e.errorCode == NVAPIException.NET_ERROR) {
                        if (retry++ < maxRetry && sleep(intervalTimeMillis))
                            continue
                    }
                }
            }
            return result
        }
        return null
    }

    /**
     * @return true if the action should be stopped
     */
    private fun shouldBeInterrupted(context: Context, endpoint: String?, e: Exception): Boolean {
        if (e !is NVAPIException) return false
        // Throws NullPointerException if the code cannot be parsed. The caller's catch does not
        // cover an exception thrown from here, so it goes to the error handler.
        val result = ENvReturnResult.parse(e)!!
        info.withResult(result)
        when (result) {
            ENvReturnResult.ERR_DEVICE_ALREADY_REG_TO_THIS_USER -> {
                // 设备已注册到当前用户，直接进行本地配置
                configureDevice(context, serialNumber, endpoint)
                return true
            }
            // Returning true ends the worker without setting deviceRegistered, so the completion
            // hook publishes TIMEOUT with deviceExists set to true.
            ENvReturnResult.ERR_DEVICE_ALREADY_REGISTERED_TO_ANOTHER_USER, ENvReturnResult.ERR_DEVICE_USER_NOT_MATCH -> {
                // 设备已被其他用户绑定
                info.withDeviceExists(true)
                return true
            }
            ENvReturnResult.ERR_DEVICE_NOT_ONLINE -> {
                // 设备尚未在线，继续等待
                return false
            }
            ENvReturnResult.ERR_DEVICE_NOT_EXISTS -> {
                // 设备尚未在服务器中注册过
                info.withDeviceExists(false)
                return true
            }
            else -> {
                // 其他错误：非超时错误则抛出
                if (e.errorCode != NVAPIException.NET_ERROR) throw e
            }
        }
        return false
    }

    private fun configureDevice(context: Context, serialNumber: String, endpoint: String?) {
        // Registered is marked before the time zone update, so a failed update cannot undo the
        // success.
        markAsCompleted(true)
        updateDeviceTimeZone(context, serialNumber, endpoint, 3)
    }

    private fun updateDeviceTimeZone(context: Context, serialNumber: String, endpoint: String?, maxRetry: Int) {
        try {
            val localeTimeZone = TimeZone.getDefault()
            val request = NVLocalWebUpdateDeviceTimeZoneRequest(endpoint, serialNumber, localeTimeZone.id,
                    localeTimeZone.rawOffset / (60 * 60 * 1000) * 100, false)
            publishDebugEvent(java.lang.String.format("timezone: %s\n", localeTimeZone))
            NvManagers.SERVICE.rest().updateDeviceTimeZone(request)
            publishDebugEvent(java.lang.String.format("timezone: updated(%s)\n", localeTimeZone.id))
            trackEvent(context, LOG, "Timezone for s/n:" + serialNumber + " set to "  + localeTimeZone.id)
        } catch (e: Exception) {
            LOG.error("timezone: maxRetry:" + maxRetry + ", err:" + Throwables.getStackTraceAsString(e))
            publishDebugEvent("timezone: maxRetry:" + maxRetry + " err:%s\n", e)
            // Recursion with maxRetry 3 allows up to four attempts in total. The final failure is
            // only logged.
            if (maxRetry > 0) {
                updateDeviceTimeZone(context, serialNumber, endpoint, maxRetry - 1)
            }
        }
    }

    private fun stopRegister() {
        RxJavaUtils.unsubscribe(taskRegisterDevice)
        RxJavaUtils.unsubscribe(taskRegisterOfflineDevice)
    }

    /**
     * keepCountDown is cleared and the hook runs before super.stop(). Completion states are
     * therefore published before the countdown stops, and no further tick is forwarded.
     */
    internal fun stopCountDownTask(beforeHook: Runnable?) {
        LOG.debug("stop")
        keepCountDown.set(false)
        beforeHook?.run()
        super.stop()
    }

    /**
     * The same BindingInfo instance is passed each time, carrying the state together with the
     * endpoint, online and result values set earlier.
     */
    internal fun notifyStateChanged(state: DeviceBindingState) {
        LOG.debug("state: {}", state)
        info.withState(state)
        callback?.onStateChanged(info)
    }

    /**
     * Thread.sleep clears the interrupt status when it throws, so callers must act on the false
     * return rather than on Thread.interrupted().
     */
    private fun sleep(millis: Long): Boolean {
        try {
            Thread.sleep(millis)
            return true
        } catch (e: Exception) {
            // ignore
        }
        return false
    }

    /**
     * The %s in exMessage receives the stack trace; nothing is formatted unless debuggable is
     * true.
     */
    internal fun publishDebugEvent(exMessage: String, e: Throwable) {
        if (!debuggable) return
        val errMessage: String = String.format(exMessage, Throwables.getStackTraceAsString(e))
        publishDebugEvent(errMessage)
    }

    /**
     * Always logs the message, but forwards it to the callback only in debuggable mode.
     */
    fun publishDebugEvent(message: String) {
        LOG.debug(message)
        if (!debuggable) return
        callback?.onDebugEvent(message)
    }

    interface Callback : ConnectingRouterTask.Callback {
        fun onStateChanged(info: BindingInfo)
        fun handleInternalError(e: NVAPIException)
        fun onDebugEvent(msg: String)
    }

    companion object {
        private const val REMAINING_TO_RESET = 20L
        internal val LOG: Logger = LoggerFactory.getLogger("DeviceBindingTask")
    }
}
