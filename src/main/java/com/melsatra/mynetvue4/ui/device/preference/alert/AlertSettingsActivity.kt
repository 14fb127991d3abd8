/*
 * Shows a device's alert settings screen, where the doorbell and motion alert switches each turn a
 * change into a presenter call that enables or disables that push group. The model and presenter
 * are created with the activity and handed to the data-bound layout in onCreate, after which
 * updateAbilities is given the device. The motion switch is guarded: when motion detection is off
 * in the model and the device is not on a third-party platform, the switch is set back and a
 * dialog offers the motion settings screen instead. Resume, pause and destroy are passed on to the
 * presenter.
 */
package com.melsatra.mynetvue4.ui.device.preference.alert

import android.os.Bundle
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.bindContentView
import com.melsatra.android.view.NvSwitchItem
import com.melsatra.client.packet.rest.api.DevicePushGroup
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.ActivityDeviceAlertSettingsBinding
import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.ui.device.preference.motion.MotionSetActivity

class AlertSettingsActivity : BaseDeviceSettingActivity() {

    private lateinit var binding : ActivityDeviceAlertSettingsBinding
    /**
     * The same model instance goes to the presenter and to the layout, so both work on one shared
     * state.
     */
    private val globalModel = AlertSettingsModel()
    private val globalPresenter = AlertSettingsPresenter(globalModel)

    override fun onDeviceSettingComponentBuilt(component :DeviceSettingComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindContentView<ActivityDeviceAlertSettingsBinding>(R.layout.activity_device_alert_settings) {
                    model = globalModel
                    presenter = globalPresenter

                    doorbellAlert.bind(globalPresenter) { presenter, checked, _ ->
                        presenter.enablePushGroup(this@AlertSettingsActivity, DevicePushGroup.DOORBELL, checked)
                    }
                    motionAlert.enableQuietMode(true).bind(globalPresenter) { presenter, checked, _ ->
                        val wasChecked = globalModel.motionAlert.get()
                        if (!globalModel.motionEnabled.get() && !globalModel.onThirdPartyPlatform.get()) {
                            // Motion detection is off: revert the switch and offer to open the motion settings
                            motionAlert.setNvChecked(wasChecked)
                            // The first button opens motion settings for this serial number and
                            // closes the dialog; the second only closes it.
                            NVDialogFragment.create(this@AlertSettingsActivity,
                                    R.string.MotionSetting_Dialog_MotionDetectionDisabled_Title,
                                    R.string.MotionSetting_Dialog_MotionDetectionDisabled_Content)
                                    .addButton(null, R.string.MotionSetting_Dialog_MotionDetectionDisabled_Negative, { dialog, _, _ ->
                                        MotionSetActivity.start(this@AlertSettingsActivity, globalModel.serialNumber)
                                        dialog.dismiss(this@AlertSettingsActivity)
                                    })
                                    .addButton(null, R.string.MotionSetting_Dialog_MotionDetectionDisabled_Positive, { dialog, _, _ ->
                                        dialog.dismiss(this@AlertSettingsActivity)
                                    }).show(this@AlertSettingsActivity, "TurnOnMotionBeforeChangingMotionAlert")
                        } else {
                            presenter.enablePushGroup(this@AlertSettingsActivity, DevicePushGroup.MOTION, checked)
                        }
                    }
                }

        globalModel.updateAbilities(device)
    }

    override fun onResume() {
        super.onResume()
        globalPresenter.resume(this)
    }

    override fun onPause() {
        super.onPause()
        globalPresenter.pause(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        globalPresenter.release(this)
    }

    companion object {
        /**
         * Adapts the switch listener to pass the presenter, the new checked state and isNvEnable;
         * both callers here ignore that third argument.
         */
        fun NvSwitchItem.bind(presenter: AlertSettingsPresenter, block: (AlertSettingsPresenter, Boolean, Boolean) -> Unit) {
            setOnCheckedChangeListener { _, isChecked ->
                block(presenter, isChecked, isNvEnable)
            }
        }
    }
}
