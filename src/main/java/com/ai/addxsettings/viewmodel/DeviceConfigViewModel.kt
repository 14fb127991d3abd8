/*
 * Reads and writes a camera's settings, either over the local WebSocket link when the AP
 * connection is active or through ApiClient HTTP calls otherwise, and reports each step to
 * LiveData as LOADING, then SUCCESS or ERROR. Local requests register a callback under an
 * APRequestKey name before sending the message. Server requests run on the io scheduler and are
 * handed to addSubscription. Successful setting writes are copied, one field per tag, into the
 * per-serial-number cache kept by DeviceConfigHelp, so later reads see the new value. The same
 * class also drives sleep switches and plans, device deletion, doorbell, codec and audition
 * requests, and fills the settings detail page by running five server requests at once.
 */
package com.ai.addxsettings.viewmodel

import android.app.Application
import android.os.SystemClock
import android.util.Pair
import android.util.SparseArray
import androidx.lifecycle.MutableLiveData
import com.belvovia.common.rxjava.BaseSubscriber
import com.belvovia.common.utils.EntityUtil
import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.CommonSNRequest
import com.ai.addx.model.DeletePlanCreateData
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.DeviceInfo
import com.ai.addx.model.LocalPlanData
import com.ai.addx.model.SleepPlanCreateData
import com.ai.addx.model.SleepPlanData
import com.ai.addx.model.SleepPlanResponse
import com.ai.addx.model.SwitchEnCodeRequest
import com.ai.addx.model.UserConfigBean
import com.ai.addx.model.request.CooldownEntry
import com.ai.addx.model.request.DoorbellConfigEntry
import com.ai.addx.model.request.ResolutionEntry
import com.ai.addx.model.request.SerialNoEntry
import com.ai.addx.model.response.AiEventResponse
import com.ai.addx.model.response.BaseResponse
import com.ai.addx.model.response.DataBaseResponse
import com.ai.addx.model.response.DoorbellConfigResponse
import com.ai.addx.model.response.GetSingleDeviceResponse
import com.ai.addx.model.response.PersonDetectionResponse
import com.ai.addx.model.response.SwitchEnCodeResponse
import com.ai.addx.model.response.UserConfigResponse
import com.ai.addx.model.response.ZoneGetResponse
import com.ai.addxbase.AccountManager
import com.ai.addxbase.DeviceConfigHelp
import com.ai.addxbase.DeviceManager
import com.ai.addxbase.bluetooth.APDeviceManager
import com.ai.addxbase.bluetooth.APRequestKey
import com.ai.addxbase.bluetooth.LocalWebSocketClient
import com.ai.addxbase.bluetooth.request.APDeviceInfoMessage
import com.ai.addxbase.bluetooth.request.APSetDeviceMessage
import com.ai.addxbase.bluetooth.request.APUnBind
import com.ai.addxbase.bluetooth.response.BaseResponseData
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.addxbase.mvvm.RxViewModel.State.ERROR
import com.ai.addxbase.mvvm.RxViewModel.State.LOADING
import com.ai.addxbase.mvvm.RxViewModel.State.SUCCESS
import com.ai.addxbase.util.ToastUtils
import com.ai.addxnet.ApiClient
import com.ai.addxnet.HttpSubscriber
import com.ai.addxsettings.ADDXSettings
import com.ai.addxsettings.R
import com.ai.addxvideo.track.other.TrackManager
import com.alibaba.fastjson.JSON
import com.blankj.rxbus.RxBus
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 获取、设置设备配置
 **/
open class DeviceConfigViewModel(application: Application) : RxViewModel(application) {
    /**
     * Carries the caller's tag with each state, so one observer can tell which settings row
     * started the fetch.
     */
    val fetchConfigLiveData = MutableLiveData<Pair<String, RxViewModel.State>>()
    /**
     * Same shape as fetchConfigLiveData, but for writes from setDeviceConfig; SUCCESS is posted
     * only after the cache has been updated.
     */
    val setConfigLiveData = MutableLiveData<Pair<String, RxViewModel.State>>()
    /**
     * The first element is the requested resolution string itself, not a row tag.
     */
    val resolutionLiveData =MutableLiveData<Pair<String, RxViewModel.State>>()
    val sleepMainLiveData = MutableLiveData<Pair<String, RxViewModel.State>>()
    /**
     * The list is null for LOADING and ERROR; on SUCCESS it holds one entry per period, with its
     * days merged by loadSleepPlans.
     */
    val sleepPlanLiveData = MutableLiveData<Pair<RxViewModel.State, List<SleepPlanResponse.DataBean>>>()
    /**
     * Echoes the edit mode with each state, so a single observer can tell whether a delete, add or
     * edit finished.
     */
    val sleepPlanEditLiveData = MutableLiveData<Pair<RxViewModel.State, SleepPlanEditMode>>()
    /**
     * The Boolean is null while loading and on failure; on success it is true only when the server
     * value is 1.
     */
    val sleepPlanSwitchStatusLiveData = MutableLiveData<Pair<RxViewModel.State, Boolean?>>()
    /**
     * Carries the device being deleted with every state, so the observer knows which device each
     * update refers to.
     */
    val deleteDeviceLiveData = MutableLiveData<Pair<RxViewModel.State, DeviceBean>>()

    //详情页获取的数据
    val detailSettingData = MutableLiveData<Array<Any>>()
    /**
     * Filled by parseAITag with one (type, checked) pair for every recognised AI event object,
     * whether it is checked or not.
     */
    var mDetectionData =  MutableLiveData<ArrayList<kotlin.Pair<String,Boolean>>>()

    var loadedOnFirstEnter = false

