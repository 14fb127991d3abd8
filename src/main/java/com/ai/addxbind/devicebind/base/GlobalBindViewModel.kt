/*
 * Process-wide singleton that keeps a device-bind check alive across screens. It collects
 * operation ids and optional Wi-Fi credentials, joins the ids into a comma-separated list and
 * feeds them to the shared DeviceBindViewModel polling loop, then reacts to each bind state that
 * loop posts. The first page to call initBindCheckIfNeed owns the session and registers for app
 * foreground and background events, which restart and pause polling; only that page's clearIfNeed
 * resets everything. It also sends the bind help icon to a chat, feedback or question page
 * depending on the scanned SN.
 */
package com.ai.addxbind.devicebind.base

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Pair
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.NetworkUtil
import com.belvovia.common.utils.Utils
import com.belvovia.common.utils.ViewModelHelper
import com.ai.addx.model.WiFiBean
import com.ai.addx.model.response.CheckBindResponse
import com.ai.addxbase.A4xContext
import com.ai.addxbase.AddxFunJump
import com.ai.addxbase.DeviceManager
import com.ai.addxbase.LanguageUtils
import com.ai.addxbase.contentprovider.MyApp
import com.ai.addxbase.helper.SharePreManager
import com.ai.addxbase.mvvm.DeviceViewModel
import com.ai.addxbase.util.AppUtils
import com.ai.addxbase.util.ToastUtils
import com.ai.addxbase.withBindCommon
import com.ai.addxbase.zendesk.FeedbackActivity
import com.ai.addxbase.zendesk.ZendeskManager
import com.ai.addxbind.R
import com.ai.addxbind.devicebind.ui.ConnResultActivity
import com.ai.addxbind.devicebind.utils.BindJumpUtils
import com.ai.addxbind.devicebind.viewmodel.DeviceBindViewModel
import com.ai.addxbind.devicebind.viewmodel.DeviceBindViewModel.BindState
import com.ai.addxbind.devicebind.viewmodel.ZenDeskViewModel
import com.ai.addxbind.devicebind.zendesk.Question
import com.ai.addxnet.NetSharePreManager
import com.ai.addxvideo.track.other.TrackManager
import com.alibaba.fastjson.JSON
import kotlin.LazyThreadSafetyMode

/**
 * 绑定设备的 viewmodel 这个不会被销毁掉
 */
class GlobalBindViewModel private constructor() : Utils.OnAppStatusChangedListener {

    companion object {
        private const val TAG = "GlobalBindViewModel"

        /**
         * SYNCHRONIZED lazy builds exactly one instance even if several threads call getInstance
         * at the same time.
         */
        private val sInstance: GlobalBindViewModel by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            GlobalBindViewModel()
        }

