/*
 * Defines the camera screen's view layer, whose implementation is loaded by class name at runtime.
 * create() returns a new instance or, on any failure, logs and throws IllegalArgumentException.
 * onCreate takes the context and root view, onDestroy releases them, and several setters take
 * isSpliteScreen to switch between layouts.
 */
package com.ai.addxbase.theme

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belvovia.common.utils.LogUtils

abstract class ThemeCameraViewBase {

    companion object {
        fun create(): ThemeCameraViewBase {
            return try {
                Class.forName("com.ai.theme.ThemeCameraHolder").newInstance() as ThemeCameraViewBase
            } catch (e: Exception) {
                LogUtils.e("ThemeCameraHolder", e.toString())
                throw IllegalArgumentException("ThemeCameraHolder init failed")
            }
        }
    }

    abstract fun onCreate(context: Context, view: View)

    abstract fun setOnItemClickListener(listener: ThemeOnItemClickListener)

    abstract fun setDisturbViewVisible(visibility: Int)

    abstract fun setListViewContainerBg(content: View, isSpliteScreen: Boolean)

    abstract fun setCameraText(text: String)

    abstract fun onDestroy()

    abstract fun setUiMode(isSpliteScreen: Boolean)

    /**
     * Empty default, so an implementation without a toolbar needs no override.
     */
    open fun attachToolbar(root: ViewGroup) {

    }

    /**
     * Empty default; the RecyclerView keeps its existing style unless an implementation overrides
     * this.
     */
    open fun setRecycleViewStyle(isSpliteScreen: Boolean, devicesRecycleView: RecyclerView){
        
    }
}
