/*
 * DeviceSearcher merges devices found over BLE and over UDP into one map keyed by serial number
 * and passes each update to the registered listeners. startSearchInternal subscribes this
 * singleton to both BleDeviceSearcher and UdpManager. All of their callbacks go through
 * updateDatas, which creates or updates the ScanData for that serial. On the UDP first-search path
 * and the BLE loaded-info path, a device's first report is sent as onLoadedInfo and later ones as
 * onChange, based on ScanData.isFirstFind. Each callback receives a fresh list copied from the
 * merged map.
 */
package com.ai.addxbind.devicebind.bluetooth

import androidx.annotation.IntDef
import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.module.MultiItemEntity
import java.io.Serializable

/**
 * 设配扫描，UDP、BLE
 */
class DeviceSearcher private constructor() : UdpManager.OnChangeListener, BleDeviceSearcher.ChangeListener {
    // 设备类型
    @Retention(AnnotationRetention.RUNTIME)
    @IntDef(DeviceType.BLE, DeviceType.UDP_MUL)
    annotation class DeviceType(){
        /**
         * ScanData.getItemType also returns these values, and a null deviceType falls back to BLE.
         */
        companion object {
            const val BLE = 0
            const val UDP_MUL = 1
        }
    }

    // UDP设备和BLE设备整合后的实体
    class ScanData(@DeviceType  var deviceType: Int? = DeviceType.BLE) : MultiItemEntity, Serializable {
        // 设备名称，优先取UDP设备的型号
        val deviceName: String
            get() = if (udpDevice?.customModel.isNullOrEmpty()) {
                // A null or empty UDP model counts as missing, so the BLE name is used. If neither
                // source exists the result is an empty string; for example, no UDP record and a
                // BLE name "X" gives "X".
                bleDevice?.name ?: ""
            } else {
                udpDevice?.customModel ?: ""
            }
        // 设备序列号，优先取UDP设备的序列号
        val deviceUserSn: String
            get() = if (udpDevice?.sn.isNullOrEmpty()) {
                // Same fallback as deviceName: the BLE userSn is used when the UDP sn is null or
                // empty.
                bleDevice?.userSn ?: ""
            } else {
                udpDevice?.sn ?: ""
            }
        /**
         * Set only when updateDatas creates the entry, to the same serial that keys it in the map.
         */
        var userSN: String? = null
        // UDP设备二维码
        var udpQRCode: String? = null
        // BLE的ACTION信息
        var bleDevice: BleDeviceSearcher.ScanBleData? = null
        // UDP设备信息
        var udpDevice : UdpManager.UdpDevice? = null
        // 设备对应的图标Url，优先取UDP设备的图标
        val deviceIconUrl: String?
            get() = if (udpDevice?.localIcon.isNullOrEmpty()) {
                // Falls back to the icon in the BLE user AP info and may be null when neither
                // source has one.
                bleDevice?.userApInfo?.icon
            } else {
                udpDevice?.localIcon
            }
        // 是否是第一次加载到设备信息
        var isFirstFind = true

        /**
         * An empty UDP wiredMac counts as missing, so the BLE cableMacAddress is used instead.
         */
        val cableMacAddress: String? get() {
            return if (udpDevice?.wiredMac.isNullOrEmpty()) {
                bleDevice?.cableMacAddress
            } else {
                udpDevice?.wiredMac
            }
        }

        /**
         * Falls back to the BLE property wireMacAddress when the UDP wirelessMac is null or empty.
         */
        val wirelessMacAddress: String? get() {
            return if (udpDevice?.wirelessMac.isNullOrEmpty()) {
                bleDevice?.wireMacAddress
            } else {
                udpDevice?.wirelessMac
            }
        }

        override fun getItemType(): Int {
            return deviceType ?: DeviceType.BLE
        }

        /**支持有线和无线*/
        fun supportCableAndWire(): Boolean {
            // True only when both supportCable and supportWire are true; a null deviceType gives
            // false because supportCable is false for it.
            return supportCable() && supportWire()
        }

        /**
         * Both flags are written only by updateCommonParams from updateDatas. UDP reports always
         * overwrite them, while BLE reports do so only when their cableState is non-null.
         */
        var cableEnabled = false
        var netEnabled = false

        fun updateCommonParams(cableEnabled: Boolean, netEnabled: Boolean) {
            this.cableEnabled = cableEnabled
            this.netEnabled = netEnabled
        }

