/*
 * Shows and edits a camera's general settings, connecting the layout's switches and volume seek
 * bar to a presenter that saves each value. The template base class builds the model and presenter
 * through the newModel and newPresenter hooks, and onCreate then binds the layout and attaches the
 * listeners. Lens distortion correction and video codec changes are confirmed in a dialog first:
 * declining quietly restores the switch, and confirming calls the presenter. Watermark and
 * pinned-at-top go to local preferences, and onPause compares pinned-at-top with the value
 * captured in onCreate to record whether it changed.
 */
package com.melsatra.mynetvue4.ui.device.preference.general

import addx.AddXUtils
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.bindContentView
import com.melsatra.android.utils.longToast
import com.melsatra.android.view.NvSwitchItem
import com.melsatra.client.api.AccountManager
import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.preference.NvCameraGeneralPreference
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.ui.device.add.DeviceType
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.ActivityGeneralSettingsBinding
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.ui.device.player.SimpleCameraControl
import com.melsatra.mynetvue4.ui.device.preference.PreferenceActivityTpl
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl
import com.melsatra.mynetvue4.ui.web.WebViewUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils
import com.melsatra.mynetvue4.view.OnSeekBarSubmitListener

class GeneralSettingActivity: PreferenceActivityTpl<NvCameraGeneralPreference>() {
    private lateinit var binding: ActivityGeneralSettingsBinding
    /**
     * Holds the pinned-at-top value read from the model at the end of onCreate; onPause compares
     * the current value against it.
     */
    var lastPinnedAtTopState: Boolean = false