    /**
     * 获取设备的配置
     * @param tag 用于标识是哪一项
     */
    fun fetchDeviceConfig(tag: String?, serialNumber: String) {
        // LOADING is posted before the transport check, so observers see a loading state even when
        // the call then fails at once.
        fetchConfigLiveData.postValue(Pair(tag, RxViewModel.State.LOADING))
        if(APDeviceManager.INSTANCE.apConn){
            // Without a live socket no reply can arrive, so ERROR is posted and no message is
            // sent.
            if(!LocalWebSocketClient.INSTANCE.isConnected){
                fetchConfigLiveData.postValue(Pair(tag, RxViewModel.State.ERROR))
                return
            }
            val callBack = object : LocalWebSocketClient.Callback<BaseResponseData>() {
                override fun onSuccessMessage(result: BaseResponseData, message: String) {
                    // The reply text is parsed with fastjson into DeviceInfo. The caller's serial
                    // number is written into the settings before caching, so the cached entry
                    // carries that number.
                    val apDeviceInfo = JSON.parseObject(message, DeviceInfo::class.java)
                    apDeviceInfo.settings.serialNumber = serialNumber
                    DeviceConfigHelp.cacheConfig(apDeviceInfo.settings)
                    fetchConfigLiveData.postValue(Pair(tag, RxViewModel.State.SUCCESS))
                }

                override fun onFailed() {
                    fetchConfigLiveData.postValue(Pair(tag, RxViewModel.State.ERROR))
                }
            }

            // The callback is registered under the REQUEST_GET_INFO name before the request goes
            // out, so the reply can be routed to it.
            LocalWebSocketClient.INSTANCE.addListener(APRequestKey.REQUEST_GET_INFO.nameValue, callBack)
            LocalWebSocketClient.INSTANCE.sendMessage(APDeviceInfoMessage())
        }else {
            // There is no observeOn here, so the subscriber callbacks run off the main thread;
            // that is why postValue is used instead of setting the value directly.
            val req = ApiClient.getInstance().getUserConfig(SerialNoEntry(serialNumber))
                .subscribeOn(Schedulers.io())
                .subscribe(object : HttpSubscriber<UserConfigResponse>() {

                    override fun doOnNext(t: UserConfigResponse) {
                        // A negative result code counts as failure even though the HTTP call
                        // itself succeeded; zero and above count as success. Every server handler
                        // in this class follows this rule.
                        if (t.result < 0) {
                            fetchConfigLiveData.postValue(Pair(tag, RxViewModel.State.ERROR))
                        } else {
                            // On success the server's config replaces the cached config for this
                            // device.
                            DeviceConfigHelp.cacheConfig(t.data)
                            fetchConfigLiveData.postValue(Pair(tag, RxViewModel.State.SUCCESS))
                        }
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        fetchConfigLiveData.postValue(Pair(tag, RxViewModel.State.ERROR))
                    }
                })
            // Registers the subscription with RxViewModel, as every server request in this class
            // does.
            addSubscription(req)
        }
    }

    val mIntervalLiveData = MutableLiveData<Pair<String, RxViewModel.State>>()

    /**
     * 设置拍摄间隔的配置
     * @param tag 用于标识是哪一项
     */
    fun IntervalDeviceConfig(cooldown: CooldownEntry, tag: String) {
        mIntervalLiveData.postValue(Pair(tag, RxViewModel.State.LOADING))
        val req = ApiClient.getInstance().updateCooldown(cooldown)
                .subscribeOn(Schedulers.io())
                .subscribe(object : HttpSubscriber<BaseResponse>() {

                    override fun doOnNext(t: BaseResponse) {
                        if (t.result < 0) {
                            mIntervalLiveData.postValue(Pair(tag, RxViewModel.State.ERROR))
                        } else {
                            mIntervalLiveData.postValue(Pair(tag, RxViewModel.State.SUCCESS))
                            // Builds a fresh UserConfigBean that holds only the changed cooldown
                            // field and the serial number, then lets catchDeviceConfig copy into
                            // the cache just the field that matches the tag. Example: tag
                            // KEY_SHOOTING_INTERVAL_SWITCH with userEnable true sets only
                            // newCooldown.userEnable, and outside AP mode catchDeviceConfig then
                            // copies only cooldown.userEnable.
                            val value = UserConfigBean()
                            val newCooldown = value.Cooldown()
                            // catchDeviceConfig handles the cooldown only for
                            // KEY_SHOOTING_INTERVAL and KEY_SHOOTING_INTERVAL_SWITCH. Any other
                            // tag here re-stores the cache with just the serial number set.
                            if (tag == "KEY_SHOOTING_INTERVAL_SWITCH") {
                                newCooldown.userEnable = cooldown.cooldown.userEnable
                            } else {
                                newCooldown.value = cooldown.cooldown.value
                            }
                            value.cooldown = newCooldown
                            value.serialNumber = cooldown.serialNumber
                            catchDeviceConfig(tag, value)
                        }
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        mIntervalLiveData.postValue(Pair(tag, RxViewModel.State.ERROR))
                    }
                })
        addSubscription(req)
    }

