/*
 * Lets the user choose the camera light's PIR trigger type, "always" or "night", on the shared
 * selector screen. The Model supplies a label array and a parallel value array (1, 2), so a list
 * index maps to a value by position. parsePreferenceToIndexes turns a stored type into the
 * selected index, and parseIndexesToPreference writes the chosen index's value back into the
 * preference. A missing or unknown type falls back to 2, the night value.
 */
package com.melsatra.mynetvue4.ui.device.preference.light

import android.content.Context
import com.melsatra.client.api.AccountManager
import com.melsatra.client.packet.preference.NvCameraLightPirTriggerPreference
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.ui.device.preference.CommonPreferenceSelectorActivity
import com.melsatra.mynetvue4.ui.device.preference.CommonPreferenceSelectorModel
import com.melsatra.mynetvue4.ui.device.preference.CommonPreferenceSelectorPresenter
import com.melsatra.mynetvue4.ui.device.preference.PreferenceActivityTpl
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl
import com.melsatra.mynetvue4.ui.device.preference.PreferencePresenterTpl

class PirTriggerTypePreferenceActivity: CommonPreferenceSelectorActivity<NvCameraLightPirTriggerPreference>() {
    /**
     * selectionArray and getPreferenceValues must stay in the same order: label i describes value
     * i.
     */
    private class Model(context: Context, device: NVLocalDeviceNode) : CommonPreferenceSelectorModel<NvCameraLightPirTriggerPreference, Int>(context, device) {

        val selectionArray: Array<String> = arrayOf(
            context.getString(R.string.PirTriggerType_Text_Always),
            context.getString(R.string.PirTriggerType_Text_Night)
        )

        public override fun getSelections(): Array<String> {
            return selectionArray
        }

        override fun getDefaultSelection(): String {
            return selectionArray[0]
        }

        public override fun getPreferenceValues(): Array<Int> {
            return arrayOf(PIR_TRIGGER_TYPE_ALWAYS, PIR_TRIGGER_TYPE_NIGHT)
        }

        override fun getDefaultValue(): Int {
            return PIR_TRIGGER_TYPE_DEFAULT
        }
    }

    /**
     * Adds no behavior beyond the common selector presenter.
     */
    private class Presenter(context: PreferenceActivityTpl<NvCameraLightPirTriggerPreference>?,
                            model: PreferenceModelTpl<NvCameraLightPirTriggerPreference>,
                            accountManager: AccountManager?
    ) : CommonPreferenceSelectorPresenter<NvCameraLightPirTriggerPreference>(context, model, accountManager)

    companion object {
        /**
         * The default type equals the night value (2).
         */
        private const val PIR_TRIGGER_TYPE_ALWAYS = 1;
        private const val PIR_TRIGGER_TYPE_DEFAULT = 2;
        private const val PIR_TRIGGER_TYPE_NIGHT = 2;

        fun start(context: Context?, serialNumber: String?) {
            val builder = IntentBuilder(context, PirTriggerTypePreferenceActivity::class.java)
                .serialNum(serialNumber)
            builder.start(context)
        }
    }

    override fun onDeviceSettingComponentBuilt(component: DeviceSettingComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    override fun newModel(parser: ExtrasParser, deviceNode: NVLocalDeviceNode): PreferenceModelTpl<NvCameraLightPirTriggerPreference> {
        return Model(this, deviceNode)
    }

    override fun newPresenter(parser: ExtrasParser?,
                              model: PreferenceModelTpl<NvCameraLightPirTriggerPreference>,
                              accountManager: AccountManager?
    ): PreferencePresenterTpl<NvCameraLightPirTriggerPreference> {
        return Presenter(this, model, accountManager)
    }

    override fun title(): String {
        return getString(R.string.PirTriggerType_Text_Title)
    }

    override fun selectorValues(): Array<String> {
        return (mModel as Model).getSelections()
    }

    /**
     * A new preference starts at type 2.
     */
    override fun generatePreference(): NvCameraLightPirTriggerPreference {
        return NvCameraLightPirTriggerPreference(PIR_TRIGGER_TYPE_DEFAULT)
    }

    override fun parsePreferenceToIndexes(preference: NvCameraLightPirTriggerPreference?): MutableList<Int> {
        // A null preference or a null type both fall back to 2.
        val type = if (preference?.pirTriggerType == null) PIR_TRIGGER_TYPE_DEFAULT else {
            preference.pirTriggerType
        }
        // wrap maps anything other than 1 or 2 to 2. For example, 0 becomes 2, which selects index
        // 1.
        val wrappedType = wrap(type)
        val index = (mModel as Model).getPreferenceValues().indexOf(wrappedType)
        // Because wrap only yields 1 or 2, both of which are in the value array, the index is
        // always 0 or 1. The fallback to 0 never applies here.
        return mutableListOf(if (index < 0) 0 else index)
    }

    override fun parseIndexesToPreference(
        indices: MutableList<Int>?,
        preference: NvCameraLightPirTriggerPreference?,
        recentlyPreference: NvCameraLightPirTriggerPreference?
    ) {
        // Only the first index is used. Null indices mean index 0, giving type 1, and a null
        // preference receives nothing. An index above 1 would throw
        // ArrayIndexOutOfBoundsException.
        preference?.pirTriggerType = (mModel as Model).getPreferenceValues()[if (indices == null) 0 else indices[0]]
    }

    /**
     * Keeps only known types, so the index lookup always finds a match.
     */
    private fun wrap(type: Int): Int {
        return if (PIR_TRIGGER_TYPE_ALWAYS == type || PIR_TRIGGER_TYPE_NIGHT == type) type else PIR_TRIGGER_TYPE_DEFAULT
    }
}
