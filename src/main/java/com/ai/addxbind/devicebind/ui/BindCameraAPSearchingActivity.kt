/*
 * Scans for nearby cameras that can be bound through their AP hotspot, lists them, and, once one
 * is picked, asks the camera for its device info over a socket, saves the result and opens the
 * naming screen. The page moves between three ConstraintSet scenes: searching, searched and
 * timeout. mState records which scene is applied, and mHandler schedules the switches: a 60-second
 * timeout, and a 2-second delay after the first device appears. The search listener appends to
 * mDeviceList, which the list adapter and the optional dialog also show; its emptiness decides
 * whether the no-network dialog appears and whether the timeout is posted again. onStart restarts
 * the search and the timeout, onStop stops the search and cancels queued callbacks and the pending
 * socket request, and onDestroy unregisters the Bluetooth receiver and the network listener.
 */
package com.ai.addxbind.devicebind.ui

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

import com.belvovia.common.permission.PermissionHelper
import com.belvovia.common.ui.BaseRecycleView
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.NetStateChangeHelper
import com.belvovia.common.utils.NetworkUtils
import com.belvovia.common.utils.SizeUtils
import com.belvovia.common.utils.ViewModelHelper
import com.ai.addx.model.DeviceInfo
import com.ai.addxbase.ADDXBind
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.bluetooth.APDeviceManager
import com.ai.addxbase.bluetooth.APSocketManager
import com.ai.addxbase.bluetooth.SocketMessageConfig
import com.ai.addxbase.bluetooth.request.APDeviceInfoMessage
import com.ai.addxbase.bluetooth.request.BaseRequestData
import com.ai.addxbase.bluetooth.response.BaseResponseData
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbase.mvvm.DeviceViewModel
import com.ai.addxbase.util.AppUtils
import com.ai.addxbase.withBindCommon
import com.ai.addxbind.R
import com.ai.addxbind.devicebind.base.GlobalBindViewModel
import com.ai.addxbind.devicebind.bluetooth.BleWifiManager
import com.ai.addxbind.devicebind.bluetooth.BlueToothAdapter
import com.ai.addxbind.devicebind.bluetooth.DeviceSearcher
import com.ai.addxbind.devicebind.utils.BindJumpUtils
import com.ai.addxbind.devicebind.view.BindFindDeviceDialog
import com.ai.addxvideo.track.other.TrackManager
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.base.resmodule.view.MyToolBar

/**
 * Receives onAPConnected from UserOptionFragment to retry the device-info request, and network
 * changes from NetStateChangeHelper to show or hide the no-network dialog.
 */
