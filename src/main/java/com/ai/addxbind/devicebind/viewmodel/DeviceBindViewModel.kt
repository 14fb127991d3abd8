/*
 * Drives the app side of binding a device: it loads bind-init data and merges server locations
 * with locally stored ones, uploads the device name, and requests QR images, cable option IDs or
 * AP text. It also polls the server for bind progress. Each request runs on the IO scheduler and
 * is observed on the main thread, where the result goes to one of the public MutableLiveData
 * fields as a State (or BindState) paired with the payload, so a screen observes the field for the
 * call it made. Requests that can be re-issued keep their Subscription in a private field and
 * cancel the previous one first, so only the newest reply is posted. Bind progress is polled by
 * bindCheckLoop until stopBindCheck, and Wi-Fi matching by startCheckWifiConnected until the SSID
 * matches, stopCheckAPState is called or onCleared runs.
 */
package com.ai.addxbind.devicebind.viewmodel

import android.app.Application
import android.util.Base64
import android.util.Pair

import androidx.lifecycle.MutableLiveData

import com.belvovia.common.rxjava.BaseSubscriber
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.SizeUtils
import com.ai.addx.model.BindApResponse
import com.ai.addx.model.LocationBean
import com.ai.addx.model.request.BindCompleteEntry
import com.ai.addx.model.request.BindInitEntry
import com.ai.addx.model.request.CheckBindEntry
import com.ai.addx.model.request.DeviceNameEntry
import com.ai.addx.model.request.LocationEntry
import com.ai.addx.model.request.QrCodeEntry
import com.ai.addx.model.response.AddLocationResponse
import com.ai.addx.model.response.BaseResponse
import com.ai.addx.model.response.BindCableResponse
import com.ai.addx.model.response.CheckBindResponse
import com.ai.addx.model.response.DeviceBindInitResponse
import com.ai.addx.model.response.SimpleImageResponse
import com.ai.addxbase.getBindLocalLocation
import com.ai.addxbase.LanguageUtils
import com.ai.addxbase.contentprovider.MyApp
import com.ai.addxbase.mvvm.DeviceViewModel
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.addxbase.util.ToastUtils
import com.ai.addxbind.R
import com.ai.addxbind.devicebind.bluetooth.BleWifiManager
import com.ai.addxnet.ApiClient
import com.ai.addxnet.HttpSubscriber
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.serializer.SimplePropertyPreFilter
import com.blankj.rxbus.RxBus

import java.nio.charset.Charset
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Extends RxViewModel, whose addSubscription receives most of the subscriptions created here.
 */
class DeviceBindViewModel(application: Application) : RxViewModel(application) {

    /**
     * Location list for the picker: SUCCESS with the merged list (server entries first, then
     * leftover local ones) or ERROR with null.
     */
    var mAddDeviceLoactionData = MutableLiveData<Pair<State, List<LocationBean>?>>()
    /**
     * Posted only when bind-init returns result 0 with data, and before the location list is
     * posted.
     */
    var mSetDeviceNameData = MutableLiveData<Pair<State, DeviceBindInitResponse.DataBean?>>()
    /**
     * Goes to LOADING as soon as addNewLocation is called. A transport error moves it to ERROR,
     * but a negative result or a missing payload only shows a toast and leaves it at LOADING.
     */
    var mAddNewLocationData = MutableLiveData<Pair<State, Int?>>()
    var mDeviceNameUploadData = MutableLiveData<State>()
    /**
     * Written by bindCheck only; a failed or empty check posts nothing, so observers keep the last
     * state.
     */
    var mBindCheckStateData = MutableLiveData<Pair<BindState, CheckBindResponse.DataBean?>>()
    var mGetSimpleQrData = MutableLiveData<Pair<State, SimpleImageResponse?>>()
    /**
     * Shared by getOptionIdForCable and getOptionIdForCableQR, so an observer cannot tell which of
     * the two requests produced a value.
     */
    var mBindCableOptionIdData = MutableLiveData<Pair<State, BindCableResponse?>>()
    var mGetApTextData = MutableLiveData<Pair<State, BindApResponse.DataBean?>>()

    /**
     * Timer that calls bindCheck repeatedly; cancelled by stopBindCheck or by a new bindCheckLoop.
     */
    private var mBindCheckLooperSub: Subscription? = null
    /**
     * Timer that calls checkWifiState; cancelled once the SSID matches, by stopCheckAPState or in
     * onCleared.
     */
    private var mNetWrokCheckSub: Subscription? = null

