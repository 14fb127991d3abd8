/*
 * Screen that displays a single schedule and lets the user create or delete it. The schedule item
 * is read from a JSON extra during state restore and written back in onSaveInstanceState, so it
 * survives recreation. init then builds the model and presenter from the item and the base class's
 * deviceNode, and binds item, presenter and model into the layout. Clicks from the layout reach
 * the presenter, which calls showDeleteView after a successful create and finishes this activity
 * after a delete.
 */
package com.melsatra.mynetvue4.ui.camera.preference.ai.schedule;

import com.melsatra.mynetvue4.BR;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ScheduleDetailActivityBinding;
import com.melsatra.mynetvue4.di.base.BaseRenviZaXActivity;
import com.melsatra.mynetvue4.di.component.RenviZaXComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.InstanceStateSaver;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.utils.NVUtils;

public class ScheduleDetailActivity extends BaseRenviZaXActivity {

    private ScheduleDetailActivityBinding       mBinding;
    private ScheduleDetailPresenter    mPresenter;

    private ScheduleListItem                mItem;

    @Override
    public void onInstanceStateReadable(ExtrasParser parser) throws Exception {
        super.onInstanceStateReadable(parser);
        mItem = NVUtils.parseJsonObject(parser.get(), "extra_schedule_list_item", ScheduleListItem.class);
        LOG.info("item={}", mItem);
    }

    @Override
    protected void onRenviZaXComponentBuilt(RenviZaXComponent component, ExtrasParser parser) throws Exception {
        component.inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        // init relies on mItem and deviceNode being set by the time super.onCreate returns; a null
        // mItem still yields a model, just with an empty schedule.
        ScheduleDetailModel model = new ScheduleDetailModel(deviceNode, mItem);
        mPresenter = new ScheduleDetailPresenter(this, model, getDeviceManager());
        mBinding = ActivityUtils.setContentViewWithBinding(this, R.layout.schedule_detail_activity);
        mBinding.setItem(mItem);
        mBinding.setVariable(BR.presenter, mPresenter);
        mBinding.setVariable(BR.model, model);

        // The delete action is offered at start only for an item whose schedule is active;
        // otherwise it appears later, when the presenter reports a successful create.
        if (mItem != null && ScheduleUtils.isScheduleActive(mItem.mSchedule)) {
            showDeleteView();
        }
    }

    protected void showDeleteView() {
        // Guards calls made before the binding exists.
        if (mBinding != null) {
            mBinding.title.setRightText(R.string.delete);
            mBinding.title.setRightTextColor(ContextCompat.getColor(this, R.color.nvRed));
        }
    }

    public void onBackPress(View view) {
        finish();
    }

    public void onDeleteClick(View view) {
        mPresenter.deleteSchedule();
    }


    @Override
    protected void onSaveInstanceState(InstanceStateSaver instanceState) {
        super.onSaveInstanceState(instanceState);
        instanceState.scheduleListItem(mItem);
    }

    public static void start(Context ctx, String serialNumber, ScheduleListItem item) {
        new IntentBuilder(ctx, ScheduleDetailActivity.class).serialNum(serialNumber).scheduleListItem(item).start(ctx);
    }
}
