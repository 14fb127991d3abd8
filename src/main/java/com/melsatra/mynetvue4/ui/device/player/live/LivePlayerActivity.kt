/*
 * Live-view screen for one camera: it plugs into the player template by supplying its layout, the
 * LIVE player type, the injected account's name as user name, and a LivePlayerPresenter created
 * with alwaysMuted false. When the player model loads, stream mode is hidden for devices that
 * NvCameraFirmwareUtils.isCameraII reports. Then, only with a device and a non-empty user name,
 * the PTZ guide is shown once per user and the exposure guide is queued. The static start method
 * either hands the device to AddXUtils or launches this activity keyed by serial number.
 */
package com.melsatra.mynetvue4.ui.device.player.live

import addx.AddXUtils

import android.accounts.Account
import android.content.Context
import android.text.TextUtils
import android.view.View

import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.packet.camera.utils.NvCameraFirmwareUtils
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.di.component.MediaComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.ui.device.player.PlayerActivityTpl
import com.melsatra.mynetvue4.ui.device.player.PlayerModel
import com.melsatra.mynetvue4.ui.device.player.PlayerPresenterTpl
import com.melsatra.mynetvue4.ui.device.player.PlayerType
import com.melsatra.mynetvue4.ui.device.player.PlayerViewHolder
import com.melsatra.mynetvue4.ui.device.player.utils.PlayerDialogs
import com.melsatra.mynetvue4.ui.device.player.viewholder.PlayerViewHolderUtils
import com.melsatra.mynetvue4.ui.device.preference.SettingsActivity
import com.melsatra.mynetvue4.utils.PreferencesUtils

import javax.inject.Inject

class LivePlayerActivity : PlayerActivityTpl() {

    /**
     * Filled by component.inject in onMediaComponentBuilt; until then getUserName returns null.
     */
    @Inject
    @JvmField
    var account: Account? = null

    override fun getLayoutResource(): Int {
        return R.layout.activity_camera_live_player
    }

    @Throws(Exception::class)
    override fun onMediaComponentBuilt(component: MediaComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    override fun getUserName(): String? {
        return account?.name
    }

    override fun getPlayerType(): PlayerType {
        return PlayerType.LIVE
    }

    override fun onPlayerModelLoaded(playerModel: PlayerModel) {
        super.onPlayerModelLoaded(playerModel)

        // A local val lets the null check below smart-cast the device for the rest of the method
        // and for the lambda.
        val device = device
        // Set before the guard below, so stream-mode visibility is applied even when no guide is
        // shown.
        playerModel.setStreamModeVisible(!NvCameraFirmwareUtils.isCameraII(device))

        val userName = getUserName()
        if (device == null || TextUtils.isEmpty(userName)) {
            return
        }

        // The PTZ guide appears only for PTZ-capable devices whose guide flag is not yet stored
        // for this user name.
        if (device.supportPTZ() && !PreferencesUtils.hasPTZGuideShown(this, userName)) {
            playerModel.setPTZGuideVisible(true)
        }

        // The lambda captures the device, model and user name that were checked non-null and
        // non-empty above.
        RxJavaUtils.runOnUiThreadAfterResumed(this) { _ ->
            PlayerDialogs.showExposureGuide(this, device, playerModel, userName)
        }
    }

    override fun createPresenter(
        viewHolder: PlayerViewHolder,
        device: NVLocalDeviceNode,
        playerModel: PlayerModel
    ): PlayerPresenterTpl {
        return LivePlayerPresenter(this, viewHolder, device, playerModel, false)
            .also {
                // also returns the presenter unchanged after wiring the retry view to that same
                // instance.
                PlayerViewHolderUtils.setRetryViewOnClickListener(viewHolder, it, false)
            }
    }

    /**
     * Takes a View, the signature an XML onClick handler needs; does nothing while device is null.
     */
    fun showDeviceSettings(v: View) {
        device?.also {
            SettingsActivity.start(this, it)
        }
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun start(context: Context?, device: NVLocalDeviceNode?, newTask: Boolean = false) {
            // Fails fast on a null context or device; the message names the context class and
            // serial number, with N for a missing one.
            if (context == null || device == null) {
                throw IllegalArgumentException(
                    String.format(
                        "context: %s, node:%s",
                        context?.javaClass?.simpleName ?: "N",
                        device?.serialNumber ?: "N"
                    )
                )
            }

            // Devices on a third-party platform never open this activity; AddXUtils receives the
            // newTask flag instead.
            if (device.isOnThirdPartyPlatform) {
                AddXUtils.playDevice(context, device, newTask)
            } else {
                // Only the serial number travels in the intent; clearTop is always set, and
                // newTask only when requested, e.g. start(ctx, device) uses the default false and
                // adds no new-task flag.
                IntentBuilder.from(context, LivePlayerActivity::class.java)
                    .serialNum(device.serialNumber).clearTop()
                    .apply {
                        if (newTask) {
                            newTask()
                        }
                    }.start(context)
            }
        }
    }
}
