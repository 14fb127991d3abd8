/*
 * Provides the talk panel in the doorbell player: it inflates the doorbell control layout into
 * itself and gives that binding the player model and presenter, cast to their doorbell types. The
 * binding is created in init and used by every later call, so init must run before setPlayerModel,
 * setPresenter or release. release drops both references from the binding after the base release.
 */
package com.melsatra.mynetvue4.ui.device.player.doorbell

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.ViewCameraPlayerDoorbellControlPanelBinding
import com.melsatra.mynetvue4.ui.device.player.PlayerModel
import com.melsatra.mynetvue4.ui.device.player.PlayerPresenterTpl
import com.melsatra.mynetvue4.ui.device.player.view.PluginPanelTpl

class BellPluginPanel : PluginPanelTpl {
    private var binding: ViewCameraPlayerDoorbellControlPanelBinding? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun init(context: Context, attributeSet: AttributeSet?) {
        // Passing this with attachToParent true adds the inflated layout as a child of the panel
        // itself.
        binding = DataBindingUtil.inflate<ViewCameraPlayerDoorbellControlPanelBinding>(LayoutInflater.from(context),
                R.layout.view_camera_player_doorbell_control_panel, this, true)
    }

    override fun getPanelTitle(context: Context?): String {
        return context!!.getString(R.string.LivePlay_Tab_Talk)
    }

    /**
     * Returns true for any device and orientation, so the panel is shown again on every reload.
     */
    override fun shouldPresentOnReload(device: NVLocalDeviceNode?, isLandscape: Boolean): Boolean {
        return true
    }

    override fun setPlayerModel(model: PlayerModel) {
        // wrap() must yield a DoorBellUiModel here, or the cast throws.
        binding!!.playerModel = model.wrap() as DoorBellUiModel
    }

    override fun setPresenter(presenter: PlayerPresenterTpl?) {
        super.setPresenter(presenter)
        binding!!.presenter = presenter as DoorBellPlayerPresenter?
    }

    override fun release() {
        super.release()
        binding!!.presenter = null
        binding!!.playerModel = null
    }
}
