/*
 * Drives the sleep-timer list screen. It keeps its own copy of the timer records, refills it from
 * each received or successfully sent preference, and shows it through a nested adapter. Adding a
 * period or tapping a row opens SleepTimePeriodActivity with a record index. Deleting or toggling
 * changes the local list and then calls setPreference, and getNewPreference turns the local list
 * into the outgoing preference. The list is only refilled on the UI thread, and setBinding must be
 * called before any preference callback runs, because those callbacks use the adapter it creates.
 */
package com.melsatra.mynetvue4.ui.device.preference.sleep;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.android.view.ClickDelegate;
import com.melsatra.android.view.NvSwitchItem;
import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraSleepTimerPreference;
import com.melsatra.client.packet.preference.TimerPeriodRecord;
import com.melsatra.client.service.preference.ENvPreferenceServiceResult;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.mynetvue4.databinding.ActivitySleepTimerBinding;
import com.melsatra.mynetvue4.ui.device.preference.PreferencePresenterTpl;
import com.melsatra.mynetvue4.ui.utils.TimerUtils;
import com.melsatra.mynetvue4.view.listview.EditableListViewAdapter;
import com.melsatra.mynetvue4.view.listview.OnEditListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SleepTimerPresenter extends PreferencePresenterTpl<NvCameraSleepTimerPreference> implements OnEditListener {
    /**
     * The largest number of periods before the limited flag is raised, set here to one period.
     */
    private final static int TIME_PERIOD_ITEM_LIMITED = 1;

    private ActivitySleepTimerBinding binding;
    private EditableListViewAdapter  adapter;
    /**
     * This is the list the adapter displays and the one that getNewPreference sends, so it must
     * match what the screen shows.
     */
    private List<TimerPeriodRecord>  timers = new ArrayList<>();

    SleepTimerPresenter(SleepTimerActivity context, SleepTimerModel model, AccountManager accountManager) {
        super(context, model, accountManager);
    }

    public void setBinding(ActivitySleepTimerBinding binding) {
        this.binding = binding;
        initView();
    }

    private void initView() {
        adapter = new SleepTimerListViewAdapter();
        binding.editableListView.setAdapter(adapter);
        binding.editableListView.setOnEditListener(this);
    }

    private void updateLimitedState() {
        // With a limit of 1, an empty list gives false and a single timer gives true.
        getModel().limited.set(this.timers.size() >= TIME_PERIOD_ITEM_LIMITED);
    }

    @Override
    protected SleepTimerModel getModel() {
        return (SleepTimerModel) super.getModel();
    }

    public void toggleEdit() {
        // The flag is flipped first and then read back, so the list's edit state always follows
        // the new mode.
        getModel().inEditMode.set(!getModel().inEditMode.get());
        if (getModel().inEditMode.get()) {
            binding.editableListView.edit();
        } else {
            binding.editableListView.cancelEdit();
        }
    }

    @Override
    public void onAdd() {
        // The current size is used as the index, so with two timers the new period is opened at
        // index 2, just past the end.
        SleepTimePeriodActivity.start(getContext(), getModel().getSerialNumber(), timers.size());
    }

    @Override
    public void onDelete(List<Integer> deletedIndexes, int remainingCount) {
        getModel().inEditMode.set(false);
        // Edit mode ends even when nothing was deleted, and then no preference is sent.
        if (deletedIndexes == null || deletedIndexes.isEmpty()) {
            return;
        }

        // Sorting makes the shift correction below valid whatever order the indexes arrive in; the
        // caller's list is sorted in place.
        Collections.sort(deletedIndexes);

        // each removal shifts the later indexes down by one
        for (int i = 0; i < deletedIndexes.size(); i++) {
            // For indexes [1, 3], the first pass removes position 1, then the old index 3 is now
            // at 3 - 1 = 2.
            int index = deletedIndexes.get(i);
            this.timers.remove(index - i);
        }

        updateLimitedState();
        // Runs only after the local list has changed, so getNewPreference builds the outgoing
        // preference from the reduced list.
        setPreference(false);
    }

    @Override
    protected NvCameraSleepTimerPreference getNewPreference(NvCameraSleepTimerPreference rcvPreference) throws NVAPIException, CloneNotSupportedException {
        NvCameraSleepTimerPreference newPreference = (NvCameraSleepTimerPreference) rcvPreference.clone();
        newPreference.timers = new ArrayList<>(this.timers);
        return newPreference;
    }

    @Override
    public void onPreferenceReceived(ENvPreferenceServiceResult result, NvCameraSleepTimerPreference preference) {
        if (ENvPreferenceServiceResult.FAILED == result) {
            // On failure an empty preference is used, so the screen shows no timers instead of old
            // data.
            preference = new NvCameraSleepTimerPreference();
        }

        getModel().setPreference(preference);
        // The shared list and the adapter are only touched on the UI thread, which keeps the list
        // and the adapter's count in step.
        getContext().runOnUiThread(() -> {
            NvCameraSleepTimerPreference newPreference = getModel().getPreference();
            timers.clear();
            // A null timer list is treated as empty.
            if (newPreference.timers != null) {
                timers.addAll(newPreference.timers);
            }
            updateLimitedState();
            adapter.notifyDataChanged();
        });
    }

    @Override
    public void onPreferenceSent(ENvPreferenceServiceResult result, NvCameraSleepTimerPreference preference) {
        // A failed send leaves both the model and the list unchanged, so the screen keeps showing
        // the local edits.
        if (ENvPreferenceServiceResult.SUCCESS == result) {
            getModel().setPreference(preference);
            getContext().runOnUiThread(() -> {
                timers.clear();
                if (preference.timers != null) {
                    timers.addAll(preference.timers);
                }
                // Unlike onPreferenceReceived, the limited state is not recalculated here.
                adapter.notifyDataChanged();
            });
        }
    }

    @Override
    protected boolean isPreferenceChangedOnBackPressed() {
        // Returning false means going back is not treated as a pending change.
        return false;
    }


    private class SleepTimerListViewAdapter extends EditableListViewAdapter<SleepTimerListViewAdapter.ViewHolder> {

        @Override
        public int getCount() {
            // The row count comes straight from the presenter's timers list, so that list must
            // only change on the UI thread before notifyDataChanged.
            return timers.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            NvSwitchItem item = new NvSwitchItem(getContext());
            item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(item);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            NvSwitchItem item = holder.item;
            TimerPeriodRecord timePeriod = timers.get(position);
            // The old listener is removed before setNvChecked, so setting the state of a reused
            // row does not send a preference.
            item.setOnCheckedChangeListener(null);
            item.setNvTitle(TimerUtils.generateTimePeriodString(getContext(), timePeriod));
            item.setNvHint(TimerUtils.generateRepeatString(getContext(), timePeriod));
            item.setNvChecked(timePeriod.isEnable());
            item.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // The record from the list is changed in place, so the setPreference call that
                // follows sends the new enabled state.
                timePeriod.setEnable(isChecked);
                setPreference(false);
            });

            item.setOnClickListener(new ClickDelegate() {
                @Override
                protected void performClick(View v) {
                    // The bound position is captured here, so it opens the period editor for that
                    // record index.
                    SleepTimePeriodActivity.start(getContext(), getModel().getSerialNumber(), position);
                }
            });
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public NvSwitchItem item;
            public ViewHolder(NvSwitchItem item) {
                super(item);
                this.item = item;
            }
        }
    }
}
