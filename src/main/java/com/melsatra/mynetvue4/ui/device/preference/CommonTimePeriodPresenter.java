/*
 * Presenter for editing one timer period inside the list of records that a preference carries.
 * When the preference arrives, or a fresh one if loading failed, it copies the records into timers
 * and appends a new every-day record when index equals the list length. It then shows
 * timers[index] through the model. The time pickers and the repeat selector change that record in
 * place and call onDateChanged to refresh the bound strings. save validates the record and sends,
 * and getNewPreference gives the whole list to the subclass.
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

public abstract class CommonTimePeriodPresenter<P extends INvPreference> extends PreferencePresenterTpl<P> {

    private static final Logger LOG = LoggerFactory.getLogger(CommonTimePeriodPresenter.class);
    /**
     * Defaults to 0 until the activity passes the index from its extras.
     */
    private int index = 0;
    /**
     * Working list. The model's record is the same object as timers[index], so edits made through
     * the model change this list.
     */
    private List<TimerPeriodRecord> timers = new ArrayList<>();
    /**
     * Set by onActivityResult and cleared by the next onResume, which then skips the base resume
     * handling once.
     */
    private boolean returnFromSelector = false;

    protected CommonTimePeriodPresenter(CommonTimePeriodActivity context, CommonTimePeriodModel model, AccountManager manager) {
        super(context, model, manager);

    }

    @Override
    protected boolean isPreferenceChangedOnBackPressed() {
        return false;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    protected P getNewPreference(P oldPreference) throws NVAPIException, CloneNotSupportedException {
        // Passes the edited list, including any record appended for a new entry.
        return getNewPreference(oldPreference, timers);
    }
    protected abstract P getNewPreference(P oldPreference, List<TimerPeriodRecord> timers) throws NVAPIException, CloneNotSupportedException;

    protected abstract List<TimerPeriodRecord> getTimersFromPreference(P preference);

    protected abstract P createNewPreference();

    @Override
    public void onPreferenceReceived(ENvPreferenceServiceResult code, P preference) {
        if(code == ENvPreferenceServiceResult.FAILED) {
            preference = createNewPreference();
        }
        getModel().setPreference(preference);

        // Cleared before refilling so that receiving the preference again does not duplicate
        // records.
        this.timers.clear();
        List<TimerPeriodRecord> timers = getTimersFromPreference(preference);
        if (timers != null) {
            this.timers.addAll(timers);
        }

        // An index equal to the size means a new entry: with two existing timers and index 2, a
        // new record is appended at position 2. An index beyond the size appends nothing, and
        // getRecord then reports it.
        if (index == this.timers.size()) {
            // The new record is enabled, has valid start and end times, and repeats on all seven
            // days.
            TimerPeriodRecord newRecord = new TimerPeriodRecordBuilder()
                    .withEnable(true)
                    .withStartValid(true)
                    .withEndValid(true)
                    .withRepeatSunday(true)
                    .withRepeatMonday(true)
                    .withRepeatTuesday(true)
                    .withRepeatWednesday(true)
                    .withRepeatThursday(true)
                    .withRepeatFriday(true)
                    .withRepeatSaturday(true)
                    .build();

            this.timers.add(newRecord);
        }

        onDateChanged();
    }

    @Override
    public void onPreferenceSent(ENvPreferenceServiceResult code, P preference) {
        // On success only the model's preference is replaced; timers and the displayed record stay
        // as they are.
        if(code == ENvPreferenceServiceResult.SUCCESS) {
            getModel().setPreference(preference);
        }
        else {
            // On failure the list is rebuilt from the preference given to this callback and the
            // record at index is shown again.
            this.timers.clear();
            List<TimerPeriodRecord> timers = getTimersFromPreference(preference);
            if (timers != null) {
                this.timers.addAll(timers);
            }
            onDateChanged();
        }
    }

    /**
     * Does nothing when index is out of range, because getRecord has already logged and shown a
     * message.
     */
    private void onDateChanged() {
        TimerPeriodRecord record = getRecord();
        if (record != null) {
            getModel().setRecord(record);
        }
    }

    private TimerPeriodRecord getRecord() {
        TimerPeriodRecord record;
        try {
            // A negative or too-large index is caught here: it is logged, a long toast is shown,
            // and null is returned, so every caller null-checks.
            record = timers.get(index);
        } catch (IndexOutOfBoundsException e) {
            LOG.error("timer record index {} not found in {}", index, timers);
            Toast.makeText(getContext(), R.string.TimerPeriodPreference_Text_FormatIncorrect, Toast.LENGTH_LONG).show();
            record = null;
        }
        return record;
    }


    @Override
    @SuppressWarnings("unchecked")
    public CommonTimePeriodModel<INvPreference> getModel() {
        // A raw, unchecked cast: mModel must be a CommonTimePeriodModel.
        return (CommonTimePeriodModel)mModel;
    }

    public void save() {
        // This needs onPreferenceReceived to have set a record. Changing it also changes
        // timers[index], which getNewPreference sends.
        TimerPeriodRecord record = getModel().getRecord();
        // The flag can only mark the record all day; a false value leaves the record unchanged.
        if (getModel().allDay.get()) {
            record.setAllDay();
        }
        // The time is checked before the repeat days, and the first failure shows a toast and
        // returns without sending.
        if (!record.isTimeValid()) {
            Toast.makeText(getContext(), R.string.TimerPeriodPreference_Dialog_TimeIncorrect_Content, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!record.hasRepeat()) {
            Toast.makeText(getContext(), R.string.TimerPeriodPreference_Dialog_RepeatIncorrect_Content, Toast.LENGTH_SHORT).show();
            return;
        }
        setPreference(true);
    }


    public void showStartTimeDialog() {
        final TimerPeriodRecord record = getRecord();
        if (record == null) {
            return;
        }
        // Only a finished pick is written. It marks the start valid, stores hour and minute in the
        // record in place, and refreshes the model strings.
        TimePickerWindow window = new TimePickerWindow(getContext(), TimeZone.getDefault(), R.string.TimerPeriodPreference_Text_StartTime, 0, (id, hour, minute, isDone) -> {
            if (isDone) {
                record.setStartValid(true);
                record.setStartHour(hour);
                record.setStartMinute(minute);
                onDateChanged();
            }
        });
        // The picker opens on the record's current start time.
        window.setHour(record.getStartHour()).setMinute(record.getStartMinute());
        window.showAt(getContext().getWindow().getDecorView());
    }

    public void showEndTimeDialog() {
        final TimerPeriodRecord record = getRecord();
        if (record == null) {
            return;
        }
        TimePickerWindow window = new TimePickerWindow(getContext(), TimeZone.getDefault(), R.string.TimerPeriodPreference_Text_EndTime, 0, (id, hour, minute, isDone) -> {
            if (isDone) {
                record.setEndValid(true);
                record.setEndHour(hour);
                record.setEndMinute(minute);
                onDateChanged();
            }
        });
        // The picker opens on the record's current end time.
        window.setHour(record.getEndHour()).setMinute(record.getEndMinute());
        window.showAt(getContext().getWindow().getDecorView());
    }

    /**
     * Matched in onActivityResult to recognise the repeat selector's result.
     */
    private static final int REQUEST_REPEAT = 0;

    public void showRepeatDialog() {
        final TimerPeriodRecord record = getRecord();
        if (record == null) {
            return;
        }
        // Sunday to Saturday sit at positions 0 to 6, the same numbers used by defs below and by
        // onRepeatResult.
        String[] repeatArray = new String[] {
                getContext().getString(R.string.TimerPeriodPreference_Repeat_Sunday),
                getContext().getString(R.string.TimerPeriodPreference_Repeat_Monday),
                getContext().getString(R.string.TimerPeriodPreference_Repeat_Tuesday),
                getContext().getString(R.string.TimerPeriodPreference_Repeat_Wednesday),
                getContext().getString(R.string.TimerPeriodPreference_Repeat_Thursday),
                getContext().getString(R.string.TimerPeriodPreference_Repeat_Friday),
                getContext().getString(R.string.TimerPeriodPreference_Repeat_Saturday)
        };
        String title = getContext().getResources().getString(R.string.TimerPeriodPreference_Text_Repeat);
        // Collects the days already set as preselected positions; a record repeating on Monday and
        // Friday gives [1, 5].
        List<Integer> defs = new ArrayList<>();
        if (record.isRepeatSunday()) {
            defs.add(0);
        }
        if (record.isRepeatMonday()) {
            defs.add(1);
        }
        if (record.isRepeatTuesday()) {
            defs.add(2);
        }
        if (record.isRepeatWednesday()) {
            defs.add(3);
        }
        if (record.isRepeatThursday()) {
            defs.add(4);
        }
        if (record.isRepeatFriday()) {
            defs.add(5);
        }
        if (record.isRepeatSaturday()) {
            defs.add(6);
        }
        // Unboxed into an int array for startMultiChoices.
        int[] selections = new int[defs.size()];
        for (int i = 0; i < defs.size(); i++) {
            selections[i] = defs.get(i);
        }
        CommonSelectorActivity.startMultiChoices(getContext(), title, repeatArray, selections, REQUEST_REPEAT);
    }

    @Override
    public void onResume(boolean instance) {
        // After any activity result the base resume handling is skipped once, so the selector's
        // edits to the record are left in place.
        if(returnFromSelector) {
            returnFromSelector = false;
        }
        else {
            super.onResume(instance);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Set before checking the request, so a cancelled or unrelated result also skips the next
        // resume.
        returnFromSelector = true;
        if (requestCode == REQUEST_REPEAT && resultCode == Activity.RESULT_OK) {
            List<Integer> selections = CommonSelectorActivity.getSelectedResults(data, requestCode, resultCode, REQUEST_REPEAT);
            onRepeatResult(selections);
        }
    }

    /**
     * Each day is set by membership: selections [0, 6] leave only Sunday and Saturday on, and an
     * empty list turns every day off.
     */
    public void onRepeatResult(List<Integer> selections) {
        TimerPeriodRecord record = getRecord();
        // A missing record or null selections leave the record untouched.
        if (record != null && selections != null) {
            record.setRepeatSunday(selections.contains(0));
            record.setRepeatMonday(selections.contains(1));
            record.setRepeatTuesday(selections.contains(2));
            record.setRepeatWednesday(selections.contains(3));
            record.setRepeatThursday(selections.contains(4));
            record.setRepeatFriday(selections.contains(5));
            record.setRepeatSaturday(selections.contains(6));
            onDateChanged();
        }
    }
}
