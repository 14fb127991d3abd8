/*
 * Implements each IDeviceClient operation by turning its arguments into a request entry for the
 * ApiClient singleton and handing the reply to a matching subscriber, which reports back through
 * the caller's ResultListener. There are two call styles. Most methods take an Rx observable,
 * subscribe on the io scheduler and observe on the Android main thread. The others pass the
 * subscriber straight into an ApiClient method and leave the threading to ApiClient. Methods
 * returning RequestCancelble wrap the subscription or the ApiClient return value in Cancelble, so
 * the caller can drop a pending request. The class declares no fields of its own, so calls need no
 * particular order.
 */
package com.ai.addxbase

import android.graphics.Bitmap
import android.util.Pair

import com.ai.addx.model.DeviceBean
import com.ai.addx.model.LocationBean
import com.ai.addx.model.RecordBean
import com.ai.addx.model.SharedStatueResponse
import com.ai.addx.model.SleepPlanData
import com.ai.addx.model.UserConfigBean
import com.ai.addx.model.ZoneBean
import com.ai.addx.model.request.BaseEntry
import com.ai.addx.model.request.CancelShareDeviceEntry
import com.ai.addx.model.request.DeleteLocationEntry
import com.ai.addx.model.request.DeleteRecordEntry
import com.ai.addx.model.request.DeleteRecordResponse
import com.ai.addx.model.request.HandlerShareRequestEntry
import com.ai.addx.model.request.LocationEntry
import com.ai.addx.model.request.SerialNoEntry
import com.ai.addx.model.request.SetMarkEntry
import com.ai.addx.model.request.SetReadStatueEntry
import com.ai.addx.model.request.ShareIdEntry
import com.ai.addx.model.request.TokenEntry
import com.ai.addx.model.request.TraceIdEntry
import com.ai.addx.model.request.UpdateLocationEntry
import com.ai.addx.model.response.AllSharedRequestResponse
import com.ai.addx.model.response.BaseResponse
import com.ai.addx.model.response.DeleteLocationResponse
import com.ai.addx.model.response.GetShareTokenResponse
import com.ai.addx.model.response.HandlerShareRequestResponse
import com.ai.addx.model.response.LibraryStatusResponse
import com.ai.addxbase.model.OtaStateResponse
import com.ai.addxnet.ApiClient

import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Each method builds a fresh entry and a fresh subscriber per call, so one instance can serve
 * every caller.
 */
class ADDXDevice:IDeviceClient(){


    companion object {
        @JvmStatic
        val instance: ADDXDevice by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { ADDXDevice() }
    }

