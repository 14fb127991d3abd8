/*
 * Drives an editor for one timer period record inside a device preference that holds a list of
 * them. A received preference is unpacked into the timers list through getTimersFromPreference,
 * the entry at index is pushed to the model, and the time, action and repeat editors change that
 * record in place before save sends the preference back. Action and repeat choices go through
 * CommonSelectorActivity with request codes, and onActivityResult dispatches their results and
 * sets the flag that makes the next onResume skip the base class handling. setIndex must be called
 * before the preference arrives, since index decides which record is edited or whether a new one
 * is appended.
 */
package com.melsatra.mynetvue4.ui.device.preference;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.INvPreference;
import com.melsatra.client.packet.preference.TimerPeriodRecord;
import com.melsatra.client.packet.preference.TimerPeriodRecordBuilder;
import com.melsatra.client.service.preference.ENvPreferenceServiceResult;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.common.CommonSelectorActivity;
import com.melsatra.mynetvue4.ui.device.player.playback.windows.TimePickerWindow;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class CommonTimerPresenter<P extends INvPreference> extends PreferencePresenterTpl<P> {
    private final static Logger LOG = LoggerFactory.getLogger(CommonTimerPresenter.class);
    /**
     * Request codes given to CommonSelectorActivity and matched again in onActivityResult to tell
     * the repeat result from the action result.
     */
    private static final int REQUEST_REPEAT = 0;
    private static final int REQUEST_ACTION = 1;

    /**
     * Position in timers of the record being edited; a value equal to the list size means a new
     * record is appended when the preference arrives.
     */
    private int index = 0;
    /**
     * Working list rebuilt from every received preference; getNewPreference hands it to subclasses
     * when the preference to send is built.
     */
    private List<TimerPeriodRecord> timers = new ArrayList<>();
    private boolean returnFromSelector = false;

    protected CommonTimerPresenter(CommonTimerActivity view, CommonTimerModel model, AccountManager am) {
        super(view, model, am);
    }

    public void setIndex(int value) {
        index = value;
    }

    @Override
    protected P getNewPreference(P currentPreference) throws NVAPIException, CloneNotSupportedException {
        return getNewPreference(currentPreference, timers);
    }

    @Override
    public void onPreferenceReceived(ENvPreferenceServiceResult result, P preference) {
        // A failed fetch falls back to a fresh preference from the subclass, so editing can still
        // start.
        if (result == ENvPreferenceServiceResult.FAILED) {
            preference = createNewPreference();
        }
        getModel().setPreference(preference);
        timers.clear();
        List<TimerPeriodRecord> recordList = getTimersFromPreference(preference);
        // A null list from the subclass is treated as no timers.
        if (recordList != null) {
            timers.addAll(recordList);
        }

        // Example: with three stored timers and index 3, a default record is appended at position
        // 3: enabled, start time valid, no end time, repeating every day. An index above the size
        // appends nothing, and getRecord then reports the error.
        if (index == timers.size()) {
            // add new
            timers.add(new TimerPeriodRecordBuilder()
                    .withEnable(true)
                    .withStartValid(true).withEndValid(false)
                    .withRepeatSunday(true).withRepeatMonday(true).withRepeatTuesday(true)
                    .withRepeatWednesday(true).withRepeatThursday(true).withRepeatFriday(true)
                    .withRepeatSaturday(true)
                    .build());
        }

        onDateChanged();
    }

    @Override
    public void onPreferenceSent(ENvPreferenceServiceResult result, P preference) {
        // On success the sent preference becomes the model's copy and the working list stays as
        // edited.
        if (result == ENvPreferenceServiceResult.SUCCESS) {
            getModel().setPreference(preference);
            return;
        }
        // On failure the list is rebuilt from the given preference; unlike onPreferenceReceived no
        // default record is appended, so an index equal to the new size makes getRecord log and
        // toast.
        timers.clear();
        List<TimerPeriodRecord> recordList = getTimersFromPreference(preference);
        if (recordList != null) {
            timers.addAll(recordList);
        }
        onDateChanged();
    }

    private void onDateChanged() {
        TimerPeriodRecord record = getRecord();
        if (record == null) return;
        getModel().setRecord(record);
    }

    private TimerPeriodRecord getRecord() {
        TimerPeriodRecord timer = null;
        try {
            // Any index outside 0..size-1, negative included, lands in the catch, which logs the
            // list, shows a toast and returns null; each caller in this class returns early on
            // null.
            timer = timers.get(index);
        } catch (IndexOutOfBoundsException e) {
            LOG.error("timer record index {} not found in {}", index, timers);
            Toast.makeText(getContext(), R.string.TimerPeriodPreference_Text_FormatIncorrect, Toast.LENGTH_LONG).show();
        }
        return timer;
    }

    public void save() {
        // do check
        final CommonTimerModel model = getModel();
        final TimerPeriodRecord record = model.getRecord();
        if (record == null) return;
        // A record with no repeat day is rejected with a toast and nothing is sent.
        if (!record.hasRepeat()) {
            Toast.makeText(getContext(), R.string.TimerPeriodPreference_Dialog_RepeatIncorrect_Content, Toast.LENGTH_SHORT).show();
            return;
        }
        // Hands off to the base template's save path; the getNewPreference override supplies the
        // timers list.
        setPreference(true);
    }

    public void showTimeDialog() {
        TimerPeriodRecord record = getRecord();
        if (record == null) return;

        int hour; int minute;
        // Action 0 edits the start time, any other action the end time; the picker opens at that
        // side's current value.
        if (record.checkTimerAndGetAction() == 0) {
            hour = record.getStartHour();
            minute = record.getStartMinute();
        } else {
            hour = record.getEndHour();
            minute = record.getEndMinute();
        }
        new TimePickerWindow(getContext(), TimeZone.getDefault(), R.string.SwitchTimerPreferenceEdit_Text_Time,
                0,
                (tp, h, m, set) -> {
                    // A dismissed picker leaves the record unchanged. The action is read again
                    // when the time is set, not taken from when the picker opened.
                    if (!set) return;
                    if (record.checkTimerAndGetAction() == 0) {
                        // Setting a time also marks that side valid, so a new record's end time
                        // becomes valid once picked.
                        record.setStartValid(true);
                        record.setStartHour(h);
                        record.setStartMinute(m);
                    } else {
                        record.setEndValid(true);
                        record.setEndHour(h);
                        record.setEndMinute(m);
                    }
                    onDateChanged();
                }
        )
                .setHour(hour)
                .setMinute(minute)
                .showAt(getContext().getWindow().getDecorView());
    }

    public void showActionDialog() {
        TimerPeriodRecord record = getRecord();
        if (record == null) return;
        final String title = getContext().getString(R.string.SwitchTimerPreferenceEdit_Text_Action);
        final String[] items = {
                getContext().getString(R.string.SwitchTimerPreference_Text_TurnOn),
                getContext().getString(R.string.SwitchTimerPreference_Text_TurnOff)
        };
        // Action 0 checks the first item and any other action the second; onActionResult writes
        // the chosen index back as the action.
        final int whichBtnChecked = record.checkTimerAndGetAction() == 0 ? 0:1;

        CommonSelectorActivity.startSingleChoice(getContext(), title, items, whichBtnChecked, REQUEST_ACTION);
    }

    public void showRepeatDialog() {
        TimerPeriodRecord record = getRecord();
        if (record == null) return;
        final String title = getContext().getString(R.string.TimerPeriodPreference_Text_Repeat);
        final String[] items = {
                getContext().getString(R.string.TimerPeriodPreference_Repeat_Sunday),
                getContext().getString(R.string.TimerPeriodPreference_Repeat_Monday),
                getContext().getString(R.string.TimerPeriodPreference_Repeat_Tuesday),
                getContext().getString(R.string.TimerPeriodPreference_Repeat_Wednesday),
                getContext().getString(R.string.TimerPeriodPreference_Repeat_Thursday),
                getContext().getString(R.string.TimerPeriodPreference_Repeat_Friday),
                getContext().getString(R.string.TimerPeriodPreference_Repeat_Saturday)
        };
        // Checked indices follow the item order, Sunday 0 to Saturday 6; e.g. a record repeating
        // Monday and Friday gives {1, 5}.
        List<Integer> checkedItems = new ArrayList<>();
        if (record.isRepeatSunday()) {
            checkedItems.add(0);
        }
        if (record.isRepeatMonday()) {
            checkedItems.add(1);
        }
        if (record.isRepeatTuesday()) {
            checkedItems.add(2);
        }
        if (record.isRepeatWednesday()) {
            checkedItems.add(3);
        }
        if (record.isRepeatThursday()) {
            checkedItems.add(4);
        }
        if (record.isRepeatFriday()) {
            checkedItems.add(5);
        }
        if (record.isRepeatSaturday()) {
            checkedItems.add(6);
        }
        int[] selectedIndices = new int[checkedItems.size()];
        for(int i=0; i<checkedItems.size(); ++i) {
            selectedIndices[i] = checkedItems.get(i);
        }
        CommonSelectorActivity.startMultiChoices(getContext(), title, items, selectedIndices, REQUEST_REPEAT);
    }

    @Override
    public void onResume(boolean setupShadowListener) {
        // The one resume right after a selector result skips the base class handling; the flag is
        // cleared so the following resume runs normally.
        if (returnFromSelector) {
            returnFromSelector = false;
            return;
        }
        super.onResume(setupShadowListener);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Set before the result code check, so a cancelled selector also skips the next base
        // resume.
        returnFromSelector = true;
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_REPEAT:
                onRepeatResult(CommonSelectorActivity.getSelectedResults(data, requestCode, resultCode, REQUEST_REPEAT));
                break;
            case REQUEST_ACTION:
                onActionResult(CommonSelectorActivity.getSelectedResults(data, requestCode, resultCode, REQUEST_ACTION));
                break;
            default:
                break;
        }
    }

    public void onActionResult(List<Integer> selectedResults) {
        TimerPeriodRecord record = getRecord();
        // Only the first selected index is used; an empty list leaves the action as it is.
        if (record == null || selectedResults.isEmpty()) return;

        record.setAction(selectedResults.get(0));
        onDateChanged();
    }

    public void onRepeatResult(List<Integer> selectedResults) {
        // Sets the flag too, so a direct call outside onActivityResult still skips the next base
        // resume.
        returnFromSelector = true;
        TimerPeriodRecord record = getRecord();
        if (record == null || selectedResults == null) return;

        // Each day is set from whether its index is present, so unlisted days are cleared; e.g.
        // {0, 6} leaves only Sunday and Saturday. An empty list clears every day, which save then
        // rejects.
        record.setRepeatSunday(selectedResults.contains(0));
        record.setRepeatMonday(selectedResults.contains(1));
        record.setRepeatTuesday(selectedResults.contains(2));
        record.setRepeatWednesday(selectedResults.contains(3));
        record.setRepeatThursday(selectedResults.contains(4));
        record.setRepeatFriday(selectedResults.contains(5));
        record.setRepeatSaturday(selectedResults.contains(6));
        onDateChanged();
    }

    @Override
    public CommonTimerModel<INvPreference> getModel() {
        return (CommonTimerModel) mModel;
    }

    @Override
    protected boolean isPreferenceChangedOnBackPressed() {
        // Always false for the base class's back-press check.
        return false;
    }
    
    protected abstract P createNewPreference();
    /**
     * Builds the preference to send from the current one and the edited timers.
     */
    protected abstract P getNewPreference(P currentPreference, List<TimerPeriodRecord> records) throws NVAPIException, CloneNotSupportedException;
    /**
     * May return null, which the callers treat as an empty list.
     */
    protected abstract List<TimerPeriodRecord> getTimersFromPreference(P preference);
}
