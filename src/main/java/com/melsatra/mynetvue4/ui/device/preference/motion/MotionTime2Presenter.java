/*
 * Keeps a local copy of the camera's time periods in timers, which backs the list adapter and is
 * the source of every preference sent. Received and sent preferences refill timers on the UI
 * thread and refresh the adapter, while deletions and switch toggles edit timers or its records
 * and send at once through setPreference(false). Adding or tapping a period opens
 * MotionTimePeriodActivity with an index: the tapped position, or the current size when adding.
 * setBinding must run before any list callback, because the adapter and binding are created there.
 */
package com.melsatra.mynetvue4.ui.device.preference.motion;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.android.view.ClickDelegate;
import com.melsatra.android.view.NvSwitchItem;
import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraMotion2Preference;
import com.melsatra.client.packet.preference.TimerPeriodRecord;
import com.melsatra.client.service.preference.ENvPreferenceServiceResult;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.mynetvue4.databinding.ActivityMotionTime2Binding;
import com.melsatra.mynetvue4.ui.device.preference.PreferencePresenterTpl;
import com.melsatra.mynetvue4.ui.utils.TimerUtils;
import com.melsatra.mynetvue4.view.listview.EditableListViewAdapter;
import com.melsatra.mynetvue4.view.listview.OnEditListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MotionTime2Presenter extends PreferencePresenterTpl<NvCameraMotion2Preference> implements OnEditListener {
    /**
     * At five or more periods the model's limited flag is set.
     */
    private static final int TIME_PERIOD_ITEM_LIMITED = 5;
    private ActivityMotionTime2Binding binding;
    private EditableListViewAdapter adapter;
    /**
     * The reply callbacks refill this list on the UI thread, and updateLimitedState also locks on
     * it.
     */
    private List<TimerPeriodRecord> timers = new ArrayList<>();

    MotionTime2Presenter(MotionTime2Activity activity,
                         MotionTime2Model model,
                         AccountManager accountManager) {
        super(activity, model, accountManager);
    }

    public void setBinding(ActivityMotionTime2Binding binding) {
        this.binding = binding;
        initView();
    }

    private void initView() {
        adapter = new MotionTime2ListViewAdapter();
        binding.editableListView.setAdapter(adapter);
        binding.editableListView.setOnEditListener(this);
    }

    @Override
    public MotionTime2Model getModel() {
        return (MotionTime2Model) mModel;
    }

    public void toggleEdit() {
        // Edit mode is flipped first, and then the list view enters or leaves editing to match it.
        getModel().inEditMode.set(!getModel().inEditMode.get());
        if(getModel().inEditMode.get()) {
            binding.editableListView.edit();
        } else {
            binding.editableListView.cancelEdit();
        }
    }

    private void updateLimitedState() {
        synchronized (timers) {
            getModel().limited.set(timers.size() >= TIME_PERIOD_ITEM_LIMITED);
        }
    }

    // OnEditListener:
    @Override
    public void onAdd() {
        // Passes the current count as the index, which is one past the last existing period.
        MotionTimePeriodActivity.start(MotionTime2Presenter.this.getContext(), MotionTime2Presenter.this.getModel().getSerialNumber(), timers.size());
    }

    @Override
    public void onDelete(List<Integer> selected, int countOfSelected) {
        // Edit mode is left before the rows are removed.
        getModel().inEditMode.set(false);
        if(selected != null && !selected.isEmpty()) {
            // Sorting ascending means each removal shifts later positions down by one, so
            // subtracting i gives the position in the shrunk list. For example, with selected [1,
            // 3], position 1 is removed first, then 3 − 1 = 2, which was originally position 3.
            Collections.sort(selected);
            for(int i = 0; i < selected.size(); ++i) {
                int index = selected.get(i) - i;
                timers.remove(index);
            }
            updateLimitedState();
            // The shortened list is sent immediately.
            setPreference(false);
        }
    }

    @Override
    protected NvCameraMotion2Preference getNewPreference(NvCameraMotion2Preference oldPref) throws NVAPIException, CloneNotSupportedException {
        NvCameraMotion2Preference newPref = (NvCameraMotion2Preference) oldPref.clone();
        // The list is copied, so later edits to timers don't change the list being sent; the
        // record objects themselves are shared.
        newPref.timers = new ArrayList<>(timers);
        return newPref;
    }

    @Override
    public void onPreferenceReceived(ENvPreferenceServiceResult result, NvCameraMotion2Preference pref) {
        // On failure a default preference is used, and its timers may be null, which the refill
        // below handles.
        pref = result == ENvPreferenceServiceResult.FAILED ? new NvCameraMotion2Preference() : pref;
        getModel().setPreference(pref);
        // timers is refilled on the UI thread because the adapter reads it there.
        getContext().runOnUiThread(() -> {
            NvCameraMotion2Preference p = getModel().getPreference();
            timers.clear();
            if (p.timers != null) {
                timers.addAll(p.timers);
            }
            updateLimitedState();
            // The limit is recomputed here, before the adapter is refreshed.
            adapter.notifyDataChanged();
        });
    }

    @Override
    public void onPreferenceSent(ENvPreferenceServiceResult result, NvCameraMotion2Preference pref) {
        // On failure neither the model nor timers is touched.
        if(result == ENvPreferenceServiceResult.SUCCESS) {
            getModel().setPreference(pref);
            getContext().runOnUiThread(() -> {
                timers.clear();
                if(pref.timers != null) {
                    timers.addAll(pref.timers);
                }
                adapter.notifyDataChanged();
            });
        }
    }

    @Override
    protected boolean isPreferenceChangedOnBackPressed() {
        // Always false, because every edit on this screen is sent as it happens.
        return false;
    }

    private class MotionTime2ListViewAdapter extends EditableListViewAdapter<MotionTime2ListViewAdapter.ViewHolder> {
        @Override
        public int getCount() {
            // The row count always follows timers.
            return timers.size();
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0.
            return 0;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            NvSwitchItem switchItem = new NvSwitchItem(getContext());
            switchItem.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(switchItem);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            NvSwitchItem switchItem = holder.item;
            // The old listener is cleared before the checked state is set, so binding a recycled
            // row does not fire the previous record's listener and send.
            switchItem.setOnCheckedChangeListener(null);
            TimerPeriodRecord timerPeriodRecord = timers.get(position);
            switchItem.setNvTitle(TimerUtils.generateTimePeriodString(getContext(), timerPeriodRecord));
            switchItem.setNvHint(TimerUtils.generateRepeatString(getContext(), timerPeriodRecord));
            switchItem.setNvChecked(timerPeriodRecord.isEnable());
            switchItem.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Edits the record inside timers in place, then sends the whole list through
                // getNewPreference.
                timerPeriodRecord.setEnable(isChecked);
                setPreference(false);
            });

            switchItem.setOnClickListener(new ClickDelegate() {
                @Override
                protected void performClick(View paramView) {
                    // position is captured at bind time, and the editor opens for that period.
                    MotionTimePeriodActivity.start(getContext(), getModel().getSerialNumber(), position);
                }
            });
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
