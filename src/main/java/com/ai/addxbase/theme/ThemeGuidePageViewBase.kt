/*
 * Defines the guide-page view layer, created by reflection from a fixed class name. On failure,
 * create() logs and throws IllegalArgumentException. getLayoutId supplies the layout, onCreate
 * receives the context and root view, and OnUiClickListener reports jump and complete taps.
 */
package com.ai.addxbase.theme

import android.content.Context
import android.view.View

import com.belvovia.common.utils.LogUtils

abstract class ThemeGuidePageViewBase {

    companion object {
        fun create(): ThemeGuidePageViewBase {
            return try {
                Class.forName("com.ai.theme.ThemeGuideHolder").newInstance() as ThemeGuidePageViewBase
            } catch (e: Exception) {
                LogUtils.e("ThemeMineBase", e.toString())
                throw IllegalArgumentException("ThemeMineBase init failed")
            }
        }
    }

    abstract fun onCreate(context: Context,  view: View)

    interface OnUiClickListener {
        fun onJumpClick()
        fun onCompleteClick()
    }

    abstract fun setOnUiClickListener(listerner: OnUiClickListener)

    abstract fun getLayoutId(): Int

    abstract fun onDestroy()
}