    /**
     * 设置设备的配置
     * @param tag 用于标识是哪一项
     */
    fun setDeviceConfig(tag: String, config: UserConfigBean) {
        // With the AP connection active, config is merged with the cached config before it is sent
        // to the device. On the server path config is sent unchanged and the outcome is also
        // reported to analytics.
        setConfigLiveData.postValue(Pair(tag, RxViewModel.State.LOADING))
        if(APDeviceManager.INSTANCE.apConn){
            if(!LocalWebSocketClient.INSTANCE.isConnected){
                setConfigLiveData.postValue(Pair(tag, RxViewModel.State.ERROR))
                return
            }
            val callBack = object : LocalWebSocketClient.Callback<BaseResponseData>() {
                override fun onSuccessMessage(result: BaseResponseData, message: String) {
                    // The cache is updated before SUCCESS is posted, so an observer that reads the
                    // cache on success already sees the new value.
                    catchDeviceConfig(tag, config)
                    setConfigLiveData.postValue(Pair(tag, RxViewModel.State.SUCCESS))
                }

                override fun onFailed() {
                    setConfigLiveData.postValue(Pair(tag, RxViewModel.State.ERROR))
                }
            }
            LocalWebSocketClient.INSTANCE.addListener(APRequestKey.REQUEST_SET_INFO.nameValue, callBack)
            //combine user config
            val cacheConfig = DeviceConfigHelp.getCacheConfig(config.serialNumber)
            val combineUserConfig = EntityUtil.combineSydwCore(config, cacheConfig)

            LocalWebSocketClient.INSTANCE.sendMessage(APSetDeviceMessage(combineUserConfig as UserConfigBean))
        }else{
            // Unlike the AP branch, the server branch sends config without merging it with the
            // cache.
            val req = ApiClient.getInstance().updateUserConfig(config)
                .subscribeOn(Schedulers.io())
                .subscribe(object : HttpSubscriber<BaseResponse>() {

                    override fun doOnNext(t: BaseResponse) {
                        if (t.result < 0) {
                            setConfigLiveData.postValue(Pair(tag, RxViewModel.State.ERROR))
                            // Analytics are reported on both outcomes: here with the response's
                            // string form, and in onError with the exception message.
                            reportTrackEvent(tag, config, false, t.toString())
                        } else {
                            // On success the order is: report the event, copy the field into the
                            // cache, then post SUCCESS.
                            reportTrackEvent(tag, config, true, null)
                            catchDeviceConfig(tag, config)
                            setConfigLiveData.postValue(Pair(tag, RxViewModel.State.SUCCESS))
                        }
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        setConfigLiveData.postValue(Pair(tag, RxViewModel.State.ERROR))
                        reportTrackEvent(tag, config, false, e.message)
                    }
                })
            addSubscription(req)
        }

    }

    /**
     * 把修改之后的值赋到缓存里面去
     */
    private fun catchDeviceConfig(tag: String, config: UserConfigBean) {
        val cacheConfig = DeviceConfigHelp.getCacheConfig(config.serialNumber)
        cacheConfig.serialNumber = config.serialNumber
        when (tag) {
            "KEY_SPORT_TRACK" -> {
                cacheConfig.motionTrack = config.motionTrack
                if (config.motionTrackMode != null) {
                    cacheConfig.motionTrackMode = config.motionTrackMode
                }
            }
            "KEY_SPORT_TRACK_MODE" -> {
                cacheConfig.motionTrackMode = config.motionTrackMode
            }
            "KEY_NIGHT_SENSITIVITY" -> {
                cacheConfig.nightThresholdLevel = config.nightThresholdLevel
            }
            "KEY_ANTI_FLICKER" -> {
                cacheConfig.antiflickerSwitch = config.antiflickerSwitch
            }
            "KEY_ANTI_FLICKER_RATE" -> {
                cacheConfig.antiflicker = config.antiflicker
            }
            "KEY_NIGHT_MODE" -> {
                cacheConfig.nightVisionMode = config.nightVisionMode
            }
            "KEY_RING_TONE" -> {
                cacheConfig.mechanicalDingDongSwitch = config.mechanicalDingDongSwitch
            }
            "KEY_CRY_DETECTION_SWITCH" -> {
                cacheConfig.cryDetect = config.cryDetect
            }
            "KEY_CRY_DETECTION_LEVEL" -> {
                cacheConfig.cryDetectLevel = config.cryDetectLevel
            }
            "KEY_AUTO_ON" -> {
                cacheConfig.chargeAutoPowerOnSwitch = config.chargeAutoPowerOnSwitch
            }
            "KEY_AUTO_ON_CAPACITY" -> {
                cacheConfig.chargeAutoPowerOnCapacity = config.chargeAutoPowerOnCapacity
            }
            "KEY_RING_RONE_VOICE_SIZE" -> {
                cacheConfig.mechanicalDingDongDuration = config.mechanicalDingDongDuration
            }
            "KEY_ALARM_SECONDS" -> {
                cacheConfig.alarmSeconds = config.alarmSeconds
            }
            "KEY_SHOOTING_INTERVAL" -> {
                // In AP mode the interval is cached in the flat coolDownCurrentValue field; on the
                // server path it goes in the nested cooldown object.
                if(APDeviceManager.INSTANCE.apConn){
                    cacheConfig.coolDownCurrentValue = config.coolDownCurrentValue
                }else{
                    cacheConfig.cooldown.value = config.cooldown.value
                }
            }
            "KEY_SHOOTING_INTERVAL_SWITCH" -> {

                if(APDeviceManager.INSTANCE.apConn){
                    cacheConfig.coolDownEnable = config.coolDownEnable
                }else{

                    // The safe call skips the write when the cached cooldown object is null.
                    cacheConfig.cooldown?.userEnable = config.cooldown.userEnable
                }
            }
            "KEY_FLASH_ENABLE" -> {
                cacheConfig.whiteLightScintillation = config.whiteLightScintillation
            }
            "KEY_PERSON_DETECTION_ENABLE" -> {
                cacheConfig.devicePersonDetect = config.devicePersonDetect
            }
            "KEY_DEVICE_CALL" -> {
                cacheConfig.deviceCallToggleOn = config.deviceCallToggleOn
            }
            "KEY_LANGUAGE" -> {
                cacheConfig.deviceLanguage = config.deviceLanguage
            }
            "KEY_SETUP_DEVICE_RING_SIZE" -> {
                cacheConfig.alarmVolume = config.alarmVolume
            }
            "KEY_SETUP_DEVICE_VOICE" -> {
                cacheConfig.voiceVolumeSwitch = config.voiceVolumeSwitch
            }
            "KEY_SETUP_DEVICE_VOICE_SIZE" -> {
                cacheConfig.voiceVolume = config.voiceVolume
            }
            "KEY_DEVICE_TIME_ZONE" -> {
                cacheConfig.timeZone = config.timeZone
            }
            "KEY_MOTION_SENSITIVITY" -> {
                cacheConfig.motionSensitivity = config.motionSensitivity
            }
            "KEY_NEED_MOTION" -> {
                // A motion toggle may also carry a sensitivity; it is copied only when present, so
                // the cached one is otherwise kept.
                cacheConfig.needMotion = config.needMotion
                if (config.motionSensitivity != null) {
                    cacheConfig.motionSensitivity = config.motionSensitivity
                }
            }
            "KEY_NEED_ALARM" -> {
                cacheConfig.needAlarm = config.needAlarm
            }
            "KEY_NEED_VIDEO" -> {
                cacheConfig.needVideo = config.needVideo
            }
            "KEY_VIDEO_SECONDS" -> {
                cacheConfig.videoSeconds = config.videoSeconds
            }
            "KEY_VIDEO_REVERSE_SWITCH" -> {
                cacheConfig.mirrorFlip = config.mirrorFlip

            }
            "KEY_NEED_NIGHT_VISION" -> {
                cacheConfig.needNightVision = config.needNightVision
            }
            "KEY_RECORD_LIGHT_SET" -> {
                cacheConfig.recLamp = config.recLamp
            }
        }
        // Stores the cache again after any branch, including when no tag matched.
        DeviceConfigHelp.cacheConfig(cacheConfig)
    }