class BindCameraAPSearchingActivity : BaseToolBarActivity(), UserOptionFragment.OnUserStateChangeListener,
    NetStateChangeHelper.NetStateChangeListener {

    /**
     * Holds whichever of the three lazy ConstraintSets was last applied; a lazy property returns
     * the same instance every time, so the != and == checks against them tell the current scene.
     */
    private var mState: ConstraintSet? = null

    /**
     * Runs on the main looper, so scene changes run on the UI thread;
     * removeCallbacksAndMessages(null) in onStop and onDestroy drops the timeout, the pending
     * switch and the marker message 0 together.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    private val mBleAdaper: BlueToothAdapter by lazy { BlueToothAdapter() }

    /**
     * Set only while the dialog is showing; the dismiss listener clears it, so new devices are
     * forwarded only to a visible dialog.
     */
    private var mBleDialog: BindFindDeviceDialog? = null

    /**
     * Handle for the single in-flight socket request; it is cancelled before each new send and
     * when the page stops.
     */
    private var sendMessageCancelable: APSocketManager.Cancelable? = null

    private var showChatInfo = false

    /**
     * The ViewStub is inflated on the first read of this property, which is the first time a
     * network check needs the dialog, even just to hide it; after that the same inflated view is
     * reused.
     */
    private val mNetDialog: View by lazy {
        val inflate = findViewById<ViewStub>(R.id.layout_dialog_no_root).inflate()
        inflate.findViewById<View>(R.id.tv_next).setOnClickListener {
            // Next hides the dialog only when the network is available and usable; otherwise the
            // click does nothing.
            if (NetworkUtils.isNetworkAvailable(inflate.context) && NetworkUtils.isNetSystemUsable(inflate.context)) {
                inflate.visibility = View.INVISIBLE
            }
        }
        inflate.findViewById<MyToolBar>(R.id.my_tool_bar).setBgColor(Color.WHITE)
            .setLeftDrawable(com.ai.addxbase.R.mipmap.ic_arrow_black)
            .setRightShowDrawable(false)
            .setOnLeftClickListener {
                finish()
            }.let {
                BindJumpUtils.setChatInfoIfNeed(it, "ding_dong")
            }
        inflate
    }

    /**
     * Devices accepted by the listener, in arrival order and without duplicates (checked with
     * contains); the adapter and the dialog are both given this list.
     */
    private val mDeviceList = arrayListOf<DeviceSearcher.ScanData>()

    override fun getToolBarTitle(): String {
        return ""
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_device_ap_searching
    }

    /**
     * A stop in the 2-second window before the result scene also drops that switch, because
     * clearAllBleData removes all handler callbacks; the next new device schedules it again.
     */
    override fun onStop() {
        super.onStop()
        clearAllBleData()
        sendMessageCancelable?.cancel()
    }

    /**
     * Stops scanning, closes the dialog and clears all timers, then shows the searching animation
     * again in place of the found-device icon.
     */
    private fun clearAllBleData() {
        BleWifiManager.INSTANCE.stopSearch()
        mBleDialog?.dismiss()
        mBleAdaper.notifyDataSetChanged()
        mHandler.removeCallbacksAndMessages(null)

        // In the timeout scene the set keeps searching_anim invisible, so forcing it visible there
        // would undo that scene.
        if (mState != bleSearchedOverTimeSet) {
            findViewById<ImageView>(R.id.searched_device).visibility = View.INVISIBLE
            findViewById<LottieAnimationView>(R.id.searching_anim).visibility = View.VISIBLE
        }
    }

    /**
     * The search listener and the initial scene are set up before scanning starts, so the first
     * result already finds bleSearchingSet in mState.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getMyToolBar().let {
            showChatInfo = BindJumpUtils.setChatInfoIfNeed(it,"searching_ap")
        }
        // Passes this class name to GlobalBindViewModel; onDestroy passes the same name to
        // clearIfNeed.
        GlobalBindViewModel.getInstance().initBindCheckIfNeed(javaClass.name)
        ViewModelHelper.get(DeviceViewModel::class.java, this).queryBindCode(this)
        BleWifiManager.INSTANCE.addListener(object : BleWifiManager.BlueStateListener {
            override fun onDataChange(
                data: MutableList<DeviceSearcher.ScanData>,
                newData: DeviceSearcher.ScanData?
            ) {
                // A null newData is ignored.
                newData?:return
                // Only devices that can be bound through the AP hotspot are listed
                if (newData.bleDevice?.supportApConnect != true) {
                    return
                }
                // ScanData equality decides duplicates, so the same device reported again adds no
                // second row.
                if (this@BindCameraAPSearchingActivity.mDeviceList.contains(newData)) {
                    return
                }
                mDeviceList.add(newData)
                LogUtils.d(TAG, "BlueStateListener : ${data.size}")
                // data is the listener's own list and is used only in a log; the page shows
                // mDeviceList, which already holds newData at its last index.
                onSearchedNewData(data, newData)
                mBleDialog?.addData(newData)
            }
        })
        registerBoradcastReceiver()
        mState = bleSearchingSet
        findViewById<TextView>(R.id.title_text).setText(
            R.string.bt_searching_device
        )
        bleSearchingSet.applyTo(findViewById(R.id.scene_2_root))
        // Sixty seconds without a device switches to the timeout scene. onStart posts the same
        // runnable again while no device has been found.
        mHandler.postDelayed(mDelayScanRunnable, 60 * 1000)

        onPermissionOk {
            LogUtils.d(TAG, "startBleSearchIfNeed")
            BleWifiManager.INSTANCE.startScanWifi(true)
        }
        NetStateChangeHelper.getInstance().addListener(this)
    }

    /**
     * The timeout is cancelled on every new device. In the searching scene the first device sets
     * marker message 0 and the scene switch, both due in 2 s. For example, device A at 0 s
     * schedules the switch for 2 s, and device B at 1 s sees message 0 still queued and is only
     * added to the list.
     */
    private fun onSearchedNewData(dataList: List<DeviceSearcher.ScanData>, newData: DeviceSearcher.ScanData) {
        mHandler.removeCallbacks(mDelayScanRunnable)
        if (mState == bleSearchingSet) {
            onSearchDataInBlePage(dataList, newData)

            // Message 0 marks a pending switch to the result scene
            if (!mHandler.hasMessages(0)) {
                mHandler.sendEmptyMessageDelayed(0, 2000)
                mHandler.postDelayed(mDelaySearchedRunnable, 2000)
            }

        } else if (mState == bleSearchedSet) {
            onSearchDataInBlePage(dataList, newData)
        } else if (mState == bleSearchedOverTimeSet) {
            onSearchDataInBlePage(dataList, newData)
        }
    }

    /**
     * Acts only when at least one device exists: swaps the animation for the found-device icon
     * with an 800 ms transition.
     */
    private fun showFindNewDeviceIcon() {
        if (mDeviceList.isNotEmpty()) {
            findViewById<ViewGroup>(R.id.scene_2_root).apply {
                val mTransitionSet = AutoTransition()
                mTransitionSet.duration = 800
                TransitionManager.beginDelayedTransition(this, mTransitionSet)
            }
            findViewById<ImageView>(R.id.searched_device).visibility = View.VISIBLE
            findViewById<LottieAnimationView>(R.id.searching_anim).visibility = View.INVISIBLE
        }
    }
    /**
     * Does the same as showFindNewDeviceIcon: with at least one device, swaps the animation for
     * the icon over an 800 ms transition.
     */
    private fun showOpenBleSet() {
        if (mDeviceList.isNotEmpty()) {
            findViewById<ViewGroup>(R.id.scene_2_root).apply {
                val mTransitionSet = AutoTransition()
                mTransitionSet.duration = 800
                TransitionManager.beginDelayedTransition(this, mTransitionSet)
            }
            findViewById<ImageView>(R.id.searched_device).visibility = View.VISIBLE
            findViewById<LottieAnimationView>(R.id.searching_anim).visibility = View.INVISIBLE
        }
    }

    /**
     * The first call attaches the adapter, click handler and layout manager and hands mDeviceList
     * to the adapter. Later calls only notify an insert at the last index and scroll there; with
     * three devices that is index 2.
     */
    private fun onSearchDataInBlePage(
        dataList: List<DeviceSearcher.ScanData>,
        newData: DeviceSearcher.ScanData
    ) {
        if (findViewById<BaseRecycleView>(R.id.blue_list).adapter == null) {
            LogUtils.d(TAG, "onSearchDataInBlePage init : ${dataList.size}")
            findViewById<BaseRecycleView>(R.id.blue_list).adapter = mBleAdaper
            mBleAdaper.setOnItemClickListener { adapter, view, position ->
                val itemData = mBleAdaper.data[position] as DeviceSearcher.ScanData
                jumpToBleBindFlow(itemData)
            }
            findViewById<BaseRecycleView>(R.id.blue_list).layoutManager = LinearLayoutManager(this)
            mBleAdaper.setNewData(mDeviceList)
        } else {
            LogUtils.d(TAG, "onSearchDataInBlePage newData")
            mBleAdaper.notifyItemInserted(mDeviceList.size - 1)
            findViewById<BaseRecycleView>(R.id.blue_list).smoothScrollToPosition(mDeviceList.size - 1)
        }
    }

    /**
     * Posted 2 s after the first device is found while still searching.
     */
    private val mDelaySearchedRunnable = Runnable {
        changeToBleSearchedScene()
    }

    // Shows the timeout scene when no device was found in time
    private val mDelayScanRunnable = Runnable {
        changeToBleOverTimeScene()
    }

    /**
     * mState changes first, so data arriving after this point takes the bleSearchedSet branch in
     * onSearchedNewData.
     */
    private fun changeToBleSearchedScene() {
        mState = bleSearchedSet
        findViewById<BaseRecycleView>(R.id.blue_list).animate().alpha(1f).setDuration(500).start()
        findViewById<TextView>(R.id.title_text).setText(
            R.string.bt_select_device
        )
        findViewById<ViewGroup>(R.id.scene_2_root).apply {
            val mTransitionSet = AutoTransition()
            mTransitionSet.duration = 800
            TransitionManager.beginDelayedTransition(this, mTransitionSet)
        }
        bleSearchedSet.applyTo(findViewById(R.id.scene_2_root))
    }

    /**
     * Uses the default transition, unlike the 800 ms transition of the searched scene.
     */
    private fun changeToBleOverTimeScene() {
        mState = bleSearchedOverTimeSet
        LogUtils.d(TAG, "changeToBleOverTimeScene")
        TransitionManager.beginDelayedTransition(this.findViewById<ViewGroup>(R.id.scene_2_root))
        bleSearchedOverTimeSet.applyTo(findViewById(R.id.scene_2_root))
    }

    /**
     * The dialog shows mDeviceList, and picking a row goes down the same bind path as a list
     * click.
     */
    private fun showBleDeviceDialog() {
        mBleDialog =
            BindFindDeviceDialog.Builder(this).setData(mDeviceList)
                .itemClick(object : BindFindDeviceDialog.OnItemClickListener {
                    override fun onItemClick(position: Int, itemData: DeviceSearcher.ScanData) {
                        jumpToBleBindFlow(itemData)
                    }
                }).show()
        mBleDialog?.setOnDismissListener {
            mBleDialog = null
        }
    }

    /**
     * The chosen item must be stored first, because sendMessageWithCallback reads it back from
     * mBindItem.
     */
    private fun jumpToBleBindFlow(itemData: DeviceSearcher.ScanData) {
        BleWifiManager.INSTANCE.setCurrentItem(itemData)
        sendMessageWithCallback()
    }

    /**
     * Returns quietly, with no loading dialog, when there is no chosen item, bleDevice or
     * deviceInfo; otherwise it cancels any earlier request so only one is in flight.
     */
    private fun sendMessageWithCallback() {
        val scanData = BleWifiManager.INSTANCE.mBindItem?.bleDevice?: return
        val deviceBean = scanData.deviceInfo ?: return
        showLoadingDialog()
        sendMessageCancelable?.cancel()
        // The socket config is built from the stored device's userSn, serial number and hotspot
        // SSID and password.
        val config = SocketMessageConfig.defaultConfig(
            deviceBean.userSn,
            deviceBean.serialNumber,
            deviceBean.apDeviceSSID,
            deviceBean.apDeviceSSIDPassword
        )
        sendMessageCancelable = APSocketManager.INSTANCE.sendMessage(
            APDeviceInfoMessage(),
            config,
            object : APSocketManager.Callback {
                // A response without isSuccess only closes the loading dialog. On success, userSn
                // is copied from the scan result before the reply is parsed, and a missing
                // DeviceInfo or info returns without leaving the page.
                override fun onSuccessMessage(result: BaseResponseData, data: String) {
                    dismissLoadingDialog()
                    if (result.isSuccess) {
                        deviceBean.userSn = scanData.userSn
                        LogUtils.d(TAG, "REQUEST_GET_INFO onSuccessMessage")
                        val deviceInfo = JSONObject.parseObject(data, DeviceInfo::class.java) ?: return
                        val newDeviceBean = deviceInfo.info?: return
                        // The parsed info gets timeZoneArea from the reply's settings, is merged
                        // with the scanned deviceInfo through copyServerDeviceInfo, and is saved
                        // locally before the naming screen opens with this page's intent.
                        newDeviceBean.timeZoneArea = deviceInfo.settings.timeZoneArea
                        APDeviceManager.INSTANCE.copyServerDeviceInfo(newDeviceBean, scanData.deviceInfo)
                        LogUtils.d(TAG, "bind success to save deviceBean ： ${JSON.toJSONString(newDeviceBean)}")
                        APDeviceManager.INSTANCE.saveAPDeviceToLocal(newDeviceBean)
                        APSetDeviceNameActivity.start(this@BindCameraAPSearchingActivity, this@BindCameraAPSearchingActivity.intent)
                    }
                }

                // Any failure other than USER_CANCELED opens UserOptionFragment with the hotspot
                // SSID and password; its onAPConnected callback sends the request again.
                override fun onFailed(requestData: BaseRequestData, message: APSocketManager.Message) {
                    if (message != APSocketManager.Message.USER_CANCELED) {
                        UserOptionFragment.start(this@BindCameraAPSearchingActivity, deviceBean.apDeviceSSID, deviceBean.apDeviceSSIDPassword)
                    }
                    dismissLoadingDialog()
                }
            }
        )

    }

    /**
     * The no-network dialog is checked only when the network is missing, and stays hidden if
     * devices were already found. The search restarts, the timeout is posted again while the list
     * is empty, and the tracking event starts.
     */
    override fun onStart() {
        super.onStart()
        if (!NetworkUtils.isNetworkAvailable(this) || !NetworkUtils.isNetSystemUsable(this)) {
            if (mDeviceList.isNotEmpty()) {
                mNetDialog.visibility = View.INVISIBLE
            } else {
                mNetDialog.visibility = View.VISIBLE
            }
        }

        startBleSearchIfNeed()
        if (mDeviceList.isEmpty()) {
            mHandler.postDelayed(mDelayScanRunnable, 60 * 1000)
        }
        reportEvent(true)
    }

    /**
     * Ends the tracking event with end_way "clickBack" before the default back handling.
     */
    override fun clickBackButton(): Boolean {
        reportEvent(false, "clickBack")
        return super.clickBackButton()
    }

    /**
     * On start, begins the ADDCAMERA_SEACHING_AP_SHOW event. On end, adds the launch source from
     * the PAGE_ACTION_FROM extra (empty if absent), the bind code and the devices' userSn values.
     */
    private fun reportEvent(isStart: Boolean, countlyEndWay: String? = null) {
        val trackManager = TrackManager.get()
        if (isStart) {
            trackManager.startEvent(TrackManager.Bind.ADDCAMERA_SEACHING_AP_SHOW)
        } else {
            val segmentation =
                trackManager.getSegmentation(TrackManager.Bind.ADDCAMERA_SEACHING_AP_SHOW)
            val map = segmentation.withBindCommon()
            map.put("end_way", countlyEndWay)
            map.put("launch_button", this.intent.getStringExtra("PAGE_ACTION_FROM") ?: "")
            map.put("bind_code", DeviceViewModel.sBindCode)
            if (mDeviceList.isNotEmpty()) {
                // Each device adds its userSn and a comma, so devices "a" and "b" give "a,b,", a
                // device without bleDevice adds "null,", and an empty list records the literal
                // "null".
                var str = ""
                mDeviceList.forEach {
                    str += (it.bleDevice?.userSn + ",")
                }
                map.put("bluetooth_info", str)
            } else {
                map.put("bluetooth_info", "null")
            }
            trackManager.endEvent(map)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this page sets the bind type back to WIFI_UNKNOWN.
        ADDXBind.setBindType(ADDXBind.BindType.WIFI_UNKNOWN)
    }

    /**
     * Both location permissions must be granted before onPermissionOk runs a scan.
     */
    val permissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    /**
     * Unlike onCreate, calls startScanWifi without an argument.
     */
    private fun startBleSearchIfNeed() {
        onPermissionOk {
            LogUtils.d(TAG, "startBleSearchIfNeed")
            BleWifiManager.INSTANCE.startScanWifi()
        }
    }

    /**
     * Runs the action only when the location service is on and every permission in permissions is
     * granted; otherwise it does nothing and requests nothing.
     */
    private fun onPermissionOk(runnable: Runnable) {
        if (AppUtils.isLocationEnabled(this) && PermissionHelper.isPermissionsAllGranted(
                getActivity(),
                permissions
            )
        ) {
            LogUtils.d(TAG, "onPermissionOk  XXX")
            runnable.run()
        }
    }

    /**
     * Undoes the setup from onCreate, including the receiver registered by
     * registerBoradcastReceiver and the network listener.
     */
    override fun onDestroy() {
        super.onDestroy()
        dismissLoadingDialog()
        mHandler.removeCallbacksAndMessages(null)
        BleWifiManager.INSTANCE.cancelAll()
        GlobalBindViewModel.getInstance().clearIfNeed(javaClass.name)
        unregisterReceiver(stateChangeReceiver)
        NetStateChangeHelper.getInstance().removeListener(this)
    }

    private fun registerBoradcastReceiver() {
        // Listens only for Bluetooth adapter state changes.
        val filter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        registerReceiver(stateChangeReceiver, filter)
    }

    private val stateChangeReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // A missing extra reads as 0. The search, which returns while Bluetooth is still
                // turning on, starts again once it is on.
                val action = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)
                LogUtils.d(TAG, "stateChangeReceiver change ${action}")
                if (action == BluetoothAdapter.STATE_ON) startBleSearchIfNeed()
            }
        }

    /**
     * The first read also loads the themed connecting animation, then clones the layout as it
     * stands. onCreate reads it first, so it keeps the initial constraints that the other two sets
     * copy.
     */
    private val bleSearchingSet: ConstraintSet by lazy {
        findViewById<LottieAnimationView>(R.id.searching_anim).setAnimationFromJson(GlobalSwap.lottieFilePlaceholderToThemeColor(R.raw.blue_connecting, this), null)
        ConstraintSet().apply {
            this.clone(findViewById<ConstraintLayout>(R.id.scene_2_root))
        }
    }

    /**
     * Copies the searching layout, makes the list opaque and shrinks the animation to an 80 dp
     * square. It also pins that square to the parent's bottom with a 50 px margin and clears its
     * top constraint so it drops to the bottom.
     */
    val bleSearchedSet: ConstraintSet by lazy {
        ConstraintSet().apply {
            this.clone(bleSearchingSet)
            val px = SizeUtils.dp2px(80f)
            this.setAlpha(R.id.blue_list, 1f)

            this.constrainWidth(R.id.searching_anim, px)
            this.constrainHeight(R.id.searching_anim, px)
            this.connect(R.id.searching_anim, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 50)
            this.clear(R.id.searching_anim, ConstraintSet.TOP)
        }
    }

    /**
     * Copies the searching layout, hides the animation and title, and shows the timeout text.
     */
    val bleSearchedOverTimeSet: ConstraintSet by lazy {
        ConstraintSet().apply {
            this.clone(bleSearchingSet)
            this.setVisibility(R.id.searching_anim, View.INVISIBLE)
            this.setVisibility(R.id.title_text, View.INVISIBLE)
            this.setVisibility(R.id.time_out_text, View.VISIBLE)
        }
    }

    /**
     * Retries with the item already stored in BleWifiManager.
     */
    override fun onAPConnected(fragment: UserOptionFragment) {
        sendMessageWithCallback()
    }

    /**
     * Once devices are listed, a lost connection does not cover them with the dialog.
     */
    override fun onNetDisconnected() {
        if (mDeviceList.isNotEmpty()) {
            mNetDialog.visibility = View.INVISIBLE
        } else {
            mNetDialog.visibility = View.VISIBLE
        }
    }

    override fun onNetConnected(networkType: Int) {
        // Shows the dialog only when the network is still not usable and no device has been found;
        // every other case hides it.
        if (!NetworkUtils.isNetSystemUsable(this) && mDeviceList.isEmpty()) {
            mNetDialog.visibility = View.VISIBLE
        } else {
            mNetDialog.visibility = View.INVISIBLE
        }
    }

    companion object {
        /**
         * Reuses the caller's intent, so extras such as PAGE_ACTION_FROM reach this page.
         */
        fun start(context: Context, intent: Intent) {
            intent.setClass(context, BindCameraAPSearchingActivity::class.java)
            context.startActivity(intent)
        }
    }

}
