/*
 * Shows one device's schedules as a paged list with pull-to-refresh and load-more on scroll.
 * onCreate builds the model and presenter, then the binding. onStart asks the pull-to-refresh
 * layout for a delayed auto refresh, and its handler requests the first page through the
 * presenter. The presenter answers on the main thread with refreshList, then calls mPtrListener to
 * end the refresh animation. Scrolling calls the same request with loadMore set, so refreshList
 * appends instead of replacing. A null mAdapter means no real list is shown, which also stops
 * load-more.
 */
package com.melsatra.mynetvue4.ui.camera.preference.ai.schedule;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.callback.OnPtrRefreshCompleteListener;
import com.melsatra.mynetvue4.databinding.ScheduleListActivityBinding;
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.EmptyListAdapter;
import com.melsatra.mynetvue4.di.base.BaseRenviZaXActivity;
import com.melsatra.mynetvue4.di.component.RenviZaXComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.InstanceStateSaver;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.history.listener.EndlessRecyclerOnScrollListener;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.view.NvPtrFrameLayout;
import com.melsatra.android.view.pulltorefresh.NVHeader;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class ScheduleListActivity extends BaseRenviZaXActivity {
    private ScheduleListActivityBinding mBinding;
    private LinearLayoutManager mLayoutManager;
    private ScheduleListAdapter mAdapter;
    private ScheduleListModel mModel;
    private ScheduleListPresenter mPresenter;
    private EndlessRecyclerOnScrollListener mScrollListener;

    /**
     * Shared by first-page and load-more requests; both outcomes stop the refresh indicator.
     */
    private OnPtrRefreshCompleteListener mPtrListener = new OnPtrRefreshCompleteListener() {
        @Override
        public void onComplete() {
            mBinding.schedulePtrLayout.refreshComplete();
        }

        @Override
        public void onFailed() {
            mBinding.schedulePtrLayout.refreshComplete();
            // A failed first load may leave nothing attached, so the empty placeholder is set; an
            // attached list or placeholder is left as it is.
            if (mBinding.scheduleList.getAdapter() == null) {
                mBinding.scheduleList.setAdapter(new EmptyListAdapter());
            }
        }
    };

    @Override
    public void onInstanceStateReadable(ExtrasParser parser) throws Exception {
        super.onInstanceStateReadable(parser);
    }

    @Override
    protected void onRenviZaXComponentBuilt(RenviZaXComponent component, ExtrasParser parser) throws Exception {
        component.inject(this);
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The model reads the inherited deviceNode, and the presenter must exist before any
        // refresh or load-more callback can use it.
        initPresenterAndModel();
        initBinding();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mBinding != null) {
            // Requested on every start, not only on creation, so coming back from another screen
            // reloads the first page.
            mBinding.schedulePtrLayout.delayAutoRefresh();
        }
    }

    private void initPresenterAndModel() {
        mModel = new ScheduleListModel(deviceNode);
        mPresenter = new ScheduleListPresenter(this, mModel, getDeviceManager());
    }

    private void initBinding() {
        mBinding = (ScheduleListActivityBinding) ActivityUtils.setContentViewWithBinding(this, R.layout.schedule_list_activity);
        mLayoutManager = new LinearLayoutManager(this);
        mBinding.scheduleList.setLayoutManager(mLayoutManager);
        mBinding.scheduleList.setItemAnimator(new DefaultItemAnimator());
        mScrollListener = new EndlessRecyclerOnScrollListener() {
            @Override
            public boolean hasMoreDataToLoad() {
                // No further page while the placeholder is shown, or once the model holds no start
                // key.
                return mAdapter != null && mPresenter.hasMoreScheduleToLoad();
            }

            @Override
            public void onLoadMore() {
                ScheduleListActivity.this.LOG.info("begin to load more schedule");
                if (mPresenter != null) {
                    // loadMore true makes the presenter send the stored start key and makes
                    // refreshList append.
                    mPresenter.getScheduleList(true, mPtrListener);
                }
            }
        };
        mBinding.scheduleList.setOnScrollListener(mScrollListener);
        initPullToRefreshLayout();
    }

    private void initPullToRefreshLayout() {
        mBinding.schedulePtrLayout.disableWhenHorizontalMove(true);
        final NVHeader header = new NVHeader(ScheduleListActivity.this);
        mBinding.schedulePtrLayout.setHeaderView(header);
        mBinding.schedulePtrLayout.addPtrUIHandler(header);
        mBinding.schedulePtrLayout.setPtrHandler(new NvPtrFrameLayout.NvPtrDefaultHandler() {

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // Resets the scroll listener before the first page is requested, so it starts from
                // the new list.
                mScrollListener.reset();
                if (mPresenter != null) {
                    mPresenter.getScheduleList(false, mPtrListener);
                } else {
                    LOG.warn("presenter null !");
                }
            }
        });
    }

    protected void refreshList(List<ScheduleListItem> scheduleList, boolean loadMore) {
        // Only a first page with no items shows the placeholder; an empty load-more page keeps the
        // current rows. Clearing mAdapter disables load-more and makes the next non-empty result
        // build a fresh adapter.
        if (scheduleList.isEmpty() && !loadMore) {
            mBinding.scheduleList.setAdapter(new EmptyListAdapter());
            mAdapter = null;
        } else {
            if (mAdapter == null) {
                mAdapter = new ScheduleListAdapter(mPresenter, mModel);
                mBinding.scheduleList.setAdapter(mAdapter);
                // The adapter only uses the default view type 0, so this keeps up to 10 spare rows
                // of that type.
                mBinding.scheduleList.getRecycledViewPool().setMaxRecycledViews(0, 10);
            }
            if (mPresenter != null) {
                mAdapter.setPresenter(mPresenter);
                // A first page replaces the adapter's items, while a load-more page is added after
                // them.
                mAdapter.setItemList(scheduleList, loadMore);
            }
            mAdapter.notifyDataSetChanged();

            if (mScrollListener != null && !loadMore) {
                // Only after a first page is the scroll listener given the new row count, for
                // example 10 after a full page of 10.
                mScrollListener.setPreviousItemCount(mAdapter.getItemCount());
            }
        }
    }

    public void onBackPress(View v) {
        finish();
    }

    /**
     * Opens the detail page with no schedule, the same call the presenter uses for adding one.
     */
    public void onRightClick(View v) {
        if (mPresenter != null) {
            mPresenter.openAddSchedulePage();
        }
    }

    @Override
    protected void onSaveInstanceState(final InstanceStateSaver outStateSaver) {
        super.onSaveInstanceState(outStateSaver);
    }

    public static void start(Context context, String serialNum) {
        IntentBuilder builder = new IntentBuilder(context, ScheduleListActivity.class)
            .serialNum(serialNum);
        builder.start(context);
    }
}
