/*
 * Loads cameras, locations and access-point devices and publishes each result to a LiveData as a
 * Pair of a status code and a payload. Every request runs on the io scheduler and is registered
 * through addSubscription, and results go out with postValue so background threads can publish
 * them. The status codes follow one pattern: 0 for an accepted response, 2 for a negative result
 * code or missing data, and 1 for a transport error. Access-point devices live in APDeviceManager:
 * getApDeviceList first pushes unsynced local changes, then pulls the server list into local
 * storage, then posts the local list.
 */
package com.ai.addxbase.mvvm

import android.app.Application
import android.content.Context
import android.util.Pair

import androidx.lifecycle.MutableLiveData

import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.NetworkUtils
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.LocationBean
import com.ai.addx.model.request.ApDeviceEntry
import com.ai.addx.model.request.BaseEntry
import com.ai.addx.model.request.DeleteApDeviceEntry
import com.ai.addx.model.response.AllDeviceResponse
import com.ai.addx.model.response.AllLocationResponse
import com.ai.addx.model.response.ApDeviceListResponse
import com.ai.addx.model.response.BaseResponse
import com.ai.addxbase.A4xContext
import com.ai.addxbase.CommonCallback
import com.ai.addxbase.DeviceManager
import com.ai.addxbase.R
import com.ai.addxbase.bluetooth.APDeviceManager
import com.ai.addxnet.ApiClient
import com.ai.addxnet.HttpSubscriber

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import rx.schedulers.Schedulers

class CameraViewModel(application: Application) : RxViewModel(application) {
    /**
     * Status 0 carries the response; statuses 1 and 2 carry null.
     */
    @JvmField
    var listDeviceLiveData: MutableLiveData<Pair<Int, AllDeviceResponse?>> = MutableLiveData()

    fun getListDeviceLiveData() = listDeviceLiveData
    /**
     * The payload is never null, because even on failure it holds the two fixed filter entries
     * from addFixLocation.
     */
    var listLocationLiveData: MutableLiveData<Pair<Int, MutableList<LocationBean>?>> = MutableLiveData()
    /**
     * Holds the local access-point list without entries marked deleted; getLocalApDeviceNotifyUI
     * is its only writer and always posts status 0.
     */
    var mApDeviceListData:  MutableLiveData<Pair<Int, MutableList<DeviceBean>?>> = MutableLiveData()

    fun listDevice() {
        addSubscription(ApiClient.getInstance()
            .listDevice(BaseEntry()).subscribeOn(Schedulers.io()).subscribe(object :
                HttpSubscriber<AllDeviceResponse>() {
                public override fun doOnNext(allDeviceResponse: AllDeviceResponse) {
                    // Success needs a non-negative result and a non-null device list, and the list
                    // is handed to DeviceManager before the value is posted.
                    if (allDeviceResponse.result >= 0 && allDeviceResponse.data != null && allDeviceResponse.data.list != null) {
                        val list: MutableList<DeviceBean> = allDeviceResponse.data.list
                        DeviceManager.getInstance().putOrUpdate(list)
                        listDeviceLiveData.postValue(Pair(0, allDeviceResponse))
                    } else {
                        listDeviceLiveData.postValue(Pair(2, null))
                    }
                }

                public override fun onError(e: Throwable) {
                    e.printStackTrace()
                    listDeviceLiveData.postValue(Pair(1, null))
                }
            }))
    }

    fun listLocation(context: Context) {
        addSubscription(ApiClient.getInstance()
            .listLocation(BaseEntry()).subscribeOn(Schedulers.io()).subscribe(object :
                HttpSubscriber<AllLocationResponse>() {
                public override fun doOnNext(t: AllLocationResponse?) {
                    // Unlike listDevice, each branch still posts a list, so the filter always has
                    // its all-devices and shared-devices entries.
                    if (t!!.result >= 0 && t.data != null) {
                        listLocationLiveData.postValue(Pair(0, addFixLocation(context, t.data)))
                    } else {
                        listLocationLiveData.postValue(Pair(2, addFixLocation(context, null)))
                    }
                }

                public override fun onError(e: Throwable?) {
                    if (e != null) {
                        e.printStackTrace()
                    }
                    listLocationLiveData.postValue(Pair(1, addFixLocation(context, null)))
                }
            }))
    }

