/*
 * Adapts the shared timer presenter to the switch timer preference: it reads the timer list from
 * the preference, builds an updated copy to send, and creates an empty preference when none
 * exists.
 */
package com.melsatra.mynetvue4.ui.esp;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraSwitchTimerPreference;
import com.melsatra.client.packet.preference.TimerPeriodRecord;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.mynetvue4.ui.device.preference.CommonTimerPresenter;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SwitchTimerEditPresenter extends CommonTimerPresenter<NvCameraSwitchTimerPreference> {
    private static final Logger LOG = LoggerFactory.getLogger(SwitchTimerEditPresenter.class);
    SwitchTimerEditPresenter(SwitchTimerEditActivity context, SwitchTimerEditModel model, AccountManager accountManager) {
        super(context, model, accountManager);
    }

    @Override
    protected NvCameraSwitchTimerPreference getNewPreference(NvCameraSwitchTimerPreference preference, List<TimerPeriodRecord> timers) throws NVAPIException, CloneNotSupportedException {
        // Works on a clone so the preference passed in is not changed; the timers field then gets
        // its own new list, so later edits to the passed list do not reach the outgoing
        // preference.
        NvCameraSwitchTimerPreference newPreference = (NvCameraSwitchTimerPreference) preference.clone();
        newPreference.timers = new ArrayList<>(timers);
        return newPreference;
    }

    @Override
    protected List<TimerPeriodRecord> getTimersFromPreference(NvCameraSwitchTimerPreference preference) {
        // Returns the preference's own list, which may be null for a freshly created preference.
        return preference.timers;
    }

    @Override
    protected NvCameraSwitchTimerPreference createNewPreference() {
        return new NvCameraSwitchTimerPreference();
    }
}
