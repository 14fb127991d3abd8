/*
 * Base activity for camera players. Subclasses supply the layout, player type, user name and a
 * presenter factory. onCreate builds a view holder, initializes a PlayerModel and creates the
 * presenter, then binds the model into whichever generated binding the layout produced. Attach,
 * detach, resume, pause and destroy are forwarded to PlayerViewHolderUtils. While resumed, device
 * shadow updates set the model's light and siren state on the UI thread. Orientation,
 * configuration and key events fan out to the model, the presenter and plugin panels.
 */
package com.melsatra.mynetvue4.ui.device.player

import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.melsatra.android.view.VideoViewContainer
import com.melsatra.android.view.ViewUtils
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowDocument
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowInfo
import com.melsatra.client.packet.rest.local.device.INvLocalDevicePreferenceListener
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.utils.IPUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.ActivityCameraDoorbellPlayerBinding
import com.melsatra.mynetvue4.databinding.ActivityCameraLivePlayerBinding
import com.melsatra.mynetvue4.databinding.FragmentSimpleCameraPlayerBinding
import com.melsatra.mynetvue4.databinding.ViewCameraPlayerDoorbellControlPanelBinding
import com.melsatra.mynetvue4.databinding.ViewCameraPlayerLiveControlPanelBinding
import com.melsatra.mynetvue4.di.base.BaseMediaActivity
import com.melsatra.mynetvue4.ui.device.player.doorbell.DoorBellUiModel
import com.melsatra.mynetvue4.ui.device.player.viewholder.PlayerViewHolderUtils
import com.melsatra.mynetvue4.utils.ActivityUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils
import java.lang.ref.WeakReference

@Deprecated("")
abstract class PlayerActivityTpl : BaseMediaActivity() {
    /**
     * Both stay null if onCreate returns early for a missing device, so later callbacks reach the
     * presenter through safe calls.
     */
    private var viewHolder: PlayerViewHolder? = null
    private var presenter: PlayerPresenterTpl? = null

    private val shadowChangedListener = SimpleShadowChangedListener(this)

    /**
     * Built while the base class is constructed, so an overriding createModel runs before subclass
     * fields are initialized and must not read them.
     */
    open val playerModel: PlayerModel = this.createModel()

    protected open fun createModel(): PlayerModel = PlayerModel(false)

    protected abstract fun getUserName():String?

    @LayoutRes
    protected abstract fun getLayoutResource(): Int

    protected abstract fun getPlayerType(): PlayerType

    protected abstract fun createPresenter(viewHolder: PlayerViewHolder, device: NVLocalDeviceNode, playerModel: PlayerModel): PlayerPresenterTpl

