/*
 * Shows and edits a camera light's brightness, schedule timer and motion (PIR) trigger. Each
 * control's listener calls a Presenter setter. The setter updates the Model's observable state and
 * then calls setPreference(false). getNewPreference builds the outgoing NvCameraLightPreference
 * from that Model state. When a preference arrives, onPreferenceReceived stores it on the model,
 * then runs Model.update on the UI thread to copy its values into the bound fields and rebuild the
 * description texts. The Model's init block seeds the feature-support flags and the starting
 * brightness from the device node.
 */
package com.melsatra.mynetvue4.ui.device.preference.light

import android.content.Context
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.melsatra.client.api.AccountManager
import com.melsatra.client.packet.preference.NvCameraLightPreference
import com.melsatra.client.packet.preference.TimerPeriodRecord
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.service.preference.ENvPreferenceServiceResult
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.ActivityDeviceLightSettingsBinding
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.ui.device.preference.PreferenceActivityTpl
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl
import com.melsatra.mynetvue4.ui.device.preference.PreferencePresenterTpl
import com.melsatra.mynetvue4.ui.utils.TimerUtils
import com.melsatra.mynetvue4.utils.ActivityUtils
import com.melsatra.mynetvue4.utils.NVUtils
import com.melsatra.mynetvue4.view.OnSeekBarSubmitListener
import org.slf4j.LoggerFactory

class LightSettingsActivity : PreferenceActivityTpl<NvCameraLightPreference>() {

    companion object {
        private val GLOG = LoggerFactory.getLogger("LightSettingsActivity")
        /**
         * PIR trigger codes: 0 turns the trigger off, and Model.update treats only 1 and 2 as
         * enabled.
         */
        private const val PIR_TRIGGER_DISABLE = 0
        private const val PIR_TRIGGER_ALWAYS = 1
        private const val PIR_TRIGGER_NIGHT = 2

        /**
         * The serial number travels as an intent extra through IntentBuilder, which the base
         * activity later resolves to the device node.
         */
        fun start(context: Context?, serialNumber: String?) {
            IntentBuilder(context, LightSettingsActivity::class.java)
                .serialNum(serialNumber).start(context)
        }
    }

