/*
 * Loads schedule pages for one device and opens the detail screen. getScheduleList calls the
 * device manager off the main thread for up to 10 schedules per request and turns the response
 * into list items. On the main thread it hands them to the activity's refreshList, then tells the
 * listener. The model's mStartKey is the paging cursor: a first page sends null, load-more sends
 * the stored key, and every response with schedules replaces it. A null key means there is no
 * further page.
 */
package com.melsatra.mynetvue4.ui.camera.preference.ai.schedule;

import android.content.Context;

import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.packet.rest.local.device.NVLocalOpenDoorSchedule;
import com.melsatra.client.utils.NvTimeZoneUtils;
import com.melsatra.mynetvue4.callback.OnPtrRefreshCompleteListener;
import com.melsatra.mynetvue4.utils.ExceptionUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ScheduleListPresenter {
    public static final Logger LOG = LoggerFactory.getLogger(ScheduleListPresenter.class.getSimpleName());
    private static final int REQUEST_NUMBER = 10;

    private ScheduleListActivity mActivity;
    private DeviceManager        mDeviceManager;
    private ScheduleListModel    mModel;

    protected ScheduleListPresenter(ScheduleListActivity activity, ScheduleListModel model, DeviceManager deviceManager) {
        mActivity = activity;
        mDeviceManager = deviceManager;
        mModel = model;
    }

    public void onItemClick(Context context, ScheduleListItem item) {
        // The chosen item is passed on so the detail page opens with it; openAddSchedulePage
        // passes null instead.
        ScheduleDetailActivity.start(mActivity, mModel.getSerialNumber(), item);
    }

    public void openAddSchedulePage() {
        ScheduleDetailActivity.start(mActivity, mModel.getSerialNumber(), null);
    }

    protected boolean hasMoreScheduleToLoad() {
        return mModel != null && mModel.mStartKey != null;
    }

    protected void getScheduleList(final boolean loadMore, final OnPtrRefreshCompleteListener listener) {
        Observable.fromCallable(() -> {
            // A first page always starts from the beginning, even when a key is stored from
            // earlier paging.
            String startKey = null;
            if (loadMore) {
                startKey = mModel.mStartKey;
            }
            return mDeviceManager.getScheduleList(mModel.mNode.webEndpoint, mModel.mNode.serialNumber,
                    startKey, REQUEST_NUMBER);
        }).subscribeOn(Schedulers.io())
            .map(webGetOpenDoorScheduleResponse -> {
                List<ScheduleListItem> resultList = new ArrayList<>();
                final TimeZone timeZone = NvTimeZoneUtils.getTimezoneCompat(mModel.mNode);
                if (webGetOpenDoorScheduleResponse != null && webGetOpenDoorScheduleResponse.schedules != null) {
                    // Stored even when null, which ends load-more; a null response or schedule
                    // list keeps the old key and yields an empty result.
                    mModel.mStartKey = webGetOpenDoorScheduleResponse.startKey;
                    for (NVLocalOpenDoorSchedule schedule : webGetOpenDoorScheduleResponse.schedules) {
                        // schedules with status 2 are not listed
                        if (schedule.status != 2) {
                            resultList.add(new ScheduleListItem(mActivity, schedule, timeZone));
                        }
                    }
                }
                return resultList;
            })
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                (List<ScheduleListItem> resultList) -> {
                    LOG.info("schedule list size :{}", resultList.size());
                    // For a first page with no rows this shows the placeholder.
                    mActivity.refreshList(resultList, loadMore);
                    if (listener != null) {
                        listener.onComplete();
                    }
                },
                e -> {
                    LOG.info("get schedule list failed, {}", e.getMessage());
                    // On error refreshList is not called, so the current rows stay on screen.
                    ExceptionUtils.handleException(mActivity, e);
                    if (listener != null) {
                        listener.onFailed();
                    }
                }
            );
    }
}
