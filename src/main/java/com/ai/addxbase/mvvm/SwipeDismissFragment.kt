/*
 * Wraps a subclass's content view in a SwipeDismissFrameLayout, and when a swipe completes or back
 * is pressed, it removes this fragment and pops the activity's back stack. onCreateView starts
 * with swiping disabled, and setSwipeEnable can turn it on afterwards.
 */
package com.ai.addxbase.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.belvovia.common.ui.SwipeDismissFrameLayout
import com.belvovia.common.utils.LogUtils
import com.base.resmodule.view.LoadingDialog

abstract class SwipeDismissFragment : BaseFragment() {

    /**
     * Created on first use and kept for the fragment's lifetime, so onCreateView clears the child
     * left by any earlier view before adding the new one.
     */
    private val swiplayout by lazy { SwipeDismissFrameLayout(activity).apply { addCallback(mCallback) } }
    private var loadingDialog: LoadingDialog? = null

    private val mCallback = object : SwipeDismissFrameLayout.Callback() {
        override fun onDismissed(layout: SwipeDismissFrameLayout) {
            LogUtils.d(TAG, "SwipeDismissFragment onDismissed")
            onDismiss()
        }
    }

    open fun onDismiss() {
        // Does nothing once the activity is missing, finishing or destroyed;
        // commitAllowingStateLoss lets the removal run even after state has been saved.
        if (activity != null && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
            val fm = requireActivity().supportFragmentManager
            fm.beginTransaction().remove(this).commitAllowingStateLoss()
            fm.popBackStack()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        swiplayout.removeAllViews()
        swiplayout.setSwipeable(isSwipeEnable())
        val v = super.onCreateView(inflater, container, savedInstanceState)
        // 设置 v 拦截touch_down 事件，不向父View传递
        v?.isClickable = true

        swiplayout.addView(v)
        return swiplayout
    }

    fun setSwipeEnable(swipeEnable: Boolean) {
        swiplayout.setSwipeable(swipeEnable)
    }

    /**
     * Always dismisses and returns true, so the fragment handles the press itself.
     */
    override fun onBackPressed(): Boolean {
        onDismiss()
        return true
    }

    fun isSwipeEnable() : Boolean {
        return false
    }

}