        fun supportCable(): Boolean {
            return when (deviceType) {
                // For a BLE entry, a UDP record merged under the same serial takes priority. The
                // BLE answer is used when the UDP side yields null, and false when neither side
                // does.
                DeviceType.BLE -> udpDevice?.supportCable() ?: bleDevice?.supportCable()?: false
                // A UDP entry ignores any BLE record attached to it.
                DeviceType.UDP_MUL -> udpDevice?.supportCable() ?: false
                else -> false
            }
        }

        fun cableEnabled(): Boolean {
            return cableEnabled
        }

        fun supportWire(): Boolean {
            return when (deviceType) {
                // Unlike supportCable, an unknown deviceType returns true here.
                DeviceType.BLE -> udpDevice?.surpportWireLess() ?: bleDevice?.surpportWireLess()?: false
                DeviceType.UDP_MUL -> udpDevice?.surpportWireLess() ?: false
                else -> true
            }
        }

        fun isNetoworkEnabled(): Boolean {
            return netEnabled
        }

        /**
         * Hashes the serial of the source that matches deviceType, so it agrees with equals.
         */
        override fun hashCode(): Int {
            return when (deviceType) {
                DeviceType.BLE -> bleDevice?.userSn?.hashCode() ?: 0
                DeviceType.UDP_MUL -> udpDevice?.sn?.hashCode() ?: 0
                else -> 0
            }
        }

        /**
         * Compares this entry's serial with the same source's serial on other, whose own
         * deviceType is not checked.
         */
        override fun equals(other: Any?): Boolean {

            return when (deviceType) {
                DeviceType.BLE -> bleDevice?.userSn == (other as? ScanData)?.bleDevice?.userSn
                DeviceType.UDP_MUL -> udpDevice?.sn == (other as? ScanData)?.udpDevice?.sn
                else -> false
            }
        }


        /**
         * Delegates to the record of the matching source.
         */
        override fun toString(): String {
            return when (deviceType) {
                DeviceType.BLE -> bleDevice?.toString()?: "null"
                DeviceType.UDP_MUL -> udpDevice?.toString()?: "null"
                else -> "null"
            }
        }

    }

    interface ChangeListener {
        /**
         * list is a snapshot of every merged entry, and data is the entry that has just been
         * updated.
         */
        fun onChange(list: List<ScanData>, data: ScanData)
        fun onLoadedInfo(list: List<ScanData>, newData: ScanData?)
    }

    // 设备监听的空实现
    class ChangeListenerAdapter : ChangeListener {
        /**
         * Both callbacks are empty, so a subclass can override only the one it needs.
         */
        override fun onChange(list: List<ScanData>, data: ScanData) {
        }

        override fun onLoadedInfo(list: List<ScanData>, newData: ScanData?) {
        }

    }


    /**
     * A device seen over both BLE and UDP with the same serial shares one ScanData. Its deviceType
     * stays that of the source that created it.
     */
    private val mDataList = hashMapOf<String, ScanData>()

    // 监听集合
    private val mListenerList = hashSetOf<DeviceSearcher.ChangeListener>()

    /**
     * The listener may be null. Because the set ignores duplicates, calling this repeatedly with
     * the same listener registers it once.
     */
    fun startSearchInternal(listener: DeviceSearcher.ChangeListener?) {
        listener?.let {
            mListenerList.add(it)
        }
        LogUtils.d("DeviceSearcher", "startSearchInternal DeviceSearcher")
        BleDeviceSearcher.get().startSearchInternal(this)
        UdpManager.get().startSearchInternal(this)
    }

    fun addListener(listener: DeviceSearcher.ChangeListener) {
        mListenerList.add(listener)
    }

    fun removeListener(listener: DeviceSearcher.ChangeListener) {
        mListenerList.remove(listener)
    }

    fun clearAllDataAndRequest() {
        LogUtils.d("DeviceSearcher", "clearAllDataAndRequest")
        // The merged map is cleared before the sources release, and registered listeners are kept.
        mDataList.clear()
        UdpManager.get().clearDataAndRelease()
        BleDeviceSearcher.get().clearAllDataAndRequest()
    }

    fun stopSearch(clearData: Boolean = false) {
        // With clearData, this returns after clearing and does not call UdpManager.release or
        // BleDeviceSearcher.stopSearch. Without it, the merged map and its isFirstFind flags are
        // kept, so devices found again after a restart arrive as onChange.
        if (clearData) {
            clearAllDataAndRequest()
            return
        }
        // 释放udp资源
        UdpManager.get().release()
        BleDeviceSearcher.get().stopSearch(clearData)
    }

