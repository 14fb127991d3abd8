/*
 * Hosts the sound detection settings screen. It gives the template base a model built from the
 * device node and a presenter bound to that model. It then inflates the layout, hands both to the
 * binding, and routes switch and seek bar input to the presenter's save methods. Sending and
 * rollback happen in the presenter; this class only wires the views to it.
 */
package com.melsatra.mynetvue4.ui.device.preference.sounddetect

import android.view.View
import com.melsatra.client.api.AccountManager
import com.melsatra.client.packet.preference.NvCameraSoundDetectionPreference
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.ActivitySoundDetectionBinding
import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.ui.device.preference.PreferenceActivityTpl
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl
import com.melsatra.mynetvue4.utils.bindContentView
import com.melsatra.mynetvue4.view.OnSeekBarSubmitListener

class SoundDetectionPreferencesActivity: PreferenceActivityTpl<NvCameraSoundDetectionPreference>() {
    @Throws(Exception::class)
    override fun onDeviceSettingComponentBuilt(component: DeviceSettingComponent, parser: ExtrasParser) {
        component.inject(this as BaseDeviceSettingActivity)
    }

    override fun newModel(parser: ExtrasParser, deviceNode: NVLocalDeviceNode): PreferenceModelTpl<NvCameraSoundDetectionPreference> {
        return SoundDetectionPreferencesModel(deviceNode)
    }

    /**
     * The presenter receives the activity's own model from getModel(), cast to the sound-specific
     * type whose observables it reads and writes.
     */
    override fun newPresenter(
        parser: ExtrasParser,
        model: PreferenceModelTpl<NvCameraSoundDetectionPreference>,
        accountManager: AccountManager
    ): SoundDetectionPreferencesPresenter {
        return SoundDetectionPreferencesPresenter(
            activity = this,
            model = getModel() as SoundDetectionPreferencesModel,
            accountManager = accountManager
        )
    }

    override fun onCreate(parser: ExtrasParser) {
        // Model and presenter are assigned on the binding before any listener is attached, so the
        // presenter is in place when a callback runs; the ?. still skips a null presenter.
        bindContentView<ActivitySoundDetectionBinding>(R.layout.activity_sound_detection) {
            model = this@SoundDetectionPreferencesActivity.getModel() as SoundDetectionPreferencesModel
            presenter = this@SoundDetectionPreferencesActivity.getPresenter() as SoundDetectionPreferencesPresenter
            statusSwitch.setOnCheckedChangeListener { _, isChecked ->
                this@bindContentView.presenter?.saveStatus(isChecked)
            }
            // Progress reaches the presenter only through onSubmit. saveSensitivity ignores a
            // value equal to the one the model already holds, so submitting 50 over a stored 50
            // sends nothing.
            sensitivityBar.setOnSeekBarChangeListener(object : OnSeekBarSubmitListener() {
                override fun onSubmit(progress: Int) {
                    this@bindContentView.presenter?.saveSensitivity(progress)
                }
            })
        }
    }

    /**
     * Passes true to the presenter's onBackPressed; if no presenter is attached, the click does
     * nothing.
     */
    fun onBackClick(v: View) {(getPresenter() as SoundDetectionPreferencesPresenter?)?.onBackPressed(true) }
}
