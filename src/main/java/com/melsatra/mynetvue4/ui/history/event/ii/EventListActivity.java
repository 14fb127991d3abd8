/*
 * Shows a device's alarm events as a three-column grid of thumbnails, with pull-to-refresh and
 * endless scrolling. After the base class has parsed the device node and alarm id, the activity
 * builds the model, presenter and adapter and asks the presenter for the first page. A refresh
 * calls getEvents(false) and scrolling toward the end calls getEvents(true). In both cases
 * onComplete copies the model's list into the adapter and marks loading finished when the model
 * has no start key. An empty result is shown as a single placeholder tile.
 */
package com.melsatra.mynetvue4.ui.history.event.ii;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.melsatra.android.utils.LottieUtils;
import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.android.view.pulltorefresh.NVHeader;
import com.melsatra.android.view.pulltorefresh.NvPtrFrameLayout;
import com.melsatra.client.amazon.AmazonClientManager;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceAlarmEvent;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.databinding.EventListActivityBinding;
import com.melsatra.mynetvue4.di.base.BaseHistoryActivity;
import com.melsatra.mynetvue4.di.component.HistoryComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.InstanceStateSaver;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.history.listener.EndlessRecyclerOnScrollListener;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.utils.DialogUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class EventListActivity extends BaseHistoryActivity implements EventListViewInterface {

    /**
     * Filled by historyComponent.inject in onHistoryComponentBuilt and passed to the adapter for
     * loading thumbnails.
     */
    @Inject AmazonClientManager amazonClientManager;

    private EventListActivityBinding binding;

    private EventListPresenterInterface mPresenter;

    private EventListAdapter mAdapter;

    private EventModelInterface mModel;

    private EndlessRecyclerOnScrollListener mScrollListener;

    /**
     * Read from the extras or the saved state in onInstanceStateReadable, then handed to the model
     * in initBinding.
     */
    private String            mAlarmId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a device node, all setup is skipped, so mModel, mPresenter and mAdapter stay
        // null. That is why onStart, onSaveInstanceState and the listeners check them for null.
        if (deviceNode == null) {
            DialogUtils.showMissNecessaryDataDialog(this);
            return;
        }
        initBinding();
        // false requests the first page, the same request that pull-to-refresh makes.
        mPresenter.getEvents(false);
    }

    @Override
    protected void onHistoryComponentBuilt(HistoryComponent historyComponent, ExtrasParser extrasParser) throws Exception {
        historyComponent.inject(this);
    }

    @Override
    public void onInstanceStateReadable(ExtrasParser extrasParser) throws Exception {
        super.onInstanceStateReadable(extrasParser);
        mAlarmId = extrasParser.alarmID();
    }

    @Override
    protected void onSaveInstanceState(InstanceStateSaver saver) {
        super.onSaveInstanceState(saver);

        // mModel is null when onCreate returned early, and then no alarm id is saved.
        if (mModel != null) {
            saver.alarmID(mModel.getAlarmId());

        }
    }

    private void initBinding() {
        mModel = new EventListModel(deviceNode, mAlarmId);
        binding = (EventListActivityBinding) ActivityUtils.bindContentView(this, R.layout.event_list_activity);
        // The loading animation's colour is set only once the activity has resumed.
        RxJavaUtils.runOnUiThreadAfterResumed(this, unused -> LottieUtils.setLoadingColorCommon(binding.lottie));
        mPresenter = new EventListPresenter(getHistoryManager(), this, mModel, binding.lottie);
        mAdapter = new EventListAdapter(amazonClientManager, deviceNode, mPresenter);
        binding.gridRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.gridRecyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.gridRecyclerView.setAdapter(mAdapter);

        // The adapter uses only view type 0. Up to 30 recycled tiles of that type are kept for
        // reuse.
        binding.gridRecyclerView.getRecycledViewPool().setMaxRecycledViews(0, 30);
        mScrollListener = new EndlessRecyclerOnScrollListener() {
            @Override
            public boolean hasMoreDataToLoad() {
                // More pages are requested only while the adapter is not flagged as all loaded.
                return mAdapter != null && !mAdapter.mIsAllEventLoaded.get();
            }

            @Override
            public void onLoadMore() {
                EventListActivity.this.LOG.info("begin to load more event");
                if (mPresenter != null) {
                    mPresenter.getEvents(true);
                }
            }
        };
        binding.gridRecyclerView.setOnScrollListener(mScrollListener);
        initPullToRefreshLayout();
    }

    private void initPullToRefreshLayout() {
        final NVHeader header = new NVHeader(getActivityContext());
        binding.historyPtrLayout.setup(header, new NvPtrFrameLayout.NvPtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting the scroll listener lets endless loading trigger again after the list
                // restarts from the first page.
                mScrollListener.reset();
                if(mPresenter != null) {
                    mPresenter.getEvents(false);
                } else {
                    LOG.warn("presenter null !");
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Redraws the grid each time the activity becomes visible again.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public void onBackClick(View v) {
        finish();
    }

    @Override
    public void onComplete() {
        if (mModel.getEventList() == null || mModel.getEventList().isEmpty()) {
            // The placeholder list is marked all loaded, so scrolling does not ask for more pages.
            mAdapter.setEventList(getDefaultViewList(), true);
        } else {
            // A null start key means no further page exists. The adapter is then flagged all
            // loaded, which stops load-more.
            mAdapter.setEventList(mModel.getEventList(), mModel.getStartKey() != null ? false : true );
        }

        mAdapter.notifyDataSetChanged();
        // Ends the pull-to-refresh indicator, whichever request led to this callback.
        binding.historyPtrLayout.refreshComplete();
    }

    private List<NVLocalDeviceAlarmEvent> getDefaultViewList() {
        // A single placeholder event, so the grid shows one default tile instead of nothing.
        NVLocalDeviceAlarmEvent event = new NVLocalDeviceAlarmEvent("", 0L);
        List<NVLocalDeviceAlarmEvent> list = new ArrayList<>();
        list.add(event);
        return list;
    }


    /**
     * Starts this screen for the device serial sn and the alarm id, which onInstanceStateReadable
     * reads back later.
     */
    public static void start(Context context, String sn, String alarmId) {
        new IntentBuilder(context, EventListActivity.class)
                .serialNum(sn)
                .alarmID(alarmId)
                .start(context);
    }

    @Override
    public com.melsatra.mynetvue4.base.BaseActivity getActivityContext() {
        return this;
    }

}
