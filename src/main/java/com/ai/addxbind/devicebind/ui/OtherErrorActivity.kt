/*
 * Shows a swipeable guide of image-and-text steps in a ViewPager, one GuideFragment per PageInfo,
 * each passed to its fragment through the arguments bundle. While the user swipes, a page-change
 * listener retints the dot views under the pager so the highlight moves from one dot to the next.
 * Clicks record how the screen was left in countlyEndWay. The onStart/onStop pair reports that
 * value as a timed tracking event, together with the launching source and the bind code. The next
 * button forwards the connect-failure code and the source to the QR scan screen.
 */
package com.ai.addxbind.devicebind.ui

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.belvovia.common.utils.ColorUtils
import com.ai.addxbase.withBindCommon
import com.ai.addxbase.mvvm.BaseFragment
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbase.mvvm.DeviceViewModel
import com.ai.addxbase.zendesk.ZendeskManager
import com.ai.addxbind.R
import com.ai.addxvideo.track.other.TrackManager

import java.io.Serializable

class OtherErrorActivity : BaseToolBarActivity() {
    /**
     * Serializable so it can travel in a fragment arguments Bundle through putSerializable; both
     * fields hold resource ids.
     */
    class PageInfo(var image: Int, var content: Int) : Serializable

    /**
     * List order sets page order, and getCount returns its size, so there are three pages.
     */
    private val mPageIfs by lazy {
        ArrayList<PageInfo>().apply {
            add(PageInfo(R.mipmap.not_find_qr_page_1, R.string.qrcode_way1))
            add(PageInfo(R.mipmap.not_find_qr_page_2, R.string.qrcode_way2))
            add(PageInfo(R.mipmap.not_find_qr_page_3, R.string.qrcode_way3))
        }
    }

    companion object {
        fun start(context: Activity, intent: Intent) {
            // Reuses the caller's intent so its extras, such as connect_failed_desc, carry over;
            // setClass redirects it to this screen.
            intent.setClass(context, OtherErrorActivity::class.java)
            // The two known callers get fixed labels; any other caller is tagged with its simple
            // class name, for example "FooActivity".
            intent.putExtra(
                "PAGE_ACTION_FROM",
                when (context) {
                    is AddDevice1Activity -> "unable_to_power_on"
                    is ConnResultActivity -> "other_error"
                    else -> context.javaClass.simpleName
                }
            )
            context.startActivity(intent)
        }
    }

    override fun getToolBarTitle() = ""
    override fun getLayoutId() = R.layout.activity_other_error

    /**
     * The last tracked click before leaving wins; the value stays "unknown" if the screen stops
     * without one, for example when the user presses home.
     */
    var countlyEndWay = "unknown"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<TextView>(R.id.can_not_find_qr).setOnClickListener {
            countlyEndWay = "not_find_qrcode_link_click"
            ZendeskManager.getInstance()
                .showArticles(this@OtherErrorActivity, ZendeskManager.Article.CAN_NOT_FIND_QR)
        }

        val themeColor = resources.getColor(R.color.theme_color)
        findViewById<ViewPager>(R.id.pager).addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {

            // Blends the indicator dots' tint between the current and the next page while scrolling
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                val colorHighlight = themeColor
                // Tint for dots that are not highlighted.
                val colorUnchanged = -0x343435
                val llBottom = findViewById<LinearLayout>(R.id.dot_root)
                // position is the left page of the current scroll; the code expects dot_root to
                // hold one child per page, in page order.
                val currentLeftChild = llBottom.getChildAt(position)
                val currentItemParams = currentLeftChild.layoutParams
                // The left dot's blend is given (offset, highlight, unchanged) and the right dot's
                // the same pair swapped, so the two tints change in opposite directions as the
                // offset runs from 0 to 1.
                currentLeftChild.backgroundTintList = ColorStateList.valueOf(
                    ColorUtils.calculateColor(positionOffset, colorHighlight, colorUnchanged)
                )
                // Assigning the layout params back goes through setLayoutParams, which requests a
                // new layout pass.
                currentLeftChild.layoutParams = currentItemParams
                val nextPosition = position + 1
                // Index 2 is the last page, so no right-hand dot exists when scrolling from it;
                // this limit must change if mPageIfs gains or loses pages.
                if (nextPosition <= 2) {
                    val currentRightChild = llBottom.getChildAt(nextPosition)
                    val nextItemParams = currentRightChild.layoutParams
                    currentRightChild.backgroundTintList = ColorStateList.valueOf(
                        ColorUtils.calculateColor(positionOffset, colorUnchanged, colorHighlight)
                    )
                    currentRightChild.layoutParams = nextItemParams
                }
            }
        })
        val pager = findViewById<ViewPager>(R.id.pager)
        val pagerAdapter = GuidePageAdapter(supportFragmentManager)
        // The adapter is attached after the listener, on the same pager view looked up again.
        pager.adapter = pagerAdapter
    }

    override fun clickBackButton(): Boolean {
        countlyEndWay = "back"
        return super.clickBackButton()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back from the scan screen opens a new timed event; onStop
        // closes each one.
        reportPageInfo(true)
    }

    override fun onStop() {
        super.onStop()
        reportPageInfo(false)
    }

    private fun reportPageInfo(isStartPage: Boolean) {
        val countlyTrackManager = TrackManager.get()
        if (isStartPage) {
            countlyTrackManager.startEvent(TrackManager.Bind.ADDCAMERA_SCANCAMCODE_GUIDE_SHOW)
        } else {
            // Uses the same event key as startEvent, so the fields filled below end that event.
            val segmentation = countlyTrackManager.getSegmentation(TrackManager.Bind.ADDCAMERA_SCANCAMCODE_GUIDE_SHOW)
            segmentation["launch_button"] =
                intent.getStringExtra("PAGE_ACTION_FROM") ?: ""
            segmentation["bind_code"] = DeviceViewModel.sBindCode
            segmentation["end_way"] = countlyEndWay
            countlyTrackManager.endEvent(segmentation.withBindCommon)
        }
    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tv_next).setOnClickListener {
            countlyEndWay = "scan_qrcode_click"
            // Passes -1 when connect_failed_desc is absent; a null bind code or source is replaced
            // by "null_from_first_page".
            ScanQrCodeOtherActivity.startWhenConnectFailed(
                this,
                intent.getIntExtra("connect_failed_desc", -1),
                DeviceViewModel.sBindCode ?: "null_from_first_page",
                intent.getStringExtra("PAGE_ACTION_FROM") ?: "null_from_first_page"
            )
        }
    }

    inner class GuidePageAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        /**
         * position indexes mPageIfs directly, so it is valid only from 0 up to getCount minus one.
         */
        override fun getItem(position: Int): GuideFragment = GuideFragment().apply {
            arguments = Bundle().apply { putSerializable("data", mPageIfs[position]) }
        }

        override fun getCount(): Int {
            return mPageIfs.size
        }
    }

    class GuideFragment : BaseFragment() {
        override fun getLayoutId(): Int = R.layout.fragment_cannot_findqr_guide
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Without arguments the page keeps its layout defaults; with arguments, the cast fails
            // if "data" is missing or of another type.
            if (arguments != null) {
                val pageInfo = requireArguments().getSerializable("data") as PageInfo
                requireView().findViewById<ImageView>(R.id.image).setImageResource(pageInfo.image)
                requireView().findViewById<TextView>(R.id.content).setText(pageInfo.content)
            }
        }
    }
}
