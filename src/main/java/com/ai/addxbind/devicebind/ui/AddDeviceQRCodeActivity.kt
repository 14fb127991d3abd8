/*
 * Shows a QR code for the camera to scan, fetching "new" and "old" code images through
 * DeviceBindViewModel and switching between them every 25 seconds, while keeping each code's
 * operation id and Base64 image in two-element arrays. Once any operation id exists,
 * startBindCheckLooper hands the ids to GlobalBindViewModel, and its onCheckSuccess callback opens
 * the result page. onResume starts fetching and a 180-second timeout, and onPause clears the
 * stored codes and pending callbacks. onStart and onStop register the check listener and open and
 * close the tracking event built from Countly. A two-page guide pager flips every 6 seconds, and
 * network callbacks show a no-network overlay and request again on reconnect.
 */
package com.ai.addxbind.devicebind.ui

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Base64
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.WindowManager
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.NetStateChangeHelper
import com.belvovia.common.utils.NetworkUtils
import com.belvovia.common.utils.ViewModelHelper
import com.ai.addx.model.response.CheckBindResponse
import com.ai.addxbase.ADDXBind
import com.ai.addxbase.withBindCommon
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbase.mvvm.DeviceViewModel
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.addxbase.util.AppFuntionHelper
import com.ai.addxbase.zendesk.FeedbackActivity
import com.ai.addxbind.R
import com.ai.addxbind.devicebind.base.GlobalBindViewModel
import com.ai.addxbind.devicebind.utils.BindJumpUtils
import com.ai.addxbind.devicebind.viewmodel.DeviceBindViewModel
import com.ai.addxvideo.track.other.TrackManager
import com.base.resmodule.view.MyToolBar
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import android.widget.ImageView

