/*
 * Bridges the app's device nodes to a device-cloud SDK. init installs the SDK context and hooks
 * once, and most operations then run as AddXTask objects through executeTask. executeTask either
 * lets a task run at once or fetches a token on an IO thread, then hands the response to the task,
 * which reports back whether the SDK is initialized. devicesMap is the shared state that joins
 * each node to its cloud bean under both serial numbers. getDevices fills it first from the node
 * list and then from the cloud bean list, and ends with a forced-update check that shows one
 * dialog at a time.
 */
package addx

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.SystemClock
import com.belvovia.common.utils.LocalDebugLog
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.Utils
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.request.BaseEntry
import com.ai.addx.model.request.SerialNoEntry
import com.ai.addxbase.A4xContext
import com.ai.addxbase.DeviceConfigHelp
import com.ai.addxbase.util.LocalDrawableUtills
import com.ai.addxnet.ApiClient
import com.ai.addxsettings.ADDXSettings
import com.ai.addxsettings.ui.share.DeviceSharedAdminActivity
import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.utils.longToast
import com.melsatra.android.window.CommonPopupWindow
import com.melsatra.client.application.NVAppConfig
import com.melsatra.client.packet.rest.api.enums.NVGetDevicesCallType
import com.melsatra.client.packet.rest.local.api2.GetAddXTokenResponse
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.player.VideoView
import com.melsatra.client.ui.device.add.router.AddDeviceAppPageRouter
import com.melsatra.client.ui.device.add.router.AddDeviceUtils
import com.melsatra.client.ui.device.add.router.AddXProductsBinder
import com.melsatra.client.utils.BitmapUtils
import com.melsatra.client.utils.ContextUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.api.device
import com.melsatra.mynetvue4.api.nodeManager
import com.melsatra.mynetvue4.di.AndroidAppInjector
import com.melsatra.mynetvue4.notification.NvNotification
import com.melsatra.mynetvue4.service.push.AddXShareDeviceMessage
import com.melsatra.mynetvue4.service.push.AddXSharingEventType
import com.melsatra.mynetvue4.ui.home.HomeActivityBase
import io.reactivex.functions.Action
import java.lang.ref.WeakReference
import java.util.concurrent.Callable
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import rx.Subscriber
import rx.schedulers.Schedulers

/**
 * Checks the states in priority order: an update in progress wins over a forced update, which wins
 * over an optional one. For example, a bean that is updating and also needs a forced update
 * reports updating.
 */
val DeviceBean.upgradeStatus: DeviceUpdateStatus
    get() = when {
        this.isFirmwareUpdateing -> DeviceUpdateStatus.updating
        this.needForceOta() -> DeviceUpdateStatus.forceUpdate
        this.needOta() -> DeviceUpdateStatus.needUpdate
        else -> DeviceUpdateStatus.normal
    }

/**
 * This is a process-wide singleton, so every caller shares its mutable fields. Several methods
 * lock on devicesMap itself, while the other fields have no lock.
 */
object AddXUtils {
    const val MAX_TRIES_FOR_INIT = 3
    private const val CATEGORY_OUTDOOR_CAMS = "outdoor-cams"
    private const val CATEGORY_BIRDFY = "birdfy"
    private const val MODEL_VIGIL_PLUS = "Vigil_Plus"
    private const val MODEL_VIGIL_PLUS_2 = "Vigil_Plus_2"
    private const val MODEL_SENTRY_PLUS = "Sentry_Plus"
    private const val MODEL_BIRDFY_CAM = "Birdfy_Cam"
    private const val MODEL_BIRDFY_FEEDER = "Birdfy_Feeder"
    /**
     * This is the default request code when opening the shared-QR page, and it is the only code
     * handleScanSharedQRActivityResult accepts.
     */
    private const val REQ_CODE_GET_SHARED_DEVICE_INFO = 0x41

    internal val LOG: Logger = LoggerFactory.getLogger("AddXUtils")

    /**
     * It is volatile because it is written from RxJava callbacks in executeTask,
     * checkIfSdkInitialized and release, and read by any caller.
     */
    @Volatile
    var isSdkInitialized = false

    /**
     * Set from each fetched token in executeTask and cleared by release.
     */
    private var userId: String? = null
    /**
     * Reset to false by a sharing REQUEST event and by release.
     */
    var hasCheckedInviteList: Boolean = false
    /**
     * Each valid device is stored twice, under its bean serial and its node serial, and both keys
     * point to the same FlatDevice. As a result values() holds duplicates, which startOtaCheck
     * removes with toSet.
     */
    internal val devicesMap = HashMap<String, FlatDevice>() // beanSN|nodeSN, FlatDevices;
    /**
     * Holds the bean serials whose forced-update dialog was dismissed. Both startOtaCheck
     * overloads skip them, and nothing in this object clears the set.
     */
    internal val forceOtaRecords = HashSet<String>() // beanSN;
    /**
     * A weak reference keeps the singleton from holding the context alive. getAppContext falls
     * back to it when given null.
     */
    private var appContextRef: WeakReference<Context>? = null

