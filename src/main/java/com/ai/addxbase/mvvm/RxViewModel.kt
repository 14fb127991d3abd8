/*
 * Base AndroidViewModel that runs RxJava network calls and reports each outcome through LiveData,
 * usually as a pair of a state and a payload. Subscriptions go into two composites: a general one
 * for device loading, network checks and SD card formatting, and an OTA one that stopOta empties
 * without touching the other. An OTA run starts with startOta; when the start request is accepted,
 * startCheckOtaStatueTask polls getOtaStatue every six seconds and maps each reported status to an
 * OtaState until an installed, failed or timeout status calls stopOta. Subclasses share mOtaInfo
 * and the LiveData fields, and onCleared releases both composites and the local socket callback.
 */
package com.ai.addxbase.mvvm

import android.app.Activity
import android.app.Application
import android.os.SystemClock
import androidx.annotation.IntDef
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belvovia.common.rxjava.BaseSubscriber
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.NetworkUtils
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.SleepPlanData
import com.ai.addx.model.request.BaseEntry
import com.ai.addx.model.request.DevOtaEntry
import com.ai.addx.model.request.SDCardEntry
import com.ai.addx.model.request.SerialNoEntry
import com.ai.addx.model.response.BaseResponse
import com.ai.addx.model.response.DataBaseResponse
import com.ai.addx.model.response.GetOtaStatueResponse
import com.ai.addx.model.response.GetSingleDeviceResponse
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.R
import com.ai.addxbase.bluetooth.APRequestKey
import com.ai.addxbase.bluetooth.LocalWebSocketClient
import com.ai.addxbase.bluetooth.request.APFormatSDCard
import com.ai.addxbase.bluetooth.response.BaseResponseData
import com.ai.addxbase.contentprovider.MyApp
import com.ai.addxbase.util.ToastUtils
import com.ai.addxnet.ApiClient
import com.ai.addxnet.HttpSubscriber
import com.alibaba.fastjson.JSON
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

/**
 * Abstract base that subclasses extend to reuse the request helpers and observe the LiveData
 * fields below.
 */
