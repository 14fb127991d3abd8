/*
 * Edits one period of the newer motion timer by reusing the shared time-period screen. It supplies
 * only the motion-specific model, presenter and back-button title. The caller chooses the period
 * by an index, which is passed in the intent together with the serial number.
 */
package com.melsatra.mynetvue4.ui.device.preference.motion;

import android.content.Context;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraMotion2Preference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.device.preference.CommonTimePeriodActivity;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl;
import com.melsatra.mynetvue4.ui.device.preference.PreferencePresenterTpl;

public class MotionTimePeriodActivity extends CommonTimePeriodActivity<NvCameraMotion2Preference> {
    @Override
    protected void onDeviceSettingComponentBuilt(DeviceSettingComponent component, ExtrasParser extrasParser) throws Exception {
        component.inject(this);
    }

    @Override
    protected PreferenceModelTpl<NvCameraMotion2Preference> newModel(ExtrasParser extrasParser, NVLocalDeviceNode device) {
        return new MotionTimePeriodModel(this, device);
    }

    @Override
    protected PreferencePresenterTpl<NvCameraMotion2Preference> newPresenter(ExtrasParser extrasParser, PreferenceModelTpl<NvCameraMotion2Preference> model, AccountManager accountManager) {
        // getModel() is cast instead of using the model argument.
        return new MotionTimePeriodPresenter(this, (MotionTimePeriodModel) getModel(), accountManager);
    }

    @Override
    protected String getBackText() {
        // The back label shows the motion time settings title.
        return getString(com.melsatra.mynetvue4.R.string.MotionTimeSetting_Text_Title);
    }

    /**
     * index is the period's position in the list; MotionTime2Presenter passes the list size when
     * adding a period.
     */
    public static void start(Context context, String serialNumber, int index) {
        new IntentBuilder(context, MotionTimePeriodActivity.class)
                .serialNum(serialNumber)
                .timerRecordIndex(index)
                .start(context);
    }
}