    fun queryAllSharedInfo() {
    }

    /**
     * Probes the SDK by reading the device's cached config. Any exception counts as an
     * uninitialized SDK, so this also clears isSdkInitialized before returning false.
     */
    internal fun checkIfSdkInitialized(device: DeviceBean): Boolean {
        // Inside LOG.run, error(...) resolves to the logger's member, not to Kotlin's throwing
        // error().
        LOG.run {
            return try {
                DeviceConfigHelp.getCacheConfig(device.serialNumber)
                true
            } catch (e: Exception) {
                isSdkInitialized = false
                error("checkIsSdkInitialized failed, sn=${device.serialNumber}")
                error(e.stackTraceToString())
                false
            }
        }
    }

    /**
     * Uses the given context, or the one saved by init when it is null, then converts it to the
     * application context.
     */
    internal fun getAppContext(context: Context?): Context? =
        ContextUtils.getApplicationFromContext(context ?: appContextRef?.get())

    /**
     * Must run before any task. It hands the context to the SDK and the logging utilities, then
     * installs the app's router, product binder, settings callback and settings menu.
     */
    fun init(appContext: Context) {
        Utils.init(appContext)
        A4xContext.getInstance().setmContext(appContext)
        LocalDebugLog.install(appContext)
        LogUtils.init(appContext)
        appContextRef = WeakReference(appContext)

        A4xContext.getInstance().setEnableSetActivitystyle(true)

        // The add-device flow reaches the app through these: chat, and the AddX products.
        AddDeviceUtils.setAddDeviceAppPageRouter(AppPageRouter())
        AddDeviceUtils.setAddXProductsBinder(AddXProductsBinding())

        // Every callback is delegated to RemoveDeviceCallBack except runOnMainThread, which is
        // posted to the main thread through RxJavaUtils.
        ADDXSettings.callBack = object : ADDXSettings.CallBack by RemoveDeviceCallBack(appContext) {
            override fun runOnMainThread(runnable: Runnable) {
                RxJavaUtils.subscribeOnMain { runnable.run() }
            }
        }
        // Duration and resolution options are disabled and the more-settings menu is enabled. Its
        // share-manager entry is overridden to open DeviceSharedAdminActivity with the bean serial
        // under the extra "sn", and the other entries are delegated to SettingsMoreClickHandler.
        ADDXSettings.functionBuilder = ADDXSettings.Builder()
            .disableDurationAndResolution()
            .ennableMoreSettings(object :
                ADDXSettings.SettingsMoreClickListener by SettingsMoreClickHandler() {
                override fun shareDeviceManager(
                    context: Context,
                    beanSN: String
                ) {
                    val intent = Intent(context, DeviceSharedAdminActivity::class.java).apply {
                        putExtra("sn", beanSN)
                    }
                    context.startActivity(intent)
                }
            })
    }

    /**
     * A repeat of the last token within 5 s of the last refresh is dropped and raises
     * refuseToRefreshToken. For example, with a refresh at t=0, the same token arriving at t=3 s
     * is ignored, while at t=6 s it is accepted. An accepted token is remembered and set on
     * ApiClient.
     */
    fun updateToken(context: Context?, token: String) {
        // Logs only whether the tokens exist, never their value.
        LOG.debug("---------------- $context, hasToken:${token.isNotEmpty()}, hasRecentlyUsed:${!tokenRecentlyUsed.isNullOrEmpty()}")
        if (!tokenRecentlyUsed.isNullOrEmpty() && token == tokenRecentlyUsed) {
            val intervalSinceLastTime = System.currentTimeMillis() - lastTimeRefreshToken
            if (intervalSinceLastTime < 5000L) {
                refuseToRefreshToken = true
                return
            }
        }

        tokenRecentlyUsed = token
        ApiClient.getInstance().setmToken(token)
    }

    fun clearToken() {
        tokenRecentlyUsed = null
    }

    /**
     * Wall-clock time of the last refreshToken run. Both the 5 s window in updateToken and the 60
     * s window in refreshToken count from it.
     */
    var lastTimeRefreshToken: Long = 0
    /**
     * The last token handed to ApiClient. clearToken empties it, so the next identical token is
     * not treated as a repeat.
     */
    var tokenRecentlyUsed: String? = null
    /**
     * Set by updateToken when it drops a repeated token, and cleared by the next refreshToken that
     * runs.
     */
    var refuseToRefreshToken = false
    /**
     * Skipped only when a repeat was flagged and less than 60 s have passed since the last
     * refresh. For example, with a refresh at t=0, a call at 40 s is skipped and a call at 70 s
     * runs. A run clears the flag, stamps the time, forgets the old token and starts a silent
     * AddXTask.
     */
    fun refreshToken(context: Context) {
        val blocked = System.currentTimeMillis() - lastTimeRefreshToken < 60000L
        LOG.debug("---------------- $context, refused:$refuseToRefreshToken, block:$blocked, hasToken:${!tokenRecentlyUsed.isNullOrEmpty()}")
        if (refuseToRefreshToken && blocked) {
            return
        }
        refuseToRefreshToken = false
        lastTimeRefreshToken = System.currentTimeMillis()
        clearToken()
        AddXTask(
            context,
            enableShowAddingDeviceDialog = false,
            onGettingAddXTokenFailed = {
                LOG.error("refreshToken failed: $it")
            },
            postProcess = {
                LOG.debug("token refreshed")
            }
        ).let {
            executeTask(it)
        }
    }

