/*
 * Keeps a working copy of a switch's timer records, shows them in an editable list, and sends
 * changes back as a new preference. Received and successfully sent preferences replace the working
 * list on the UI thread and refresh the adapter. Deletes and enable toggles edit the working list,
 * then setPreference(false) sends a clone carrying a copy of it. Adding or tapping a record opens
 * the edit screen with an index. setBinding must be called before any method that touches the
 * adapter or list view.
 */
package com.melsatra.mynetvue4.ui.esp;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.android.view.ClickDelegate;
import com.melsatra.android.view.NvSwitchItem;
import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraSwitchTimerPreference;
import com.melsatra.client.packet.preference.TimerPeriodRecord;
import com.melsatra.client.service.preference.ENvPreferenceServiceResult;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.mynetvue4.databinding.ActivitySwitchTimerBinding;
import com.melsatra.mynetvue4.ui.device.preference.PreferencePresenterTpl;
import com.melsatra.mynetvue4.ui.utils.TimerUtils;
import com.melsatra.mynetvue4.view.listview.EditableListViewAdapter;
import com.melsatra.mynetvue4.view.listview.OnEditListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SwitchTimerPresenter extends PreferencePresenterTpl<NvCameraSwitchTimerPreference> implements OnEditListener {
    private ActivitySwitchTimerBinding binding;
    private EditableListViewAdapter adapter;
    /**
     * Working list the adapter reads; refilled on receive and send success, and changed in place
     * by deletes and toggles.
     */
    private List<TimerPeriodRecord> timers = new ArrayList<>();

    SwitchTimerPresenter(SwitchTimerActivity context, SwitchTimerModel model, AccountManager accountManager) {
        super(context, model, accountManager);
    }

    public void setBinding(ActivitySwitchTimerBinding binding) {
        this.binding = binding;
        initView();
    }


    private void initView() {
        adapter = new SwitchTimerListViewAdapter();
        binding.editableListView.setAdapter(adapter);
        binding.editableListView.setOnEditListener(this);
    }

    @Override
    protected SwitchTimerModel getModel() {
        return (SwitchTimerModel) super.getModel();
    }

    /**
     * Flips the model flag first, then moves the list view into or out of edit mode to match the
     * new value.
     */
    public void toggleEdit() {
        getModel().inEditMode.set(!getModel().inEditMode.get());
        if (getModel().inEditMode.get()) {
            binding.editableListView.edit();
        } else {
            binding.editableListView.cancelEdit();
        }

    }

    @Override
    public void onAdd() {
        // Passing the current size as the index makes the edit screen target a slot just past the
        // last record.
        SwitchTimerEditActivity.start(mContext, getModel().getSerialNumber(), timers.size());
    }

    @Override
    public void onDelete(List<Integer> checkedItemPositions, int operation) {
        // Edit mode is left even when nothing was selected.
        getModel().inEditMode.set(false);
        if (checkedItemPositions == null || checkedItemPositions.isEmpty()) {
            return;
        }
        // positions shift left after each removal, so sort and offset by the count already removed
        Collections.sort(checkedItemPositions);
        for (int i=0; i<checkedItemPositions.size(); ++i) {
            // Example: selected positions 4 and 1 sort to 1, 4; index 1 is removed, then 4 - 1 = 3
            // removes the record that was at 4.
            int removePosition = checkedItemPositions.get(i) - i;
            timers.remove(removePosition);
        }
        setPreference(false);
    }

    @Override
    protected NvCameraSwitchTimerPreference getNewPreference(NvCameraSwitchTimerPreference preference) throws NVAPIException, CloneNotSupportedException {
        NvCameraSwitchTimerPreference newPreference = (NvCameraSwitchTimerPreference) preference.clone();
        newPreference.timers = new ArrayList<>(timers);
        return newPreference;
    }

    @Override
    public void onPreferenceReceived(ENvPreferenceServiceResult result, NvCameraSwitchTimerPreference nvPreference) {
        // A FAILED read falls back to an empty preference, so the list shows no timers instead of
        // stale data.
        NvCameraSwitchTimerPreference preference = (result == ENvPreferenceServiceResult.FAILED) ? new NvCameraSwitchTimerPreference() : nvPreference;
        getModel().setPreference(preference);
        getContext().runOnUiThread(()->{
            NvCameraSwitchTimerPreference model = getModel().getPreference();
            timers.clear();
            // A null timer list is treated as empty.
            if (model.timers != null) {
                timers.addAll(model.timers);
            }
            adapter.notifyDataChanged();
        });
    }

    @Override
    public void onPreferenceSent(ENvPreferenceServiceResult result, NvCameraSwitchTimerPreference preference) {
        // Only a successful send replaces the model and working list; on other results both are
        // left as they were.
        if (result == ENvPreferenceServiceResult.SUCCESS) {
            getModel().setPreference(preference);
            getContext().runOnUiThread(()->{
                timers.clear();
                if (preference.timers != null) {
                    timers.addAll(preference.timers);
                }
                adapter.notifyDataChanged();
            });
        }
    }

    @Override
    protected boolean isPreferenceChangedOnBackPressed() {
        // Always false, so going back never counts as having unsaved preference changes.
        return false;
    }

    private class SwitchTimerListViewAdapter extends EditableListViewAdapter<SwitchTimerListViewAdapter.ViewHolder> {

        @Override
        public int getCount() {
            return timers.size();
        }

        /**
         * Every row reports the same id, 0.
         */
        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public SwitchTimerListViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows are built in code as full-width, wrap-height switch items; no layout file is
            // inflated.
            NvSwitchItem item = new NvSwitchItem(SwitchTimerPresenter.this.getContext());
            item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(item);
        }

        @Override
        public void onBindViewHolder(SwitchTimerListViewAdapter.ViewHolder holder, int position) {
            NvSwitchItem item = holder.item;
            TimerPeriodRecord timer = timers.get(position);
            // The listener is cleared before setNvChecked so that, if setting the state notifies
            // listeners, a recycled row cannot toggle another timer or send a preference while
            // being bound.
            item.setOnCheckedChangeListener(null);
            item.setNvTitle(TimerUtils.generateTimePeriodString(SwitchTimerPresenter.this.getContext(), timer));
            item.setNvHint(TimerUtils.generateRepeatString(SwitchTimerPresenter.this.getContext(), timer));
            item.setNvChecked(timer.isEnable());
            // Toggling mutates the record in the working list and sends the whole list again.
            item.setOnCheckedChangeListener((buttonView, isChecked) -> {
                timer.setEnable(isChecked);
                setPreference(false);
            });
            item.setOnClickListener(new ClickDelegate() {
                @Override
                protected void performClick(View view) {
                    // Uses the position captured at bind time as the record index for the edit
                    // screen.
                    SwitchTimerEditActivity.start(SwitchTimerPresenter.this.getContext(), getModel().getSerialNumber(), position);
                }
            });
        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            public NvSwitchItem item;
            public ViewHolder(NvSwitchItem itemView) {
                super(itemView);
                item = itemView;
            }
        }
    }


}
