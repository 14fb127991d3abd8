/*
 * Bundles one device's live player: a PlayerModel set up for live view with every talk feature
 * off, a LivePlayerPresenter that drives it, and the view holder it draws into. Each lifecycle
 * method passes the holder to PlayerViewHolderUtils. control applies one such call to a whole
 * collection of Screens.
 */
package com.melsatra.mynetvue4.ui.device.player.multi

import android.content.Context
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.mynetvue4.ui.device.player.PlayerModel
import com.melsatra.mynetvue4.ui.device.player.PlayerType
import com.melsatra.mynetvue4.ui.device.player.PlayerViewHolder
import com.melsatra.mynetvue4.ui.device.player.live.LivePlayerPresenter
import com.melsatra.mynetvue4.ui.device.player.viewholder.PlayerViewHolderUtils
import java.lang.ref.WeakReference
import kotlin.jvm.JvmStatic
import org.slf4j.LoggerFactory

class Screen @JvmOverloads constructor(context: Context,
                                       device: NVLocalDeviceNode,
                                       private val holder: PlayerViewHolder,
                                       multiScreensEnabled: Boolean = false) {

    /**
     * Read from the presenter rather than stored, so it always matches the device the presenter
     * plays.
     */
    val device: NVLocalDeviceNode
        get() = presenter.device
    /**
     * Weak, so a Screen does not keep its activity alive; the context getter returns null once the
     * context is collected.
     */
    private val reference = WeakReference<Context>(context)
    val model     = PlayerModel(multiScreensEnabled)
    private val presenter: LivePlayerPresenter

    private val context: Context?
        get() = reference.get()

    /**
     * Here context is the constructor parameter, not the weak property, so setup works with the
     * context that was passed in. The model is fully configured before the presenter is built from
     * it.
     */
    init {
        model.init(context, device, PlayerType.LIVE)
        model.supportTalk.set(false)
        model.supportTwoWayTalk.set(false)
        model.supportSpeakingTip.set(false)
        presenter = LivePlayerPresenter(context, holder, device, model, true)

        PlayerViewHolderUtils.setRetryViewOnClickListener(holder, presenter, true)
    }

    fun attachToWindow(context: Context) {
        LOG.debug("xxxxxxxx")
        // Only this call needs the presenter and the model; the other lifecycle calls act on the
        // holder alone.
        PlayerViewHolderUtils.attachToWindow(context, holder, presenter, model)
    }

    fun resume() {
        LOG.debug("xxxxxxxx")
        PlayerViewHolderUtils.resume(holder)
    }

    fun pause() {
        LOG.debug("xxxxxxxx")
        PlayerViewHolderUtils.pause(holder)
    }

    fun detachFromWindow() {
        PlayerViewHolderUtils.detachFromWindow(holder)
    }

    fun release() {
        LOG.debug("xxxxxxxx")
        PlayerViewHolderUtils.release(holder)
    }

    companion object {

        private val LOG = LoggerFactory.getLogger("Screen")

        @JvmStatic
        fun control(handler: (Screen) -> Unit, screens: Collection<Screen>) {
            // An empty collection returns at once; the loop would do nothing anyway.
            if(screens.isEmpty()) return

            for (screen in screens) {
                handler.invoke(screen)
            }
        }
    }
}