    /**
     * 设置项属性视频分辨率设置
     * @param resolution
     * @param deviceSerialNumber
     */
    fun updateResolution(resolution: String, deviceSerialNumber: String) {
        resolutionLiveData.postValue(Pair(resolution, RxViewModel.State.LOADING))
        val video = ResolutionEntry().apply {
            this.serialNumber = deviceSerialNumber
            this.recResolution = resolution
        }
        val request = ApiClient.getInstance().updateVideoResulution(video).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(object : HttpSubscriber<BaseResponse>() {
            override fun onError(e: Throwable) {
                e.printStackTrace()
                resolutionLiveData.postValue(Pair(resolution, RxViewModel.State.ERROR))
            }

            override fun doOnNext(baseResponse: BaseResponse) {
                if (baseResponse.result < 0) {
                    resolutionLiveData.postValue(Pair(resolution, RxViewModel.State.ERROR))
                } else {
                    resolutionLiveData.postValue(Pair(resolution, RxViewModel.State.SUCCESS))
                }
            }
        })
        addSubscription(request)
    }

    /**
     * 睡眠设置项主开关设置
     * @param sn
     * @param passTag 区分睡眠开关与睡眠计划开关
     */
    open fun updateSleepSwitchs(sn: String, open: Boolean, passTag: String? = "KEY_SLEEP_STATE_SWITCH") {
        // Both the default and an explicit null resolve to KEY_SLEEP_STATE_SWITCH, so the posted
        // tag is never null. Only KEY_SLEEP_TIME_SWITCH selects sleepPlanSwitchSetting; any other
        // tag uses sleepSwitchSetting. Example: (sn, true, null) sends SleepPlanData(sn, 1) to
        // sleepSwitchSetting under KEY_SLEEP_STATE_SWITCH.
        val tag = passTag ?: "KEY_SLEEP_STATE_SWITCH"
        val request = if (tag == "KEY_SLEEP_TIME_SWITCH") {
            ApiClient.getInstance().sleepPlanSwitchSetting(SleepPlanData(sn, if (open) 1 else 0))
        } else {
            ApiClient.getInstance().sleepSwitchSetting(SleepPlanData(sn, if (open) 1 else 0))
        }

        sleepMainLiveData.postValue(Pair(tag, RxViewModel.State.LOADING))
        addSubscription(request.subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(object : HttpSubscriber<BaseResponse>() {
            override fun onError(e: Throwable) {
                e.printStackTrace()
                sleepMainLiveData.postValue(Pair(tag, RxViewModel.State.ERROR))
            }

            override fun doOnNext(baseResponse: BaseResponse) {
                if (baseResponse.result < 0) {
                    sleepMainLiveData.postValue(Pair(tag, RxViewModel.State.ERROR))
                } else {
                    sleepMainLiveData.postValue(Pair(tag, RxViewModel.State.SUCCESS))
                }
            }
        }))
    }

    /**
     * 请求睡眠计划的开关状态
     */
    open fun loadSleepPlanSwitchStatus(sn: String) {
        val request = ApiClient.getInstance().getSleepPlanSwitchSetting(CommonSNRequest(sn))
        // Network exceptions map to NET_ERROR and negative result codes map to ERROR, so the UI
        // can tell the two apart.
        sleepPlanSwitchStatusLiveData.postValue(Pair(State.LOADING, null))
        addSubscription(request.subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(object : HttpSubscriber<DataBaseResponse>() {
            override fun onError(e: Throwable) {
                e.printStackTrace()
                sleepPlanSwitchStatusLiveData.postValue(Pair(State.NET_ERROR, null))
            }

            override fun doOnNext(baseResponse: DataBaseResponse) {
                if (baseResponse.result < 0) {
                    sleepPlanSwitchStatusLiveData.postValue(Pair(State.ERROR, null))
                } else {
                    // The data field is converted with toInt, and only 1 means on. Example: 0 or 2
                    // posts false.
                    sleepPlanSwitchStatusLiveData.postValue(Pair(State.SUCCESS, baseResponse.data.toInt() == 1))
                }
            }
        }))
    }

