/*
 * Defines the record library's view layer, loaded by class name; create() logs and throws
 * IllegalArgumentException on any failure. getRecordItemView gives the row layout, and convert
 * binds a RecordBean into a BaseViewHolder. initToolbarAndAttachToRoot builds the toolbar, which
 * sends title, select-all, filter, done and manager-mode events through ToolbarListener.
 */
package com.ai.addxbase.theme

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.RecordBean
import com.ai.addxbase.adapter.base.BaseViewHolder

abstract class ThemeLibraryViewBase {

    companion object {
        fun create(): ThemeLibraryViewBase {
            return try {
                Class.forName("com.ai.theme.ThemeLibraryHolder").newInstance() as ThemeLibraryViewBase
            } catch (e: Exception) {
                LogUtils.e("ThemeDeviceSettingsHolder", e.toString())
                throw IllegalArgumentException("ThemeLibraryHolder init failed")
            }
        }
    }

    abstract fun getRecordItemView(): Int
    abstract fun initToolbarAndAttachToRoot(content: ViewGroup, listener: ToolbarListener, date: String)
    abstract fun onCreate(context: Context, view: View)
    abstract fun onDestroy()
    abstract fun resetToolbarSelectAll()
    /**
     * showCheckbox shows the row's selection box in manager mode.
     */
    abstract fun convert(helper: BaseViewHolder, item: RecordBean, showCheckbox: Boolean)
    abstract fun setLibraryMainRecordStyle(recordRecycleView: RecyclerView)
    abstract fun callOnDoneClick()
    /**
     * A call passing a nullable String resolves here and takes the default null drawable.
     */
    abstract fun resetToolbarTitle(date: String?, drawable: Drawable? = null)
    /**
     * A one-argument call with a non-null String picks this overload, because Kotlin prefers a
     * candidate that needs no default values. It forwards an explicit null drawable, so the result
     * matches the defaulted abstract form.
     */
    fun resetToolbarTitle(month: String) {
        resetToolbarTitle(month, null)
    }

    interface ToolbarListener {
        fun onTitleSingleClick(v: View)
        fun onTitleDoubleClick(v: View)
        fun onSelectAll(printTag: View, selectAll: Boolean)
        fun onFilterClick(printTag: View)
        fun onDoneClick(printTag: View)
        /**
         * Unlike the other callbacks, this one returns a String to the implementation.
         */
        fun onManagerModeChange(isStartManager: Boolean): String
    }
}
