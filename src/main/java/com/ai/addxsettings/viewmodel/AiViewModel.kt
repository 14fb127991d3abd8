/*
 * Fetches per-device AI detection settings and turns individual detection object types on or off,
 * reporting both through LiveData. queryAiEventInfo turns the server response into a series of
 * (type, serial number, checked) triples on mDetectionData. updateEventObjectSwitch reports
 * LOADING and then a final State on mSwitchData, keyed by object type so the observer can match
 * each state to its switch. Both requests run on the IO scheduler and deliver on the main thread,
 * where the LiveData values are set.
 */
package com.ai.addxsettings.viewmodel

import android.app.Application

import androidx.annotation.StringDef
import androidx.lifecycle.MutableLiveData

import com.ai.addx.model.request.AiEventEntry
import com.ai.addx.model.request.SwitchAiEventEntry
import com.ai.addx.model.response.AiEventResponse
import com.ai.addx.model.response.BaseResponse
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.addxnet.ApiClient
import com.ai.addxnet.HttpSubscriber

import kotlin.Pair
import kotlin.Triple

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * define AI page's view model
 *
 *
 */
class AiViewModel(application: Application) : RxViewModel(application) {

    /**
     * Limits annotated String values to the four event-object names below; queryAiEventInfo
     * matches each server item against these same strings.
     */
    @Retention(AnnotationRetention.RUNTIME)
    @StringDef(AiType.PERSON, AiType.VEHICLE, AiType.PACKAGE, AiType.PET)
    annotation class AiType {
        companion object {
            const val PERSON = "person"
            const val VEHICLE = "vehicle"
            const val PACKAGE = "package"
            const val PET = "pet"
        }
    }

    /**
     * Holds the latest (object type, serial number, checked) triple, or null when the query failed
     * or returned no devices.
     */
    var mDetectionData = MutableLiveData<Triple<String, String, Boolean>?>()
    var mSwitchData = MutableLiveData<Pair<String, State>>()


    fun queryAiEventInfo(isAll: Boolean, serialNumbers: List<String>) {
        val entry = AiEventEntry(isAll, serialNumbers)
        // Results are delivered on the main thread because the callbacks below call setValue.
        addSubscription(ApiClient.getInstance().queryAiEventInfo(entry)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpSubscriber<AiEventResponse>() {
                override fun doOnNext(baseResponse: AiEventResponse) {
                    with(baseResponse) {
                        // A negative result code or an empty device list sets null instead of
                        // emitting triples.
                        if (result < 0 || data!!.isEmpty()) {
                            mDetectionData.value = null
                        } else {
                            for (data in data!!) {
                                for (itemBean in data.list!!) {
                                    // Items whose eventObject is not one of the four AiType names
                                    // emit nothing. Because setValue dispatches at once, active
                                    // observers see every triple in order, so a device with person
                                    // and pet items produces two emissions.
                                    when(itemBean.eventObject){
                                        AiType.PERSON->{
                                            mDetectionData.value = Triple(AiType.PERSON, data.serialNumber, itemBean.checked)
                                        }
                                        AiType.VEHICLE ->{
                                            mDetectionData.value = Triple(AiType.VEHICLE, data.serialNumber, itemBean.checked)
                                        }
                                        AiType.PACKAGE ->{
                                            mDetectionData.value = Triple(AiType.PACKAGE, data.serialNumber, itemBean.checked)
                                        }
                                        AiType.PET ->{
                                            mDetectionData.value = Triple(AiType.PET, data.serialNumber, itemBean.checked)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }))
    }


    fun updateEventObjectSwitch(
        serialNumbers: String,
        checked: Boolean,
        eventObject: String
    ) {
        // LOADING is set before the request so the observer can hold this object type's switch
        // until a final state arrives.
        mSwitchData.value = Pair(eventObject, State.LOADING)
        val entry = SwitchAiEventEntry(serialNumbers, checked, eventObject)
        addSubscription(ApiClient.getInstance().updateEventObjectSwitch(entry)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpSubscriber<BaseResponse>() {
                override fun doOnNext(baseResponse: BaseResponse) {
                    with(baseResponse) {
                        if (result < 0) {
                            mSwitchData.value = Pair(eventObject, State.ERROR)
                        } else {
                            mSwitchData.value = Pair(eventObject, State.SUCCESS)
                        }
                    }
                }

                // A thrown error reports the same ERROR as a negative result code, and then the
                // base handler still runs.
                override fun doOnError(e: Throwable?) {
                    mSwitchData.value = Pair(eventObject, State.ERROR)
                    super.doOnError(e)
                }
            }))
    }
}
