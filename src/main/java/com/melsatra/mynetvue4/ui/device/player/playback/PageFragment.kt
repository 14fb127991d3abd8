/*
 * Base class for playback pages that own a PlaybackPluginView. onCreateView builds the view from
 * the subclass's pluginModel, which must be non-null, and attaches the device. It then places the
 * view in pluginHolder for the current orientation. Visibility changes become setActive calls, and
 * each resume re-runs checkStatus for the device.
 */
package com.melsatra.mynetvue4.ui.device.player.playback

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.melsatra.android.view.ViewUtils
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.di.base.BaseMediaFragment

abstract class PageFragment : BaseMediaFragment() {
    /**
     * Assigned in onCreateView; plugin() and reloadPluginView throw if called before that.
     */
    private lateinit var pluginView: PlaybackPluginView
    /**
     * Portrait height of the player container, cached on the first reload; zero means not cached
     * yet.
     */
    private var playerHeight = 0

    protected fun plugin(): PlaybackPluginView {
        return pluginView
    }

    protected abstract fun pluginHolder(): ViewGroup
    protected abstract fun pluginModel(): PlaybackPluginModel?
    protected abstract fun checkStatus(device: NVLocalDeviceNode)
    abstract fun checkAutoStart(startTimeMills: Long)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val ctx = inflater.context

        val view = super.onCreateView(inflater, container, savedInstanceState)

        pluginView = PlaybackPluginView(ctx, pluginModel()!!)

        val device = device
        device?.let { pluginView.setDevice(it) }
        this.reloadPluginView(ViewUtils.isOrientationLandscape(ctx))
        return view
    }

    override fun onScreenOrientationChanged(config: Configuration, isLandscape: Boolean, simulated: Boolean) {
        super.onScreenOrientationChanged(config, isLandscape, simulated)
        // Before the view is created, the reload is skipped; the reload in onCreateView already
        // uses the orientation current at that time.
        if (isViewCreated) {
            this.reloadPluginView(isLandscape)
        } else {
            LOG.debug("should reloadPluginView after view created")
        }
    }

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        setActive(visible)
    }

    override fun onResume() {
        super.onResume()
        val device = device
        device?.let { checkStatus(it) }
    }

    private fun reloadPluginView(isLandscape: Boolean) {
        pluginView.reloadOnPage(pluginHolder(), isLandscape)
        // In full screen the player fills the page; otherwise it keeps the height its layout gives.
        val player = (pluginHolder().parent as View).findViewById<View>(R.id.fragment_camera_player)
        // The first call reads the layout's own height before overwriting it. For example, a
        // layout height of 600 is cached, set to MATCH_PARENT in landscape, and restored as 600 in
        // portrait.
        if (playerHeight == 0) playerHeight = player.layoutParams.height
        player.layoutParams.height = if (isLandscape) ViewGroup.LayoutParams.MATCH_PARENT else playerHeight
        player.requestLayout()
    }
}