    /**
     * Stays null until onCreate binds the layout.
     */
    private var binding: ActivityDeviceLightSettingsBinding? = null
    override fun onDeviceSettingComponentBuilt(component: DeviceSettingComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    override fun newModel(parser: ExtrasParser, deviceNode: NVLocalDeviceNode): Model {
        return Model(deviceNode)
    }

    override fun newPresenter(
        parser: ExtrasParser?,
        model: PreferenceModelTpl<NvCameraLightPreference>,
        accountManager: AccountManager?
    ): PreferencePresenterTpl<NvCameraLightPreference> {
        return Presenter(this, model, accountManager)
    }

    /**
     * The cast always succeeds because newPresenter only ever returns a Presenter.
     */
    val myPresenter: Presenter
        get() = mPresenter as Presenter

    override fun onCreate(parser: ExtrasParser) {
        binding = ActivityUtils.bindContentView<ActivityDeviceLightSettingsBinding>(this, R.layout.activity_device_light_settings) {
            presenter = myPresenter
            model = mModel as Model
            // Brightness reaches the presenter only through onSubmit, so each submitted position
            // triggers at most one send.
            brightness.setOnSeekBarChangeListener(object : OnSeekBarSubmitListener() {
                override fun onSubmit(progress: Int) {
                    myPresenter.setBrightness(progress)
                }
            })
            // A checked-change listener also fires when the checked state is set from code, for
            // example by binding from the model. The presenter's equal-value guard turns such
            // echoes into no-ops.
            timer.setOnCheckedChangeListener { _, isChecked ->
                myPresenter.setTimerEnabled(isChecked)
            }
            pirTrigger.setOnCheckedChangeListener { _, isChecked ->
                myPresenter.setPirTriggerEnabled(isChecked)
            }
        }
    }

    fun onBackClick(v: View?) {
        onBackPressedSupport()
    }

    class Presenter(context: PreferenceActivityTpl<NvCameraLightPreference>?,
                    model: PreferenceModelTpl<NvCameraLightPreference>,
                    accountManager: AccountManager?
    ) : PreferencePresenterTpl<NvCameraLightPreference>(context, model, accountManager) {
        private val currentModel: Model get() = mModel as Model

        fun gotoSetLightTimer(context: Context?) {
            // checkEnv throws IllegalStateException when context or serial is null, so the later
            // context!! never sees null.
            val serialNUmber = checkEnv(context)
            LightSchedulerActivity.start(context!!, serialNUmber, 0)
        }

        fun gotoSetLightPirTriggerType(context: Context?) {
            val serialNumber = checkEnv(context)
            PirTriggerTypePreferenceActivity.start(context, serialNumber)
        }

        fun gotoSetLightPirTriggerDuration(context: Context?) {
            val serialNumber = checkEnv(context)
            PIRLightTimerPreferenceActivity.start(context!!, serialNumber)
        }

        /**
         * If the value is unchanged, nothing is sent. For example, submitting 80 while the model
         * already holds 80 returns here.
         */
        fun setBrightness(brightness: Int) {
            if (currentModel.brightness.get() == brightness) {
                return
            }
            currentModel.brightness.set(brightness)
            setPreference(false)
        }

        fun setTimerEnabled(isChecked: Boolean) {
            if (currentModel.timerEnabled.get() == isChecked) {
                return
            }
            // This also flips timer.isEnable, so the timer record that getNewPreference sends
            // carries the new flag.
            currentModel.setTimerEnable(isChecked)
            setPreference(false)
        }

        fun setPirTriggerEnabled(enabled: Boolean) {
            if (currentModel.pirTriggerEnabled.get() == enabled) {
                return
            }
            // Enabling always selects the night type (2), and disabling selects 0. An earlier
            // "always" (1) choice is therefore replaced.
            currentModel.setPirTriggerEnabled(enabled)
            setPreference(false)
        }

        /**
         * Kotlin's checkNotNull throws IllegalStateException with the given message when the value
         * is null.
         */
        private fun checkEnv(context: Context?): String {
            checkNotNull(context) { "Context should not be null" }
            return checkNotNull(mModel?.device?.serialNumber) { "Unknown device" }
        }

        override fun onPreferenceReceived(result: ENvPreferenceServiceResult,
                                          preference: NvCameraLightPreference?) {
            // Assumes the presenter was created with this activity, as newPresenter does.
            val activity = context as LightSettingsActivity
            LOG.debug("pref:{}", preference)
            mModel.setPreference(preference)
            // Model.update writes observable fields bound to views, so it is posted to the UI
            // thread. mModel.setPreference runs on the calling thread.
            activity.runOnUiThread { currentModel.update(activity, preference) }
        }

        override fun getNewPreference(oldPreference: NvCameraLightPreference?): NvCameraLightPreference {
            LOG.info("pref:$oldPreference")
            // A fresh record is built instead of editing oldPreference, which is only logged. Each
            // field is then overwritten from the model.
            val preference = NvCameraLightPreference(null, TimerPeriodRecord.getDefault(), null, null)
            val brightness = currentModel.brightness.get()
            val timer = currentModel.timer
            val pirTriggerEnabled = currentModel.pirTriggerEnabled.get()
            val pirTriggerType: Int = currentModel.pirTriggerType
            val pirTriggerDuration: Int = currentModel.pirTriggerDuration
            preference.brightness = brightness
            preference.timer = timer
            // With the switch off, any stored type is sent as 0. For example, enabled with type 2
            // sends 2, and disabled with type 1 sends 0.
            preference.pirTriggerType = if (!pirTriggerEnabled) PIR_TRIGGER_DISABLE else pirTriggerType
            preference.pirTriggerDuration = pirTriggerDuration
            return preference
        }

        override fun onPreferenceSent(result: ENvPreferenceServiceResult, preference: NvCameraLightPreference?) {
            LOG.info("result: {}, pref:{}", result, preference ?: "N")
        }

        /**
         * Returns false: each control already sends its change as soon as it happens.
         */
        override fun isPreferenceChangedOnBackPressed(): Boolean {
            return false
        }

    }

    class Model(device: NVLocalDeviceNode) :
        PreferenceModelTpl<NvCameraLightPreference>(device) {
        @JvmField val timerDescription = ObservableField("")
        @JvmField val pirTriggerTypeDescription = ObservableField("")
        @JvmField val pirTriggerDurationDescription = ObservableField("")
        /**
         * Starts at 80, but init immediately replaces it with the device's lightBrightness.
         */
        @JvmField val brightness = ObservableInt(80)
        @JvmField val timerEnabled = ObservableBoolean(false)
        @JvmField val pirTriggerEnabled = ObservableBoolean(false)
        @JvmField val supportLightBrightness = ObservableBoolean(false)
        @JvmField val supportLightTimer = ObservableBoolean(false)
        @JvmField val supportLightPirSetting = ObservableBoolean(false)
        var pirTriggerDuration = 3000
        var pirTriggerType = PIR_TRIGGER_DISABLE
        /**
         * update replaces this record wholesale, while setTimerEnable mutates it in place.
         */
        var timer = TimerPeriodRecord.getDefault()

        //local sync
        fun setPirTriggerEnabled(enabled: Boolean) {
            pirTriggerEnabled.set(enabled)
            pirTriggerType = if (enabled) PIR_TRIGGER_NIGHT else PIR_TRIGGER_DISABLE
        }

        //local sync
        fun setTimerEnable(enabled: Boolean) {
            timerEnabled.set(enabled)
            timer.isEnable = enabled
        }

        /**
         * A null preference leaves every field untouched. Null members fall back to brightness 80,
         * the default timer, type 0 and duration 3000.
         */
        fun update(context: Context, preference: NvCameraLightPreference?) {
            if (preference == null) {
                return
            }
            var brightnessValue = preference.brightness

            if (brightnessValue == null) {
                brightnessValue = 80
            }
            brightness.set(brightnessValue)
            var timerValue = preference.timer
            if (timerValue == null) {
                timerValue = TimerPeriodRecord.getDefault()
            }
            timer = timerValue
            timerEnabled.set(timer.isEnable)
            GLOG.debug("brightness:" + brightness.get() + ", scheduler:" + timer.toHexString())
            // Uses the raw nullable type, so null, 0 or any code other than 1 or 2 shows the
            // switch as off. An unknown code such as 5 is still kept in pirTriggerType.
            pirTriggerEnabled.set(isPirTriggerEnabled(preference.pirTriggerType))
            var typeValue = preference.pirTriggerType
            if (typeValue == null) {
                typeValue = PIR_TRIGGER_DISABLE
            }
            pirTriggerType = typeValue
            var durationValue = preference.pirTriggerDuration
            if (durationValue == null) {
                durationValue = 3000
            }
            pirTriggerDuration = durationValue
            GLOG.debug("pirTrigger:enabled=" + pirTriggerEnabled.get() + ", type:" + pirTriggerType + ", duration:" + pirTriggerDuration)
            val timePeriod: String = TimerUtils.generateTimePeriodString(context, timer)
            val repeat: String = TimerUtils.generateRepeatString(context, timer)
            // Time period on the first line, repeat days on the second.
            timerDescription.set("$timePeriod\n$repeat")

            // Type 0 and any unknown code produce an empty description.
            pirTriggerTypeDescription.set(when(pirTriggerType) {
                PIR_TRIGGER_ALWAYS -> context.getString(R.string.PirTriggerType_Text_Always)
                PIR_TRIGGER_NIGHT -> context.getString(R.string.PirTriggerType_Text_Night)
                else -> ""
            })

            pirTriggerDurationDescription.set(NVUtils.getTimeString(context, pirTriggerDuration))
        }

        private fun isPirTriggerEnabled(type: Int?): Boolean {
            return type == PIR_TRIGGER_ALWAYS || type == PIR_TRIGGER_NIGHT
        }

        /**
         * Runs after the property initializers above, so these set calls override the field
         * defaults.
         */
        init {
            val supportLightBrightness = device.supportLightBrightness()
            val supportLightTimer = device.supportLightTimer()
            val supportLightPirSetting = device.supportLightPirSetting()
            this.supportLightBrightness.set(supportLightBrightness)
            this.supportLightTimer.set(supportLightTimer)
            this.supportLightPirSetting.set(supportLightPirSetting)
            this.brightness.set(device.lightBrightness)
            GLOG.debug("supportLightBrightness:$supportLightBrightness, supportLightTimer:$supportLightTimer, supportLightPirSetting:$supportLightPirSetting")
        }
    }

}
