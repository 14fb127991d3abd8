/*
 * Edits the single daily time window used by the version-1 motion preference, using start and end
 * hours held in the model. A received or restored preference's "H:00-H:00" string is parsed into
 * hour positions for the activity's pickers. The current picker hours are formatted back into that
 * string when the preference is saved or compared on back press. A start of 0 with an end of 24 is
 * stored as "0:00-0:00", meaning the whole day. Equal start and end hours are rejected by validate
 * before saving.
 */
package com.melsatra.mynetvue4.ui.device.preference.motion;

import android.text.TextUtils;

import com.google.common.base.Throwables;
import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.common.ENvReturnResult;
import com.melsatra.client.packet.preference.NvCameraMotionPreference;
import com.melsatra.client.service.preference.ENvPreferenceServiceResult;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.preference.PreferencePresenterTpl;
import com.melsatra.mynetvue4.utils.DialogUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MotionTimePresenter extends PreferencePresenterTpl<NvCameraMotionPreference> {
    private static final Logger LOG = LoggerFactory.getLogger("MotionTimePresenter");
    MotionTimePresenter(MotionTimeActivity view, MotionTimeModel model, AccountManager accountManager) {
        super(view, model, accountManager);
    }

    @Override
    protected NvCameraMotionPreference getNewPreference(NvCameraMotionPreference oldPreference) throws NVAPIException, CloneNotSupportedException {
        // An empty string means the selected hours are invalid, so the save fails with a
        // time-invalid error and no preference is built.
        if(TextUtils.isEmpty(getNewTimePeriodStr())){
            throw new NVAPIException(900, ENvReturnResult.CLI_CAMERA_PREFERENCE_TIME_INVALID, "CLI_CAMERA_PREFERENCE_TIME_INVALID");
        }
        NvCameraMotionPreference newPref = (NvCameraMotionPreference) oldPreference.clone();
        newPref.on = true;
        newPref.time = getNewTimePeriodStr();
        return newPref;
    }

    @Override
    protected boolean isPreferenceChangedOnBackPressed() {
        String newTimePeriodStr = getNewTimePeriodStr();
        // "0:00-0:00" always counts as a change. A stored time that differs from the formatted
        // picker hours also counts, including a null stored time or an invalid selection, which
        // formats as "".
        return newTimePeriodStr.equals("0:00-0:00") || !newTimePeriodStr.equals(getModel().getPreference().time);
    }

    @Override
    public void onPreferenceReceived(ENvPreferenceServiceResult result, NvCameraMotionPreference preference) {
        // On a failed load, a default preference stands in so that the model is never left empty
        // and the pickers are still set up.
        if(result == ENvPreferenceServiceResult.FAILED) {
            preference = new NvCameraMotionPreference();
        }
        getModel().setPreference(preference);
        initTime(preference.time);
    }

    @Override
    public void onPreferenceSent(ENvPreferenceServiceResult result, NvCameraMotionPreference preference) {
        if(result == ENvPreferenceServiceResult.SUCCESS) {
            getModel().setPreference(preference);
        } else {
            // After a failed send, the pickers are reset to the last preference the model stored,
            // dropping the unsaved edit.
            initTime(getModel().getPreference().time);
        }
    }

    private void initTime(String timePeriod) {
        // The defaults 0 and 24 cover the whole day and stay in use when the string is null or is
        // not two dash-separated parts.
        int start = 0, stop = 24;
        //format 0:00-0:00
        if (timePeriod != null && timePeriod.split("-").length == 2) {
            LOG.info("timePeriod: {}", timePeriod);
            int s, e;
            try {
                s = Integer.parseInt(timePeriod.split("-")[0].split(":")[0]);
                start = s;
                e = Integer.parseInt(timePeriod.split("-")[1].split(":")[0]);
                // For example, "8:00-20:00" gives start 8 and stop 20, while "0:00-0:00" has equal
                // hours, so start is set to 0 and stop stays 24. If the end hour fails to parse,
                // start keeps its parsed value and stop stays 24.
                if (s != e) {
                    stop = e;
                } else {
                    start = 0;
                }
            } catch (NumberFormatException|NullPointerException ex) {
                LOG.error(Throwables.getStackTraceAsString(ex));
            }
        }

        getActivity().setStartTimePosition(start);
        getActivity().setEndTimePosition(stop);
    }

    private String getNewTimePeriodStr() {
        if(isMotionSettingInvalid()) {
            return "";
        }
        // The 0-to-24 range is written as "0:00-0:00". Any other pair is written as hours, for
        // example 8 and 20 become "8:00-20:00".
        if(getModel().mStartTime.get() == 0 && getModel().mStopTime.get() == 24) {
            return "0:00-0:00";
        }
        return getModel().mStartTime.get() + ":00-" + getModel().mStopTime.get() + ":00";
    }

    private boolean isMotionSettingInvalid() {
        // A window is invalid when it is empty (start equals stop) or when it runs from 24 to 0.
        return getModel().mStartTime.get() == getModel().mStopTime.get() || (getModel().mStartTime.get() == 24 && getModel().mStopTime.get() == 0);
    }

    @Override
    protected boolean validate() {
        if(!isMotionSettingInvalid()) {
            return true;
        }

        // Shows an error dialog and returns false, which stops the save.
        DialogUtils.showErrorDialog(getActivity(), R.string.time_no_empty, R.string.dialog_got_it);
        return false;
    }

    @Override
    protected MotionTimeModel getModel() {
        return (MotionTimeModel) super.getModel();
    }

    @Override
    protected MotionTimeActivity getActivity() {
        return (MotionTimeActivity) super.getActivity();
    }
}
