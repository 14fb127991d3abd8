/*
 * Screen that shows one open-door schedule, or an empty form when started without an item. It
 * reads the ScheduleListItem from the launch extras and builds a ScheduleDetailModel and a
 * ScheduleDetailPresenter around it and the device node. It binds all three to the layout and
 * shows a red Delete action in the title only for an active schedule. The item is written back on
 * save so a recreated activity restores it.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ScheduleDetailActivityBinding;
import com.melsatra.mynetvue4.di.base.BaseRenviZaXActivity;
import com.melsatra.mynetvue4.di.component.RenviZaXComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.InstanceStateSaver;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleListItem;
import com.melsatra.mynetvue4.utils.ActivityUtils;

public class ScheduleDetailActivity extends BaseRenviZaXActivity {
    private ScheduleDetailPresenter mPresenter;
    private ScheduleDetailActivityBinding mBinding;
    private ScheduleListItem mItem;

    @Override
    public void onInstanceStateReadable(ExtrasParser extrasParser) throws Exception {
        super.onInstanceStateReadable(extrasParser);

        // This is null when the screen was opened to add a schedule.
        mItem = extrasParser.scheduleListItem();
        LOG.info("item={}", mItem);
    }

    @Override
    protected void onRenviZaXComponentBuilt(RenviZaXComponent appComponent, ExtrasParser extrasParser) throws Exception {
        appComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        // deviceNode comes from the base activity; the model takes its time zone from the node and
        // its schedule from the item.
        ScheduleDetailModel model = new ScheduleDetailModel(deviceNode, mItem);
        mPresenter = new ScheduleDetailPresenter(this, model, getDeviceManager());
        mBinding = (ScheduleDetailActivityBinding) ActivityUtils.bindContentView(this, R.layout.schedule_detail_activity);
        mBinding.setItem(mItem);
        mBinding.setPresenter(mPresenter);
        mBinding.setModel(model);
        // Delete is offered only for an existing item whose schedule ScheduleUtils reports as
        // active.
        if (mItem != null && ScheduleUtils.isScheduleActive(mItem.schedule)) {
            showDeleteView();
        }
    }

    protected void showDeleteView() {
        // Guards against calls made before init has bound the layout.
        if (mBinding != null) {
            mBinding.title.setRightText(R.string.delete);
            mBinding.title.setRightTextColor(ContextCompat.getColor(this, R.color.nvRed));
        }
    }

    public void onBackPress(View view) {
        finish();
    }

    public void onDeleteClick(View view) {
        // Hands deletion to the presenter built in init.
        mPresenter.deleteSchedule();
    }

    @Override
    protected void onSaveInstanceState(InstanceStateSaver instanceStateSaver) {
        super.onSaveInstanceState(instanceStateSaver);
        instanceStateSaver.scheduleListItem(mItem);
    }

    /**
     * Passing a null item opens the screen with no schedule, as the list presenter's add action
     * does.
     */
    public static void start(Context context,String serialNum, ScheduleListItem item) {
        new IntentBuilder(context, ScheduleDetailActivity.class)
                .serialNum(serialNum)
                .scheduleListItem(item)
                .start(context);
    }

}
