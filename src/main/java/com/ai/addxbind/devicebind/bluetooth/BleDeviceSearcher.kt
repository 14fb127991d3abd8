/*
 * Scans for Bluetooth LE advertisements, keeps those whose manufacturer data begins with
 * START_AIC, and looks each device up on the server so its bind state and cable state can be read
 * from the broadcast. The path runs startSearchInternal, then onScanResult, then parse, then
 * putDataIfNeed, then requestApInfo, then resetInfoOnLoadedFromServer. Two maps keyed by the first
 * 19 characters of the broadcast hold the results: mDataList holds every device seen, and
 * mLoadedDataList holds only those the server returned data for. The listener gets onChange for
 * broadcast changes and onLoadedInfo after each successful lookup, each with a copied list.
 */
package com.ai.addxbind.devicebind.bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.os.SystemClock
import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.UserSnResponseData
import com.ai.addx.model.request.UserSnEntry
import com.ai.addxbase.LanguageUtils
import com.ai.addxnet.ApiClient
import com.alibaba.fastjson.JSON
import java.io.Serializable
import java.nio.ByteBuffer
import java.nio.ByteOrder
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

/**
 * Used as a single shared instance through get(), and registered as its own scan callback.
 */
class BleDeviceSearcher : ScanCallback() {


  /**
   * Keyed by the first 19 characters of the manufacturer string, so repeated broadcasts from one
   * device update a single entry.
   */
  private var mDataList = HashMap<String, ScanBleData>()
  private var mLoadedDataList = HashMap<String, ScanBleData>()
  /**
   * Holds in-flight server queries so that clearAllDataAndRequest can unsubscribe them.
   */
  private val mSubscription = CompositeSubscription()
  private var scanner: BluetoothLeScanner? = null
  private val defaultAdapter: BluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
  private var mListener: ChangeListener? = null


  /**
   * If the adapter still reports disabled right after enable() is requested, this returns without
   * scanning, and the caller must call again once Bluetooth is on.
   */
  fun startSearchInternal(listener: ChangeListener?) {
    this.mListener = listener
    if (!defaultAdapter.isEnabled) {
      defaultAdapter.enable()
    }
    if (!defaultAdapter.isEnabled) {
      return
    }
    LogUtils.d(TAG, "startSearchInternal isScanning ${defaultAdapter.isDiscovering}")
    scanner = defaultAdapter.bluetoothLeScanner

    //STEP 2:开启搜索
    scanner?.stopScan(this)
    scanner?.startScan(this)


  }


  /**
   * Unsubscribing pending queries means no late response writes into an entry after the maps are
   * emptied, and the next sighting of any device starts a fresh lookup.
   */
  fun clearAllDataAndRequest() {
    mDataList.clear()
    mLoadedDataList.clear()
    mSubscription.clear()
  }

  override fun onBatchScanResults(results: MutableList<ScanResult>?) {
    LogUtils.d(TAG, "onBatchScanResults results = ${JSON.toJSONString(results)}")
    super.onBatchScanResults(results)
  }

  override fun onScanFailed(errorCode: Int) {
    LogUtils.d(TAG, "onScanFailed errorCode = $errorCode")
    super.onScanFailed(errorCode)
  }

  override fun onScanResult(callbackType: Int, resultNull: ScanResult?) {
    // parse returns an empty string for a missing record and null when there is no manufacturer
    // field; both are dropped here.
    resultNull?.let { result ->
      val parse = parse(result.scanRecord?.bytes)
      if (parse != null && parse.isNotEmpty() && parse.startsWith(START_AIC)) {
        LogUtils.d(TAG, "onScanResult  callbackType = $callbackType result = $parse")
        putDataIfNeed(parse, result)
      }
    }
    super.onScanResult(callbackType, resultNull)
  }

  fun stopSearch(clearData: Boolean = false) {
    if (defaultAdapter.isEnabled) {  //手机的蓝牙功能还在开启的状态下去关闭扫描
      scanner?.stopScan(this)
    }

    if (clearData) {
      clearAllDataAndRequest()
    }
  }

