/*
 * Lets the user choose or type the Wi-Fi network name and password for a camera, then sends them
 * either to the QR-code bind page or through an AP text request that opens the connection result
 * page. At startup the code checks Wi-Fi, the location service and location permission. Each check
 * pushes a state into the WiFiViewModel live data, and a single observer turns that state into an
 * error row, a dialog or a Wi-Fi scan. Scan results fill a collapsible list and can pre-fill the
 * phone's current network and its saved password. A name containing "5g", or a network outside 2.4
 * GHz, switches the field into a warning mode. Intent extras can replace the header with a failure
 * explanation for a rebind, and tracking events record how the page was left.
 */
package com.ai.addxbind.devicebind.ui

import android.Manifest
import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.provider.Settings
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.belvovia.common.permission.PermissionHelper
import com.belvovia.common.ui.BaseRecycleView
import com.belvovia.common.ui.MyClickSpan
import com.belvovia.common.ui.SpacesItemDecoration
import com.melsatra.mynetvue4.utils.KeyboardUtils
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.NetworkUtil
import com.belvovia.common.utils.NetworkUtils
import com.belvovia.common.utils.SizeUtils
import com.belvovia.common.utils.ViewModelHelper
import com.ai.addx.model.BindApResponse
import com.ai.addx.model.WiFiBean
import com.ai.addxbase.ADDXBind
import com.ai.addxbase.withBindCommon
import com.ai.addxbase.adapter.base.BaseQuickAdapter
import com.ai.addxbase.adapter.base.BaseViewHolder
import com.ai.addxbase.helper.SharePreManager
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbase.mvvm.DeviceViewModel
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.addxbase.permission.PermissionDialog
import com.ai.addxbase.util.AppUtils
import com.ai.addxbase.util.ToastUtils
import com.ai.addxbase.view.dialog.CommonCornerDialog
import com.ai.addxbase.zendesk.ZendeskManager
import com.ai.addxbind.R
import com.ai.addxbind.devicebind.base.GlobalBindViewModel
import com.ai.addxbind.devicebind.bluetooth.BleWifiManager
import com.ai.addxbind.devicebind.ui.ConnResultActivity.ConnectFailedType
import com.ai.addxbind.devicebind.utils.BindJumpUtils
import com.ai.addxbind.devicebind.view.CommonBaseDialog
import com.ai.addxbind.devicebind.viewmodel.DeviceBindViewModel
import com.ai.addxbind.devicebind.viewmodel.WiFiViewModel
import com.ai.addxvideo.track.other.TrackManager
import com.blankj.rxbus.RxBus
import com.bumptech.glide.Glide
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import java.util.Locale

class ChooseWifiActivity : BaseToolBarActivity() {

    /**
     * Created in initModelAndUi before any scan result arrives, and later fed the scan list
     * through setNewData.
     */
    private lateinit var mWifiAdapter: WiFiListAdapter
    /**
     * Only initialised when the saved Wi-Fi list is non-empty at creation; its rows are then the
     * only path to deleteSavedWifiItem.
     */
    private lateinit var mSavedWifiAdapter: SavedWiFiListAdapter
    private var mWifiViewModel: WiFiViewModel? = null
    /**
     * Built on first use by showOpenLocationDialog and reused afterwards; checkAllIsOk dismisses
     * it once the location service is on.
     */
    private var mOpenLocationDialog: PermissionDialog? = null
    /**
     * Built on first use by showOpenLocationPermissionDialog and reused; checkAllIsOk dismisses it
     * once both location permissions are granted.
     */
    private var mOpenLocationPermissionDialog: PermissionDialog? = null
    private var isNeedCheckLocation = false
    private var mNeedShowLocation = false
    /**
     * Set to true after the system permission prompt is requested. From then on, neither the
     * observer nor the 1004 result path requests it again, so this activity instance shows the
     * prompt at most once.
     */
    private var isRequestedSystemPermissionDialog = false
    /**
     * Set after the first attempt to turn Wi-Fi on. Once set, a tap on the error row goes to Wi-Fi
     * settings instead of trying to enable Wi-Fi directly again.
     */
    private var isRequestedOpenWifi = false
    /**
     * True after the user picks manual input in one of the dialogs. While it is true, touching the
     * SSID field opens no dialog, and the 5G name check on Next runs. It is cleared after every
     * activity or permission result and by setManualInputDisable.
     */
    private var isManualInput = false
    private var mDeviceViewModel: DeviceViewModel? = null
    private lateinit var mDeviceBindViewModel: DeviceBindViewModel

    /**
     * Lazily built by showWifiModelDialog and kept for reuse; hideWifiDialog dismisses it once
     * Wi-Fi is enabled.
     */
    var noWifiDialog : CommonBaseDialog? = null

    /**
     * Set once the user taps a network row. After that, inputUserWifiIfCan returns at once, so
     * later scans never overwrite the user's choice with the connected SSID.
     */
    private var isSelectedWifi = false
    /**
     * While true, the SSID box is drawn in the warning style, and checkUserInput5G lets Next
     * through without warning again.
     */
    private var is5GErrorMode = false
    /**
     * Counts WIFI_ENABLE events. If Wi-Fi was already on at startup, the first event is ignored:
     * count 1 is skipped and count 2 rechecks location. If Wi-Fi was off at startup, count 1
     * already triggers the check.
     */
    private var wifiEnableCount = 0
    private var isWifiInitEnable = false
    /**
     * Number of 5G warnings shown during one visible period. It is reset in onStart and reported
     * as "5G_wifi_error" when tracking ends.
     */
    private var warn5GCount = 0
    /**
     * Reported as "end_way"; set to "next", "back", "explain" or "know_more" by the matching
     * actions, and left at "null" otherwise.
     */
    private var countlyEndWay = "null"
    /**
     * Reported as "fill_way". USE_OLD is set when a remembered password is filled from a row, and
     * USER_EDIT by the password watcher.
     */
    private var useInputPassword = CountlyFillWay.NULL

    /**
     * True means the network list is expanded. It flips only in onAnimationEnd, so during an
     * animation it still describes the state the animation started from.
     */
    private var wifiListOpening = true
    /**
     * Starts as the empty list handed to mWifiAdapter, and is replaced by each non-empty scan
     * result.
     */
    private var mWifiListData = ArrayList<WiFiBean>()

    /**
     * Passed as WIFI_AUTH to both next pages; no other auth value is chosen on this page.
     */
    private val defaultWifiAuth = "WPA"
    private var mCurrentBleBindInfo: BindApResponse.DataBean? = null
    /**
     * Full expanded list height; the animation scales it by the animated fraction, for example
     * 80dp worth of pixels at fraction 0.5.
     */
    private val defaultWifiListHeight = SizeUtils.dp2px(160f)
    private val defaultWifiListPaddingBottom = SizeUtils.dp2px(8f)

    /**
     * -1 means no earlier failure. setRebindErrorInfoAndBleButtonState maps only 0 to 5 to a
     * ConnectFailedType; the value is forwarded to the next page unchanged.
     */
    private var failedType = -1
    /**
     * Filled by setRebindErrorInfoAndBleButtonState, which runs inside initModelAndUi before
     * BindJumpUtils.setChatInfoIfNeed reads it in initView. It stays empty when there is no
     * failure type.
     */
    private var failedTypeZendeskPageTag = ""

    //是否已经重新扫描过WIFI
    private var mHadRetryScanWifi = false

    //wifi扫描超时时间
    private var WIFI_SCAN_TIMEOUT = 10 * 1000L

    /**
     * Shared by both directions of wifiListAnim: every finished start or reverse re-enables the
     * refresh area and flips wifiListOpening.
     */
    private val animListener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(p0: Animator) {
        }

        override fun onAnimationEnd(p0: Animator) {
            findViewById<FrameLayout>(R.id.wifi_refresh_root).isEnabled = true
            wifiListOpening = !wifiListOpening
        }

        override fun onAnimationCancel(p0: Animator) {
        }