    override fun onDeviceSettingComponentBuilt(component: DeviceSettingComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    override fun newModel(parser: ExtrasParser, deviceNode: NVLocalDeviceNode): PreferenceModelTpl<NvCameraGeneralPreference> {
        return GeneralSettingModel(this, deviceNode)
    }

    override fun newPresenter(parser: ExtrasParser, model: PreferenceModelTpl<NvCameraGeneralPreference>, accountManager: AccountManager): GeneralSettingPresenter {
        // The cast assumes newModel produced a GeneralSettingModel, which it does above; the last
        // argument is the device manager from NvManagers.checkIfUpdate(this).
        return GeneralSettingPresenter(this, model as GeneralSettingModel, accountManager, NvManagers.checkIfUpdate(this).device())
    }

    /**
     * Forwards every checked change of switchItem to block, together with the presenter given
     * here; the button view is ignored.
     */
    internal fun bind(switchItem: NvSwitchItem, presenter: GeneralSettingPresenter, block: (GeneralSettingPresenter, Boolean) -> Unit) {
        switchItem.setOnCheckedChangeListener { buttonView, isChecked ->
            block(presenter, isChecked)
        }
    }

    override fun onCreate(parser: ExtrasParser) {
        // Both the model and the presenter must already exist, because they are handed to the
        // binding before any listener can fire.
        val model = mModel as GeneralSettingModel
        val presenter = generalPresenter()
        binding = bindContentView<ActivityGeneralSettingsBinding>(this, R.layout.activity_general_settings) {
            this.model = model
            this.presenter = presenter
            this.speakerVolume.setOnSeekBarChangeListener(object: OnSeekBarSubmitListener() {
                override fun onSubmit(progress: Int) {
                    presenter.saveSpeakerVolume(progress)
                }
            })
            // Sleep uses a click listener and reads isNvChecked, which is the state after the
            // click. With no device it does nothing. When offline it shows a toast and sets the
            // opposite value back, so turning sleep on while offline leaves the switch off.
            this.sleep.setOnSwitchClickListener { b ->
                val isChecked = this.sleep.isNvChecked
                val device = this@GeneralSettingActivity.device ?: return@setOnSwitchClickListener
                if(device.isOnline.not()) {
                    this@GeneralSettingActivity.longToast(R.string.Home_Dialog_Offline_Title)
                    this.sleep.isNvChecked = isChecked.not()
                    return@setOnSwitchClickListener
                }
                SimpleCameraControl.sleepControl(this@GeneralSettingActivity, device, isChecked)
            }
            bind(this.statusLight, presenter) { p, isChecked -> p.saveStatusLight(isChecked) }
            bind(this.startUpTone, presenter) { p, isChecked -> p.saveStartUpTone(isChecked) }
            bind(this.flip, presenter) { p, isChecked -> p.saveFlip(isChecked) }
            // The captured pinned-at-top value is read after all listeners are set, so it reflects
            // the model as loaded rather than any user change.
            setupLDCSwitch(this, model)
            setupVideoCodecSwitch(this, model)
            setupPreferencesSwitch(this, model)
            lastPinnedAtTopState = model.pinnedAtTop.get()
        }
    }

    internal fun setupLDCSwitch(binding: ActivityGeneralSettingsBinding, model: GeneralSettingModel) {
        // Returns early when the requested state already equals model.ldc, so a dialog opens only
        // for a real change.
        bind(binding.ldc, generalPresenter()) { _, isChecked ->
            if(model.ldc.get() == isChecked) return@bind

            // Runs when the dialog's positive button is pressed and asks the presenter to save the
            // new value.
            val controlDelegate = { _: NVDialogFragment, _: View, _: String? ->
                generalPresenter().saveLDC(isChecked)
            }
            // Runs on the negative button and puts the switch back to its previous state with
            // setNvCheckedQuiet.
            val recoverDelegate = { _: NVDialogFragment, _: View, _: String? ->
                binding.ldc.setNvCheckedQuiet(isChecked.not())
            }

            // Online and offline use different dialog texts and fragment tags. Both offer the same
            // restore and save actions.
            if(mModel.isOnline) {
                NVDialogFragment.create(this,
                    if(isChecked) R.string.LDCSetting_Dialog_TurnOnTitle else R.string.LDCSetting_Dialog_TurnOffTitle,
                    R.string.LDCSetting_Dialog_TurnOnContent)
                    .addButton(null, R.string.LDCSetting_Dialog_Switch_Negative, recoverDelegate)
                    .addButton(null, R.string.LDCSetting_Dialog_Switch_Positive, controlDelegate)
                    .show(this, "online_ldc_control")
            } else {
                // Offline, the positive label depends on the direction: turning on gets its own
                // label, and turning off reuses the switch's positive label.
                val okRes = if(isChecked) R.string.LDCSetting_Dialog_Offline_TurnOnPositive else R.string.LDCSetting_Dialog_Switch_Positive
                NVDialogFragment.create(this, R.string.LDCSetting_Dialog_Offline_Title,
                    if(isChecked) R.string.LDCSetting_Dialog_Offline_TurnOnContent else R.string.LDCSetting_Dialog_Offline_TurnOffContent)
                    .addButton(null, R.string.LDCSetting_Dialog_Offline_Negative, recoverDelegate)
                    .addButton(null, okRes, controlDelegate)
                    .show(this, "offline_ldc_control")
            }
        }
    }

    /**
     * Shows a single-button dialog; the button has no handler, so pressing it only dismisses the
     * dialog.
     */
    private fun showVideoCodecSwitchNotSupported() {
        @Suppress("UNUSED_ANONYMOUS_PARAMETER")
        NVDialogFragment.create(this,
            R.string.HEVCSetting_Dialog_NotSupportSwitchToH265_Title,
            R.string.HEVCSetting_Dialog_NotSupportSwitchToH265_Content)
            .addButton(null, R.string.HEVCSetting_Dialog_NotSupportSwitchToH265_Positive)
            .show(this, "NotSupportSwitchToH265")
    }

    /**
     * Follows the same pattern as the LDC switch: an early return when nothing changed, then a
     * confirm dialog whose negative button restores the switch.
     */
    internal fun setupVideoCodecSwitch(binding: ActivityGeneralSettingsBinding, model: GeneralSettingModel) {
        bind(binding.videoCodec, generalPresenter()) { _, isChecked ->
            if(model.videoCodecH265Enabled.get() == isChecked) return@bind

            val codecRecoverDelegate = { _: NVDialogFragment, _: View, _: String? ->
                binding.videoCodec.setNvCheckedQuiet(isChecked.not())
            }
            // Logs the requested codec state as 1 for on and 0 for off.
            LOG.debug("videoCodec:${if(isChecked) 1 else 0}, checked:$isChecked")

            // Turning the switch on confirms a switch to H.265 and saves true. Turning it off
            // confirms a switch to H.264 and saves false. Both paths return once the dialog is
            // shown.
            if(isChecked) {
                if(isChecked) {
                    @Suppress("UNUSED_ANONYMOUS_PARAMETER")
                    NVDialogFragment.create(this,
                        R.string.HEVCSetting_Dialog_SwitchH265Confirm_Title,
                        R.string.HEVCSetting_Dialog_SwitchH265Confirm_Content)
                        .addButton(null, R.string.HEVCSetting_Dialog_SwitchH265Confirm_Negative, codecRecoverDelegate)
                        .addButton(null, R.string.HEVCSetting_Dialog_SwitchH265Confirm_Positive, { _, _, _-> generalPresenter().saveVideoCodec(true) })
                        .show(this, "SwitchH265Confirm")
                    return@bind
                }
            } else {
                @Suppress("UNUSED_ANONYMOUS_PARAMETER")
                NVDialogFragment.create(this,
                    R.string.HEVCSetting_Dialog_SwitchH264Confirm_Title,
                    R.string.HEVCSetting_Dialog_SwitchH264Confirm_Content)
                    .addButton(null, R.string.HEVCSetting_Dialog_SwitchH264Confirm_Negative, codecRecoverDelegate)
                    .addButton(null, R.string.HEVCSetting_Dialog_SwitchH264Confirm_Positive, { _, _, _-> generalPresenter().saveVideoCodec(false) })
                    .show(this, "SwitchH264Confirm")
                return@bind
            }
        }
    }

    private fun setupOnlyHumanNotificationSwitch(binding: ActivityGeneralSettingsBinding) {
        // The hint and the learn-more text are joined so that the second part can carry the spans.
        val tip1 = getString(R.string.GeneralSetting_Text_HumanAlertOnlyHint)
        val tip2 = getString(R.string.GeneralSetting_Text_HumanAlertOnlyLearnMore)
        val tip = tip1 + tip2
        val ssb = SpannableString(tip)

        val clickable: ClickableSpan = object : ClickableSpan() {
            override fun onClick(v: View) {
                // Launch human detection static web page
                WebViewUtils.showAWSHumanDetectionIntro(this@GeneralSettingActivity)
            }
        }
        // The spans cover the range from tip1.length to the end of the joined text. For example,
        // with a 40-character hint and a 10-character link, the spans cover indices 40 to 50. Only
        // the learn-more part is clickable and coloured.
        ssb.setSpan(clickable, tip1.length, tip.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.NV_01_Company)),
            tip1.length,
            tip.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    internal fun setupPreferencesSwitch(binding: ActivityGeneralSettingsBinding, model: GeneralSettingModel) {
        // The model is updated only when it differs, but the preference is written on every
        // change.
        binding.watermark.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked != model.enableWatermark.get()) model.enableWatermark.set(isChecked)
            PreferencesUtils.setWaterMarkEnabled(this, deviceNode, isChecked)
        }
        // Follows the same rule as the watermark switch; the model value is what onPause later
        // compares.
        binding.pinnedAtTop.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked != model.pinnedAtTop.get()) model.pinnedAtTop.set(isChecked)
            PreferencesUtils.setPinnedAtTop(this, deviceNode, isChecked)
        }
    }

    override fun onResume() {
        super.onResume()
        if (mModel != null) {
            // Recomputes the firmware flag on each resume, so returning from another screen
            // refreshes it. It is skipped while mModel is null.
            val flag = DeviceType.newFirmwarePrepared(this, deviceNode)
            (mModel as GeneralSettingModel).newFirmwarePrepared.set(flag)
        }
    }

    override fun onPause() {
        super.onPause()
        if(mModel != null) {
            // Only sets the changed flag to true when the value differs; this method never clears
            // it.
            if(lastPinnedAtTopState != (mModel as GeneralSettingModel).pinnedAtTop.get()) {
                PreferencesUtils.setPinnedAtTopChanged(this, true)
            }
        }
    }

    /**
     * Finishes the activity; it takes a View so it can act as a click handler.
     */
    fun onBackClick(v: View) = finish()

    /**
     * Casts the base presenter and throws if it is not a GeneralSettingPresenter.
     */
    fun generalPresenter(): GeneralSettingPresenter = mPresenter as GeneralSettingPresenter

    companion object {
        @JvmStatic
        fun start(context: Context?, device: NVLocalDeviceNode?) {
            // A null context or device makes start a silent no-op.
            if (context == null) return
            if (device == null) return
            // Devices on a third-party platform open that platform's settings instead of this
            // screen.
            if (device.isOnThirdPartyPlatform) {
                AddXUtils.showDeviceSettings(context, device)
                return
            }
            // Only the serial number is passed in the intent.
            IntentBuilder(context, GeneralSettingActivity::class.java)
                .serialNum(device.serialNumber)
                .start(context)
        }
    }
}
