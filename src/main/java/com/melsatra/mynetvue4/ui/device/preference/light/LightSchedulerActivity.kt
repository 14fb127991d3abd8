/*
 * Connects the camera light preference to the shared time-period settings screen. The activity
 * hands a LightSchedulerPeriodModel and a LightSchedulerPresenter to the CommonTimePeriodActivity
 * hooks. The presenter converts between the preference's single timer field and the list of timer
 * records that the common code works with. start opens the screen for a given device serial number
 * and timer record index.
 */
package com.melsatra.mynetvue4.ui.device.preference.light

import android.content.Context

import com.melsatra.client.api.AccountManager
import com.melsatra.client.packet.preference.NvCameraLightPreference
import com.melsatra.client.packet.preference.TimerPeriodRecord
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.ui.device.preference.CommonTimePeriodActivity
import com.melsatra.mynetvue4.ui.device.preference.CommonTimePeriodModel
import com.melsatra.mynetvue4.ui.device.preference.CommonTimePeriodPresenter
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl
import com.melsatra.mynetvue4.ui.device.preference.PreferencePresenterTpl

class LightSchedulerActivity : CommonTimePeriodActivity<NvCameraLightPreference>() {

    override fun onDeviceSettingComponentBuilt(component: DeviceSettingComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    override fun newModel(parser: ExtrasParser, deviceNode: NVLocalDeviceNode): PreferenceModelTpl<NvCameraLightPreference> {
        return LightSchedulerPeriodModel(this, deviceNode)
    }

    override fun newPresenter(parser: ExtrasParser, model: PreferenceModelTpl<NvCameraLightPreference>, accountManager: AccountManager): PreferencePresenterTpl<NvCameraLightPreference> {
        return LightSchedulerPresenter(this, this.mModel as LightSchedulerPeriodModel, accountManager)
    }

    override fun getBackText() = getString(R.string.LightSetting_Text_Title)

    companion object {
        // The serial number and timer record index are passed to the new screen as intent extras.
        fun start(context: Context, serialNumber: String, index: Int) {
            IntentBuilder(context, LightSchedulerActivity::class.java)
                    .serialNum(serialNumber)
                    .timerRecordIndex(index)
                    .start(context)
        }
    }

    open class LightSchedulerPresenter constructor(activity: LightSchedulerActivity
                                                             , model: LightSchedulerPeriodModel, accountManager: AccountManager)
        : CommonTimePeriodPresenter<NvCameraLightPreference>(activity, model, accountManager) {
        /**
         * Always returns a one-element list: the stored timer, or the default record when the
         * preference or its timer is null.
         */
        override fun getTimersFromPreference(preference: NvCameraLightPreference?): MutableList<TimerPeriodRecord> {
            val timer = preference?.timer ?: TimerPeriodRecord.getDefault()
            return mutableListOf(timer)
        }

        /**
         * The old preference is cloned and only its timer is replaced, so its other fields carry
         * over. Only the first record is kept: three records store the first one, and an empty or
         * null list stores the default record.
         */
        override fun getNewPreference(oldPreference: NvCameraLightPreference?, timers: MutableList<TimerPeriodRecord>?): NvCameraLightPreference {
            val preference = oldPreference?.clone() as NvCameraLightPreference
            val record = timers?.firstOrNull() ?: TimerPeriodRecord.getDefault()
            preference.timer = record
            return preference
        }

        /**
         * All four constructor arguments are null, so the new preference starts with none of those
         * values set.
         */
        override fun createNewPreference(): NvCameraLightPreference = NvCameraLightPreference(null, null, null, null)
    }

    inner class LightSchedulerPeriodModel(context: Context, devNode: NVLocalDeviceNode)
        : CommonTimePeriodModel<NvCameraLightPreference>(context, devNode)
}
