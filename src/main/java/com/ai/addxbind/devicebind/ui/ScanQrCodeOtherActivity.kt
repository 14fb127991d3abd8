/*
 * Scans a QR code from the camera or from an album picture and routes the decoded text by the
 * entry type in the launch intent. onStart asks for camera permission; once it is granted, the
 * scan-line animation starts and the lazily created reader view is allowed to scan, and onStop
 * turns both off. A read stops scanning, beeps, stores the text in mSerialNumber and hands it to
 * DeviceViewModel or to the feedback page. Two LiveData observers, registered before the content
 * view, react to the view model's LOADING/ERROR/SUCCESS states. Depending on the state, they show
 * progress, restart scanning after a delay, finish with a result, or open
 * BindDeviceCourseActivity.
 */
package com.ai.addxbind.devicebind.ui

import android.Manifest
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.hardware.Camera
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.belvovia.common.StartForResult
import com.belvovia.common.permission.PermissionHelper
import com.belvovia.common.steps.PageStep
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.ScreenUtils
import com.belvovia.common.utils.ViewModelHelper
import com.ai.addxbase.withBindCommon
import com.ai.addxbase.mvvm.BaseActivity
import com.ai.addxbase.mvvm.DeviceViewModel
import com.ai.addxbase.permission.PermissionPageStep
import com.ai.addxbase.util.AppUtils
import com.ai.addxbase.util.ToastUtils
import com.ai.addxbase.view.dialog.CommonCornerDialog
import com.ai.addxbase.zendesk.ZendeskManager
import com.ai.addxbind.R
import com.ai.addxbind.devicebind.base.GlobalBindViewModel
import com.ai.addxbind.devicebind.utils.BindJumpUtils
import com.ai.addxscancode.view.QRCodeReaderView
import com.ai.addxvideo.track.other.TrackManager
import com.yzq.zxing.android.BeepManager
import rx.Subscription

/**
 * Acts as the reader view's listener, so decoded text arrives in onQRCodeRead and picture misses
 * arrive in QRCodeNotFoundOnCamImage.
 */
class ScanQrCodeOtherActivity : BaseActivity(), QRCodeReaderView.OnQRCodeReadListener {

    private var mDeviceViewModel: DeviceViewModel? = null
    private var mRequestCodeSub: Subscription? = null
    /**
     * Comes from the TYPE extra in initView and defaults to 0. No TYPE_ constant is 0, so with no
     * extra a read only stops scanning and beeps, and nothing else follows.
     */
    private var mEnterType: Int = 0
    /**
     * Holds the last decoded text, set in onQRCodeRead and read later by the observers when the
     * view model answers.
     */
    private var mSerialNumber: String? = null