  /**
   * A string shorter than 20 characters is ignored, so every key of 19 characters is followed by
   * at least one state character.
   */
  private fun putDataIfNeed(id: String, scanResult: ScanResult?) {
    if (id.length < 20) {
      return
    }
    val time = SystemClock.elapsedRealtime()
    val resultUserSN = id.substring(0, 19)
    val containsKey = mDataList.containsKey(resultUserSN)
    LogUtils.d(
        TAG, "containsKey $containsKey   id:$id  resultUserSN:$resultUserSN " + Thread.currentThread().name
    )
    if (containsKey) {
      val scanData = mDataList[resultUserSN]!!
      var isChange = false
      if (id != scanData.totalBTStr) {
        scanData.totalBTStr = id
        // A changed broadcast only counts as a change once the server lookup has succeeded.
        isChange = scanData.loadState == LoadState.SUCCESS //toto 判断状态是否刷新
      }

      if (scanData.loadState == LoadState.SUCCESS && scanData.loadDeviceStateIndex != null) {
        // The server gives a start index and an exclusive end index, so a position of "19-21"
        // reads the two characters at 19 and 20.
        val subSequence: String = id.substring(
            scanData.loadDeviceStateIndex!![0],
            scanData.loadDeviceStateIndex!![1]
        )
        // Codes not in BindState come back as PREPARE.
        val parse = BindState.parse(subSequence)
        LogUtils.d(TAG, "bindState:$parse total:$id   oldBindState:${scanData.bindState}")
        if (scanData.bindState != parse) {
          scanData.bindState = parse
          isChange = true
        }
      }

      if (scanData.loadState == LoadState.SUCCESS && scanData.loadCableStateIndex != null) {
        val parse = parseCableState(
            id,
            scanData.loadCableStateIndex!![0],
            scanData.loadCableStateIndex!![1]
        )
        LogUtils.d(TAG, "cableState:$parse total:$id   oldCableState:${scanData.cableState}")
        // The first successful parse always counts as a change, because cableState starts out
        // null.
        if (scanData.cableState == null || scanData.cableState != parse) {
          scanData.cableState = parse
          isChange = true
        }
      }
      if (isChange) {
        // The listener gets a copy of all entries, not the map itself.
        mListener?.onChange(mDataList.values.toMutableList(), scanData)
      }
      scanData.time = time
      // Example: a FAILED lookup started at 10000 ms is retried by a sighting at 13500 ms but not
      // by one at 12000 ms. A NORMAL entry has loadingStartTime 0, so it passes at once.
      if (time - (scanData.loadingStartTime) > 3000) {
        if (scanData.loadState != LoadState.SUCCESS && scanData.loadState != LoadState.LOADING) {
          requestApInfo(resultUserSN, id)
        }
      }

    } else {
      val scanData = ScanBleData()
      scanData.time = time
      scanData.totalBTStr = id
      scanData.data = scanResult

      mDataList[resultUserSN] = scanData //把最新状态添加到总集合
      requestApInfo(resultUserSN, id)
    }
  }

  private fun parseCableState(total: String, start: Int, end: Int): Int {
    // Reads the range as hex, so "0B" gives 11, which sets bits 0x1, 0x2 and 0x8.
    val substring = total.substring(start, end)
    return substring.toInt(16)
  }