    /**
     * 查询设备列表
     * @param callBack 请求结果回调
     */
    override fun queryDeviceListAsync(callBack: ResultListener<List<DeviceBean>>) {
        // subscribeOn(io) runs the request off the calling thread, and observeOn(mainThread)
        // delivers the subscriber's callbacks on the UI thread, so listeners may update views
        // directly.
        ApiClient.getInstance().listDevice(BaseEntry())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                DeviceListSubscriber(
                    callBack
                )
            )
    }

    /**
     * 查询设备配置
     * @param serialNumber 设备序列号
     * @param callBack 请求结果回调
     */
    override fun queryDeviceConfigAsync(serialNumber:String, callBack: ResultListener<UserConfigBean>) {
        ApiClient.getInstance().getUserConfig(SerialNoEntry(serialNumber))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                DeviceConfigSubscriber(
                    callBack
                )
            )
    }

    /**
     * 设置设备配置信息
     * @param data 要更新的配置数据
     * @param callBack 请求结果回调
     */
    override fun setDeviceConfigAsync(data: UserConfigBean, callBack: ResultListener<UserConfigBean>) {
        // This check runs synchronously before anything is sent. A null or empty serial number
        // throws on the caller's thread, and the callback is never invoked.
        if (data.serialNumber.isNullOrEmpty()){
            throw IllegalArgumentException("please set serialNumber for data.serialNumber")
        }
        // The bean itself is passed as the request rather than being wrapped in an entry object.
        ApiClient.getInstance().updateUserConfig(data)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                SetDeviceConfigSubscriber(
                    callBack
                )
            )
    }

    /**
     * 查询设备详细信息
     * @param serialNumber 设备序列号
     * @param callBack 请求结果回调
     */
    override fun queryDeviceInfo(serialNumber: String,callBack: ResultListener<DeviceBean>) {
        ApiClient.getInstance().getSingleDevice(SerialNoEntry(serialNumber))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                DeviceInfoSubscriber(
                    callBack
                )
            )
    }

    /**
     * 删除设备
     * @param serialNumber 设备序列号
     * @param callBack 请求结果回调
     */
    override fun deleteDevice(serialNumber: String,callBack: ResultListener<Any>) {
        // Unlike the observable-based calls, unbindDevice takes the subscriber directly, so the
        // scheduling and the delivery thread are decided inside ApiClient, not here.
        ApiClient.getInstance().unbindDevice(
            serialNumber,
            DeleteDeviceSubscriber(
                callBack
            )
        )
    }

    /**
     * 查询所有分享请求信息
     * @param callBack 请求结果回调
     */
    override fun queryAllSharedInfo(callBack: ResultListener<List<AllSharedRequestResponse.DataBean.ListBean>>) {
        // This is the same ApiClient call as getAllSharedRequest, but with a different subscriber,
        // which hands the listener only the list of request items instead of the whole data bean.
        ApiClient.getInstance().getAllShareRequest(
            AllSharedInfoSubscriber(
                callBack
            )
        )
    }

    /**
     * 查询视频历史列表
     * 返回历史列表之后，如果需要查询对应日历的详情，可调用[getVideoDetailInfo]
     * @param config 构建的配置,参见[VideoConfig]
     * @param callBack 请求结果回调
     * @return [RequestCancelble] 支持取消请求
     */
    override fun queryVideoList(config: VideoConfig, callBack: ResultListener<List<RecordBean>>):RequestCancelble{

        // filterEntry comes from the builder held by VideoConfig, so whatever filter fields were
        // set before this call decide which records come back.
        val result = ApiClient.getInstance().getRecordByFilter(config.builder.filterEntry)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                VideoListSubscriber(
                    callBack
                )
            )
        // Cancelble wraps the Subscription returned by subscribe. Unsubscribing through it stops
        // Rx from delivering a late result to VideoListSubscriber.
        return Cancelble(result)

    }

    /**
     * 设置标记视频是否收藏
     * @param recordId  要收藏视频的id[RecordBean.traceId]
     * @param mark    true:收藏 false:取消收藏
     * @param callBack 请求结果回调
     */
    override fun setVideoMarkInfo(recordId: String, mark: Boolean, callBack: ResultListener<Any>) {
        val entry =  SetMarkEntry().apply {
            // The flag is sent as an integer: mark=true sends marked=1 and false sends 0.
            marked = if(mark) 1 else 0
            traceId = recordId
        }
        ApiClient.getInstance().setMarkStatue(entry,SetVideoMarkSubscriber(callBack))
    }

    /**
     * 设置视频为已经查看状态
     * @param recordId 视频id[RecordBean.traceId]
     * @param callBack 请求结果回调
     */
    override fun setVideoViewedInfo(recordId: String, callBack: ResultListener<Any>) {
        val entry = SetReadStatueEntry().apply {
            traceId = recordId
            // missing is fixed at 0 on every call; only traceId varies.
            missing = 0
        }
        ApiClient.getInstance().setReadStatue(entry,SetVideoViewedSubscriber(callBack))
    }

    /**
     * 获取视频详细信息
     * @param recordId 视频id[RecordBean.traceId]
     * @param callBack 请求结果回调
     */
    override fun getVideoDetailInfo(recordId: String, callBack: ResultListener<RecordBean>) {
        val entry = TraceIdEntry(recordId)
        ApiClient.getInstance().getLibraryByLibraryId(entry)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                VideoDetailSubscriber(
                    callBack
                )
            )
    }

    /**
     * 删除视频记录
     * @param recordId 删除的视频id[RecordBean.traceId]列表
     * @param callBack 请求结果回调
     */
    override fun deleteVideoRecord(
        recordId: List<String>,
        callBack: ResultListener<DeleteRecordResponse.DataBean>
    ) {
        val entry = DeleteRecordEntry().apply {
            // All ids go out in one request, so a single callback reports the outcome for the
            // whole batch through DeleteRecordResponse.DataBean.
            traceIdList = recordId
        }
        ApiClient.getInstance().deleteRecord(entry,
            DeleteVideoRecordSubscriber(
                callBack
            )
        )
    }

    /**
     * 注册推送token
     * @param type [PushType]
     * @param token 对应平台的推送token
     * @param callBack 请求结果回调
     */
    override fun registerPushToken(type: PushType,token:String,callBack: ResultListener<Any>) {
        // PushType supplies, through its pushType property, the value that is sent together with
        // the token.
        val entry = TokenEntry(type.pushType, token)
        // Here observeOn comes before subscribeOn. In RxJava 1, subscribeOn applies to the source
        // wherever it is placed, so the request still runs on io and the result still arrives on
        // the main thread.
        ApiClient.getInstance().setPushToken(entry)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(RegisterPushTokenSubscriber(callBack))
    }

    /**
     * 扫描好友二维码
     * @param qrCode 二维码
     * @param callBack 请求结果回调
     */
    override fun scanFiriendQRCode(qrCode: String, callBack: ResultListener<Any>) {
        val entry =  ShareIdEntry().apply {
            // The scanned QR text is sent unchanged as the shareId; the client does no parsing or
            // validation.
            shareId = qrCode
        }
        ApiClient.getInstance().requestShare(entry)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(ScanFriendQRCodeSubscriber(callBack))
    }

    /**
     * 设置设备是否睡眠
     * @param sn 设备的序列号
     * @param open  true:睡眠打开 false:睡眠关闭
     * @param callBack 请求结果回调
     */
    override fun wakeUpSleepDevice(sn: String, open: Boolean, callBack: ResultListener<Any>) {

        // open=true sends 1 and false sends 0 in SleepPlanData, next to the serial number. The
        // operator order has the same effect as in registerPushToken.
        ApiClient.getInstance().sleepSwitchSetting(SleepPlanData(sn,if(open) 1 else 0))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(WakeUpSleepSubscriber(callBack))
    }

    /**
     * 添加设备所在位置信息
     * @param locationName 位置名称
     */
    override fun addNewDeviceLocation(locationName: String, callBack: ResultListener<LocationBean>) {
        // The entry is filled with a plain setter instead of apply, which has the same result.
        val entry = LocationEntry()
        entry.locationName = locationName
        // The subscriber is passed in directly. It gives the listener the new LocationBean only
        // when the server result is not negative.
        ApiClient.getInstance().addLocation(entry,AddNewDeviceLocationSubscriber(callBack))

    }

    /**
     * 修改设备位置信息
     * @param id 位置的id
     * @param adminId 该设备的持有者的id
     * @param locationName 修改之后的位置信息
     * @param callBack 请求结果回调
     */
    override fun updateDeviceLocation(
        id: Int,
        adminId: Int,
        locationName: String,
        callBack: ResultListener<BaseResponse>
    ) {
        val entry = UpdateLocationEntry().apply {
            // this. is required because the parameters have the same names as the entry's
            // properties. Without it, the assignment would target the read-only parameter and fail
            // to compile.
            this.adminId = adminId
            this.id = id
            this.locationName = locationName
        }
        ApiClient.getInstance().updateLocation(entry)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                UpdateDeviceLocationSubscriber(
                    callBack
                )
            )
    }

    /**
     * 查询位置列表
     * @param callBack 请求结果回调
     */
    override fun queryDeviceLocationList(callBack: ResultListener<List<LocationBean>>) {
        ApiClient.getInstance().listLocation(BaseEntry())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DeviceLocationListSubscriber(callBack))
    }

    /**
     * 删除位置信息
     * @param locationId [queryDeviceLocationList]返回的[LocationBean.id]
     * @param callBack 请求结果回调
     */
    override fun deleteDeviceLocation(locationId: Int, callBack: ResultListener<DeleteLocationResponse.DataBean>) {
        ApiClient.getInstance().deleteLocation(DeleteLocationEntry(locationId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DeleteDeviceLocationSubscriber(callBack))
    }

    /**
     * 进行OTA
     * @param snNumber 要升级的设备
     * @param needDeviceVoice 是否需要设备端语音提示
     * @param callBack 请求结果回调
     * @return [RequestCancelble] 支持取消请求
     */
    override fun startOta(
        snNumber: String,
        needDeviceVoice: Boolean,
        callBack: ResultListener<Any>
    ):RequestCancelble {

        // needDeviceVoice travels alongside the serial number through the two-argument
        // SerialNoEntry constructor.
        val  result = ApiClient.getInstance().startOta(SerialNoEntry(snNumber,needDeviceVoice))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(StartOtaSubscriber(callBack))
        return Cancelble(result)
    }

    /**
     * 查询OTA状态
     * @param snNumber 要检查的设备序列号
     * @param callBack 请求结果回调
     * @return [RequestCancelble] 支持取消请求
     */
    override fun checkOtaStatus(
        snNumber: String,
        callBack: ResultListener<OtaStateResponse>
    ):RequestCancelble {
        // getOtaStatue receives the subscriber itself, so Cancelble wraps what ApiClient returns
        // rather than a Subscription made here.
        val result = ApiClient.getInstance().getOtaStatue(SerialNoEntry(snNumber),OtaStatusSubscriber(callBack))
        return Cancelble(result)
    }

    /**
     * 查询该月或者该周是否有视频
     * @param config 构建的配置信息
     * @param callBack 请求结果回调
     */
    override fun queryVideoStateWithTime(
        config: VideoConfig,
        callBack: ResultListener<LibraryStatusResponse.DataBean>
    ):RequestCancelble {
        // This uses the same filterEntry as queryVideoList but asks getLibraryStatus instead, so
        // one VideoConfig can drive both the record list and the month or week status query.
        val result = ApiClient.getInstance().getLibraryStatus(config.builder.filterEntry)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(VideoStateSubscriber(callBack))
        return Cancelble(result)
    }

    /**
     * 查询设备的分享用户列表
     * @param snNumber 设备的序列号
     * @param callBack 请求结果回调
     * @return [RequestCancelble] 支持取消请求
     */
    override fun getSharedDeviceUserList(
        snNumber:String,
        callBack: ResultListener<SharedStatueResponse.DataBean>
    ):RequestCancelble {
        // As in checkOtaStatus, the subscriber is handed to ApiClient, and the cancel handle wraps
        // ApiClient's return value.
        return Cancelble(ApiClient.getInstance()
            .getDeviceSharedStatue(
                SerialNoEntry(snNumber),
                SharedDeviceUserListSubscriber(
                    callBack
                )
            ))
    }

    /**
     * 删除分享设备
     * 例如：A 分享某个设备给B,如果想删除B查看的权限，使用此接口
     * @param snNumber 设备的序列号
     * @param targetUserId 分享给设备用户的id
     * @param callBack 请求结果回调
     * @return [RequestCancelble] 支持取消请求
     */
    override fun deleteSharedDevice(
        snNumber: String,
        targetUserId: Int,
        callBack: ResultListener<BaseResponse>
    ): RequestCancelble {
        return Cancelble(ApiClient.getInstance()
            .cancelShareDevice(
                CancelShareDeviceEntry()
                    .apply {
                        this.serialNumber = snNumber
                        // targetId is the user whose access is removed, and serialNumber is the
                        // device being unshared.
                        this.targetId = targetUserId
                    },
                DeleteSharedDeviceSubscriber(callBack)
            ))
    }

    /**
     * 查询所有人申请分享请求
     * 别人将设备分享给某个人，可使用此接口查询存在哪些分享请求
     * @param callBack 请求结果回调
     * @return [RequestCancelble] 支持取消请求
     */
    override fun getAllSharedRequest(
        callBack: ResultListener<AllSharedRequestResponse.DataBean>
    ): RequestCancelble {

        // The subscriber here passes the full DataBean to the listener, not just its list of items
        // as queryAllSharedInfo does.
        return Cancelble(ApiClient.getInstance()
            .getAllShareRequest(
                AllShareRequestSubscriber(
                    callBack
                )
            ))
    }

    /**
     * 处理分享设备的请求
     * @param item [AllSharedRequestResponse.DataBean.ListBean],可跟传入[getAllSharedRequest]返回列表的对象
     * @param type 类型[ShareType]
     * @param callBack 请求结果回调
     */
    override fun handleShareRequest(
        item: AllSharedRequestResponse.DataBean.ListBean,
        type: ShareType,
        callBack: ResultListener<HandlerShareRequestResponse.DataBean>
    ): RequestCancelble {
        return Cancelble(ApiClient.getInstance()
            .handlerShareRequest(
                HandlerShareRequestEntry()
                    .apply {
                        // The three identifying fields are copied unchanged from the item; nothing
                        // else from the item is sent.
                        id = item.id
                        shareId = item.shareId
                        targetId = item.targetId
                        // statue starts at -1, the same code as REFUSE. The when overwrites it for
                        // AGREE (0), REFUSE (-1) and CLOSE (-2), and any other ShareType value
                        // keeps -1.
                        var statue = -1
                        when(type){
                            ShareType.AGREE -> statue = 0
                            ShareType.REFUSE -> statue = -1
                            ShareType.CLOSE -> statue = -2
                        }
                        // status carries the code chosen above; for example, ShareType.CLOSE sends
                        // -2.
                        status = statue
                    },
                HandleShareRequestSubscriber(callBack)
            ))
    }

    /**
     * 生成设备分享的二维码
     * @param sn 那个设备的序列号
     * @param qrSize 二维码尺寸
     * @param callBack 请求的结果回调
     */
    override fun generateShareQRCode(
        sn: String,
        qrSize: Int,
        callBack: ResultListener<Pair<Bitmap, GetShareTokenResponse.DataBean>>
    ) :RequestCancelble{
        // qrSize is not part of the request. It goes to ShareQrCodeSubscriber along with the
        // listener, which then reports a Pair of a Bitmap and the share-token data.
        val entry = SerialNoEntry(sn)
        return Cancelble(ApiClient.getInstance()
            .getShareToken(
                entry,
                ShareQrCodeSubscriber(
                    callBack,
                    qrSize
                )
            ))

    }

    /**
     * 获取用户设置的活动区域
     * @param callBack 请求的结果回调
     */
    override fun getVideoActivityZoneInfo(callBack: ResultListener<List<ZoneBean>>):RequestCancelble{
        // Nothing here identifies a device, because queryUserActivityZone takes no arguments. The
        // listener receives a list of ZoneBean, and the returned handle can cancel the
        // subscription.
        return Cancelble(ApiClient.getInstance().queryUserActivityZone()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(VideoActivityZoneSubscriber(callBack)))
    }
}