    /**
     * Puts the all-devices entry first and the shared-devices entry last, inserting server
     * locations at index 1 between them; for example, server [Home, Office] gives [all, Home,
     * Office, shared], and null gives [all, shared].
     */
    private fun addFixLocation(context: Context, locations: MutableList<LocationBean>?): MutableList<LocationBean> {
        val allDevice = LocationBean()
        allDevice.locationName = context.resources.getString(R.string.all_device)
        allDevice.setId(-666) //开发一个特殊值，用于筛选所有设备

        val sharedDevice = LocationBean()
        sharedDevice.locationName = context.getString(R.string.shared_devices)
        sharedDevice.setId(-999) //开发一个特殊值，用于筛选所有分享的设备

        val location: MutableList<LocationBean> = ArrayList()
        location.add(allDevice)
        location.add(sharedDevice)
        if (locations == null) {
            return location;
        }
        location.addAll(1, locations!!)
        return location
    }


    /**
     * Uploads local access-point changes not yet synced, with deleted devices batched into one
     * delete request and the rest into one sync request, so requestCount ends at 0, 1 or 2.
     * requestCount is final before either request is sent, and each accepted response increments
     * sucCount. The callback succeeds only when sucCount reaches requestCount with no failure, and
     * anyFailed.getAndSet reports fail at most once even if both requests fail.
     */
    fun syncLocalApDeviceToServier(callback: CommonCallback<String>) {
        var entryDel = DeleteApDeviceEntry()
        var entryAdd = ApDeviceEntry()

        val localAPDeviceList = APDeviceManager.INSTANCE!!.localAPDeviceList
        val sucCount = AtomicInteger()
        val anyFailed = AtomicBoolean(false)
        var requestCount = 0
        // Devices already synced are skipped; a device marked deleted is sent by userSn only, and
        // any other device is uploaded with its full details.
        for (apDeviceBean in localAPDeviceList) {
            if(apDeviceBean.isApSyncServer == false){
                if (apDeviceBean.isDelete == true) {
                    // Each batch list is created on first use, and that creation is what counts
                    // one request.
                    if (entryDel.userSnList == null) {
                        entryDel.userSnList = ArrayList()
                        requestCount++
                    }
                    entryDel.userSnList.add(apDeviceBean.userSn)
                } else {
                    if (entryAdd.list == null) {
                        entryAdd.list = ArrayList()
                        requestCount++
                    }
                    val item: ApDeviceEntry.DataItem = ApDeviceEntry.DataItem()
                    item.batteryLevel = apDeviceBean.batteryLevel
                    item.deviceName = apDeviceBean.deviceName
                    item.firmwareId = apDeviceBean.firmwareId
                    item.serialNumber = apDeviceBean.serialNumber
                    item.timeZone = apDeviceBean.timeZone
                    item.userSn = apDeviceBean.userSn
                    // Seconds since the epoch, truncated to Int.
                    item.lastAct = (System.currentTimeMillis() / 1000).toInt()
                    item.settings =  APDeviceManager.INSTANCE!!.parseLocalDeviceApInfo(apDeviceBean)
                    LogUtils.d(TAG, "settings-----settings:" +  item.settings)
                    item.isCharging = if (apDeviceBean.isCharging()) 1 else 0
                    item.language = apDeviceBean.apLanguage
                    entryAdd.list.add(item)
                }
            }
        }
        if (entryDel.userSnList != null && !entryDel.userSnList.isEmpty()) {
            addSubscription(ApiClient.getInstance().deleteUserApDevices(entryDel).subscribeOn(
                Schedulers.io()).subscribe(object : HttpSubscriber<BaseResponse>() {
                public override fun doOnNext(allDeviceResponse: BaseResponse) {
                    LogUtils.d(TAG, "----aplist----doOnNext---sucCount:" + sucCount.get() + "---requestCount:" + requestCount)
                    // A negative result counts as a failure without incrementing sucCount, so the
                    // success branch of the other batch can no longer complete.
                    if (allDeviceResponse.result < 0) {
                        if (!anyFailed.getAndSet(true)) callback.fail(-1, "")
                    } else {
                        val done = sucCount.incrementAndGet()
                        if (!anyFailed.get() && done == requestCount) {
                            // Marks a copy of the whole local list as synced, taken once every
                            // batch has been accepted.
                            APDeviceManager.INSTANCE!!.setApDeviceSynced(localAPDeviceList.toList())
                            callback.success(null)
                        }
                    }
                }

                public override fun onError(e: Throwable) {
                    LogUtils.d(TAG, "----aplist----onError---sucCount:" + sucCount.get() + "---requestCount:" + requestCount)
                    if (!anyFailed.getAndSet(true)) callback.fail(-1, "")
                    e.printStackTrace()
                }
            }))
        }

        if (entryAdd.list != null && !entryAdd.list.isEmpty()) {
            addSubscription(ApiClient.getInstance().syncUserApDevices(entryAdd).subscribeOn(
                Schedulers.io()).subscribe(object : HttpSubscriber<BaseResponse>() {
                public override fun doOnNext(allDeviceResponse: BaseResponse) {
                    if (allDeviceResponse.result < 0) {
                        if (!anyFailed.getAndSet(true)) callback.fail(-1, "")
                    } else {
                        LogUtils.d(TAG, "----aplist----doOnNext---sucCount:" + sucCount.get() + "---requestCount:" + requestCount)
                        val done = sucCount.incrementAndGet()
                        if (!anyFailed.get() && done == requestCount) {
                            APDeviceManager.INSTANCE!!.setApDeviceSynced(localAPDeviceList.toList())
                            callback.success(null)
                        }
                    }
                }

                public override fun onError(e: Throwable) {
                    LogUtils.d(TAG, "----aplist----onError---sucCount:" + sucCount.get() + "---requestCount:" + requestCount)
                    if (!anyFailed.getAndSet(true)) callback.fail(-1, "")
                    e.printStackTrace()
                }
            }))
        }

        // With nothing pending, success is called at once on the caller's thread, before any
        // request is made.
        if (requestCount == 0) {
            callback.success(null)
        }
    }