class AddDeviceQRCodeActivity : BaseToolBarActivity(), GlobalBindViewModel.DeviceCheckListener,
    NetStateChangeHelper.NetStateChangeListener {
    /**
     * Slot 0 holds the operation id and slot 1 holds the Base64 image. An empty slot 0 means not
     * fetched, as tested by isNewInited. Cable-QR results are also stored here.
     */
    private var mNewOptionId = arrayOf("", "")
    /**
     * Same layout as mNewOptionId, for the old-style code. Filled only from mGetSimpleQrData
     * results whose isNewQr is false.
     */
    private var mOldOptionId = arrayOf("", "")
    private lateinit var mDeviceBindViewModel: DeviceBindViewModel
    /**
     * These four baseline heights are captured once by resetScrollViewHeight(true) after the first
     * layout, and are reused on later resizes.
     */
    private var mAutoTextInitHeight = 0
    private var mViewPagerHeight = 0
    private var mDotHeight = 0
    private var mInitTotalHeight = 0
    /**
     * Each of these getters calls findViewById on every access. No view reference is kept.
     */
    private val tv_next: View get() = findViewById(R.id.tv_next)
    private val view_pager: ViewPager get() = findViewById(R.id.view_pager)
    private val qr_code: ImageView get() = findViewById(R.id.qr_code)
    private val scroll_content: View get() = findViewById(R.id.scroll_content)
    private val scroll_qr: View get() = findViewById(R.id.scroll_qr)
    private val auto_next: TextView get() = findViewById(R.id.auto_next)
    private val dot_container: View get() = findViewById(R.id.dot_container)
    private val dot_1: View get() = findViewById(R.id.dot_1)
    private val dot_2: View get() = findViewById(R.id.dot_2)
    private val retry_qr: View get() = findViewById(R.id.retry_qr)
    /**
     * Collects tracking values over the page's life. They are read by the failed-click, success
     * and page-end events.
     */
    private lateinit var countlyInfo: Countly
    /**
     * Read lazily from the launch intent. It becomes an empty string when the extra is absent.
     */
    private val wifiName: String by lazy {
        intent.getStringExtra("WIFI_SSID")?:""
    }
    private val wifiPwd: String by lazy {
        intent.getStringExtra("WIFI_PASSWORD")?:""
    }
    override fun getToolBarTitle(): String {
        return ""
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_device_qr
    }

    override fun initView() {
        super.initView()
        NetStateChangeHelper.getInstance().addListener(this)
        window?.let {
            val attributes = it.attributes
            // Raises this window's brightness to 80% while the QR code is shown.
            attributes.screenBrightness = 0.80f
            it.attributes = attributes
        }
        countlyInfo = Countly().apply {
            QRcode_type = 1
            bind_code = DeviceViewModel.sBindCode
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        mDeviceBindViewModel = ViewModelHelper.get(DeviceBindViewModel::class.java, this)
        BindJumpUtils.setChatInfoIfNeed(myToolBar, "scan_QR_code")
        addObservers()
        // The default of -1 means no failure type was passed. Any positive type counts as a retry,
        // and since tryCount lives in the companion it accumulates across instances in the
        // process.
        if (intent.getIntExtra("BIND_DEVICE_FAILED_TYPE", -1) > 0) {
            tryCount += 1
        }
        tv_next.setOnClickListener {
            TrackManager.get().apply {
                // Reports the failed-click event with the current type, bind code and measured
                // size before leaving for the failure page.
                reportEvent(getSegmentation(TrackManager.Bind.ADDCAMERA_QRCODE_FAILED_CLICK).withBindCommon().apply {
                    put("QRcode_type", countlyInfo.QRcode_type)
                    put("bind_code", countlyInfo.bind_code)
                    put("QRcode_size", countlyInfo.QRcode_size)
                })
            }
            jumpToFailedPage()
        }
        findViewById<TextView>(R.id.feed_back_zendesk).setOnClickListener {
            toFeedbackPage()
        }
        view_pager.apply {
            adapter = MyAdapter(this.context)
            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    selectDot(position == 0)
                }

            })
            // pause the automatic page switching while the user touches the pager
            setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        view_pager.removeCallbacks(mDotRunnable)
                    }
                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL -> {
                        // Restarts auto-flipping 6 seconds after the finger lifts, so the user
                        // gets time on the page they chose.
                        view_pager.postDelayed(mDotRunnable, 1000 * 6)
                    }
                }
                // Returning false leaves the event unconsumed, so the pager still handles swipes.
                false
            }
        }
        qr_code.post{
            // QR code width in millimetres
            val qrSize = qr_code.measuredWidth
            // Pixels divided by xdpi give inches, and times 25.4 give millimetres. For example,
            // 600 px at 400 xdpi is 1.5 in, or 38.1 mm, and toInt stores 38.
            val qrInchSize = qrSize * 25.4/resources.displayMetrics.xdpi
            countlyInfo.QRcode_size = qrInchSize.toInt()
        }
        selectDot(true)
        // Starts the 6-second flip cycle. mDotRunnable then reposts itself.
        view_pager.postDelayed(mDotRunnable, 1000 * 6)
        resetScrollViewHeight(true)
    }

    fun toFeedbackPage() {
        startActivityForResult(
            Intent(activity, FeedbackActivity::class.java)
            , 1005)
    }

    /**
     * The nested posts run after layout, so measuredHeight values are set. When scroll_qr is
     * taller than the initial content, auto_next takes the leftover space. For example, 1200 − 500
     * pager − 40 dots gives 660. Otherwise auto_next returns to its first measured height. It runs
     * again once tv_next appears.
     */
    private fun resetScrollViewHeight(isInit: Boolean = false) {
        scroll_content.post {
            scroll_qr.post {
                if (isInit) {
                    mAutoTextInitHeight = auto_next.measuredHeight
                    mViewPagerHeight = view_pager.measuredHeight
                    mDotHeight = dot_container.measuredHeight
                    mInitTotalHeight = scroll_content.measuredHeight
                }
                if (scroll_qr.measuredHeight > mInitTotalHeight) {
                    //auto_next 充满
                    val autoHeight = scroll_qr.measuredHeight - mViewPagerHeight - mDotHeight
                    auto_next.height = autoHeight
                } else {
                    //auto_next 包裹
                    auto_next.height = mAutoTextInitHeight
                }
            }
        }
    }

    private fun selectDot(select1: Boolean) {
        // The first dot gets the theme colour when select1 is true. The unselected dot gets the
        // fixed light colour 0xfff5f6fa.
        dot_1.backgroundTintList = ColorStateList.valueOf(if (select1) resources.getColor(R.color.theme_color) else 0xfff5f6fa.toInt())
        dot_2.backgroundTintList = ColorStateList.valueOf(if (!select1) resources.getColor(R.color.theme_color) else 0xfff5f6fa.toInt())
    }

    /**
     * Only calls super, so the feedback page's result is not acted on.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    // switches between the two guide pages every 6 seconds
    private val mDotRunnable = object : Runnable {
        override fun run() {
            // With two pages this toggles 0↔1. Reposting keeps the loop running until
            // removeCallbacks in the touch handler.
            view_pager.currentItem = if (view_pager.currentItem > 0) 0 else 1
            view_pager.postDelayed(this, 1000 * 6)
        }
    }

    override fun onStart() {
        super.onStart()
        addBindCheckObserver()
        if (!NetworkUtils.isNetworkAvailable(this)
            || !NetworkUtils.isNetSystemUsable(this)) {
            // The first access inflates the ViewStub through the lazy mNetDialog.
            mNetDialog.visibility = View.VISIBLE
        }
        reportPageInfo(true)
    }


    override fun onStop() {
        super.onStop()
        removeBindCheckObserver()
        // Closing the page event here means end_way must already be set by back, timeout or
        // success. Otherwise it defaults to "autoNext".
        reportPageInfo(false)
    }

    private fun jumpToFailedPage(isTimeout: Boolean = false) {
        // getOptionId may return null when no code has been fetched yet.
        ConnResultActivity.startFailedPage(this, getOptionId(), isTimeout)
    }

    private fun requestInfo(isNew: Boolean) {
        // Clears any pending 25-second switch so only one alternation chain runs.
        mHandler.removeCallbacksAndMessages(null)
        // The retry button repeats the same code type that just failed.
        retry_qr.setOnClickListener { requestInfo(isNew) }
        retry_qr.visibility = View.GONE
        // Tracking type: 2 for the cable flow, 1 for old and 0 for new.
        countlyInfo.QRcode_type = if (ADDXBind.isInCableQRBindFlow()) 2
        else if (!isNew) 1
        else 0
        if (ADDXBind.isInCableQRBindFlow()) {
            mDeviceBindViewModel.getOptionIdForCableQR(ADDXBind.isInRebindFlow())
            // Runs right after the request, so it uses whatever ids are already stored. It returns
            // early when none exist.
            startBindCheckLooper()
        } else if (isNew) {
            // A cached image is shown without a network request. A fresh request's result arrives
            // through the mGetSimpleQrData observer in addObservers.
            if (isNewInited()) {
                val decode = Base64.decode(mNewOptionId[1], Base64.DEFAULT)
                qr_code.setImageBitmap(
                    BitmapFactory.decodeByteArray(
                        decode,
                        0,
                        decode.size
                    )
                )
                startBindCheckLooper()
            } else {

                mDeviceBindViewModel.getSimpleQrImage(wifiName, wifiPwd, true, ADDXBind.isInRebindFlow(), DeviceViewModel.sBindCode)
            }
        } else if (isOldInited()) {
            val decode = Base64.decode(mOldOptionId[1], Base64.DEFAULT)
            qr_code.setImageBitmap(
                BitmapFactory.decodeByteArray(
                    decode,
                    0,
                    decode.size
                )
            )
            startBindCheckLooper()
        } else {

            mDeviceBindViewModel.getSimpleQrImage(wifiName, wifiPwd, false, ADDXBind.isInRebindFlow(), DeviceViewModel.sBindCode)
        }


        // after 25 seconds switch to the other QR code type
        if (!AppFuntionHelper.isCustomAppExcludeDzees()) {
            mHandler.postDelayed({
                LogUtils.d(TAG, "delay request " + !isNew)
                // Calls itself with the opposite type, so the code alternates new, old, new, and
                // so on. After the first fetch of each type, the cached image is reused.
                requestInfo(!isNew)
            }, 1000 * 25)
        }
    }

    /**
     * On start this opens the timed event. On stop it closes it with the type, end_way, check
     * count and size.
     */
    private fun reportPageInfo(isStart: Boolean) {
        TrackManager.get().also {
            if (isStart) it.startEvent(TrackManager.Bind.ADDCAMERA_QRCODE_SHOW)
            else {
                if (countlyInfo.end_way.isNullOrEmpty()) {
                    countlyInfo.end_way = "autoNext"
                }
                it.endEvent(it.getSegmentation(TrackManager.Bind.ADDCAMERA_QRCODE_SHOW).withBindCommon().apply {
                    put("QRcode_type", countlyInfo.QRcode_type)
                    put("bind_code", DeviceViewModel.sBindCode)
                    put("end_way", countlyInfo.end_way)
                    put("get_result_count", countlyInfo.get_result_count)
                    put("QRcode_size", countlyInfo.QRcode_size)
                })
            }
        }
    }

    override fun clickBackButton(): Boolean {
        countlyInfo.end_way = "back"
        return super.clickBackButton()
    }

    /**
     * Carries only the 25-second switch, so removeCallbacksAndMessages(null) in requestInfo,
     * onPause and onBindSuccess cancels exactly that.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    override fun onResume() {
        super.onResume()
        // Resetting here means the count covers only the current foreground stay.
        countlyInfo.get_result_count = 0
        // Each resume starts from the new-style code, because onPause cleared both caches.
        requestInfo(true)
        startTimeOutCounter()
    }

    override fun onPause() {
        super.onPause()
        // Nulling the LiveData makes the observer receive null, which it skips. Emptying both
        // arrays forces a fresh fetch on the next resume.
        clearQrCodeInfos()
        mHandler.removeCallbacksAndMessages(null)
        cancelTimeOutCounter()
    }

    private val timeoutRunnable = Runnable {
        // Marks the exit reason before the timeout jumps to the failure page with isTimeout set.
        countlyInfo.end_way = "toFailedHelp"
        jumpToFailedPage(true)
    }

    private fun startTimeOutCounter() {
        // 180 seconds, or three minutes, counted from each resume. It is posted on tv_next so
        // removeCallbacks there can cancel it.
        tv_next.postDelayed(timeoutRunnable, 1000L * 180)
    }

    private fun cancelTimeOutCounter() {
        tv_next.removeCallbacks(timeoutRunnable)
    }

    private fun addObservers() {
        // Removing first keeps initView from stacking duplicate observers on this LiveData.
        mDeviceBindViewModel.mGetSimpleQrData.removeObservers(this)
        mDeviceBindViewModel.mGetSimpleQrData.observe(this) { pair ->
            if (pair == null) return@observe
            if (pair.first == RxViewModel.State.SUCCESS) {
                val decode = Base64.decode(pair.second!!.data!!.image, Base64.DEFAULT)
                qr_code.setImageBitmap(
                    BitmapFactory.decodeByteArray(
                        decode,
                        0,
                        decode.size
                    )
                )
                // isNewQr chooses which cache slot receives the id and image.
                if (pair.second!!.isNewQr) {
                    mNewOptionId[0] = pair.second!!.data!!.operationId!!
                    mNewOptionId[1] = pair.second!!.data!!.image!!
                } else {
                    mOldOptionId[0] = pair.second!!.data!!.operationId!!
                    mOldOptionId[1] = pair.second!!.data!!.image!!
                }
                startBindCheckLooper()
            } else {
                LogUtils.e(TAG, "简单二维码生成失败")
                retry_qr.visibility = View.VISIBLE
            }
        }
        // Cable results always land in the new-code slot.
        mDeviceBindViewModel.mBindCableOptionIdData.observe(this) { pair ->
            if (pair.first == RxViewModel.State.SUCCESS) {
                val decode = Base64.decode(pair.second!!.data!!.image, Base64.DEFAULT)
                qr_code.setImageBitmap(
                    BitmapFactory.decodeByteArray(
                        decode,
                        0,
                        decode.size
                    )
                )
                mNewOptionId[0] = pair.second!!.data!!.operationId!!
                mNewOptionId[1] = pair.second!!.data!!.image!!
                startBindCheckLooper()
            } else {
                LogUtils.e(TAG, "简单二维码生成失败")
                retry_qr.visibility = View.VISIBLE
            }
        }
        // Fifty seconds after setup, the failure link appears. The feedback link shows only after
        // at least one retry and when chat is enabled, then the layout is recalculated.
        tv_next.postDelayed({
            tv_next.visibility = View.VISIBLE
            findViewById<View>(R.id.feed_back_zendesk).visibility = if (tryCount >= 1 && ADDXBind.getBuilder().withChatEnable) View.VISIBLE else View.GONE
            resetScrollViewHeight()
        }, 1000 * 50)
    }

    private fun addBindCheckObserver() {
        GlobalBindViewModel.getInstance().addBinCheckObserver(this)
        // Every emission of the check state adds one to get_result_count for the page-end event.
        mDeviceBindViewModel.mBindCheckStateData.observe(this) {
            countlyInfo.get_result_count += 1
        }
    }

    override fun onCheckSuccess(
        state: DeviceBindViewModel.BindState,
        data: CheckBindResponse.DataBean?
    ) {
        // Acts only when both data and its opretionId are non-null. The state argument is not
        // used.
        data?.opretionId?.let { onBindSuccess(it) }
    }

    private fun onBindSuccess(opId: String) {
        // Stops the timeout and code switching first, so neither fires after navigation to the
        // result page.
        cancelTimeOutCounter()
        mHandler.removeCallbacksAndMessages(null)
        countlyInfo.end_way = "autoNext"
        TrackManager.get().also {
            it.reportEvent(it.getSegmentation(TrackManager.Bind.ADDCAMERA_QRCODE_SUCCEED).withBindCommon().apply {
                put("QRcode_type", countlyInfo.QRcode_type)
                put("bind_code", DeviceViewModel.sBindCode)
                put("end_way", countlyInfo.end_way)
            })
        }

        ConnResultActivity.start(this, opId)
    }

    private fun removeBindCheckObserver() {
        GlobalBindViewModel.getInstance().removeObserver(this)
        mDeviceBindViewModel.mBindCheckStateData.removeObservers(this)
    }

    /**
     * Plain holder for tracking values. QRcode_size is in millimetres, as computed in initView.
     */
    class Countly {
        var bind_code: String? = null
        var QRcode_type: Int? = null
        var QRcode_size: Int = 0
        var end_way: String? = null
        var get_result_count = 0
    }

    /**
     * Returns the old id, old and new joined as "old,new" (for example "A,B"), only the new id, or
     * null when neither is fetched.
     */
    private fun getOptionId(): String? {
        return when {
            isOldInited() -> {
                if (isNewInited()) mOldOptionId[0] + "," + mNewOptionId[0] else mOldOptionId[0]
            }
            isNewInited() -> {
                mNewOptionId[0]
            }
            else -> {
                null
            }
        }
    }

    /**
     * The id slot decides initialisation. The image slot is not checked.
     */
    private fun isOldInited() = mOldOptionId[0].isNotEmpty()
    private fun isNewInited() = mNewOptionId[0].isNotEmpty()

    private fun clearQrCodeInfos() {
        mDeviceBindViewModel.mGetSimpleQrData.value = null
        mOldOptionId = arrayOf("", "")
        mNewOptionId = arrayOf("", "")
    }

    private fun startBindCheckLooper() {
        val optionIds = getOptionId()
        // Does nothing until at least one operation id exists. Each fetch success calls it again
        // with the updated ids.
        if (TextUtils.isEmpty(optionIds)) return
        GlobalBindViewModel.getInstance().startBindCheck(optionIds, wifiName, wifiPwd)
    }

    companion object {
        /**
         * Kept in the companion, so it is shared by every instance and survives activity
         * recreation within the process.
         */
        var tryCount = 0

        /**
         * Packs the failure type and Wi-Fi credentials as extras, then delegates to the intent
         * overload.
         */
        fun start(
            context: Context,
            failType: Int,
            wifiName: String,
            wifiPwd: String,
            wifiAuth: String
        ) {
            val intent = Intent()
            intent.putExtra("BIND_DEVICE_FAILED_TYPE", failType)
            intent.putExtra("WIFI_SSID", wifiName)
            intent.putExtra("WIFI_PASSWORD", wifiPwd)
            intent.putExtra("WIFI_AUTH", wifiAuth)
            start(context,intent)
        }

        fun start(context: Context,intent: Intent) {
            // setClass overrides any component already set on the passed intent.
            intent.setClass(context, AddDeviceQRCodeActivity::class.java)
            context.startActivity(intent)
        }

    }

    /**
     * Inflated once on first access. The overlay's own tv_next hides it only when the network is
     * usable, then requests the new code if it is missing, otherwise the old one.
     */
    private val mNetDialog: View by lazy {
        val view = findViewById<ViewStub>(R.id.layout_dialog_no_root).inflate()
        view.findViewById<View>(R.id.tv_next).setOnClickListener {
            if (NetworkUtils.isNetworkAvailable(view.context)
                && NetworkUtils.isNetSystemUsable(view.context)) {
                mNetDialog.visibility = View.INVISIBLE
                // isNewInited true gives requestInfo(false), so the old code is fetched next.
                requestInfo(!isNewInited())
            }
        }
        view.findViewById<TextView>(R.id.title_text).setText(R.string.scan_the_qr_code)
        val toolBar = view.findViewById<MyToolBar>(R.id.my_tool_bar).setBgColor(Color.WHITE)
            .setLeftDrawable(com.ai.addxbase.R.mipmap.ic_arrow_black)
            .setRightShowDrawable(false)
            .setOnLeftClickListener { finish() }
        BindJumpUtils.setChatInfoIfNeed(toolBar, "scan_QR_code")
        view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with addListener in initView, so callbacks stop after destruction.
        NetStateChangeHelper.getInstance().removeListener(this)
    }

    override fun onNetDisconnected() {
        mNetDialog.visibility = View.VISIBLE
    }

    override fun onNetConnected(networkType: Int) {
        // A connection alone is not enough. The system must also report the network usable before
        // the overlay is hidden and the code is requested again.
        if (NetworkUtils.isNetSystemUsable(this)){
            mNetDialog.visibility = View.INVISIBLE
            requestInfo(!isNewInited())
        }else{
            mNetDialog.visibility = View.VISIBLE
        }
    }

    /**
     * Two fixed pages. Page 0 plays an animated guide image from a res: URI, and page 1 shows text
     * content. The page view itself serves as the key object.
     */
    class MyAdapter(var context: Context) : PagerAdapter() {
        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // Removes the view that instantiateItem added and returned as the key.
            container.removeView(obj as View)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view: View
            if (position == 1) {
                view = LayoutInflater.from(context)
                    .inflate(R.layout.item_qr_code_content, container, false)
                container.addView(view)
            } else {
                view = LayoutInflater.from(context)
                    .inflate(R.layout.item_qr_code_image, container, false)
                view.findViewById<SimpleDraweeView>(R.id.iv_guide_image).controller =
                    Fresco.newDraweeControllerBuilder().setUri(
                        Uri.Builder()
                            .scheme("res")
                            .path(R.mipmap.scan_qr_code.toString())
                            .build()
                    ).setAutoPlayAnimations(true)
                        .build()
                container.addView(view)
            }
            return view
        }

        override fun getCount(): Int {
            return 2
        }
    }


}
