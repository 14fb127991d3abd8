/*
 * Adapts the shared time-period presenter to the sleep-timer preference by telling it where the
 * list of timer records lives and how to build a preference that holds a new list. The base
 * presenter reads the current records through getTimersFromPreference, and getNewPreference
 * produces the preference to send after an edit.
 */
package com.melsatra.mynetvue4.ui.device.preference.sleep;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraSleepTimerPreference;
import com.melsatra.client.packet.preference.TimerPeriodRecord;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.mynetvue4.ui.device.preference.CommonTimePeriodPresenter;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SleepTimePeriodPresenter extends CommonTimePeriodPresenter<NvCameraSleepTimerPreference> {
    private static final Logger LOG = LoggerFactory.getLogger(SleepTimePeriodPresenter.class);

    SleepTimePeriodPresenter(SleepTimePeriodActivity context, SleepTimePeriodModel model, AccountManager accountManager) {
        super(context, model, accountManager);
    }

    @Override
    protected NvCameraSleepTimerPreference getNewPreference(NvCameraSleepTimerPreference rcvPreference,
                                                            List<TimerPeriodRecord> newTimePeriodRecords) throws NVAPIException, CloneNotSupportedException {
        // Cloning keeps every other field of the received preference, and only the timer list is
        // replaced.
        NvCameraSleepTimerPreference newPreference = (NvCameraSleepTimerPreference) rcvPreference.clone();
        // A new list is built so that later changes to the caller's list do not change the
        // preference being sent.
        newPreference.timers = new ArrayList<>(newTimePeriodRecords);
        return newPreference;
    }

    @Override
    protected List<TimerPeriodRecord> getTimersFromPreference(NvCameraSleepTimerPreference rcvPreference) {
        // Returns the preference's own list, not a copy, and it may be null if the preference has
        // no timers set.
        return rcvPreference.timers;
    }

    @Override
    protected NvCameraSleepTimerPreference createNewPreference() {
        return new NvCameraSleepTimerPreference();
    }
}
