package com.ai.addxbase.mvvm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.belvovia.common.rxjava.BaseSubscriber
import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.request.KeepAliveEntry
import com.ai.addx.model.response.BaseResponse
import com.ai.addxnet.ApiClient
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Keeps a device awake while a settings page shows it: a keep-alive every 5 s asks the server to
 * hold the device's session for 30 s. Each page (tag) keeps its own heartbeat; sleepDevice stops
 * it, so the device may go back to sleep. keepAliveLiveData tells whether the latest one went
 * through.
 */
class KeepAliveViewModel(application: Application) : RxViewModel(application) {

    enum class KeepAliveState {
        SUCCESS,
        FAILED
    }

    val keepAliveLiveData = MutableLiveData<Pair<String, KeepAliveState>>()

    private val mKeepAliveMap = HashMap<String, Subscription>()

    /**
     * A device that must not be kept alive gets no heartbeat.
     */
    fun keepAliveForSetting(tag: String, device: DeviceBean?) {
        if (device == null || device.isKillKeepAlive) return
        keepAliveForSetting(tag, device.serialNumber)
    }

    fun keepAliveForSetting(tag: String, sn: String?) {
        if (sn.isNullOrEmpty()) return
        val key = key(tag, sn)
        mKeepAliveMap.remove(key)?.unsubscribe()
        val heartbeat = Observable.interval(0, 5, TimeUnit.SECONDS)
            .onBackpressureDrop()
            .concatMap {
                ApiClient.getInstance().keepAlive(KeepAliveEntry().apply {
                    serialNumber = sn
                    seconds = 30
                }).onErrorReturn { null }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseSubscriber<BaseResponse?>() {
                override fun doOnNext(t: BaseResponse?) {
                    val state = if (t != null && t.result == 0) KeepAliveState.SUCCESS else KeepAliveState.FAILED
                    LogUtils.d(TAG, "keepAlive $sn $state")
                    keepAliveLiveData.value = Pair(sn, state)
                }
            })
        mKeepAliveMap[key] = heartbeat
        addSubscription(heartbeat)
    }

    /**
     * Ends this page's heartbeat for the device.
     */
    fun sleepDevice(tag: String, device: DeviceBean?) {
        val sn = device?.serialNumber ?: return
        mKeepAliveMap.remove(key(tag, sn))?.let {
            it.unsubscribe()
            removeSubscription(it)
        }
    }

    /**
     * Ends every heartbeat for the device, whichever page started it.
     */
    fun stopKeepAlive(sn: String?) {
        val suffix = "#$sn"
        val iterator = mKeepAliveMap.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            if (entry.key.endsWith(suffix)) {
                entry.value.unsubscribe()
                removeSubscription(entry.value)
                iterator.remove()
            }
        }
    }

    private fun key(tag: String, sn: String) = "$tag#$sn"

    public override fun onCleared() {
        mKeepAliveMap.values.forEach { it.unsubscribe() }
        mKeepAliveMap.clear()
        super.onCleared()
    }
}
