/*
 * Sends each of the four zone requests through one helper that writes the request's states into
 * the LiveData of that operation. Each operation has its own LiveData, so an observer of one never
 * sees another's results.
 */
package com.ai.addxsettings.viewmodel

import android.app.Application
import android.util.Pair
import androidx.lifecycle.MutableLiveData
import com.ai.addx.model.request.ZoneAddEntry
import com.ai.addx.model.request.ZoneDeleteEntry
import com.ai.addx.model.request.ZoneGetEntry
import com.ai.addx.model.request.ZoneUpdateEntry
import com.ai.addx.model.response.BaseResponse
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.addxnet.ApiClient
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The activity zones of a device: list, add, change and delete. Each request posts LOADING, then
 * SUCCESS with the response, ERROR with a response whose result is negative, or NET_ERROR when no
 * response came.
 */
class ZoneViewModel(application: Application) : RxViewModel(application) {

    @JvmField
    val getZoneLiveData = MutableLiveData<Pair<State, Any?>>()

    @JvmField
    val addZoneLiveData = MutableLiveData<Pair<State, Any?>>()

    @JvmField
    val updateZoneLiveData = MutableLiveData<Pair<State, Any?>>()

    @JvmField
    val deleteZoneLiveData = MutableLiveData<Pair<State, Any?>>()

    fun getActivityZones(entry: ZoneGetEntry) = request(ApiClient.getInstance().getActivityZone(entry), getZoneLiveData)

    fun addActivityZone(entry: ZoneAddEntry) = request(ApiClient.getInstance().addActivityZone(entry), addZoneLiveData)

    fun updateActivityZone(entry: ZoneUpdateEntry) = request(ApiClient.getInstance().updateActivityZone(entry), updateZoneLiveData)

    fun deleteActivityZone(entry: ZoneDeleteEntry) = request(ApiClient.getInstance().deleteActivityZone(entry), deleteZoneLiveData)

    /**
     * The whole response is passed with both SUCCESS and ERROR, typed as Any?, so observers must
     * cast it to the response type of their request.
     */
    private fun <T : BaseResponse> request(observable: Observable<T>, liveData: MutableLiveData<Pair<State, Any?>>) {
        // LiveData.setValue must run on the main thread, so each request method must be called
        // there.
        liveData.value = Pair(State.LOADING, null)
        addSubscription(
            observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response: T ->
                    liveData.value = Pair(if (response.result < 0) State.ERROR else State.SUCCESS, response)
                }) {
                    // No response exists here, so the second value is null.
                    liveData.value = Pair(State.NET_ERROR, null)
                }
        )
    }
}
