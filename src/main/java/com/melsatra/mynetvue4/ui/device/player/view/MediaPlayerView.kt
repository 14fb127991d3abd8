/*
 * A layout that inflates a video view and links it to a player presenter. init inflates the
 * binding, adds tap and long-press callbacks and a thumbnail hook, then registers a resize
 * listener on the nearest VideoViewContainer ancestor. setPresenter stores the presenter and, once
 * the binding exists, gives the video view the live device and the presenter as motion controller.
 * onResume, onPause and release pass each lifecycle step to the presenter and the video view in a
 * fixed order. Resizing follows both container layout changes and orientation changes, using the
 * container's dimensions.
 */
package com.melsatra.mynetvue4.ui.device.player.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewParent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.melsatra.android.view.VideoViewContainer
import com.melsatra.client.player.INvVideoView
import com.melsatra.client.player.SnapshotProvider
import com.melsatra.client.player.VideoView
import com.melsatra.client.service.camera.enums.ENvCameraTaskType
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.ViewMediaPlayerBinding
import com.melsatra.mynetvue4.ui.device.player.PlayerPresenterTpl

class MediaPlayerView : MediaRelativeLayout {

    /**
     * Kept as a field so the same listener instance can be removed again in
     * unbindVideoViewContainer.
     */
    private val onLayoutChangedListener: VideoViewContainer.OnLayoutChangedListener = VideoViewContainer.OnLayoutChangedListener { width, height, isLandscape -> binding?.videoView?.resizeView(width, height, isLandscape) }
    private var binding: ViewMediaPlayerBinding? = null
    private var presenterRef: PlayerPresenterTpl? = null
    val presenter: PlayerPresenterTpl?
        get() {
            return presenterRef
        }

    constructor(context: Context?) : super(context) {}
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {}

    /**
     * If the layout is not inflated yet, only the reference is kept, and the device and motion
     * controller are not applied later.
     */
    fun setPresenter(presenter: PlayerPresenterTpl) {
        presenterRef = presenter
        val bindingRef = binding
        if (bindingRef == null) return
        bindingRef.videoView.setDevice(presenter.device, ENvCameraTaskType.LIVE)
        bindingRef.videoView.setMotionEventController(presenter)
    }

    override fun init(context: Context, attrs: AttributeSet?) {
        super.init(context, attrs)

        // Attaching to this makes this view the inflated root's parent, so the container search
        // starts here and moves up.
        val bindingRef = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), R.layout.view_media_player, this, true) as ViewMediaPlayerBinding
        binding = bindingRef

        // The callbacks read presenter when each event fires, so a presenter set after init is
        // still reached.
        bindingRef.videoView.setMotionEventCallback(object : VideoView.SimpleMotionEventCallback(bindingRef.videoView) {
            override fun onNVSingleTapConfirmed(e: MotionEvent): Boolean {
                presenter?.onPlayerControlBarToggle()
                return true
            }

            // The long-press coordinates are passed unchanged to the presenter's exposure control.
            override fun onNVLongPressV2(x: Double, y: Double) {
                presenter?.onDynamicExposureControl(x, y)
            }
        })
        bindingRef.videoView.performOnThumbLoaded {
            presenter?.playerModel?.setThumbnailLoaded()
        }

        val root = bindingRef.root
        // If no VideoViewContainer ancestor exists at this moment, no layout listener is
        // registered.
        bindVideoViewContainer(root)
    }

    fun getVideoView(): INvVideoView? = binding?.videoView
    fun getSnapshotProvider(): SnapshotProvider? = binding?.videoView

    private fun bindVideoViewContainer(rootView: View?) {
        val container = getVideoViewContainerView(rootView) ?: return
        container.addOnLayoutChangedListener(onLayoutChangedListener)
    }

    private fun unbindVideoViewContainer(rootView: View?) {
        val container = getVideoViewContainerView(rootView) ?: return
        container.removeOnLayoutChangedListener(onLayoutChangedListener)
    }

    /**
     * isManual is ignored; both manual and automatic rotations trigger the same resize.
     */
    override fun onScreenOrientationChanged(isLandscape: Boolean, isManual: Boolean) {
        resizeVideoView(isLandscape)
    }

    private fun resizeVideoView(isLandscape: Boolean) {
        val bindingRef = binding
        if (bindingRef == null) return
        val container = getVideoViewContainerView(bindingRef.root) ?: return
        // The size comes from the container's layoutWidth and layoutHeight, not from this view's
        // measured size.
        bindingRef.videoView.resizeView(container.layoutWidth, container.layoutHeight, isLandscape)
    }

    fun onResume() {
        presenterRef?.onResume()
        binding?.apply {
            // The presenter is resumed before the video view starts.
            videoView.setTimestampObserver(presenterRef)
            videoView.onResume()
            videoView.start()
        }
    }

    fun onPause() {
        // On pause the presenter is notified first; then the video view is paused and stopped.
        presenterRef?.onPause()
        binding?.apply {
            videoView.onPause()
            videoView.stop()
        }
    }

    /**
     * Removes the resize listener, clears the timestamp observer and releases the video view, then
     * releases the presenter. The binding and presenter references stay set afterwards.
     */
    fun release() {
        binding?.apply {
            unbindVideoViewContainer(binding!!.root)
            videoView.setTimestampObserver(null)
            videoView.release()
        }
        presenterRef?.release()
    }

    companion object {

        /**
         * Walks up the parent chain from rootView and returns the first VideoViewContainer found.
         * It returns null when rootView is null or when no ancestor is a container.
         */
        fun getVideoViewContainerView(rootView: View?): VideoViewContainer? {
            if (rootView == null) return null
            if (rootView.parent == null) return null
            var parent: ViewParent? = rootView.parent
            while (parent != null) {
                if (parent is VideoViewContainer) break
                parent = parent.parent
            }
            return if (parent == null) {
                null
            } else {
                parent as VideoViewContainer?
            }
        }
    }
}
