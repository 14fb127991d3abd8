/*
 * Runs a four-page onboarding guide in a ViewPager and reports skip and finish taps to an
 * OnUiClickListener. onCreate attaches a GuidePageAdapter that builds one GuideFragment for each
 * entry of mPageInfos and hands it its position and PageInfo through fragment arguments. The
 * fragments do not hold the listener. Their jump and complete buttons post the JUMP or COMPLETE
 * string on the default RxBus, and the holder, subscribed in onCreate, maps that string to
 * onJumpClick or onCompleteClick. onDestroy removes the subscription, so calls to onCreate and
 * onDestroy must be paired.
 */
package com.ai.theme

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.ai.addx.themeMain.R
import com.ai.addxbase.mvvm.BaseFragment
import com.ai.addxbase.theme.ThemeGuidePageViewBase
import com.blankj.rxbus.RxBus
import java.io.Serializable

class ThemeGuideHolder : ThemeGuidePageViewBase() {
    companion object {
        /**
         * Bundle keys for the page index and its PageInfo, shared by GuidePageAdapter and
         * GuideFragment.
         */
        const val POSITION = "position"
        const val INFO = "info"

        /**
         * 引导页第一次点击增加完成/跳过，通过rxbus通知
         */
        const val JUMP = "guide_page_first_jump"
        const val COMPLETE = "guide_page_first_complete"
    }

    internal var mListener: OnUiClickListener? = null


    override fun getLayoutId(): Int {
        return R.layout.activity_guide
    }

    override fun onCreate(context: Context, content: View) {
        val pager = content.findViewById<ViewPager>(R.id.pager)
        // The context must be a FragmentActivity, or the cast throws; that activity's fragment
        // manager hosts the pages.
        pager.adapter = GuidePageAdapter((context as FragmentActivity).supportFragmentManager)
        RxBus.getDefault().subscribe(this,object : RxBus.Callback<String>(){
            override fun onEvent(t: String?) {
                // Any other string on the bus is ignored, and a null listener makes both events do
                // nothing.
                if (t == JUMP) {
                    mListener?.onJumpClick()
                }else if (t== COMPLETE) {
                    mListener?.onCompleteClick()
                }
            }
        })
    }

    override fun onDestroy() {
        RxBus.getDefault().unregister(this)
    }

    override fun setOnUiClickListener(listener: OnUiClickListener) {
        mListener = listener
    }

    /**
     * Holds four resource ids for one page; it is Serializable so the whole object can go into a
     * fragment's Bundle.
     */
    class PageInfo(
        var image: Int,
        var guideIcon: Int,
        var title: Int,
        var content: Int
    ) : Serializable

    /**
     * Built on first use by the adapter; the list order is the page order, and its size of four
     * sets the page count.
     */
    val mPageInfos: ArrayList<PageInfo> by lazy {
        val list = ArrayList<PageInfo>()

        list.add(
            PageInfo(
                R.mipmap.ic_guide_1,
                R.drawable.ic_guide_index_1,
                R.string.device_manager,
                R.string.user_guide_desc_1
            )
        )
        list.add(
            PageInfo(
                R.mipmap.ic_guide_2,
                R.drawable.ic_guide_index_2,
                R.string.guide_title_2,
                R.string.guide_content_2
            )
        )
        list.add(
            PageInfo(
                R.mipmap.ic_guide_3,
                R.drawable.ic_guide_index_3,
                R.string.guide_title_3,
                R.string.guide_content_3
            )
        )
        list.add(
            PageInfo(
                R.mipmap.ic_guide_4, R.drawable.ic_guide_index_4,
                R.string.user_guide_4, R.string.guide_content_4
            )
        )

        return@lazy list
    }

    inner class GuidePageAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm) {
        /**
         * Creates a new fragment with arguments; FragmentPagerAdapter calls this only when it has
         * no fragment for that position yet.
         */
        override fun getItem(position: Int): GuideFragment {
            val fragment = GuideFragment()
            val bundle = Bundle()

            bundle.putInt(POSITION, position)
            bundle.putSerializable(INFO, mPageInfos[position])
            fragment.arguments = bundle
            return fragment
        }

        override fun getCount(): Int {
            return mPageInfos.size
        }
    }

    class GuideFragment : BaseFragment() {
        override fun getLayoutId(): Int {
            return R.layout.item_guide_page
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            if (arguments != null) {
                val position = requireArguments().getInt(POSITION)
                // Reading from arguments rather than from constructor fields lets a fragment that
                // the system recreates rebuild the same page.
                val pageInfo = requireArguments().getSerializable(INFO) as PageInfo

                requireView().findViewById<ImageView>(R.id.image).setImageResource(pageInfo.image)
                requireView().findViewById<ImageView>(R.id.guide_index)
                    .setImageResource(pageInfo.guideIcon)
                requireView().findViewById<TextView>(R.id.content).setText(pageInfo.content)
                requireView().findViewById<TextView>(R.id.title).setText(pageInfo.title)
                // Index 3 is the last of the four pages, so it hides jump and the page indicator
                // and shows complete in their place.
                if (position == 3) {
                    requireView().findViewById<TextView>(R.id.jump).visibility = View.INVISIBLE
                    requireView().findViewById<TextView>(R.id.complete).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.guide_index).visibility =
                        View.INVISIBLE
                }

                // Both buttons only post to RxBus; the holder's subscription turns each post into
                // a listener call.
                requireView().findViewById<TextView>(R.id.jump).setOnClickListener {
                    RxBus.getDefault().post(JUMP)
                }
                requireView().findViewById<TextView>(R.id.complete).setOnClickListener {
                    RxBus.getDefault().post(COMPLETE)
                }

            }
        }
    }
}
