/*
 * Binds the settings page and its click rows. The three-argument onCreate runs the base setup,
 * stores the view and context in the base-class fields, and wires each row to send a fixed int
 * code to mItemClickListener. The two-argument overload only delegates to it. Clicks read the
 * listener at tap time, so they do nothing before setOnItemClickListener or after onDestroy. The
 * setter methods change texts and visibility on the bound view and need onCreate first; two of
 * them have empty bodies.
 */
package com.ai.theme

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ai.addx.themeMain.R
import com.ai.addxbase.theme.ThemeMineViewBase
import com.ai.addxbase.util.AppUtils
import com.ai.addxbase.view.CommonSettingItemView

class ThemeMineHolder : ThemeMineViewBase() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_mine_theme_main
    }

    /**
     * Handlers read this field on each click, so setting it after onCreate still takes effect.
     */
    override fun setOnItemClickListener(listener: OnItemClickListener) {
        mItemClickListener = listener
    }

    /**
     * The views keep their click handlers, but those find a null listener and do nothing.
     */
    override fun onDestroy() {
        mItemClickListener = null
    }

    override fun onCreate(context: Context, content: View) {
        onCreate(context, content, "")
    }

    /**
     * 借助onCreate 方法完成View的绑定，并设置各项点击监听
     */
    override fun onCreate(context: Context, content: View, tenentId: String) {
        // The base call runs first, and then binding and context are set from the same arguments.
        super.onCreate(context, content, tenentId)
        binding = content
        this.context = context

        // Each handler passes the clicked view and a code that is unique in this method; the codes
        // are not in row order.
        binding.findViewById<LinearLayout>(R.id.iv_account_setting).setOnClickListener {
            mItemClickListener?.onClickListener(it, 1008)
        }
        binding.findViewById<ConstraintLayout>(R.id.cloud_save).setOnClickListener {
            mItemClickListener?.onClickListener(it, 1009)
        }
        binding.findViewById<CommonSettingItemView>(R.id.rl_manager).setOnClickListener {
            mItemClickListener?.onClickListener(it, 1001)
        }
        binding.findViewById<CommonSettingItemView>(R.id.share_device).setOnClickListener {
            mItemClickListener?.onClickListener(it, 1002)
        }
        binding.findViewById<CommonSettingItemView>(R.id.rl_language).setOnClickListener {
            mItemClickListener?.onClickListener(it, 1003)
        }
        binding.findViewById<CommonSettingItemView>(R.id.rl_linkage).setOnClickListener {
            mItemClickListener?.onClickListener(it, 1011)
        }
        binding.findViewById<CommonSettingItemView>(R.id.rl_location_manager).setOnClickListener {
            mItemClickListener?.onClickListener(it, 1004)
        }
        binding.findViewById<CommonSettingItemView>(R.id.rl_feedback).setOnClickListener {
            mItemClickListener?.onClickListener(it, 1056)
        }
        binding.findViewById<CommonSettingItemView>(R.id.rl_help_center).setOnClickListener {
            mItemClickListener?.onClickListener(it, 1006)
        }

        binding.findViewById<CommonSettingItemView>(R.id.rl_about).setOnClickListener {
            mItemClickListener?.onClickListener(it, 1007)
        }

        // The row text comes from a format string filled with the app name.
        binding.findViewById<CommonSettingItemView>(R.id.rl_about).setContentText(
            context.getString(R.string.about, AppUtils.getAppName())
        )

        binding.findViewById<CommonSettingItemView>(R.id.ai_assistant).setOnClickListener {
            mItemClickListener?.onClickListener(it, 2014)
        }
    }

    /**
     * GONE also removes the row from the layout, so the rows below it move up.
     */
    override fun setShowAlexaItem(showAlexa: Boolean) {
        binding.findViewById<CommonSettingItemView>(R.id.rl_linkage).visibility =
            if (showAlexa) View.VISIBLE else View.GONE
    }

    override fun setUserInfo(userName: String, userAccount: String) {
        binding.findViewById<TextView>(R.id.tv_nick_name).text = userName
        binding.findViewById<TextView>(R.id.tv_account).text = userAccount
    }

    /**
     * visible goes straight to setVisibility, so it must be View.VISIBLE, INVISIBLE or GONE; it
     * affects only the description, not the title.
     */
    override fun setVipInfo(title: String, desc: String, descColor: Int, visible: Int) {
        binding.findViewById<TextView>(R.id.vip_plan_name).text = title
        binding.findViewById<TextView>(R.id.vip_plan_desc).apply {
            setText(desc)
            setTextColor(descColor)
            visibility = visible
        }
    }

    /**
     * This is a no-op, and so is setFAQRedPoint.
     */
    override fun setRedPointVisible(visible: Int) {
    }


    /**
     * Only the isVip flag sets whether the row is shown.
     */
    override fun setAiAssistentVisable(isVip: Boolean) {
        if (isVip) {
            binding.findViewById<CommonSettingItemView>(R.id.ai_assistant).visibility = View.VISIBLE
        } else {
            binding.findViewById<CommonSettingItemView>(R.id.ai_assistant).visibility = View.GONE

        }

    }

    override fun setFAQRedPoint(visible: Int) {
    }


}
