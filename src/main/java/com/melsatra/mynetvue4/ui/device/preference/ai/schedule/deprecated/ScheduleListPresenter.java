/*
 * Loads the open-door schedule list from the device page by page, hands the rows to
 * ScheduleListActivityOld and opens the detail screen for viewing or adding. getScheduleList
 * queries DeviceManager on an IO thread and stores each response's start key in the shared
 * ScheduleListModel as the paging cursor. It drops status-2 schedules and delivers the items or
 * the error on the main thread. hasMoreScheduleToLoad reads the same cursor.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated;

import android.content.Context;

import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.device.NVLocalOpenDoorSchedule;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetOpenDoorScheduleResponse;
import com.melsatra.client.utils.ExceptionUtils;
import com.melsatra.client.utils.NvTimeZoneUtils;
import com.melsatra.mynetvue4.callback.OnPtrRefreshCompleteListener;
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleListItem;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ScheduleListPresenter {
    public static final Logger LOG = LoggerFactory.getLogger(ScheduleListPresenter.class.getSimpleName());
    private ScheduleListActivityOld mActivity;
    private DeviceManager mDeviceManager;
    private ScheduleListModel   mModel;

    /**
     * Page size sent with each request.
     */
    private static final int REQUEST_NUMBER = 20;

    protected ScheduleListPresenter(ScheduleListActivityOld activity, ScheduleListModel model, DeviceManager deviceManager) {
        mActivity = activity;
        mDeviceManager = deviceManager;
        mModel = model;
    }

    public void onItemClick(Context context, ScheduleListItem item) {
        ScheduleDetailActivity.start(mActivity, mModel.getSerialNumber(), item);
    }

    public void openAddSchedulePage() {
        // A null item opens the detail screen with no schedule, so no delete action is shown
        // there.
        ScheduleDetailActivity.start(mActivity, mModel.getSerialNumber(), null);
    }

    protected boolean hasMoreScheduleToLoad() {
        // A non-null start key means the last response pointed to another page.
        return mModel != null && mModel.mStartKey != null;
    }

    /**
     * The caller holds the returned Disposable; loadmore picks the starting key and is passed on
     * to refreshList with the result.
     */
    protected Disposable getScheduleList(boolean loadmore, OnPtrRefreshCompleteListener completeListener) {
        return Observable.fromCallable(() -> {
            // The first request uses the stored key only when loading more; every later request in
            // the loop follows the key just received.
            boolean useStartKey = loadmore;
            List<ScheduleListItem> scheduleListItems = new ArrayList<>();
            NVLocalDeviceNode node = mModel.mNode;
            TimeZone timeZone  = NvTimeZoneUtils.getTimezoneCompat(node);
            // keep paging until a page yields at least one shown schedule or no further page remains
            while (scheduleListItems.isEmpty()) {
                String startKey = useStartKey ? mModel.mStartKey : null;
                NVLocalWebGetOpenDoorScheduleResponse response = mDeviceManager.getScheduleList(node.webEndpoint, node.serialNumber, startKey, REQUEST_NUMBER);
                // A null or empty response ends loading with an empty list and leaves the stored
                // key unchanged.
                if (response == null || response.isEmpty()) {
                    return Collections.<ScheduleListItem>emptyList();
                }
                mModel.mStartKey = response.startKey;
                for (NVLocalOpenDoorSchedule schedule : response.schedules) {
                    // Status-2 schedules are skipped. For example, if all 20 on a page have status
                    // 2 and the start key is non-null, the loop requests the next page with that
                    // key.
                    if (schedule.status == 2) continue;
                    ScheduleListItem item = new ScheduleListItem(mActivity, schedule, timeZone);
                    scheduleListItems.add(item);
                }
                // A null start key ends the loop even if this page added nothing, so an
                // all-status-2 last page returns an empty list.
                if (mModel.mStartKey == null) break;
                useStartKey = true;
            }
            return scheduleListItems;
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            scheduleList -> {
                LOG.info("schedule list size :{}", scheduleList.size());
                // Runs on the main thread; loadmore tells the activity how to merge this page with
                // the current rows.
                mActivity.refreshList(scheduleList, loadmore);
                if (completeListener != null) completeListener.onComplete();
            },
            throwable -> {
                LOG.info("get schedule list failed, {}", throwable.getMessage());
                // Any exception from the callable, such as a null node or a failed request,
                // arrives here on the main thread.
                ExceptionUtils.handle(mActivity, throwable);
                if (completeListener != null) completeListener.onFailed();
            }
        );
    }


}