    /**
     * Called from onCreate after init, so the presenter is created with a model already reloaded
     * from the device, with the microphone off by default.
     */
    protected open fun onPlayerModelLoaded(playerModel: PlayerModel) {
        playerModel.isMicrophoneEnabled = false
        playerModel.reload(device)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before any content view is set, which bindContentView does below.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        // Lets the player appear over the lock screen, dismiss the keyguard, wake the screen and
        // keep it on while shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                or  WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                or  WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                or  WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        val contentView = ActivityUtils.bindContentView<ViewDataBinding>(this, getLayoutResource())

        val holder = PlayerViewHolderUtils.createViewHolder(this, contentView).also { this.viewHolder = it }
        // With no device, onCreate stops after creating the view holder. The model is never
        // initialized and no presenter exists.
        val device = device ?:return
        playerModel.init(this, device, getPlayerType())
        this.onPlayerModelLoaded(playerModel)
        val presenter = createPresenter(holder, device, playerModel)
        this.presenter = presenter

        // Only these binding types receive the model. Doorbell bindings take it only when it is a
        // DoorBellUiModel; any other binding gets none.
        when (contentView) {
            is ActivityCameraLivePlayerBinding -> contentView.playerModel = playerModel
            is ActivityCameraDoorbellPlayerBinding -> {
                if (playerModel is DoorBellUiModel) {
                    contentView.playerModel = playerModel as DoorBellUiModel
                }
            }
            is FragmentSimpleCameraPlayerBinding -> contentView.playerModel = playerModel
            is ViewCameraPlayerLiveControlPanelBinding -> contentView.playerModel = playerModel
            is ViewCameraPlayerDoorbellControlPanelBinding -> {
                if (playerModel is DoorBellUiModel) {
                    contentView.playerModel = playerModel as DoorBellUiModel
                }
            }
        }
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        PlayerViewHolderUtils.attachToWindow(this, viewHolder, presenter, playerModel)

        // Lays out for the current configuration once the window exists. true tells the presenter
        // this is the initial layout, not a rotation.
        reloadActivityLayout(resources.configuration, true)
    }


    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        PlayerViewHolderUtils.detachFromWindow(viewHolder)
    }

    override fun onBackPressedSupport() {
        // If the view holder consumes the back press, the activity stays open.
        if (viewHolder!!.interceptBackPressedEvent(presenter)) {
            return
        }
        super.onBackPressedSupport()
    }

    override fun onResume() {
        super.onResume()

        // Registered here and removed in onPause with the same listener instance, so shadow
        // updates reach the activity only while it is resumed.
        device?.let {
            if (shouldSetupShadowInfoChangedListener()) {
                it.addPreferenceListeners(shadowChangedListener)
            }
        }

        PlayerViewHolderUtils.resume(viewHolder)

        IPUtils.printNetworkInfo(this)
    }

    override fun onPause() {
        super.onPause()

        device?.let {
            if (shouldSetupShadowInfoChangedListener()) {
                it.removePreferenceListeners(shadowChangedListener)
            }
        }

        PlayerViewHolderUtils.pause(viewHolder)

        // Leaving the foreground marks any ring call as no longer playing.
        PreferencesUtils.setRingCallNotPlaying(this)
    }

    override fun onDestroy() {
        super.onDestroy()

        PlayerViewHolderUtils.release(viewHolder)
    }

    public override fun onConfigurationChanged(newConfig: Configuration) {
        // Layout is reloaded before super handles the new configuration.
        reloadActivityLayout(newConfig, false)

        super.onConfigurationChanged(newConfig)
    }

    /**
     * Hides the PTZ guide every time, but records it as shown only when a non-empty user name
     * exists.
     */
    fun onPTZGuideViewClick(view: View) {
        playerModel.setPTZGuideVisible(false)

        val userName = this.getUserName()
        if (TextUtils.isEmpty(userName)) {
            return
        }

        PreferencesUtils.markPTZGuideShown(this, userName!!)
    }

    fun onSensorScreenOrientationChanged(isLandscape: Boolean, isManual: Boolean) {
        PlayerViewHolderUtils.handleScreenOrientationChanged(viewHolder, isLandscape, isManual)
        this.presenter?.onScreenOrientationChanged(isLandscape, isManual)
        val panels = viewHolder?.providePluginPanels()
        // Both a null and an empty panel list end here; null entries inside the list are skipped.
        if (panels.isNullOrEmpty()) {
            return
        }
        for (panel in panels) {
            panel ?: continue
            panel.onScreenOrientationChanged(isLandscape, isManual)
        }
    }

    /**
     * Posts to the UI thread because shadow updates arrive from the device listener. A null report
     * is ignored. Any null reported field falls back to the node's own value: isLight null with
     * node.light true sets the light on.
     */
    protected fun handleDeviceShadowChanged(node: NVLocalDeviceNode, shadowInfo: NvIoTDeviceShadowInfo?) {
        runOnUiThread {
            val playerModel = playerModel
            shadowInfo ?: return@runOnUiThread
            playerModel.setLightState(shadowInfo.isLight ?: node.light)
            playerModel.isSirenEnabled = shadowInfo.isBuzzerRing ?: node.isBuzzerRing
            LOG.debug("check showPlayFailureDialog")
        }
    }

    /**
     * Landscape is treated as full screen. The status bar is styled only when returning to, or
     * starting in, portrait.
     */
    private fun reloadActivityLayout(newConfig: Configuration, fromOnAttached: Boolean) {
        val isFullscreen = ViewUtils.isOrientationLandscape(newConfig)

        playerModel.setIsFullScreen(isFullscreen)
        // In full screen the video fills the screen; back in portrait it has its layout's height again.
        findViewById<VideoViewContainer>(R.id.media_player_root)?.fillParent(isFullscreen)

        presenter?.onConfigurationChanged(newConfig, fromOnAttached)

        if (!isFullscreen) {
            configStatusBar(this, getStatusBarColor())
        }
    }

    private fun shouldSetupShadowInfoChangedListener(): Boolean {
        return true
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        presenter?.handleKeyDown(keyCode, event)
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Holds the activity weakly so the registered listener never keeps it alive. It ignores
     * updates once the activity is gone or finishing and forwards only the reported part of the
     * shadow document.
     */
    private class SimpleShadowChangedListener constructor(activity: PlayerActivityTpl) : INvLocalDevicePreferenceListener {
        val reference: WeakReference<PlayerActivityTpl> = WeakReference<PlayerActivityTpl>(activity)

        override fun onDeviceShadowUpdated(node: NVLocalDeviceNode, document: NvIoTDeviceShadowDocument) {
            val activity = reference.get() ?:return
            if (activity.isFinishing) {
                return
            }

            activity.handleDeviceShadowChanged(node, document.reported)
        }
    }
}
