/*
 * Defines the mine screen's view layer, created by reflection; create() logs and throws
 * IllegalArgumentException on failure. Unlike the other view bases here, it holds state. binding
 * and context are lateinit, so reading either before an implementation assigns it throws
 * UninitializedPropertyAccessException, and mItemClickListener starts null.
 */
package com.ai.addxbase.theme

import android.content.Context
import android.view.View

import com.belvovia.common.utils.LogUtils

abstract class ThemeMineViewBase {

    companion object {
        fun create(): ThemeMineViewBase {
            return try {
                Class.forName("com.ai.theme.ThemeMineHolder").newInstance() as ThemeMineViewBase
            } catch (e: Exception) {
                LogUtils.e("ThemeMineBase", e.toString())
                throw IllegalArgumentException("ThemeMineBase init failed")
            }
        }
    }

    lateinit var binding: View

    lateinit var context: Context

    interface OnItemClickListener {
        fun onClickListener(view: View, type: Int)
    }

    abstract fun onCreate(context: Context, view: View)

    /**
     * This three-argument overload is empty by default and does not forward to the two-argument
     * onCreate, so an implementation that needs tenentId must override it.
     */
    open fun onCreate(context: Context, content: View, tenentId: String){

    }

    var mItemClickListener: OnItemClickListener? = null

    abstract fun setOnItemClickListener(listener: OnItemClickListener)

    abstract fun getLayoutId(): Int

    abstract fun onDestroy()

    abstract fun setVipInfo(title: String, desc: String, color: Int, visible: Int)

    abstract fun setUserInfo(text: String, text1: String)

    abstract fun setAiAssistentVisable(visible: Boolean)

    abstract fun setRedPointVisible(visibility: Int)

    abstract fun setFAQRedPoint(visibility: Int)
    
    /**
     * Empty default; the Alexa item stays as laid out unless overridden.
     */
    open fun setShowAlexaItem(isShow: Boolean) {

    }
}
