/*
 * Lets the user pick the doorbell's indoor chime type and, for a digital chime, how many seconds
 * it rings, then saves this as a camera chime preference. The activity creates its Model and
 * Presenter through the template base class, binds both to the layout, and hands selector results
 * to the presenter. The presenter maps a received preference into the model's observable type and
 * seconds, updates them as the user chooses, and turns them back into a new preference when
 * saving. A non-null flow marks the add-device flow, which changes the title bar and opens the
 * home page after back or a successful save.
 */
package com.melsatra.mynetvue4.ui.device.preference.chime

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.router.Router
import com.melsatra.client.api.AccountManager
import com.melsatra.client.packet.preference.NvCameraChimePreference
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.service.preference.ENvPreferenceServiceResult
import com.melsatra.client.ui.device.add.config.FlowConfig
import com.melsatra.client.ui.device.add.router.AddDeviceUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.databinding.NvUiCameraChimeDurationPreferenceBinding
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent
import com.melsatra.mynetvue4.di.component.UserComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.ui.common.CommonSelectorActivity
import com.melsatra.mynetvue4.ui.device.preference.PreferenceActivityTpl
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl
import com.melsatra.mynetvue4.ui.device.preference.PreferencePresenterTpl
import com.melsatra.mynetvue4.utils.ActivityUtils

class NvUiCameraChimeDurationPreferenceActivity : PreferenceActivityTpl<NvCameraChimePreference>() {

    companion object {
        /**
         * Zero serves both as the duration shown when there is no chime and as the lower bound
         * when clamping.
         */
        private const val CHIME_OFF = 0
        private const val DIGITAL_DURATION_MIN = 1000
        private const val DIGITAL_DURATION_SELECTIONS = 10
        /**
         * Stored unchanged both as the mechanical preference's shortcutTime and as the model's
         * shown value.
         */
        private const val MECHANICAL_DURATION = 300
    }

    /**
     * The code is the value read from and written to the preference's type field.
     */
    enum class IndoorChimeType(val code: Int) {
        DIGITAL(0),
        MECHANICAL(1),
        NONE(2);

        companion object {
            /**
             * Any unknown code maps to NONE, so a device value outside the table shows as no
             * chime.
             */
            fun parse(code: Int): IndoorChimeType {
                for (type in values()) {
                    if (code == type.code) return type
                }
                return NONE
            }
        }
    }

    // Injected from the "AddDeviceFlowConfig" intent extra when opened from the add-device flow
    @JvmField
    var flow: FlowConfig? = null

    override fun onUserComponentBuilt(component: UserComponent, parser: ExtrasParser) {
        // Injection must run first, because flow is read on the next line.
        Router.inject(this)
        val sn = flow?.serialNumber
        LOG.debug("flow.sn: {}", sn)
        if (!TextUtils.isEmpty(sn)) {
            parser.serialNum(sn)
        }
        // The serial number from the flow is set on the parser before the base implementation
        // receives it.
        super.onUserComponentBuilt(component, parser)
    }

