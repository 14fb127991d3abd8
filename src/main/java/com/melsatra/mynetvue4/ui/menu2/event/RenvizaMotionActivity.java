/*
 * Shows a paged list of motion events for a time range, with pull-to-refresh and endless
 * scrolling. onCreate wires a RenvizaMotionModel, which holds startTime, endTime and startKeys, to
 * a presenter that fills the adapter. A refresh calls getMotion with false and mPtrListener, while
 * a load-more calls it with true and no listener, both over the model's range. initData copies the
 * range from the intent and then triggers an automatic refresh, so the first load also goes
 * through the pull-to-refresh handler. onDestroy cancels the presenter's task.
 */
package com.melsatra.mynetvue4.ui.menu2.event;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melsatra.android.utils.FirebaseUtils;
import com.melsatra.android.view.pulltorefresh.NVHeader;
import com.melsatra.android.view.pulltorefresh.NvPtrFrameLayout;
import com.melsatra.client.api.DeviceNodeManager;
import com.melsatra.client.api.NvManagers;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.callback.OnPtrRefreshCompleteListener;
import com.melsatra.mynetvue4.databinding.RenvizaMotionActivityBinding;
import com.melsatra.mynetvue4.di.base.BaseMenuActivity;
import com.melsatra.mynetvue4.di.component.MenuComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.history.listener.EndlessRecyclerOnScrollListener;
import com.melsatra.mynetvue4.utils.ActivityUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class RenvizaMotionActivity extends BaseMenuActivity {

    private RenvizaMotionActivityBinding mBinding;
    private LinearLayoutManager mLayoutManager;
    private EndlessRecyclerOnScrollListener mScrollListener;
    private RenvizaMotionModel mModel;
    private RenvizaMotionPresenter mPresenter;
    private RenvizaMotionAdapter mAdapter;

    @Override
    protected void onMenuComponentBuilt(MenuComponent component, ExtrasParser parser) throws Exception {
        component.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseUtils.logEventClick(this, "history", "RenvizaMotionActivity", "RenvizaMotionActivity", "history");
        mBinding = (RenvizaMotionActivityBinding) ActivityUtils.bindContentView(this, R.layout.renviza_motion_activity);
        mModel = new RenvizaMotionModel();

        // The same node manager instance goes to both the presenter and the adapter.
        DeviceNodeManager nodeManager = NvManagers.checkIfUpdate(this).node();
        mPresenter = new RenvizaMotionPresenter(mModel, this, NvManagers.checkIfUpdate(this).history(), nodeManager);
        mAdapter = new RenvizaMotionAdapter(mPresenter, NvManagers.checkIfUpdate(this).aws(), nodeManager);
        // The presenter needs the adapter before any load starts, because the refresh handler
        // calls getMotion.
        mPresenter.setAdapter(mAdapter);
        //initialize recyclerview layout manager
        mLayoutManager = new LinearLayoutManager(this);

        //make the recycledViewPool more bigger for RecyclerView view
        mBinding.motionList.getRecycledViewPool().setMaxRecycledViews(1, 10);
        mBinding.motionList.setLayoutManager(mLayoutManager);
        mBinding.motionList.setItemAnimator(new DefaultItemAnimator());
        mBinding.motionList.setAdapter(mAdapter);

        //scroll listener for endless motion list
        mScrollListener = new EndlessRecyclerOnScrollListener(){
            @Override
            public boolean hasMoreDataToLoad() {
                // getItemCount counts one footer row on top of the data, so a count above 1 means
                // at least one real row. More loads are also allowed only while some paging key in
                // the model is non-null.
                return mAdapter != null && mAdapter.getItemCount() > 1 && hasMoreData();
            }

            @Override
            public void onLoadMore() {
                RenvizaMotionActivity.this.LOG.info("begin to load more motion event");
                // true marks an append to the current list; no completion listener is passed,
                // unlike a refresh.
                mPresenter.getMotion(true, null, mModel.startTime, mModel.endTime);
            }
        };
        mBinding.motionList.setOnScrollListener(mScrollListener);

        //pull to refresh view
        mBinding.motionPtrLayout.setup(new NVHeader(this), new NvPtrFrameLayout.NvPtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The scroll listener is reset before reloading, so its item counting starts over
                // with the new list.
                mScrollListener.reset();
                mPresenter.getMotion(false, mPtrListener, mModel.startTime, mModel.endTime);
            }
        });

        initData();
    }

    /**
     * Returns true as soon as any value in startKeys is non-null; a null model, a null or empty
     * map, or all-null values give false. For example, {a: null, b: "k"} gives true.
     */
    private boolean hasMoreData() {
        if (mModel != null && mModel.startKeys != null) {
            for (String key : mModel.startKeys.values()) {
                if (key != null) {
                    return true;
                }
            }
        }
        return false;
    }

    private void initData() {
        try {
            // A value of 0 or less leaves the model's own default in place. If parsing throws, the
            // error is printed and the defaults stay, but the refresh below still runs.
            long endTime = new ExtrasParser(getIntent()).endTime();
            long startTime = new ExtrasParser(getIntent()).startTime();
            if (endTime > 0) {
                mModel.endTime = endTime;
            }
            if (startTime > 0) {
                mModel.startTime = startTime;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The first load is started through the pull-to-refresh path, so it uses onRefreshBegin's
        // reset and mPtrListener.
        mBinding.motionPtrLayout.delayAutoRefresh();
    }


    public static void start(Context context) {
        // The default range runs from 0 to the current time.
        start(context, 0, System.currentTimeMillis());
    }

    public static void start(Context context, long startTime, long endTime) {
        new IntentBuilder(context, RenvizaMotionActivity.class)
                .startTime(startTime)
                .endTime(endTime)
                .start(context);
    }

    public void onBackClick(View view) {
        finish();
    }

    /**
     * On completion, the scroll listener's baseline is set to the new item count, so it measures
     * the next load-more from there. The refresh header is then closed.
     */
    private OnPtrRefreshCompleteListener mPtrListener = new OnPtrRefreshCompleteListener() {

        @Override
        public void onComplete() {
            if (mAdapter != null && mScrollListener != null) {
                mScrollListener.setPreviousItemCount(mAdapter.getItemCount());
            }
            mBinding.motionPtrLayout.refreshComplete();
        }

        @Override
        public void onFailed() {
        }
    };

    @Override
    protected void onDestroy() {
        // Cancels the presenter's pending load once the screen is destroyed.
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.cancelTask();
        }
    }
}
