/*
 * Builds a bottom-tab main screen from a map of tab type to fragment. onCreate adds every fragment
 * to one container and puts an equal-width tab view for each type into the bottom bar. A tap on a
 * tab calls setTabSelection, which marks only that tab selected, hides all other fragments, shows
 * the chosen one and sets the status bar color. The two maps share the same int keys, and
 * currentType tracks the last selection. onCreate must run before any other method because it sets
 * the lateinit fields, and the context must be a FragmentActivity.
 */
package com.ai.theme

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.SizeUtils
import com.belvovia.common.utils.StatusBarUtil
import com.ai.addx.themeMain.R
import com.ai.addxbase.theme.ThemeMainViewBase
import com.ai.theme.view.ImageTextView

class ThemeMainHolder : ThemeMainViewBase() {
    private var addDevicePopwindow : CommonPopwindow? = null
    private lateinit var binding: View
    private lateinit var context: Context
    /**
     * Holds the same map object the caller passed to onCreate, so its key order sets the tab
     * order.
     */
    private lateinit var spportTypes: HashMap<Int, Fragment>
    private lateinit var mSportMap: HashMap<Int, View>
    private var mListener: OnItemClickListener? = null
    /**
     * Stays null until the first setTabSelection, so getCurrentFragment returns null before then.
     */
    private var currentType:Int? = null
    /**
     * spportTypes is the caller's own map, so clearing it here also empties that map for the
     * caller.
     */
    override fun onDestroy() {
        spportTypes.clear()
        mSportMap.clear()
    }

    override fun setOnItemClickListener(listener: OnItemClickListener) {
        mListener = listener
    }

    override fun getLayoutId(): Int {
        return R.layout.main_layout
    }

    override fun onCreate(context: Context, content: View,spportTypes: LinkedHashMap<Int, Fragment>) {
        binding = content
        this.context = context
        this.spportTypes = spportTypes
        mSportMap = HashMap<Int,View>()
        // Width 0 with weight 1 splits the bar evenly, so four entries give four quarter-width
        // tabs.
        spportTypes.forEach{
            addFragment(R.id.fragment_container,it.value)
            var view = inflateView(it.key)
            mSportMap[it.key] = view
            binding.findViewById<LinearLayout>(R.id.bottom_container).addView(view,
                LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1.0f
                )
            )
            // The inner parameter is ignored, so each click handler keeps the outer entry and
            // selects its key.
            view.findViewById<ImageTextView>(R.id.mian_text)?.setOnClickListener { _ ->
                setTabSelection(it.key)
            }
        }
        // If no entry has key 1001, no tab is marked selected and no fragment is hidden, but the
        // 1001 status bar color is still applied.
        setTabSelection(1001)

        binding.findViewById<TextView>(R.id.tv_download).setOnClickListener {
            mListener?.onClickListener(it,2061)
        }