    /**
     * Requires an Activity context. The request code goes to ScanSharedQrAction, and only the
     * default code is recognised by handleScanSharedQRActivityResult.
     */
    fun scanSharedQRPage(context: Context, requestCode: Int = REQ_CODE_GET_SHARED_DEVICE_INFO) {
        if (context !is Activity) {
            LOG.error("Failed to start without activity context")
            return
        }
        AddXTask(
            context,
            onGettingAddXTokenFailed = {
                LOG.error("Failed to open shared-QR page, reqCode:$requestCode")
            },
            postProcess = ScanSharedQrAction(context, requestCode)
        ).let {
            executeTask(it)
        }
    }

    /**
     * Uptime in ms of the last shown waiting-for-approval toast, used for the 1.5 s debounce.
     */
    private var lastTimeToastQRScanResult: Long = 0

    fun handleScanSharedQRActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        LOG.debug("activity:$activity, reqCode:$requestCode, retCode:$resultCode, data:$data")
        // Only an OK result for the default request code counts, and the extras in data are not
        // read.
        if (requestCode != REQ_CODE_GET_SHARED_DEVICE_INFO || resultCode != Activity.RESULT_OK) return
        // toast but not "with extras";
        handleScanSharedQRSuccess(activity)
    }

    /**
     * Debounced: a success within 1.5 s of the last shown toast is dropped. For example, calls at
     * 0 ms and 1200 ms show one toast, and a call at 1600 ms shows another. The toast is posted to
     * the main thread.
     */
    fun handleScanSharedQRSuccess(context: Context) {
        LOG.debug("----$context")
        val curTime = SystemClock.uptimeMillis()
        val interval = (curTime - lastTimeToastQRScanResult).toFloat()
        if (interval < 1500f) return
        lastTimeToastQRScanResult = curTime

        RxJavaUtils.subscribeOnMain {
            context.longToast(com.melsatra.mynetvue4.R.string.AddxDeviceSharing_Text_WaitForApproval)
        }
    }

    /**
     * Only share-device cloud messages are handled. REQUEST clears hasCheckedInviteList so the
     * invite list is checked again, and ACCEPT and REJECT change nothing. All three reopen the
     * home page with a list refresh, while any other type returns.
     */
    fun handleSharingEvent(context: Context, notification: NvNotification) {
        val e = notification.cloudMessage
        if (e !is AddXShareDeviceMessage) return
        val eventType = AddXSharingEventType.of(e.eventType)
        LOG.debug("event:$eventType, owner:${e.owner}")
        when (eventType) {
            AddXSharingEventType.REQUEST -> {
                hasCheckedInviteList = false
            }
            AddXSharingEventType.ACCEPT, AddXSharingEventType.REJECT -> {}
            else -> return // no need to handle these types;
        }
        HomeActivityBase.startWithListRefresh(context, true)
    }

    /**
     * Runs without the adding-device dialog. ShowQrDialogAction receives the activity and the
     * optional follow-up action.
     */
    internal fun getAndShowAllRequestQrDialog(activity: Activity, then: (() -> Unit)? = null) {
        LOG.debug("---------------- $activity")
        AddXTask(
            activity,
            enableShowAddingDeviceDialog = false,
            onGettingAddXTokenFailed = {
                LOG.error("Failed to get sharing requests: $it")
            },
            postProcess = ShowQrDialogAction(activity, then)
        ).let {
            executeTask(it)
        }
    }

    /**
     * Null until the SDK is initialized, or when beanSN is null or empty. Otherwise it returns the
     * player's picture path for this bean inside the app's thumbnail directory.
     */
    @JvmStatic
    fun getThumbPath(context: Context, beanSN: String?)
            = if (!isSdkInitialized || beanSN.isNullOrEmpty()) {
        null
    } else {
        VideoView.getPicturePath(NVAppConfig.getThumbDir(context), beanSN)
    }

    /**
     * Fetches the bean after the task's token step. The callback gets null when neither serial
     * resolves, or when the request fails and no cached bean exists.
     */
    fun getBeanAsync(context: Context, nodeSN: String?, beanSN: String?, callback: (DeviceBean?) -> Unit) {
        AddXTask(
            context,
            postProcess = {
                getSingleBean(context, beanSN, nodeSN) { bean, _ ->
                    callback.invoke(bean)
                }
            }
        ).let {
            executeTask(it)
        }
    }

    /**
     * Shows a bottom popup with a hidden title and two items keyed AddNewDevice and
     * AddSharedDevice. AddDeviceItemBinder receives the source and handles the taps.
     */
    internal fun showAddDeviceWindow(context: Context, source: String) {
        CommonPopupWindow.CommonPopupWindowModel().apply {
            title.set("")
            titleVisible.set(false)
            cancel.set(context.getString(com.melsatra.client.ui.device.add.R.string.AddDevice_Dialog_BatteryCams_Cancel))
        }.let { model ->
            listOf(
                "AddNewDevice" to com.melsatra.client.ui.device.add.R.string.AddDevice_Dialog_BatteryCams_AddNewDevice,
                "AddSharedDevice" to com.melsatra.client.ui.device.add.R.string.AddDevice_Dialog_BatteryCams_AddSharedDevice
            ).let {
                CommonPopupWindow(
                    context,
                    model,
                    it,
                    binder = AddDeviceItemBinder(context, source)
                )
            }
        }.showAtBottomOf(context)
    }

    /**
     * Requires an Activity context. The binding itself is done by BindDeviceAction after the token
     * step.
     */
    internal fun bindDevice(context: Context, source: String) {
        LOG.debug("launchBind: source:$source")
        if (context !is Activity) {
            LOG.error("Failed to start without activity context")
            return
        }
        AddXTask(
            context,
            postProcess = BindDeviceAction(context)
        ).let {
            executeTask(it)
        }
    }

    /**
     * Calls the cloud unbind on an IO thread. The callback gets true for each emitted item and
     * false on error, and a completion with no item calls it not at all.
     */
    fun unbindDevice(context: Context, beanSN: String, callback: (String?, Boolean) -> Unit) {
        AddXTask(
            context,
            postProcess = {
                ApiClient.getInstance().unbindDevice(SerialNoEntry(beanSN))
                    .subscribeOn(Schedulers.io())
                    .subscribe(object : Subscriber<Any?>() {
                        override fun onCompleted() = Unit

                        override fun onError(e: Throwable) {
                            LOG.error("unbind failed, beanSN:$beanSN, $e")
                            callback(beanSN, false)
                        }

                        override fun onNext(result: Any?) {
                            callback(beanSN, true)
                        }
                    })
            }
        ).let {
            executeTask(it)
        }
    }

    /**
     * Rebuilds devicesMap in two passes: first from the cloud-flagged nodes under the lock, then,
     * after a token fetch, from the cloud bean list. The forced-update check runs only when the
     * bean list succeeds. A token failure or a failed list leaves node-only entries behind.
     */
    fun getDevices(
        context: Context,
        nodeList: List<NVLocalDeviceNode>
    ) {
        val handleCallback = { success: Boolean ->
            if (success) {
                startOtaCheck(context)
            }
        }
        // Cleared first so that devices missing from nodeList drop out.
        synchronized(devicesMap) {
            devicesMap.clear()
            val validList = syncDevicesMapByNodeList(context, nodeList)
            val nodesInfo = validList.joinToString("\n") {
                listOf(
                    "sn=" + it.serialNumber,
                    "beanSn=" + it.addXSn,
                    "online=" + it.isOnline,
                    "ota=" + it.getUpgradeState()
                ).toString()
            }
            LOG.debug("addXDevices: count:" + validList.size + "\n" + nodesInfo)
        }
        // With no cloud-flagged nodes, no task and no OTA check run.
        if (devicesMap.isEmpty()) return
        AddXTask(
            context,
            enableShowAddingDeviceDialog = false,
            onGettingAddXTokenFailed = {
                handleCallback(false)
            },
            postProcess = {
                listBeans { beans, success ->
                    if (success) {
                        // The bean merge takes the same lock as the node pass above.
                        synchronized(devicesMap) {
                            val invalidOnes = ArrayList<String>()
                            syncDevicesMapByBeanList(context, beans, invalidOnes)
                            LOG.debug("${invalidOnes.size} invalid addX-devices:$invalidOnes")
                        }
                    }
                    handleCallback(success)
                }
            }
        ).let {
            executeTask(it)
        }
    }

    /**
     * The callback contract is (beans, success), and ListBeansSubscriber supplies both values.
     */
    internal fun listBeans(callback: (List<DeviceBean>, Boolean) -> Unit) {
        ApiClient.getInstance().listDevice(BaseEntry())
            .subscribeOn(Schedulers.io())
            .subscribe(ListBeansSubscriber(callback))
    }

    /**
     * Keeps only nodes flagged onAddX that have both serials. Each kept node gets a bean-less
     * FlatDevice, a node time zone taken from the phone, a hook that refetches the bean when
     * another platform updates the node, and two map keys. Returns the kept nodes, which are used
     * for logging.
     */
    private fun syncDevicesMapByNodeList(
        context: Context,
        nodeList: List<NVLocalDeviceNode>
    ) : List<NVLocalDeviceNode> {
        val validList = ArrayList<NVLocalDeviceNode>()
        for (node in nodeList) {
            if (node.onAddX) {
                val nodeSN = node.serialNumber
                val beanSN = node.addXSn
                if (beanSN.isNullOrEmpty() || nodeSN.isNullOrEmpty()) {
                    LOG.warn("Ignore non-addX-device node: nodeSN:$nodeSN, beanSN:$beanSN")
                } else {
                    FlatDevice(node, null).let {
                        node.setThirdPartyPlatformUpdater { updatedNode ->
                            updateByOtherPlatform(context, it, updatedNode)
                        }
                        it.updateNodeByDefault()
                        devicesMap[beanSN] = it
                        devicesMap[nodeSN] = it
                        validList.add(node)
                    }
                }
            }
        }
        return validList
    }

    /**
     * Attaches each bean to the entry under its serial, or to a new bean-only entry. Entries that
     * have a node also get the node key and have their node updated from the bean. If a list is
     * given, the anySN of every entry lacking a node or a bean is appended to it.
     */
    internal fun syncDevicesMapByBeanList(context: Context, beans: List<DeviceBean>, invalidDevices: MutableList<String>? = null) {
        var shouldRequestNodeList = false
        for (bean in beans) {
            val beanSN = bean.serialNumber
            if (beanSN.isNullOrEmpty()) continue
            val flatDevice = devicesMap[beanSN] ?: FlatDevice()
            flatDevice.bean = bean
            devicesMap[beanSN] = flatDevice
            val nodeSN = flatDevice.node?.serialNumber
            if (nodeSN.isNullOrEmpty()) {
                shouldRequestNodeList = true
            } else {
                devicesMap[nodeSN] = flatDevice
                flatDevice.updateNodeByBean(context) // may update node info on UI;
            }
        }
        if (shouldRequestNodeList) {
            requestNodeList()
        }

        // mark all non-exist devices(on A4x server) as "offline" on client;
        devicesMap.values.forEach {
            if (it.bean == null) {
                it.node?.apply {
                    setOnline(false)
                }
            }
        }

        if (invalidDevices != null) {
            invalidDevices.addAll(
                devicesMap.values.filter { !it.isValid }.mapNotNull { it.anySN }
            )
        }
    }

    /**
     * Resolves the bean serial, then fetches that one device. On success the fetched bean replaces
     * the cached one and the callback gets (bean, true). A failure or null result gives the cached
     * bean, possibly null, with false. With no usable serial, it calls back (null, false) at once.
     */
    internal fun getSingleBean(context: Context, beanSN: String?, nodeSN: String?, callback: (DeviceBean?, Boolean) -> Unit) {
        // prefer the given beanSN, otherwise look it up through the node;
        val beanSN_ = if (!beanSN.isNullOrEmpty()) {
            beanSN
        } else if (!nodeSN.isNullOrEmpty()) {
            nodeManager(context) { getNode(nodeSN) }?.addXSn
        } else {
            null
        }
        if (beanSN_.isNullOrEmpty()) {
            LOG.warn("DoubleChecked beanSN is invalid: SN(bean:$beanSN, node:$nodeSN)")
            callback(null, false)
            return
        }
        val onRequestDone = { found: DeviceBean ->
            devicesMap[beanSN_]?.also {
                it.bean = found
            }
            callback(found, true)
        }
        val onRequestFailed = { err: Throwable? ->
            LOG.error("NetReq getSingleBean failed for nodeSN:$nodeSN, beanSN:$beanSN_")
            err?.let { LOG.error(it.stackTraceToString()) }
            callback(devicesMap[beanSN_]?.bean, false)
        }

        // The request is built and subscribed inside a Callable run on IO, so an exception thrown
        // while building it also reaches onRequestFailed.
        Callable {
            ApiClient.getInstance().getSingleDevice(SerialNoEntry(beanSN_))
                .subscribeOn(Schedulers.io())
                .subscribe(SingleBeanSubscriber(beanSN_, { singleBean ->
                    if (singleBean != null) onRequestDone(singleBean) else onRequestFailed(null)
                }, { onRequestFailed(it) }))
            // The returned value is ignored by the empty success handler, and only the side effect
            // matters.
            true
        }.let { task ->
            RxJavaUtils.subscribeOnIO(task, {}) { onRequestFailed(it) }
        }
    }

    private fun deleteRenvizaDevice(context: Context, nodeSN: String?) {
        nodeManager(context) { getNode(nodeSN) }?.apply {
            val ownership = if (isOwned) NVGetDevicesCallType.owned else NVGetDevicesCallType.shared
            try {
                device(context, DeleteDeviceAction(this, ownership))
            } catch (e: Exception) {
                // best effort, failures are ignored;
            }
        }
    }

    /**
     * Installed as each node's third-party updater. It does nothing before the SDK is initialized
     * or when the node has no bean serial. Otherwise it refetches the bean and copies it into the
     * node, and a null result keeps the existing entry.
     */
    private fun updateByOtherPlatform(context: Context, flatDevice: FlatDevice, node: NVLocalDeviceNode) {
        val nodeSN = node.serialNumber
        val beanSN = node.addXSn
        if (!isSdkInitialized) {
            LOG.error("Invalid token, nodeSN:$nodeSN")
            return
        }
        if (node.addXSn.isNullOrEmpty()) {
            LOG.error("Invalid beanSN for nodeSN:$nodeSN")
            return
        }
        getSingleBean(context, beanSN, nodeSN) { bean, _ ->
            if (bean == null) {
                LOG.warn("Will keep device by old entry: nodeSN:$nodeSN")
            } else {
                flatDevice.bean = bean
                flatDevice.updateNodeByBean(context)
            }
        }
    }

    /**
     * Reads the cached bean by node serial without the lock. A device whose bean has not been
     * loaded yet does nothing.
     */
    fun playback(context: Context, node: NVLocalDeviceNode, startTime: Long?) {
        if (!node.onAddX || node.addXSn.isNullOrEmpty()) {
            LOG.warn("Invalid args: onAddX=${node.onAddX}, beanSN:${node.addXSn}")
            return
        }
        devicesMap[node.serialNumber]
            ?.bean
            ?.let { bean ->
                AddXTask(
                    context,
                    postProcess = PlaybackAction(context, bean)
                ).let {
                    executeTask(it)
                }
            }
    }

    /**
     * Unlike playback, this does not need a cached bean, because PlayDeviceAction receives the
     * node itself.
     */
    fun playDevice(
        context: Context,
        node: NVLocalDeviceNode,
        newTask: Boolean = false
    ) {
        if (!node.onAddX || node.addXSn.isNullOrEmpty()) {
            LOG.warn("Invalid args: onAddX=${node.onAddX}, beanSN:${node.addXSn}, newTask: $newTask")
            return
        }
        AddXTask(
            context,
            postProcess = PlayDeviceAction(context, node, newTask)
        ).let {
            executeTask(it)
        }
    }

    /**
     * Does nothing when the node's entry or its cached bean is missing.
     */
    fun launchOtaInfoPage(context: Context, node: NVLocalDeviceNode) {
        val device = devicesMap[node.serialNumber]
        device?.bean
            ?.let { bean ->
                AddXTask(
                    context,
                    postProcess = LaunchOtaInfoPageAction(context, bean)
                ).let {
                    executeTask(it)
                }
            }
    }

    /**
     * Snapshots the bound entries under the lock, with toSet merging the two keys of one entry. On
     * the main thread it then shows the dialog for the first online bean that needs a forced
     * update and has not been dismissed. Only one dialog opens per call, and dismissing it records
     * the serial and calls this again, which walks through the remaining devices one by one.
     */
    internal fun startOtaCheck(context: Context) {
        val flatDevices = synchronized(devicesMap) {
            devicesMap.values
                .filter { it.bean != null } // bound device only;
                .toSet()
        }
        RxJavaUtils.subscribeOnMain {
            val device = flatDevices.firstOrNull {
                val beanSN = it.bean?.serialNumber
                val isOnline = it.bean?.isDeviceOnLine ?: false
                it.bean?.upgradeStatus == DeviceUpdateStatus.forceUpdate && isOnline
                        && !beanSN.isNullOrEmpty() && !forceOtaRecords.contains(beanSN)
            } ?: return@subscribeOnMain
            showForceOtaDialog(context, device)
        }
    }

    /**
     * Single-bean variant run after the token step. It needs the bean already in devicesMap and a
     * readable SDK config, and a failed read also clears isSdkInitialized.
     */
    internal fun startOtaCheck(context: Context, bean: DeviceBean) {
        AddXTask(
            context,
            postProcess = {
                val device = devicesMap[bean.serialNumber]
                if (device != null
                    && checkIfSdkInitialized(bean)
                    && bean.upgradeStatus == DeviceUpdateStatus.forceUpdate
                    && !forceOtaRecords.contains(bean.serialNumber)
                ) {
                    RxJavaUtils.subscribeOnMain {
                        showForceOtaDialog(context, device)
                    }
                }
            }
        ).let {
            executeTask(it)
        }
    }

    /**
     * Needs both serials on the node. If either is missing, it posts the get-token-failed toast to
     * the main thread and returns, so node is non-null past the check.
     */
    fun showDeviceSettings(context: Context, node: NVLocalDeviceNode?, shouldCheckSdkInitState: Boolean = true) {
        val nodeSN = node?.serialNumber
        val beanSN = node?.addXSn
        if (nodeSN.isNullOrEmpty() || beanSN.isNullOrEmpty()) {
            LOG.error("Invalid args, nodeSN:$nodeSN, beanSN:$beanSN")
            RxJavaUtils.subscribeOnMain {
                context.longToast(R.string.AddxDeviceAuth_Text_GetTokenFailed)
            }
            return
        }
        AddXTask(
            context,
            postProcess = ShowDeviceSettingsAction(nodeSN, shouldCheckSdkInitState, context, node!!, beanSN)
        ).let {
            executeTask(it)
        }
    }

    fun onInitSDKFailed(task: AddXTask) {

    }

    /**
     * Resets the session flags, user, device map and token. The SDK itself is released only if it
     * was initialized on entry, read before the flag is cleared.
     */
    fun release(context: Context) {
        val wasSdkInitialized = isSdkInitialized
        userId = null
        isSdkInitialized = false // flags;
        hasCheckedInviteList = false

        synchronized(devicesMap) {
            devicesMap.clear()
        }

        LOG.debug("addxToken cleared")
        if (wasSdkInitialized)
            A4xContext.getInstance().releaseA4xSdk()
        clearToken()
    }

    /**
     * An entry without a bean is skipped and the scan restarts, and the restarted scan filters
     * such entries out. The dialog is tagged with the device serial. On dismiss, the serial is
     * recorded so that device is not asked again, and the next device is checked.
     */
    private fun showForceOtaDialog(context: Context, flatDevice: FlatDevice) {
        val bean = flatDevice.bean
        if (bean == null) {
            LOG.error("invalid device bean: ${flatDevice.anySN}")
            startOtaCheck(context)
            return
        }
        DialogConfig(
            context,
            titleId = R.string.A4xFwOTA_Dialog_ForceUpgrade_Title,
            message = context.getString(R.string.A4xFwOTA_Dialog_ForceUpgrade_Content, flatDevice.name),
            cancelable = true,
            cancelOnClickOutside = true,
            dismissCallback = { _, _ ->
                forceOtaRecords.add(bean.serialNumber)
                startOtaCheck(context)
            },
        ).button(
            textId = R.string.A4xFwOTA_Dialog_ForceUpgrade_Positive,
            onButtonClick = { _, _, _ ->
                AddXTask(
                    context,
                    postProcess = LaunchOtaInfoPageAction(context, bean)
                ).let {
                    executeTask(it)
                }
            }
        ).show("A4xFwOTAForceUpgrade_" + flatDevice.anySN)
    }

    /**
     * Returns early when the task ran at once with the current SDK flag or has invalid parameters,
     * and the parameter check runs only if the task did not run. Otherwise the token is fetched on
     * IO, userId is kept, and the task executes with the response while setting isSdkInitialized
     * through its callback. Errors go to ExecuteExceptionHandler, and task.context must be
     * non-null here.
     */
    internal fun executeTask(task: AddXTask) {
        if (task.executeImmediately(isSdkInitialized) || task.hasInvalidParams()) return

        RxJavaUtils.subscribeOnIO(
            Callable<GetAddXTokenResponse> {
                val addXToken = task.getAddXToken(task.context!!)
                userId = addXToken.userId
                addXToken
            },
            { response -> task.execute(response, isSdkInitialized) { isSdkInitialized = it } },
            ExecuteExceptionHandler(task),
            Action { LOG.debug("task done: $task") }
        )
    }

    /**
     * Tries the direct key first, then scans the nodes' bean serials, and a null or empty serial
     * gives null. The monitor is reentrant, so removeDevice calls this while already holding the
     * lock.
     */
    private fun getDeviceByBeanSN(beanSN: String?) = synchronized(devicesMap) {
        if (beanSN.isNullOrEmpty()) {
            return@synchronized null
        }
        devicesMap[beanSN] ?: devicesMap.values.find { it.node?.addXSn == beanSN }
    }
    private fun getDeviceByNodeSN(nodeSN: String?) = synchronized(devicesMap) {
        if (nodeSN.isNullOrEmpty()) {
            return@synchronized null
        }
        devicesMap[nodeSN] ?: devicesMap.values.find { it.node?.serialNumber == nodeSN }
    }

    /**
     * Removes both keys of the entry found by bean serial, and the bean key is removed even if no
     * entry matched. banThirdPartyPlayers is then posted to the main thread.
     */
    internal fun removeDevice(context: Context, beanSN: String?, isAdmin: Boolean) {
        synchronized(devicesMap) {
            val device = getDeviceByBeanSN(beanSN)

            val nodeSN = device?.node?.serialNumber
            if (!nodeSN.isNullOrEmpty()) {
                devicesMap.remove(nodeSN)
            }
            devicesMap.remove(beanSN)

            LOG.debug("onDeviceBeDeleted: beanSN:$beanSN, isAdmin:$isAdmin, nodeSN:$nodeSN")
            RxJavaUtils.subscribeOnMain {
                AndroidAppInjector.banThirdPartyPlayers(context)
            }
        }
    }

    internal fun getInfo(bean: DeviceBean?) : String? =
        bean?.run { serialNumber }

    /**
     * Pairs an activity class name with a lifecycle hook. Here the shared-admin page gets
     * InviteDialogLifecycleHook.
     */
    fun getActivityLifecycleHooks(): List<Pair<String, AndroidAppInjector.ActivityLifecycleHook>> {
        return listOf(
            DeviceSharedAdminActivity::class.java.name to InviteDialogLifecycleHook()
        )
    }

    internal fun DeviceSharedAdminActivity.checkInviteDialogAndHookAcceptButton() {
        val refreshSharedUserList = RefreshSharedUserListAction(this)
        // Runs on every resume of the admin page. The request dialog's accept button also
        // refreshes the shared-user list.
        getAndShowAllRequestQrDialog(this, AfterDialogShownAction(this, refreshSharedUserList))
    }

    /**
     * True only for the two category constants, so null or any other value gives false.
     */
    internal fun isAddxProdCategory(category: String?) = when(category) {
            CATEGORY_BIRDFY, CATEGORY_OUTDOOR_CAMS -> true
            else -> false
        }
    /**
     * For the five model constants it runs actionOnMatch, if given, and returns true. Null or any
     * other model returns false without running it.
     */
    internal fun isAddxProdModel(model: String?, actionOnMatch: (() -> Unit)? = null) = when(model) {
        MODEL_BIRDFY_FEEDER, MODEL_VIGIL_PLUS_2, MODEL_SENTRY_PLUS, MODEL_VIGIL_PLUS, MODEL_BIRDFY_CAM -> {
            // only if matched:
            actionOnMatch?.invoke()
            true
        }
        else -> false
    }

    internal fun showFreeBirdfyAIDialog(context: Context) {
        DialogConfig(
            context,
            titleId = com.melsatra.client.ui.device.add.R.string.AddDevice_Dialog_FreeBirdfyAI_Title,
            messageId = com.melsatra.client.ui.device.add.R.string.AddDevice_Dialog_FreeBirdfyAI_Content,
        ).button(
            textId = com.melsatra.client.ui.device.add.R.string.AddDevice_Dialog_FreeBirdfyAI_Positive,
            onButtonClick = FreeBirdfyAIAction(context)
        ).show("FreeBirdfyAI")
    }

    /**
     * Two buttons: the first runs GotBirdfyAIAction, and the second has no click handler here.
     */
    internal fun showGotBirdfyAIDialog(context: Context) {
        DialogConfig(
            context,
            titleId = com.melsatra.client.ui.device.add.R.string.AddDevice_Dialog_GotBirdfyAI_Title,
            messageId = com.melsatra.client.ui.device.add.R.string.AddDevice_Dialog_GotBirdfyAI_Content,
        ).button(
            textId = com.melsatra.client.ui.device.add.R.string.AddDevice_Dialog_GotBirdfyAI_Negative,
            onButtonClick = GotBirdfyAIAction(context)
        ).button(
            textId = com.melsatra.client.ui.device.add.R.string.AddDevice_Dialog_GotBirdfyAI_Positive
        ).show("GotBirdfyAI")
    }

    // beanSN as key;
    private val timestampMap = mutableMapOf<String,Long>()

    /**
     * Saves the bean's locally cached cover bitmap, if any, to getThumbPath, which is null before
     * the SDK is initialized. Writes for the same serial within 1 s of the last one are dropped.
     * For example, writes at 0 ms and 800 ms save once, and a write at 1200 ms saves again.
     */
    fun saveBitmap(context: Context, bean: DeviceBean) {
        fun doSaveBitmap(bean: DeviceBean, context: Context, bitmap: Bitmap) {
            val curTimestamp = System.currentTimeMillis()
            // A first write has no timestamp and always passes. The return leaves doSaveBitmap,
            // not just the let.
            timestampMap[bean.serialNumber].let {
                val delta = curTimestamp - (it ?: 0)
                if (it != null && delta <= 1000L)
                    return
            } // avoid writing freq too high;

            BitmapUtils.save(bitmap, getThumbPath(context, bean.serialNumber))
            // Stamped after the save, with a fresh clock reading.
            timestampMap[bean.serialNumber] = System.currentTimeMillis()
        }

        val localCoverBitmap = LocalDrawableUtills.Companion.getInstance().getLocalCoverBitmap(bean.serialNumber)
        localCoverBitmap?.also {
            doSaveBitmap(bean, context, it)
        }
    }

    private fun requestNodeList() {
    }

    @Deprecated("PlayerDialogs.showPlayFailureDialog: 拦截休眠时跳播放页")
    fun setSleepModeEnabled(enabled: Boolean) {}

    fun showPlayFailureDialog(context: Context, node: NVLocalDeviceNode): Boolean {
        return false
    }

    fun getSharedDevice(){}
}