    /**
     * Only server entries with non-empty settings that parseServerDeviceApInfo turns into a
     * DeviceBean are kept, and they are handed to serverApDeviceSyncToLocal before the local list
     * is posted. On a negative result or an error, the local list is still posted, so observers
     * always get a value.
     */
    fun getApDeviceListFromServer(callback: CommonCallback<ApDeviceListResponse>?) {
        addSubscription(ApiClient.getInstance().getUserApDevices(null).subscribeOn(Schedulers.io()).subscribe(object :
            HttpSubscriber<ApDeviceListResponse>() {
            public override fun doOnNext(apDeviceListResponse: ApDeviceListResponse) {
                LogUtils.d(TAG, "----aplist----getApDeviceListFromServer----doOnNext---")
                if (apDeviceListResponse.result < 0) {
                    getLocalApDeviceNotifyUI()
                    callback?.fail(-1, "")
                } else {
                    LogUtils.d(TAG, "----aplist----getApDeviceListFromServer----doOnNext--ok--apDeviceListResponse--size:" + apDeviceListResponse.data?.list?.size)
                    val deviceList: MutableList<DeviceBean> = ArrayList()
                    if (apDeviceListResponse.data != null
                        && apDeviceListResponse.data.list != null
                    ) {
                        for (apDeviceBean in apDeviceListResponse.data.list) {
                            if (apDeviceBean.settings !=  null && !apDeviceBean.settings.isEmpty()) {
                                val deviceBean = APDeviceManager.INSTANCE!!.parseServerDeviceApInfo(apDeviceBean)
                                if (deviceBean != null) {
                                    deviceList.add(deviceBean)
                                }
                            }
                        }
                    }
                    APDeviceManager.INSTANCE!!.serverApDeviceSyncToLocal((deviceList))
                    getLocalApDeviceNotifyUI()
                    callback?.success(apDeviceListResponse)
                }
            }

            public override fun onError(e: Throwable) {
                e.printStackTrace()
                getLocalApDeviceNotifyUI()
                callback?.fail(-1, "")
            }
        }))
    }



    fun getLocalApDeviceNotifyUI(){
        val apDeviceListExcludeIsDeleted = APDeviceManager.INSTANCE!!.apDeviceListExcludeIsDeleted
        mApDeviceListData.postValue(Pair(0, apDeviceListExcludeIsDeleted))
    }


    /**
     * The pull runs whether the push succeeds or fails, so the server list is refreshed either
     * way. Without a network, only the cached local list is posted.
     */
    fun getApDeviceList() {
        if(NetworkUtils.isNetworkAvailable(A4xContext.getInstance().getmContext())) {
            syncLocalApDeviceToServier(object : CommonCallback<String>() {
                public override fun success(result: String?) {
                    LogUtils.d(TAG, "----aplist----getApDeviceList---completed--")
                    getApDeviceListFromServer(null)
                }

                public override fun fail(code: Int, message: String) {
                    LogUtils.d(TAG, "----aplist----getApDeviceList---fail---")
                    getApDeviceListFromServer(null)
                }
            })
        } else {
            getLocalApDeviceNotifyUI()
        }
    }
}
