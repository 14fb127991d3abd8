/*
 * Binds a device by joining its access point over Wi-Fi, opening a socket to a fixed address on it
 * and sending the bind text, while passing scan results and connection state to listeners. One
 * shared INSTANCE holds all state. connectWifi sets CONNECTING and asks WifiOprater to join the
 * scanned AP. WifiConnectAdapter.onConnected then calls connectNormalInternal, and the
 * SocketClient delegate callbacks move the state to CONNECTING_SUCCESS or CONNECTING_FAILED.
 * setCurrentItem must run before the connectWifi overloads, and setMessage before the socket
 * connects, because the stored text is what gets sent.
 */
package com.ai.addxbind.devicebind.bluetooth

import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils

import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.NetworkUtils
import com.ai.addx.model.BindApResponse
import com.ai.addxbase.bluetooth.BindSharePrefrence
import com.ai.addxbase.bluetooth.WifiOprater
import com.ai.addxbase.contentprovider.MyApp
import com.ai.addxbind.devicebind.bluetooth.helper.SocketClientAddress
import com.ai.addxbind.devicebind.bluetooth.helper.SocketClientDelegate
import com.ai.addxbind.devicebind.bluetooth.helper.SocketResponsePacket

import org.java_websocket.client.WebSocketClient

class BleWifiManager : DeviceSearcher.ChangeListener, SocketClientDelegate {

    /**
     * Scan listeners. addListener keeps entries distinct, and removeAllListener drops one, or all
     * of them when given null.
     */
    private val mBleStateListeners = arrayListOf<BlueStateListener>()

    private val mBleSearcher: DeviceSearcher by lazy { DeviceSearcher.get() }
    private val mWifiOprater: WifiOprater by lazy { WifiOprater() }

    /**
     * Main-thread handler used for the connect timeout, the delayed network call and moving state
     * callbacks onto the main thread.
     */
    private var mHandler = Handler(Looper.getMainLooper())

    private var delaySearchRunnable = Runnable { mBleSearcher.startSearchInternal(this) }

    /**
     * Starts at SEARCHING and becomes CONNECTING in connectWifi or connectInternal, then
     * CONNECTING_SUCCESS or CONNECTING_FAILED; cancelAll sets it back to SEARCHING.
     */
    var mState: State = State.SEARCHING
    var mBindWifiInfo: BindApResponse.DataBean? = null
    var mSocketClient: SocketClient? = null
    private var mWebSocketClient: WebSocketClient? = null
    var mBindItem: DeviceSearcher.ScanData? = null

    public var mListener: OnStateChangeListener? = null

    enum class State {
        SEARCHING, CONNECTING, NORMAL, CONNECTING_SUCCESS, CONNECTING_FAILED
    }
    interface BlueStateListener {
        fun onDataChange(
            list: MutableList<DeviceSearcher.ScanData>,
            newData: DeviceSearcher.ScanData?
        ) {

        }

        fun onLocalDataChange(list: MutableList<DeviceSearcher.ScanData>, data: DeviceSearcher.ScanData?) {

        }
    }

    interface OnStateChangeListener {

        fun onStateChange(state: State, mBindItem: DeviceSearcher.ScanData?)

    }

    /**
     * Kept so onDisconnected can retry the same endpoint. connectInternal assigns both before any
     * connect, so they are set whenever a retry reads them.
     */
    private  lateinit var mCurrentConnectingIp: String
    private  lateinit var mCurrentConnectingPort: String
    private val simpleSocketClientReceiveDelegate = SimpleSocketClientReceiveDelegate();
    /**
     * Bind text sent as one string right after the socket connects; null until setMessage runs.
     */
    private var mMsgQR: String? = null
    private var mOprationId: String? = null
    /**
     * Makes postTimeOut keep at most one pending timeout; cancelTimeOut clears it.
     */
    private var hasTimeOut = false;
    /**
     * elapsedRealtime mark that starts the 30-second retry window checked in onDisconnected.
     */
    private var mClickTime: Long = 0

