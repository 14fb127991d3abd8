/*
 * Routes control bar item clicks and sub-menu visibility changes to a CameraPlayerPresenter held
 * through a WeakReference, so events arriving after the presenter is collected are logged and
 * dropped. Each click first re-shows the control bars, then needs a non-null context before
 * dispatching on the item. Stream-mode items save the chosen quality for the device and switch its
 * channel.
 */
package com.melsatra.mynetvue4.ui.device.player

import com.melsatra.client.packet.camera.cmd.ENvMediaQuality
import com.melsatra.mynetvue4.ui.device.player.view.ControlBar
import com.melsatra.mynetvue4.utils.PreferencesUtils
import org.slf4j.LoggerFactory
import java.lang.ref.WeakReference

class ControlBarPresenter(presenter: CameraPlayerPresenter) : ControlBar.OnItemClickListener, ControlBar.OnSubMenuVisibilityChangedListener {
    /**
     * Weak so this listener never keeps the presenter alive; every callback must re-fetch it and
     * handle null.
     */
    private val reference = WeakReference(presenter)

    override fun onControlBarItemClick(item: ControlBar.Item, enabled: Boolean, vararg args: Any?) {
        val presenter = reference.get() ?: let {
            LOG.warn("presenter null")
            return@onControlBarItemClick
        }

        // Runs before the context check, so the bars are re-shown even when the click is then
        // abandoned for a null context.
        presenter.showControlBars()

        val context = presenter.context
        val node = presenter.device

        if (null == context) {
            LOG.warn("context null")
            return
        }

        when (item) {
            ControlBar.Item.MEDIA_RECORDING -> presenter.toggleRecording()
            ControlBar.Item.SCREEN_MODE -> presenter.switchScreenMode()
            ControlBar.Item.AUDIO_SWITCH -> presenter.setAndroidSpeakerEnabled(enabled)
            ControlBar.Item.SNAPSHOT_CAPTURE -> presenter.captureSnapshot()
            ControlBar.Item.STREAM_MODE_AUTO,
            ControlBar.Item.STREAM_MODE_HD,
            ControlBar.Item.STREAM_MODE_SD -> {
                // Example: STREAM_MODE_HD with enabled=true and args=[quality] stores quality as
                // recently used for the device, then selects that channel. args[0] must be an
                // ENvMediaQuality, or the cast throws. A null device skips both steps silently;
                // only a disabled item or empty args logs the warning.
                if (enabled && args.isNotEmpty()) {
                    val quality = args[0] as ENvMediaQuality
                    if (node != null) {
                        PreferencesUtils.setMediaQualityRecentlyUsed(context, node, quality)
                        node.selectChannel(quality)
                    }
                } else {
                    LOG.warn("invalid arg for {}", item)
                }
            }
            else -> {}
        }
    }

    override fun onControlBarSubMenuVisibilityChanged(visible: Boolean) {
        val presenter = reference.get() ?: let {
            LOG.warn("presenter null")
            return@onControlBarSubMenuVisibilityChanged
        }

        presenter.showSubControlMenu(visible)
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(ControlBarPresenter::class.java.simpleName)!!
    }
}