        fun getInstance(): GlobalBindViewModel = sInstance
    }

    val mFeedbackViewModel by lazy {
        ViewModelHelper.getGlobal(
            MyApp.instance, ZenDeskViewModel::class.java
        )
    }
    /**
     * The observer below is attached once, when this property is first read, and is never removed,
     * so it lives as long as the singleton; each emission is a Pair of BindState and response
     * data.
     */
    val mDeviceViewModel by lazy {
        ViewModelHelper.getGlobal(
            MyApp.instance, DeviceBindViewModel::class.java
        ).apply {
            mBindCheckStateData.observeForever {
                LogUtils.d(TAG, JSON.toJSONString(it))
                when (it.first) {
                    BindState.WIFI_OK,
                    BindState.DEVICE_OK,
                    BindState.REGISTER_CLOUD_OK,
                    BindState.DEVICE_INITED_OK -> {
                        // Registered listeners take priority: when any exist, the default tracking
                        // event and result screen are skipped.
                        if (sBindCheckListener.size > 0) {
                            LogUtils.d(TAG, "listener onCheckSuccess")
                            for (listener in sBindCheckListener) {
                                listener.onCheckSuccess(it.first, it.second)
                            }
                        } else if (it.second != null) {
                            LogUtils.d(TAG, "DeviceBindViewModel onCheckSuccess")
                            TrackManager.get().let { manager ->
                                manager.reportEvent(
                                    manager.getSegmentation(TrackManager.Bind.ADDCAMERA_QRCODE_SUCCEED)
                                        .withBindCommon().apply {
                                            put("QRcode_type", 3)
                                            put("bind_code", DeviceViewModel.sBindCode)
                                            put("end_way", "autoNext")
                                        })
                            }
                            // Uses the top activity that is not a dialog activity, or falls back
                            // to the application context.
                            ConnResultActivity.start(
                                Utils.getTopActivityExceptActivityDialog() ?: MyApp.instance,
                                it.second!!.opretionId
                            )
                        }
                        // Wi-Fi saving runs after either branch, because it depends only on the
                        // operation id.
                        it.second?.opretionId?.let { optionId ->
                            saveWifiIfNeed(optionId)
                        }
                        // Any success state ends polling and drops listeners and ids, so another
                        // check needs new ids passed to startBindCheck.
                        stopBindCheckAndClearData()
                    }
                    BindState.NET_ERROR -> {
                        LogUtils.d(TAG, "服务端返回绑定失败 为什么")
                    }
                    BindState.NOT_REDAY -> {
                        LogUtils.d(TAG, "NOT_REDAY")
                    }
                    else -> {
                    }
                }
            }
        }
    }

    //先放内存里头，如果 app 被销毁，就不行了  optionId and wifi
    val sBindCheckOptionId = HashSet<String>()

    /**
     * Emptied by clearBindCheckData after every success, so callers must register again for each
     * new check.
     */
    val sBindCheckListener = HashSet<DeviceCheckListener>()

    /**
     * Operation id to (ssid, password); filled by startBindCheck, read by saveWifiIfNeed, emptied
     * only by clear.
     */
    val sWifiInfos = HashMap<String, Pair<String, String>>()

    //扫码得到的 SN 号
    var sLocalSNFromScanQR: String? = null

    //扫码对应的 requestId
    var sLocalSNRequestid: String? = null
    /**
     * Empty means no bind session is active; otherwise it names the page that started it.
     */
    private var mInitBindCheckPage: String = ""

    //开始检测的时候，初始来源，比如 MainActividy，ScanQrCodeActivity等
    var sInitBindCheckPage: String
        get() = mInitBindCheckPage
        set(value) {
            mInitBindCheckPage = value
        }


    /**
     * Acts only when credentials were stored for this id and the user preference asks for Wi-Fi to
     * be saved.
     */
    private fun saveWifiIfNeed(optId: String) {
        sWifiInfos[optId]?.let {
            if (SharePreManager.getInstance(MyApp.instance).shouldSaveWifi()) {
                SharePreManager.getInstance(MyApp.instance).saveOrDeleteWifi(WiFiBean().apply {
                    password = it.second
                    ssid = it.first
                }, false)
            }

        }
    }


    /**
     * The first caller wins, so later pages do not take ownership or register the app-status
     * listener twice.
     */
    fun initBindCheckIfNeed(page: String) {
        if (mInitBindCheckPage.isEmpty()) {
            mInitBindCheckPage = page
            LogUtils.d(TAG, "initBindCheck page $page")
            AppUtils.registerAppStatusChangedListener(this, this)
        }
    }

    /**
     * The page check keeps a screen that did not start the session from tearing it down.
     */
    fun clearIfNeed(page: String) {
        if (page == mInitBindCheckPage) {
            LogUtils.d(TAG, "clearBindCheck page $page")
            clear()
        }
    }


    //调用这个重新开启绑定，或者调用 mDeviceViewModel.bindCheckLoop(ids)
    fun startBindCheck(optionIds: String? = null, wifiName: String? = null, wifiPassword: String? = null) {
        // Stops any running loop first so a restart does not leave two loops polling.
        mDeviceViewModel.stopBindCheck()
        // Ids accumulate in a set, so duplicates collapse. Credentials are kept only when the name
        // is not blank and a password is given; an empty password is accepted.
        optionIds?.split(",")?.forEach {
            sBindCheckOptionId.add(it)
            if (wifiName != null && wifiName.isNotBlank() && wifiPassword != null) {
                sWifiInfos[it] = Pair<String, String>(wifiName, wifiPassword)
            }
        }

        // Joins all accumulated ids: after startBindCheck("a,b") and then startBindCheck("c"), the
        // loop gets all three, in HashSet iteration order, with no trailing comma.
        val ids = java.lang.StringBuilder()
        sBindCheckOptionId.forEachIndexed { index, s ->
            if (index == sBindCheckOptionId.size - 1) {
                ids.append(s)
            } else {
                ids.append(s).append(",")
            }
        }
        // With no ids, for example on returning to the foreground after a success cleared them,
        // polling stays stopped.
        if (ids.isNotEmpty()) {
            LogUtils.d(TAG, "startBindCheck   ids $ids ")
            mDeviceViewModel.bindCheckLoop(ids.toString())
        }


    }

    /**
     * Stops the loop before clearing so the ids being polled are not emptied while it still runs.
     */
    fun stopBindCheckAndClearData() {
        LogUtils.d(TAG, "stopBindCheck   ids ${sBindCheckOptionId.size}")
        mDeviceViewModel.stopBindCheck()
        clearBindCheckData()
    }

    /**
     * Leaves the Wi-Fi map, scanned SN and session owner untouched; only clear resets those.
     */
    fun clearBindCheckData() {
        LogUtils.d(TAG, "clearBindCheckData   ids ${sBindCheckOptionId.size}")
        sBindCheckListener.clear()
        sBindCheckOptionId.clear()
    }

    /**
     * Full reset: without unregistering, a later foreground event would restart polling for a
     * finished session.
     */
    fun clear() {
        LogUtils.d(TAG, "clear   ids ${sBindCheckOptionId.size}")
        AppUtils.unregisterAppStatusChangedListener(this)
        stopBindCheckAndClearData()
        sWifiInfos.clear()
        mInitBindCheckPage = ""
        sLocalSNFromScanQR = null
        sLocalSNRequestid =null
        DeviceViewModel.sBindCode = ""
    }

    fun addBinCheckObserver(listener: DeviceCheckListener) {
        sBindCheckListener.add(listener)
    }

    fun removeObserver(listener: DeviceCheckListener) {
        sBindCheckListener.remove(listener)
    }


    interface DeviceCheckListener {
        fun onCheckSuccess(state: BindState, data: CheckBindResponse.DataBean?)
    }


    /**
     * Only pauses polling and keeps the ids, so onForeground can resume with the same set.
     */
    override fun onBackground() {
        LogUtils.d(TAG, "onBackground")
        mDeviceViewModel.stopBindCheck()
    }

    override fun onForeground() {
        LogUtils.d(TAG, "onForeground")
        // Called with no arguments, it re-polls whatever ids are still held.
        startBindCheck()
    }

    /**
     * SN and request id are recorded only while a session is active, so scans outside a bind flow
     * are ignored.
     */
    fun updateSNIfInBindFlow(sn: String, requestId: String) {
        if (!TextUtils.isEmpty(mInitBindCheckPage)) {
            sLocalSNFromScanQR = sn
            sLocalSNRequestid = requestId
        }
    }

    /**
     * With a scanned SN the help icon opens chat or the feedback page for that SN; without one it
     * falls back to device or question selection.
     */
    fun clickBindChatIcon(c: Context, page: String = "known") {
        val sn = sLocalSNFromScanQR
        if (!sn.isNullOrEmpty()) {
            if (shouldShowChat(c)) {
                ZendeskManager.getInstance().startChatPage(c, page, Question(sn))
            } else {
                if (NetworkUtil.isConnected(c)) {
                    if (NetworkUtil.isConnected(c)) {
                        // If the feedback service has not finished initialising, this tap only
                        // requests an identity and opens no page.
                        if (ZenDeskViewModel.initSuccess) {
                            val intent = Intent(c, FeedbackActivity::class.java)
                            intent.putExtra(
                                "FROM", "BIND"
                            )
                            intent.putExtra(
                                "SELECTTION_QUESTION", Question(
                                    sLocalSNFromScanQR!!
                                )
                            )
                            c.startActivity(intent)
                        } else {
                            mFeedbackViewModel.getIdentity(ZenDeskViewModel.Type.FEEDBACK)
                        }
                    } else {
                        ToastUtils.showShort(R.string.network_unavailable_and_try)
                    }
                } else {
                    ToastUtils.showShort(R.string.network_unavailable_and_try)
                }
            }
        } else {
            //没有 sn 号，那么设置里面有 SN 号  或者 addx 里面有设备信息
            toQuestionScanQrCodeActivity(
                c, Question()
            )
        }

    }

    /**
     * Chat is offered only when the configured base URL equals one fixed address and the app
     * language is US English.
     */
    fun shouldShowChat(c: Context): Boolean {
        val isQA = NetSharePreManager.getInstance(c).baseUrl.equals(
            "https://api-staging-us.app.example"
        )
        return isQA && LanguageUtils.isUSLanguage(MyApp.instance)
    }


    /**
     * @param checkPosition 记录从哪个位置进入的,选择哪个设备
     */
    fun toQuestionScanQrCodeActivity(context: Context, checkPosition: Question) {
        // With no known devices the user goes to the scan-QR question page; otherwise they pick
        // one of their devices for feedback. Each branch first records which page the feedback
        // started from.
        val all = DeviceManager.getInstance().getAll()
        if (all.isNullOrEmpty()) {
            A4xContext.mFeedbackFromFirstPage = "com.ai.addxbind.devicebind.ui.ScanQrCodeActivity"
            BindJumpUtils.toQuestionScanQrCodeActivity(
                context, checkPosition
            )
        } else {
            A4xContext.mFeedbackFromFirstPage = "com.ai.guard.vicohome.modules.mine.SelectionDeviceActivity"
            AddxFunJump.toFeedbackSelectDevice(
                context, all, checkPosition
            )
        }
    }
}
