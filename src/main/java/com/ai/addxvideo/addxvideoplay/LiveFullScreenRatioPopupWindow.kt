/*
 * Shows a side popup that lists video resolution choices as radio buttons, built once at
 * construction from deviceRatioList. Each map key becomes a button's view id, and each value is
 * turned into display text by Ratio.getShowTextByResolutionStr. The close view dismisses the
 * popup. The listener is attached only inside setCheck, so selections made before the first
 * setCheck call do not reach it.
 */
package com.ai.addxvideo.addxvideoplay

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup

import com.belvovia.common.utils.SizeUtils
import com.ai.addxvideo.R

/**
 * 全屏画质弹出器
 */
class LiveFullScreenRatioPopupWindow(
    var deviceRatioList: HashMap<Int,String>,
    val mContext: Context,
    var listener: RadioGroup.OnCheckedChangeListener
) : PopupWindow(), View.OnClickListener {

    private lateinit var rootView:View

    private val TAG = "LiveFullScreenRatioPopupWindow"
    private var rgLiveRgtioGroup: RadioGroup? = null

    init {
        initView()
    }

    private fun initView() {
        rootView = LayoutInflater.from(mContext)
            .inflate(R.layout.popwindow_fullscreen_ratio, null)
        rgLiveRgtioGroup = rootView.findViewById(R.id.rg_live_ratio)
        //设置加载的布局
        contentView = rootView
        rootView.findViewById<View>(R.id.close).setOnClickListener(this)
        //设置宽度
        width = SizeUtils.dp2px(222f)
        //设置高度
        height = ViewGroup.LayoutParams.MATCH_PARENT
        //设置显示隐藏动画
        animationStyle = R.style.left_right_anim
        //设置点击 window 外不消失
        isOutsideTouchable = false
        //设置获取焦点
        isFocusable = true

        // 根据传进来的列表进行更新样式
        for ((index, item) in deviceRatioList) {
            val ratioView = View.inflate(mContext, R.layout.inflater_player_ratio_item, null)
            rgLiveRgtioGroup?.addView(ratioView)
            // The map key becomes the view id, so the checkedId passed to the listener and the pos
            // passed to setCheck are map keys, not child positions.
            ratioView.id = index
            val ratioStr = Ratio.getShowTextByResolutionStr(mContext,item)
            (ratioView as RadioButton).text=ratioStr
        }
        // This selects the button whose id is 0, which is the first resolution when the map was
        // filled by LiveHelper.parseRatio.
        rgLiveRgtioGroup?.check(0)
    }

    override fun onClick(v: View?) {
        val id = v?.id
        if (id == R.id.close) {
            dismiss()
        }
    }


    fun setCheck(pos:Int){
        // The listener is detached first so that a programmatic selection is not reported as a
        // user choice, and then reattached.
        rgLiveRgtioGroup?.setOnCheckedChangeListener(null)
        rgLiveRgtioGroup?.check(pos)
        rgLiveRgtioGroup?.setOnCheckedChangeListener(listener)
    }
}
