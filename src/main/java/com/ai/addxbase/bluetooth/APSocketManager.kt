/*
 * A Task is created for each send and runs as a chain: start arms the timeout and joins the
 * hotspot, onWifiReady optionally logs in, and send registers a reply listener and writes the
 * request. Replies are matched by message type on the shared LocalWebSocketClient, and a task
 * holds at most one listener at a time. The done flag decides which of reply, failure, timeout or
 * cancel wins. finish then removes the timeout and the listener before reporting.
 */
package com.ai.addxbase.bluetooth

import android.os.Handler
import android.os.Looper
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.NetworkUtils
import com.ai.addxbase.AccountManager
import com.ai.addxbase.contentprovider.MyApp
import com.ai.addxbase.bluetooth.request.BaseRequestData
import com.ai.addxbase.bluetooth.response.BaseResponseData
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Sends one request to an AP mode device and waits for its reply: joins the device hotspot if the
 * phone is not on it, logs in on the local socket if the request needs it, then sends. Each send
 * ends exactly once, on the main thread: with the reply, or failed (hotspot, login, time out or a
 * cancel by the caller).
 */
class APSocketManager private constructor() {

    /**
     * The main-thread handler runs the timeouts and delivers every report.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    interface Callback {
        fun onSuccessMessage(result: BaseResponseData, message: String)
        fun onFailed(requestData: BaseRequestData, message: Message)
    }

    enum class Message {
        CONNECT_WIFI_FAILED,
        LOGIN_FAILED,
        TIME_OUT,
        USER_CANCELED
    }

    interface Cancelable {
        fun cancel()
    }

    /**
     * The login request: the device answers with the session token that later requests carry.
     */
    class LoginMessage(var userId: String) : BaseRequestData(APRequestKey.REQUEST_LOGIN)

    fun sendLoginMessage(config: SocketMessageConfig, callback: Callback?): Cancelable {
        /**
         * This changes the caller's config, so the task does not try to log in before sending the
         * login itself.
         */
        config.dependLogin = false
        return sendMessage(LoginMessage(AccountManager.getInstance().getUserId().toString()), config, callback)
    }

    fun sendMessage(request: BaseRequestData, config: SocketMessageConfig, callback: Callback?): Cancelable {
        val task = Task(request, config, callback)
        task.start()
        return task
    }

    private inner class Task(
        val request: BaseRequestData,
        val config: SocketMessageConfig,
        val callback: Callback?
    ) : Cancelable {
        /**
         * Set once, by the first finish; the later steps check it so they stop after a timeout or
         * a cancel.
         */
        private val done = AtomicBoolean(false)
        private var listenerKey: String? = null
        private var listener: LocalWebSocketClient.Callback<BaseResponseData>? = null

        private val timeOut = Runnable {
            // The config's own timeout action runs before the failure is reported.
            config.timeOutRunnable?.run()
            fail(Message.TIME_OUT)
        }

        fun start() {
            // The timer starts before the hotspot join, so one timeout covers the join, the login
            // and the reply.
            mHandler.postDelayed(timeOut, config.timeOut)
            val wifiInfo = NetworkUtils.getWifiInfo(MyApp.getInstance())
            // The phone reports the ssid in quotes.
            if (wifiInfo != null && wifiInfo.ssid?.replace("\"", "") == config.ssid) {
                onWifiReady()
            } else {
                WifiOprater.getInstance().connect(config.ssid, config.password, object : WifiOprater.ConnectListener {
                    override fun onConnected() {
                        onWifiReady()
                    }

                    override fun onConnectFailed() {
                        fail(Message.CONNECT_WIFI_FAILED)
                    }

                    override fun onUnavailable() {
                        fail(Message.CONNECT_WIFI_FAILED)
                    }
                }, config.connectWifiWithBSSID)
            }
        }

        private fun onWifiReady() {
            // The task may already have timed out or been cancelled while the join was in
            // progress.
            if (done.get()) return
            val client = LocalWebSocketClient.INSTANCE
            client.resetConnectInfoIfNeed(config.userSN, config.serialNumber)
            if (config.dependLogin && !client.isLogined(config.userSN)) {
                val login = LoginMessage(AccountManager.getInstance().getUserId().toString())
                // The listener is registered before the login is sent, so an early reply is not
                // missed. A successful login goes on to the request, and any other result fails
                // the task.
                listen(login.messageType) { result, _ ->
                    if (result.isSuccess) send() else fail(Message.LOGIN_FAILED)
                }
                client.sendMessage(login)
            } else {
                send()
            }
        }

        private fun send() {
            if (done.get()) return
            // This replaces the login listener, and again it is registered before the message is
            // written.
            listen(request.messageType) { result, message ->
                finish { callback?.onSuccessMessage(result, message) }
            }
            LocalWebSocketClient.INSTANCE.sendMessage(request)
        }

        private fun listen(key: String, onReply: (BaseResponseData, String) -> Unit) {
            // A task keeps one listener at a time, so the previous one is taken off the client
            // first.
            removeListener()
            val cb = object : LocalWebSocketClient.Callback<BaseResponseData>() {
                override fun onSuccessMessage(result: BaseResponseData, message: String) {
                    // Replies are handled on the main thread. done is checked again there because
                    // a timeout or cancel may have run in between.
                    mHandler.post { if (!done.get()) onReply(result, message) }
                }

                override fun onFailed() {
                    // A client failure is reported as LOGIN_FAILED even while waiting for the
                    // request's own reply.
                    fail(Message.LOGIN_FAILED)
                }
            }
            listenerKey = key
            listener = cb
            LocalWebSocketClient.INSTANCE.addListener(key, cb)
        }

        private fun removeListener() {
            val key = listenerKey
            val cb = listener
            if (key != null && cb != null) {
                LocalWebSocketClient.INSTANCE.removeListener(key, cb)
            }
            listenerKey = null
            listener = null
        }

        private fun fail(message: Message) {
            finish {
                LogUtils.d(TAG, "${request.messageType} failed: $message")
                callback?.onFailed(request, message)
            }
        }

        private fun finish(report: () -> Unit) {
            // Only the first caller gets past this line. A late reply, timeout or cancel returns
            // without reporting again.
            if (!done.compareAndSet(false, true)) return
            mHandler.removeCallbacks(timeOut)
            removeListener()
            // Reports always reach the caller on the main thread: at once when already on it,
            // otherwise posted.
            if (Looper.myLooper() == Looper.getMainLooper()) report() else mHandler.post(report)
        }

        override fun cancel() {
            // A cancel after the task has finished does nothing.
            fail(Message.USER_CANCELED)
        }
    }

    companion object {
        private const val TAG = "APSocketManager"

        @JvmStatic
        val INSTANCE: APSocketManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { APSocketManager() }
    }
}
