/*
 * Loads motion-detection events for every device node and flattens them into a list for
 * RenvizaMotionAdapter, where each date header row is followed by that date's event rows.
 * getMotion runs the load on an IO thread. A first load clears the model's event data and
 * per-device page keys, then PagingUtils.makeSyncPagingRequest pages through
 * RenvizaMotionRequester into a map keyed by date text, which transferIntoListItem sorts and
 * flattens. Results reach the adapter on the main thread, so setAdapter must be called before
 * getMotion. A clicked event opens the event list for its device and alarm.
 */
package com.melsatra.mynetvue4.ui.menu2.event;

import static com.melsatra.mynetvue4.utils.PagingUtils.makeSyncPagingRequest;

import android.content.Context;

import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.client.api.DeviceNodeManager;
import com.melsatra.client.api.HistoryManager;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.utils.ExceptionUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.callback.OnPtrRefreshCompleteListener;
import com.melsatra.mynetvue4.ui.history.event.ii.EventListActivity;
import com.melsatra.mynetvue4.ui.history.util.HistoryUtils;
import com.melsatra.mynetvue4.ui.menu2.event.item.RenvizaMotionDateItem;
import com.melsatra.mynetvue4.ui.menu2.event.item.RenvizaMotionEvent;
import com.melsatra.mynetvue4.ui.menu2.event.item.RenvizaMotionGeneralItem;
import com.melsatra.mynetvue4.ui.menu2.event.item.RenvizaMotionListItem;
import com.melsatra.mynetvue4.utils.DeviceNodeUtils;
import com.melsatra.mynetvue4.utils.PagingUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RenvizaMotionPresenter {

    private static final Logger LOG = LoggerFactory.getLogger(RenvizaMotionPresenter.class.getSimpleName());

    private static final int REQUEST_NUM = 10;

    private DeviceNodeManager nodeManager;

    private RenvizaMotionActivity mActivity;

    private RenvizaMotionModel mModel;

    private RenvizaMotionAdapter mAdapter;

    private RenvizaMotionRequester mRequester;

    /**
     * No year and no time zone are set, so parsed dates differ only by month and day; this format
     * is used only to order date keys.
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("MMM dd", Locale.getDefault());

    // Newest events first
    private Comparator mMotionEventComparator = (Comparator<RenvizaMotionEvent>) (o1, o2) -> {
        if(o1.mAlertTime > o2.mAlertTime ) {
            return -1;
        }else if(o1.mAlertTime < o2.mAlertTime) {
            return 1;
        }
        return 0;
    };

    // Newest dates first; unparsable dates compare as equal
    private Comparator mDateComparator = (Comparator<String>) (s1, s2) -> {
        // Equal strings return 0 without parsing; otherwise an earlier s1 returns 1 and sorts
        // after s2, e.g. "Mar 04" against "Mar 05" gives 1.
        if(s1.equals(s2)) return 0;
        try {
            if(mDateFormat.parse(s1).before(mDateFormat.parse(s2))) {
                return 1;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        return -1;
    };

    public RenvizaMotionPresenter(RenvizaMotionModel model,
                                 RenvizaMotionActivity activity,
                                 HistoryManager historyManager,
                                 DeviceNodeManager nodeManager) {
        this.nodeManager = nodeManager;
        mModel = model;
        mActivity = activity;
        mRequester = new RenvizaMotionRequester(historyManager);


    }

    public void setAdapter(RenvizaMotionAdapter adapter) {
        mAdapter = adapter;
    }

    private Disposable mGetMotionTask;

    /**
     * onComplete runs on both success and failure when non-null; on failure the adapter keeps its
     * previous list.
     */
    public void getMotion(boolean loadMore, OnPtrRefreshCompleteListener onComplete, long startTime, long endTime) {
        mGetMotionTask = getMotionEventObs(loadMore, startTime, endTime)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listItemList -> {
                    mAdapter.notifyDataSetChanged(listItemList);
                    if(onComplete != null) onComplete.onComplete();
                }, throwable -> {
                    ExceptionUtils.handle(mActivity, throwable);
                    if(onComplete != null) onComplete.onComplete();
                });
    }

    /**
     * An empty list gives Long.MIN_VALUE, so such a date sorts after all others.
     */
    private static long newestAlertTime(List<RenvizaMotionEvent> events) {
        long newest = Long.MIN_VALUE;
        for (RenvizaMotionEvent event : events) {
            if (event.mAlertTime > newest) newest = event.mAlertTime;
        }
        return newest;
    }

    /**
     * Each date key yields a header row, then one row per event in the map's list order.
     */
    private List<RenvizaMotionListItem> transferIntoListItem(Map<String, List<RenvizaMotionEvent>> map) {
        List<RenvizaMotionListItem> list = new ArrayList<>();
        String date;
        // Each date's newest alert time is found once, not on every comparison.
        Map<String, Long> newestTimes = new HashMap<>();
        for (Map.Entry<String, List<RenvizaMotionEvent>> entry : map.entrySet()) {
            newestTimes.put(entry.getKey(), newestAlertTime(entry.getValue()));
        }
        SortedSet<String> dateSets = new TreeSet<>((Comparator<String>) (s1, s2) -> {
            // Reversed arguments put the date with the most recent event first, and the
            // parsed-date comparator only breaks ties; real timestamps keep "Jan 02" of a new year
            // ahead of "Dec 31", which month-and-day parsing alone would reverse.
            int c = Long.compare(newestTimes.get(s2), newestTimes.get(s1));
            return c != 0 ? c : mDateComparator.compare(s1, s2);
        });
        dateSets.addAll(map.keySet());
        LOG.info("date set: {}", dateSets);
        for (Iterator<String> it = dateSets.iterator(); it.hasNext(); ) {
            date = it.next();
            // Keys come from an "MMM dd" format, so the second whitespace-separated token is the
            // day; "Jun 21" yields 21, and 21 % 10 = 1 selects the st resource.
            int day = Integer.parseInt(date.split("\\s+")[1]);
            list.add(new RenvizaMotionDateItem(date + getDayOfMonthSuffix(day, mActivity)));
            for(RenvizaMotionEvent event : map.get(date)) {
                list.add(new RenvizaMotionGeneralItem(event));
            }
        }
        LOG.info("startkey map size : {}, map: {}", mModel.startKeys.size(), mModel.startKeys);
        return list;
    }

    /**
     * fromCallable defers the node lookup, paging and list building to subscription time on the IO
     * scheduler.
     */
    private Observable<List<RenvizaMotionListItem>> getMotionEventObs(final boolean isLoadMore, long startTime, long endTime) {
        return Observable.fromCallable(() -> {
            final List<NVLocalDeviceNode> nodes = nodeManager.getNodes();
            // A fresh load empties stored events and page keys, so each device's requests restart
            // with no start key and earlier results are not mixed in.
            if (!isLoadMore) {
                mModel.eventData.clear();
                mModel.startKeys.clear();
                HistoryUtils.checkAllDevicesTimeZone(nodes);
            }
            // mModel.eventData and startKeys are passed in and kept across later load-more calls.
            final Map<String, List<RenvizaMotionEvent>> newData = PagingUtils.
                    makeSyncPagingRequest(mModel.eventData, mModel.startKeys, nodes, REQUEST_NUM,
                            mRequester, mMotionEventComparator, isLoadMore, startTime, endTime);

            return transferIntoListItem(newData);
        })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Disposes only the subscription from the most recent getMotion call, since mGetMotionTask is
     * replaced on each call.
     */
    public void cancelTask() {
        RxJavaUtils.unsubscribe(mGetMotionTask);
    }

    /**
     * If no current node matches the event's serial number, the click is ignored.
     */
    public void onItemClick(Context context, RenvizaMotionGeneralItem motionGeneralItem) {
        NVLocalDeviceNode deviceNode = DeviceNodeUtils.getDeviceNodeBySerialNumber(motionGeneralItem.mMotionEvent.mSerialNumber,
                nodeManager.getNodes());
        if (deviceNode == null) return;
        String alarmId = motionGeneralItem.mMotionEvent.mAlarmId;
        long alarmTime = motionGeneralItem.mMotionEvent.mAlertTime;
        EventListActivity.start(context, deviceNode.serialNumber, alarmId);
    }

    /**
     * Days outside 1–31 throw. 11, 12 and 13 take th before the last-digit switch, so 12 gives th
     * but 22 gives nd and 23 gives rd.
     */
    public static String getDayOfMonthSuffix(final int n, Context context) {
        if (n < 1 || n > 31) {
            throw new IllegalArgumentException("day is out of range");
        }
        if (n >= 11 && n <= 13) {
            return context.getString(R.string.th);
        }
        switch (n % 10) {
            case 1:  return context.getString(R.string.st);
            case 2:  return context.getString(R.string.nd);
            case 3:  return context.getString(R.string.rd);
            default: return context.getString(R.string.th);
        }
    }
}
