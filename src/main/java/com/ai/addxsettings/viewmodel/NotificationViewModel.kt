/*
 * Drives notification settings: it loads and changes per-device detection categories and
 * sub-events, and it reads and writes the push and merged-push switches. Detection states and the
 * merged-push value are both published on mDetectionData as (key, number) pairs, so a single
 * observer must tell the keys apart. The two push-switch updates use their own State LiveData.
 * loadDetailDetection fills the support flags while it parses and then uses them to emit follow-up
 * states. Every request runs on the IO scheduler and delivers on the main thread, where the values
 * are set.
 */
package com.ai.addxsettings.viewmodel

import android.app.Application

import androidx.annotation.IntDef
import androidx.lifecycle.MutableLiveData

import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.request.BaseEntry
import com.ai.addx.model.request.MegerPushEntry
import com.ai.addx.model.request.PersonDetectEntry
import com.ai.addx.model.request.PersonDetectEntry.PersonEventEntry
import com.ai.addx.model.request.PushSwitchEntry
import com.ai.addx.model.response.BaseResponse
import com.ai.addx.model.response.MergePushResponse
import com.ai.addx.model.response.PersonDetectionResponse
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.addxbase.util.ToastUtils
import com.ai.addxnet.ApiClient
import com.ai.addxnet.HttpSubscriber
import com.ai.addxsettings.R
import com.alibaba.fastjson.JSON

import kotlin.Pair

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * define notification view model
 *
 *
 */
class NotificationViewModel(application: Application) : RxViewModel(application) {
    /**
     * Only the values 1 to 6 below are legal for Int values annotated with it; each marks one
     * outcome paired with a detection key on mDetectionData.
     */
    @Retention(AnnotationRetention.RUNTIME)
    @IntDef(
        CheckType.TYPE_ERROR,
        CheckType.TYPE_CHECKED,
        CheckType.TYPE_UNCHECKED,
        CheckType.TYPE_LOAD_ERROR,
        CheckType.TYPE_UN_SUPPORT,
        CheckType.TYPE_CANNOT_BE_EMPTY,
    )
    annotation class CheckType {
        companion object {
            //error  for enabling or loading this item 
            const val TYPE_ERROR = 1

            const val TYPE_CHECKED = 2
            const val TYPE_UNCHECKED = 3
            const val TYPE_LOAD_ERROR = 4
            const val TYPE_UN_SUPPORT = 5
            const val TYPE_CANNOT_BE_EMPTY = 6

        }
    }

    private val sTAG = "NotificationViewModel"

    /**
     * These flags are reset to false at the start of loadDetailDetection and set to true only for
     * categories the response lists. They stay false if that load fails or returns no data.
     */
    var supportPerson = false
    var supportPet = false
    var supportCar = false
    var supportPackage = false
    var supportOther = false

    /**
     * The key is a category name, a sub-event name such as "vehicle_enter", or "marge_push". The
     * Int is a CheckType constant, except under "marge_push", where it is 0 or 1. Because 1 also
     * equals TYPE_ERROR, an observer must read the key before the number.
     */
    var mDetectionData = MutableLiveData<Pair<String, Int?>>()
    /**
     * Each of these two reports LOADING when its update starts, then SUCCESS, ERROR for a negative
     * result code, or NET_ERROR when the request throws.
     */
    var mPushSwitchData = MutableLiveData<State?>()
    var mMergePushSwitchData = MutableLiveData<State?>()

