/*
 * Defines the main screen's tab host, created by reflection; create() logs and throws
 * IllegalArgumentException on failure. onCreate receives a LinkedHashMap from Int type to
 * Fragment, which keeps insertion order when iterated. getFragment looks up a fragment by id,
 * setTabSelection switches by index, and getCurrentFragment may return null. Clicks come back
 * through OnItemClickListener with an Int type.
 */
package com.ai.addxbase.theme

import android.content.Context
import android.view.View

import androidx.fragment.app.Fragment

import com.belvovia.common.utils.LogUtils

abstract class ThemeMainViewBase {

    companion object {
        fun create(): ThemeMainViewBase {
            return try {
                Class.forName("com.ai.theme.ThemeMainHolder").newInstance() as ThemeMainViewBase
            } catch (e: Exception) {
                LogUtils.e("ThemeMainHolder", e.toString())
                throw IllegalArgumentException("ThemeMainHolder init failed")
            }
        }
    }

    interface OnItemClickListener {
        fun onClickListener(view: View, type: Int)
    }

    /**
     * Empty default; a theme without a red point needs no override.
     */
    open fun setMainRedPointVisible(visibility: Int){

    }

    abstract fun getCurrentFragment(): Fragment?
    abstract fun setOnItemClickListener(listener: OnItemClickListener)
    abstract fun setTabSelection(index: Int)
    abstract fun onCreate(context: Context, view: View, supportTypes: LinkedHashMap<Int, Fragment>)
    abstract fun getFragment(fragmentId: Int): Fragment?
    abstract fun getLayoutId(): Int
    abstract fun onDestroy()
    interface BottomListener{
        fun onBottomViewClick(view: View, type: Int)
    }

     /**
      * Empty default, so library edit mode changes without animation unless overridden.
      */
     open fun setLibraryEditOptionsAnim(isManager: Boolean) {

    }
}