abstract class RxViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Handles are kept for the network poll, the status request and the OTA and format calls so a
     * new run can unsubscribe the previous one before replacing it.
     */
    private var mNetWrokCheckSub: Subscription? = null
    private var mNetWrokCheckStateSub: Subscription? = null
    private var mOtaStatueSub: Subscription? = null

    /**
     * A fresh instance is made for each polling run in startCheckOtaStatueTask, so its toast flags
     * limit each toast to once per run.
     */
    var mOtaInfo: OtaInfo? = null
    private var mOtaCheckUpdateSub: Subscription? = null
    private var mSDCardFormatSubscription: Subscription? = null

    /**
     * Lazily exposes viewModelScope, whose coroutines are cancelled when the ViewModel is cleared;
     * worker gives subclasses the IO dispatcher for background coroutine work.
     */
    val mMainScope by lazy {
        viewModelScope
    }

    val worker = Dispatchers.IO

    var TAG = javaClass.simpleName

    /**
     * Holds the device, network check, SD card format and wake-up subscriptions; only onCleared
     * empties it.
     */
    private val mSubscription = CompositeSubscription()
    /**
     * Holds only the OTA start request, the status poll and each status request, so stopOta can
     * cancel the whole OTA flow at once.
     */
    private val mOTASubscription = CompositeSubscription()

    /**
     * mSingleDeviceData pairs a success flag with the device, mOtaData pairs an OtaState with a
     * status bean, and the SD card and wake-up fields pair a State with their payload.
     */
    var mSingleDeviceData = MutableLiveData<Pair<Boolean, DeviceBean?>>()
    var mNetWrokCheckData = MutableLiveData<State>()
    var mOtaData = MutableLiveData<Pair<OtaState, GetOtaStatueResponse.DataBean>>()
    var mSDCardFormatData = MutableLiveData<Pair<State, DataBaseResponse?>>()
    val wakeUpGetDeviceLiveData = MutableLiveData<Pair<State, Pair<String?,DeviceBean>?>>()


    /**
     * A null subscription is ignored, so callers can pass a handle that may not have been created.
     */
    fun addSubscription(subScription: Subscription?) {
        if (subScription != null) {
            mSubscription.add(subScription)
        }
    }

    /**
     * In RxJava 1, removing from a CompositeSubscription also unsubscribes the removed
     * subscription.
     */
    fun removeSubscription(subScription: Subscription?) {
        if (subScription != null) {
            mSubscription.remove(subScription)
        }
    }

    /**
     * Publishes (true, device) only when the result is zero or more and data is present; a
     * negative result, missing data or a thrown error all publish (false, null). Delivery is on
     * the main thread, so setValue is used.
     */
    fun getSingleDevice(sn: String) {
        addSubscription(
            ApiClient.getInstance()
                .getSingleDevice(SerialNoEntry(sn))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseSubscriber<GetSingleDeviceResponse>() {
                    override fun doOnNext(getSingleDeviceResponse: GetSingleDeviceResponse) {
                        if (getSingleDeviceResponse.result >= 0 && getSingleDeviceResponse.data != null) {
                            mSingleDeviceData.setValue(Pair(true, getSingleDeviceResponse.data))
                        } else {
                            mSingleDeviceData.setValue(Pair(false, null))
                        }
                    }

                    override fun doOnError(e: Throwable) {
                        mSingleDeviceData.setValue(Pair(false, null))
                    }
                })
        )
    }

    /**
     * Any earlier poll is cancelled first. With a network available, SUCCESS is posted at once;
     * otherwise the interval ticks at 0, 3, 6, 9 and 12 seconds (take(5)) and pings the server
     * each time. If none of the five pings succeeds, no value is posted.
     */
    fun checkNetworkConnection() {
        mNetWrokCheckSub?.unsubscribe()
        if (NetworkUtils.isNetworkAvailable(MyApp.getInstance())) {
            mNetWrokCheckData.postValue(State.SUCCESS)
            return
        }
        // No observeOn is applied, so callbacks run off the main thread and results must go
        // through postValue.
        mNetWrokCheckSub = Observable.interval(0, 3, TimeUnit.SECONDS).onBackpressureBuffer()
            .subscribeOn(Schedulers.io())
            .take(5)
            .subscribe(object : BaseSubscriber<Long?>() {
                override fun doOnError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun doOnNext(aLong: Long?) {
                    checkNetworkState()
                }
            })
        addSubscription(mNetWrokCheckSub)
    }

    /**
     * Cancels the previous ping so at most one is in flight. Any delivered response counts as
     * success whatever its result code; it posts SUCCESS and stops the polling. Errors are
     * swallowed, leaving the next tick to try again.
     */
    private fun checkNetworkState() {
        mNetWrokCheckStateSub?.unsubscribe()
        mNetWrokCheckStateSub = ApiClient.getInstance()
            .getLastApp(BaseEntry())
            .subscribeOn(Schedulers.io())
            .subscribe(object : BaseSubscriber<BaseResponse?>() {
                override fun doOnNext(t: BaseResponse?) {
                    LogUtils.d(TAG, "mNetWrokCheckSub SUCCESS")
                    mNetWrokCheckData.postValue(State.SUCCESS)
                    stopNetWorkCheck()
                }

                override fun doOnError(e: Throwable) {}
            })
        addSubscription(mNetWrokCheckStateSub)
    }

    /**
     * Unsubscribes both the poll and the ping; their handles stay in mSubscription until
     * onCleared.
     */
    fun stopNetWorkCheck() {
        mNetWrokCheckSub?.unsubscribe()
        mNetWrokCheckStateSub?.unsubscribe()
    }


    ///////////////////////////ota start///////////////////////////////////////////////////////
    @IntDef(
        OtaStatus.OTA_UN_START,
        OtaStatus.OTA_DOWNLOADING,
        OtaStatus.OTA_INSTALLING,
        OtaStatus.OTA_INSTALLED,
        OtaStatus.OTA_FAILED,
        OtaStatus.OTA_TIMEOUT,
    )
    /**
     * Values of otaStatus in the status response, switched on in getOtaStatue; the IntDef lets
     * lint check ints annotated with it.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class OtaStatus {
        companion object {
            const val OTA_UN_START = 0
            const val OTA_DOWNLOADING = 1
            const val OTA_INSTALLING = 2
            const val OTA_INSTALLED = 3
            const val OTA_FAILED = 4
            const val OTA_TIMEOUT = 5
        }
    }

    /**
     * Runs once per poll tick. The previous status request is cancelled so responses cannot arrive
     * out of order, and the no-network toast is shown at most once per run through mOtaInfo.
     */
    private fun getOtaStatue(snNumber: String) {
        mOtaStatueSub?.unsubscribe()
        mOtaInfo?.let { otaInfo ->
            if (!NetworkUtils.isConnected(MyApp.getInstance()) && !otaInfo.isPhoneNoNetShown) {
                otaInfo.isPhoneNoNetShown = true
                ToastUtils.showShort(R.string.phone_no_net)
            }
        }
        mOtaStatueSub = ApiClient.getInstance().getOtaStatue(SerialNoEntry(snNumber),
            object : HttpSubscriber<GetOtaStatueResponse>() {
                override fun doOnNext(getOtaStatueResponse: GetOtaStatueResponse) {
                    LogUtils.e(TAG, "getOtaStatue = ${JSON.toJSONString(getOtaStatueResponse)}")
                    // A negative result publishes ERROR with a bean holding only the serial
                    // number; for -2131 the camera_poor_network_short toast is also shown, once
                    // per run.
                    if (getOtaStatueResponse.result < 0) {
                    if (getOtaStatueResponse.result == -2131) {
                                mOtaInfo?.let {
                                    if (!it.isOfflineToastShown) {
                                        it.isOfflineToastShown = true
                                        ToastUtils.showShort(
                                            GlobalSwap.resConfig(R.string.camera_poor_network_short).configDevice()
                                        )

                                    }
                                }
                        }
                        mOtaData.setValue(
                            Pair(
                                OtaState.ERROR,
                                GetOtaStatueResponse.DataBean().apply {
                                    setSerialNumber(snNumber)
                                }
                            )
                        )
                    } else {
                        val dataBean = getOtaStatueResponse.data
                        // A success result without data is treated like an error, so the branches
                        // below can rely on dataBean being non-null.
                        if (dataBean == null) {
                            mOtaData.setValue(
                                Pair(
                                    OtaState.ERROR,
                                    GetOtaStatueResponse.DataBean().apply {
                                        setSerialNumber(snNumber)
                                    }
                                )
                            )
                            return
                        }
                        // Statuses outside 0 to 5 match no branch, so nothing is published for
                        // them and polling continues.
                        when (getOtaStatueResponse.data?.otaStatus ?: -1) {
                            OtaStatus.OTA_UN_START -> {
                                mOtaData.setValue(Pair(OtaState.START, dataBean))
                            }

                            OtaStatus.OTA_DOWNLOADING -> {
                                // Download progress is scaled to 0–90, keeping 90–99 for
                                // installation; for example 50 of 200 bytes gives 50 * 90 / 200 =
                                // 22 with integer division.
                                dataBean.localDataProgress =
                                    dataBean.transferredSize * 90 / dataBean.totalSize
                                mOtaData.setValue(Pair(OtaState.UPDATE, dataBean))
                            }

                            // Installing progress depends on the previous published state: coming
                            // from UPDATE starts a local clock at 90, staying in INSTALLING keeps
                            // the stored start time, and no previous value starts the clock in the
                            // past. Any other previous state, such as START, publishes nothing.
                            OtaStatus.OTA_INSTALLING -> {
                                if (mOtaData.value?.first == OtaState.UPDATE) {
                                    LogUtils.d(TAG, "start local progress")
                                    dataBean.localDataProgress = 90
                                    dataBean.localDataStartTime = SystemClock.elapsedRealtime()
                                    mOtaData.setValue(
                                        Pair(
                                            OtaState.INSTALLING,
                                            dataBean
                                        )
                                    )
                                } else if (mOtaData.value?.first ?: null == OtaState.INSTALLING) {
                                    // The new bean from this response has no start time, so the
                                    // one stored in the previous published bean is carried over.
                                    calculateProgressByTime(
                                        dataBean,
                                        mOtaData.value!!.second.localDataStartTime
                                    )
                                    mOtaData.setValue(
                                        Pair(
                                            OtaState.INSTALLING,
                                            dataBean
                                        )
                                    )
                                }
                                else if (mOtaData.value == null) {
                                    // The start is placed one minute before now, so
                                    // calculateProgressByTime sees a cost of at least one minute
                                    // and sets 99 straight away.
                                    val twoMinute = SystemClock.elapsedRealtime() - TimeUnit.MINUTES.toMillis(1)
                                    calculateProgressByTime(
                                        dataBean,
                                        twoMinute
                                    )
                                    mOtaData.setValue(
                                        Pair(
                                            OtaState.INSTALLING,
                                            dataBean
                                        )
                                    )
                                }
                            }

                            // Installed, failed and timeout are final: each publishes its state
                            // and calls stopOta, which ends the poll and any pending status
                            // request.
                            OtaStatus.OTA_INSTALLED -> {
                                mOtaData.setValue(Pair(OtaState.SUCCESS, dataBean))
                                stopOta()
                            }

                            // Failed and timeout publish a fresh bean that carries only the serial
                            // number, not the response data.
                            OtaStatus.OTA_FAILED -> {
                                mOtaData.setValue(
                                    Pair(
                                        OtaState.FAILED, GetOtaStatueResponse.DataBean().apply {
                                            setSerialNumber(snNumber)
                                        }
                                    )
                                )
                                stopOta()
                            }

                            OtaStatus.OTA_TIMEOUT -> {
                                mOtaData.setValue(
                                    Pair(OtaState.TIME_OUT, GetOtaStatueResponse.DataBean().apply {
                                        setSerialNumber(snNumber)
                                    })
                                )
                                stopOta()
                            }
                        }
                    }
                }

                // Stores startTime on the bean and moves progress linearly from 90 to 99 over one
                // minute; for example 30000 ms gives 90 + 30000 * 9 / 60000 = 94, one minute or
                // more gives 99, and zero or negative elapsed time keeps 90.
                private fun calculateProgressByTime(dataBean: GetOtaStatueResponse.DataBean, startTime: Long) {
                    dataBean.localDataStartTime = startTime
                    //查询这期间内经过的毫秒
                    val cost = SystemClock.elapsedRealtime() - dataBean.localDataStartTime
                    //计算一分钟经过的毫秒数
                    val oneMinute = TimeUnit.MINUTES.toMillis(1)
                    if (cost >= oneMinute) {
                        dataBean.localDataProgress = 99
                    } else if (cost in 1 until oneMinute) {
                        dataBean.localDataProgress = (90 + cost * 9 / oneMinute).toInt()
                    } else {
                        dataBean.localDataProgress = 90
                    }
                }

                // Both hooks return true; a timeout also shows a retry toast, while a network
                // exception adds none, the no-network toast being handled at the top of
                // getOtaStatue.
                override fun onTimeOut(): Boolean {

                    ToastUtils.showShort(R.string.request_timeout_and_try)

                    return true
                }

                override fun onNetworkException(): Boolean {

                    return true
                }

                // Request errors publish ERROR with a serial-only bean; the poll keeps running, so
                // the next tick may publish a real status again.
                override fun doOnError(e: Throwable) {
                    super.doOnError(e)
                    mOtaData.setValue(Pair(OtaState.ERROR, GetOtaStatueResponse.DataBean().apply {
                        setSerialNumber(snNumber)
                    }))
                }
            })
        // Added to the OTA composite so stopOta also cancels a status request still in flight.
        mOTASubscription.add(mOtaStatueSub)
    }

    /**
     * stopOta first cancels any earlier start request and poll. Only the first attempt publishes
     * START, so a retry does not reset the UI. isStagingEnvOta selects the request that names a
     * target firmware; otherwise the regular start request carries needDeviceVoice.
     */
    fun startOta(
        snNumber: String,
        needDeviceVoice: Boolean = false,
        isStagingEnvOta: Boolean = false,
        targetDevVersion: String = "",
        isRetry: Boolean = false
    ) {
        stopOta()
        if (!isRetry) {
            mOtaData.setValue(Pair(OtaState.START, GetOtaStatueResponse.DataBean().apply {
                setSerialNumber(snNumber)
            }))
        }
        var observable = if (isStagingEnvOta) {
            ApiClient.getInstance().startDevOta(DevOtaEntry().apply {
                serialNumber = snNumber
                targetFirmware = targetDevVersion
            })
        } else {
            ApiClient.getInstance().startOta(SerialNoEntry(snNumber, needDeviceVoice))
        }
        var ota = observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseSubscriber<BaseResponse>() {
                // -2133 publishes DEVICE_SLEEP without retrying. Other negative results except
                // -3112 retry once; on the retry, -3111 shows the low-power toast and any other
                // code a generic one, and both publish SKIP. Zero or more, or -3112, publishes
                // START_SUCCESS and begins polling.
                override fun doOnNext(baseResponse: BaseResponse) {
                    if (baseResponse.result == -2133) {
                        mOtaData.value = Pair(OtaState.DEVICE_SLEEP, GetOtaStatueResponse.DataBean().apply {
                            setSerialNumber(snNumber)
                        })
                    }
                    else if (baseResponse.result < 0 && baseResponse.result != -3112) {
                        if (isRetry) {
                            if (baseResponse.result == -3111) {
                                //"设备电量过低，无法进行OTA升级。"
                                ToastUtils.showShort(R.string.ota_failed_low_power)
                                mOtaData.value = Pair(OtaState.SKIP, GetOtaStatueResponse.DataBean().apply {
                                    setSerialNumber(snNumber)
                                })
                            } else {
                                ToastUtils.showShort(R.string.other_error_with_code)
                                mOtaData.value = Pair(OtaState.SKIP, GetOtaStatueResponse.DataBean().apply {
                                    setSerialNumber(snNumber)
                                })
                            }
                        } else {
                            // The recursive call runs stopOta, which ends this first subscription
                            // after its result has already been handled here.
                            startOta(
                                snNumber,
                                needDeviceVoice,
                                isStagingEnvOta,
                                targetDevVersion,
                                true
                            )
                        }
                    } else {
                        mOtaData.value = Pair(OtaState.START_SUCCESS, GetOtaStatueResponse.DataBean().apply {
                            setSerialNumber(snNumber)
                        })
                        LogUtils.d(TAG, "ota start ${JSON.toJSONString(baseResponse)}")
                        startCheckOtaStatueTask(snNumber)

                    }
                }

                // A thrown error is not retried: it shows the no-network toast and publishes SKIP.
                override fun doOnError(e: Throwable) {
                    ToastUtils.showShort(R.string.phone_no_net)
                    mOtaData.value = Pair(OtaState.SKIP,GetOtaStatueResponse.DataBean().apply {
                        setSerialNumber(snNumber)
                    })
                }
            })
        mOTASubscription.add(ota)
    }

   /**
    * Formats the SD card over the local socket rather than the HTTP API. Earlier callbacks
    * registered by this ViewModel are dropped, and the new one is registered before the request is
    * sent so that a quick reply still finds it. Only a successful reply posts SUCCESS; failures
    * and unsuccessful replies post nothing.
    */
   fun apStartSDCardFormat(){
       LocalWebSocketClient.INSTANCE.unSubscribe(this)
       LocalWebSocketClient.INSTANCE.subscribe(
           this, APRequestKey.REQUEST_FORMAT_SDCARD.nameValue,
           object : LocalWebSocketClient.Callback<BaseResponseData>() {
               override fun onSuccessMessage(baseResponseData: BaseResponseData, s: String) {
                   if (baseResponseData.isSuccess) {
                       mSDCardFormatData.postValue(Pair(State.SUCCESS, null))
                   }
               }

               override fun onFailed() {}
           })
       val request = APFormatSDCard()
       LocalWebSocketClient.INSTANCE.sendMessage(request)
    }

    /**
     * JvmOverloads generates the shorter overloads for Java callers. Each call cancels the
     * previous request, and only the first attempt publishes LOADING. context and needKeepAlive
     * are only passed on to the retry.
     */
    @JvmOverloads
    fun startSDCardFormat(
        context: Activity, snNumber: String,
        needKeepAlive: Boolean = false, isRetry: Boolean = false
    ) {
        mSDCardFormatSubscription?.unsubscribe()

        if (!isRetry) {
            mSDCardFormatData.setValue(Pair(State.LOADING, null))
        }
        mSDCardFormatSubscription = ApiClient.getInstance().startSDCardFormat(SDCardEntry().apply {
            this.serialNumber = snNumber
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseSubscriber<DataBaseResponse>() {
                // A thrown error retries once, and a second error posts NET_ERROR.
                override fun doOnError(e: Throwable) {
                    if (isRetry) {
                        mSDCardFormatData.postValue(Pair(State.NET_ERROR, null))
                    } else {
                        startSDCardFormat(context, snNumber, needKeepAlive, true)
                    }
                }

                // A null response counts as result -1. Zero or more publishes SUCCESS with the
                // response; -2133 publishes ERROR with the response and no retry; any other result
                // retries once and then publishes ERROR with no payload.
                override fun doOnNext(t: DataBaseResponse?) {
                    if (t?.result ?: -1 >= 0) {
                        mSDCardFormatData.setValue(Pair(State.SUCCESS, t))
                    } else if (t != null && -2133 == t.result) {
                        mSDCardFormatData.setValue(Pair(State.ERROR, t))
                    } else {
                        if (isRetry) {
                            mSDCardFormatData.setValue(Pair(State.ERROR, null))
                        } else {
                            startSDCardFormat(context, snNumber, needKeepAlive, true)
                        }
                    }
                }
            })
        addSubscription(mSDCardFormatSubscription)
    }

    /**
     * Replacing mOtaInfo resets both toast flags and records startTime for needTimeOutCheck. The
     * interval fires at once and then every six seconds, and take(Int.MAX_VALUE) is effectively
     * unbounded, so polling ends only through stopOta or onCleared.
     */
    fun startCheckOtaStatueTask(snNumber: String) {
        mOtaCheckUpdateSub?.unsubscribe()
        val otaInfo = OtaInfo()
        otaInfo.startTime = SystemClock.elapsedRealtime()
        mOtaInfo = otaInfo
        mOtaCheckUpdateSub = Observable.interval(0, 6, TimeUnit.SECONDS).onBackpressureBuffer()
            .observeOn(AndroidSchedulers.mainThread())
            .take(Int.MAX_VALUE)
            .subscribe(object : BaseSubscriber<Long?>() {
                override fun doOnError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun doOnNext(aLong: Long?) {
                    getOtaStatue(snNumber)
                }
            })
        mOTASubscription.add(mOtaCheckUpdateSub)
    }


    /**
     * clear() unsubscribes every OTA subscription but leaves the composite usable, so a later
     * startOta can add new ones; unsubscribe() would reject later additions.
     */
    fun stopOta() {
        mOTASubscription.clear()
    }

    /**
     * Per-run OTA bookkeeping. needTimeOutCheck returns true once isCheck is set, a start time
     * exists and 30 seconds have passed; for example a startTime of 10000 and a current time of
     * 40000 gives true.
     */
    class OtaInfo {
        var isOfflineToastShown: Boolean = false
        var isPhoneNoNetShown: Boolean = false
        var startTime = 0L
        var isCheck: Boolean = true
        fun needTimeOutCheck(): Boolean {
            return isCheck && startTime > 0 && SystemClock.elapsedRealtime() - startTime >= 30 * 1000
        }
    }
    //////////////////////////ota end/////////////////////////////////////////////////////////////////////////////

    enum class State {
        NET_ERROR,
        ERROR,
        SUCCESS,
        LOADING,
    }

    /**
     * UPDATE carries download progress, INSTALLING carries the local 90–99 progress, and SKIP
     * marks a start attempt abandoned after a failed retry or a thrown error.
     */
    enum class OtaState {
        NET_ERROR,
        ERROR,
        SUCCESS,
        FAILED,
        UPDATE,
        SKIP,
        START,
        INSTALLING,
        TIME_OUT,
        DEVICE_SLEEP,
        START_SUCCESS,
    }

    /**
     * Wakes the camera by setting the sleep switch to 0, then loads the device only when that call
     * returns result 0. Any other result becomes an error in the chain, so it lands in onError and
     * posts ERROR. Success posts the caller's tag with the device, letting observers tell which
     * call produced it.
     */
    @JvmOverloads
    open fun wakeupDeviceAndLoadSingleDevice(sn: String,tag:String?=null) {
        wakeUpGetDeviceLiveData.postValue(Pair(State.LOADING, null))
        val sleepSwitch = ApiClient.getInstance().sleepSwitchSetting(SleepPlanData(sn, 0))
            .flatMap {
                if (0 == it.result) {
                    ApiClient.getInstance().getSingleDevice(SerialNoEntry(sn))
                } else Observable.error(Throwable("sleepSwitchSetting wakeup camera failed code=" + it.getResult()))
            }

        addSubscription(
        sleepSwitch.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpSubscriber<GetSingleDeviceResponse>() {
                override fun doOnNext(baseResponse: GetSingleDeviceResponse) {
                    if (baseResponse.result < 0) {
                        wakeUpGetDeviceLiveData.postValue(Pair(State.ERROR, null))
                    } else {
                        wakeUpGetDeviceLiveData.postValue(Pair(State.SUCCESS,Pair(tag,baseResponse.data)))
                    }
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    wakeUpGetDeviceLiveData.postValue(Pair(State.ERROR, null))
                }
            }))
    }




    /**
     * Mutable holder pairing a State with optional data of any type.
     */
    class DataResult<T>(var state: State, var data: T?)


    public override fun onCleared() {
        LogUtils.d(TAG, "RxViewModel onCleared")
        super.onCleared()
        /**
         * Both composites are cleared and the local socket callback is removed so no request or
         * poll outlives the ViewModel.
         */
        mSubscription.clear()
        mOTASubscription.clear()
        LocalWebSocketClient.INSTANCE.unSubscribe(this)
    }
}
