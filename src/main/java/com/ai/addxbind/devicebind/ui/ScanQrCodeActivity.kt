/*
 * Shows a three-page swipeable guide for finding a device's QR code, lets the user scan a serial
 * number, and sends a selected question on to chat or feedback. initView reads the question and
 * mode flags from the launching intent and wires the pager, its dots and the scan row. The
 * scanner's answer comes back through onActivityResult. There it is either stored on the question
 * or, in device-pick mode, returned to the caller. The feedback method chooses between chat and
 * the feedback flow, and the view model's live data opens feedback once history loading answers. A
 * launching intent with the first-feedback flag closes the screen at once, both on creation and in
 * onNewIntent.
 */
package com.ai.addxbind.devicebind.ui

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.ViewPager

import com.belvovia.common.utils.ColorUtils
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.NetworkUtil
import com.belvovia.common.utils.ViewModelHelper
import com.ai.addxbase.LanguageUtils
import com.ai.addxbase.contentprovider.MyApp
import com.ai.addxbase.mvvm.BaseFragment
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbase.mvvm.DeviceViewModel
import com.ai.addxbase.util.ToastUtils
import com.ai.addxbase.zendesk.FeedbackActivity
import com.ai.addxbase.zendesk.ZenDeskRequestManager
import com.ai.addxbase.zendesk.ZendeskManager
import com.ai.addxbind.R
import com.ai.addxbind.devicebind.utils.BindJumpUtils
import com.ai.addxbind.devicebind.viewmodel.ZenDeskViewModel
import com.ai.addxbind.devicebind.zendesk.Question
import com.ai.addxnet.NetSharePreManager
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView

import java.io.Serializable

class ScanQrCodeActivity : BaseToolBarActivity() {
    /**
     * When true, the screen only scans a serial and hands it back, so the next button and the
     * animated scan icon are hidden.
     */
    private var mHasDevice: Boolean = false
    private lateinit var zenDeskViewModel: ZenDeskViewModel
    /**
     * Sent along to chat or feedback; its sn is cleared in initView and filled only by a scan made
     * on this screen.
     */
    private lateinit var question: Question
    private lateinit var mDeviceViewModel: DeviceViewModel
    override fun getToolBarTitle(): String {
        return resources.getString(R.string.service_center)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_scan_qr
    }

    /**
     * Holds the resource ids for one guide page; it is Serializable so it can travel in a
     * fragment's argument bundle.
     */
    class PageInfo(var image: Int, var content: Int, var subcontent: Int) : Serializable

    /**
     * Built on first use; its size sets the pager's page count and its order sets the page order.
     */
    private val mPageIfs by lazy {
        val list =  arrayListOf<PageInfo>()
        list.add(PageInfo(R.mipmap.not_find_qr_page_1, R.string.confirm_model_number, R.string.qrcode_way1))
        list.add(PageInfo(R.mipmap.not_find_qr_page_2, R.string.confirm_model_number, R.string.qrcode_way2))
        list.add(PageInfo(R.mipmap.not_find_qr_page_3, R.string.confirm_model_number, R.string.qrcode_way3))
        list
    }

    /**
     * Renders the PageInfo passed under the "data" argument key; with no arguments, the inflated
     * layout keeps its defaults.
     */
    class GuideFragment:BaseFragment() {
        override fun getLayoutId(): Int {
            return R.layout.fragment_cannot_question_guide
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            if(arguments != null){
                val pageInfos = requireArguments().getSerializable("data") as ScanQrCodeActivity.PageInfo
                requireView().findViewById<ImageView>(R.id.image).setImageResource(pageInfos.image)
                requireView().findViewById<TextView>(R.id.subtitle).setText(pageInfos.content)
                requireView().findViewById<TextView>(R.id.describe).setText(pageInfos.subcontent)
            }
        }
    }