    companion object {
        /**
         * WifiConnectAdapter reaches the manager only through this shared instance.
         */
        val INSTANCE: BleWifiManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            BleWifiManager()
        }
    }

    /**
     * Saves the BSSID under the current item's AP SSID. Does nothing when there is no item or its
     * SSID is null.
     */
    fun putMacAddress(mac: String) {
        mBindItem?.bleDevice?.apSSID?.let {
            BindSharePrefrence.INSTANCE.saveWifiBssid(it, mac)
        };
    }

    /**
     * Marks failure and drops the socket. Any later onDisconnected then sees a state other than
     * CONNECTING and does not retry.
     */
    private val timeOutRunnable = Runnable {
        cancelTimeOut();
        mState = State.CONNECTING_FAILED;
        mSocketClient?.disconnect();
    }

    /**
     * Stores the whole response, uses its bindText as the message to send, and keeps its
     * operationId.
     */
    fun setMessage(item: BindApResponse.DataBean) {
        mBindWifiInfo = item
        setMessage(item.bindText)
        LogUtils.d("BleWifiManager", "mMsgQR $mMsgQR ");
        mOprationId = item.operationId
    }
    fun setMessage(bindText: String?) {
        mMsgQR = bindText
    }

    fun setCurrentItem(bindItem: DeviceSearcher.ScanData) {
        mBindItem = bindItem;
        LogUtils.d("BleWifiManager", "setCurrentItem $bindItem")
    }

    var currentItem: DeviceSearcher.ScanData?
        get() = mBindItem
        @JvmName("putCurrentItem")
        set(value) {
            if (value != null) setCurrentItem(value) else mBindItem = null
        }

    /**
     * Stops the search and clears its data, resets the state, disconnects and detaches from the
     * socket, and drops every scan listener. The single state listener stays registered.
     */
    fun cancelAll() {
        mBleSearcher.stopSearch(true);
        mState = State.SEARCHING;
        mSocketClient?.disconnect();
        mSocketClient?.removeSocketClientDelegate(this);
        removeAllListener()
    }

    val connectivityManager by lazy {
        MyApp.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    /**
     * Substring match, so a reported SSID of "\"AP1\"" still matches a scan SSID of AP1. Returns
     * false when the scan SSID is empty or no Wi-Fi info is available.
     */
    fun isSSIDSameOne() : Boolean {
        val scanSSID = mBindItem?.bleDevice?.apSSID ?: "";
        if (!TextUtils.isEmpty(scanSSID)) {
            var info = NetworkUtils.getWifiInfo(MyApp.instance)
            if (info != null) {
                val wifiSsid = info.ssid
                if (wifiSsid != null && wifiSsid.contains(scanSSID)) {
                    return true
                }
            }
        }

        return false;
    }

    fun stopSearch(clearData: Boolean = false) {
        mBleSearcher.stopSearch(clearData)
    }

    fun removeAllListener(listener: BlueStateListener? = null) {
        if (listener != null) {
            mBleStateListeners.remove(listener)
        } else {
            mBleStateListeners.clear()
        }
    }

    /**
     * With clearAllDataAndReset, DeviceSearcher data is cleared before searching again with this
     * manager as listener.
     */
    fun startScanWifi(clearAllDataAndReset: Boolean = false) {
        LogUtils.d("BleWifiManager", "startScanWifi exec clearAllDataAndReset $clearAllDataAndReset")
        if (clearAllDataAndReset) {
            mBleSearcher.clearAllDataAndRequest()
        }
        mBleSearcher.startSearchInternal(this)
    }

    fun addListener(listener: BlueStateListener) {
        val contains = mBleStateListeners.contains(listener)
        if (!contains) {
            mBleStateListeners.add(listener);
        }
    }

    /**
     * Only one state listener is kept. A new one replaces the old one and gets the current state
     * at once.
     */
    fun registerStateChangeListener(listener: OnStateChangeListener) {
        this.mListener = listener;
        // 回调状态
        callBackConnectState()
    }

    fun unregisterListener() {
        this.mListener = null;
    }
    /***
     * 数据改变
     */
    override fun onChange(
        list: List<DeviceSearcher.ScanData>,
        data: DeviceSearcher.ScanData
    ) {
        // Each listener gets its own mutable copy, so edits by one do not reach the searcher's
        // list or the other listeners.
        mBleStateListeners.forEach {
            it.onLocalDataChange(list.toMutableList(), data)
        };
    }

    override fun onLoadedInfo(
        list: List<DeviceSearcher.ScanData>,
        newData: DeviceSearcher.ScanData?
    ) {
        mBleStateListeners.forEach {
            it.onDataChange(list.toMutableList(), newData)
        };
    }

    /**
     * setCurrentItem must run first; with no item, mBindItem!! throws. Uses a default
     * WifiConnectAdapter.
     */
    public fun connectWifi(isRecnect: Boolean = false) {
        connectWifi(mBindItem!!, WifiConnectAdapter(), isRecnect);
    }

    /***
     * 连接 wifi
     */
    fun connectWifi(listener: WifiConnectAdapter, isRecnect: Boolean = false) {
        connectWifi(mBindItem!!, listener, isRecnect)
    }

    /**
     * A first attempt resets the click time, which starts the 30-second window; a reconnect keeps
     * the original window. The item must have a bleDevice.
     */
    private fun connectWifi(item: DeviceSearcher.ScanData, listener: WifiConnectAdapter, isRecnect: Boolean = false) {
        if (!isRecnect) {
            mClickTime = SystemClock.elapsedRealtime();
        }
        // userSn must be non-null by the time onConnected runs, because that callback dereferences
        // it.
        listener.userSn = item.bleDevice?.userSn;
        mState = State.CONNECTING;
        callBackConnectState();
        LogUtils.d("BleWifiManager", "connectWifi $item")
        mWifiOprater.connect(item.bleDevice!!.apSSID, item.bleDevice!!.apPassword, listener);
    }

    fun isConnectingOrSuccess() = mState == State.CONNECTING || mState == State.CONNECTING_SUCCESS;

    /**
     * Calls back into the manager only through INSTANCE, so it affects just the shared instance.
     */
    open class WifiConnectAdapter : WifiOprater.ConnectListener {

        public var userSn: String? = null;

        /**
         * Once the phone joins the AP, its BSSID is saved under both the AP SSID and userSn, and
         * then the socket connection begins.
         */
        override fun onConnected() {
            NetworkUtils.getWifiInfo(MyApp.instance)?.let {
                LogUtils.d("BleWifiManager", "it.bssid  : $it")
                INSTANCE.putMacAddress(it.bssid)
                BindSharePrefrence.INSTANCE.saveWifiSsidByUserSn(userSn!!, it.bssid);
            }

            INSTANCE.connectNormalInternal();
        }

        override fun onConnectFailed() {
            INSTANCE.mState = State.CONNECTING_FAILED;
            INSTANCE.callBackConnectState();
        }

        /**
         * Marks failure without notifying the state listener, unlike onConnectFailed.
         */
        override fun onUnavailable() {
            INSTANCE.mState = State.CONNECTING_FAILED;
        }
    }

    /**
     * The listener runs on the main thread: directly when already there, otherwise posted. A
     * posted call reads mState and mBindItem when it runs, so it reports the state at that moment,
     * not at the time of posting.
     */
    private fun callBackConnectState() {
        mListener?.let { stateChangeListener ->
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    stateChangeListener.onStateChange(mState, mBindItem);
                } else {
                    mHandler.post {
                        stateChangeListener.onStateChange(mState, mBindItem);
                    }
                }

        };
    }
    override fun onResponse(client: SocketClient?, responsePacket: SocketResponsePacket) {
       LogUtils.d("BleWifiManager", "responsePacket.message ${responsePacket.message} ${responsePacket.data}");
    }

    /**
     * Stops the timeout, starts receiving, sends the bind text and reports success, then calls
     * enableOldNetWork 1000 ms later on the main handler.
     */
    override fun onConnected(client: SocketClient?) {
        cancelTimeOut();
        mSocketClient?.registerSocketClientReceiveDelegate(this.simpleSocketClientReceiveDelegate);
        LogUtils.d("BleWifiManager", "onConnected send Msg : ${mMsgQR}");
        mSocketClient?.sendString( mMsgQR)
        mState = State.CONNECTING_SUCCESS;
        callBackConnectState();
        mHandler.postDelayed({
            mWifiOprater.enableOldNetWork();
        }, 1 * 1000)
    }

    fun shouldReconnect() {

    }

    /**
     * Ignored when timeOut is null or a timeout is already pending. Otherwise it restarts the
     * click time and schedules timeOutRunnable.
     */
    fun postTimeOut(timeOut: Long?) {
        if (timeOut != null && !hasTimeOut) {
            LogUtils.d("BleWifiManager", "TCP postTimeOut")
            mClickTime = SystemClock.elapsedRealtime();
            hasTimeOut = true;
            mHandler.postDelayed(timeOutRunnable, timeOut)
        }
    }

    fun cancelTimeOut() {
        LogUtils.d("BleWifiManager", "TCP cancelTimeOut")
        hasTimeOut = false;
        mHandler.removeCallbacks(timeOutRunnable);
    }

    /**
     * Sets the state to CONNECTING without reporting it, drops any live connection and connects
     * again with this manager as delegate.
     */
    fun connectInternal(ip: String, port: String, timeOut: Long? = null) {
        mState = State.CONNECTING;
        mCurrentConnectingIp = ip;
        mCurrentConnectingPort = port;
        // On the first call mSocketClient is null, so this does nothing; the null branch below
        // sets the address on the new client.
        mSocketClient?.address = SocketClientAddress(ip, port, 3000)
        try {
            postTimeOut(timeOut);
            LogUtils.d("BleWifiManager", "开始连接AP ${mSocketClient?.address?.remoteIP} ${mSocketClient?.address?.remotePort} ${mSocketClient?.state}");
            if (mSocketClient?.state == SocketClient.State.Connected) {
                mSocketClient?.disconnect();
            }
            // Removed here and registered again below on every call, whether the client is reused
            // or new.
            mSocketClient?.removeSocketClientDelegate(this)
            if (mSocketClient == null) {
                mSocketClient = SocketClient();
                mSocketClient?.address = SocketClientAddress(ip, port, 3000);
            }
            mSocketClient?.registerSocketClientDelegate(this);
            mSocketClient?.connect()
            LogUtils.d("BleWifiManager", "开始连接AP ${mSocketClient?.address?.remoteIP} ${mSocketClient?.address?.remotePort} ${mSocketClient?.state}");
        } catch (e: Exception) {
            LogUtils.d("BleWifiManager", "AP连接失败");
        }
    }

    fun connectNormalInternal() {
        // Passes no timeout, so only the 30-second window in onDisconnected limits the retries.
        connectInternal("192.168.1.2", "23450");
    }

    /**
     * Retries while the state is CONNECTING and less than 30000 ms have passed since mClickTime.
     * With mClickTime at 10000 and a drop at 35000, the gap is 25000 and it reconnects. At 45000
     * it gives up: it detaches, calls unbindNetworkAfterM and reports CONNECTING_FAILED.
     */
    override fun onDisconnected(client: SocketClient?) {
        LogUtils.d("BleWifiManager", "onDisconnected $mState")
        mSocketClient?.removeSocketClientReceiveDelegate(this.simpleSocketClientReceiveDelegate);
        if (mState == State.CONNECTING && SystemClock.elapsedRealtime() - mClickTime < 30 * 1000) {
            LogUtils.d("BleWifiManager", "onDisconnected connect reconnect")
            connectInternal(mCurrentConnectingIp, mCurrentConnectingPort);
        } else {
            LogUtils.d("BleWifiManager", "onDisconnected connect Failed")
            mSocketClient?.removeSocketClientReceiveDelegate(this.simpleSocketClientReceiveDelegate);
            mSocketClient?.removeSocketClientDelegate(this);
            mState = State.CONNECTING_FAILED;
            mWifiOprater.unbindNetworkAfterM()
            callBackConnectState();
        }
    }

    /**
     * Calls enableOldNetWork at once, the same call onConnected makes after its delay.
     */
    fun detectWifiIfNeed() {
        mWifiOprater.enableOldNetWork();
    }
}