    /**
     * The request carries only the serial number and eventObj. The values checked and type only
     * decide what is posted after the server answers; for example, checked = true with a success
     * posts (type, TYPE_CHECKED).
     */
    fun enableDetection(
        checked: Boolean,
        type: String,
        deviceSerialNumber: String,
        eventObj: PersonEventEntry.DetailString
    ) {
        val entry = PersonEventEntry()
        entry.serialNumber = deviceSerialNumber
        entry.eventObjectType = eventObj
        LogUtils.df(sTAG, "enableDetection data : %s", JSON.toJSONString(entry))

        // The callbacks below call setValue, which needs the main thread, so results are observed
        // there.
        addSubscription(ApiClient.getInstance().uploadPersonDetectionDetailInfo(entry)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpSubscriber<BaseResponse>() {
                override fun doOnNext(baseResponse: BaseResponse) {
                    with(baseResponse) {
                        if (result < 0) {
                            // A result of -101 posts TYPE_CANNOT_BE_EMPTY and any other negative
                            // result posts TYPE_ERROR. Both cases also show the generic error
                            // toast, which sits between the two checks.
                            if (result == -101) {
                                mDetectionData.value = Pair(
                                    type,
                                    CheckType.TYPE_CANNOT_BE_EMPTY
                                )
                            }
                            ToastUtils.showShort(R.string.other_error_with_code)

                            if (result != -101) {
                                mDetectionData.value = Pair(type, CheckType.TYPE_ERROR)
                            }
                        } else {
                            mDetectionData.value = Pair(
                                type,
                                if (checked) CheckType.TYPE_CHECKED else CheckType.TYPE_UNCHECKED
                            )
                        }
                    }
                }

                // A thrown request error posts TYPE_ERROR for the type without showing a toast,
                // unlike the negative-result path.
                override fun doOnError(e: Throwable) {

                    mDetectionData.value = Pair(type, CheckType.TYPE_ERROR)
                }
            }))
    }


    /**
     * Nothing is emitted when the result code is negative, data is null or the list is null; the
     * support flags then stay false.
     */
    fun loadDetailDetection(userId: Int, deviceSerialNumber: String) {
        val entry = PersonDetectEntry()
        entry.serialNumber = deviceSerialNumber
        entry.userId = userId
        LogUtils.df(sTAG, "loadDetailDetection data : %s", JSON.toJSONString(entry))
        // The reset happens before the request so that flags from an earlier call cannot affect
        // this response's unsupported checks.
        supportPackage = false
        supportPerson = false
        supportPet = false
        supportCar = false
        supportOther = false
        addSubscription(ApiClient.getInstance().loadPersonDetectionDetailInfo(entry)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpSubscriber<PersonDetectionResponse>() {
                override fun doOnNext(detectionResponse: PersonDetectionResponse) {
                    if (detectionResponse.result >= 0 && detectionResponse.data != null) {
                        if (detectionResponse.data.list != null) {
                            // Every known sub-event is first posted as TYPE_ERROR, so any
                            // sub-event the response leaves out stays in error. Sub-events that
                            // are listed are overwritten in the loop below.
                            mDetectionData.value = Pair(
                                "vehicle_enter",
                                CheckType.TYPE_ERROR
                            )
                            mDetectionData.value = Pair(
                                "vehicle_out",
                                CheckType.TYPE_ERROR
                            )
                            mDetectionData.value = Pair(
                                "vehicle_held_up",
                                CheckType.TYPE_ERROR
                            )
                            mDetectionData.value = Pair(
                                "package_drop_off",
                                CheckType.TYPE_ERROR
                            )
                            mDetectionData.value = Pair(
                                "package_pick_up",
                                CheckType.TYPE_ERROR
                            )
                            mDetectionData.value = Pair(
                                "package_exist",
                                CheckType.TYPE_ERROR
                            )
                            val listBeans: List<PersonDetectionResponse.DataBean.ListBean>? =
                                detectionResponse.data.list
                            if (listBeans != null) {
                                for (bean in listBeans) {
                                    // checkType comes from the category's own choice flag and is
                                    // posted for person, pet and other. Vehicle and package post
                                    // only their sub-events, each from that sub-event's own
                                    // choice.
                                    val checkType =
                                        if (bean.choice) CheckType.TYPE_CHECKED else CheckType.TYPE_UNCHECKED
                                    val name = bean.name
                                    val subEvent = bean.subEvent
                                    if (name != null) {
                                        // Names other than these five are skipped and change no
                                        // flag.
                                        when (name) {
                                            "person" -> {
                                                supportPerson = true
                                                mDetectionData.value = Pair(
                                                    "person",
                                                    checkType
                                                )
                                            }
                                            "vehicle" -> {
                                                supportCar = true
                                                // Sub-event names outside the three vehicle ones are
                                                // ignored. With a null subEvent, all three keep the
                                                // TYPE_ERROR posted above.
                                                if (subEvent != null) {
                                                    for (bean1 in subEvent) {
                                                        val type =
                                                            if (bean1.choice) CheckType.TYPE_CHECKED else CheckType.TYPE_UNCHECKED
                                                        if (bean1.name == "vehicle_enter") {
                                                            mDetectionData.value = Pair(
                                                                "vehicle_enter",
                                                                type
                                                            )
                                                        } else if (bean1.name == "vehicle_out") {
                                                            mDetectionData.value = Pair(
                                                                "vehicle_out",
                                                                type
                                                            )
                                                        } else if (bean1.name == "vehicle_held_up") {
                                                            mDetectionData.value = Pair(
                                                                "vehicle_held_up",
                                                                type
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                            "package" -> {
                                                // Listing package is enough to mark it supported.
                                                // Its own choice flag is not posted; after the loop
                                                // the "package" key becomes TYPE_CHECKED when listed
                                                // and TYPE_UNCHECKED when not.
                                                supportPackage = true
                                                if (subEvent != null) {
                                                    for (bean1 in subEvent) {
                                                        val type =
                                                            if (bean1.choice) CheckType.TYPE_CHECKED else CheckType.TYPE_UNCHECKED
                                                        if (bean1.name == "package_drop_off") {
                                                            mDetectionData.value = Pair(
                                                                "package_drop_off",
                                                                type
                                                            )
                                                        } else if (bean1.name == "package_pick_up") {
                                                            mDetectionData.value = Pair(
                                                                "package_pick_up",
                                                                type
                                                            )
                                                        } else if (bean1.name == "package_exist") {
                                                            mDetectionData.value = Pair(
                                                                "package_exist",
                                                                type
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                            "pet" -> {
                                                supportPet = true
                                                mDetectionData.value = Pair(
                                                    "pet",
                                                    checkType
                                                )
                                            }
                                            "other" -> {
                                                // Other is flagged here, but it has no unsupported
                                                // pass after the loop, unlike person, pet and
                                                // vehicle.
                                                supportOther = true
                                                mDetectionData.value = Pair(
                                                    "other",
                                                    checkType
                                                )
                                            }
                                            else -> {

                                            }
                                        }
                                    }
                                }
                            }

                            //no package data, force set to unchecked
                            mDetectionData.value = Pair(
                                "package",
                                if (supportPackage) CheckType.TYPE_CHECKED else CheckType.TYPE_UNCHECKED
                            )

                            // un support
                            if (!supportPerson) {
                                // These passes run after the package key has been set. Any of
                                // person, pet or vehicle missing from the list is posted as
                                // TYPE_UN_SUPPORT. Example: a list with person (choice true) and
                                // vehicle holding vehicle_enter (choice false) emits six
                                // TYPE_ERROR defaults, then person CHECKED, vehicle_enter
                                // UNCHECKED, package UNCHECKED and pet UN_SUPPORT.
                                mDetectionData.value =
                                    Pair(
                                        "person",
                                        CheckType.TYPE_UN_SUPPORT
                                    )
                            }

                            // un support
                            if (!supportPet) {
                                mDetectionData.value =
                                    Pair(
                                        "pet",
                                        CheckType.TYPE_UN_SUPPORT
                                    )
                            }

                            // un support
                            if (!supportCar) {
                                mDetectionData.value =
                                    Pair(
                                        "vehicle",
                                        CheckType.TYPE_UN_SUPPORT
                                    )
                            }
                        }
                    }
                }
            }))
    }

    /**
     * Publishes the merged-push setting on mDetectionData under "marge_push": 1 when
     * messageMergeSwitch equals the string "1", otherwise 0.
     */
    fun loadMergePushSwitch() {
        addSubscription(ApiClient.getInstance().queryMargePushSwitch(BaseEntry())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpSubscriber<MergePushResponse>() {
                override fun doOnNext(baseResponse: MergePushResponse) {
                    with(baseResponse) {
                        if (result < 0) {
                            // A negative result code here and a thrown error below both post 0,
                            // the same value as the switch being off.
                            mDetectionData.value = Pair("marge_push", 0)
                        } else {
                            mDetectionData.value = if (data.messageMergeSwitch.equals("1")) {
                                Pair("marge_push", 1)
                            } else {
                                Pair("marge_push", 0)
                            }
                        }
                    }
                }

                override fun doOnError(e: Throwable) {
                    mDetectionData.value = Pair("marge_push", 0)
                }
            }))
    }

    fun updatePushSwitch(checked: Boolean, deviceSerialNumber: String) {
        val entry = PushSwitchEntry()
        entry.serialNumber = deviceSerialNumber
        // switchOn is sent as the inverse of checked; for example, checked = true sends switchOn =
        // false.
        entry.switchOn = !checked
        // LOADING is set synchronously on the caller's thread, so this method must be called on
        // the main thread, as setValue requires.
        mPushSwitchData.value = State.LOADING
        addSubscription(
            ApiClient.getInstance().updatePushSwitch(entry)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : HttpSubscriber<BaseResponse>() {
                    override fun doOnNext(baseResponse: BaseResponse) {
                        with(baseResponse) {
                            if (result < 0) {
                                mPushSwitchData.value = State.ERROR
                            } else {
                                mPushSwitchData.value = State.SUCCESS
                            }
                        }
                    }

                    override fun doOnError(e: Throwable) {
                        // NET_ERROR for a thrown error, as opposed to ERROR for a negative result,
                        // lets the observer tell a failed request from a rejected one.
                        mPushSwitchData.value = State.NET_ERROR
                    }
                })
        )
    }

    fun updateMegerPushSwitch(checked: Int) {
        val entry = MegerPushEntry()
        // The Int is sent unchanged. loadMergePushSwitch reads the setting back as on only when it
        // equals "1".
        entry.messageMergeSwitch = checked
        mMergePushSwitchData.value = State.LOADING
        addSubscription(
            ApiClient.getInstance().updateMegerPushSwitch(entry)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : HttpSubscriber<BaseResponse>() {
                    override fun doOnNext(baseResponse: BaseResponse) {
                        with(baseResponse) {
                            if (result < 0) {
                                mMergePushSwitchData.value = State.ERROR
                            } else {
                                mMergePushSwitchData.value = State.SUCCESS
                            }
                        }
                    }

                    override fun doOnError(e: Throwable) {
                        // Uses the same state mapping as updatePushSwitch: NET_ERROR for a thrown
                        // error and ERROR for a negative result code.
                        mMergePushSwitchData.value = State.NET_ERROR
                    }
                })
        )
    }
}
