/*
 * Keeps an in-memory, insertion-ordered map of AP-mode DeviceBean records, keyed by the signed-in
 * user's id joined to userSn, and saves the whole map to a disk cache after changes. The singleton
 * loads that cache once, on first use. Local edits mark a record isApSyncServer = false and set a
 * fresh saveToLocalTime in seconds. setApDeviceSynced marks records as synced after an upload, and
 * serverApDeviceSyncToLocal merges a server list, replacing a stored record only when the server's
 * lastAct is newer. Read accessors return only keys with the current user's prefix, so other
 * accounts' records stay in the map but are never returned.
 */
package com.ai.addxbase.bluetooth

import android.text.TextUtils
import com.belvovia.common.utils.FileUtils
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.NetworkUtils
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.response.ApDeviceListResponse
import com.ai.addxbase.A4xContext
import com.ai.addxbase.AccountManager
import com.ai.addxbase.DeviceCacheManager
import com.ai.addxbase.DirManager
import com.ai.addxbase.VideoSharePreManager
import com.ai.addxbase.cache.CacheDiskUtils
import com.ai.addxbase.contentprovider.MyApp
import com.alibaba.fastjson.JSON
import com.blankj.rxbus.RxBus

/**
 * The private constructor means the only instance comes from INSTANCE, so every caller shares one
 * map and one mIsApConn flag.
 */
class APDeviceManager private constructor() {