    /**
     * Checked only in the TYPE_QUESTION branch of onQRCodeRead, where it skips the view model
     * entirely.
     */
    private var mDirectJumpToFeedbackAfterScan: Boolean = false
    /**
     * The first access builds the view, registers this activity as listener and adds it to
     * qrcoderview_root. That access needs the content view to exist, and it can come from
     * initQRCodeView, stopScanAnim (including onStop) or an album result.
     */
    private val qrcoderview: QRCodeReaderView by lazy {
        val qrReaderView = QRCodeReaderView(this)
        qrReaderView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout
                .LayoutParams.MATCH_PARENT
        )
        qrReaderView.setOnQRCodeReadListener(this)
        findViewById<FrameLayout>(R.id.qrcoderview_root).addView(qrReaderView)
        return@lazy qrReaderView
    }

    private val permissionHelper: PermissionHelper by lazy {
        PermissionHelper.newInstance(this)
    }

    /**
     * The slide distance is the parent's height minus the label's height, for example 800 - 40 =
     * 760 px. If layout has not measured them yet (result ≤ 0), the screen width is used instead.
     * Being lazy, the distance is fixed at first access, and startScanAnim delays that access with
     * post calls.
     */
    private val scanAnim by lazy {
        val parent = findViewById<ImageView>(R.id.iv_scan_label)
            .parent as View

        var height = parent.measuredHeight -
                findViewById<ImageView>(R.id.iv_scan_label).measuredHeight

        if (height <= 0) {
            height = ScreenUtils.getScreenWidth(this)
        }

        ObjectAnimator.ofPropertyValuesHolder(
                findViewById<ImageView>(R.id.iv_scan_label),
                PropertyValuesHolder.ofFloat("alpha", 0f, 1f, 0f),
                PropertyValuesHolder.ofFloat("translationY", 0f, height
                        .toFloat())
        ).apply {
            // Each 2-second pass fades the label in and out while sliding it down, and it repeats
            // until stopScanAnim cancels it.
            duration = 2000
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            start()
        }


    }

    /**
     * Set to beep and vibrate on every accepted read through playBeepSoundAndVibrate.
     */
    private val mBeepManager: BeepManager by lazy {
        BeepManager(this).apply {
            setPlayBeep(true)
            setVibrate(true)
            updatePrefs()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_scan_qr_code_other
    }

    override fun cameraNotFound() {
    }

    /**
     * Observers use this activity as lifecycle owner, so LiveData delivers values only while it is
     * started.
     */
    override fun doBeforeSetContentView(savedInstanceState: Bundle?) {
        super.doBeforeSetContentView(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        mDeviceViewModel = ViewModelHelper.get(DeviceViewModel::class.java, this)
        mDeviceViewModel?.mScanQrInfoResult?.observe(this,
            Observer<Pair<DeviceViewModel.State, String>>{
            when (it.first) {
                DeviceViewModel.State.LOADING -> {
                    findViewById<ProgressBar>(R.id.pb_loading)
                            .visibility = View.VISIBLE
                }
                // An error here for connect-failed or question entry still asks for the Zendesk
                // request id, with the same arguments as on success.
                DeviceViewModel.State.ERROR -> when (mEnterType) {
                    TYPE_CONNECT_FAILED, TYPE_QUESTION -> {
                        mDeviceViewModel?.toGetZendeskRequestIdBySn(mSerialNumber, intent.getStringExtra(BIND_CODE))
                    }
                    // For friend-QR entry, an error payload of exactly "-2014" shows the sharing
                    // dialog, whose confirm button rescans. Any other error rescans after a
                    // 2-second delay.
                    TYPE_GET_FRIEND_QR -> if (it.second == "-2014") {
                        showCannotShareDeviceDialog()
                    } else {
                        resetScanAnimAndUi()
                    }
                }
                DeviceViewModel.State.SUCCESS -> when (mEnterType) {
                    TYPE_CONNECT_FAILED, TYPE_QUESTION -> {
                        mDeviceViewModel?.toGetZendeskRequestIdBySn(mSerialNumber, intent.getStringExtra(BIND_CODE))
                    }
                    TYPE_GET_FRIEND_QR -> {
                        findViewById<ProgressBar>(R.id.pb_loading)
                                .visibility = View.GONE
                        // The action name is built from this app's package name, and setPackage
                        // limits delivery to this package. After sending it, the activity closes
                        // with RESULT_OK.
                        context.sendBroadcast(Intent(this.packageName + ".action.global.SCAN_SHARED_QR_SUCCESS").
                            setPackage(packageName))
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }

            }
        })

        // Second view-model result stream: it toasts and rescans on error, and on success either
        // returns the scanned text or opens the course page.
        mDeviceViewModel?.mDeviceModeNoResult?.observe(this,
                Observer<Pair<DeviceViewModel.State, String>> {
            when (it.first) {
                DeviceViewModel.State.LOADING -> {
                    findViewById<ProgressBar>(R.id.pb_loading)
                        .visibility = View.VISIBLE
                }
                DeviceViewModel.State.ERROR -> {
                    ToastUtils.showShort(R.string.shared_invalid_qr_code)
                    resetScanAnimAndUi()
                }
                DeviceViewModel.State.SUCCESS -> {
                     // Question entry hands the scanned text back in the "result" extra, as
                     // startActivityForQRReslut expects. An empty serial number rescans instead.
                     if (mEnterType == TYPE_QUESTION) {
                        if (mSerialNumber.isNullOrEmpty()) {
                            resetScanAnimAndUi()
                        } else {
                            GlobalBindViewModel.getInstance()
                                    .updateSNIfInBindFlow(mSerialNumber!!, it.second)
                            val intent = Intent()
                            intent.putExtra("result", mSerialNumber)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                    } else {
                        // For the other entry types, the global bind view model is updated only
                        // when a serial number exists. The success payload is then passed on as
                        // the request id.
                        if (!mSerialNumber.isNullOrEmpty()) {
                            GlobalBindViewModel.getInstance()
                                .updateSNIfInBindFlow(mSerialNumber!!, it.second)
                        }
                        findViewById<ProgressBar>(R.id.pb_loading)
                            .visibility = View.GONE
                        jumpToCourse(it.second)
                    }
                }
            }
        })
    }

    /**
     * Forwards this screen's PAGE_ACTION_FROM extra, or an empty string when absent; only
     * startWhenConnectFailed sets that extra.
     */
    private fun jumpToCourse(requeseId: String) {
        jumpToCourse(this, requeseId, mSerialNumber,
            intent.getStringExtra(
                "PAGE_ACTION_FROM") ?:"")
    }

     /**
      * Builds an explicit intent for BindDeviceCourseActivity with the serialNumber, requestid and
      * PAGE_ACTION_FROM extras. Any of them may be null, and this activity stays open underneath.
      */
     fun jumpToCourse(
        context: Context,
        requeseId: String?,
        sn: String?,
        page: String?
    ) {
        val intent = Intent(context, BindDeviceCourseActivity::class.java)
        intent.putExtra("serialNumber", sn)
        intent.putExtra("requestid", requeseId)
        intent.putExtra("PAGE_ACTION_FROM", page)
        context.startActivity(intent)
    }

    override fun initView() {
        super.initView()

        mDirectJumpToFeedbackAfterScan = intent.getBooleanExtra("EXTRA_FEEDBACK_DIRECT_JUMP_SCAN_DEVICE", false)
        LogUtils.d(TAG, "mDirectJumpToFeedbackAfterScan---$mDirectJumpToFeedbackAfterScan")

        // Read once here. The click handler below and onQRCodeRead branch on this cached value.
        mEnterType = intent.getIntExtra(TYPE, 0)

        intent.getIntExtra(CONNECT_FAILED_DESC, 0)

        // Friend-QR entry gets the owner-QR article, and every other type gets CAN_NOT_FIND_QR.
        // For connect-failed entry this link is hidden just below.
        findViewById<LinearLayout>(R.id.no_qr_code).setOnClickListener {

            if (mEnterType == TYPE_CONNECT_FAILED) {
                ZendeskManager.getInstance().showArticles(this, ZendeskManager.Article.CAN_NOT_FIND_QR)
            } else if (mEnterType == TYPE_GET_FRIEND_QR) {
                ZendeskManager.getInstance().showArticles(this, ZendeskManager.Article.CAN_NOT_FIND_OWNER_QR)
            } else {
                ZendeskManager.getInstance().showArticles(this, ZendeskManager.Article.CAN_NOT_FIND_QR)
            }
        }

        // Reads the TYPE extra again, which gives the same value as mEnterType. Question entry
        // keeps the layout's default texts.
        when (intent.getIntExtra(TYPE, 0)) {
            TYPE_CONNECT_FAILED -> {
                findViewById<TextView>(R.id.title_tv).text =
                        getString(R.string.scan_camera_qr_code)
                findViewById<TextView>(R.id.content_tv).visibility = View.INVISIBLE
                findViewById<LinearLayout>(R.id.no_qr_code).visibility = View.INVISIBLE
            }
            TYPE_GET_FRIEND_QR -> {
                findViewById<TextView>(R.id.content_tv).text =
                        getString(R.string.share_scan_qr_content)
                findViewById<TextView>(R.id.scan_help).text = getString(R.string.can_not_find_qr_code)
            }
        }

        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }
        // Album picking first needs the storage permissions from checkPermissions. Any step result
        // other than Failed proceeds, and AlbumActivity is opened by class name with request code
        // 5, which onActivityResult matches.
        findViewById<ImageView>(R.id.choose_qr_code).setOnClickListener {
            checkPermissions(PageStep.StepResultCallback { pageResult, result ->
                if (result != PageStep.PageStepResult.Failed) {
                    activity.startActivityForResult(Intent().apply {
                        setClassName(context,
                                "com.ai.addxsettings.ui.share.AlbumActivity")
                    }, 5)
                }
            })
        }
    }

    /**
     * A null or empty result is ignored, and scanning keeps running.
     */
    override fun onQRCodeRead(result: String?, data: ByteArray?, parameters: Camera.Parameters?) {
        LogUtils.e(TAG, "result : $result")
        if (!result.isNullOrEmpty()) {
            // Cancels the animation and calls setCanScan(false) on the reader before the request
            // is sent. Only resetScanAnimAndUi or a new onStart permission grant turns scanning
            // back on.
            stopScanAnim()
            mBeepManager.playBeepSoundAndVibrate()

            mSerialNumber = result
            when (mEnterType) {
                TYPE_CONNECT_FAILED -> {
                    // The failure state defaults to 0 when the launcher did not pass
                    // CONNECT_FAILED_DESC, as with start(context).
                    mDeviceViewModel?.uploadBindErrorInfo(result, intent.getIntExtra(CONNECT_FAILED_DESC, 0))
                    var state = intent.getIntExtra(CONNECT_FAILED_DESC, 0)
                    LogUtils.d("dd", "CONNECT_FAILED_DESC=====state:$state")
                    TrackManager.get().run {
                        getSegmentation(TrackManager.Bind.ADDCAMERA_SCANCAMCODE_SHOW
                        ).apply {
                            // "unable_to_power_on" is sent only when the state equals
                            // TYPE_OPEN_DEVICE_FAILED (-2), for example after
                            // startWhenConnectFailed(ctx, -2, ...). Every other value reports
                            // "other".
                            put("launch_button",if (state == TYPE_OPEN_DEVICE_FAILED) "unable_to_power_on" else "other")
                            put("device_code", result)
                            put("bind_code",DeviceViewModel.sBindCode)
                            reportEvent(withBindCommon(this))
                        }

                    }

                }
                TYPE_QUESTION -> {
                    // The direct-feedback launch opens the feedback page with the scanned text and
                    // does not call the view model.
                    if(mDirectJumpToFeedbackAfterScan){
                        BindJumpUtils.toFeedbackActivity(context, mSerialNumber)
                    }else {
                        mDeviceViewModel?.toGetZendeskRequestIdBySn(result, intent.getStringExtra(BIND_CODE))
                    }
                }
                TYPE_GET_FRIEND_QR -> mDeviceViewModel?.requestShare(result)
            }
        }

    }

    /**
     * Handles only request code 5 from the album picker. A null intent or a missing
     * EXTRA_MEDIA_URI returns without scanning.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //添加相册选择图片
        if (requestCode == 5) {
            val imgPath = data?.getStringExtra(
                    "EXTRA_MEDIA_URI")
                    ?: return

            // Touching qrcoderview here creates and attaches the reader view if scanning had never
            // started.
            qrcoderview.scanBitmap(imgPath)
        }
    }

    /**
     * Only picture scans produce a toast; camera frames without a code stay silent.
     */
    override fun QRCodeNotFoundOnCamImage(isPic: Boolean) {
        if (isPic) {
            ToastUtils.showShort(R.string.no_qr_code)
        }

    }

    /**
     * The nested post calls wait for the label and the rl_rect frame to be laid out, so the lazy
     * scanAnim measures real heights on first use.
     */
    private fun startScanAnim() {
        findViewById<ImageView>(R.id.iv_scan_label).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_scan_label).post {
            findViewById<RelativeLayout>(R.id.rl_rect).post {
                scanAnim.start()
            }
        }
        initQRCodeView()
    }

    /**
     * While the permission panel is visible, the request is skipped, so after a denial a later
     * onStart does not ask again.
     */
    private fun checkPermission() {

        if (findViewById<LinearLayout>(R.id.permission_root).visibility ==
                View.VISIBLE) {
            return
        }

        // A grant starts scanning and hides the panel, and a denial shows the panel.
        // tv_open_permission is passed to the helper alongside the request.
        permissionHelper.requestPermissionsSkipRationale(
                        arrayOf(Manifest.permission.CAMERA),
                findViewById<TextView>(R.id.tv_open_permission)) {
            if ((it[0] as StartForResult.PermissionResult).isGranted) {
                startScanAnim()

                findViewById<LinearLayout>(R.id.permission_root)
                        .visibility = View.INVISIBLE
            } else {
                findViewById<LinearLayout>(R.id.permission_root)
                        .visibility = View.VISIBLE
            }
        }
    }

    /**
     * With camera permission, progress is hidden and scanning restarts after 2 seconds. Without
     * it, only progress is hidden and scanning stays off.
     */
    private fun resetScanAnimAndUi() {
        if (permissionHelper.isGranted(Manifest.permission.CAMERA)) {
            findViewById<ProgressBar>(R.id.pb_loading).postDelayed({
                findViewById<ProgressBar>(R.id.pb_loading)
                        .visibility = View.GONE
                startScanAnim()
            }, 2000)
        } else {
            findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE
        }
    }

    private fun initQRCodeView() {
        if (qrcoderview != null) {
            qrcoderview.setCanScan(true)
        }
    }

    private fun stopScanAnim() {
        scanAnim.cancel()
        findViewById<ImageView>(R.id.iv_scan_label).visibility = View.INVISIBLE
        if (qrcoderview != null) {
            qrcoderview.setCanScan(false)
        }
    }

    override fun setStatusBarToTranslucent(): Boolean {
        return true
    }

    override fun onStart() {
        super.onStart()
        checkPermission()
    }

    /**
     * Scanning and the animation stop whenever the screen leaves view; onStart's checkPermission
     * restarts them.
     */
    override fun onStop() {
        super.onStop()
        stopScanAnim()
    }

    override fun onDestroy() {
        super.onDestroy()
        mRequestCodeSub?.unsubscribe()
    }

    /**
     * Asks for external storage read and write before opening the album, with the app name filled
     * into each message and the rationale step skipped.
     */
    private fun checkPermissions(callback: PageStep.StepResultCallback) {
        PermissionPageStep(this)
                .setRequestedPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE))
                .setRationaleMessage(R.string.photos_permission_tips, AppUtils.getAppName())
                .setSettingsMessage(R.string.photos_permission_tips, AppUtils.getAppName())
                .setTitleMessage(R.string.android_photos_permission, AppUtils.getAppName())
                .setSkipRationale()
                .execute(callback)
    }

    /**
     * The left button text is empty, and the right button rescans through resetScanAnimAndUi.
     */
    fun showCannotShareDeviceDialog() {
        CommonCornerDialog(this)
                .setMessage(R.string.admin_sharing_in_same_country)
                .setRightText(R.string.confirm)
                .setLeftText("")
                .setRightClickListener {
                    resetScanAnimAndUi()
                }.show()
    }

    /**
     * TYPE_* values 1, 2 and 3 go in the TYPE extra. TYPE_OPEN_DEVICE_FAILED (-2) is a
     * CONNECT_FAILED_DESC value compared in onQRCodeRead, not an entry type.
     */
    companion object {
        const val TYPE = "type"
        const val CONNECT_FAILED_DESC = "connect_failed_desc"
        const val TYPE_OPEN_DEVICE_FAILED = -2
        const val TYPE_GET_FRIEND_QR = 2
        const val TYPE_CONNECT_FAILED = 1
        const val TYPE_QUESTION = 3
        const val BIND_CODE = "bind_code"

        /**
         * Connect-failed entry without a failure state or bind code, so the upload gets state 0
         * and the Zendesk lookups get a null bind code.
         */
        fun start(context: Context) {
            val intent = Intent(
                context, ScanQrCodeOtherActivity::class
                    .java
            )
            intent.putExtra(TYPE, TYPE_CONNECT_FAILED)
            context.startActivity(intent)
        }
        /**
         * Question entry that sends the scanned text straight to the feedback page instead of
         * asking the view model.
         */
        fun startDirectJumpToFeedbackAfterScan(context: Context){
            val intent = Intent(
                context, ScanQrCodeOtherActivity::class
                    .java
            )
            intent.putExtra("EXTRA_FEEDBACK_DIRECT_JUMP_SCAN_DEVICE", true)
            intent.putExtra(TYPE, TYPE_QUESTION)
            context.startActivity(intent)
        }

        /**
         * Uses request code 1. On success the caller receives the scanned text in the "result"
         * extra.
         */
        fun startActivityForQRReslut(context: Activity) {
            val intent = Intent(context, ScanQrCodeOtherActivity::class.java)
            intent.putExtra(TYPE, TYPE_QUESTION)
            context.startActivityForResult(intent, 1)
        }

        /**
         * Reuses the caller's intent, so its existing extras travel along, and only retargets the
         * class and sets the type.
         */
        fun startShareQr(context: Context, intent: Intent) {
            intent.setClass(context, ScanQrCodeOtherActivity::class.java)
            intent.putExtra(TYPE, TYPE_GET_FRIEND_QR)
            context.startActivity(intent)
        }

        /**
         * The state is stored as CONNECT_FAILED_DESC for the upload and the tracking, and operaId
         * is stored as BIND_CODE for the Zendesk lookup.
         */
        fun startWhenConnectFailed(context: Context, state: Int, operaId: String,fromPageAction: String) {
            val intent = Intent(context,
                ScanQrCodeOtherActivity::class.java)
            intent.putExtra(CONNECT_FAILED_DESC, state)
            intent.putExtra(TYPE, TYPE_CONNECT_FAILED)
            intent.putExtra(BIND_CODE, operaId)
            intent.putExtra("PAGE_ACTION_FROM",fromPageAction)
            context.startActivity(intent)
        }
    }
}
