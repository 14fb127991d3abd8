/*
 * Contract a device backend implements for device listing and config, OTA, locations, video
 * records, push tokens and sharing. Each call reports through a ResultListener with a
 * ResponseMessage and an optional typed result. Methods that return RequestCancelble give the
 * caller a handle to abort the request; Cancelble provides that handle by wrapping an rx
 * Subscription. The other methods return no handle.
 */
package com.ai.addxbase

import android.graphics.Bitmap
import android.util.Pair
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.JsonBean
import com.ai.addx.model.LocationBean
import com.ai.addx.model.RecordBean
import com.ai.addx.model.SharedStatueResponse
import com.ai.addx.model.UserConfigBean
import com.ai.addx.model.ZoneBean
import com.ai.addx.model.request.DeleteRecordResponse
import com.ai.addx.model.response.AllSharedRequestResponse
import com.ai.addx.model.response.BaseResponse
import com.ai.addx.model.response.DeleteLocationResponse
import com.ai.addx.model.response.GetShareTokenResponse
import com.ai.addx.model.response.HandlerShareRequestResponse
import com.ai.addx.model.response.LibraryStatusResponse
import com.ai.addxbase.model.OtaStateResponse
import rx.Subscription

abstract class IDeviceClient {

    /**
     * 查询全部设备
     */
    abstract fun queryDeviceListAsync(callBack: ResultListener<List<DeviceBean>>)

    /**
     * Looks up OTA state by serial number and returns a handle that can cancel the check.
     */
    abstract fun checkOtaStatus(snNumber: String, callBack: ResultListener<OtaStateResponse>): RequestCancelble

    /**
     * The result type is Any, so callers learn the outcome from the ResponseMessage.
     */
    abstract fun startOta(snNumber: String, needDeviceVoice: Boolean , callBack: ResultListener<Any>):RequestCancelble

    /**
     * 查询设备配置
     */
    abstract fun queryDeviceConfigAsync(serialNumber: String, callBack: ResultListener<UserConfigBean>)

    /**
     * 设置设备配置
     */
    abstract fun setDeviceConfigAsync(data: UserConfigBean, callBack: ResultListener<UserConfigBean>)

    /**
     * 查询设备信息
     */
    abstract fun queryDeviceInfo(serialNumber: String, callBack: ResultListener<DeviceBean>)

    abstract fun addNewDeviceLocation(locationName: String, callBack: ResultListener<LocationBean>)

    /**
     * Takes both the location id and the admin id along with the new name; the result is a raw
     * BaseResponse.
     */
    abstract fun updateDeviceLocation(id: Int, adminId: Int, locationName: String, callBack: ResultListener<BaseResponse>)

    abstract fun deleteDeviceLocation(locationId: Int, callBack: ResultListener<DeleteLocationResponse.DataBean>)

    abstract fun queryDeviceLocationList(callBack: ResultListener<List<LocationBean>>)

    abstract fun deleteDevice(serialNumber: String, callBack: ResultListener<Any>)

    /**
     * 查询视频列表
     */
    abstract fun queryVideoList(config: VideoConfig, callBack: ResultListener<List<RecordBean>>): RequestCancelble

    /**
     * Takes the same VideoConfig type as queryVideoList but returns status data instead of
     * records.
     */
    abstract fun queryVideoStateWithTime(config: VideoConfig, callBack: ResultListener<LibraryStatusResponse.DataBean>):RequestCancelble

    abstract fun setVideoMarkInfo(recordId: String, mark: Boolean, callBack: ResultListener<Any>)

    abstract fun getVideoActivityZoneInfo(callBack: ResultListener<List<ZoneBean>>): RequestCancelble

    abstract fun setVideoViewedInfo(recordId: String, callBack: ResultListener<Any>)

    /**
     * Takes a list of record ids, so several records can be deleted in one call.
     */
    abstract fun deleteVideoRecord(recordId: List<String>, callBack: ResultListener<DeleteRecordResponse.DataBean>)

    abstract fun wakeUpSleepDevice(sn:String, open: Boolean, callBack: ResultListener<Any>)

    abstract fun registerPushToken(type: PushType, token: String, callBack: ResultListener<Any>)

    /**
     * The result is an android.util.Pair of the QR Bitmap, sized by qrSize, and the share token
     * data.
     */
    abstract fun generateShareQRCode(sn: String, qrSize: Int, callBack: ResultListener<Pair<Bitmap, GetShareTokenResponse.DataBean>>): RequestCancelble

    abstract fun scanFiriendQRCode(info: String, callBack: ResultListener<Any>)

    abstract fun getAllSharedRequest(callBack: ResultListener<AllSharedRequestResponse.DataBean>): RequestCancelble

    abstract fun queryAllSharedInfo(callBack: ResultListener<List<AllSharedRequestResponse.DataBean.ListBean>>)

    /**
     * The ShareType value decides whether the request is agreed to, refused or closed.
     */
    abstract fun handleShareRequest(item: AllSharedRequestResponse.DataBean.ListBean, type: ShareType, callBack: ResultListener<HandlerShareRequestResponse.DataBean>): RequestCancelble

    abstract fun deleteSharedDevice(snNumber: String, targetUserId: Int, callBack: ResultListener<BaseResponse>): RequestCancelble

    abstract fun getSharedDeviceUserList(snNumber: String, callBack: ResultListener<SharedStatueResponse.DataBean>): RequestCancelble

    abstract fun getVideoDetailInfo(recordId: String, callBack: ResultListener<RecordBean>)

    interface RequestCancelble{
        fun cancel()
        fun isCanceled(): Boolean
    }

    /**
     * The subscription is a var, so it can be attached after construction. While it is null,
     * cancel does nothing and isCanceled reports true.
     */
    class Cancelble(var subscription: Subscription? = null):RequestCancelble{
        override fun cancel() {
            subscription?.unsubscribe()
        }

        override fun isCanceled(): Boolean {
            // Also reports true once the subscription has been unsubscribed by other means.
            return subscription == null || subscription!!.isUnsubscribed
        }

    }

    enum class ShareType{
        AGREE, REFUSE, CLOSE
    }

    interface ResultListener<T>{
        /**
         * The result defaults to null, so a call can report only the message, for example on
         * failure.
         */
        fun onResult(responseMessage: ResponseMessage, result: T? = null)
    }

    /**
     * Pairs a numeric code with its message text and marks the pair as a JsonBean.
     */
    data class ResponseMessage(val responseCode: Int, val responseMessage: String): JsonBean
}