  /**
   * Setting LOADING and the start time before the query keeps putDataIfNeed from sending a second
   * request while this one is in flight. Results are handled on the main thread, and an error or
   * an empty data field sets FAILED so a retry can follow.
   */
  private fun requestApInfo(resultUserSN: String, id: String) {

    val scanData = mDataList[resultUserSN]
    scanData?.apply {
      loadState = LoadState.LOADING
    }
    scanData?.apply {
      loadingStartTime = SystemClock.elapsedRealtime()
    }

    mSubscription.add(
        ApiClient.getInstance().queryDeviceUserSn(UserSnEntry(id))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<UserSnResponseData>() {
              override fun onCompleted() {
              }

              override fun onError(e: Throwable?) {
                scanData?.loadState = LoadState.FAILED
              }

              override fun onNext(response: UserSnResponseData?) {
                val apInfo = response?.data
                if (apInfo != null) {
                  resetInfoOnLoadedFromServer(resultUserSN, scanData, apInfo)
                } else {
                  scanData?.loadState = LoadState.FAILED
                }
              }
            })
    )

  }

  /**
   * Copies the server fields onto the scan entry. The name falls back to modelNo and then to "-",
   * and supportApPaired is true unless supportApSetWifi is exactly 0.
   */
  fun resetInfoOnLoadedFromServer(
    resultUserSN: String, scanData: ScanBleData?, apInfo: UserSnResponseData.DeviceApInfo
  ) {
    scanData?.let {
      it.loadState = LoadState.SUCCESS
      it.userApInfo = apInfo
      it.name = apInfo.displayModelNo ?: (apInfo.modelNo ?: "-")
      it.userSn = apInfo.userSn ?: "-"

      it.supportApConnect = apInfo.supportApConnect == 1
      it.supportApPaired = apInfo.supportApSetWifi == null || apInfo.supportApSetWifi != 0
      it.wireMacAddress = apInfo.macAddress
      it.cableMacAddress = apInfo.wiredMacAddress
      apInfo.apRuleTextDeviceStatePosition?.let { s0 ->
        val split = s0.split(Regex("-"), 2)
        if (split.size == 2) {
          val a = split[0].toInt() //这个index是从0开始的
          val b = split[1].toInt()
          it.loadDeviceStateIndex = intArrayOf(a, b)
        }
      }
      apInfo.networkModePosition?.let { s0 ->
        val split = s0.split(Regex("-"), 2)
        if (split.size == 2) {
          // If the numbers, the range or the hex text is bad, the indexes are cleared, so
          // putDataIfNeed skips cable parsing for this device.
          try {
            val a = split[0].toInt()//这个index是从0开始的
            val b = split[1].toInt()
            it.loadCableStateIndex = intArrayOf(a, b)
            it.cableState = parseCableState(
                it.totalBTStr, it.loadCableStateIndex!![0], it.loadCableStateIndex!![1]
            )
          } catch (e: Exception) {
            it.loadCableStateIndex = null

          }
        }
      }
      // Each of the ssid, password and safePassword keys is copied as a string only when present,
      // so a missing key keeps the earlier value.
      val jsonObject = JSON.parseObject(apInfo.apInfo)
      jsonObject.get("ssid")?.let { any ->
        it.apSSID = any.toString()
      }
      jsonObject.get("password")?.let { any ->
        it.apPassword = any.toString()
      }
      jsonObject.get("safePassword")?.let { any ->
        it.safePassword = any.toString()
      }
      mLoadedDataList[resultUserSN] = it  //业务上只添加过查到服务端有数据的设备.服务端无数据的过滤掉


      // An existing DeviceBean is reused, so a repeated lookup overwrites fields on the same
      // object.
      if (it.deviceInfo == null) {
        it.deviceInfo = DeviceBean()
      }
      it.deviceInfo!!.apply {
        this.serialNumber = apInfo.serialNumber
        this.userSn = it.userSn
        this.modelNo = apInfo.modelNo
        this.icon = apInfo.icon
        this.smallIcon = apInfo.icon
        this.apDeviceSSID = it.apSSID
        this.apDeviceSSIDPassword = it.apPassword
        this.apDeviceSSIDSafePassword = it.safePassword
        this.apInfo = apInfo.apInfo

        // The language comes from the locale saved in the app.
        this.apLanguage = LanguageUtils.getSupportLocalBySaveLocal().language
      }
      // The listener gets a copy of only the devices found on the server.
      mListener?.onLoadedInfo(mLoadedDataList.values.toMutableList(), it)
    }
  }

  /**
   * Integer load states move from NORMAL to LOADING, then to SUCCESS or FAILED; FAILED goes back
   * to LOADING on a retry.
   */
  @Retention
  annotation class LoadState {
    companion object {
      const val NORMAL = 0  //初始状态
      const val LOADING = 1 //加载中
      const val FAILED = 2 //加载失败
      const val SUCCESS = 3 //加载成功,服务端有返回设备数据
    }
  }


  /**
   * Each state matches a two-character code taken from the broadcast.
   */
  enum class BindState(var state: String) {
    PREPARE("00"),  //准备初始化
    CONNECTING("10"), //局域网连接中
    PASSWORD_ERROR("20"), //局域网连接密码错误
    NO_AP("21"), //局域网未发现热点
    AUTH_ERROR("22"), //局域网认证错误
    DHCP_ERROR("23"), //dhcp错误
    SERVER_TIMEOUT("30"), //云端超时
    VERIFY_ERROR("31"), //云端校验错误
    SUCCESS("40");   //配网成功


    companion object {
      @JvmStatic
      fun parse(str: String): BindState {
        return when (str) {
          PREPARE.state -> PREPARE
          CONNECTING.state -> CONNECTING
          PASSWORD_ERROR.state -> PASSWORD_ERROR
          NO_AP.state -> NO_AP
          AUTH_ERROR.state -> AUTH_ERROR
          DHCP_ERROR.state -> DHCP_ERROR
          SERVER_TIMEOUT.state -> SERVER_TIMEOUT
          VERIFY_ERROR.state -> VERIFY_ERROR
          SUCCESS.state -> SUCCESS

          else -> PREPARE
        }


      }
    }
  }

  //todo 部分业务数据要本地有还要在服务端查,然后合在一起才是最终的数据
  class ScanBleData : Serializable {
    var data: ScanResult? = null
    var time: Long = 0 //最后一次有扫到的时间
    var localDataString: String = ""
    var totalBTStr: String = "" //网络下的最新总广播数据
    var bindState: BindState? = null //配网状态,用于判断是否已经配网成功
    var name: String = ""
    var userSn: String = ""
    var apSSID: String = ""
    var apPassword: String = ""
    var safePassword: String = ""
    var supportApPaired: Boolean = true
    var supportApConnect: Boolean = false //支持APP通过热点连接到设备
    @LoadState
    var loadState: Int = LoadState.NORMAL
    var loadingStartTime: Long = 0
    var isDeviceOnServer: Boolean = true  //服务端存在这个设备

    var deviceInfo: DeviceBean? = null
    var wireMacAddress: String? = null //这个值和userApInfo里的macAddress是同一个
    var cableMacAddress: String? = null //电缆的有线MAC地址
    var userApInfo: UserSnResponseData.DeviceApInfo? = null
    var loadDeviceStateIndex: IntArray? = null  //查出来的配网状态所在广播位的index
    var loadCableStateIndex: IntArray? = null
    var cableState: Int? = null

    /**
     * Each of the four checks below tests one bit of cableState and returns false while cableState
     * is null; this one tests 0x8.
     */
    fun isNetoworkEnabled(): Boolean {
      return cableState != null && cableState!! and 0x8 == 0x8
    }

    fun surpportWireLess(): Boolean {
      return cableState != null && cableState!! and 0x1 == 0x1
    }

    fun supportCable(): Boolean {
      return cableState != null && cableState!! and 0x2 == 0x2
    }

    fun cableEnabled(): Boolean {
      return cableState != null && cableState!! and 0x4 == 0x4
    }


    /**
     * Two entries are equal when their userSn values match.
     */
    override fun equals(other: Any?): Boolean {
      return userSn == (other as ScanBleData).userSn
    }

    override fun toString(): String {
      return "name = $name sn = $userSn bindState = $bindState apSSID = $apSSID apPassword = $apPassword userApInfo = ${userApInfo?.serialNumber} cableState = $cableState cableEnabled() = ${cableEnabled()} isNetoworkEnabled() = ${isNetoworkEnabled()} wireMacAddress = $wireMacAddress cableMacAddress = $cableMacAddress supportApConnect = $supportApConnect"
    }
  }

  //是否有数据刷新的,是否有长度变化的
  interface ChangeListener {

    /**
     * Called from putDataIfNeed with every entry seen, loaded or not.
     */
    fun onChange(mutableList: MutableList<ScanBleData>, scanData: ScanBleData?)

    /**
     * Called only after a successful server lookup, with loaded entries only.
     */
    fun onLoadedInfo(mutableList: MutableList<ScanBleData>, scanData: ScanBleData?)
  }

  /**
   * Walks the advertising structures, where each one is a length byte that covers the type byte
   * and the payload, then the type, then the payload. For example, a length of 5 with type 0xFF
   * reads four payload bytes. Each 0xFF payload replaces the one before it, so the last one found
   * is decoded as UTF-8.
   */
  fun parse(bytes: ByteArray?): String? {
    if (bytes == null) {
      return ""
    }
    var manufacturer: ByteArray? = null
    val buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)

    // Parse advertise buffer
    while (buffer.remaining() > 2) {
      val length = buffer.get().toInt() and 0xFF
      if (length == 0x00) break

      val type = buffer.get()
      if (length - 1 > buffer.remaining()) break
      when (type) {
        // Type 0x01 is skipped, the same way as every other type except 0xFF.
        0x01.toByte() -> buffer.position(buffer.position() + length - 1)

        0xFF.toByte() -> {
          manufacturer = ByteArray(length - 1)
          buffer.get(manufacturer, 0, manufacturer.size)
        }

        else -> buffer.position(buffer.position() + length - 1)
      }
    }
    return manufacturer?.decodeToString()

  }

  companion object {
    /**
     * Created on first use under a lock, so every caller shares one set of maps and one listener.
     */
    private val instance: BleDeviceSearcher by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { BleDeviceSearcher() }
    private const val TAG = "BleDeviceSearcher"
    // The manufacturer data of the app's devices starts with this, followed by the user serial number.
    private const val START_AIC = "AIC"
    fun get(): BleDeviceSearcher = instance
  }
}
