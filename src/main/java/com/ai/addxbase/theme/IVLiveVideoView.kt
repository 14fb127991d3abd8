/*
 * Defines the live-video control layer, whose concrete class is loaded by its fixed name through
 * reflection. create() builds a new instance on every call; if loading fails, it logs the error
 * and throws IllegalArgumentException. Each optional control has a flag method and a setter that
 * wires the given views and listener.
 */
package com.ai.addxbase.theme

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.belvovia.common.utils.LogUtils

abstract class IVLiveVideoView {

    companion object {
        fun create(): IVLiveVideoView {
            return try {
                // newInstance needs a public no-argument constructor. A loaded class that is not
                // an IVLiveVideoView fails the cast, and that exception is caught here too.
                Class.forName("com.ai.theme.live.LiveVideoView").newInstance() as IVLiveVideoView
            } catch (e: Exception) {
                LogUtils.e("IVLiveVideoView", e.toString())
                throw IllegalArgumentException("IVLiveVideoView init failed")
            }
        }
    }

    open fun mergeVideoBottomOpt(activityContext: Context, videoContentView: View) {

    }

    /**
     * Listener passed to setRockerOptBtn to report drag offsets and touch start and end.
     */
    interface OnPositionChangeListener {
        fun onPositionChange(deltaXValue: Float, deltaYValue: Float)
        fun onStartTouch(mCanRotate: Boolean)
        fun onEndTouch()
    }

    abstract fun isNeedFSpeaker(): Boolean
    abstract fun setSpeakerOptBtn(activityContext: Context, contentView: View, tvSpeaker: ImageView, icoSpeaker: TextView, listener: View.OnTouchListener)

    abstract fun isNeedFRocker(): Boolean
    abstract fun setRockerOptBtn(activityContext: Context, contentView: View, tvRocker: ImageView, icoRocker: TextView, listener: OnPositionChangeListener)
}
