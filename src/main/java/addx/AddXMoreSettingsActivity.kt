/*
 * Builds the device "more settings" screen. It shares one model and one presenter with the layout.
 * The doorbell and motion alert switches call the presenter's enablePushGroup, and the pin-to-top
 * switch writes to PreferencesUtils. The model is reloaded from preferences in onCreate and on
 * every resume. The pin state captured in onCreate lets onPause mark a change through
 * setPinnedAtTopChanged. The presenter's resume, pause and release calls follow the activity
 * lifecycle.
 */
package addx

import android.os.Bundle
import com.melsatra.android.utils.bindContentView
import com.melsatra.android.view.NvSwitchItem
import com.melsatra.client.packet.rest.api.DevicePushGroup
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.ActivityAddxDeviceMoreSettingsBinding
import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.ui.device.preference.alert.AlertSettingsPresenter
import com.melsatra.mynetvue4.utils.PreferencesUtils

class AddXMoreSettingsActivity : BaseDeviceSettingActivity() {

    override fun onDeviceSettingComponentBuilt(component: DeviceSettingComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    /**
     * One model instance lives for the whole activity and is shared by the presenter, the binding
     * and the lifecycle callbacks.
     */
    private val globalModel = AddXMoreSettingsModel()

    private val globalPresenter = AddXMoreSettingsPresenter(globalModel)

    private var binding: ActivityAddxDeviceMoreSettingsBinding? = null

    private var lastPinnedAtTopState = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = this
        binding = bindContentView(R.layout.activity_addx_device_more_settings) {
            model = globalModel
            presenter = globalPresenter
            //alert
            doorbellAlert.bind(globalPresenter) { checked ->
                enablePushGroup(context, DevicePushGroup.DOORBELL, checked)
            }
            motionAlert.bind(globalPresenter) { checked ->
                enablePushGroup(context, DevicePushGroup.MOTION, checked)
            }
            //device
            pinnedAtTop.setOnCheckedChangeListener { buttonView, checked ->
                if (checked != globalModel.pinnedAtTop.get()) globalModel.pinnedAtTop.set(checked)
                PreferencesUtils.setPinnedAtTop(context, deviceNode, checked)
            }
            // Reload must come before the snapshot so that lastPinnedAtTopState holds the stored
            // value rather than the default false.
            globalModel.reload(context, deviceNode)
            lastPinnedAtTopState = globalModel.pinnedAtTop.get()
        }
        // Runs after binding and sets supportPinDeviceToTop, which the layout reads through the
        // model.
        globalModel.updateAbilities(device)
    }

    override fun onResume() {
        super.onResume()
        globalPresenter.resume(this)
        // Reloading on every resume lets the switch pick up a preference changed while this screen
        // was in the background.
        globalModel.reload(this, deviceNode)
    }

    override fun onPause() {
        super.onPause()
        globalPresenter.pause(this)
        // The comparison is against the onCreate snapshot only. A switch toggled on and then off
        // again sets no flag. The snapshot is never updated, so every later pause with a differing
        // state sets the flag again.
        if (lastPinnedAtTopState != globalModel.pinnedAtTop.get()) {
            PreferencesUtils.setPinnedAtTopChanged(this, true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        globalPresenter.release(this)
    }

    companion object {
        /**
         * The block runs with the presenter as its receiver, so the lambdas above can call
         * presenter methods such as enablePushGroup directly.
         */
        fun NvSwitchItem.bind(presenter: AlertSettingsPresenter, block: AlertSettingsPresenter.(checked: Boolean) -> Unit) {
            setOnCheckedChangeListener { _, checked ->
                presenter.block(checked)
            }
        }
    }
}