    /**
     * Latest in-flight request of each kind; each method cancels its own field before re-issuing,
     * so a late reply to an older call is dropped.
     */
    private var mBindCheckSub: Subscription? = null
    private var mGetSimpleImageSub: Subscription? = null
    private var mBindCableSub: Subscription? = null
    private var mBindCableQRSub: Subscription? = null
    private var mGetApTextSub: Subscription? = null

    /**
     * Posts only SUCCESS or ERROR to mDeviceNameUploadData, with no LOADING state.
     */
    fun uploadDeviceName(sn: String, name: String, locationId: Int, locationName: String) {
        val nameEntry = DeviceNameEntry()
        nameEntry.serialNumber = sn
        nameEntry.deviceName = name
        // A non-positive id is sent as -1: 0 becomes -1 and 5 stays 5.
        nameEntry.locationId = if (locationId <= 0) -1 else locationId
        nameEntry.locationName = locationName
        addSubscription(ApiClient.getInstance().setDeviceName(nameEntry)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : HttpSubscriber<BaseResponse>() {
                    override fun doOnError(e: Throwable) {
                        e.printStackTrace()
                        mDeviceNameUploadData.value = State.ERROR
                    }

                    override fun doOnNext(baseResponse: BaseResponse) {
                        // Only negative results count as failure, so result 0 or 1 both post
                        // SUCCESS.
                        if (baseResponse.result < 0) {
                            mDeviceNameUploadData.value = State.ERROR
                        } else {
                            mDeviceNameUploadData.value = State.SUCCESS
                        }
                    }
                }))
    }

    /**
     * Passes isFirstLoad = false, so a selection held in the local locations is not carried over
     * to the server entries.
     */
    fun loadServerLoacation(sn: String,
                            isRebindWifi: Boolean) {
        loadServerLoacation(sn, isRebindWifi, false)
    }

    fun loadServerLoacation(sn: String, isRebindWifi: Boolean, isFirstLoad: Boolean) {
        // Read before the request is sent. The list is captured by the callback and shrunk with
        // removeAt while merging, so it must be a mutable list.
        val bindLocalLocation = getBindLocalLocation(isFirstLoad)
        val entry = BindInitEntry()
        // bindType 1 means re-binding Wi-Fi and 0 means a new bind; the same mapping is used for
        // QrCodeEntry.type.
        entry.bindType = if (isRebindWifi) 1 else 0
        entry.serialNumber = sn
        addSubscription(ApiClient.getInstance()
                .deviceBindInit(entry)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : HttpSubscriber<DeviceBindInitResponse>() {
                    override fun doOnError(e: Throwable) {
                        e.printStackTrace()
                        mAddDeviceLoactionData.value = Pair(State.ERROR, null)
                    }

                    override fun doOnNext(response: DeviceBindInitResponse) {
                        // Both result 0 and a non-null payload are required; anything else posts
                        // ERROR for the location list and leaves mSetDeviceNameData untouched.
                        if (response.result == 0 && response.data != null) {
                            mSetDeviceNameData.value = Pair(State.SUCCESS, response.data)
                            val locationDOList: List<LocationBean>? = response.data?.locationDOList
                            // With no server locations, the local list is posted as it is,
                            // including its selection flags.
                            if (locationDOList.isNullOrEmpty()) {
                                mAddDeviceLoactionData.value = Pair(State.SUCCESS, bindLocalLocation)
                            }
                            else {
                                // Server locations first, keeping the local selection on first load; remaining local ones follow
                                val newList: MutableList<LocationBean> = mutableListOf()
                                for (locationBean: LocationBean in locationDOList) {
                                    // Clears the server's flag so that only a matching local entry
                                    // on the first load can mark a location as selected.
                                    locationBean.isSelected = false
                                    // Matching relies on LocationBean.equals. Example: server [A,
                                    // B], local [B(selected), C] on the first load gives [A,
                                    // B(selected), C]; on a later load B comes out unselected.
                                    val tempIndex = bindLocalLocation.indexOf(locationBean)
                                    if (tempIndex >= 0) {
                                        LogUtils.d(TAG, "包含  name = ${locationBean.locationName}")
                                        if (isFirstLoad && bindLocalLocation[tempIndex].isSelected) {
                                            LogUtils.d(TAG, "location 包含  name = ${locationBean.locationName}")
                                            locationBean.isSelected = true
                                        }
                                        // Removes the matched local entry so the addAll below does
                                        // not append it a second time.
                                        bindLocalLocation.removeAt(tempIndex)
                                    }
                                    newList.add(locationBean)
                                }

                                newList.addAll(bindLocalLocation)
                                mAddDeviceLoactionData.value = Pair(State.SUCCESS, newList)
                            }
                        } else {
                            mAddDeviceLoactionData.value = Pair(State.ERROR, null)
                        }
                    }
                }))
    }

    /**
     * The subscriber is passed straight to ApiClient.addLocation. No schedulers are applied here,
     * and the request is neither stored in a field nor passed to addSubscription.
     */
    fun addNewLocation(locationName: String) {
        val entry = LocationEntry()
        entry.locationName = locationName
        mAddNewLocationData.value = Pair(State.LOADING, null)
        ApiClient.getInstance()
                .addLocation(entry, object : HttpSubscriber<AddLocationResponse>() {
                    override fun doOnNext(addLocationResponse: AddLocationResponse) {
                        if (addLocationResponse.result < 0) {
                            // Result -2201 shows the location_name_exist message; any other
                            // negative result shows the generic error message. Both return before
                            // the LiveData is updated.
                            if (addLocationResponse.result == -2201) {
                                ToastUtils.showShort(R.string.location_name_exist)
                            } else {
                                ToastUtils.showShort(R.string.other_error_with_code)
                            }
                            return
                        }
                        if (addLocationResponse.data == null) {
                            ToastUtils.showShort(R.string.other_error_with_code)
                            return
                        }
                        // Only the new location's id is posted; the caller has to rebuild its list
                        // itself.
                        mAddNewLocationData.value = Pair(State.SUCCESS, addLocationResponse.data.id)
                    }

                    override fun doOnError(e: Throwable) {
                        e.printStackTrace()
                        ToastUtils.showShort(R.string.other_error_with_code)
                        mAddNewLocationData.value = Pair(State.ERROR, null)
                    }
                })
    }


    /**
     * One status request per call; any unanswered earlier check is cancelled first, which keeps a
     * single check in flight while bindCheckLoop ticks.
     */
    fun bindCheck(operaId: String) {
        val entry = CheckBindEntry()
        entry.operationId = operaId
        mBindCheckSub?.unsubscribe()
        mBindCheckSub = ApiClient.getInstance().bindCheck(entry)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : HttpSubscriber<CheckBindResponse>() {
                    // Transport errors are only printed, so the UI keeps showing the previous bind
                    // state.
                    override fun doOnError(e: Throwable) {
                        e.printStackTrace()
                    }

                    override fun doOnNext(checkBindResponse: CheckBindResponse) {
                        if (checkBindResponse.result < 0) {
                            // Only these two codes become NET_ERROR; other negative results are
                            // dropped without posting.
                            if (checkBindResponse.result == -3012 || checkBindResponse.result == -2111) {
                                mBindCheckStateData.value = Pair(BindState.NET_ERROR, null)
                            }
                            return
                        }
                        LogUtils.d(TAG, "bindCheck SUCCESS")
                        // A null step posts nothing. Step 1 maps to WIFI_OK and 4 to
                        // DEVICE_INITED_OK; 0, 5 or any other value maps to NOT_REDAY. The
                        // response data goes along with the state.
                        checkBindResponse.data.deviceBindStep?.let {
                            mBindCheckStateData.value = Pair(
                                    when (it.toInt()) {
                                        1 -> {
                                            BindState.WIFI_OK
                                        }
                                        2 -> {
                                            BindState.DEVICE_OK
                                        }
                                        3 -> {
                                            BindState.REGISTER_CLOUD_OK
                                        }
                                        4 -> {
                                            BindState.DEVICE_INITED_OK
                                        }
                                        else -> {
                                            BindState.NOT_REDAY
                                        }
                                    }
                                    , checkBindResponse.data)
                        }
                    }
                })
        addSubscription(mBindCheckSub!!)
    }


    fun bindCheckLoop(operaId: String) {
        mBindCheckLooperSub?.unsubscribe()
        // First tick after 2 seconds, then every 6 seconds (2 s, 8 s, 14 s and so on).
        // take(Int.MAX_VALUE) keeps it running until it is unsubscribed. Because bindCheck cancels
        // its predecessor, a reply slower than 6 seconds is lost to the next tick.
        mBindCheckLooperSub = Observable.interval(2, 6, TimeUnit.SECONDS)
                .onBackpressureBuffer()
                .observeOn(AndroidSchedulers.mainThread())
                .take(Int.MAX_VALUE)
                .subscribe(object : BaseSubscriber<Long>() {
                    override fun doOnError(e: Throwable) {
                        e.printStackTrace()
                    }

                    override fun doOnNext(aLong: Long) {
                        LogUtils.d(TAG, "doOnNext   aLong  $aLong")
                        bindCheck(operaId)
                    }

                    // Left empty on purpose.
                    override fun onCompleted() {

                    }
                })
        addSubscription(mBindCheckLooperSub!!)
    }


    /**
     * Fire-and-forget report of the reached step: both outcomes are only logged and no LiveData
     * changes.
     */
    fun bindComplete(operaId: String, bindStep: Int) {
        addSubscription(ApiClient.getInstance().bindComplete(BindCompleteEntry(operaId, bindStep))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseSubscriber<BaseResponse?>() {
                    override fun doOnNext(baseResponse: BaseResponse?) {
                        LogUtils.d(TAG, "bindComplete  success")
                    }

                    override fun doOnError(e: Throwable) {
                        LogUtils.d(TAG, "bindComplete  $e")
                    }
                }))
    }

    /**
     * code is sent as the bind code; isRebindWifi sets type 1 (re-bind) or 0 (new bind).
     */
    fun getSimpleQrImage(netName: String,
                         pwd: String,
                         isNewQr: Boolean,
                         isRebindWifi: Boolean,
                         code: String) {
        val qrCodeEntry = QrCodeEntry()
        // Square image at 80 % of the screen width, for example 1080 px wide gives 864 × 864.
        qrCodeEntry.width = (SizeUtils.getScreenWidth(MyApp.instance!!) * 0.8f).toInt()
        qrCodeEntry.height = qrCodeEntry.width
        qrCodeEntry.bindCode = code
        qrCodeEntry.type = if (isRebindWifi) 1 else 0
        // The new format sends the Wi-Fi name and password as they are, with codeType 1 and a
        // separate endpoint. The old format sends them as single-line UTF-8 Base64, so "ab" is
        // sent as "YWI=", with codeType 0.
        if (isNewQr) {
            qrCodeEntry.networkName = netName
            qrCodeEntry.password = pwd
        } else {
            qrCodeEntry.networkName = Base64.encodeToString(netName.toByteArray(Charset.forName("UTF-8")), Base64.NO_WRAP)
            qrCodeEntry.password = Base64.encodeToString(pwd.toByteArray(Charset.forName("UTF-8")), Base64.NO_WRAP)
        }
        qrCodeEntry.codeType = if (isNewQr) 1 else 0
        qrCodeEntry.locationId = -1
        qrCodeEntry.deviceLanguage = if (LanguageUtils.isZhCn(MyApp.instance)) "cn" else LanguageUtils.getVicooSupportLanguage()
        // The device's time-zone ID, for example "Europe/Berlin", is sent to the server.
        qrCodeEntry.timeZone = TimeZone.getDefault().id
        // The Wi-Fi password is left out of the log
        LogUtils.d(TAG, JSON.toJSONString(qrCodeEntry, SimplePropertyPreFilter().apply { excludes.add("password") }))
        // Cancels the previous request so an image for older credentials cannot overwrite a newer
        // one.
        mGetSimpleImageSub?.unsubscribe()
        val devcieBindSubject =
                if (isNewQr) {
                    ApiClient.getInstance().getSimpleQrImageNew(qrCodeEntry)
                } else {
                    ApiClient.getInstance().getSimpleQrImage(qrCodeEntry)
                }

        mGetSimpleImageSub = devcieBindSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : HttpSubscriber<SimpleImageResponse>() {
                    override fun doOnError(e: Throwable) {
                        e.printStackTrace()
                        mGetSimpleQrData.value = Pair(State.ERROR, null)
                    }

                    override fun doOnNext(data: SimpleImageResponse) {
                        // A negative result and a null payload both post ERROR; only a response
                        // that passes both checks reaches SUCCESS.
                        if (data.result < 0) {
                            mGetSimpleQrData.value = Pair(State.ERROR, null)
                            return
                        }
                        LogUtils.d(TAG, "mGetSimpleImageSub SUCCESS")
                        if (data.data == null) {
                            LogUtils.e(TAG, "getSimpleImageSub SUCCESS data in null")
                            mGetSimpleQrData.value = Pair(State.ERROR, null)
                        } else {
                            // The response does not say which format it is, so the flag is copied
                            // from the request for the observer.
                            data.newQr = isNewQr  //本地标志
                            mGetSimpleQrData.value = Pair(State.SUCCESS, data)
                        }
                    }
                })
        addSubscription(mGetSimpleImageSub!!)
    }

    fun getOptionIdForCable(isRebindWifi: Boolean, userSN: String) {
        // The shared entry carries the bind code from DeviceViewModel.sBindCode; this call adds
        // only the user serial.
        val entry = baseQRCodeEntry(isRebindWifi)
        entry.userSn = userSN
        mBindCableSub?.unsubscribe()
        mBindCableSub = ApiClient.getInstance().queryCableOptionId(entry)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : HttpSubscriber<BindCableResponse>() {
                    override fun doOnError(e: Throwable) {
                        e.printStackTrace()
                        mBindCableOptionIdData.value = Pair(State.ERROR, null)
                    }

                    override fun doOnNext(data: BindCableResponse) {
                        if (data.result < 0) {
                            mBindCableOptionIdData.value = Pair(State.ERROR, null)
                            return
                        }

                        LogUtils.d(TAG, "queryCableOptionId SUCCESS")
                        if (data.data == null) {
                            LogUtils.e(TAG, "queryCableOptionId SUCCESS data in null")
                            mBindCableOptionIdData.value = Pair(State.ERROR, null)
                        } else {
                            mBindCableOptionIdData.value = Pair(State.SUCCESS, data)
                        }
                    }
                })
        addSubscription(mBindCableSub!!)
    }

    /**
     * Builds the fields common to both cable requests: image size, bind code, type, location -1,
     * language and time zone. No network name or password is set.
     */
    private fun baseQRCodeEntry(rebind: Boolean): QrCodeEntry {
        val entry = QrCodeEntry()
        entry.width = (SizeUtils.getScreenWidth(MyApp.instance!!) * 0.8f).toInt()
        entry.height = entry.width
        // The bind code is read from a static on DeviceViewModel rather than passed in, so it must
        // be set before either cable request.
        entry.bindCode = DeviceViewModel.sBindCode
        entry.type = if (rebind) 1 else 0
        entry.locationId = -1
        entry.deviceLanguage = if (LanguageUtils.isZhCn(MyApp.instance)) "cn" else LanguageUtils.getVicooSupportLanguage()
        entry.timeZone = TimeZone.getDefault().id
        return entry
    }

    /**
     * Sets deviceNetType 1 and sends no userSn. It has its own subscription field, so it does not
     * cancel a pending getOptionIdForCable, and whichever reply arrives last wins
     * mDeviceNameUploadData's sibling mBindCableOptionIdData.
     */
    fun getOptionIdForCableQR(isRebindWifi: Boolean) {
        mBindCableQRSub?.unsubscribe()

        val entry = baseQRCodeEntry(isRebindWifi)
        entry.deviceNetType = 1

        mBindCableQRSub = ApiClient.getInstance().queryDeviceBindCodeByte(entry)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : HttpSubscriber<BindCableResponse>() {
                    override fun doOnError(e: Throwable) {
                        e.printStackTrace()
                        mBindCableOptionIdData.value = Pair(State.ERROR, null)
                    }

                    override fun doOnNext(data: BindCableResponse) {
                        if (data.result < 0) {
                            mBindCableOptionIdData.value = Pair(State.ERROR, null)
                            return
                        }
                        LogUtils.d(TAG, "queryCableOptionId SUCCESS")
                        if (data.data == null) {
                            LogUtils.e(TAG, "queryCableOptionId SUCCESS data in null")
                            mBindCableOptionIdData.value = Pair(State.ERROR, null)
                        } else {
                            mBindCableOptionIdData.value = Pair(State.SUCCESS, data)
                        }
                    }
                })
        addSubscription(mBindCableQRSub!!)
    }


    /**
     * isNewQr defaults to true, so callers get the plain-text format unless they ask otherwise.
     * Unlike the QR request, no size, type or location is sent.
     */
    fun queryDeviceBindByApText(netName: String, pwd: String, code: String, isNewQr: Boolean = true) {
        val qrCodeEntry = QrCodeEntry()
        qrCodeEntry.bindCode = code
        if (isNewQr) {
            qrCodeEntry.networkName = netName
            qrCodeEntry.password = pwd
        } else {
            qrCodeEntry.networkName = Base64.encodeToString(netName.toByteArray(Charset.forName("UTF-8")), Base64.NO_WRAP)
            qrCodeEntry.password = Base64.encodeToString(pwd.toByteArray(Charset.forName("UTF-8")), Base64.NO_WRAP)
        }
        qrCodeEntry.deviceLanguage = if (LanguageUtils.isZhCn(MyApp.instance)) "cn" else LanguageUtils.getVicooSupportLanguage()
        qrCodeEntry.timeZone = TimeZone.getDefault().id
        // The Wi-Fi password is left out of the log
        LogUtils.d(TAG, JSON.toJSONString(qrCodeEntry, SimplePropertyPreFilter().apply { excludes.add("password") }))
        mGetApTextSub?.unsubscribe()
        mGetApTextSub = ApiClient.getInstance().queryDeviceBindByApText(qrCodeEntry)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : HttpSubscriber<BindApResponse>() {
                    override fun doOnError(e: Throwable) {
                        e.printStackTrace()
                        mGetApTextData.value = Pair(State.ERROR, null)
                    }

                    override fun doOnNext(data: BindApResponse) {
                        if (data.result < 0) {
                            mGetApTextData.value = Pair(State.ERROR, null)
                            return
                        }
                        LogUtils.d(TAG, "mGetSimpleImageSub SUCCESS")
                        // The plain SSID and password passed in are stored on the returned bean,
                        // even when the Base64 form was sent. A null payload still posts SUCCESS
                        // with null.
                        mGetApTextData.value = Pair(State.SUCCESS, data.data?.apply {
                            this.localSSID = netName
                            this.localPwd = pwd
                        } )
                    }
                })

        addSubscription(mGetApTextSub!!)
    }


    /**
     * Stops both the polling timer and any check still in flight. The Wi-Fi timer is left running.
     */
    fun stopBindCheck() {
        LogUtils.d(TAG, "stopBindCheck")
        mBindCheckLooperSub?.unsubscribe()
        mBindCheckSub?.unsubscribe()
    }


    /**
     * Checks once right away, then every 3 seconds.
     */
    fun startCheckWifiConnected() {
        checkWifiState()
        mNetWrokCheckSub?.unsubscribe()
        // There is no observeOn, so checkWifiState runs on a background thread.
        mNetWrokCheckSub = Observable.interval(3, 3, TimeUnit.SECONDS)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .take(Int.MAX_VALUE)
                .subscribe(object : BaseSubscriber<Long>() {
                    override fun doOnError(e: Throwable) {
                        e.printStackTrace()
                    }

                    override fun doOnNext(aLong: Long) {
                        checkWifiState()
                    }
                })

    }

    /**
     * Only stops the Wi-Fi timer; bind polling is stopped separately by stopBindCheck.
     */
    fun stopCheckAPState() {
        mNetWrokCheckSub?.unsubscribe()
    }


    private fun checkWifiState() {
        // On a match the timer is cancelled first, so the RxBus event below is posted once per
        // match. The payload is a bare Any, so subscribers react only to the tag.
        if (BleWifiManager.INSTANCE.isSSIDSameOne()) {
            mNetWrokCheckSub?.unsubscribe()
            LogUtils.d(TAG, "checkWifiState------ok")
            RxBus.getDefault().post(Any(), "NOTIFY_WIFI_CHANGE_BIND_BLE")
        }
    }


    override fun onCleared() {
        super.onCleared()
        // Stops the Wi-Fi timer here in addition to the base class's cleanup.
        mNetWrokCheckSub?.unsubscribe()
    }

    /**
     * WIFI_OK through DEVICE_INITED_OK correspond to deviceBindStep 1 to 4. NET_ERROR comes from
     * result -3012 or -2111, and NOT_REDAY from any other step.
     */
    enum class BindState {
        NET_ERROR,
        NOT_REDAY,
        WIFI_OK,
        DEVICE_OK,
        REGISTER_CLOUD_OK,
        DEVICE_INITED_OK,
    }

}