    override fun onSearchUDPData(result: UdpManager.UdpDevice) {
        // 监听到Udp设备数据
        val data = updateDatas(result)
        if (data != null) {
            // Only this UDP path and the BLE onLoadedInfo path can send onLoadedInfo.
            onLoadedFirstInfo(data)
        }
    }

    override fun onSearchUDPDataChange(result: UdpManager.UdpDevice) {
        // 监听到Udp设备数据变化
        val newData = updateDatas(result)
        // This path always sends onChange and never clears isFirstFind. A serial first seen here
        // will still produce onLoadedInfo on a later onSearchUDPData.
        if (newData!=null) {
            LogUtils.d("DeviceSearcher", "====" + newData.toString())
            // Iterating a copy lets a listener add or remove itself inside the callback without a
            // ConcurrentModificationException.
            for (l in mListenerList.toList()) {
                l.onChange(mDataList.values.toMutableList(), newData)
            }
        }
    }

    private fun onLoadedFirstInfo(data: ScanData) {
        // 需要第一次过滤掉
        if (data.isFirstFind) {
            data.isFirstFind = false
            for (l in mListenerList.toList()) {
                l.onLoadedInfo(mDataList.values.toMutableList(), data)
            }
        } else {
            for (l in mListenerList.toList()) {
                l.onChange(mDataList.values.toMutableList(), data)
            }
        }
    }

    /**
     * 蓝牙的时候只取到蓝牙的广播信息，但是UDP的时候直接取到需要的信息，所以不用再走监听
     *
     */
    override fun onChange(list: MutableList<BleDeviceSearcher.ScanBleData>, data: BleDeviceSearcher.ScanBleData?) {
        // Nothing is sent when data is null or its userSn is empty, because updateDatas returns
        // null.
        updateDatas(data)?.let {
            for (l in mListenerList.toList()) {
                l.onChange(mDataList.values.toMutableList(), it)
            }
        }
    }

    /**
     * Inputs that are neither ScanBleData nor UdpDevice, including null, leave scanData null.
     */
    private fun updateDatas(newData: Any?) : DeviceSearcher.ScanData? {
        LogUtils.d("DeviceSearcher", "updateDatas ${newData.toString()}")
        var scanData: ScanData? = null
        when (newData) {
            is BleDeviceSearcher.ScanBleData -> {
                if (newData.userSn.isEmpty()) {
                    return null
                }
                // An existing entry only has its bleDevice replaced; its udpDevice and deviceType
                // stay as they were.
                if (mDataList.containsKey(newData.userSn)) {
                    scanData = mDataList[newData.userSn]
                    scanData?.bleDevice = newData
                } else {
                    scanData = ScanData(DeviceType.BLE)
                    scanData.bleDevice = newData
                    scanData.userSN = newData.userSn
                    mDataList[newData.userSn] = scanData
                }
                // When cableState is null, the flags keep their last values, which may come from
                // UDP.
                if (newData.cableState != null) {
                    scanData?.updateCommonParams(newData.cableEnabled(), newData.isNetoworkEnabled())
                }
            }
            is UdpManager.UdpDevice -> {
                if (newData.sn.isNullOrEmpty()) {
                    return null
                }
                if (mDataList.containsKey(newData.sn)) {
                    scanData = mDataList[newData.sn]
                    scanData?.udpDevice = newData
                } else {
                    scanData = ScanData(DeviceType.UDP_MUL)
                    scanData.udpDevice = newData
                    scanData.userSN = newData.sn
                    // sn was checked non-null and non-empty above, so the assertion holds here.
                    mDataList[newData.sn!!] = scanData
                }
                // UDP reports always overwrite the cable and network flags.
                scanData?.updateCommonParams(newData.cableEnabled(), newData.isNetoworkEnabled())
            }
        }
        return scanData
    }

    override fun onLoadedInfo(list: MutableList<BleDeviceSearcher.ScanBleData>, newData: BleDeviceSearcher.ScanBleData?) {
        // A null or unkeyed BLE record returns null here and triggers no callback.
        val data = updateDatas(newData)
        if (data != null) {
            LogUtils.d("DeviceSearcher", "onLoadedInfo $data")
            onLoadedFirstInfo(data)
        }
    }

    companion object {
        // 这种是在访问的时候初始化，并且确保线程安全
        private val INSTANCE: DeviceSearcher by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            DeviceSearcher()
        }

        fun get(): DeviceSearcher {
            // 返回单例
            return INSTANCE
        }
    }


}
