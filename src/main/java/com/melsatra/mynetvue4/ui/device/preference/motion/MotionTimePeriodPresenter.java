/*
 * Adapts the shared time-period editor to the version-2 motion preference, which keeps its
 * schedule as a list of timer records. The base presenter supplies the records, and this class
 * reads them from, or writes them into, the preference's timers field. A blank preference is built
 * when none is at hand.
 */
package com.melsatra.mynetvue4.ui.device.preference.motion;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraMotion2Preference;
import com.melsatra.client.packet.preference.TimerPeriodRecord;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.mynetvue4.ui.device.preference.CommonTimePeriodPresenter;

import java.util.ArrayList;
import java.util.List;

public class MotionTimePeriodPresenter extends CommonTimePeriodPresenter<NvCameraMotion2Preference> {
    MotionTimePeriodPresenter(MotionTimePeriodActivity view, MotionTimePeriodModel model, AccountManager accountManager) {
        super(view, model, accountManager);
    }

    @Override
    protected NvCameraMotion2Preference getNewPreference(NvCameraMotion2Preference preference, List<TimerPeriodRecord> records) throws NVAPIException, CloneNotSupportedException {
        // The edited copy is returned and the preference passed in is left as it was, so the
        // caller can still compare old against new or fall back to the old one.
        NvCameraMotion2Preference pref = (NvCameraMotion2Preference) preference.clone();
        // The records are copied into a new ArrayList, so later edits to the caller's list do not
        // reach the returned preference.
        pref.timers = new ArrayList<>(records);
        return pref;
    }

    @Override
    protected List<TimerPeriodRecord> getTimersFromPreference(NvCameraMotion2Preference preference) {
        return preference.timers;
    }

    @Override
    protected NvCameraMotion2Preference createNewPreference() {
        return new NvCameraMotion2Preference();
    }
}