        binding.findViewById<TextView>(R.id.tv_delete).setOnClickListener {
            mListener?.onClickListener(it,2062)
        }
    }

    /**
     * The view is inflated with no parent, so it gets no layout params here; onCreate adds them
     * when it puts the tab into the bar.
     */
    fun inflateView(type : Int): View {
        val inflater =
            LayoutInflater.from(context).inflate(R.layout.main_item_tab_view, null, false)
        when (type) {
            1001 -> {
                inflater.findViewById<ImageTextView>(R.id.mian_text).setText(context.getString(R.string.home))
                inflater.findViewById<ImageTextView>(R.id.mian_text).setDrawable(R.drawable.bnav_device)
            }
            1002 -> {
                inflater.findViewById<ImageTextView>(R.id.mian_text).setText(context.getString(R.string.gallery))
                inflater.findViewById<ImageTextView>(R.id.mian_text).setDrawable(R.drawable.bnav_library)
            }
            1003 -> {
                inflater.findViewById<ImageTextView>(R.id.mian_text).setText(context.getString(R.string.mine))
                inflater.findViewById<ImageTextView>(R.id.mian_text).setDrawable(R.drawable.bnav_mine)
            }
            1004 -> {
                inflater.findViewById<ImageTextView>(R.id.mian_text).setText(context.getString(R.string.explore))
                inflater.findViewById<ImageTextView>(R.id.mian_text).setDrawable(R.mipmap.explore)
            }
            else -> {
                inflater.findViewById<ImageTextView>(R.id.mian_text).setText("xxx")
                inflater.findViewById<ImageTextView>(R.id.mian_text).setDrawable(R.mipmap.explore)
            }
        }
        return inflater
    }


    /**
     * 将fragment添加到宿主
     * @param containerViewId 容器
     * @param fragment 要添加的fragment
     */
    fun addFragment(containerViewId: Int, fragment: Fragment) {
        // The cast throws a ClassCastException if the context is not a FragmentActivity.
        val fm: FragmentManager = (context as FragmentActivity).supportFragmentManager
        val transaction = fm.beginTransaction()
        transaction.add(containerViewId, fragment, null)
        // Runs synchronously, so the fragment is already in the manager when setTabSelection next
        // calls showFragment; it does not throw if state has already been saved.
        transaction.commitNowAllowingStateLoss()
    }

    /**
     * 根据fragment隐藏和显示fragment（使用hide和show，fragment生命周期不会被重新调用）
     *
     * @param fragment 显示的fragment
     */
    private fun showFragment(fragment: Fragment?) {
        if (fragment == null) {
            return
        }
        val fm: FragmentManager = (context as FragmentActivity).supportFragmentManager
        val transaction: FragmentTransaction = fm.beginTransaction()
        // This covers every fragment in the activity's manager, not only those in spportTypes, so
        // all others get hidden.
        val fragments: List<Fragment> = fm.getFragments()
        for (fragmentChild in fragments) {
            if (fragmentChild !== fragment) {
                transaction.hide(fragmentChild)
            }
        }
        transaction.show(fragment)
        // Unlike addFragment, this commit is queued and is not run at once.
        transaction.commitAllowingStateLoss()
    }

    /**
     * 根据传入的类型切换Tab选项
     */
    override fun setTabSelection(selectionType: Int) {
        currentType = selectionType
        // 只有与传入类型对应的Tab为选中状态
        mSportMap.forEach {
            val view = it.value.findViewById<ImageTextView>(R.id.mian_text)
            // Selecting 1002 passes true only to the 1002 tab and false to the rest.
            view.setSelected(selectionType == it.key,true)
        }

        // For an unknown type every tab is deselected and no fragment changes, but currentType
        // still holds that type.
        var fragment = spportTypes[selectionType]
        if(fragment != null){
            showFragment(fragment)
        }
        // 根据选中的Tab设置状态栏颜色
        LogUtils.d("ThemeDeviceSettingsHolder","setTabSelection-----:$selectionType")
        // Types with no branch leave the status bar color as it was.
        when (selectionType) {
            1001 -> {
                StatusBarUtil.setStatusBarColor(context as Activity, -591879)
            }
            1002 -> {
                StatusBarUtil.setStatusBarColor(context as Activity,Color.WHITE)
            }
            1003 -> {
                StatusBarUtil.setStatusBarColor(context as Activity, Color.WHITE)
            }
            1004 -> {
                StatusBarUtil.setStatusBarColor(context as Activity, Color.WHITE)
            }
        }
    }

    override fun getCurrentFragment(): Fragment? {
        return currentType?.let { spportTypes[it] }
    }

    override fun getFragment(type: Int): Fragment? {
        return spportTypes[type]
    }

    override fun setLibraryEditOptionsAnim(show: Boolean) {
        // With show false the panel moves down by 60dp, and with show true it returns to 0; the
        // animation lasts 80 ms.
        val scaleY = ObjectAnimator.ofFloat(binding.findViewById<RelativeLayout>(R.id.edit_panel), "translationY", if(!show)SizeUtils.dp2px(60f).toFloat() else 0.toFloat())
        scaleY.setDuration(80)
        scaleY.start()
    }
}
