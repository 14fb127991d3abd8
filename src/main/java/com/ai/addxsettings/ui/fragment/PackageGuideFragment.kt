/*
 * Presents a paged user guide inside a swipe-dismiss fragment, with a toolbar, a ViewPager of
 * three guide pages and a TabLayout bound to it. onViewCreated builds a list of PageInfo entries
 * from string and image resources, some strings adjusted for the current device, then hands that
 * list to GuidePageAdapter. The adapter creates one GuideFragment per position and passes it the
 * page number and its PageInfo through arguments, and each GuideFragment fills its views from
 * them. The list must exist before the adapter is attached, since the adapter reads it for both
 * the count and the items.
 */
package com.ai.addxsettings.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.belvovia.common.utils.SizeUtils
import com.ai.addx.model.DeviceBean
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.mvvm.BaseFragment
import com.ai.addxbase.mvvm.SwipeDismissFragment
import com.ai.addxsettings.R
import com.ai.addxsettings.ui.AISettingActivity
import com.base.resmodule.view.MyToolBar
import com.google.android.material.tabs.TabLayout
import java.io.Serializable
import java.lang.reflect.Field

class PackageGuideFragment : SwipeDismissFragment() {
    /**
     * Assigned in onViewCreated before the adapter is set; being lateinit, reading it any earlier
     * throws.
     */
    lateinit var mPageIfs: ArrayList<PageInfo>
    val mSmallDot = SizeUtils.dp2px(8f)
    var device: DeviceBean? = null

    /**
     * Serializable so that a whole page can be stored in a fragment's arguments Bundle under INFO.
     */
    class PageInfo(
        var image: Int,
        var indexTitle: String,
        var content: String,
        var tips_one: String,
        var tips_two: String
    ) : Serializable

    inner class GuidePageAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm) {
        /**
         * Builds a fresh page on each call; the page receives only the Bundle data, not a
         * reference to the list.
         */
        override fun getItem(position: Int): GuideFragment {
            val fragment: GuideFragment = GuideFragment()
            val bundle = Bundle()
            bundle.putInt(POSITION, position)
            bundle.putSerializable(INFO, mPageIfs[position])
            fragment.arguments = bundle
            return fragment
        }

        override fun getCount(): Int =mPageIfs.size
    }

    class GuideFragment : BaseFragment() {
        public override fun getLayoutId(): Int = R.layout.fragment_package_detection_guide

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // With no arguments nothing is bound, and the layout keeps its defaults.
            if (arguments != null) {
                val position = requireArguments().getInt(POSITION)
                val pageInfo =
                    requireArguments().getSerializable(INFO) as PageInfo
                requireView().findViewById<ImageView>(R.id.image).setImageResource(pageInfo.image)
                requireView().findViewById<TextView>(R.id.index_content).text = pageInfo.indexTitle
                // The page number is shown 1-based, so position 0 displays "1".
                requireView().findViewById<TextView>(R.id.index_title).text = (position + 1).toString()
                requireView().findViewById<TextView>(R.id.content).text = pageInfo.content
                requireView().findViewById<TextView>(R.id.tv_tips_one).text = addPoint(pageInfo.tips_one)
                requireView().findViewById<TextView>(R.id.tv_tips_two).text = addPoint(pageInfo.tips_two)
            }
        }
        /**
         * Puts a bullet and a space before the text, then colors just those two characters. For
         * "Hold still", the span covers indexes 0 and 1, and "Hold still" keeps the view's normal
         * color.
         */
        fun addPoint(tips:String):SpannableStringBuilder{
            val result = SpannableStringBuilder("• $tips")
            result.setSpan(ForegroundColorSpan(Color.parseColor("#5BDFBB")),0,2,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return result
        }

    }

    companion object {
        const val POSITION = "position"
        const val INFO = "info"
    }

    override fun getLayoutId(): Int = R.layout.fragment_package_detection_guide_root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is null when the host is not an AISettingActivity, and the null is then passed to
        // the device-based string lookups below.
        device = (activity as? AISettingActivity)?.device
        view.findViewById<MyToolBar>(R.id.my_tool_bar)
            .setTitle(R.string.user_guide_package)
            .setOnLeftClickListener {
                onDismiss()
            }
            .setLeftDrawable(R.mipmap.ic_arrow_black)

        // Swipe-to-dismiss is turned off here; the toolbar's left button calls onDismiss instead.
        setSwipeEnable(false)

        // Pages one and two use the same image. The order of adds is the order of both the pages
        // and the tabs.
        mPageIfs = ArrayList()
        mPageIfs.apply {
            add(
                PageInfo(
                    R.mipmap.package_detection_guide_1,
                    GlobalSwap.resConfig(R.string.package_guide_one).configByDevice(device),
                    GlobalSwap.resConfig(R.string.package_guide_two).configByDevice(device),
                    GlobalSwap.resConfig(R.string.package_guide_two_4).configByDevice(device),
                    GlobalSwap.resConfig(R.string.package_guide_two_3).appendByDevice(device).configByDevice(device)
                )
            )

            add(
                PageInfo(
                    R.mipmap.package_detection_guide_1,
                    GlobalSwap.resConfig(R.string.package_guide_three).configByDevice(device),
                    GlobalSwap.resConfig(R.string.package_guide_four_tips).configByDevice(device),
                    getString(R.string.package_guide_four_tips_2),
                    getString(R.string.package_guide_four_tips_3)
                )
            )

            add(
                PageInfo(
                    R.mipmap.package_detection_guide_2,
                    GlobalSwap.resConfig(R.string.package_guide_four).config(),
                    getString(R.string.package_guide_five),
                    getString(R.string.package_guide_six_2),
                    getString(R.string.package_guide_six_3)
                )
            )
        }

        // The adapter uses the child fragment manager, so the page fragments are children of this
        // fragment.
        requireView().findViewById<ViewPager>(R.id.pager).adapter = GuidePageAdapter(childFragmentManager)
        // Passing false turns off auto refresh, so the tabs are not rebuilt from the adapter when
        // its data changes, and the titles set below stay in place.
        requireView().findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(requireView().findViewById<ViewPager>(R.id.pager), false)

            // Walks the pages with their indexes and labels each tab with that page's indexTitle.
            // getTabAt returns null for an index with no tab, and the safe call then skips the
            // assignment.
            val iterator = mPageIfs.listIterator()
            while (iterator.hasNext()) {
                val tabAt = requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(iterator.nextIndex())
                tabAt?.text = iterator.next().indexTitle
                val tabAt1 = requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(iterator.nextIndex())
                val view = tabAt1?.customView
                val textView = view?.findViewById<TextView>(R.id.text)
            }

        // Reads the private text view of a tab through reflection
        fun getTextView(view: TabLayout.TabView): TextView {
            // getDeclaredField throws NoSuchFieldException if TabView has no field of that name.
            // The cast fails if the field holds null or something other than a TextView.
            val declaredField: Field = TabLayout.TabView::class.java.getDeclaredField("textView")
            declaredField.isAccessible = true
            val o: Any? = declaredField[view]
            return o as TextView
        }
    }
}
