/*
 * Hosts SD-card playback by owning one SDCardPlaybackModel and embedding an SDCardPlayerFragment
 * child built from that model. onViewCreated creates the player with the plugin view and its
 * holder and binds a PresenterPluginHandler before loading it. It then binds the model to the
 * layout, refreshes the SD card status and only then calls super. After that, orientation, active
 * state, visibility and auto-start requests are passed on to the model or to the child player.
 */
package com.melsatra.mynetvue4.ui.device.player.playback

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.FragmentCameraSdcardPlaybackBinding
import com.melsatra.mynetvue4.di.component.UserComponent
import com.melsatra.mynetvue4.router.ExtrasParser

class SDCardPlaybackFragment : PageFragment() {

    /**
     * The same model is handed to the child player, so both fragments read the same page-loading
     * and media-info state.
     */
    private val model = SDCardPlaybackModel()

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_camera_sdcard_playback
    }

    override fun pluginModel(): PlaybackPluginModel {
        return model.plugin
    }

    override fun pluginHolder(): ViewGroup {
        // The cast relies on the binding being inflated from the layout returned by
        // getLayoutResourceId.
        return (binding as FragmentCameraSdcardPlaybackBinding).pluginHolder
    }

    override fun onUserComponentBuilt(userComponent: UserComponent, parser: ExtrasParser) {
        super.onUserComponentBuilt(userComponent, parser)
        model.sdcardStatus.serialNumber.set(serialNumber)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val b = binding as FragmentCameraSdcardPlaybackBinding
        val player = SDCardPlayerFragment(model, plugin(), b.pluginHolder)
        // The handler is bound before the child is loaded, and it attaches only once the player
        // supplies its presenter.
        PresenterPluginHandler.bind(player, plugin())
        loadRootFragment(R.id.fragment_camera_player, player)

        b.model = model
        // The status refresh is skipped when no device is set.
        device?.let { checkStatus(it) }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun checkAutoStart(startTimeMills: Long) {
        // Non-positive start times never reach the player; for example, 0 only logs a warning.
        if (startTimeMills <= 0) {
            LOG.warn("invalid time: {}", startTimeMills)
        } else {
            // The child is found by class, and if it is not loaded yet, the auto-start request is
            // logged and dropped.
            val fragment = findChildFragment(SDCardPlayerFragment::class.java)
            if (fragment == null) {
                LOG.error("player null: {}", startTimeMills)
            } else {
                LOG.debug("startTimeMills: {}", startTimeMills)
                fragment.checkAutoStart(startTimeMills)
            }
        }
    }

    override fun onScreenOrientationChanged(config: Configuration, isLandscape: Boolean,
                                            simulated: Boolean) {
        super.onScreenOrientationChanged(config, isLandscape, simulated)
        // Both the page model and the plugin model get the landscape flag, so both layouts switch
        // together.
        model.isFullScreen.set(isLandscape)
        model.plugin.isFullScreen.set(isLandscape)
    }

    override fun isActive(): Boolean {
        // The active state lives in the model, so this returns the value from the last setActive
        // call.
        return model.active.get()
    }

    override fun setActive(active: Boolean) {
        super.setActive(active)
        model.active.set(active)
    }

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        notifyVisibilityChanged(SDCardPlayerFragment::class.java, visible)
    }

    override fun checkStatus(device: NVLocalDeviceNode) {
        val context = context
        // With no attached context, the SD card status stays unchanged.
        if (context != null) model.sdcardStatus.update(context, device)
    }
}
