/*
 * Shows video in a player view whose sound and full-screen buttons stay hidden in every state,
 * with a no-control layout for normal size and the shared full-screen layout. The base class
 * drives the state changes. Each state override calls super first and then sets button visibility,
 * so these settings replace whatever the base applied.
 */
package com.ai.addxvideo.addxvideoplay

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import com.ai.addxvideo.R

class NoControlAddxVideoView : AddxBaseVideoView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun normalLayoutId(): Int {
        return R.layout.layout_nocontrol_webrtc_player_normal
    }

    override fun fullLayoutId(): Int {
        return R.layout.layout_webrtc_player_full
    }

    override fun onInitOrReloadUi(context: Context) {
        // Runs on init or reload, so soundBtn is looked up in the current mAddxVideoContentView
        // each time and hidden straight away.
        soundBtn = mAddxVideoContentView.findViewById<ImageView>(R.id.iv_sound)
        soundBtn?.visibility = View.INVISIBLE
    }

    override fun changeUIToIdle() {
        super.changeUIToIdle()
        // Only the start button differs between idle and playing: it is visible here and hidden in
        // changeUIToPlaying.
        startBtn?.visibility = View.VISIBLE
        fullScreenBtn?.visibility = View.INVISIBLE
        soundBtn?.visibility = View.INVISIBLE
    }

    override fun changeUIToPlaying() {
        super.changeUIToPlaying()
        startBtn?.visibility = View.INVISIBLE
        fullScreenBtn?.visibility = View.INVISIBLE
        soundBtn?.visibility = View.INVISIBLE
    }

}
