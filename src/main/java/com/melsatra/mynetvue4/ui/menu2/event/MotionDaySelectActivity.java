/*
 * Lists today and the six days before it, and opens HistoryActivity for the 24 hours that end at
 * the close of the tapped day. init builds seven end-of-day timestamps in dayList and hands that
 * same list to DayAdapter, which formats each entry and wires its click. The clicks pass
 * deviceNode, which is not declared here and so comes from BaseHistoryActivity. start launches the
 * screen with a serial number and an event time in its intent.
 */
package com.melsatra.mynetvue4.ui.menu2.event;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.android.view.ClickDelegate;
import com.melsatra.client.packet.rest.api.DeviceEventCategory;
import com.melsatra.client.utils.NvDateTimeUtils;
import com.melsatra.mynetvue4.DaySelectBinding;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.DaySelectItemBinding;
import com.melsatra.mynetvue4.di.base.BaseHistoryActivity;
import com.melsatra.mynetvue4.di.component.HistoryComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.history.HistoryActivity;
import com.melsatra.mynetvue4.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.Calendar;

public class MotionDaySelectActivity extends BaseHistoryActivity {

    /**
     * Holds seven timestamps, newest first, each at 23:59:59.999 of its day; DayAdapter reads this
     * same list instance.
     */
    private ArrayList<Long> dayList = new ArrayList<>();
    private LinearLayoutManager mLayoutManager;
    private DaySelectBinding selectBinding;

    @Override
    protected void onHistoryComponentBuilt(HistoryComponent component, ExtrasParser parser) throws Exception {
        component.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init reads selectBinding, so it has to run after this assignment.
        selectBinding = (DaySelectBinding) ActivityUtils.bindContentView(this, R.layout.activity_history_oem);
        init();
    }

    public void onTitleBackPressed(View View) {
        finish();
    }

    private void init() {
        Calendar calendar = Calendar.getInstance();
        // Setting the day of year to its current value leaves the date as today; only the time
        // fields below change it, moving it to the last millisecond of today.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR));
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);

        // Offset 0 is the end of today, and offsets 1 to 6 each step back one more day of
        // 86,400,000 ms; if today's end is T, index 3 holds T - 259,200,000.
        dayList.add(new Long(getOffsetTime(calendar.getTime().getTime(), 0)));
        dayList.add(new Long(getOffsetTime(calendar.getTime().getTime(), 1)));
        dayList.add(new Long(getOffsetTime(calendar.getTime().getTime(), 2)));
        dayList.add(new Long(getOffsetTime(calendar.getTime().getTime(), 3)));
        dayList.add(new Long(getOffsetTime(calendar.getTime().getTime(), 4)));
        dayList.add(new Long(getOffsetTime(calendar.getTime().getTime(), 5)));
        dayList.add(new Long(getOffsetTime(calendar.getTime().getTime(), 6)));

        mLayoutManager = new LinearLayoutManager(this);
        selectBinding.recyclerView.setLayoutManager(mLayoutManager);
        selectBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        DayAdapter dayAdapter = new DayAdapter(dayList);
        selectBinding.recyclerView.setAdapter(dayAdapter);
        // The divider decoration uses the same vertical orientation as the layout manager, so
        // lines appear between rows.
        selectBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
    }

    public static void start(Context context, String serialNum, long eventTime) {
        new IntentBuilder(context, MotionDaySelectActivity.class)
                .serialNum(serialNum)
                .eventTime(eventTime)
                .newTask()
                .clearTop()
                .start(context);
    }

    /**
     * The int offset is multiplied by the long DAY_IN_MILLIS, so the product is computed as a long
     * and can't overflow int: offset 2 gives oriTime - 172,800,000.
     */
    private long getOffsetTime(long oriTime, int offsetDay) {
        return oriTime - offsetDay * DateUtils.DAY_IN_MILLIS;
    }

    /**
     * One row per timestamp in the list it receives, which here is the activity's dayList.
     */
    private class DayAdapter extends RecyclerView.Adapter<DayAdapter.BindingHolder> {

        ArrayList<Long> dayList;

        public DayAdapter(ArrayList<Long> dayList) {
            this.dayList = dayList;
        }

        @Override
        public BindingHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // attachToRoot is false because RecyclerView attaches the row view itself.
            DaySelectItemBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(viewGroup.getContext()),
                    R.layout.day_select_item,
                    viewGroup,
                    false);

            // The binding is kept on the holder so each bind reuses it instead of looking up views
            // again.
            BindingHolder holder = new BindingHolder(binding.getRoot());
            holder.setBinding(binding);
            return holder;
        }

        @Override
        public void onBindViewHolder(BindingHolder bindingHolder, int position) {
            String day = NvDateTimeUtils.getMotionTime(dayList.get(position));
            bindingHolder.getBinding().item.setText(day);
            bindingHolder.getBinding().item.setOnClickListener(new ClickDelegate() {
                @Override
                protected void performClick(View v) {
                    // The listener captures the position at bind time. The query range runs from
                    // one full day before the row's end up to that end, for example from
                    // 23:59:59.999 of the day before to 23:59:59.999 of the tapped day, with
                    // DeviceEventCategory.ALL and null for the third argument.
                    long endTime = dayList.get(position);
                    HistoryActivity.start(MotionDaySelectActivity.this, deviceNode, null, DeviceEventCategory.ALL, endTime - DateUtils.DAY_IN_MILLIS, endTime);
                }
            });
        }

        @Override
        public int getItemCount() {
            return dayList.size();
        }

        /**
         * Holds the row's data binding, which is set right after the holder is constructed.
         */
        public class BindingHolder extends RecyclerView.ViewHolder {
            private DaySelectItemBinding binding;

            public BindingHolder(View v) {
                super(v);
            }

            public DaySelectItemBinding getBinding() {
                return binding;
            }

            public void setBinding(DaySelectItemBinding binding) {
                this.binding = binding;
            }

        }
    }
}