    /**
     * Read from the intent in initView; it chooses which scanner entry point the scan row opens.
     */
    private var mDirectJumpToFeedbackAfterScan : Boolean = false
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // checkFinish reads the screen's intent, so the new one replaces it first.
        setIntent(intent)
        LogUtils.d(TAG,"onNewIntent---")
        checkFinish()
    }

    /**
     * Calls finish and returns true when the current intent carries the first-feedback flag, so
     * callers can skip further work.
     */
    private fun checkFinish(): Boolean {
        intent?.let {
            if (it.getBooleanExtra("IS_FEEDBACK_FIRST_FROME",false)) {
                LogUtils.d(TAG,"checkFinish---finish")
                finish()
                return true
            }
        }
        return false
    }
    override fun initView() {
        // Returning here skips the view models, the listeners and the question cast, so a closing
        // screen does no setup.
        if (checkFinish()){
            return
        }

        myToolBar.titleToMiddle()
        myToolBar.setBgResource(R.color.white)
        mDeviceViewModel = ViewModelHelper.get(DeviceViewModel::class.java, this)
        zenDeskViewModel = ViewModelHelper.get(ZenDeskViewModel::class.java, this)
        // The launching intent must carry a Question under this key; a missing extra makes this
        // non-null cast throw.
        question = intent.getSerializableExtra("SELECTTION_QUESTION") as Question
        question.sn = ""

        mDirectJumpToFeedbackAfterScan = intent.getBooleanExtra("EXTRA_FEEDBACK_DIRECT_JUMP_SCAN_DEVICE",false)
        mHasDevice = intent.getBooleanExtra("EXTRA_FEEDBACK_SCAN_DEVICE",false)
        if(mHasDevice){
            findViewById<TextView>(R.id.tv_next).visibility = View.GONE
            findViewById<SimpleDraweeView>(R.id.iv_scan).visibility = View.GONE
            findViewById<TextView>(R.id.tv_scan).text = getString(R.string.scan_camera_qr_code)
        }
        findViewById<TextView>(R.id.tv_next).setOnClickListener {
            feedback()
        }
        findViewById<LinearLayout>(R.id.ly_scan).setOnClickListener {
            if (mDirectJumpToFeedbackAfterScan){
                ScanQrCodeOtherActivity.startDirectJumpToFeedbackAfterScan(this)
            }else{
                ScanQrCodeOtherActivity.startActivityForQRReslut(this)
            }
        }

        val start: Int = resources.getColor(R.color.theme_color) // 渐变起始颜色
        val end: Int = 0xFFCBCBCB.toInt() // 渐变结束颜色

        // While scrolling from page position toward position + 1, the current dot is tinted with
        // calculateColor(positionOffset, start, end) and the next dot with the same offset but
        // start and end swapped, so the two tints move in opposite directions.
        findViewById<ViewPager>(R.id.pager).addOnPageChangeListener(object :ViewPager.SimpleOnPageChangeListener(){
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                findViewById<LinearLayout>(R.id.dot_root).apply {
                    val child = getChildAt(position)
                    val params = child.layoutParams
                    //根据positionOffset调整颜色
                    child.backgroundTintList = ColorStateList.valueOf(ColorUtils.calculateColor(positionOffset, start , end ))
                    // Assigning the unchanged params back makes the dot request a new layout.
                    child.layoutParams = params

                    // This keeps the next-dot lookup within indexes 0 to 2, matching the three
                    // guide pages; on the last page only the current dot is tinted.
                    if ((position + 1) <= 2) {
                        getChildAt(position + 1).apply {
                            val p = layoutParams
                            //根据positionOffset调整颜色
                            backgroundTintList = ColorStateList.valueOf(
                                ColorUtils.calculateColor(
                                    positionOffset,
                                    end,
                                    start
                                )
                            )
                            layoutParams = p
                        }
                    }
                }
            }
        })

        findViewById<ViewPager>(R.id.pager).adapter = GuidePageAdapter(supportFragmentManager)

        (findViewById<SimpleDraweeView>(R.id.iv_scan)).controller = Fresco.newDraweeControllerBuilder()
            .setUri(Uri.Builder()
                .scheme("res")
                .path(R.mipmap.scan_feedback.toString())
                .build())
            .setAutoPlayAnimations(true)
            .build()

        // Values that arrive while the screen is not resumed are dropped. A non-null value opens
        // feedback, and null means the history request did not answer, so a timeout toast is
        // shown.
        zenDeskViewModel.feedbackLiveData.observe(this) {
            if (lifecycle.currentState != Lifecycle.State.RESUMED) return@observe
            if (it != null) {
                BindJumpUtils.toFeedbackActivity(context, null)
            } else {
                ToastUtils.showShort(R.string.request_timeout_and_try)
            }

        }

        super.initView()
    }

    /**
     * A non-null "result" extra is the scanned serial: it is shown as "S/N:" plus the serial, and
     * it is stored on the question. In device-pick mode the screen then returns that value, which
     * may be null, under EXTRA_SERIALNUMBER with result code 1011 and closes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val result = data?.getStringExtra("result")
        if (result != null) {
            findViewById<TextView>(R.id.tv_scan).text = "S/N:${result}"
            findViewById<SimpleDraweeView>(R.id.iv_scan).visibility = View.GONE
            question.sn = result
        }
        super.onActivityResult(requestCode, resultCode, data)

        if (mHasDevice){
            val intent = Intent()
            intent.putExtra("EXTRA_SERIALNUMBER",result);
            setResult(1011, intent);
            finish();
        }

    }

    /**
     * Builds each page's fragment from mPageIfs by position; it is inner so it can read the
     * activity's lazy list.
     */
    inner class GuidePageAdapter(fm:FragmentManager): FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): GuideFragment {
            return GuideFragment().apply {
                val bundle = Bundle()
                bundle.putSerializable("data",mPageIfs[position])
                arguments = bundle
            }
        }

        override fun getCount(): Int {
            return mPageIfs.size
        }
    }

    /**
     * Chat is allowed unless the FROM extra is "MY" or "FIRST"; a missing extra also allows it.
     */
    fun fromPageShouldEnterChat(): Boolean {
        val from = intent.getStringExtra("FROM")
        if (from == "MY") {
            return false
        }
        if (from == "FIRST") {
            return false
        }
        return true
    }

    /**
     * Both conditions must hold: the stored API base URL must equal this one fixed value, and the
     * app language must be US.
     */
    fun shouldShowChat(c: Context): Boolean {
        val apiBaseUrl = NetSharePreManager.getInstance(c).baseUrl
        val baseurl = "https://api-staging-us.example"
        return apiBaseUrl == baseurl && LanguageUtils.isUSLanguage(MyApp.getInstance())
    }

    /**
     * Chat opens only when shouldShowChat and fromPageShouldEnterChat both return true. Otherwise,
     * with no network, a toast is shown and nothing else happens.
     */
    fun feedback() {
        val context = this
        val chat = shouldShowChat(context)
        val fromPageShouldEnterChat = fromPageShouldEnterChat()

        if (chat && fromPageShouldEnterChat) {
            ZendeskManager.getInstance().startChatPage(context, "camera_QR_code", question)
        } else {
            if (!NetworkUtil.isConnected(context)) {
                ToastUtils.showShort(R.string.network_unavailable_and_try)
                return
            }
            // Once setup has succeeded, existing request history opens feedback directly with the
            // question. Without history, the history is loaded and the answer arrives through
            // feedbackLiveData.
            if (ZenDeskViewModel.initSuccess) {
                val requestManager = ZenDeskRequestManager.getInstance()
                if (requestManager.hasRequestHistory()) {
                    val intent = Intent(this.context, FeedbackActivity::class.java)
                    intent.putExtra("SELECTTION_QUESTION", question)
                     startActivity(intent)
                } else {
                    zenDeskViewModel.getFeedbackHistory(this.context)
                }
            } else {
                // Setup has not succeeded yet, so an identity of the feedback type is requested
                // instead of history.
                zenDeskViewModel.getIdentity(ZenDeskViewModel.Type.FEEDBACK)
            }
        }
    }
}
