/*
 * Converts between the two hour values in MotionTimeModel and the motion preference's time string.
 * Incoming preferences are stored in the model and move the activity's widgets through initTime.
 * Saving clones the stored preference, sets on to true, and sets the time from
 * getNewTimePeriodStr. It refuses when the hours are equal or run from 24 to 0. A full day, 0 to
 * 24, travels as "0:00-0:00", and initTime turns equal start and stop back into 0 to 24.
 */
package com.melsatra.mynetvue4.ui.camera.preference.motion;

import android.text.TextUtils;

import com.google.common.base.Throwables;
import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.common.ENvReturnResult;
import com.melsatra.client.packet.preference.NvCameraMotionPreference;
import com.melsatra.client.service.preference.ENvPreferenceServiceResult;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.camera.preference.NvUiCameraPreferencePresenterTpl;
import com.melsatra.mynetvue4.utils.DialogUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MotionTimePresenter extends NvUiCameraPreferencePresenterTpl<NvCameraMotionPreference> {

    private static final Logger LOG = LoggerFactory.getLogger(MotionTimePresenter.class.getSimpleName());

    MotionTimePresenter(MotionTimeActivity netViewActivityTpl, MotionTimeModel netViewModelTpl, AccountManager accountManager) {
        super(netViewActivityTpl, netViewModelTpl, accountManager);
    }

    @Override
    protected NvCameraMotionPreference getNewPreference(NvCameraMotionPreference oldPreference) throws NVAPIException, CloneNotSupportedException {
        // An empty string means the hours failed isMotionSettingInvalid; the error carries code
        // 900 and the time-invalid result.
        if (TextUtils.isEmpty(getNewTimePeriodStr())) {
            throw new NVAPIException(900, ENvReturnResult.CLI_CAMERA_PREFERENCE_TIME_INVALID, "CLI_CAMERA_PREFERENCE_TIME_INVALID");
        } else {
            // Cloning keeps every other field of the stored preference; only on and time are
            // replaced.
            NvCameraMotionPreference newPreference = (NvCameraMotionPreference) oldPreference.clone();
            newPreference.on = true;
            newPreference.time = getNewTimePeriodStr();
            return newPreference;
        }
    }

    @Override
    protected boolean isPreferenceChangedOnBackPressed() {
        String newTime = getNewTimePeriodStr();
        // For an invalid pair newTime is empty, so it counts as changed unless the stored time is
        // also empty.
        if(newTime.equals("0:00-0:00")) {
            // a full-day period always counts as changed
            return true;
        } else {
            return !newTime.equals(getModel().getPreference().time);
        }
    }

    @Override
    public void onPreferenceReceived(ENvPreferenceServiceResult result, NvCameraMotionPreference preference) {
        if (result == ENvPreferenceServiceResult.FAILED) {
            // On failure a fresh default preference replaces the argument, so the model and the
            // widgets still get a value.
            preference = new NvCameraMotionPreference();
        }
        getModel().setPreference(preference);
        initTime(preference.time);
    }

    @Override
    public void onPreferenceSent(ENvPreferenceServiceResult result, NvCameraMotionPreference preference) {
        if (result == ENvPreferenceServiceResult.SUCCESS) {
            getModel().setPreference(preference);
        } else {
            // A failed send moves the widgets back to the stored time, dropping the hours the user
            // picked.
            initTime(getModel().getPreference().time);
        }
    }

    private void initTime(String time) {
        // These defaults give a full day when the string is null, does not have exactly one dash,
        // or fails to parse.
        int start = 0;
        int stop = 24;
        if (time != null && time.split("-").length == 2) {
            LOG.info("timePeriod: {}", time);
            // start output
            try {
                // Only the hour before the colon is read: "8:00-17:00" gives start 8 and stop 17.
                // If the stop part fails after start is parsed, start keeps its value and stop
                // stays 24, so "8:00-x:00" gives 8 and 24.
                start = Integer.parseInt(time.split("-")[0].split(":")[0]);
                // stop output
                stop = Integer.parseInt(time.split("-")[1].split(":")[0]);
                // always start !=stop
                if (start == stop) {
                    // "0:00-0:00" parses to 0 and 0, which maps back to the full-day window of 0
                    // to 24.
                    start = 0;
                    stop = 24;
                }
            } catch (NumberFormatException | NullPointerException e) {
                LOG.error(Throwables.getStackTraceAsString(e));
            }
        }
        getActivity().setStartTimePosition(start);
        getActivity().setEndTimePosition(stop);
    }

    private String getNewTimePeriodStr() {
        if (isMotionSettingInvalid()) {
            return "";
        }
        //      merge start and end time period
        if (getModel().mStartTime.get() == 0 && getModel().mStopTime.get() == 24) {
            //	        a full day is sent as 0:00-0:00
            return "0:00-0:00";
        } else {
            // Start 8 and stop 17 give "8:00-17:00", and start 22 with stop 6 gives "22:00-6:00";
            // the minutes are always ":00".
            return getModel().mStartTime.get() + ":00-" + getModel().mStopTime.get() + ":00";
        }
    }

    private boolean isMotionSettingInvalid() {
        // Equal hours make an empty window, and 24 to 0 is refused as well; 0 to 24 is accepted as
        // the full day.
        return (getModel().mStartTime.get() == getModel().mStopTime.get())
                || (getModel().mStartTime.get() == 24 && getModel().mStopTime.get() == 0);
    }

    @Override
    protected boolean validate() {
        if (isMotionSettingInvalid()) {
            // Shows the time_no_empty message with a got-it button and blocks the send by
            // returning false.
            DialogUtils.showErrorDialog(getActivity(), getActivity().getResources().getString(R.string.time_no_empty), R.string.dialog_got_it);
            return false;
        }
        return true;
    }

    private MotionTimeActivity getActivity() {
        return (MotionTimeActivity) mContext;
    }

    private MotionTimeModel getModel() {
        return (MotionTimeModel) mModel;
    }

}