    override fun onDeviceSettingComponentBuilt(component: DeviceSettingComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    override fun newModel(parser: ExtrasParser, deviceNode: NVLocalDeviceNode): Model {
        return Model(deviceNode)
    }

    override fun newPresenter(parser: ExtrasParser, model: PreferenceModelTpl<NvCameraChimePreference>, accountManager: AccountManager): Presenter {
        return Presenter(this, model, accountManager)
    }

    private var binding: NvUiCameraChimeDurationPreferenceBinding? = null

    override fun onCreate(parser: ExtrasParser) {
        binding = ActivityUtils.bindContentView(this, R.layout.activity_function_chime_duration_setting)
        // Inside the add-device flow, the title bar's left text and its click handler are cleared.
        if (flow != null) {
            binding?.titleBar?.setLeftTitleText("")
            binding?.titleBar?.setOnLeftBtnClick(null)
        }
        // These casts hold only while newModel and newPresenter return the nested Model and
        // Presenter types.
        binding?.model = mModel as Model
        binding?.presenter = mPresenter as Presenter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        (mPresenter as Presenter).handleChimeDurationSelection(requestCode, resultCode, data)
    }

    fun onBackClick(view: View) {
        onBackPressedSupport()
    }

    /**
     * Base back handling runs first; only inside the add-device flow is the home page opened
     * afterward.
     */
    override fun onBackPressedSupport() {
        super.onBackPressedSupport()
        flow?.let {
            AddDeviceUtils.showHomePageAndRefresh(this, true)
        }
    }

    class Model(device: NVLocalDeviceNode) : PreferenceModelTpl<NvCameraChimePreference>(device) {
        @JvmField
        var chimeType = ObservableField<IndoorChimeType>(IndoorChimeType.NONE)
        @JvmField
        var shortcutTime = ObservableInt(1)
    }

    /**
     * Holds all chime logic; the activity forwards layout actions and selector results to it.
     */
    class Presenter(context: PreferenceActivityTpl<NvCameraChimePreference>, model: PreferenceModelTpl<NvCameraChimePreference>, accountManager: AccountManager)
        : PreferencePresenterTpl<NvCameraChimePreference>(context, model, accountManager) {

        companion object {
            private const val REQUEST_CHIME_DURATION = 1
        }

        override fun getContext(): NvUiCameraChimeDurationPreferenceActivity {
            return super.getContext() as NvUiCameraChimeDurationPreferenceActivity
        }

        protected fun getChimeModel(): Model = mModel as Model

        override fun isPreferenceChangedOnBackPressed(): Boolean = false

        /**
         * A failed fetch or a null preference falls back to one built from 0 and the NONE code.
         * The model then receives the type and a seconds value: a digital preference with
         * shortcutTime 5000 shows 5, a mechanical one shows 300, and any other type shows 0.
         */
        override fun onPreferenceReceived(result: ENvPreferenceServiceResult, p: NvCameraChimePreference?) {
            val preference = if (null == p || ENvPreferenceServiceResult.FAILED == result) {
                val chimeOff = IndoorChimeType.NONE.code
                NvCameraChimePreference(0, chimeOff)
            } else {
                p
            }

            val model = getChimeModel()
            val chime: IndoorChimeType = IndoorChimeType.parse(preference.type)
            val duration = when (chime) {
                IndoorChimeType.DIGITAL -> preference.shortcutTime / 1000
                IndoorChimeType.MECHANICAL -> MECHANICAL_DURATION
                else -> CHIME_OFF
            }
            model.preference = preference
            model.chimeType.set(chime)
            model.shortcutTime.set(duration)
        }

        /**
         * Converts the model back to milliseconds for a digital chime. The seconds are clamped to
         * 0..10, so 15 is saved as 10000 and 3 as 3000. Mechanical and none write fixed values.
         */
        override fun getNewPreference(oldPreference: NvCameraChimePreference): NvCameraChimePreference {
            val model = getChimeModel()
            val chime = model.chimeType.get()
            val newPreference = NvCameraChimePreference()
            newPreference.type = chime!!.code
            when (chime) {
                IndoorChimeType.DIGITAL -> {
                    val shortcutTime = Math.max(CHIME_OFF, Math.min(model.shortcutTime.get(), 10)) * 1000
                    newPreference.shortcutTime = shortcutTime
                }
                IndoorChimeType.MECHANICAL -> newPreference.shortcutTime = MECHANICAL_DURATION
                IndoorChimeType.NONE -> newPreference.shortcutTime = CHIME_OFF
                else -> {
                }
            }
            return newPreference
        }

        override fun onPreferenceSubmitResult(result: ENvPreferenceServiceResult, newValue: NvCameraChimePreference, localDevice: NVLocalDeviceNode) {
            super.onPreferenceSubmitResult(result, newValue, localDevice)
            // A successful submit opens the home page only inside the add-device flow.
            if (result == ENvPreferenceServiceResult.SUCCESS && getContext().flow != null) {
                AddDeviceUtils.showHomePageAndRefresh(getContext(), true)
            }
        }

        override fun onPreferenceSent(result: ENvPreferenceServiceResult, preference: NvCameraChimePreference?) {
        }

        /**
         * A digital or mechanical choice asks for confirmation in a dialog that names the type.
         * The negative button does nothing, and the positive one saves.
         */
        fun submitChimePreferences() {
            val activity = getContext() as BaseActivity
            val model = getChimeModel()
            val chime = model.chimeType.get()
            val chimeString: String
            when (chime) {
                IndoorChimeType.DIGITAL -> chimeString = activity.getString(R.string.DoorbellPreference_ChimeType_Digital)
                IndoorChimeType.MECHANICAL -> chimeString = activity.getString(R.string.DoorbellPreference_ChimeType_Mechanical)
                else -> {
                    // No chime, or no type, is saved at once without a dialog.
                    setPreference(true)
                    return
                }
            }

            NVDialogFragment.create(DialogConfig(
                    context = activity,
                    titleId = R.string.DoorbellPreference_UpdateChimeDialog_Title,
                    message = activity.getString(R.string.DoorbellPreference_UpdateChimeDialog_Content, chimeString)
            )).addButton(null, R.string.DoorbellPreference_UpdateChimeDialog_Negative, null)
                    .addButton(null, R.string.DoorbellPreference_UpdateChimeDialog_Positive, { _, _, _ ->
                        setPreference(true)
                    })
                    .show(activity, "confirmChimeType")
        }

        /**
         * Switching the type also resets the shown duration. For digital, the seconds come from
         * the last received preference: 3000 gives 3, while 0 or a missing preference gives 1,
         * because digital never shows less than 1.
         */
        fun selectChimeType(chimeType: IndoorChimeType) {
            val model = getChimeModel()
            model.chimeType.set(chimeType)
            when (chimeType) {
                IndoorChimeType.DIGITAL -> {
                    val preference = model.preference
                    var time = if (preference == null) 1 else preference.shortcutTime / 1000
                    time = Math.max(1, time)
                    model.shortcutTime.set(time)
                }
                IndoorChimeType.MECHANICAL -> model.shortcutTime.set(MECHANICAL_DURATION)
                IndoorChimeType.NONE -> model.shortcutTime.set(CHIME_OFF)
                else -> model.shortcutTime.set(CHIME_OFF)
            }
        }

        /**
         * Offers ten labels, "1 <seconds>" through "10 <seconds>", so list index i means i+1
         * seconds.
         */
        fun selectChimeDuration() {
            val durations = Array(DIGITAL_DURATION_SELECTIONS) { "" }
            for (i in durations.indices) {
                val second = getContext().getString(R.string.Common_Text_TimeUnit_Seconds)
                durations[i] = String.format("%d %s", i + 1, second)
            }
            val title = getContext().getString(R.string.DoorbellPreference_Text_ChimeTime)
            // The current seconds become a list index, clamped to 0..9. For example, 300 left over
            // from a mechanical choice gives 299, which is clamped to 9, and 0 gives -1, which is
            // raised to 0.
            var selection = getChimeModel().shortcutTime.get() - 1
            selection = Math.max(Math.min(selection, DIGITAL_DURATION_SELECTIONS - 1), CHIME_OFF)
            CommonSelectorActivity.startSingleChoice(getContext(), title, durations, selection, REQUEST_CHIME_DURATION)
        }

        fun showHowToDistinguishChime() {
            Router.with("/AddDeviceV3/DevicePreference_DoorBellChimeIntro")
                    .navigation()
        }

        fun handleChimeDurationSelection(requestCode: Int, resultCode: Int, data: Intent?) {
            // This flag is cleared for every returning result, before the request code or result
            // code is checked.
            setShouldUpdatePreferencesOnNextResumed(false)
            if (Activity.RESULT_OK == resultCode && REQUEST_CHIME_DURATION == requestCode) {
                val results = CommonSelectorActivity.getSelectedResults(data, requestCode, resultCode, REQUEST_CHIME_DURATION)
                if (results != null && results.isNotEmpty()) {
                    // The selector returns an index, so the first selected index plus 1 is the
                    // number of seconds; index 0 stores 1.
                    val duration = results[0]
                    getChimeModel().shortcutTime.set(duration + 1)
                }
            }
        }
    }
}