        override fun onAnimationStart(p0: Animator) {
        }
    }

    /**
     * Built once by initAnimIfNeed; the same animator expands the list with start and collapses it
     * with reverse.
     */
    private var wifiListAnim: ValueAnimator? = null

    override fun getToolBarTitle(): String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers this page with the bind check under its class name; onDestroy releases it with
        // clearIfNeed using the same key.
        GlobalBindViewModel.getInstance().initBindCheckIfNeed(this::class.java.name)
    }

    override fun getLayoutId() = R.layout.activity_choose_wifi

    /**
     * A new launch intent can carry a different failure type or BLE flag, so the header and the
     * alternative bind button are rebuilt from it.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setRebindErrorInfoAndBleButtonState(intent)
    }

    /**
     * Order matters: failedType and the view models are set up before the observer is attached,
     * and the broadcast receivers are registered after that. The first environment check is
     * delayed by 600 ms.
     */
    override fun initView() {
        super.initView()
        // Read again by setRebindErrorInfoAndBleButtonState inside initModelAndUi; both reads use
        // the same extra with -1 as the default.
        failedType = intent?.getIntExtra("BIND_DEVICE_FAILED_TYPE", -1) ?: -1
        initModelAndUi()
        BindJumpUtils.setChatInfoIfNeed(myToolBar, failedTypeZendeskPageTag)
        initWifiObserve()
        if (NetworkUtil.getWifiEnabled(this)) {
            isWifiInitEnable = true
        }
        mWifiViewModel?.registerWiFiConnectionBroadcast(this)
        findViewById<MaterialCheckBox>(R.id.remember_wifi).isChecked = SharePreManager.getInstance(this).shouldSaveWifi()
        changeWifiBackgroundSelect(true)
        // The delayed check either starts the location-service and permission chain or shows the
        // Wi-Fi-off row straight away.
        findViewById<EditText>(R.id.et_wifi).postDelayed({
            if (NetworkUtil.getWifiEnabled(this)) {
                checkLocationServiceOpen(true)
            } else {
                findViewById<LinearLayout>(R.id.wifi_error).visibility = View.VISIBLE
                findViewById<TextView>(R.id.wifi_error_text).setText(R.string.g4_change_wifi_tips)
                findViewById<TextView>(R.id.wifi_error_btn).setText(R.string.go_system_settings)
                // From Android 10 on, apps cannot switch Wi-Fi on through WifiManager, so on those
                // versions only the error row and its settings button are offered.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    NetworkUtil.setWifiEnabled(this, true)
                    isRequestedOpenWifi = true
                }
            }
            checkWifiFinished = true
        }, 600)


        // Reacts only to ACTION_DOWN outside manual mode. It disables the field, then asks for
        // whatever is missing, in this order: Wi-Fi, then location permission, then the location
        // service. It returns false so the touch still reaches the view.
        findViewById<EditText>(R.id.et_wifi).setOnTouchListener { _, event ->
            if (event?.action == MotionEvent.ACTION_DOWN) {
                if (!isManualInput) {
                    findViewById<EditText>(R.id.et_wifi).isEnabled = false
                    if (!NetworkUtil.getWifiEnabled(this)) {
                        // The argument is true here because Wi-Fi was just found off, so the
                        // dialog offers to connect rather than to change network.
                        showWifiModelDialog(!NetworkUtil.getWifiEnabled(this))
                    } else if (AppUtils.isLocationEnabled(this)) {
                        val hasLocationPermission = checkLocationPermission()
                        if (!hasLocationPermission) {
                            showOpenLocationPermissionDialog()
                        }
                    } else {
                        showOpenLocationDialog()
                    }
                }
            }
            return@setOnTouchListener false
        }
    }

    /**
     * Leaves manual mode and re-enables the SSID field; the confirm buttons of the dialogs call it
     * before handing off to settings.
     */
    private fun setManualInputDisable() {
        isManualInput = false
        findViewById<EditText>(R.id.et_wifi).isEnabled = true
    }

    @Volatile
    private var checkWifiFinished: Boolean = false

    /**
     * Every emission first hides the error row, so only the branch for the latest state decides
     * what is shown. States come from the view model's broadcasts and from
     * checkLocationServiceOpen.
     */
    private fun initWifiObserve() {
        mWifiViewModel?.liveData?.observe(this, Observer<Pair<WiFiViewModel.State?, Any?>> {
            LogUtils.d(TAG, "wifi state = :" + it.first)
            findViewById<LinearLayout>(R.id.wifi_error).visibility = View.INVISIBLE
            when (it.first) {
                // Wi-Fi, location service and permission all hold here, so the list area gets its
                // fixed 160dp height and a scan starts; otherwise an error row is shown.
                WiFiViewModel.State.LOCATION_PERMISSION_GRANT -> {
                    if (NetworkUtil.getWifiEnabled(this)) {
                        if (AppUtils.isLocationEnabled(this)) {
                            resizeWifiContainHeight(SizeUtils.dp2px(160f))
                            scanWifi()
                        } else {
                            showErrorLocationOpenTip()
                        }

                    } else {
                        showErrorWifiTip()
                    }
                }
                // The second value carries checkLocationServiceOpen's showNeedDialog. Only when it
                // is true does the location dialog pop up in addition to the error row.
                WiFiViewModel.State.LOCATION_SERVICE_DISABLE -> {
                    if (NetworkUtil.getWifiEnabled(this)) {
                        if (!checkLocationPermission()) {
                            showErrorLocationPermissionTip()
                        }
                        val locationOpen = AppUtils.isLocationEnabled(this)
                        if (!locationOpen) {
                            showErrorLocationOpenTip()
                        }
                        if (it.second is Boolean) {
                            val needShow = it.second as Boolean
                            if (needShow) {
                                showOpenLocationDialog()
                            }
                        }
                    } else {
                        showErrorWifiTip()
                    }
                }
                // The system permission prompt is requested only when showNeedDialog is true and
                // it has not been requested before; otherwise only the error row remains.
                WiFiViewModel.State.LOCATION_PERMISSION_DENIED -> {
                    if (NetworkUtil.getWifiEnabled(this)) {
                        if (!checkLocationPermission()) {
                            showErrorLocationPermissionTip()
                        }
                        val locationOpen = AppUtils.isLocationEnabled(this)
                        if (!locationOpen) {
                            showErrorLocationOpenTip()
                        }
                        if (it.second is Boolean) {
                            val needShow = it.second as Boolean
                            if (needShow && !isRequestedSystemPermissionDialog) {
                                requestLocationPermission(true)
                            }
                        }
                    } else {
                        showErrorWifiTip()
                    }
                }
                // The checks run in a fixed order, and each later one overwrites the same error
                // row. For example, with permission missing and Wi-Fi off, the row ends up with
                // the Wi-Fi text.
                WiFiViewModel.State.WIFI_DISABLED -> {
                    if (!checkLocationPermission()) {
                        showErrorLocationPermissionTip()
                    }
                    if (!AppUtils.isLocationEnabled(this)) {
                        showErrorLocationOpenTip()
                    }
                    if (!NetworkUtil.getWifiEnabled(this)) {
                        showErrorWifiTip()
                    }
                }
                // Any later enable event restarts the full location check with dialogs allowed.
                WiFiViewModel.State.WIFI_ENABLE -> {
                    wifiEnableCount++
                    if (!(isWifiInitEnable && wifiEnableCount <= 1)) {
                        checkLocationServiceOpen(true)
                    }
                }
                WiFiViewModel.State.WIFI_SCAN_FINISH -> {
                    // 只处理最后一次扫描结果
                    LogUtils.d(TAG, "startScan----WIFI_SCAN_FINISH----")
                    // Clears every callback queued on mBaseMainHandler: the pending scan timeout
                    // and any earlier result still waiting 800 ms. Of several finishes within 800
                    // ms, only the last one is applied.
                    mBaseMainHandler.removeCallbacksAndMessages(null)
                    mBaseMainHandler.postDelayed({
                        // The payload is cast unchecked to ArrayList<WiFiBean>; a null or empty
                        // payload goes to the retry branch.
                        if (it.second != null && (it.second as ArrayList<WiFiBean>).isNotEmpty()) {
                            findViewById<BaseRecycleView>(R.id.wifi_list).visibility = View.VISIBLE
                            val wifiList = (it.second as ArrayList<WiFiBean>)
                            // Runs before the list is stored and shown, because selectItemFromList
                            // marks the matching bean as selected inside this same list.
                            inputUserWifiIfCan(wifiList)
                            mWifiListData = wifiList
                            if (mWifiListData.size > 0) {
                                // Stops listening for further scan broadcasts once a non-empty
                                // list has arrived; scanWifi turns listening back on.
                                mWifiViewModel?.setIsListenScan(false)
                            }
                            mWifiAdapter.setNewData(mWifiListData)
                            findViewById<LinearLayout>(R.id.wifi_scanning).visibility = View.INVISIBLE
                        } else {
                            // The first empty result sets the flag and scans again. A
                            // second empty result shows the error row with a retry label. The
                            // timeout was already removed by the handler clear above.
                            if (mHadRetryScanWifi) {
                                findViewById<LinearLayout>(R.id.wifi_error).visibility = View.VISIBLE
                                findViewById<TextView>(R.id.wifi_error_btn).setText(R.string.please_retry)
                            } else {
                                mHadRetryScanWifi = true
                                scanWifi()
                            }
                            LogUtils.d(TAG, "WIFI_SCAN_FINISH---wifilist is null")
                        }
                    }, 800)
                }
                else -> {
                }
            }
        })


    }

    /**
     * Request code 1001 sends the return through onActivityResult to checkAllIsOk, which rechecks
     * location with dialogs allowed.
     */
    fun toSystemLocationSetting(context: Activity){
        context.startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1001)
    }

    /**
     * Wires the error row, Next, list toggle, remember box, help link, field focus and text
     * watchers, and the AP text response observer.
     */
    override fun addListeners() {
        super.addListeners()
        findViewById<LinearLayout>(R.id.wifi_error).setOnClickListener {
            // The timeout row is recognised by its text. A tap on it just hides the row and scans
            // again; any other text goes through the Wi-Fi, location and permission checks.
            if (findViewById<TextView>(R.id.wifi_error_text).text.equals(
                    getString(R.string.can_not_get_ssid_short))) {
                findViewById<LinearLayout>(R.id.wifi_error).visibility = View.INVISIBLE
                scanWifi()
            } else {
                if (NetworkUtil.getWifiEnabled(this)) {
                    if (AppUtils.isLocationEnabled(this)) {
                        // With Wi-Fi and location on, only a missing permission leads anywhere: to
                        // the app's settings page, because requestLocationPermission(false) is
                        // used.
                        val hasLocationPermission = PermissionHelper.isPermissionsAllGranted(activity,
                            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION))
                        if (!hasLocationPermission) {
                            requestLocationPermission(false)
                        }
                    } else {
                        toSystemLocationSetting(activity)
                    }
                } else {
                    // The first tap tries to turn Wi-Fi on directly below Android 10, or opens
                    // settings on later versions; every later tap opens Wi-Fi settings.
                    if (isRequestedOpenWifi) {
                        openWifiSetting()
                    } else {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            NetworkUtil.setWifiEnabled(this, true)
                        } else {
                            openWifiSetting()
                        }
                        isRequestedOpenWifi = true
                    }

                }
            }
        }


        findViewById<TextView>(R.id.tv_next).setOnClickListener {
            // In manual mode, a name containing "5g" makes the first tap show the warning and stop
            // here; a second tap passes because the warning mode is already on.
            if(!checkUserInput5G()){
                return@setOnClickListener
            }
            showWifiConfirmDialog()
        }

        // Toggles the list open or closed; the list content is refreshed only by scans.
        findViewById<ImageView>(R.id.wifi_refresh).setOnClickListener {
            startWifiAnim()
        }

        // Persists the preference right away; the box's initial state is read from the same
        // setting in initView.
        findViewById<MaterialCheckBox>(R.id.remember_wifi).setOnCheckedChangeListener { _, isChecked ->
            SharePreManager.getInstance(this).setShouldSaveWifi(isChecked)
        }

        findViewById<ImageView>(R.id.remember_wifi_info)
            .setOnClickListener {
                // Marks the page exit as "explain" before the help article is opened.
                countlyEndWay = "explain"
                TrackManager.get().reportEvent(
                    TrackManager.get().getSegmentation(TrackManager.Bind.ADDCAMERA_SETWIFI_SAVEWIFI_EXPLAIN_CLICK)
                        .withBindCommon()
                        .apply {
                            put("bind_code", DeviceViewModel.sBindCode)
                        }
                )
                ZendeskManager.getInstance().showArticles(this, 360058327333L)
            }

        // Focusing the password collapses the network list so that it does not cover the field.
        findViewById<TextInputEditText>(R.id.et_wifi_password).setOnFocusChangeListener{v, hasFocus ->
            if(hasFocus){
                closeWifiIfWifiRootIsOpen()
            }
        }

        // The SSID box is drawn selected only while the field has focus, unless the 5G warning
        // style overrides the colours.
        findViewById<EditText>(R.id.et_wifi).setOnFocusChangeListener{v, hasFocus ->
            changeWifiBackgroundSelect(hasFocus)
        }

        // Next is enabled only while the SSID is non-empty. When isDirty is false at this point,
        // any 5G warning is cleared.
        findViewById<EditText>(R.id.et_wifi).addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                setNextButtonState()
                if(!findViewById<EditText>(R.id.et_wifi).isDirty){
                    //用户重置
                    clear5GErrorModeIfNeed()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        // Re-evaluates Next, which depends only on the SSID. The fill way becomes USER_EDIT when
        // isDirty is false at this point.
        findViewById<TextInputEditText>(R.id.et_wifi_password).addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                setNextButtonState()
                //用户重置
                if(!findViewById<TextInputEditText>(R.id.et_wifi_password).isDirty){
                    useInputPassword = CountlyFillWay.USER_EDIT
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        // Receives the result of toAPBindPage. The loading dialog closes in every case; only a
        // SUCCESS with data opens ConnResultActivity, and anything else shows a short network
        // toast.
        mDeviceBindViewModel.mGetApTextData.observe(this) { pair ->
            dismissLoadingDialog()
            if(pair != null && pair.first == RxViewModel.State.SUCCESS && pair.second != null){
                // Stored and also handed to BleWifiManager, and the operation id goes to
                // ConnResultActivity together with the same extras that the QR path passes.
                mCurrentBleBindInfo = pair.second
                BleWifiManager.INSTANCE.setMessage(pair.second!!)
                val wifiName =  findViewById<EditText>(R.id.et_wifi).text.toString()
                val wifiPwd = findViewById<TextInputEditText>(R.id.et_wifi_password).text.toString()
                ConnResultActivity.start(this, mCurrentBleBindInfo!!.operationId,
                    Intent().apply {
                        this.putExtra("IS_REBIND_WIFI",
                            intent.getBooleanExtra("IS_REBIND_WIFI", false))
                        this.putExtra("BIND_DEVICE_FAILED_TYPE", failedType)
                        this.putExtra("WIFI_SSID", wifiName)
                        this.putExtra("WIFI_PASSWORD", wifiPwd)
                        this.putExtra("WIFI_AUTH", defaultWifiAuth)
                    })
            }else{
                ToastUtils.showShort(R.string.network_low)
            }
        }
    }

    /**
     * Returns false only the first time a warning is raised. Example: manual input "Home_5G"
     * lowercases to "home_5g", contains "5g", so the warning is set, the counter rises, the phone
     * vibrates for 200 ms and false is returned. With force, the name test is skipped, but the
     * mode must still be off.
     */
    private fun checkUserInput5G(force: Boolean = false): Boolean {
        if(!is5GErrorMode && (isManualInput || force)){
            val wifiName =  findViewById<EditText>(R.id.et_wifi).text.toString()
            if(wifiName.lowercase(Locale.US).contains("5g") || force){
                is5GErrorMode = true
                warn5GCount ++
                val vib = getApplicationContext().getSystemService (Context.VIBRATOR_SERVICE)
                // The vibrator service may be missing, so vibration is skipped in that case.
                vib?.let {
                    (it as Vibrator).vibrate(200)
                }
                changeWifiBackgroundSelect(true)
                return false
            }
        }
        return true
    }

    /**
     * Collapses when open and expands when closed. Expanding also draws the SSID box as selected.
     * The refresh area stays disabled until onAnimationEnd, so a second tap cannot start an
     * overlapping animation.
     */
    private fun startWifiAnim() {
        changeWifiBackgroundSelect(!wifiListOpening)
        findViewById<FrameLayout>(R.id.wifi_refresh_root).isEnabled = false
        initAnimIfNeed()
        if (wifiListOpening) {
            wifiListAnim?.reverse()
        } else {
            wifiListAnim?.start()
        }
    }

    /**
     * Maps the 0..1 fraction onto list height, bottom padding, divider alpha and icon rotation. At
     * fraction 0.5 the list is half of 160dp, padding is 4dp, alpha is 0.5 and rotation is
     * -180*0.5+90 = 0 degrees. At 1 the rotation is -90, and at 0 it is 90.
     */
    private fun initAnimIfNeed() {
        if (wifiListAnim != null) return
        wifiListAnim = ValueAnimator.ofFloat(0f, 1f)
        wifiListAnim?.addListener(animListener)
        wifiListAnim?.duration = 200
        wifiListAnim?.addUpdateListener {
            val mParam = findViewById<FrameLayout>(R.id.wifi_list_root).layoutParams
            mParam.height = (defaultWifiListHeight * it.animatedFraction).toInt()
            findViewById<FrameLayout>(R.id.wifi_list_root).layoutParams = mParam
            findViewById<LinearLayout>(R.id.wifi_root).setPaddingRelative(0, 0, 0,
                (defaultWifiListPaddingBottom * it.animatedFraction).toInt())
            findViewById<View>(R.id.theme_line).alpha = it.animatedFraction
            findViewById<ImageView>(R.id.wifi_refresh).rotation = -180f * it.animatedFraction + 90
        }
    }


    /**
     * Every activity result goes through checkAllIsOk and then leaves manual mode, so touching the
     * field opens the dialogs again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.d(TAG, "onActivityResult------")
        checkAllIsOk(requestCode)
        isManualInput = false
    }

    /**
     * Each dialog is dismissed only if its condition now holds. Request 1001 comes from location
     * settings, app details or the permission prompt and reruns the location check. Request 1004
     * comes from Wi-Fi settings.
     */
    fun checkAllIsOk(requestCode: Int) {
        LogUtils.d(TAG, "checkAllIsOk------")
        if (NetworkUtil.getWifiEnabled(this)) {
            hideWifiDialog()
        }
        if (AppUtils.isLocationEnabled(this)) {
            hideLocationDialog()
        }
        if(checkLocationPermission()){
            hideLocationPermissionDialog()
        }

        when (requestCode) {
            1001 -> {
                checkLocationServiceOpen(true)
            }
            1004 -> {
                // After returning from Wi-Fi settings, a scan starts only when Wi-Fi, location and
                // permission all hold. A missing permission requests the system prompt only if it
                // has not been requested yet.
                if (NetworkUtil.getWifiEnabled(this)) {
                    if (AppUtils.isLocationEnabled(this)) {
                        val hasLocationPermission = PermissionHelper.isPermissionsAllGranted(activity,
                            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION))
                        if (hasLocationPermission) {
                            resizeWifiContainHeight(SizeUtils.dp2px(160f))
                            scanWifi()
                        } else {
                            if (!isRequestedSystemPermissionDialog) {
                                requestLocationPermission(true)
                            }
                        }
                    }
                } else {
                    // Wi-Fi is still off, so the Wi-Fi row is shown; direct enabling is attempted
                    // only when no earlier attempt was made.
                    showErrorWifiTip()
                    if (!isRequestedOpenWifi) {
                        NetworkUtil.setWifiEnabled(this, true)
                    }
                }
            }
        }
    }


    /**
     * Rows of scanned networks. A 5G bean forces the warning and writes the SSID before
     * changeSelectWifi fills both fields. Any other bean clears the warning first.
     */
    private inner class WiFiListAdapter(layoutResId: Int, data: List<WiFiBean>) :
        BaseQuickAdapter<WiFiBean, BaseViewHolder>(layoutResId, data) {
        override fun convert(helper: BaseViewHolder, wiFiBean: WiFiBean) {
            helper.itemView.findViewById<TextView>(R.id.root).text = wiFiBean.ssid
            helper.itemView.findViewById<TextView>(R.id.root).setOnClickListener {
                if (wiFiBean.is5G) {
                    checkUserInput5G(true)
                    findViewById<EditText>(R.id.et_wifi).setText(wiFiBean.ssid)
                } else {
                    clear5GErrorModeIfNeed()
                }
                changeSelectWifi(wiFiBean)
            }
            helper.itemView.findViewById<TextView>(R.id.root).setTextColor(0xff333333.toInt())
        }
    }

    /**
     * Rows of remembered networks. A tap clears any 5G warning and fills the fields. The edit icon
     * asks before deleting, and both answers are tracked with result "true" or "false".
     */
    private inner class SavedWiFiListAdapter(layoutResId: Int, data: List<WiFiBean>) :
        BaseQuickAdapter<WiFiBean, BaseViewHolder>(layoutResId, data) {
        override fun convert(helper: BaseViewHolder, wiFiBean: WiFiBean) {
            helper.itemView.findViewById<TextView>(R.id.wifi_name).text = wiFiBean.ssid
            helper.itemView.findViewById<LinearLayout>(R.id.item_root).setOnClickListener {
                clear5GErrorModeIfNeed()
                changeSelectWifi(wiFiBean)
            }
            helper.itemView.findViewById<ImageView>(R.id.edit_wifi).setOnClickListener {
                CommonCornerDialog(this@ChooseWifiActivity)
                    .setMessage(getString(R.string.delete_wifi))
                    .setLeftText(R.string.no)
                    .setRightText(R.string.yes)
                    .setRightTextColor(0xFFE34646.toInt())
                    .setLeftClickListener {
                        TrackManager.get()
                            .reportEvent(
                                TrackManager.get()
                                    .getSegmentation(TrackManager.Bind.ADDCAMERA_SETWIFI_OLDWIFI_DELETE)
                                    .apply {
                                        put("result", "false")
                                        put("bind_code", DeviceViewModel.sBindCode)
                                    }
                                    .withBindCommon()
                            )
                    }.setRightClickListener {
                        TrackManager.get()
                            .reportEvent(
                                TrackManager.get()
                                    .getSegmentation(TrackManager.Bind.ADDCAMERA_SETWIFI_OLDWIFI_DELETE)
                                    .apply {
                                        put("result", "true")
                                        put("bind_code", DeviceViewModel.sBindCode)
                                    }
                                    .withBindCommon()
                            )
                        // Runs only on the confirm side; the other side only reports the event.
                        deleteSavedWifiItem(wiFiBean)
                    }.show()
            }
        }


    }

    /**
     * In 5G warning mode, the warning text, title colour and stroke replace the normal look
     * whatever isSelect is. The selected flag and divider colour are still applied. Selecting also
     * takes focus away from the password.
     */
    private fun changeWifiBackgroundSelect(isSelect: Boolean){
        if(is5GErrorMode){
            findViewById<TextView>(R.id.wifi_5g_error).visibility = View.VISIBLE
            findViewById<TextView>(R.id.wifi_title_name).setTextColor(resources.getColor(R.color.common_warning_color))
            findViewById<LinearLayout>(R.id.wifi_root).setBackgroundResource(R.drawable.bg_white_stroke_warning_corners_8)
        }else{
            findViewById<TextView>(R.id.wifi_5g_error).visibility = View.GONE
            findViewById<TextView>(R.id.wifi_title_name).setTextColor(if(isSelect) resources.getColor(R.color.theme_color) else 0xFFDADBE0.toInt())
            findViewById<LinearLayout>(R.id.wifi_root).setBackgroundResource(R.drawable.bg_selector_r8)
        }
        findViewById<LinearLayout>(R.id.wifi_root).isSelected = isSelect
        findViewById<View>(R.id.theme_line).setBackgroundColor(resources.getColor(if(is5GErrorMode) R.color.common_warning_color else R.color.theme_color))

        if(isSelect && findViewById<TextInputEditText>(R.id.et_wifi_password).isFocused){
            findViewById<TextInputEditText>(R.id.et_wifi_password).clearFocus()
        }
    }

    /**
     * The view models must exist before setRebindErrorInfoAndBleButtonState and before
     * initWifiObserve. An empty saved list hides its whole section and leaves mSavedWifiAdapter
     * uninitialised.
     */
    private fun initModelAndUi() {
        mWifiViewModel = ViewModelHelper.get(WiFiViewModel::class.java, this)
        mDeviceViewModel = ViewModelHelper.get(DeviceViewModel::class.java, this)
        mDeviceBindViewModel = ViewModelHelper.get(DeviceBindViewModel::class.java, this)
        mDeviceViewModel?.queryBindCode(this)
        setRebindErrorInfoAndBleButtonState(intent)

        findViewById<TextInputLayout>(R.id.id_password_root).passwordVisibilityToggleRequested(true)
        mWifiViewModel?.registerWiFiBroadcast(this)
        val savedList = SharePreManager.getInstance(this).getSavedWifiList()
        if (savedList.isEmpty()) {
            findViewById<LinearLayout>(R.id.saved_wifi_root).visibility = View.GONE
        } else {
            findViewById<BaseRecycleView>(R.id.saved_wifi_list).apply {
                mSavedWifiAdapter = SavedWiFiListAdapter(R.layout.item_saved_wifi_list, savedList)
                layoutManager = LinearLayoutManager(this@ChooseWifiActivity)
                adapter = mSavedWifiAdapter
                addItemDecoration(SpacesItemDecoration(0,
                    this.resources.getColor(R.color.black_333_alpha_30), 1, 0))
            }
        }

        findViewById<BaseRecycleView>(R.id.wifi_list).apply {
            // The adapter is given the current mWifiListData instance; later scans swap in a new
            // list through setNewData.
            mWifiAdapter = WiFiListAdapter(R.layout.item_wifi_list, mWifiListData)
            findViewById<BaseRecycleView>(R.id.wifi_list).adapter = mWifiAdapter
            layoutManager = LinearLayoutManager(this@ChooseWifiActivity)
        }

        Glide.with(this).asGif()
            .load(R.mipmap.wifi_scanning)
            .into(findViewById<ImageView>(R.id.wifi_scanning_iv))
    }

    /**
     * Field values are read when the dialog opens and shown in it for confirmation. With
     * isInAPWifiSub, confirming switches the AP sub type to QR code before routing; onStart resets
     * it to NORMAL.
     */
    private fun showWifiConfirmDialog(isInAPWifiSub: Boolean = false) {
        val wifiName =  findViewById<EditText>(R.id.et_wifi).text.toString()
        val wifiPwd = findViewById<TextInputEditText>(R.id.et_wifi_password).text.toString()
        CommonCornerDialog(this)
            .setRightText(R.string.confirm)
            .setLeftText(R.string.cancel)
            .setLayout(initTitleLayout(wifiName,wifiPwd))
            .setRightClickListener {
                if(isInAPWifiSub){
                    // 进行二维码绑定
                    ADDXBind.setBindSubType(ADDXBind.BindTypeWifiAPSub.QRCODE)
                }
                jumpToNextPage(wifiName, wifiPwd)
            }
            .show()
    }

    /**
     * Routes by bind type. WIFI_QR always goes to the QR page. WIFI_AP goes to the QR page and
     * switches the bind type when the BLE device reports supportApPaired false; a null device or
     * flag falls through to the sub type. Any other type does nothing.
     */
    private fun jumpToNextPage(wifiName: String, wifiPwd: String) {
        when (ADDXBind.getBindType()) {
            ADDXBind.BindType.WIFI_QR -> toQRCodeBindPage(wifiName, wifiPwd)
            ADDXBind.BindType.WIFI_AP -> {
                if (BleWifiManager.INSTANCE.mBindItem?.bleDevice?.supportApPaired == false) {
                    // 强制变为二维码绑定
                    ADDXBind.setBindType(ADDXBind.BindType.WIFI_QR)
                    toQRCodeBindPage(wifiName, wifiPwd)
                } else {
                    when (ADDXBind.getBindSubType()) {
                        ADDXBind.BindTypeWifiAPSub.NORMAL -> toAPBindPage(wifiName, wifiPwd)
                        ADDXBind.BindTypeWifiAPSub.QRCODE -> toQRCodeBindPage(wifiName, wifiPwd)
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Marks the exit as "next" and forwards the rebind flag, failure type, SSID, password and auth
     * to AddDeviceQRCodeActivity.
     */
    fun toQRCodeBindPage(wifiName:String, wifiPwd:String) {
        countlyEndWay = "next"
        AddDeviceQRCodeActivity.start(this, Intent().apply {
            this.putExtra("IS_REBIND_WIFI",
                intent.getBooleanExtra("IS_REBIND_WIFI", false))
            this.putExtra("BIND_DEVICE_FAILED_TYPE", failedType)
            this.putExtra("WIFI_SSID", wifiName)
            this.putExtra("WIFI_PASSWORD", wifiPwd)
            this.putExtra("WIFI_AUTH", defaultWifiAuth)
        })
    }

    /**
     * Shows loading and asks the bind view model for AP text; navigation continues only in the
     * mGetApTextData observer.
     */
    fun toAPBindPage(wifiName: String, wifiPwd: String){
        countlyEndWay = "next"
        showLoadingDialog()
        mDeviceBindViewModel.queryDeviceBindByApText(wifiName, wifiPwd, DeviceViewModel.sBindCode)
    }

    /**
     * Each time the page becomes visible, the AP sub type goes back to NORMAL and the page-show
     * tracking event starts.
     */
    override fun onStart() {
        super.onStart()
        ADDXBind.setBindSubType(ADDXBind.BindTypeWifiAPSub.NORMAL)
        reportPageInfo(true)
    }

    /**
     * Closes the tracking event and removes the loading dialog and keyboard whenever the page
     * stops being visible, including when it moves to the next page.
     */
    override fun onStop() {
        super.onStop()
        reportPageInfo(false)
        dismissLoadingDialog()
        hideSoftInput()
    }

    /**
     * A start resets the 5G counter and opens the event; a stop closes it with the summary fields.
     * Location permission is reported as "always_allow" when granted, "android_never" when a
     * rationale would be shown, and otherwise "android_never_no_remind".
     */
    private fun reportPageInfo(isStartPage:Boolean){
        val trackManager = TrackManager.get()
        if(isStartPage){
            warn5GCount = 0
            trackManager.startEvent(TrackManager.Bind.ADDCAMERA_SETWIFI_SHOW)
        }else{
            trackManager.endEvent(
                trackManager.getSegmentation(TrackManager.Bind.ADDCAMERA_SETWIFI_SHOW)
                    .withBindCommon()
                    .apply {
                        // True only when an SSID was auto-filled and the field still holds exactly
                        // that SSID.
                        put("auto_get_wifi", (!TextUtils.isEmpty(mInputUserWifiSSID)) && findViewById<EditText>(R.id.et_wifi).text.toString() == mInputUserWifiSSID)
                        put("5G_wifi_error", warn5GCount)
                        put("bind_code", DeviceViewModel.sBindCode)
                        put("fill_way", useInputPassword)
                        put("end_way", countlyEndWay)
                        put("save_wifi", useInputPassword == CountlyFillWay.USE_OLD)
                        put("count_save_wifi", SharePreManager.getInstance(this@ChooseWifiActivity).getSavedWifiList().size)
                        val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION)
                        val hasLocationPermission = PermissionHelper.isPermissionsAllGranted(activity, permissions)
                        put("need_location_pop_window", !hasLocationPermission)
                        put("location_service", AppUtils.isLocationEnabled(this@ChooseWifiActivity))
                        put("location_permission", if (hasLocationPermission) "always_allow" else if (ActivityCompat.shouldShowRequestPermissionRationale(
                                activity, permissions[0])) "android_never" else "android_never_no_remind")
                        put("launch_way", intent.getStringExtra("PAGE_ACTION_FROM") ?: "")
                        put("selected_AP_info", BleWifiManager.INSTANCE.mBindItem?.toString() ?: "null")
                    }
            )
        }
    }

    override fun onRestart() {
        super.onRestart()
        LogUtils.d(TAG, "onRestart---isNeedCheckLocation-----")
    }

    /**
     * SSID auto-filled from the current connection, kept for the "auto_get_wifi" report.
     */
    private var mInputUserWifiSSID: String? = null

    /**
     * Fills the SSID with the network the phone is connected to, but only when that network
     * appears in the scan list. Skipped after the user picked a row. A null connection info opens
     * the Wi-Fi dialog, with the connect button only when Wi-Fi is off.
     */
    private fun inputUserWifiIfCan(wifiBeans: List<WiFiBean>) {
        if (isSelectedWifi) {
            return
        }
        val wifiInfo = NetworkUtils.getWifiInfo(this)
        if (wifiInfo != null) {
            var userSSID = wifiInfo.ssid
            LogUtils.d(TAG, "bssid = " + wifiInfo.bssid)
            // Strips one pair of surrounding quotes: "\"Home\"" becomes "Home". A name quoted on
            // one side only is kept as it is.
            if (userSSID.startsWith("\"")) {
                if (userSSID.endsWith("\"")) {
                    userSSID = userSSID.substring(1, userSSID.length - 1)
                }
            }
            val wifiBean = selectItemFromList(userSSID, wifiBeans)
            if (wifiBean != null) {
                LogUtils.d(TAG, "inputUserWifiIfCan--userSSID:$userSSID")

                findViewById<EditText>(R.id.et_wifi).setText(userSSID)
                val save = SharePreManager.getInstance(this).savedWifiList
                // If several saved entries share the SSID, the last one's password stays in the
                // field.
                for (saveWifiItem in save) {
                    if (userSSID == saveWifiItem.ssid) {
                        findViewById<TextInputEditText>(R.id.et_wifi_password).setText(saveWifiItem.password)
                        closeWifiIfWifiRootIsOpen()
                    }
                }
                mInputUserWifiSSID = userSSID
                // The auto-filled field is locked; touching it leads through the dialogs, and
                // manual input re-enables it.
                findViewById<EditText>(R.id.et_wifi).isEnabled = false
                if (!NetworkUtil.is24GHz(wifiBean.frequency)) {
                    checkUserInput5G(true)
                }
            } else {
                // The connected network was not found in the scan, so the dialog opens with the
                // change-network text instead of the connect option.
                showWifiModelDialog(false)
            }
        }
        if(wifiInfo == null){
            showWifiModelDialog(!NetworkUtil.getWifiEnabled(this))
        }
    }


    /**
     * Recomputes failedType from the given intent and rebuilds the header. The BLE rebind flag
     * shows the alternative button, which confirms with the QR sub type. Only failure types 0 to 5
     * replace the title and tips.
     */
    private fun setRebindErrorInfoAndBleButtonState(intent: Intent?) {
        failedType = intent?.getIntExtra("BIND_DEVICE_FAILED_TYPE", -1) ?: -1
        LogUtils.d(TAG, "setRebindErrorInfo=======$failedType")
        if(intent?.getBooleanExtra("IS_BLUETOOTH_PAIR_REBIND_ERROR", false) == true){
            findViewById<TextView>(R.id.other_bind_way).apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    showWifiConfirmDialog(true)
                }
            }
        }
        if (failedType >= 0 && failedType < 6) {
            val failType = ConnectFailedType.intToValue(failedType)
            // Default tag, which each failure branch below replaces with its own value.
            failedTypeZendeskPageTag = "wifi_password"
            val infoArr = when (failType) {
                ConnectFailedType.AP_NOT_EXIEST -> {
                    failedTypeZendeskPageTag = "SSID_not_found"
                    findViewById<TextView>(R.id.choose_title).setText(R.string.connect_error_wifi_net)
                    this.resources.getStringArray(R.array.ap_not_exists)
                }
                ConnectFailedType.IP_TIMEOUT -> {
                    failedTypeZendeskPageTag = "IP_timeout"
                    findViewById<TextView>(R.id.choose_title).setText(R.string.connect_error_ip)
                    this.resources.getStringArray(R.array.ip_time_out)
                }
                ConnectFailedType.PASSWORD_ERROR -> {
                    failedTypeZendeskPageTag = "password_wrong"
                    findViewById<TextView>(R.id.choose_title).setText(R.string.connect_error_wifi)
                    this.resources.getStringArray(R.array.password_error)
                }
                ConnectFailedType.AUTH_ERROR -> {
                    failedTypeZendeskPageTag = "authentication_error"
                    findViewById<TextView>(R.id.choose_title).setText(R.string.connect_error_other)
                    this.resources.getStringArray(R.array.auto_error)
                }
                ConnectFailedType.WIFI_FAILED -> {
                    failedTypeZendeskPageTag = "connection_fail"
                    findViewById<TextView>(R.id.choose_title).setText(R.string.connect_error_no_voice)
                    this.resources.getStringArray(R.array.wifi_failed)
                }
            }
            // 显示列表
            if (infoArr.size == 1) {
                findViewById<TextView>(R.id.connect_wifi_know_more).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.error_msg_container).visibility = View.GONE
                findViewById<TextView>(R.id.connect_wifi_know_more).text = infoArr[0]
            } else {
                findViewById<TextView>(R.id.connect_wifi_know_more).visibility = View.GONE
                findViewById<LinearLayout>(R.id.error_msg_container).apply {
                    // Cleared first so that a second call from onNewIntent does not append
                    // duplicate rows.
                    removeAllViews()
                    visibility = View.VISIBLE
                }
                var index = 1
                infoArr.forEach {
                    findViewById<LinearLayout>(R.id.error_msg_container).apply {
                        addView(LayoutInflater.from(this@ChooseWifiActivity)
                            .inflate(R.layout.item_choose_wifi_failed_info, null)
                            .apply {
                                findViewById<TextView>(R.id.title).text = index.toString()
                                findViewById<TextView>(R.id.content).text = it
                            })
                    }
                    index ++
                }
            }

        } else {
            // Without a failure, the title depends on whether the AP bind flow is active, and the
            // hint text carries a clickable help link.
            val wifiHint = initWifiTitleSpan()
            // 如果是热点配网
            if (ADDXBind.isInWifiAPBindFlow()) {
                findViewById<TextView>(R.id.choose_title).setText(R.string.bind_ap_title)
            } else {
                findViewById<TextView>(R.id.choose_title).setText(R.string.add_new_camera)
            }
            findViewById<TextView>(R.id.connect_wifi_know_more).apply {
                visibility = View.VISIBLE
                // LinkMovementMethod is needed for the span's onClick to receive taps; the
                // transparent highlight hides the press colour.
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = Color.TRANSPARENT
                text = wifiHint
            }
            findViewById<LinearLayout>(R.id.error_msg_container).visibility = View.GONE
        }
    }

    /**
     * Searches the tip for the learn-more text, ignoring case, and makes everything from there to
     * the end clickable. If it is not found, the whole tip becomes clickable. Example: a match at
     * index 40 in a 52-character tip spans 40..52.
     */
    private fun initWifiTitleSpan(): SpannableString {
        val wifiTips =  getString(R.string.connect_wifi_tips)
        val knowMoreStr = getString(R.string.learn_more_2)
        val index: Int = wifiTips.indexOf(knowMoreStr, 0, true)
        val span = SpannableString(wifiTips)
        val startIndex = if (index >= 0) index else 0
        span.setSpan(clickableSpan, startIndex, wifiTips.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }

    /**
     * Click handler for the hint link: records "know_more", reports the click and opens the
     * connect-Wi-Fi article.
     */
    val clickableSpan: MyClickSpan = object : MyClickSpan() {
        override fun onClick(widget: View) {
            countlyEndWay = "know_more"
            TrackManager.get().reportEvent(
                TrackManager.get().getSegmentation(TrackManager.Bind.ADDCAMERA_SETWIFI_MORE_CLICK)
                    .apply {
                        put("bind_code", DeviceViewModel.sBindCode)
                    }
                    .withBindCommon()
            )
            // 跳转
            ZendeskManager.getInstance().showArticles(this@ChooseWifiActivity, ZendeskManager.Article.CONNECT_WIFI_DETAIL)
        }

        // Only the link colour is set here; no other paint change is made.
        override fun updateDrawState(ds: TextPaint) {
            ds.setColor(0xFF1484E4.toInt())
        }
    }

    /**
     * Builds the confirm dialog body. An empty or null password shows the no-password text in a
     * normal typeface instead of the password.
     */
    private fun initTitleLayout(wifiSSID:String, password:String?):View{
        return LayoutInflater.from(this)
            .inflate(R.layout.item_wifi_confiim, null, false).apply {
                findViewById<TextView>(R.id.wifi_name).setText(wifiSSID)
                findViewById<TextView>(R.id.wifi_password).apply {
                    text = if (TextUtils.isEmpty(password)) this.resources.getString(R.string.no_password) else password
                }
                if (TextUtils.isEmpty(password)) {
                    findViewById<TextView>(R.id.wifi_password).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                }
            }
    }

    /**
     * Exact, case-sensitive comparison. The first matching bean is marked selected in place and
     * returned. A null or empty SSID, or no match, gives null.
     */
    private fun selectItemFromList(wifiSSID: String?, arrayList: List<WiFiBean>): WiFiBean? {
        if(TextUtils.isEmpty(wifiSSID)){
            return null
        }
        for (i in arrayList.indices) {
            if (wifiSSID == arrayList[i].ssid) {
                arrayList[i].isSelected = true
                return arrayList[i]
            }
        }
        return null
    }

    /**
     * String values reported as "fill_way"; NULL is the starting value before any fill.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class CountlyFillWay {
        companion object {
            const val NULL = "null"
            const val USER_EDIT = "userEdit"
            const val USE_OLD = "forOld"
        }
    }

    /**
     * Only the SSID is required; an empty password still enables Next and shows as no password in
     * the confirm dialog.
     */
    private fun setNextButtonState() {
        findViewById<TextView>(R.id.tv_next).isEnabled = !TextUtils.isEmpty(findViewById<EditText>(R.id.et_wifi).text)
    }

    /**
     * Turns the current location service and permission state into one live data state with
     * showNeedDialog attached, and the observer acts on it synchronously. The error states first
     * shrink the list area to wrap content.
     */
    private fun checkLocationServiceOpen(showNeedDialog: Boolean) {
        if (AppUtils.isLocationEnabled(this)) {
            val success = PermissionHelper.isPermissionsAllGranted(activity,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION))
            if (success) {
                mWifiViewModel?.liveData?.setValue(Pair(WiFiViewModel.State.LOCATION_PERMISSION_GRANT,
                    showNeedDialog))
            } else {
                resizeWifiContainHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                mWifiViewModel?.liveData?.setValue(
                    Pair(WiFiViewModel.State.LOCATION_PERMISSION_DENIED, showNeedDialog))
            }
            LogUtils.d(TAG, "checkLocationServiceOpen  location is open , check permission")
        } else {
            LogUtils.d(TAG, "checkLocationServiceOpen  location is close , show dialog")
            resizeWifiContainHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            mWifiViewModel?.liveData?.setValue(
                Pair(WiFiViewModel.State.LOCATION_SERVICE_DISABLE, showNeedDialog))
        }
    }


    private fun hideWifiDialog(){
        if (noWifiDialog != null) {
            noWifiDialog?.dismiss()
        }
    }

    private fun hideLocationDialog(){
        if (mOpenLocationDialog != null) {
            mOpenLocationDialog?.dismiss()
        }
    }

    private fun hideLocationPermissionDialog(){
        if (mOpenLocationPermissionDialog != null) {
            mOpenLocationPermissionDialog?.dismiss()
        }
    }

    /**
     * true requests the system prompt with code 1001, answered in onRequestPermissionsResult.
     * false opens this app's details settings with the same code, answered in onActivityResult.
     * Both paths end in checkAllIsOk(1001).
     */
    private fun requestLocationPermission(needShowDialog: Boolean) {
        mNeedShowLocation = true
        if (needShowDialog) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION), 1001)
            isRequestedSystemPermissionDialog = true
        } else {
            // Show the rationale or open setting
            val intent = Intent()
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.data = Uri.fromParts("package", packageName, null)

            startActivityForResult(intent, 1001)
        }
    }

    /**
     * Built once and shown again only when hidden. Cancel switches to manual input. Confirm opens
     * location settings and keeps the dialog up because of setDismissAfterConfirm(false), until
     * checkAllIsOk finds the service on.
     */
    private fun showOpenLocationDialog() {
        if (mOpenLocationDialog == null) {
            mOpenLocationDialog = PermissionDialog(context)
            mOpenLocationDialog?.ivCancel?.visibility = View.GONE
            mOpenLocationDialog?.setTitle(R.string.open_location_service)
            mOpenLocationDialog?.setMessageText(R.string.open_location_wifi)
            mOpenLocationDialog?.setGuideIcon(R.mipmap.permission_location)
            mOpenLocationDialog?.setGuideDesc(R.string.location_service)
            mOpenLocationDialog?.tvConfirm?.setText(R.string.open_location_service)
            mOpenLocationDialog?.tvCancel?.setText(R.string.manual_input)
            mOpenLocationDialog?.tvCancel?.setTextColor(resources.getColor(R.color.theme_color))
            mOpenLocationDialog?.setCancelListener {
                setWifiUserInputMode()
                isManualInput = true
            }

            mOpenLocationDialog?.setConfirmListener {
                isNeedCheckLocation = true
                toSystemLocationSetting(activity)
                setManualInputDisable()
            }
            mOpenLocationDialog?.setDismissAfterConfirm(false)
            mOpenLocationDialog?.show()
        } else {
            if(mOpenLocationDialog?.isShowing == false){
                mOpenLocationDialog?.show()
            }
        }
    }

    /**
     * Same pattern as the location dialog, but confirm opens the app details settings;
     * checkAllIsOk closes it once both permissions are granted.
     */
    private fun showOpenLocationPermissionDialog() {
        if (mOpenLocationPermissionDialog == null) {
            mOpenLocationPermissionDialog = PermissionDialog(context)
            mOpenLocationPermissionDialog?.ivCancel?.visibility = View.GONE
            mOpenLocationPermissionDialog?.setTitle(R.string.allow_location_permission)
            mOpenLocationPermissionDialog?.setMessageText(R.string.open_location_wifi)
            mOpenLocationPermissionDialog?.setGuideIcon(R.mipmap.permission_location)
            mOpenLocationPermissionDialog?.setGuideDesc(R.string.location_service)
            mOpenLocationPermissionDialog?.tvConfirm?.setText(R.string.allow_location_permission)
            mOpenLocationPermissionDialog?.tvCancel?.setText(R.string.manual_input)
            mOpenLocationPermissionDialog?.tvCancel?.setTextColor(resources.getColor(R.color.theme_color))
            mOpenLocationPermissionDialog?.setCancelListener {
                setWifiUserInputMode()
                isManualInput = true
            }

            mOpenLocationPermissionDialog?.setConfirmListener {
                requestLocationPermission(false)
                setManualInputDisable()
            }
            mOpenLocationPermissionDialog?.setDismissAfterConfirm(false)
            mOpenLocationPermissionDialog?.show()
        } else {
            if(mOpenLocationPermissionDialog?.isShowing == false){
                mOpenLocationPermissionDialog?.show()
            }
        }
    }

    /**
     * Not cancelable, so the user must choose connect or manual input. The texts follow
     * isShowOpenBtn: connect Wi-Fi when it is off, change Wi-Fi when the SSID could not be
     * matched. An already visible dialog is left untouched.
     */
    private fun showWifiModelDialog(isShowOpenBtn: Boolean) {
        LogUtils.d(TAG, "showWifiModelDialog-----")
        if (noWifiDialog == null) {
            noWifiDialog = CommonBaseDialog(this)
            noWifiDialog?.setCancelable(false)
            noWifiDialog?.findViewById<TextView>(R.id.choose_wifi_title)?.setText(R.string.prompt)

            noWifiDialog?.findViewById<TextView>(R.id.choose_wifi_desc)
                ?.setText(if (isShowOpenBtn) R.string.g4_change_wifi else R.string.can_not_get_ssid)

            noWifiDialog?.findViewById<TextView>(R.id.choose_wifi_confirm)
                ?.setText(if (isShowOpenBtn) R.string.connect_wifi else R.string.change_wifi)

            noWifiDialog?.findViewById<TextView>(R.id.choose_wifi_cancel)?.setText(R.string.manual_input)
            noWifiDialog?.findViewById<TextView>(R.id.choose_wifi_cancel)?.setOnClickListener{
                setWifiUserInputMode()
                noWifiDialog?.dismiss()
                isManualInput = true
            }
            noWifiDialog?.findViewById<TextView>(R.id.choose_wifi_confirm)?.setOnClickListener{
                if (isShowOpenBtn) {
                    // Direct enabling is used only below Android 10 and not on N or N_MR1; all
                    // other versions open Wi-Fi settings.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                        && Build.VERSION.SDK_INT != Build.VERSION_CODES.N
                        && Build.VERSION.SDK_INT != Build.VERSION_CODES.N_MR1
                    ) {
                        NetworkUtil.setWifiEnabled(this, true)
                    } else {
                        openWifiSetting()
                    }
                    isRequestedOpenWifi = true
                }
                setManualInputDisable()
                noWifiDialog?.dismiss()
            }
            noWifiDialog?.show()
        } else {
            if (noWifiDialog?.isShowing == true) return
            noWifiDialog?.findViewById<TextView>(R.id.choose_wifi_desc)?.setText(if (isShowOpenBtn) R.string.g4_change_wifi else R.string.can_not_get_ssid)
            noWifiDialog?.findViewById<TextView>(R.id.choose_wifi_confirm)?.setText(if (isShowOpenBtn) R.string.connect_wifi else R.string.change_wifi)
            noWifiDialog?.show()
        }
    }

    /**
     * Unlocks the SSID field for typing and opens the keyboard after 800 ms, so that it appears
     * once the dialog is gone.
     */
    private fun setWifiUserInputMode() {
        findViewById<EditText>(R.id.et_wifi).isEnabled = true
        changeWifiBackgroundSelect(true)
        findViewById<EditText>(R.id.et_wifi).postDelayed({
            KeyboardUtils.showSoftInput(this, findViewById(R.id.et_wifi))
        }, 800)
    }

    /**
     * Records "back" before the base class handles the navigation, so the stop event reports this
     * exit.
     */
    override fun clickBackButton(): Boolean {
        countlyEndWay = "back"
        hideSoftInput()
        return super.clickBackButton()
    }

    /**
     * Undoes the registrations made at creation: the bind check, the Wi-Fi broadcasts, the BLE
     * listener and this RxBus subscriber.
     */
    override fun onDestroy() {
        super.onDestroy()
        GlobalBindViewModel.getInstance().clearIfNeed(this::class.java.name)
        mWifiViewModel?.unRegisterWifiBroadcast(this)
        BleWifiManager.INSTANCE.unregisterListener()
        BleWifiManager.INSTANCE.detectWifiIfNeed()
        RxBus.getDefault().unregister(this)
    }

    /**
     * A bean carrying a password fills it directly, marks the fill as USE_OLD and puts the cursor
     * at the end. Otherwise the password is cleared and looked up by SSID in the saved list, where
     * the last match wins. The list collapses afterwards.
     */
    private fun changeSelectWifi(wiFiBean: WiFiBean){
        isSelectedWifi = true
        findViewById<EditText>(R.id.et_wifi).setText(wiFiBean.ssid)
        val password = wiFiBean.password
        if (password.isNullOrEmpty()) {
            findViewById<TextInputEditText>(R.id.et_wifi_password).setText("")
            val save = SharePreManager.getInstance(this).savedWifiList
            if (save.isNotEmpty()) {
                for (saveWifiItem in save) {
                    if (saveWifiItem.ssid == wiFiBean.ssid) {
                        findViewById<TextInputEditText>(R.id.et_wifi_password).setText(saveWifiItem.password)
                    }
                }
            }
        } else {
            // 使用之前记住的wifi的密码
            useInputPassword = CountlyFillWay.USE_OLD
            findViewById<TextInputEditText>(R.id.et_wifi_password).apply {
                setText(wiFiBean.password)
                setSelection(password.length)
            }
        }
        findViewById<EditText>(R.id.et_wifi).setSelection(findViewById<EditText>(R.id.et_wifi).text.length)
        closeWifiIfWifiRootIsOpen()
    }

    /**
     * Collapses only when the list is open and no animation is running; the refresh area is
     * disabled for the length of an animation.
     */
    private fun closeWifiIfWifiRootIsOpen(){
        if (wifiListOpening) {
            if(findViewById<FrameLayout>(R.id.wifi_refresh_root).isEnabled){
                startWifiAnim()
            }
        }
    }

    /**
     * Removes the row from the adapter data by equality and persists the deletion, since the
     * second argument of saveOrDeleteWifi is true. Removing the last row hides the saved section.
     */
    private fun deleteSavedWifiItem(wiFiBean: WiFiBean) {
        val index = mSavedWifiAdapter.data.indexOf(wiFiBean)
        mSavedWifiAdapter.data.removeAt(index)
        mSavedWifiAdapter.notifyItemRemoved(index)
        if (mSavedWifiAdapter.data.isEmpty()) {
            findViewById<LinearLayout>(R.id.saved_wifi_root).visibility = View.GONE
        }
        SharePreManager.getInstance(this).saveOrDeleteWifi(wiFiBean, true)
    }

    /**
     * Permission answers follow the same path as activity results, and manual mode ends here as
     * well.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        checkAllIsOk(requestCode)
        isManualInput = false
        LogUtils.d(TAG, "onRequestPermissionsResult------")
    }

    /**
     * Shows the scanning indicator, lets the view model listen for results and arms a new 10 s
     * timeout on every call. The result arrives as WIFI_SCAN_FINISH.
     */
    fun scanWifi() {
        LogUtils.d(TAG, "startScan------")
        findViewById<LinearLayout>(R.id.wifi_scanning).visibility = View.VISIBLE
        mWifiViewModel?.setIsListenScan(true)
        val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        wifiManager.startScan()
        checkWifiScanTimeout()
    }

    /**
     * Replaces the list container's layout params with full width and the given height, which is
     * either a pixel size or WRAP_CONTENT.
     */
    fun resizeWifiContainHeight(height : Int){
        val mParam = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height)
        findViewById<FrameLayout>(R.id.wifi_list_root).layoutParams = mParam
    }

    /**
     * Leaves warning mode and redraws the box, keeping its current selected flag.
     */
    private fun clear5GErrorModeIfNeed(){
        if(is5GErrorMode){
            is5GErrorMode = false
            changeWifiBackgroundSelect(findViewById<LinearLayout>(R.id.wifi_root).isSelected)
        }
    }

    /**
     * Request code 1004 makes checkAllIsOk recheck Wi-Fi, location and permission when the user
     * returns.
     */
    fun openWifiSetting(){
        startActivityForResult(Intent(Settings.ACTION_WIFI_SETTINGS), 1004)
    }

    /**
     * The four error helpers share one row and differ only in icon, message and button text; the
     * error row's click handler picks its action from these states.
     */
    fun showErrorWifiTip(){
        findViewById<BaseRecycleView>(R.id.wifi_list).visibility = View.INVISIBLE
        findViewById<LinearLayout>(R.id.wifi_error).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.wifi_error_icon).setImageResource(R.mipmap.bg_location)
        findViewById<TextView>(R.id.wifi_error_text).setText(R.string.g4_change_wifi_tips)
        findViewById<TextView>(R.id.wifi_error_btn).setText(R.string.go_system_settings)
    }

    /**
     * Its message text is the one the error row click treats as the signal to simply scan again.
     */
    fun showErrorWifiScanTimeoutTip(){
        findViewById<BaseRecycleView>(R.id.wifi_list).visibility = View.INVISIBLE
        findViewById<LinearLayout>(R.id.wifi_error).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.wifi_error_icon).setImageResource(R.mipmap.nowifilist)
        findViewById<TextView>(R.id.wifi_error_text).setText(R.string.can_not_get_ssid_short)
        findViewById<TextView>(R.id.wifi_error_btn).setText(R.string.retry2)
    }

    fun showErrorLocationOpenTip(){
        findViewById<BaseRecycleView>(R.id.wifi_list).visibility = View.INVISIBLE
        findViewById<LinearLayout>(R.id.wifi_error).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.wifi_error_icon).setImageResource(R.mipmap.bg_location)
        findViewById<TextView>(R.id.wifi_error_text).setText(R.string.turn_on_location_services_get_wifi)
        findViewById<TextView>(R.id.wifi_error_btn).setText(R.string.go_system_settings)
    }

    fun showErrorLocationPermissionTip(){
        findViewById<BaseRecycleView>(R.id.wifi_list).visibility = View.INVISIBLE
        findViewById<LinearLayout>(R.id.wifi_error).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.wifi_error_icon).setImageResource(R.mipmap.bg_location)
        findViewById<TextView>(R.id.wifi_error_text).setText(R.string.allow_location_permission_get_wifi)
        findViewById<TextView>(R.id.wifi_error_btn).setText(R.string.go_system_settings)
    }

    /**
     * Shows the timeout row after 10 s unless a WIFI_SCAN_FINISH cleared mBaseMainHandler first.
     */
    fun checkWifiScanTimeout(){
        mBaseMainHandler.postDelayed({
            showErrorWifiScanTimeoutTip()
            findViewById<LinearLayout>(R.id.wifi_scanning).visibility = View.INVISIBLE
        }, WIFI_SCAN_TIMEOUT)
    }

    /**
     * Fine and coarse location must both be granted for this to return true.
     */
    fun checkLocationPermission():Boolean{
        return PermissionHelper.isPermissionsAllGranted(activity,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION))
    }

    /**
     * Entry points. start and startRebind copy the same three extras. startReBindPage also passes
     * a failure type for the header. startBlePair passes the flag that shows the QR-code bind
     * button.
     */
    companion object {

        fun start(context: Context, intent1: Intent?) {
            val intentItem = Intent(context, ChooseWifiActivity::class.java)
            intentItem.putExtra("EXTRA_IS_FLOW_REGISTER",
                intent1?.getBooleanExtra("EXTRA_IS_FLOW_REGISTER", false) ?: false)
            intentItem.putExtra("IS_REBIND_WIFI",
                intent1?.getBooleanExtra("IS_REBIND_WIFI", false) ?: false)
            intentItem.putExtra("PAGE_ACTION_FROM",
                intent1?.getStringExtra("PAGE_ACTION_FROM") ?: "")
            context.startActivity(intentItem)
        }

        fun startRebind(context: Context, intent1: Intent?) {
            val intentItem = Intent(context, ChooseWifiActivity::class.java)
            intentItem.putExtra("EXTRA_IS_FLOW_REGISTER",
                intent1?.getBooleanExtra("EXTRA_IS_FLOW_REGISTER", false) ?: false)
            intentItem.putExtra("IS_REBIND_WIFI",
                intent1?.getBooleanExtra("IS_REBIND_WIFI", false) ?: false)
            intentItem.putExtra("PAGE_ACTION_FROM",
                intent1?.getStringExtra("PAGE_ACTION_FROM") ?: "")
            context.startActivity(intentItem)
        }

        fun startReBindPage(context: Context, intent: Intent, failedTyp:Int){
            val intentNext = Intent().apply {
                this.putExtra("EXTRA_IS_FLOW_REGISTER", intent.getBooleanExtra("EXTRA_IS_FLOW_REGISTER", false))
                this.putExtra("IS_REBIND_WIFI", intent.getBooleanExtra("IS_REBIND_WIFI", false))
                this.putExtra("BIND_DEVICE_FAILED_TYPE", failedTyp)

                this.putExtra("PAGE_ACTION_FROM",
                    intent.getStringExtra("PAGE_ACTION_FROM") ?: "")
            }.setClass(context, ChooseWifiActivity::class.java)
            context.startActivity(intentNext)
        }

        fun startBlePair(context: Context, intent: Intent, withQRBindButton: Boolean = false){
            val intentNext = Intent().apply {
                this.putExtra("EXTRA_IS_FLOW_REGISTER", intent.getBooleanExtra("EXTRA_IS_FLOW_REGISTER", false))
                this.putExtra("IS_REBIND_WIFI", intent.getBooleanExtra("IS_REBIND_WIFI", false))
                this.putExtra("IS_BLUETOOTH_PAIR_REBIND_ERROR", withQRBindButton)
                this.putExtra("PAGE_ACTION_FROM",
                    intent.getStringExtra("PAGE_ACTION_FROM") ?: "")
            }.setClass(context, ChooseWifiActivity::class.java)
            context.startActivity(intentNext)
        }
    }


}