    /**
     * 睡眠计划编辑
     * @param data : 插入数据只包含sn/day/time 编辑时需要带上period，删除计划时只需要sn和period即可。
     */
    open fun editSleepPlan(data: LocalPlanData, mode: SleepPlanEditMode) {
        // The mode picks both the endpoint and the fields that must be set. DELETE needs
        // serialNumber and period; ADD needs serialNumber, planDay and the start and end hours and
        // minutes; EDIT needs those plus period. A missing required field throws from !! before
        // LOADING is posted or any request is built.
        val request: Observable<BaseResponse> = when (mode) {
            SleepPlanEditMode.DELETE -> {
                ApiClient.getInstance().deleteSleepPlan(DeletePlanCreateData(data.serialNumber!!,
                        data.period!!))
            }
            SleepPlanEditMode.ADD -> {
                ApiClient.getInstance().createSleepPlan(SleepPlanCreateData(data.serialNumber!!,
                        data.planDay!!,
                        data.startHour!!, data.startMinute!!, data.endHour!!, data.endMinute!!))
            }
            SleepPlanEditMode.EDIT -> {
                ApiClient.getInstance().editSleepPlan(SleepPlanCreateData(data.serialNumber!!,
                        data.planDay!!,
                        data.startHour!!, data.startMinute!!, data.endHour!!, data.endMinute!!,
                        data.period!!))
            }
        }

        // The mode is echoed with every state so one observer can handle all three operations.
        sleepPlanEditLiveData.postValue(Pair(State.LOADING, mode))
        addSubscription(request.subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(object : HttpSubscriber<BaseResponse>() {
            override fun onError(e: Throwable) {
                e.printStackTrace()
                sleepPlanEditLiveData.postValue((Pair(State.NET_ERROR, mode)))
            }

            override fun doOnNext(baseResponse: BaseResponse) {
                if (baseResponse.result < 0) {
                    sleepPlanEditLiveData.postValue((Pair(State.ERROR, mode)))
                } else {
                    sleepPlanEditLiveData.postValue((Pair(State.SUCCESS, mode)))
                }
            }
        }))
    }

    /**
     * 睡眠计划列表加载  请求全部的睡眠计划
     */
    open fun loadSleepPlans(sn: String) {
        // The server returns one row per period and day. Rows that share a period are folded into
        // one DataBean whose planDay list gathers every day; the start and end times come from the
        // first row seen for that period. Example: rows (period 3, day 1) and (period 3, day 2)
        // become one bean with period 3 and planDay [1, 2].
        sleepPlanLiveData.postValue(Pair(State.LOADING, null))
        val request = ApiClient.getInstance().listSleepPlan(CommonSNRequest(sn))
        addSubscription(request.subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(object : HttpSubscriber<SleepPlanResponse>() {
            override fun onError(e: Throwable) {
                e.printStackTrace()
                sleepPlanLiveData.postValue((Pair(State.ERROR, null)))
            }

            override fun doOnNext(baseResponse: SleepPlanResponse) {
                if (baseResponse.result < 0) {
                    sleepPlanLiveData.postValue((Pair(State.ERROR, null)))
                } else {
                    val realData: MutableList<SleepPlanResponse.DataBean> = mutableListOf()
                    // SparseArray keeps its keys in ascending order, so valueAt walks the plans
                    // sorted by period rather than in response order.
                    val sparseArray: SparseArray<SleepPlanResponse.DataBean> = SparseArray()
                    // A null data list gives an empty list with SUCCESS, not an error.
                    baseResponse.data?.forEach {
                        var data = sparseArray.get(it.period, null)
                        if (data == null) {
                            data = SleepPlanResponse.DataBean().apply {
                                period = it.period
                                startHour = it.startHour
                                startMinute = it.startMinute
                                endHour = it.endHour
                                endMinute = it.endMinute
                            }
                            // planDay!! throws if a row has no day.
                            data.planDay.add(it.planDay!!)
                            sparseArray.put(it.period, data)
                        } else {
                            data.planDay.add(it.planDay!!)
                        }
                    }
                    for (index in 0 until sparseArray.size()) {
                        realData.add(sparseArray.valueAt(index))
                    }
                    sleepPlanLiveData.postValue(Pair(State.SUCCESS, realData))
                }
            }
        }))
    }

    fun deleteDevice(device: DeviceBean, isApConn: Boolean) {
        // Admins unbind the device, locally or on the server depending on isApConn; other users go
        // through guestDeleteDevice, which does not remove the device from DeviceManager.
        if (device.isAdmin) {
            unbindDevice(device, isApConn)
        } else {
            guestDeleteDevice(device)
        }
    }

    // 通过ap配网获取
    fun loadDeviceSettingInfoByApConn(userSn: String) {
        // Needs a logged-in local socket session for userSn; otherwise null is posted so the page
        // is not left waiting.
        if (!LocalWebSocketClient.INSTANCE.isLogined(userSn)) {
            detailSettingData.postValue(null)
            return
        }
        //发送ap消息只刷新设置页数据
        val callBack = object : LocalWebSocketClient.Callback<BaseResponseData>() {
            // On reply, the device info is enriched by APDeviceManager and its online flags are
            // set. The settings are cached under the info's serial number, then [info, settings]
            // is posted. onFailed is empty, so a failed request posts nothing.
            override fun onSuccessMessage(result: BaseResponseData, message: String) {
                val apDeviceInfo = JSON.parseObject(message, DeviceInfo::class.java)
                // wrap ap device info
                APDeviceManager.INSTANCE.wrapWholeApDeviceInfo(apDeviceInfo.info)
                setIsOnLine(apDeviceInfo.info)
                // The two slots match the first two positions of loadDeviceSettingInfo's five-slot
                // array, so the detail page can read either.
                val deviceObj = arrayOfNulls<Any>(2)
                deviceObj[0] = apDeviceInfo.info
                deviceObj[1] = apDeviceInfo.settings
                //cache settings
                apDeviceInfo.settings.serialNumber = apDeviceInfo.info.serialNumber
                DeviceConfigHelp.cacheConfig(apDeviceInfo.settings)
                detailSettingData.postValue(deviceObj as Array<Any>?)
            }

            override fun onFailed() {
            }
        }

        LocalWebSocketClient.INSTANCE.addListener(APRequestKey.REQUEST_GET_INFO.nameValue, callBack)
        LocalWebSocketClient.INSTANCE.sendMessage(APDeviceInfoMessage())
    }

