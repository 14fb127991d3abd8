/*
 * Runs the add-camera search screen: a Bluetooth scan through BleWifiManager runs while
 * scene_2_root moves between five lazily built ConstraintSets: the searching animation, the
 * found-device list, the list with a bottom entry, the QR-code guide and the no-permission layout.
 * mState holds the set last applied, and the scan listener, onStart, the back button and a
 * Bluetooth state receiver branch on it, while three runnables on a main-looper Handler time the
 * changes. Found devices are kept unique in mDeviceList and shown in a list or dialog, and a tap
 * passes one to BindHelper. A looping ding sound, an offline overlay and an analytics event on
 * each onStop complete the screen.
 */
package com.ai.addxbind.devicebind.ui

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.AutoTransition
import androidx.transition.ChangeBounds
import androidx.transition.ChangeTransform
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.belvovia.common.ui.BaseRecycleView
import com.belvovia.common.utils.CommonUtil
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.NetStateChangeHelper
import com.belvovia.common.utils.NetworkUtils
import com.belvovia.common.utils.SizeUtils
import com.belvovia.common.utils.ViewModelHelper
import com.ai.addxbase.ADDXBind
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbase.mvvm.DeviceViewModel
import com.ai.addxbase.permission.A4xPermissionHelper
import com.ai.addxbase.view.dialog.CommonCornerDialog
import com.ai.addxbase.withBindCommon
import com.ai.addxbind.R
import com.ai.addxbind.devicebind.BindHelper
import com.ai.addxbind.devicebind.base.GlobalBindViewModel
import com.ai.addxbind.devicebind.bluetooth.BleWifiManager
import com.ai.addxbind.devicebind.bluetooth.BlueToothAdapter
import com.ai.addxbind.devicebind.bluetooth.DeviceSearcher
import com.ai.addxbind.devicebind.utils.BindJumpUtils
import com.ai.addxbind.devicebind.view.BindFindDeviceDialog
import com.ai.addxbind.devicebind.viewmodel.DeviceBindViewModel
import com.ai.addxvideo.track.CountlyTrackManager
import com.ai.addxvideo.track.other.TrackManager
import com.airbnb.lottie.LottieAnimationView
import com.base.resmodule.view.MyToolBar
import com.facebook.common.util.UriUtil
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.checkbox.MaterialCheckBox
import java.io.Serializable

    /**
     * Implements NetStateChangeListener so onNetDisconnected and onNetConnected can show or hide
     * the offline overlay; the listener is added in onCreate and removed in onDestroy.
     */
    class BindCameraActivity : BaseToolBarActivity() , NetStateChangeHelper.NetStateChangeListener{
        override fun getToolBarTitle(): String {
            return ""
        }


    companion object {
        private const val HAVE_PERMISSION = "have_permission"

        /**
         * Reuses the caller's intent and only retargets it at this class, so every extra the
         * caller set travels along; the same intent later supplies PAGE_ACTION_FROM to reportEvent
         * and is forwarded as it is when have_problem is tapped. The nullable flag is stored as a
         * Serializable extra and defaults to false.
         */
        fun start(context: Context, intent: Intent, haveBlePermission: Boolean? = false) {
            intent.setClass(context, BindCameraActivity::class.java)
            intent.putExtra(HAVE_PERMISSION, haveBlePermission as Serializable?)
            context.startActivity(intent)
        }
    }


    override fun getLayoutId(): Int {
            return R.layout.activity_add_device_2
        }

    /**
     * Assigned in onCreate and passed to BindHelper on the device-click path, so nothing may use
     * it before onCreate has run.
     */
    private lateinit var deviceBindViewModel: DeviceBindViewModel

    /**
     * True while changeToNormalScene's transition plays; showFindNewDeviceIcon does nothing
     * meanwhile, and the transition's end or cancel callback clears the flag and calls it again,
     * so a device found mid-animation still gets its icon.
     */
    private var isQrSearchingSetAnimRunning = false

    /**
     * Non-null only while the device dialog is open; its dismiss listener sets it back to null, so
     * addData in the scan listener reaches only a dialog that is showing.
     */
    private var mBleDialog: BindFindDeviceDialog? = null

    /**
     * Null before the first onStart, afterwards one of the five lazily built ConstraintSet
     * instances, recording which layout was last applied to scene_2_root; all scene decisions
     * compare it against those instances.
     */
    private var mState: ConstraintSet? = null

    /**
     * Created on demand by updateDingVoice, stopped in onStop and released on a background thread
     * in onDestroy.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Set in onCreate before any ConstraintSet is built, because qrSearchingSet reads it once for
     * the end margin of searching_anim.
     */
    private var showChatInfo = false

    /**
     * Exit reason sent as end_way by reportEvent on every onStop; it stays "other" until a device
     * click, the Wi-Fi jump, the have_problem link or the back button overwrites it, and it is
     * never reset between stops.
     */
    private var countlyEndWay = "other"
    /**
     * The player loops, so the ding keeps sounding until updateDingVoice stops it.
     */
    fun initMediaPlayer() {

        mediaPlayer = CommonUtil.buildMediaPlayer(this, R.raw.scan_qrcode_ding)
        mediaPlayer?.isLooping = true
    }


    /**
     * reportEvent has to run before clearAllBleData, because its bluetooth_info is built from
     * mDeviceList, which clearAllBleData empties. updateDingVoice(true) stops the sound without
     * ever creating a player.
     */
    override fun onStop() {
        super.onStop()

        reportEvent(countlyEndWay)
        clearAllBleData()

        updateDingVoice(true)


    }

    /**
     * Resets the search for the next onStart: drops found devices, cancels every pending scene
     * timer and marker message on mHandler, and puts the searching animation back in place of the
     * found-device icon and pop-up.
     */
    private fun clearAllBleData() {
        mBleDialog?.dismiss()
        mDeviceList.clear()
        mBleAdaper.notifyDataSetChanged()
        mHandler.removeCallbacksAndMessages(null)
        findViewById<ImageView>(R.id.searched_device).visibility = View.INVISIBLE
        findViewById<LottieAnimationView>(R.id.searching_anim).visibility = View.VISIBLE
        findViewById<TextView>(R.id.searched_device_pop).visibility = View.INVISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

        // The return value tells whether the toolbar carries the chat entry; qrSearchingSet widens
        // the end margin of searching_anim when it does.
        showChatInfo = BindJumpUtils.setChatInfoIfNeed(getMyToolBar(),"ding_dong")
            GlobalBindViewModel.getInstance().initBindCheckIfNeed(javaClass.name)
            // Queries the bind code that reportEvent later reads from DeviceViewModel.sBindCode.
            ViewModelHelper.get(DeviceViewModel::class.java, this).queryBindCode(this)
            deviceBindViewModel = ViewModelHelper.get(DeviceBindViewModel::class.java, this)

            // Only wires listeners; no scene is applied here, onStart picks the first one.
            initSceneNormal()

            BleWifiManager.INSTANCE.addListener(object : BleWifiManager.BlueStateListener {
                override fun onDataChange(devices: MutableList<DeviceSearcher.ScanData>, newData: DeviceSearcher.ScanData?) {
                    // Calls without a new item are ignored, and the contains check keeps a device
                    // from being appended twice; a duplicate leaves the list, the adapter and the
                    // dialog untouched.
                    newData ?: return
                    if (!mDeviceList.contains(newData)) {
                        mDeviceList.add(newData)
                        LogUtils.d(TAG, "BlueStateListener : $newData ${devices.size}")
                        onSearchedNewData(devices, newData)
                        mBleDialog?.addData(newData)
                    }
                }

                override fun onLocalDataChange(
                    devices: MutableList<DeviceSearcher.ScanData>,
                    data: DeviceSearcher.ScanData?
                ) {
                    // A change to a device already listed only refreshes its row; devices not yet
                    // in mDeviceList are not added here.
                    data ?: return
                    if (mDeviceList.contains(data)) {
                        mBleAdaper.notifyItemChanged(mDeviceList.indexOf(data))
                    }
                }

            })

            // Paired with unregisterReceiver in onDestroy; Bluetooth on and off changes then reach
            // stateChangeReceiver.
            registerBoradcastReceiver()


            NetStateChangeHelper.getInstance().addListener(this)
        }

        /**
         * Reacts to a newly found device according to the scene showing. In every state it first
         * cancels mDelayScanRunnable, so once a device turns up the fallback from the searching
         * scene to the QR scene no longer fires.
         */
        private fun onSearchedNewData(
            devices: MutableList<DeviceSearcher.ScanData>,
            data: DeviceSearcher.ScanData
        ) {
            mHandler.removeCallbacks(mDelayScanRunnable)
            when {
                mState == bleSearchingSet -> {
                    mHandler.removeCallbacks(mDelayOverTimeRunnable)
                    onSearchDataInBlePage(devices, data)
                    // Message 0 is only a marker: the plain Handler does nothing with it, but
                    // hasMessages(0) stays true for 2000 ms, so later finds in that window join
                    // the list without a second switch. Example: devices at 0 ms and 700 ms give
                    // one switch to the list scene at 2000 ms.
                    if (!mHandler.hasMessages(0)) {
                        mHandler.sendEmptyMessageDelayed(0, 2000)
                        mHandler.postDelayed(mDelaySearchedRunnable, 2000)
                    }
                }

                mState == bleSearchedSet -> {
                    // Each device found while the list shows pushes the bottom entry to 3000 ms
                    // after the latest find, replacing the 3800 ms delay that
                    // mDelaySearchedRunnable posted.
                    mHandler.removeCallbacks(mDelayOverTimeRunnable)
                    mHandler.postDelayed(mDelayOverTimeRunnable, 3000)
                    onSearchDataInBlePage(devices, data)
                }

                mState == bleSearchedOverTimeSet -> {
                    onSearchDataInBlePage(devices, data)
                }

                // The list is still kept current behind the QR guide, and the corner icon appears
                // unless the scene transition is still running.
                mState == qrSearchingSet -> {
                    onSearchDataInBlePage(devices, data)
                    showFindNewDeviceIcon()
                }

                // In the no-permission layout only the icon is shown; the list adapter is not
                // touched.
                mState == normalNoPermissionSet -> {
                    showFindNewDeviceIcon()
                }

            }
        }

        /**
         * Swaps the corner searching animation for the found-device icon and pop-up with an 800 ms
         * auto transition; with no devices, or while the QR transition runs, it does nothing and
         * the transition callbacks retry it.
         */
        private fun showFindNewDeviceIcon() {
            if (mDeviceList.isNotEmpty() && !isQrSearchingSetAnimRunning) {
                val sceneRoot = findViewById<ViewGroup>(R.id.scene_2_root)
                val autoTransition = AutoTransition()
                autoTransition.duration = 800
                TransitionManager.beginDelayedTransition(sceneRoot, autoTransition)
                findViewById<ImageView>(R.id.searched_device).visibility = View.VISIBLE
                findViewById<TextView>(R.id.searched_device_pop).visibility = View.VISIBLE
                findViewById<LottieAnimationView>(R.id.searching_anim).visibility = View.INVISIBLE
            }
        }

    private fun connectCableDevice(data: DeviceSearcher.ScanData) {
            BindHelper.toConnectCableAp(this, data,deviceBindViewModel )

        }

        /**
         * The first call attaches mBleAdaper, an item click listener and a layout manager to
         * blue_list and gives the adapter mDeviceList; later calls rely on the scan listener
         * having already appended the device, so they announce an insert at the last index and
         * scroll to it.
         */
        private fun onSearchDataInBlePage(
            devices: MutableList<DeviceSearcher.ScanData>,
            data: DeviceSearcher.ScanData
        ) {
            val blue = findViewById<BaseRecycleView>(R.id.blue_list)
            if (blue.adapter == null) {
                LogUtils.d(TAG, "onSearchDataInBlePage init : ${devices.size}")
                blue.adapter = mBleAdaper
                mBleAdaper.setOnItemClickListener { baseQuickAdapter, view, i ->
                    val clickdata = mBleAdaper.data[i]
                    onClickDevice(clickdata)
                }
                blue.layoutManager = LinearLayoutManager(this)
                mBleAdaper.setNewData(mDeviceList)
            } else {
                LogUtils.d(TAG, "onSearchDataInBlePage newData")
                mBleAdaper.notifyItemInserted(mDeviceList.size - 1)
                blue.smoothScrollToPosition(mDeviceList.size - 1)
            }
        }

        /**
         * Fades blue_list in, sets the title and animates into bleSearchedSet; the small lottie is
         * loaded only once the 800 ms transition ends.
         */
        private fun changeToBleSearchedScene() {
            mState = bleSearchedSet
            findViewById<BaseRecycleView>(R.id.blue_list).animate().alpha(1f).setDuration(500).start()
            findViewById<TextView>(R.id.title_text).setText(R.string.bt_select_device)
            val sceneRoot = findViewById<ViewGroup>(R.id.scene_2_root)
            val autoTransition = AutoTransition()
            autoTransition.duration = 800
            autoTransition.addListener(object : TransitionListenerAdapter() {
                override fun onTransitionEnd(transition: Transition) {
                    super.onTransitionEnd(transition)
                    changeSearchingAnimToSmall()
                }
            })
            TransitionManager.beginDelayedTransition(sceneRoot, autoTransition)
            bleSearchedSet.applyTo(findViewById(R.id.scene_2_root))
        }

        /**
         * Moves to bleSearchedOverTimeSet, the list scene with bottom_text shown; reached from
         * mDelayOverTimeRunnable and from a back press in the QR scene when devices were found.
         */
        private fun changeToBleOverTimeScene() {
            mState = bleSearchedOverTimeSet
            LogUtils.d(TAG, "changeToBleOverTimeScene")
            val sceneRoot = findViewById<ViewGroup>(R.id.scene_2_root)
            val transitionSet = TransitionSet()
            val fade = Fade()
            fade.duration = 400
            fade.startDelay = 400
            transitionSet.addTransition(fade)
            transitionSet.addTransition(Slide())
            transitionSet.duration = 800
            TransitionManager.beginDelayedTransition(sceneRoot, transitionSet)
            bleSearchedOverTimeSet.applyTo(findViewById(R.id.scene_2_root))
        }

        /**
         * Shows the QR guide with searching_anim moved to the top corner. isUserClick true, from
         * bottom_text, animates only the bounds of searching_anim and keeps its current lottie;
         * false, from the timeout, Bluetooth turning on or a return from the no-permission layout,
         * also animates its transform and loads the small lottie at the end.
         */
        private fun changeToNormalScene(isUserClick: Boolean = false) {
            mState = qrSearchingSet
            // Set before the transition starts so showFindNewDeviceIcon waits; both the end and
            // the cancel callback clear it, otherwise the icon could never appear.
            isQrSearchingSetAnimRunning = true
            val sceneRoot = findViewById<ViewGroup>(R.id.scene_2_root)
            val transitionSet = TransitionSet()
            if (isUserClick) {
                val changeToNormalSceneUserClick = object : ChangeBounds() {}
                changeToNormalSceneUserClick.addTarget(R.id.searching_anim)
                changeToNormalSceneUserClick.duration = 800
                transitionSet.addTransition(changeToNormalSceneUserClick)
            } else {
                val transform = ChangeTransform()
                transform.duration = 800
                transform.addTarget(R.id.searching_anim)
                transitionSet.addTransition(transform)
                val changeBounds = ChangeBounds()
                changeBounds.duration = 800
                changeBounds.addTarget(R.id.searching_anim)
                transitionSet.addTransition(changeBounds)
            }
            // root_normal, the QR guide, fades and slides in over 500 to 800 ms, while the list,
            // title and bottom entry fade out in 300 ms.
            val fade = Fade()
            fade.duration = 500
            fade.startDelay = 100
            fade.addTarget(R.id.root_normal)
            transitionSet.addTransition(fade)

            val fade2 = Fade()
            fade2.duration = 300
            fade2.addTarget(R.id.blue_list)
            fade2.addTarget(R.id.title_text)
            fade2.addTarget(R.id.bottom_text)
            transitionSet.addTransition(fade2)

            val slide = Slide()
            slide.duration = 800
            slide.addTarget(R.id.root_normal)
            transitionSet.addTransition(slide)
            transitionSet.addListener(object : TransitionListenerAdapter() {
                override fun onTransitionEnd(transition: Transition) {
                    isQrSearchingSetAnimRunning = false
                    if (!isUserClick) {
                        changeSearchingAnimToSmall()
                    }
                    showFindNewDeviceIcon()
                }

                override fun onTransitionCancel(transition: Transition) {
                    isQrSearchingSetAnimRunning = false
                    showFindNewDeviceIcon()
                }
            })
            TransitionManager.beginDelayedTransition(sceneRoot, transitionSet)
            qrSearchingSet.applyTo(findViewById(R.id.scene_2_root))
        }

        /**
         * Loads the small theme-coloured lottie into searching_anim and plays it; clickBackButton
         * loads the large one again before re-entering the searching scene.
         */
        private fun changeSearchingAnimToSmall() {
            findViewById<LottieAnimationView>(R.id.searching_anim).setAnimationFromJson(
                GlobalSwap.lottieFilePlaceholderToThemeColor(R.raw.blue_connecting_small, this),
                null
            )
            findViewById<LottieAnimationView>(R.id.searching_anim).playAnimation()
        }


        /**
         * Opens the whole device list in a dialog; while it is open, new finds are pushed to it
         * with addData from the scan listener.
         */
        private fun showBleDeviceDialog() {
            mBleDialog = BindFindDeviceDialog.Builder(this)
                .setData(mDeviceList)
                .itemClick(object : BindFindDeviceDialog.OnItemClickListener {
                    override fun onItemClick(position: Int, itemData: DeviceSearcher.ScanData) {
                        onClickDevice(itemData)
                    }
                })
                .show()
            mBleDialog?.setOnDismissListener { mBleDialog = null }
        }

        /**
         * Records the exit reason, publishes the chosen device as BleWifiManager's currentItem and
         * continues the bind flow with it; list rows and dialog rows both end up here.
         */
        private fun onClickDevice(scanData: DeviceSearcher.ScanData) {
            countlyEndWay = "toConnect"
            BleWifiManager.INSTANCE.currentItem = scanData
            BindHelper.jumpToBindFlow(this, scanData,deviceBindViewModel)
        }

        /**
         * Wires the QR-guide controls: heard_voice drives the selected look of tv_next, and
         * tapping the heard_scan_qr text toggles that checkbox.
         */
        private fun initSceneNormal() {
            findViewById<MaterialCheckBox>(R.id.heard_voice).setOnCheckedChangeListener { buttonView, isChecked ->
                findViewById<TextView>(R.id.tv_next).isSelected = isChecked
            }
            findViewById<TextView>(R.id.heard_scan_qr).setOnClickListener {
                findViewById<MaterialCheckBox>(R.id.heard_voice).isChecked =
                    !findViewById<MaterialCheckBox>(R.id.heard_voice).isChecked
            }
            // The found-device icon and its pop-up both open the device dialog.
            val listener = View.OnClickListener {
                showBleDeviceDialog()
            }
            findViewById<ImageView>(R.id.searched_device).setOnClickListener(listener)
            findViewById<TextView>(R.id.searched_device_pop).setOnClickListener(listener)

            findViewById<ImageView>(R.id.voice_icon).setOnClickListener { updateDingVoice() }
            findViewById<LinearLayout>(R.id.bottom_text).setOnClickListener {
                changeToNormalScene(
                    true
                )
            }
            findViewById<TextView>(R.id.have_problem).setOnClickListener {
                countlyEndWay = "clickToHaveProblem"
                BindCameraNextActivity.start(this,intent)

            }
            // tv_next proceeds at once when heard_voice is ticked; otherwise a confirm dialog asks
            // first and its right button proceeds the same way.
            findViewById<TextView>(R.id.tv_next).setOnClickListener {
                if (findViewById<MaterialCheckBox>(R.id.heard_voice).isChecked) {
                    jumpToWifiBindPage()
                } else {
                    CommonCornerDialog(this)
                        .setMessage(R.string.bind_device_guide_confirm)
                        .setRightClickListener {
                            jumpToWifiBindPage()
                        }
                        .show()
                }
            }
            // Builds a res-scheme URI from the scan_code mipmap id so Fresco loads the local
            // resource and plays its animation automatically.
            findViewById<SimpleDraweeView>(R.id.camera_voice).setController(
                Fresco.newDraweeControllerBuilder()
                    .setUri(
                        Uri.Builder().scheme(UriUtil.LOCAL_RESOURCE_SCHEME).path((R.mipmap.scan_code).toString())
                            .build()
                    )
                    .setAutoPlayAnimations(true)
                    .build()
            )

        }

        /**
         * Marks the exit as a connect and hands over to the cable-or-wireless choice with false
         * and the tracking source name.
         */
        fun jumpToWifiBindPage() {
            countlyEndWay = "toConnect"
            BindHelper.jumpToCableOrWireOnly(this, false,"addCamera_dingDong_show")
        }

        /**
         * Picks the scene each time the activity becomes visible. Offline, the overlay shows
         * first. With scan permission, the first start (mState null) and returns from the
         * searching, list or bottom-entry scenes restart the scan with cleared data plus the
         * searching scene and its timer; a return to the QR scene only restarts the scan, and a
         * return to the no-permission layout moves to the QR scene. Without permission the
         * no-permission layout is applied with no transition.
         */
        override fun onStart() {
            super.onStart()

            if (!NetworkUtils.isNetworkAvailable(this) || !NetworkUtils.isNetSystemUsable(this)) {
                mNetDialog.visibility = View.VISIBLE
            }

            if (A4xPermissionHelper.isBleScanPermissionOk(this)) {
                if (mState != qrSearchingSet && mState != normalNoPermissionSet) {
                    startBleSearchIfNeed(true)
                    changeToSearchingSet()
                } else {
                    startBleSearchIfNeed(true)
                    if (mState == normalNoPermissionSet)
                        changeToNormalScene(false)
                }
            } else {
                mState = normalNoPermissionSet
                normalNoPermissionSet.applyTo(findViewById(R.id.scene_2_root))
            }
        }


        /**
         * Applies the searching scene and restarts its timeout: if no device arrives within
         * timeOut ms, mDelayScanRunnable switches to the QR scene. withAnim plays the reverse of
         * changeToNormalScene, with the title fading in after 300 ms.
         */
        fun changeToSearchingSet(withAnim: Boolean = false, timeOut: Long = 5000) {
            if (withAnim) {
                val sceneRoot = findViewById<ViewGroup>(R.id.scene_2_root)
                val transitionSet = TransitionSet()

                val transform = ChangeTransform()
                transform.duration = 800
                transform.addTarget(R.id.searching_anim)
                transitionSet.addTransition(transform)
                val changeBounds = ChangeBounds()
                changeBounds.duration = 800
                changeBounds.addTarget(R.id.searching_anim)
                transitionSet.addTransition(changeBounds)

                val fade = Fade()
                fade.duration = 500
                fade.startDelay = 100
                fade.addTarget(R.id.root_normal)
                transitionSet.addTransition(fade)

                val fade2 = Fade()
                fade2.duration = 300
                fade2.addTarget(R.id.blue_list)
                fade2.addTarget(R.id.bottom_text)
                transitionSet.addTransition(fade2)

                val fade3 = Fade()
                fade3.duration = 300
                fade3.startDelay = 300
                fade3.addTarget(R.id.title_text)
                transitionSet.addTransition(fade3)

                val slide = Slide()
                slide.duration = 800
                slide.addTarget(R.id.root_normal)
                transitionSet.addTransition(slide)

                TransitionManager.beginDelayedTransition(sceneRoot, transitionSet)
            }
            mState = bleSearchingSet
            findViewById<TextView>(R.id.title_text).setText(R.string.bt_searching_device)
            bleSearchingSet.applyTo(findViewById(R.id.scene_2_root))
            // Removing before posting keeps only one fallback pending when this is called again.
            mHandler.removeCallbacks(mDelayScanRunnable)
            mHandler.postDelayed(mDelayScanRunnable, timeOut)
        }

        /**
         * Back is consumed only in the QR scene, where it returns to the search instead of
         * leaving: with devices found it goes to the list scene with the bottom entry and hides
         * the corner icon; without devices it reloads the large lottie and searches again with a
         * 6000 ms timeout. countlyEndWay becomes "back" even when back is consumed.
         */
        override fun clickBackButton(): Boolean {
            countlyEndWay = "back"
            if (mState == qrSearchingSet) {
                if (mDeviceList.isNotEmpty()) {
                    findViewById<TextView>(R.id.searched_device_pop).visibility = View.INVISIBLE
                    findViewById<ImageView>(R.id.searched_device).visibility = View.INVISIBLE
                    changeToBleOverTimeScene()
                } else {
                    findViewById<LottieAnimationView>(R.id.searching_anim).setAnimationFromJson(
                        GlobalSwap.lottieFilePlaceholderToThemeColor(
                            R.raw.blue_connecting,
                            this
                        ), null
                    )
                    findViewById<LottieAnimationView>(R.id.searching_anim).playAnimation()
                    changeToSearchingSet(true, 6000)
                }
                return true
            }
            return super.clickBackButton()
        }

        /**
         * Builds the find-device event on the shared bind segmentation. bluetooth_info joins each
         * found device's deviceUserSn with a trailing comma, so devices "A1" and "B2" give
         * "A1,B2,", and holds the text "null" when none were found; launch_button is empty when
         * the intent lacks PAGE_ACTION_FROM.
         */
        private fun reportEvent(countlyEndWay: String? = null) {
            val manager: CountlyTrackManager = TrackManager.get()
            val map =
                manager.getSegmentation(TrackManager.Bind.ADDCAMERA_FIND_DEVICE_SHOW).withBindCommon()
            map["end_way"] = countlyEndWay
            map["launch_button"] = intent.getStringExtra("PAGE_ACTION_FROM") ?: ""
            map["bind_code"] = DeviceViewModel.sBindCode
            if (mDeviceList.isNotEmpty()) {
                var result = ""
                for (scanData in mDeviceList) {
                    result += (scanData.deviceUserSn + ",")
                }
                map["bluetooth_info"] = result
            } else {
                map["bluetooth_info"] = "null"
            }
            manager.reportEvent(map)
        }


        override fun onResume() {
            super.onResume()
            // Runs on every resume, so any bind type set later in the flow is back to WIFI_UNKNOWN
            // when the user returns here.
            ADDXBind.setBindType(ADDXBind.BindType.WIFI_UNKNOWN)
        }

        /**
         * clearData goes straight to startScanWifi; without BLE scan permission nothing happens.
         */
        private fun startBleSearchIfNeed(clearData: Boolean = false) {
            onPermissionOk {
                LogUtils.d(TAG, "startBleSearchIfNeed")
                BleWifiManager.INSTANCE.startScanWifi(clearData)
            }
        }

        /**
         * Runs the runnable synchronously on the calling thread when BLE scan permission is
         * granted and drops it otherwise; no permission is requested here.
         */
        private fun onPermissionOk(runnable: Runnable) {
            val havePermission = A4xPermissionHelper.isBleScanPermissionOk(this)
            if (havePermission) {
                LogUtils.d(TAG, "onPermissionOk  XXX")
                runnable.run()
            }
        }

        private val mBleAdaper by lazy { BlueToothAdapter() }
        /**
         * Found devices in discovery order, unique by equals; filled only by the scan listener and
         * emptied by clearAllBleData.
         */
        private val mDeviceList = ArrayList<DeviceSearcher.ScanData>()
        /**
         * Carries the scene timers and marker message 0; clearing all its callbacks and messages
         * cancels every pending scene change at once.
         */
        private var mHandler: Handler = Handler(Looper.getMainLooper())
        /**
         * Inflated from its ViewStub on first access, which a ViewStub allows once, so later
         * accesses reuse the same view. Its tv_next hides it only when the network is both
         * available and usable, and its toolbar back button finishes the activity.
         */
        private val mNetDialog by lazy {
            val dialog = findViewById<ViewStub>(R.id.layout_dialog_no_root).inflate()
            dialog.findViewById<View>(R.id.tv_next).setOnClickListener {
                if (NetworkUtils.isNetworkAvailable(it.context) && NetworkUtils.isNetSystemUsable(it.context)) {
                    dialog.visibility = View.INVISIBLE
                }
            }

            dialog.findViewById<MyToolBar>(R.id.my_tool_bar)
                .setBgColor(Color.WHITE)
                .setLeftDrawable(com.ai.addxbase.R.mipmap.ic_arrow_black)
                .setRightShowDrawable(false)
                .setOnLeftClickListener {
                    this.finish()
                }
                ?.let { BindJumpUtils.setChatInfoIfNeed(it,"ding_dong") }
            dialog
        }
        /**
         * Fires 2000 ms after the first find in the searching scene: schedules the bottom entry
         * 3800 ms later and shows the list scene.
         */
        private val mDelaySearchedRunnable = Runnable {
            mHandler.postDelayed(mDelayOverTimeRunnable, 3800)
            changeToBleSearchedScene()
        }

        /**
         * Searching-scene timeout with no device found; moves to the QR scene with the non-click
         * transition.
         */
        private val mDelayScanRunnable = Runnable {
            changeToNormalScene()
        }

        /**
         * Adds the bottom entry once no new device has arrived for the posted delay.
         */
        private val mDelayOverTimeRunnable = Runnable {
            changeToBleOverTimeScene()

        }

        val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

        /**
         * Snapshot of scene_2_root's constraints as they stand when first read, the base every
         * other set clones, so whichever set is read first fixes it; reading it also loads the
         * large lottie into searching_anim, once.
         */
        private val bleSearchingSet: ConstraintSet by lazy {
            findViewById<LottieAnimationView>(R.id.searching_anim).setAnimationFromJson(
                GlobalSwap.lottieFilePlaceholderToThemeColor(R.raw.blue_connecting, this),
                null
            )
            val set = ConstraintSet()

            val sceneRoot = findViewById<ConstraintLayout>(R.id.scene_2_root)
            set.clone(sceneRoot)
            set
        }
        /**
         * The list scene: blue_list at full alpha and searching_anim shrunk to 80 dp, anchored
         * above bottom_text with its top constraint cleared.
         */
        val bleSearchedSet: ConstraintSet by lazy {
            //扫到设备后显示设备列表
            val set = ConstraintSet()
            set.clone(bleSearchingSet)
            val iconSize = SizeUtils.dp2px(80f)
            set.setAlpha(R.id.blue_list, 1f)
            set.constrainWidth(R.id.searching_anim, iconSize)
            set.constrainHeight(R.id.searching_anim, iconSize)


            set.connect(R.id.searching_anim, ConstraintSet.BOTTOM, R.id.bottom_text, ConstraintSet.TOP)
            set.clear(R.id.searching_anim, ConstraintSet.TOP)
            set

        }
        val bleSearchedOverTimeSet: ConstraintSet by lazy {
            // 在已找到设备的基础上显示底部入口
            val set = ConstraintSet()
            set.clone(bleSearchedSet)
            set.setVisibility(R.id.bottom_text, View.VISIBLE)
            set
        }

        /**
         * The QR scene: title and list hidden, root_normal shown, searching_anim stripped of all
         * constraints and pinned to the top-end corner at 56 dp; the end margin is 60 dp when
         * showChatInfo is true, else 10 dp, fixed the first time this set is read.
         */
        private val qrSearchingSet: ConstraintSet by lazy {
            val set = ConstraintSet()
            set.clone(bleSearchingSet)
            set.setVisibility(R.id.title_text, View.INVISIBLE)
            set.setVisibility(R.id.root_normal, View.VISIBLE)
            set.setVisibility(R.id.blue_list, View.INVISIBLE)

            // add to root
            set.clear(R.id.searching_anim)
            set.connect(
                R.id.searching_anim,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END,
                if(showChatInfo) SizeUtils.dp2px(60f) else SizeUtils.dp2px(10f)
            )
            set.connect(R.id.searching_anim, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            set.constrainWidth(R.id.searching_anim, SizeUtils.dp2px(56f))
            set.constrainHeight(R.id.searching_anim, SizeUtils.dp2px(56f))
            set
        }

        /**
         * Applied without a transition both when scan permission is missing and when Bluetooth is
         * turned off.
         */
        val normalNoPermissionSet: ConstraintSet by lazy {
            //动画都不要 权限页面哪来的动画
            val set = ConstraintSet()
            set.clone(qrSearchingSet)
            set.setVisibility(R.id.searching_anim, View.INVISIBLE)

            set
        }


        /**
         * Only STATE_ON and STATE_OFF act; intermediate states, and a missing extra read as 0, are
         * only logged.
         */
        private val stateChangeReceiver =
            object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)
                    when (state) {
                        BluetoothAdapter.STATE_ON -> {
                            // Pending timers are cleared and the scan restarts with cleared data;
                            // only the no-permission layout moves on, to the QR scene, while other
                            // scenes stay put without their timers.
                            mHandler.removeCallbacksAndMessages(null)
                            startBleSearchIfNeed(true)
                            onPermissionOk {
                                if (mState == normalNoPermissionSet) {
                                    LogUtils.d(TAG, "startBleSearchIfNeed change $state")
                                    changeToNormalScene()
                                }
                            }
                        }
                        BluetoothAdapter.STATE_OFF -> {
                            // Cancels all timers, shows the no-permission layout at once and stops
                            // the scan.
                            mHandler.removeCallbacksAndMessages(null)
                            mState = normalNoPermissionSet
                            normalNoPermissionSet.applyTo(findViewById(R.id.scene_2_root))
                            BleWifiManager.INSTANCE.stopSearch(false)
                        }
                    }
                    LogUtils.d(TAG, "stateChangeReceiver change $state")
                }
            }

    /**
     * Toggles the ding: stop true never creates a player and only stops an existing one; otherwise
     * a missing player is created, a silent one starts and a playing one stops, with voice_icon's
     * frames following.
     */
    fun updateDingVoice(stop:Boolean = false) {

            if (mediaPlayer == null && !stop) {
                initMediaPlayer()
            }
            mediaPlayer?.let {
                if (!it.isPlaying && !stop) {
                    try {
                        // After stop(), a MediaPlayer must be prepared again before start(); an
                        // exception here is ignored and start() still runs.
                        it.prepare()
                    } catch (e: Exception) {
                    }
                    it.start()
                    (findViewById<ImageView>(R.id.voice_icon).drawable as AnimationDrawable?)?.apply {
                        selectDrawable(1)
                        start()
                    }

                } else {
                    it.stop()
                    (findViewById<ImageView>(R.id.voice_icon).drawable as AnimationDrawable?)?.apply {
                        stop()
                        selectDrawable(0)
                    }
                }
            }
        }

        /**
         * Undoes onCreate's registrations and cancels timers so no delayed scene change runs after
         * destruction.
         */
        override fun onDestroy() {
            super.onDestroy()
            mHandler.removeCallbacksAndMessages(null)
            BleWifiManager.INSTANCE.cancelAll()
            GlobalBindViewModel.getInstance().clearIfNeed(javaClass.name)
            unregisterReceiver(stateChangeReceiver)
            // The release and the nulling of mediaPlayer run on an AsyncTask background thread.
            AsyncTask.execute() {
                mediaPlayer?.release()
                mediaPlayer = null
            }

            NetStateChangeHelper.getInstance().removeListener(this)
        }

        private fun registerBoradcastReceiver() {
            val stateChangeFilter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
            registerReceiver(stateChangeReceiver, stateChangeFilter)
        }

        override fun onNetDisconnected() {
            mNetDialog.visibility = View.VISIBLE
        }

        /**
         * Connected is not enough: the overlay hides only when the network is also usable.
         */
        override fun onNetConnected(networkType: Int) {
            if (NetworkUtils.isNetSystemUsable(this)) {
                mNetDialog.visibility = View.INVISIBLE
            } else {
                mNetDialog.visibility = View.VISIBLE
            }
        }
    }
