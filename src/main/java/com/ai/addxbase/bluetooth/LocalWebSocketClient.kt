/*
 * Relays JSON messages between the app and a device in AP mode over the signal channel of a media
 * player. sendMessage attaches the token and serializes the request. While disconnected it queues
 * the request and starts a new player through resetClient; once that player reports a connection,
 * onConnected flushes the queue. Incoming bytes pass through mSignalMsgListener into onMessage.
 * That method stores the login token, sends a set-time message, and hands parsed objects to
 * persistent subscribers and to one-shot listeners, both keyed by message type. Call
 * resetConnectInfoIfNeed first, because resetClient builds the player from mSN.
 */
package com.ai.addxbase.bluetooth

import com.a4x.player.A4xCommonEntity
import com.a4x.player.A4xMediaPlayerController
import com.a4x.player.IA4xMediaPlayer
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.NetStateChangeHelper
import com.ai.addxbase.AccountManager
import com.ai.addxbase.bluetooth.request.BaseRequestData
import com.ai.addxbase.bluetooth.response.APSetTimeMessage
import com.ai.addxbase.bluetooth.response.BaseResponseData
import com.alibaba.fastjson.JSON
import java.nio.charset.Charset
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

class LocalWebSocketClient<T : BaseResponseData> private constructor() :
    NetStateChangeHelper.NetStateChangeListener {

    /**
     * mUserSn and mSN identify the target device and are compared by isConnectSameDevice and
     * isLogined; only resetConnectInfoIfNeed changes them.
     */
    var mSN: String? = null
    var mUserSn: String? = null
    var mCurrentToken: String? = null
    private var mPlayer: IA4xMediaPlayer? = null

    /**
     * Yields an empty string instead of null when no token has been received.
     */
    val currentToken: String
        get() = mCurrentToken ?: ""

    init {
        // Registers for network changes, although neither callback below does more than log.
        NetStateChangeHelper.getInstance().addListener(this)
    }


    private var mIsConnected = false
    /**
     * Blocks a second resetClient while a player is starting; it is cleared on connect, close,
     * error and clearConnectedDatas.
     */
    private var mIsConnecting = false

    /**
     * Keys are message types with "_RESPONSE" removed; the sets are emptied after each matching
     * message.
     */
    private val mOnceListenerMap = ConcurrentHashMap<String, HashSet<Callback<T>>>()

    /**
     * Maps subscriber, then key, then callbacks, so unSubscribe drops every key of a subscriber at
     * once.
     */
    private val subscriberMap =
        HashMap<Any, HashMap<String, ArrayList<TagMessage<T>>>>()

    // messages waiting to be sent once the connection is open
    private val mQueue = ConcurrentLinkedQueue<String>()

    fun subscribe(subscriber: Any, key: String, callback: Callback<T>) {
        val message = TagMessage(callback, key, callback)
        // Nested containers are created on demand. The lists allow duplicates, so subscribing one
        // callback twice under a key delivers each message twice.
        var messageMap = subscriberMap[subscriber]
        if (messageMap == null) {
            messageMap = HashMap()
            val tagMessageList =
                ArrayList<TagMessage<T>>()
            tagMessageList.add(message)
            messageMap[key] = tagMessageList
            subscriberMap[subscriber] = messageMap
        } else {
            if (messageMap[key] == null) {
                val tagMessageList =
                    ArrayList<TagMessage<T>>()
                tagMessageList.add(message)
                messageMap[key] = tagMessageList
            } else {
                messageMap[key]!!.add(message)
            }
        }
    }

    val isConnected: Boolean
        get() = mIsConnected

    fun isConnectSameDevice(userSn: String, sn: String): Boolean {
        return userSn == mUserSn && sn == mSN
    }

    fun unSubscribe(subscriber: Any) {
        subscriberMap.remove(subscriber)
    }

    // one-shot listeners, cleared after the first matching message
    fun addListener(event: String, callback: Callback<T>) {
        LogUtils.d(TAG, "aplist----mOnceListenerMap--addevent-messageTypeKey:$event")
        // Because the value is a HashSet, adding the same callback twice keeps one copy.
        if (mOnceListenerMap[event] == null) {
            mOnceListenerMap[event] = HashSet()
        }
        mOnceListenerMap[event]?.add(callback)
    }

    fun removeListener(event: String, callback: Callback<T>) {
        mOnceListenerMap[event]?.remove(callback)
    }


    /**
     * Reaches only callbacks subscribed under the WEBSOCKET_STATE_CHANGE key, and ignores any
     * state other than "onOpen" and "onClose". It iterates over copies, so callbacks may subscribe
     * or unsubscribe meanwhile.
     */
    fun webSocketStateChanageCallback(state: String) {
        if (subscriberMap.isNotEmpty()) {
            val values = ArrayList(subscriberMap.values)
            for (value in values){
                val messageMap = value as java.util.HashMap<String, java.util.ArrayList<TagMessage<T>>>
                if (messageMap.containsKey(APRequestKey.WEBSOCKET_STATE_CHANGE.getNameValue())) {
                    val tagMessageList = messageMap[APRequestKey.WEBSOCKET_STATE_CHANGE.getNameValue()]
                    if (tagMessageList != null) {
                        if (tagMessageList.isNotEmpty()) {
                            for (tagMessage in ArrayList(tagMessageList)) {
                                if (state == "onClose") {
                                    tagMessage.mCallback.onClose()
                                } else if (state == "onOpen") {
                                    tagMessage.mCallback.onOpen()
                                }

                            }
                        }
                    }
                }
            }

        }
    }

    fun isConnectedAndTokenExist(): Boolean {
        return mIsConnected && !(mCurrentToken.isNullOrEmpty())
    }

    fun onConnected() {
        mIsConnected = true
        mIsConnecting = false
        // Subscribers hear onOpen before any queued message is sent; poll then drains the queue in
        // arrival order.
        webSocketStateChanageCallback("onOpen")
        while (mQueue.isNotEmpty()) {
            val message = mQueue.poll()
            message?.run {
                LogUtils.d(TAG, "WebSocketClient onOpen ,sendMessage $this")
                sendMessageInternal(this)
            }


        }
    }

    fun onClose() {
        // Clears the token, so isLogined returns false afterwards. Queued messages survive for the
        // next connection.
        clearConnectedDatas()
        webSocketStateChanageCallback("onClose")
    }

    fun onMessage(message: String) {
        try {
            LogUtils.d(TAG, "onMessage message $message")
            val jsonObject = JSON.parseObject(message)
            val messageType = jsonObject["messageType"]
            // The type key is messageType with every "_RESPONSE" removed, so "FOO_RESPONSE"
            // becomes "FOO". Only a login reply whose result is "success" stores the token and
            // triggers the set-time message.
            if (messageType.toString().replace("_RESPONSE", "") == APRequestKey.REQUEST_LOGIN.getNameValue()
                && jsonObject["result"] == "success"
            ) {
                mCurrentToken = jsonObject["token"] as String
                onLoginSccess()
            }
            for (value in ArrayList(subscriberMap.values)) {
                val messageMap = value as java.util.HashMap<String, java.util.ArrayList<TagMessage<T>>>
                LogUtils.d(TAG, "onMessage message 1 $messageType")
                val messageTypeKey = messageType.toString().replace("_RESPONSE", "")
                LogUtils.d(TAG, "KEY : $messageTypeKey")
                if (messageMap.containsKey(messageTypeKey)) {
                    LogUtils.d(TAG, "onMessage message 2")
                    val tagMessageList = messageMap[messageTypeKey]
                    if (tagMessageList != null) {
                        if (tagMessageList.isNotEmpty()) {
                            // The class is taken from the first callback in the list, and one
                            // parsed object is shared by every callback under that key.
                            val typeClass = APUtils.getTypeClassFromParadigm<T>(tagMessageList[0].mCallback)
                            val parseObjectData = JSON.parseObject(message, typeClass)
                            LogUtils.d(TAG, "onMessage message 3 " + typeClass.name)
                            for (tagMessage in ArrayList(tagMessageList)) {
                                LogUtils.e(TAG, "onMessage message 4 " + JSON.toJSONString(tagMessage))
                                tagMessage.mCallback.onSuccessMessage(parseObjectData as T, message)
                            }
                        }
                    }
                }
            }
            val key = messageType.toString().replace("_RESPONSE", "")
            val listeners:HashSet<Callback<T>>? = mOnceListenerMap[key]

            listeners?.let {
                for (callback:Callback<T> in it) {
                    LogUtils.d(TAG, "aplist----mOnceListenerMap---callback")
                    // Unlike subscribers, each one-shot callback gets its own parse with its own
                    // type class.
                    val data = JSON.parseObject(message, APUtils.getTypeClassFromParadigm<T>(callback))
                    callback.onSuccessMessage(data as T,message)
                }
            }
            // If a callback or a parse throws, the catch below skips this clear, and those
            // listeners stay for the next message.
            mOnceListenerMap[key]?.clear()
        } catch (e: Exception) {
            LogUtils.e(TAG, "onMessage message parse failed ${e.message}    $e")
        }
    }

    fun isLogined(userSn: String?): Boolean {
        // A null or empty userSn is only logged; the check below then fails unless mUserSn is also
        // null.
        if (userSn == null || userSn.isEmpty()) {
            LogUtils.e(TAG, "isLogined----sn is null")
        }

        LogUtils.e(TAG, "isLogined----userSn:$userSn---muserSn:$mUserSn---hasToken:${!mCurrentToken.isNullOrEmpty()}")

        return userSn == mUserSn && !(mCurrentToken.isNullOrEmpty())
    }

    private fun onLoginSccess() {
        var message=JSON.toJSONString( APSetTimeMessage())
        // Goes straight to the player, ahead of anything still in mQueue.
        sendMessageInternal(message)
    }

    private fun sendMessageInternal(message: String) {
        LogUtils.e(TAG, "sendMessageInternal message  $message")
        val data = message.toByteArray(Charset.defaultCharset())
        // With no player the bytes are dropped silently; the false flag is passed through to the
        // player.
        mPlayer?.sendSignalMessage(data, data.size, false)
    }

    private fun resetClient() {
        clearConnectedDatas()
        mIsConnecting = true
        // A fresh player is created for mSN on every reset. The connection result comes back later
        // through mSignalMsgListener.onState.
        mPlayer = A4xMediaPlayerController.instance().createPlayer(mSN)
        LogUtils.d(TAG, "mPlayer  $mPlayer  mSN  $mSN")
        mPlayer?.setSignalMessageListener(mSignalMsgListener)
        mPlayer?.initAPMode(IP, AccountManager.getInstance().getUserId().toString())

    }


    /**
     * Synchronized only against other callers of this method; onConnected drains the queue without
     * this lock.
     */
    @Synchronized
    private fun sendMessage(message: String, isNeedReconnect: Boolean) {
        LogUtils.d(TAG, "sendMessage $message")
        // While disconnected, messages wait in the queue and a new player is created unless one is
        // already connecting; onConnected sends them in arrival order.
        if (!mIsConnected && isNeedReconnect) {
            mQueue.offer(message)
            LogUtils.d(TAG, "sendMessage not connected")
            if (!mIsConnected && !mIsConnecting) {
                LogUtils.d(TAG, "sendMessage not connected , to connect socket")
                resetClient()
            }
        } else if (mQueue.isNotEmpty()) {
            // Connected but with a backlog, the message joins the queue so it is not sent ahead of
            // earlier ones.
            LogUtils.d(TAG, "sendMessage connected , offer message")
            mQueue.offer(message)
        } else {
            LogUtils.d(TAG, "sendMessage connected , send message immdialay")
            sendMessageInternal(message)
        }
    }

    @JvmOverloads
    fun sendMessage(requestData: BaseRequestData, isNeedReconnect: Boolean = true) {
        // After a close this is the empty string set by clearConnectedDatas, or null before any
        // login.
        requestData.setToken(mCurrentToken)
        val jsonString = JSON.toJSONString(requestData)
        sendMessage(jsonString, isNeedReconnect)
    }

    fun resetConnectInfoIfNeed(userSn: String, sn: String) {
        if (!isConnectSameDevice(userSn, sn)) {
            LogUtils.d(TAG, "resetConnectInfoIfNeed request $userSn  $sn  :: current $mUserSn  $mSN")
            // Detaching the listener keeps late events from the old player from changing state for
            // the new device. The old player itself and any queued messages are kept.
            mPlayer?.setSignalMessageListener(null)
            clearConnectedDatas()
            setUserSnAndSn(userSn, sn)
        }
    }

    private fun setUserSnAndSn(userSn: String, sn: String) {
        mUserSn = userSn
        mSN = sn
    }

    fun clearConnectedDatas() {
        mIsConnected = false
        mIsConnecting = false
        mCurrentToken = ""
    }
    var mSignalMsgListener: A4xCommonEntity.ISignalMessageListener = object : A4xCommonEntity.ISignalMessageListener {
        override fun onSignalMsg(messageBytes: ByteArray) {
            // decodeToString reads UTF-8, while sendMessageInternal encodes with the platform
            // default charset.
            val message = messageBytes.decodeToString()
            LogUtils.d(TAG, "onMessage message $message")
            onMessage(message)
        }

        override fun onState(state :A4xCommonEntity.A4xSignalConnState) {
            LogUtils.d(TAG, "=======onState, state=${state}")
            // Connected maps to onConnected, and disconnect or closed maps to onClose; all other
            // states are only logged.
            if (state == A4xCommonEntity.A4xSignalConnState.SIGNAL_CONNECTED) {
                onConnected()
            } else if (state == A4xCommonEntity.A4xSignalConnState.SIGNAL_DISCONNECT
                || state == A4xCommonEntity.A4xSignalConnState.SIGNAL_CLOSED
            ) {
                onClose()
            }
        }

        override fun onError(errCode:Int, errMsg :String) {
            LogUtils.d(TAG, "======onError")
            // Only the connecting flag is cleared, so the next sendMessage with isNeedReconnect
            // starts resetClient again while the queue stays intact.
            mIsConnecting = false
        }

    }
    override fun onNetDisconnected() {
        LogUtils.d(TAG, "onNetDisconnected-----")

    }

    override fun onNetConnected(networkType: Int) {

    }

    /**
     * The type argument of a callback is read by APUtils.getTypeClassFromParadigm to choose the
     * parse class. Subclasses must implement onFailed, and the other hooks default to doing
     * nothing.
     */
    abstract class Callback<T> {
        open fun onClose() {}

        abstract fun onFailed()

        open fun onOpen() {}

        open fun onSuccessMessage(result: T, message: String) {}
    }

    /**
     * INSTANCE is built once under a synchronized lazy with T fixed to BaseResponseData; the
     * private constructor leaves it the only instance.
     */
    companion object {
        private val TAG = "LocalWebSocketClient"

        //ap模式默认ip
        const val IP = "192.168.1.2"
        const val PORT = 443

        //实例对象// 确保线程安全
        @JvmStatic
        val INSTANCE: LocalWebSocketClient<BaseResponseData> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LocalWebSocketClient() }
    }
}