    companion object {
        private const val TAG = "APDeviceManager"
        /**
         * Disk-cache key under which the whole mDataMap is stored as one serializable object.
         */
        const val KEY_LOCAL_CACHE_KEY_AP_DEVICES = "key_local_cache_key_ap_devices"
        /**
         * Created once, under a lock, on first access; the init block's cache read runs at that
         * moment.
         */
        @JvmStatic
        val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            APDeviceManager()
        }
    }

    /**
     * Only setApConn writes this flag and only apConn reads it; nothing else in this class changes
     * it.
     */
    var mIsApConn: Boolean = false

    /**
     * Keys are userId_userSn as built by getMapKey. Insertion order is kept, and
     * apDeviceListExcludeIsDeleted returns it reversed.
     */
    var mDataMap: LinkedHashMap<String, DeviceBean> = LinkedHashMap()

    init {
        val serializable = CacheDiskUtils.getInstance(false).getSerializable(KEY_LOCAL_CACHE_KEY_AP_DEVICES)
        // With nothing cached, the mode flag is set and the map starts empty, so later starts take
        // the else branch.
        mDataMap = if (serializable == null){
            LogUtils.d(TAG,"serializable NULL to save")
            VideoSharePreManager.getInstance(A4xContext.getInstance().getmContext()).setApCacheLinkedHashMode()
            LinkedHashMap()
        }else{
            // A cache exists but the linked-hash mode flag is unset, so the stored object is
            // removed instead of cast, the flag is set and the map starts empty once.
            if (!VideoSharePreManager.getInstance(A4xContext.getInstance().getmContext()).apCacheLinkedHashMode){
                LogUtils.d(TAG,"mDataMap---init---remove--KEY_LOCAL_CACHE_KEY_AP_DEVICES")
                CacheDiskUtils.getInstance(false).remove(KEY_LOCAL_CACHE_KEY_AP_DEVICES)
                VideoSharePreManager.getInstance(A4xContext.getInstance().getmContext()).setApCacheLinkedHashMode()
                LinkedHashMap()
            }else{
                LogUtils.d(TAG,"mDataMap---init-----")
                // This is an unchecked cast, reached only when the flag is already set.
                serializable as LinkedHashMap<String, DeviceBean>
            }
        }
    }

    // key 格式：userId_userSn
    private fun getMapKey(userSn: String?):String{
        // A null userSn still yields a key, since the template prints null; for example, user 7
        // gives 7_null.
        return "${AccountManager.getInstance().userId}_$userSn"
    }

    /**
     * 同步数据到后台后，修改 isApSyncServer 字段为已经与后台同步
     */
    fun setApDeviceSynced(beanList: List<DeviceBean>){
        LogUtils.d(TAG,"----aplist----setApDeviceSynced------beanList:"+ JSON.toJSONString(beanList))
        // Empty input returns before the cache write.
        if (beanList.isEmpty()) return
        // Each bean is matched against every key in the map, so a bean whose userSn this user has
        // not stored is ignored.
        for (bean in beanList){
            for ( entryObj in mDataMap.entries){
               if (getMapKey(bean.userSn) == entryObj.key){
                    entryObj.value.isApSyncServer = true
               }
            }
        }
        updateInternalApDeviceBeanToLocal()
    }

    /**
     * 将服务器的ap设备列表同步到本地：
     * 1 服务器列表为空时，移除本地已与服务器同步过的设备
     * 2 判断本地如果没有而服务器有的，保存到本地
     * 3 判断本地和服务器都有的话，只有服务器数据有更新，才重新更新本地的
     */
    fun serverApDeviceSyncToLocal(serverBeanList:List<DeviceBean>){
        LogUtils.d(TAG,"----aplist----serverApDeviceSyncToLocal---serverBeanList:"+JSON.toJSONString(serverBeanList))
        // An empty server list drops every record of the current user that is already marked
        // synced; unsynced local records and other users' records are kept.
        if (serverBeanList.isEmpty()) {
            // Keys are collected first and removed after the loop, because removing while
            // iterating the entries would throw ConcurrentModificationException.
            val arrayList = ArrayList<String>()
            for (entryObj in mDataMap.entries) {
                if (entryObj.value.isApSyncServer && entryObj.key.startsWith("${AccountManager.getInstance().userId}_")) {
                    arrayList.add(entryObj.key)
                }
            }
            for (mapKey in arrayList) {
                LogUtils.d(TAG, "----aplist----serverApDeviceSyncToLocal--delete from location userId-usersn:${mapKey}")
                mDataMap.remove("${mapKey}")
            }
        }else {
            for ( serverObj in serverBeanList){
                val key = getMapKey(serverObj.userSn)
                if (mDataMap.containsKey(key)){//校验时间，更新本地数据，保持与服务器时间戳同步
                    // Both values are in seconds. With local saveToLocalTime 1000 and server
                    // lastAct 1200, the server bean replaces the record; with 1200 or 1500 stored,
                    // the local one stays. Overwriting an existing key keeps its position in the
                    // map's order.
                    if (mDataMap[key]?.saveToLocalTime!! < serverObj.lastAct){
                        mDataMap[key] = serverObj
                    }else{
                        LogUtils.d(TAG,"----aplist----serverApDeviceSyncToLocal---local time > server time--")
                    }
                }else{
                    // For a new key, the server bean is stored as it is.
                    mDataMap[key] = serverObj
                }
            }
        }
        updateInternalApDeviceBeanToLocal()
    }

    /**
     * Unless isNeedSyncToServer is false, the record is kept but flagged deleted and unsynced, so
     * it stays in localAPDeviceList and is hidden from apDeviceListExcludeIsDeleted. When false,
     * the record is removed. An unknown userSn changes nothing and posts no event.
     */
    fun deleteApDeviceFromLocal(userSn: String,isNeedSyncToServer:Boolean = true){
        val key = getMapKey(userSn)
        if (mDataMap.containsKey(key)){

            // The stored record needs a serialNumber; the !! throws before the map is touched.
            DeviceCacheManager.getInstance().deleteDeviceCache(mDataMap[key]?.serialNumber!!)

            if (isNeedSyncToServer){
                mDataMap[key]?.isDelete = true
                mDataMap[key]?.saveToLocalTime = (System.currentTimeMillis()/1000).toInt()
                mDataMap[key]?.isApSyncServer = false

            }else{
                mDataMap.remove(key)
            }
            updateInternalApDeviceBeanToLocal()
            RxBus.getDefault().post("", "EVENT_AP_DEVICE_LIST_REFRESH")
        }
    }

    /**
     * Overwrites ten identity and AP connection fields of dst; a null source sets all of them to
     * null.
     */
    fun copyServerDeviceInfo(dst:DeviceBean,source:DeviceBean?){
        dst.serialNumber = source?.serialNumber
        dst.userSn = source?.userSn
        dst.modelNo = source?.modelNo
        dst.icon = source?.icon
        dst.smallIcon = source?.smallIcon
        dst.apDeviceSSID = source?.apDeviceSSID
        dst.apDeviceSSIDPassword = source?.apDeviceSSIDPassword
        dst.apDeviceSSIDSafePassword = source?.apDeviceSSIDSafePassword
        dst.apInfo = source?.apInfo
        dst.apLanguage = source?.apLanguage
    }

    /**
     * Fills a bean reported by the device with AP data from the stored record through copyApData;
     * does nothing if this user has no record for that userSn.
     */
    fun wrapWholeApDeviceInfo(sourceFromDevice:DeviceBean){
        val localDevice = mDataMap[getMapKey(sourceFromDevice.userSn)]
        if (localDevice == null)return


        sourceFromDevice.copyApData(localDevice)
    }

    /**
     * Serializes the whole bean to a JSON string with fastjson.
     */
    fun parseLocalDeviceApInfo(deviceBean: DeviceBean):String{
       return JSON.toJSONString(deviceBean)
    }

    /**
     * Builds the bean from the JSON in the server's settings field, stamps it as synced now and
     * takes lastAct and language from the response; any exception in the block returns null.
     */
    fun parseServerDeviceApInfo(serverDataBean: ApDeviceListResponse.DataBean):DeviceBean?{

        val deviceBean:DeviceBean
        try {
            deviceBean = JSON.parseObject(serverDataBean.settings,DeviceBean::class.java)
            deviceBean.saveToLocalTime = (System.currentTimeMillis()/1000).toInt()
            deviceBean.isApSyncServer = true
            deviceBean.lastAct = serverDataBean.lastAct
            deviceBean.apLanguage = serverDataBean.language
            // apInfo is itself a JSON string. Missing keys become the text null through the
            // templates, and a missing or non-numeric port makes toInt throw, which the catch
            // turns into null.
            if (deviceBean.apInfo != null){
                val jsonObject = JSON.parseObject(deviceBean.apInfo)
                deviceBean.apDeviceSSID = "${jsonObject["ssid"]}"
                deviceBean.apDeviceSSIDPassword = "${jsonObject["password"]}"
                deviceBean.apDeviceSSIDSafePassword = "${jsonObject["safePassword"]}"
                deviceBean.mIp = "${jsonObject["asideServerIp"]}"
                deviceBean.mPort = "${jsonObject["asideServerPort"]}".toInt()
            }
        }catch (e:Exception){
            LogUtils.d(TAG,"parseServerDeviceApInfoInSetting----exception")
            return null
        }

        return deviceBean
    }

    /**
     * Returns false only for a null or empty userSn; otherwise stores the bean, replacing any
     * record with the same key.
     */
    fun saveAPDeviceToLocal(bean: DeviceBean):Boolean{
        if (bean.userSn.isNullOrEmpty()) { LogUtils.d(TAG,"saveAPDeviceToLocal userSN is null");return false }
        LogUtils.d(TAG,"aplist---saveAPDeviceToLocal input:"+JSON.toJSONString(bean))
        //判断本地是否保存有此设备
        val key = getMapKey(bean.userSn)
        if (mDataMap.containsKey(key)){
            LogUtils.d(TAG,"aplist---saveAPDeviceToLocal local contain this device origin:"+JSON.toJSONString(mDataMap[key]))
            // Removing before reinserting moves the key to the end of the LinkedHashMap order; a
            // plain overwrite would keep its old position.
            mDataMap.remove(key)
        }

        // Every bean saved here gets the same fixed IP and port 443; isApDevice treats a non-empty
        // mIp as the AP marker.
        bean.mIp = "192.168.1.2"
        bean.mPort = 443
        // Seconds since the epoch, truncated to Int; this is the value serverApDeviceSyncToLocal
        // compares with lastAct.
        bean.saveToLocalTime = (System.currentTimeMillis()/1000).toInt()
        LogUtils.d(TAG,"aplist---saveAPDeviceToLocal end:"+JSON.toJSONString(bean))
        mDataMap[key] = bean
        updateInternalApDeviceBeanToLocal()
        return true
    }

    /**
     * 用本地保存的数据补全设备上报的数据，再覆盖本地
     */
    fun updateAPDeviceFromDevcieToLocal(bean: DeviceBean):Boolean{
        // A null or empty userSn returns false without logging the input.
        if (bean.userSn.isNullOrEmpty()) { LogUtils.d(TAG,"updateAPDeviceFromDevcieToLocal userSN is null");return false }

        //判断本地是否保存有此设备
        val key = getMapKey(bean.userSn)
        val localDeviceBeanTmp = mDataMap[key]

        LogUtils.d(TAG,"aplist---updateAPDeviceFromDevcieToLocal input bean:"+JSON.toJSONString(bean))
        LogUtils.d(TAG,"aplist---updateAPDeviceFromDevcieToLocal begin localDeviceBean:"+JSON.toJSONString(localDeviceBeanTmp))


        // A device report is only merged into an existing record; unknown devices are not added
        // here.
        if (localDeviceBeanTmp == null){
            LogUtils.d(TAG,"aplist---updateAPDeviceFromDevcieToLocal local not exist this device userSn:"+bean.userSn)
            return false
        }

       // Identity and AP fields come from the stored record rather than the report, then the
       // stored name, then copyApData. The report's other fields are kept, and the merged bean
       // replaces the stored one.
       copyServerDeviceInfo(bean,localDeviceBeanTmp)

        bean.deviceName = localDeviceBeanTmp.deviceName

        bean.copyApData(localDeviceBeanTmp)

        LogUtils.d(TAG,"aplist---updateAPDeviceFromDevcieToLocal end:"+JSON.toJSONString(bean))

        mDataMap[key] = bean
        updateInternalApDeviceBeanToLocal()
        return true
    }

    fun updateLocalApDeviceName(userSn: String?,name:String){
        // An empty name is rejected with a warning.
        if (TextUtils.isEmpty(name)){
            LogUtils.w(TAG,"updateLocalApDeviceName---name is null")
            return
        }
        // For an unknown userSn the map is unchanged, but the cache is still rewritten and the
        // refresh event still posted.
        val key = getMapKey(userSn)
        mDataMap[key]?.deviceName = name
        // The record becomes unsynced with a new timestamp, so a later server merge keeps it
        // unless the server's lastAct is newer.
        mDataMap[key]?.saveToLocalTime = (System.currentTimeMillis()/1000).toInt()
        mDataMap[key]?.isApSyncServer = false
        updateInternalApDeviceBeanToLocal()
        RxBus.getDefault().post("", "EVENT_AP_DEVICE_LIST_REFRESH")
    }

    /**
     * Follows the same pattern as the rename: the password change is flagged unsynced and
     * timestamped, and the event fires even when no record matches.
     */
    fun updateAPPassword(userSn: String,password:String){
        val key = getMapKey(userSn)
        mDataMap[key]?.apDeviceSSIDPassword = password
        mDataMap[key]?.saveToLocalTime = (System.currentTimeMillis()/1000).toInt()
        mDataMap[key]?.isApSyncServer = false
        updateInternalApDeviceBeanToLocal()
        RxBus.getDefault().post("", "EVENT_AP_DEVICE_LIST_REFRESH")
    }

    /**
     * Builds a new list of every record for the current user, deleted-flagged ones included, in
     * map order.
     */
    val localAPDeviceList: MutableList<DeviceBean> get() {
        val uId = AccountManager.getInstance().userId
        // MutableList(0) starts empty; the initializer lambda never runs for size zero.
        val arrayList = MutableList(0){ DeviceBean() }
            for ( entryObj in mDataMap.entries) {
                if (entryObj.key.startsWith("${uId}_")){
                    arrayList.add(entryObj.value)
                }
            }
        LogUtils.d(TAG,"getAPDeviceList----list: "+JSON.toJSONString(arrayList))
        return arrayList
    }


    /**
     * Returns the current user's records not flagged deleted, in reverse insertion order.
     */
    val apDeviceListExcludeIsDeleted: MutableList<DeviceBean> get() {
        val uId = AccountManager.getInstance().userId
        val arrayList = MutableList(0){ DeviceBean() }
        // Iterates a copy of the entries, so the loop reads a snapshot of the map.
        for ( entryObj in mDataMap.entries.toMutableList()) {
            if (entryObj.value.isDelete == false && entryObj.key.startsWith("${uId}_")){
                arrayList.add(entryObj.value)
            }
        }
        arrayList.reverse()
        LogUtils.d(TAG,"getAPDeviceListExcludeIsDeleted----list: "+JSON.toJSONString(arrayList))
        return arrayList
    }

    /**
     * Direct lookup by key; returns null if this user has no record for userSn.
     */
    fun getLocalApDeviceInfo(userSn: String): DeviceBean? {
        val key = getMapKey(userSn)
        LogUtils.d(TAG,"aplist---getLocalApDeviceInfo--bean:"+JSON.toJSONString(mDataMap[key]))
        return mDataMap[key]
    }

    /**
     * Linear scan by serialNumber that returns the first match in insertion order among the
     * current user's records.
     */
    fun getLocalApDeviceInfoBySn(sn: String): DeviceBean? {
        val uId = AccountManager.getInstance().userId
        for ( entryObj in mDataMap.entries) {
            if (entryObj.value.serialNumber == sn && entryObj.key.startsWith("${uId}_")){
                return entryObj.value
            }
        }
        return null
    }

    fun getApDeviceInfoBySsid(ssid: String): DeviceBean?{
        // An empty ssid returns null up front, so records whose apDeviceSSID is empty are never
        // matched.
        if (ssid.isEmpty()) { return null }

        val uId = AccountManager.getInstance().userId
        for ( entryObj in mDataMap.entries.toList()) {
            if (ssid == entryObj.value.apDeviceSSID && entryObj.key.startsWith("${uId}_")){
                return entryObj.value
            }
        }
        return null
    }


    /**
     * Maps the connected Wi-Fi's BSSID to an AP SSID through saved preferences, then looks that
     * SSID up; no Wi-Fi info or no stored mapping gives null.
     */
    fun getApDeviceInfoByCurrentWifi(): DeviceBean?{
        val wifiInfo = NetworkUtils.getWifiInfo(MyApp.getInstance())
        val ssid: String = if (wifiInfo == null) {
            ""
        } else {
            LogUtils.d(TAG,"getApDeviceInfoByCurrentWifi---it.bssid  : ${wifiInfo.bssid}  ---ssid:${wifiInfo.ssid}--id:${wifiInfo.networkId}")
            val apSsid: String = VideoSharePreManager.getInstance(MyApp.getInstance()).getApDeviceSsidByBssid(wifiInfo.bssid)
            // Each call also records the current ssid and bssid pair through BindSharePrefrence.
            BindSharePrefrence.INSTANCE.saveWifiBssid(wifiInfo.ssid, wifiInfo.bssid)
            apSsid
        }
        LogUtils.d(TAG,"getApDeviceInfoByCurrentWifi---------ssid: $ssid")
        if (ssid.isEmpty())return null
        return getApDeviceInfoBySsid(ssid)
    }

    /**
     * A null dataBean gives a bean with null fields and batteryLevel 0.
     */
    fun createDeviceBeanFrom(dataBean: ApDeviceListResponse.DataBean?): DeviceBean {
        return DeviceBean().apply {
            this.userSn = dataBean?.userSn
            this.serialNumber = dataBean?.sn
            this.deviceName = dataBean?.deviceName
            this.firmwareId = dataBean?.firmwareId
            this.batteryLevel = dataBean?.batteryLevel?:0
            this.timeZone = dataBean?.timeZone
        }
    }

    /**
     * Overwrites five fields of localDeviceBean in place from the server data and leaves its AP
     * fields alone.
     */
    fun serverDataConvertToLocalBean(dataBean: ApDeviceListResponse.DataBean,localDeviceBean: DeviceBean){
        localDeviceBean.apply {
            this.batteryLevel = dataBean.batteryLevel
            this.deviceName = dataBean.deviceName
            this.firmwareId = dataBean.firmwareId
            this.serialNumber = dataBean.sn
            this.timeZone = dataBean.timeZone
        }
    }

    /**
     * Writes the whole map, every user's records included, under one cache key; the public methods
     * that change the map call this afterwards.
     */
    fun updateInternalApDeviceBeanToLocal(){
        LogUtils.d(TAG,"updateInternalApDeviceBeanToLocal---------------list${JSON.toJSONString(mDataMap.values)}")
        CacheDiskUtils.getInstance(false).put(KEY_LOCAL_CACHE_KEY_AP_DEVICES, mDataMap)
    }

    /**
     * True only when mIp is non-empty; a null bean or a null or empty mIp gives false.
     */
    fun  isApDevice(deviceBean: DeviceBean?): Boolean {
       return   deviceBean?.mIp.isNullOrEmpty().not()
    }

    fun setApConn(isApConn: Boolean) {
        this.mIsApConn = isApConn
    }

    val apConn: Boolean get() {
        return mIsApConn
    }


    /**
     * Writes the map values as a JSON array to the device-list file. An empty map skips the write,
     * leaving any existing file in place, and exceptions are logged.
     */
    private fun writeApDeviceMapToFile(){
        val deviceListFilePath = DirManager.getInstance().localDeviceListFilePath
        try {
            if (!mDataMap.isEmpty()){
                FileUtils.writeString(deviceListFilePath,JSON.toJSONString(mDataMap.values))
            }
            LogUtils.d(TAG,"=====aplist====writeApDeviceMapToFile===end")
        }catch (e: Exception){
            LogUtils.e(TAG,"=====aplist====writeApDeviceMapToFile===e:${e.message}")
        }
    }

    /**
     * Puts each bean from the file into the map under the current user's key, whichever user wrote
     * it, overwriting existing keys; an exception ends the loop and keeps the beans already added.
     */
    private fun readApDeviceMapFromFile(){
        val filePath = DirManager.getInstance().localDeviceListFilePath
        val devicelistStr:String? = FileUtils.getString(filePath)
        try {
            if (!TextUtils.isEmpty(devicelistStr)){
                val deviceJsonArray = JSON.parseArray(devicelistStr)
                for (obj in deviceJsonArray){
                    // Each element is serialized again and parsed to get a typed DeviceBean.
                    val deviceBean:DeviceBean = JSON.parseObject(JSON.toJSONString(obj), DeviceBean::class.java)
                    LogUtils.d(TAG,"=====readApDeviceMapFromFile===deviceBean:${deviceBean}")
                    val key = "${getMapKey(deviceBean.userSn)}"
                    mDataMap[key] = deviceBean
                }
                LogUtils.d(TAG,"=====readApDeviceMapFromFile===getApDeviceListFromLocal===devicelistStr  size:${deviceJsonArray.size}")
            }
        }catch (e:Exception){

        }
    }
}