    /**
     * The first Pair element is true only for a server reply with result >= 0 and non-null data.
     * Every outcome on the AP path posts false, with the parsed device info as the second element
     * when a reply arrives.
     */
    fun getApSingleDevice(sn: String, isApConn: Boolean) {
        if(isApConn){
            if(!LocalWebSocketClient.INSTANCE.isConnected){
                mSingleDeviceData.value = kotlin.Pair(false, null)
                return
            }
            val callBack = object : LocalWebSocketClient.Callback<BaseResponseData>() {
                override fun onSuccessMessage(result: BaseResponseData, message: String) {
                    // The reply is parsed the same way as in loadDeviceSettingInfoByApConn, but
                    // only the info part is used and nothing is cached.
                    val apDeviceInfo = JSON.parseObject(message, DeviceInfo::class.java)
                    mSingleDeviceData.postValue(kotlin.Pair(false, apDeviceInfo.info))
                }

                override fun onFailed() {
                    mSingleDeviceData.value = kotlin.Pair(false, null)
                }
            }
            LocalWebSocketClient.INSTANCE.addListener(APRequestKey.REQUEST_GET_INFO.nameValue, callBack)
            LocalWebSocketClient.INSTANCE.sendMessage(APDeviceInfoMessage())
        }else{
            // observeOn main thread is used here, so the subscriber writes mSingleDeviceData.value
            // directly.
            addSubscription(ApiClient.getInstance().getSingleDevice(SerialNoEntry(sn))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseSubscriber<GetSingleDeviceResponse>() {
                    override fun doOnNext(getSingleDeviceResponse: GetSingleDeviceResponse) {
                        if (getSingleDeviceResponse.result >= 0 && getSingleDeviceResponse.data != null) {
                            mSingleDeviceData.value = kotlin.Pair(true, getSingleDeviceResponse.data)
                        } else {
                            mSingleDeviceData.value = kotlin.Pair(false, null)
                        }
                    }

                    override fun doOnError(e: Throwable?) {
                        mSingleDeviceData.value = kotlin.Pair(false, null)
                    }
                })
            )
        }
    }

    fun setIsOnLine(device: DeviceBean) {
        // Status 1001 sets online and awake to 1. Any other status sets online to 0 and leaves
        // awake as it was.
        if (device.deviceStatus == 1001) {
            device.online = 1
            device.awake = 1
        } else {
            device.online = 0
        }
        // Name and icon come from the locally stored AP entry for this serial number, and become
        // null when there is none. serialNumber!! throws if the device has no serial number.
        device.deviceName = APDeviceManager.INSTANCE.getLocalApDeviceInfoBySn(device.serialNumber!!)?.deviceName
        device.icon = APDeviceManager.INSTANCE.getLocalApDeviceInfoBySn(device.serialNumber!!)?.icon
    }

    fun loadDeviceSettingInfo(sn: String, userId: Int) {
        // Slots hold, in order: device data, user config, zone data, person-detection icons and
        // AI-tag icons. A slot stays null when its request fails.
        val deviceObject = arrayOfNulls<Any>(5)
        val beginTime = SystemClock.elapsedRealtime()
        // Starts five requests at once on worker, each blocking on its Observable. An exception
        // turns that request's result into null, so one failure does not cancel the others.
        mMainScope.launch {
            // 并发请求设置页所需的各项数据，失败时结果为 null
            val list = listOf(
                async(worker) {
                    try {
                        ApiClient.getInstance().getSingleDevice(SerialNoEntry(sn)).toBlocking().first()
                    } catch (e: Exception) {
                        null
                    }
                },
                async(worker) {
                    try {
                        ApiClient.getInstance().getUserConfig(SerialNoEntry(sn)).toBlocking().first()
                    } catch (e: Exception) {
                        LogUtils.d(this@DeviceConfigViewModel.TAG, "getUserConfig error : ${e.message}")
                        null
                    }
                },
                async(worker) {
                    try {
                        ApiClient.getInstance().getZone(SerialNoEntry(sn)).toBlocking().first()
                    } catch (e: Exception) {
                        null
                    }
                },
                async(worker) {
                    try {
                        ApiClient.getInstance().getPersonDetection(CommonSNRequest(sn), userId).toBlocking().first()
                    } catch (e: Exception) {
                        null
                    }
                },
                async(worker) {
                    try {
                        ApiClient.getInstance().getAiEventList(CommonSNRequest(sn)).toBlocking().first()
                    } catch (e: Exception) {
                        null
                    }
                }
            )
            // Results are awaited in list order. The total wait is set by the slowest request, not
            // by the sum of all five.
            for ((index, y) in list.withIndex()) {
                val response = y.await() as BaseResponse?
                if (response != null) {
                    when (response) {
                        is GetSingleDeviceResponse -> {
                            // The slot is taken from the list position, not from the response
                            // type; the type only decides how to extract the payload.
                            deviceObject[index] = response.data
                        }
                        is UserConfigResponse -> {
                            deviceObject[index] = response.data
                        }
                        is ZoneGetResponse -> {
                            deviceObject[index] = response.data
                        }
                        is PersonDetectionResponse -> {
                            val data = response.data
                            deviceObject[index] = parseNotificationPicture(data?.list)
                        }
                        is AiEventResponse -> {
                            val objectList = response.data
                            // Only the first AI event entry is used, and an empty or null list
                            // passes null to parseAITag.
                            val data = if (objectList != null && objectList.isNotEmpty()) {
                                objectList[0]
                            } else {
                                null
                            }
                            deviceObject[index] = parseAITag(data)
                        }
                    }
                }
            }
            // Logs the elapsed time from the start of the method until all five results are in,
            // just before the array is posted.
            LogUtils.d(TAG,"loadDeviceSettingInfo takeTime : ${(SystemClock.elapsedRealtime() - beginTime)}")
            detailSettingData.postValue(deviceObject as Array<Any>?)
        }
    }

    /**
     * Records every recognised type with its checked flag in mDetectionData, but adds an icon only
     * for checked types; unknown types are ignored. Example: [person checked, pet unchecked] gives
     * pairs [(person, true), (pet, false)] and icons [ai_people]. When data is null, an empty list
     * is still posted.
     */
    private fun parseAITag(data: AiEventResponse.DataBean?): ArrayList<Int> {
        val tagIconsList = ArrayList<Int>()
        val aiTag= ArrayList<kotlin.Pair<String,Boolean>>()
        if (data != null) {
            data.list?.forEach {
                LogUtils.d(TAG,"parseAITag ${JSON.toJSONString(it)}")
                it.eventObject?.let { name ->
                    when (name) {
                        AiType.PERSON -> {
                            aiTag.add(kotlin.Pair(AiType.PERSON,it.checked))
                            if(!it.checked){
                                // return@forEach ends only the current item, acting as a continue,
                                // so the pair is already recorded while the icon is skipped.
                                return@forEach
                            }
                            tagIconsList.add(R.mipmap.ai_people)
                        }
                        AiType.PACKAGE -> {
                            aiTag.add(kotlin.Pair(AiType.PACKAGE,it.checked))
                            if(!it.checked){
                                return@forEach
                            }
                            tagIconsList.add(R.mipmap.ai_package)
                        }
                        AiType.VEHICLE -> {
                            aiTag.add(kotlin.Pair(AiType.VEHICLE,it.checked))
                            if(!it.checked){
                                return@forEach
                            }
                            tagIconsList.add(R.mipmap.ai_car)
                        }
                        AiType.PET -> {
                            aiTag.add(kotlin.Pair(AiType.PET,it.checked))
                            if(!it.checked){
                                return@forEach
                            }
                            tagIconsList.add(R.mipmap.ai_dog)
                        }
                    }
                }
            }
        }
        mDetectionData.postValue(aiTag)
        return tagIconsList
    }

    /**
     * Only items with choice set add an icon, matched by literal name; unlike parseAITag, it also
     * accepts "other" and posts nothing to mDetectionData. A null list yields an empty result.
     */
    private fun parseNotificationPicture(list: List<PersonDetectionResponse.DataBean.ListBean>?): ArrayList<Int> {
        val tagIconsList = ArrayList<Int>()
        list?.forEach {
            if (it.choice) {
                it.name?.let { name ->
                    when (name) {
                        "person" -> {
                            tagIconsList.add(R.mipmap.ai_people)
                        }
                        "package" -> {
                            tagIconsList.add(R.mipmap.ai_package)
                        }
                        "vehicle" -> {
                            tagIconsList.add(R.mipmap.ai_car)
                        }
                        "pet" -> {
                            tagIconsList.add(R.mipmap.ai_dog)
                        }
                        "other" -> {
                            tagIconsList.add(R.mipmap.ai_other)
                        }
                    }
                }
            }
        }
        return tagIconsList
    }

    /**
     * 分享者删除设备
     */
    private fun guestDeleteDevice(device: DeviceBean) {
        // On success the device is broadcast on RxBus under "DELETE_DEVICE" and the callback gets
        // false. Unlike deleteSuccess, DeviceManager is not updated. Both failure paths show a
        // toast and post ERROR.
        deleteDeviceLiveData.postValue(Pair(State.LOADING, device))
        addSubscription(ApiClient.getInstance().guestDeleteDevice(SerialNoEntry(device.serialNumber))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseSubscriber<BaseResponse>() {
                    override fun doOnError(e: Throwable) {
                        ToastUtils.showShort(R.string.other_error_with_code)
                        deleteDeviceLiveData.postValue(Pair(State.ERROR, device))
                    }

                    override fun doOnNext(baseResponse: BaseResponse) {
                        if (baseResponse.result >= 0) {
                            RxBus.getDefault().post(device, "DELETE_DEVICE")
                            ADDXSettings.callBack?.onDeviceBeDeleteed(device.serialNumber, false)
                            deleteDeviceLiveData.postValue(Pair(State.SUCCESS, device))
                        } else {
                            ToastUtils.showShort(R.string.other_error_with_code)
                            deleteDeviceLiveData.postValue(Pair(State.ERROR, device))
                        }
                    }
                })
        )
    }

    /**
     * 删除设备
     */
    private fun unbindDevice(device: DeviceBean, isApConn: Boolean) {
        deleteDeviceLiveData.postValue(Pair(State.LOADING, device))
        // On the AP path, success is reported at once, before the local entry is deleted and
        // before the unbind message is sent, so it does not wait for a device reply.
        if (isApConn) {
            deleteSuccess(device)
            // clear cached info
            APDeviceManager.INSTANCE.deleteApDeviceFromLocal(device.userSn)

            // The unbind message carries the current user's id as a string.
            val unBind = APUnBind(AccountManager.getInstance().getUserId().toString())
            LocalWebSocketClient.INSTANCE.sendMessage(unBind, false)
        } else {
            addSubscription(ApiClient.getInstance().unbindDevice(SerialNoEntry(device.serialNumber))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseSubscriber<BaseResponse>() {
                    override fun doOnError(e: Throwable) {
                        deleteError(device)
                    }

                    override fun doOnNext(baseResponse: BaseResponse) {
                        if (baseResponse.result >= 0) {
                            deleteSuccess(device)
                        } else {
                            deleteError(device)
                        }
                    }
                }))
        }
    }

    /**
     * Order: broadcast on RxBus, remove the device from DeviceManager, call the settings callback
     * with true, then post SUCCESS.
     */
    private fun deleteSuccess(device: DeviceBean) {
        RxBus.getDefault().post(device, "DELETE_DEVICE")
        DeviceManager.getInstance().remove(device.serialNumber)
        //删除设备回调
        ADDXSettings.callBack?.onDeviceBeDeleteed(device.serialNumber, true)
        deleteDeviceLiveData.postValue(Pair(State.SUCCESS, device))
    }

    /**
     * Posts ERROR before the toast; the toast uses the same string as the guest-delete failure.
     */
    private fun deleteError(device: DeviceBean) {
        deleteDeviceLiveData.postValue(Pair(State.ERROR, device))
        ToastUtils.showShort(R.string.other_error_with_code)
    }

    /**
     * Only KEY_SPORT_TRACK and KEY_SPORT_TRACK_MODE produce events; any other tag reports nothing.
     * A motionTrackMode of 1 maps to people_detection, and any other value maps to move_track.
     */
    private fun reportTrackEvent(tag: String, config: UserConfigBean, success: Boolean, errorMsg: String?) {
        val cacheConfig = DeviceConfigHelp.getCacheConfig(config.serialNumber)
        if (tag == "KEY_SPORT_TRACK") {
            val segmentation = TrackManager.get()
                .getSegmentation(TrackManager.EventPair.SETTING_SPORTTRACK_SWITCH_CLICK)
            segmentation.put("switch_status",
                if (DeviceConfigHelp.isSportTrackOpen(config)) "open" else "close")
            segmentation.put("result", success)
            if (errorMsg != null) {
                segmentation.put("error_msg", errorMsg)
            }
            // If config has no mode, the cached mode is used instead. Example: config null and
            // cache 1 gives people_detection. If the cache entry is also null, track_mode is left
            // out.
            if (config.motionTrackMode != null) {
                segmentation.put("track_mode",
                    if (config.motionTrackMode == 1) "people_detection" else "move_track")
            } else {
                if (cacheConfig != null) {
                    segmentation.put("track_mode",
                        if (cacheConfig.motionTrackMode == 1) "people_detection" else "move_track")
                }
            }
            TrackManager.get().reportEvent(segmentation)
        } else if (tag == "KEY_SPORT_TRACK_MODE") {
            val segmentation = TrackManager.get()
                .getSegmentation(TrackManager.EventPair.SETTING_SPORTTRACK_MODE_UPDATE)
            segmentation.put("track_mode",
                if (config.motionTrackMode == 1) "people_detection" else "move_track")
            segmentation.put("result", success)
            if (errorMsg != null) {
                segmentation.put("error_msg", errorMsg)
            }
            TrackManager.get().reportEvent(segmentation)
        }
    }

    /**
     * Sends the serial number and code to updatedefaultcodec. Success posts the server's
     * defaultCodec with SUCCESS, which is null if the response has no data. Failures post null
     * with ERROR.
     */
    open fun undistracted(sn: String, code: String) {
        addSubscription(ApiClient.getInstance().updatedefaultcodec(SwitchEnCodeRequest(sn, code))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : HttpSubscriber<SwitchEnCodeResponse>() {
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        mCodeSwitchData.postValue(Pair(null, ERROR))
                    }

                    override fun doOnNext(t: SwitchEnCodeResponse) {
                        if (t.result < 0) {
                            mCodeSwitchData.postValue(Pair(null, ERROR))
                        } else {
                            mCodeSwitchData.postValue(Pair(t.data?.defaultCodec, SUCCESS))
                        }
                    }
                }))
    }

    val mCodeSwitchData = MutableLiveData<Pair<String, RxViewModel.State>>()

    /**
     * Used only as a holder for the string constants matched in parseAITag; the values equal the
     * literal names that parseNotificationPicture matches.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class AiType {
        companion object {
            const val PERSON = "person"
            const val PET = "pet"
            const val VEHICLE = "vehicle"
            const val PACKAGE = "package"
        }
    }

    /**
     * The Boolean is false during LOADING and ERROR. On success it is the server's
     * alarmWhenRemoveToggleOn, which is null if data or doorbellConfig is missing.
     */
    open fun queryDoorbellConfig(sn: String) {
        mDoorbellAlarmData.postValue(Pair(false, LOADING))
        addSubscription(ApiClient.getInstance().queryDoorbellConfig(CommonSNRequest(sn))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpSubscriber<DoorbellConfigResponse>() {
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    mDoorbellAlarmData.postValue(Pair(false, ERROR))
                }

                override fun doOnNext(t: DoorbellConfigResponse) {
                    if (t.result < 0) {
                        mDoorbellAlarmData.postValue(Pair(false, ERROR))
                    } else {
                        mDoorbellAlarmData.postValue(Pair(t.data?.doorbellConfig?.alarmWhenRemoveToggleOn,
                            SUCCESS))
                    }
                }
            })
        )
    }

    val mDoorbellAlarmData = MutableLiveData<Pair<Boolean, RxViewModel.State>>()
    val mDoorbellAlarmSwitchData = MutableLiveData<Pair<Boolean, RxViewModel.State>>()

    /**
     * Sends only alarmWhenRemoveToggleOn. The posted Boolean reports whether the request
     * succeeded, not the new toggle value.
     */
    open fun updateDoorbellConfig(sn: String, isCheck: Boolean) {
        mDoorbellAlarmSwitchData.postValue(Pair(false, LOADING))

        val request = ApiClient.getInstance().updateDoorbellConfig(DoorbellConfigEntry().apply {
            this.serialNumber = sn
            this.doorbellConfig = DoorbellConfigEntry.DoorbellConfigBean().apply { alarmWhenRemoveToggleOn = isCheck }
        })
        addSubscription(request.subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()).subscribe(object : HttpSubscriber<BaseResponse>() {
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    mDoorbellAlarmSwitchData.postValue(Pair(false, ERROR))
                }

                override fun doOnNext(t: BaseResponse) {
                    if (t.result < 0) {
                        mDoorbellAlarmSwitchData.postValue(Pair(false, ERROR))
                    } else {
                        mDoorbellAlarmSwitchData.postValue(Pair(true, SUCCESS))
                    }
                }
            }
        ))
    }

    /**
     * Chooses the endpoint and the required LocalPlanData fields in editSleepPlan.
     */
    enum class SleepPlanEditMode {
        DELETE,
        ADD,
        EDIT
    }

    val mAuditionData = MutableLiveData<Pair<Boolean, RxViewModel.State>>()

    /**
     * As with updateDoorbellConfig, the Boolean is true only when the server returns a
     * non-negative result.
     */
    open fun audition(sn: String) {
        mAuditionData.postValue(Pair(false, LOADING))
        addSubscription(ApiClient.getInstance().audition(CommonSNRequest(sn))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpSubscriber<BaseResponse>() {
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    mAuditionData.postValue(Pair(false, ERROR))
                }

                override fun doOnNext(t: BaseResponse) {
                    if (t.result < 0) {
                        mAuditionData.postValue(Pair(false, ERROR))
                    } else {
                        mAuditionData.postValue(Pair(true, SUCCESS))
                    }
                }
            })
        )
    }

}
