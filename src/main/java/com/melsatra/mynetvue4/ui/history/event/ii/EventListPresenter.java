/*
 * Loads a device's alarm events page by page off the main thread and keeps the merged list in the
 * shared model. getEvents either restarts from the first page or appends the next one. It picks
 * one of two HistoryManager requests by the node's camera type and saves the returned start key
 * for the following call. Both success and failure tell the view the load is complete and hide the
 * loading view. Clicking an item opens the detail screen at that event's position in the model's
 * list.
 */
package com.melsatra.mynetvue4.ui.history.event.ii;

import android.content.Context;
import android.view.View;

import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.client.api.HistoryManager;
import com.melsatra.client.packet.camera.utils.NvCameraFirmwareUtils;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceAlarmEvent;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetDeviceAlarmEventsResponse;
import com.melsatra.client.utils.ExceptionUtils;
import com.melsatra.mynetvue4.ui.history.event.detail.EventDetailActivity;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EventListPresenter implements EventListPresenterInterface {
    private final static Logger LOG = LoggerFactory.getLogger("EventListPresenter");
    /**
     * Page size passed to both kinds of request.
     */
    private static final int EACH_REQUEST_EVENT_NUMBER = 20;

    private final HistoryManager                  mHistoryManager;
    private final EventListViewInterface mEventListView;
    private final EventModelInterface    mModel;
    private final View loadingView;

    /**
     * Set on the first getEvents call so the loading view is only shown once per presenter, while
     * every later load still hides it when it ends.
     */
    private boolean hasInitProgress = false;

    public EventListPresenter(HistoryManager historyManager,
                              EventListViewInterface eventListView,
                              final EventModelInterface model, final View loadingView) {
        mHistoryManager = historyManager;
        mEventListView = eventListView;
        mModel = model;
        this.loadingView = loadingView;
    }

    @Override
    public Disposable getEvents(final boolean isLoadMore) {
        // 只在第一次加载时显示进度
        if (!hasInitProgress) {
            loadingView.setVisibility(View.VISIBLE);
            hasInitProgress = true;
        }
        // The first lambda runs through RxJavaUtils.subscribeOnIO. The second lambda receives its
        // list and the third receives any error, and the returned Disposable lets the caller
        // cancel the load.
        return RxJavaUtils.subscribeOnIO(() -> {
            if (!isLoadMore)
                //刷新的时候 startKey 要清空
                mModel.setStartKey(null);
            NVLocalWebGetDeviceAlarmEventsResponse response;

            // Camera II nodes use the older request, which takes a time range from 0 to now
            // instead of the alarm id. Other nodes page by alarm id. Both pass the current start
            // key.
            if (NvCameraFirmwareUtils.isCameraII(mModel.getNode())) {
                response = mHistoryManager.getOldAlarmEventDetail(mModel.getNode().webEndpoint, mModel.getSerialNumber(),
                        0, System.currentTimeMillis(), EACH_REQUEST_EVENT_NUMBER, mModel.getStartKey());
            } else {
                response = mHistoryManager.getAlarmEventDetailV2(mModel.getNode().webEndpoint, mModel.getSerialNumber(),
                        mModel.getAlarmId(), mModel.getStartKey(), EACH_REQUEST_EVENT_NUMBER);
            }

            // A null response leaves the start key as it was and yields an empty list, so a
            // load-more that gets nothing keeps the existing events.
            if (response != null) {
                mModel.setStartKey(response.startKey);
                return response.events;
            } else
                return Collections.<NVLocalDeviceAlarmEvent>emptyList();
        }, result -> {
            // A fresh list is built each time instead of mutating the old one. On load-more the
            // previous events come first, so 20 loaded plus 20 fetched leaves 40 in that order,
            // while a refresh keeps only the new page.
            List<NVLocalDeviceAlarmEvent> list = new ArrayList<>();
            if (isLoadMore) {
                list.addAll(mModel.getEventList());
            }
            if (result != null && !result.isEmpty()) {
                list.addAll(result);
            }
            mModel.setEventList(list);
            mEventListView.onComplete();
            loadingView.setVisibility(View.GONE);
        }, throwable -> {
            // On failure the model's list and start key are left as they were, and only the error
            // is reported.
            LOG.info("load motion event failed, {}", throwable.getMessage());
            ExceptionUtils.handle(mEventListView.getActivityContext(), throwable);
            mEventListView.onComplete();
            loadingView.setVisibility(View.GONE);
        });
    }

    @Override
    public void onListItemClick(Context context, NVLocalDeviceAlarmEvent event) {
        //alertTime是0的 表示就是下拉的时候自定义的空view, 那就不需要进行下一步了...
        if (event.alertTime == 0) {
            LOG.info("default view click, do nothing");
            return;
        }
        LOG.info("event list item click");
        EventDetailActivity.start(context, mModel.getSerialNumber(), mModel.getEventList(), mModel.getAlarmId(),
                makeShowPosition(event));
    }

    /**
     * Scans the whole list and keeps the last index whose alertTime equals the event's, so
     * duplicate times pick the later match. It returns 0 when nothing matches.
     */
    private int makeShowPosition(NVLocalDeviceAlarmEvent event) {
        int position = 0;
        for (int i = 0; i < mModel.getEventList().size(); i++) {
            if (mModel.getEventList().get(i).alertTime == event.alertTime) {
                position = i;
            }
        }
        return position;
    }
}
