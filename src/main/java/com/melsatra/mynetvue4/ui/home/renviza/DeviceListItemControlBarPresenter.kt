/*
 * Turns control-bar button presses into actions on one device-list item. The page presenter and
 * the item are held through weak references, and every action runs through exec, which does
 * nothing once either has been collected. Event, playback and settings presses are forwarded to
 * the page presenter, while the power toggle sends a command to the device directly or, for an
 * offline item, shows a toast and sets the model's switch back.
 */
package com.melsatra.mynetvue4.ui.home.renviza

import android.content.Context
import android.widget.Toast
import com.melsatra.client.packet.iot.shadow.NvIotSmartLight
import com.melsatra.client.ui.device.add.DeviceType
import com.melsatra.client.utils.ReferenceUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.ui.device.player.SimpleCameraControl
import java.lang.ref.WeakReference

class DeviceListItemControlBarPresenter(presenter: DeviceListPagePresenter, item: RenviZaHomeItem) : DeviceListItemControlBar.Presenter {
    private val deviceListPresenterRef = WeakReference(presenter)
    private val deviceListItemRef = WeakReference(item)

    override fun showEvents(context: Context) {
        exec { presenter, item -> presenter.onItemHistoryClick(item) }
    }

    override fun startPlayback(context: Context) {
        exec { presenter, item -> presenter.onItemReplayClick(item) }
    }

    override fun showSettings(context: Context) {
        exec { presenter, item -> presenter.onItemSettingClick(item) }
    }

    /**
     * isOn is the requested state; for an offline item nothing is sent and the model is set to
     * !isOn. Device types other than SOCKET and BULB send nothing and leave the model as it is.
     */
    override fun setPowerOn(context: Context, model: DeviceListItemControlBar.Model, isOn: Boolean) {
        exec { _, item ->
            if (!item.isOnline.get()) {
                Toast.makeText(context, R.string.SocketHome_Text_Offline, Toast.LENGTH_SHORT).show()
                model.isPowerOn.set(!isOn)
                return@exec
            }
            val device = item.device
            when (item.deviceType) {
                DeviceType.SOCKET -> SimpleCameraControl.switchControl(context, device, isOn)
                DeviceType.BULB -> {
                    // A bulb with no stored smart-light state gets a new NvIotSmartLight, so only
                    // the on flag set here differs from that object's defaults.
                    val smartLight = device.smartLight ?: NvIotSmartLight()
                    smartLight.setOn(isOn)
                    SimpleCameraControl.controlSmartLight(context, device, smartLight)
                }
                else -> {}
            }
        }
    }

    /**
     * The item is looked up first; if it has been collected, the presenter is not fetched and the
     * task is skipped, as it also is when only the presenter is gone.
     */
    private fun exec(task: (DeviceListPagePresenter, RenviZaHomeItem) -> Unit) {
        val item = ReferenceUtils.get(deviceListItemRef) ?: return
        ReferenceUtils.get(deviceListPresenterRef)?.let { task(it, item) }
    }
}
