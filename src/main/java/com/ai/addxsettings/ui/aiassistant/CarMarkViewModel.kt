/*
 * Wraps the car-label and notification-setting endpoints of ApiClient, each a method paired with
 * the MutableLiveData it fills. Each method builds a request entry, runs the call on the io
 * scheduler, observes on the main thread and registers the subscription through addSubscription
 * from RxViewModel. Results reach observers only through the LiveData, as a Pair of a State and a
 * payload. A negative result code yields ERROR and a thrown error yields NET_ERROR, and both also
 * show the network_error toast. queryCarMarks, updateCarMarks, queryNotifySetting and
 * updateNotifySetting post LOADING first; the other four methods post only the final state.
 */
package com.ai.addxsettings.ui.aiassistant

import android.app.Application
import android.util.Pair

import androidx.lifecycle.MutableLiveData

import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.request.AiEventEntry
import com.ai.addx.model.request.BaseEntry
import com.ai.addx.model.request.CarMarkLabel
import com.ai.addx.model.request.NotifyLabelEntry
import com.ai.addx.model.request.SerialNumberEntry
import com.ai.addx.model.request.UpdateCarLabelEntry
import com.ai.addx.model.request.UpdateCarMarkEntry
import com.ai.addx.model.request.UpdateCarPushedEntry
import com.ai.addx.model.request.UpdateNotifyLabelEntry
import com.ai.addx.model.response.AiEventResponse
import com.ai.addx.model.response.BaseResponse
import com.ai.addx.model.response.CarMarkLabelResponse
import com.ai.addx.model.response.NotifyLabelResponse
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.addxbase.util.ToastUtils
import com.ai.addxnet.ApiClient
import com.ai.addxsettings.R

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class CarMarkViewModel(application: Application) : RxViewModel(application) {

    /**
     * Tells updateCarMarks which operation a call stands for, and so which field of the request
     * entry is echoed back on success.
     */
    enum class UpdateCarMarkType {
        DELETE_IMAGE, MARK, CANCEL_MARK, MERGE,
        DELETE_LABEL
    }

    /**
     * Payload of mUpdateCarMarkType: the operation type plus, on SUCCESS only, the matching
     * collection from the request entry; every LOADING, ERROR and NET_ERROR value has mArg null.
     */
    class UpdateCarMark(type: UpdateCarMarkType, any: Any?) {
        var mUpdateCarMarkType: UpdateCarMarkType = type
        var mArg: Any? = any
    }

    /**
     * Carries the AI event data list from queryEventObjectSwitch; the list is null for ERROR and
     * NET_ERROR.
     */
    val mCarMarkSupport = MutableLiveData<Pair<State, List<AiEventResponse.DataBean>?>>()
    fun queryEventObjectSwitch() {
        // No LOADING is posted before this request, so observers see only the final SUCCESS, ERROR
        // or NET_ERROR value.
        val query = AiEventEntry(true, null)
        addSubscription(
            ApiClient.getInstance().queryAiEventInfo(query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ data: AiEventResponse ->
                    //请求成功
                    if (data.getResult() < 0) { //服务器请求接口失败
                        ToastUtils.showShort(R.string.network_error)
                        mCarMarkSupport.postValue(Pair(State.ERROR, null))
                        return@subscribe
                    }
                    // Any non-negative result counts as success, and the server's data list is
                    // passed on as given.
                    mCarMarkSupport.postValue(Pair(State.SUCCESS, data.data))
                }) { e: Throwable? ->
                    LogUtils.e("CarMarkViewModel", "queryCarMarks failed", e)
                    ToastUtils.showShort(R.string.network_error)
                    // NET_ERROR separates an error thrown by the call from a negative result
                    // reported in a response.
                    mCarMarkSupport.postValue(Pair(State.NET_ERROR, null))
                }
        )
    }

    /**
     * Car labels from queryCarMarks; the list is null unless the state is SUCCESS.
     */
    val mCarLabel = MutableLiveData<Pair<State, ArrayList<CarMarkLabel>?>>()
    fun queryCarMarks() {
        // Observers first get LOADING, then exactly one of SUCCESS, ERROR or NET_ERROR for this
        // call.
        mCarLabel.postValue(Pair(State.LOADING, null))
        val query = BaseEntry()
        addSubscription(
            ApiClient.getInstance().queryCarMarks(query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ data: CarMarkLabelResponse ->
                    //请求成功
                    if (data.getResult() < 0) { //服务器请求接口失败
                        ToastUtils.showShort(R.string.network_error)
                        mCarLabel.postValue(Pair(State.ERROR, null))
                        return@subscribe
                    }
                    LogUtils.d("d","carMarkResponse.data------"+data.data?.size?:null)
                    mCarLabel.postValue(Pair(State.SUCCESS, data.data))
                }) { e: Throwable? ->
                    LogUtils.e("CarMarkViewModel", "queryCarMarks failed", e)
                    ToastUtils.showShort(R.string.network_error)
                    mCarLabel.postValue(Pair(State.NET_ERROR, null))
                }
        )
    }

    /**
     * All five operations share this one LiveData, so the UpdateCarMark in each value tells
     * observers which operation the state belongs to.
     */
    val mUpdateCarMarkType = MutableLiveData<Pair<State, UpdateCarMark>>()
    /**
     * The type argument, not the entry's content, decides which entry field is reported back:
     * MERGE with an entry that holds only markLabelIds still reports baseEntry.merges.
     */
    fun updateCarMarks(baseEntry: UpdateCarMarkEntry, updateCarMarkType: UpdateCarMarkType) {
        mUpdateCarMarkType.postValue(Pair(State.LOADING, UpdateCarMark(updateCarMarkType, null)))
        addSubscription(
            ApiClient.getInstance().updateCarMarks(baseEntry)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ data: BaseResponse ->
                    //请求成功
                    if (data.getResult() < 0) { //服务器请求接口失败
                        ToastUtils.showShort(R.string.network_error)
                        mUpdateCarMarkType.postValue(
                            Pair(
                                State.ERROR,
                                UpdateCarMark(updateCarMarkType, null)
                            )
                        )
                        return@subscribe
                    }
                    // Checked only after the negative-result branch, so code 11 is a non-negative
                    // result that is still posted as ERROR, with the five_vehicle_marked toast
                    // instead of network_error.
                    if (data.getResult() == 11) {
                        ToastUtils.showShort(R.string.five_vehicle_marked)
                        mUpdateCarMarkType.postValue(
                            Pair(
                                State.ERROR,
                                UpdateCarMark(updateCarMarkType, null)
                            )
                        )
                        return@subscribe
                    }
                    // Each type maps to one request field: CANCEL_MARK to unmarkLabelIds, MARK to
                    // markLabelIds, DELETE_IMAGE to deleteLabelImages, MERGE to merges and
                    // DELETE_LABEL to deleteLabelIds, so observers get back the items the request
                    // changed.
                    when (updateCarMarkType) {
                        UpdateCarMarkType.CANCEL_MARK ->                             //移除标签管理
                            mUpdateCarMarkType.postValue(
                                Pair(
                                    State.SUCCESS,
                                    UpdateCarMark(updateCarMarkType, baseEntry.unmarkLabelIds)
                                )
                            )

                        UpdateCarMarkType.MARK ->                             //创建并标记车辆
                            mUpdateCarMarkType.postValue(
                                Pair(
                                    State.SUCCESS,
                                    UpdateCarMark(updateCarMarkType, baseEntry.markLabelIds)
                                )
                            )

                        UpdateCarMarkType.DELETE_IMAGE ->                             //删除标签照片
                            mUpdateCarMarkType.postValue(
                                Pair(
                                    State.SUCCESS,
                                    UpdateCarMark(updateCarMarkType, baseEntry.deleteLabelImages)
                                )
                            )

                        UpdateCarMarkType.MERGE ->                             //合并标签
                            mUpdateCarMarkType.postValue(
                                Pair(
                                    State.SUCCESS,
                                    UpdateCarMark(updateCarMarkType, baseEntry.merges)
                                )
                            )

                        UpdateCarMarkType.DELETE_LABEL ->                             //删除标签
                            mUpdateCarMarkType.postValue(
                                Pair(
                                    State.SUCCESS,
                                    UpdateCarMark(updateCarMarkType, baseEntry.deleteLabelIds)
                                )
                            )

                        else -> {}
                    }
                }) { e: Throwable? ->
                    LogUtils.e("CarMarkViewModel", "$updateCarMarkType failed", e)
                    ToastUtils.showShort(R.string.network_error)
                    mUpdateCarMarkType.postValue(
                        Pair(
                            State.NET_ERROR,
                            UpdateCarMark(updateCarMarkType, null)
                        )
                    )
                }
        )
    }

    /**
     * New label name after updateCarMarkName; null unless SUCCESS.
     */
    val mUpdateCarMarkName = MutableLiveData<Pair<State, String?>>()
    /**
     * No LOADING is posted; a null name is sent in the entry unchanged.
     */
    fun updateCarMarkName(id: String, name: String?) {
        val updateCarLabelEntry = UpdateCarLabelEntry()
        updateCarLabelEntry.labelId = id
        updateCarLabelEntry.labelName = name
        addSubscription(
            ApiClient.getInstance().updateCarMarkName(updateCarLabelEntry)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ data: BaseResponse ->
                    //请求成功
                    if (data.getResult() < 0) { //服务器请求接口失败
                        ToastUtils.showShort(R.string.network_error)
                        mUpdateCarMarkName.postValue(Pair(State.ERROR, null))
                        return@subscribe
                    }
                    // The name posted on success is the caller's own argument, not a value read
                    // from the response.
                    mUpdateCarMarkName.postValue(Pair(State.SUCCESS, name))
                }) { e: Throwable? ->
                    LogUtils.e("CarMarkViewModel", "updateCarMarkName failed", e)
                    ToastUtils.showShort(R.string.network_error)
                    mUpdateCarMarkName.postValue(Pair(State.NET_ERROR, null))
                }
        )
    }

    /**
     * SUCCESS carries true, NET_ERROR carries false and ERROR carries null, so observers must read
     * the State as well as the Boolean.
     */
    val mUpdatePushedCarMark = MutableLiveData<Pair<State, Boolean?>>()
    /**
     * All given label ids go out in one request as labelIds; nothing here checks for an empty
     * list.
     */
    fun updatePushedCarMark(ids: ArrayList<String>) {
        val updateCarPushedEntry = UpdateCarPushedEntry()
        updateCarPushedEntry.labelIds = ids
        addSubscription(
            ApiClient.getInstance().updatePushedCarMark(updateCarPushedEntry)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ data: BaseResponse ->
                    //请求成功
                    if (data.getResult() < 0) { //服务器请求接口失败
                        ToastUtils.showShort(R.string.network_error)
                        mUpdatePushedCarMark.postValue(Pair(State.ERROR, null))
                        return@subscribe
                    }
                    mUpdatePushedCarMark.postValue(Pair(State.SUCCESS, true))
                }) { e: Throwable? ->
                    LogUtils.e("CarMarkViewModel", "updatePushedCarMark failed", e)
                    ToastUtils.showShort(R.string.network_error)
                    mUpdatePushedCarMark.postValue(Pair(State.NET_ERROR, false))
                }
        )
    }

    /**
     * Labels from queryNotPushedCarMark; on SUCCESS this is always a non-null list.
     */
    val mUnPushLabel = MutableLiveData<Pair<State, ArrayList<CarMarkLabel>?>>()
    fun queryNotPushedCarMark() {
        LogUtils.d("d","queryNotPushedCarMark========getListDeviceLiveData:")
        val baseEntry = BaseEntry()
        addSubscription(
            ApiClient.getInstance().queryNotPushedCarMark(baseEntry)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ carMarkResponse: CarMarkLabelResponse ->
                    //请求成功
                    if (carMarkResponse.getResult() < 0) { //服务器请求接口失败
                        ToastUtils.showShort(R.string.network_error)
                        mUnPushLabel.postValue(Pair(State.ERROR, null))
                        return@subscribe
                    }
                    // Copying into a fresh ArrayList turns a null data field into an empty list: a
                    // response with result 0 and no data posts SUCCESS with a list of size 0.
                    val unPushedLabels = ArrayList<CarMarkLabel>()
                    //复制返回的未推送标签列表
                    carMarkResponse.data?.let {
                        for (carMarkLabel in it) {
                            unPushedLabels.add(carMarkLabel)
                        }
                    }
                    mUnPushLabel.postValue(Pair(State.SUCCESS, unPushedLabels))
                }) { e: Throwable? ->
                    LogUtils.e("CarMarkViewModel", "queryCarMarks failed", e)
                    ToastUtils.showShort(R.string.network_error)
                    mUnPushLabel.postValue(Pair(State.NET_ERROR, null))
                }
        )
    }

    /**
     * Notification options for the given serial number, filled by queryNotifySetting; null unless
     * SUCCESS.
     */
    val mNotifyLabel = MutableLiveData<Pair<State, List<NotifyLabelEntry>?>>()
    fun queryNotifySetting(sn: String?) {
        mNotifyLabel.postValue(Pair(State.LOADING, null))
        val query = SerialNumberEntry()
        // A null sn is placed in the entry as is; nothing here checks it.
        query.serialNumber = sn
        addSubscription(
            ApiClient.getInstance().queryNotifySetting(query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ data: NotifyLabelResponse ->
                    //请求成功
                    if (data.getResult() < 0) { //服务器请求接口失败
                        ToastUtils.showShort(R.string.network_error)
                        mNotifyLabel.postValue(Pair(State.ERROR, null))
                        return@subscribe
                    }
                    mNotifyLabel.postValue(Pair(State.SUCCESS, data.data))
                }) { e: Throwable? ->
                    LogUtils.e("CarMarkViewModel", "queryCarMarks failed", e)
                    ToastUtils.showShort(R.string.network_error)
                    mNotifyLabel.postValue(Pair(State.NET_ERROR, null))
                }
        )
    }

    /**
     * Every outcome after LOADING carries the mark that was sent, even ERROR and NET_ERROR, so
     * observers can tell which option each result refers to.
     */
    val mUpdateNotifyLabel = MutableLiveData<Pair<State, String?>>()
    /**
     * Sends exactly one option: the options list holds a single Item built from mark, eventObject
     * and checked.
     */
    fun updateNotifySetting(serialNumber: String?, mark: String, eventObject: String, checked: Boolean) {
        mUpdateNotifyLabel.postValue(Pair(State.LOADING, null))
        val updateNotifyEntry = UpdateNotifyLabelEntry()
        updateNotifyEntry.serialNumber = serialNumber
        val items = ArrayList<UpdateNotifyLabelEntry.Item>()
        val mItem = UpdateNotifyLabelEntry.Item()
        mItem.mark = mark
        mItem.eventObject = eventObject
        mItem.checked = checked
        items.add(mItem)
        updateNotifyEntry.options = items
        addSubscription(
            ApiClient.getInstance().updateNotifySetting(updateNotifyEntry)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ data: BaseResponse ->
                    //请求成功
                    if (data.result < 0) { //服务器请求接口失败
                        ToastUtils.showShort(R.string.network_error)
                        mUpdateNotifyLabel.postValue(Pair(State.ERROR, mark))
                        return@subscribe
                    }
                    mUpdateNotifyLabel.postValue(Pair(State.SUCCESS, mark))
                }) { e: Throwable? ->
                    LogUtils.e("CarMarkViewModel", "queryCarMarks failed", e)
                    ToastUtils.showShort(R.string.network_error)
                    mUpdateNotifyLabel.postValue(Pair(State.NET_ERROR, mark))
                }

        )
    }
}
