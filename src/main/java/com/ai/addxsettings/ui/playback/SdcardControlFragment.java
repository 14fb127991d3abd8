/*
 * Drives the SD-card playback timeline: it asks the hosting PlaybackActivity for the video slices
 * of single days and for the list of days that have video in a month, and caches both. The
 * fragment keeps a focus day and rebuilds one TreeMap of slices from the focus day and whichever
 * neighbouring days are cached; this same map instance is handed to the axis view, so it is
 * cleared and refilled in place. The calls run in order: onAttach takes the activity and device,
 * onCreateView sets the focus day to today's start and binds the views, and onViewCreated runs
 * updateData, which checks the SD card and loads the focus day and its two neighbours. Maps of
 * in-flight requests stop duplicate requests, a counter keeps one shared loading dialog open while
 * requests are pending, and onDestroyView cancels whatever is still running.
 */
package com.ai.addxsettings.ui.playback;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belvovia.common.utils.LogUtils;
import com.belvovia.common.utils.TimeUtils;
import com.ai.addx.model.DeviceBean;
import com.ai.addx.model.VideoSliceBean;
import com.ai.addx.model.request.SdcardPlaybackEntry;
import com.ai.addx.model.response.GetSdHasVideoDayResponse;
import com.ai.addx.model.response.SdcardPlaybackResponse;
import com.ai.addxbase.util.ToastUtils;
import com.ai.addxnet.HttpSubscriber;
import com.ai.addxsettings.R;
import com.ai.addxsettings.view.PlaybackAxisView;
import com.ai.addxvideo.track.AddxTrack;
import com.ai.addxvideo.track.setting.SettingTrackManager;
import com.base.resmodule.view.LoadingDialog;
import com.haibin.calendarview.Calendar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SdcardControlFragment extends Fragment implements ControlFragment, View.OnClickListener {
    private static final String TAG = "SdcardControlFragment";
    private static final long REQUEST_DATA_SPAN = 50L;
    /**
     * 24 * 60 * 60 * 1000 ms; day keys are moved by adding or subtracting this, so neighbouring
     * days are found by fixed 24-hour steps from the focus day.
     */
    private static final long ONE_DAY = 86400000L;
    /**
     * Slices of the focus day and its cached neighbours, keyed by start time in milliseconds; the
     * axis view receives this same instance in initView, so the map is never replaced.
     */
    private volatile TreeMap<Long, VideoSliceBean> dataMap = new TreeMap<>();
    /**
     * Day requests still in flight, keyed by the day's start time; an entry here blocks a second
     * request for the same day until the response or error arrives.
     */
    private ConcurrentHashMap<Long, Subscription> mRequestingSdcardDataSubMap = new ConcurrentHashMap<>();
    /**
     * Day keys whose cached slices have already been converted from seconds to milliseconds.
     */
    private volatile ArrayList<Long> mSdcardDataBeanMap = new ArrayList<>();
    /**
     * Cache of raw slice lists per day start; the first successful response for a day is kept and
     * later ones are not stored.
     */
    private ConcurrentHashMap<Long, List<VideoSliceBean>> mLocalSdcardDataMap = new ConcurrentHashMap<>();
    /**
     * Earliest slice reported with each day's response, keyed by the same day start as the slice
     * cache.
     */
    private ConcurrentHashMap<Long, VideoSliceBean> mLocalSdcardEarliestVideoSlicelDataMap = new ConcurrentHashMap<>();
    /**
     * Month-list requests still in flight, keyed by the value TimeUtils.getMonth returns.
     */
    private ConcurrentHashMap<Integer, Subscription> mRequestingVideoDaysDataSubMap = new ConcurrentHashMap<>();
    /**
     * Cached lists of days with video per month; getSchemeMap and getFirstRecordStartTime read the
     * focus month from here.
     */
    private ConcurrentHashMap<Integer, List<GetSdHasVideoDayResponse.DataBean.VideoInfoEntity>> mLocalSdcardVideoDaysDataMap = new ConcurrentHashMap<>();
    private Subscription updateDataSub;
    private Subscription mDeviceInfoSub;
    private View contentView;
    private ViewGroup errorContainer;
    private TextView tvErrorMsg;
    private ViewGroup errorRetry;
    private PlaybackAxisView.TimeAxisListener timeAxisListener;
    private PlaybackActivity playbackActivity;
    private PlaybackAxisView playbackAxisView;
    /**
     * Calendar marks keyed by Calendar.toString, so marking the same day twice keeps one entry;
     * created in initView and only ever added to here.
     */
    private Map<String, Calendar> schemeDataMap;
    private DeviceBean deviceBean;
    private VideoSliceBean earliestVideoSlice;
    private LoadingDialog loadingDialog;
    /**
     * Month whose day list was last applied; getSdHasVideoDays rebuilds the marks only when the
     * month changes.
     */
    private volatile int mFocusMonth = 0;
    /**
     * Number of showDialog calls not yet matched by dismissDialog.
     */
    private AtomicInteger mLoadingCount = new AtomicInteger(0);
    /**
     * Start of the focused day in milliseconds; onCreateView sets it before updateData first reads
     * it.
     */
    private volatile Long mFocusDay;

    /**
     * Formats the time as a date and parses it back, which drops the time of day: 14:30 on some
     * day gives 00:00 of that day in the default time zone. Because the string it parses is its
     * own output, the catch branch is not expected to run; if it did, mFocusDay would keep its old
     * value.
     */
    private void setCurrentFocusTime(long focusTime) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            mFocusDay = format.parse(format.format(focusTime)).getTime();
            LogUtils.d(TAG, "setCurrentFocusTime----mFocusMonth----mFocusMonth:" + mFocusMonth + "---mFocusDay:" + mFocusDay);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(getLayoutId(), container, false);
        // The focus day must be set before onViewCreated runs updateData, which passes mFocusDay
        // to setCurrentDayAndGetData.
        setCurrentFocusTime(System.currentTimeMillis());
        initView();
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateData();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a PlaybackActivity, otherwise this cast throws; every request and
        // page-state change goes through it.
        playbackActivity = (PlaybackActivity) getActivity();
        // Without a "DEVICE_BEAN" argument deviceBean stays null, and updateData then shows the
        // network-error state instead of loading.
        if (getArguments() != null) {
            deviceBean = (DeviceBean) getArguments().getSerializable("DEVICE_BEAN");
        }
    }

    /**
     * Builds the calendar marks for the focus day's month and returns the shared map. Under the
     * WebRTC player each day in the cached month list is marked, with its start time converted
     * from seconds to milliseconds; otherwise the start and end days of every slice in dataMap are
     * marked. If the month is not cached yet, the map is returned unchanged.
     */
    @Override
    public Map<String, Calendar> getSchemeMap() {
        int mockFocusMonth = TimeUtils.getMonth(mFocusDay);
        LogUtils.d(TAG, "getSchemeMap------month:" + mockFocusMonth);
        if (playbackActivity.isWehRtcPlayer()) {
            if (mLocalSdcardVideoDaysDataMap.containsKey(mockFocusMonth)) {
                if (!mLocalSdcardVideoDaysDataMap.get(mockFocusMonth).isEmpty()) {
                    for (GetSdHasVideoDayResponse.DataBean.VideoInfoEntity videoInfoEntity : mLocalSdcardVideoDaysDataMap.get(mockFocusMonth)) {
                        Calendar calendar = getSchemeCalendar(videoInfoEntity.getStartTime() * 1000L);
                        {
                            schemeDataMap.put(calendar.toString(), calendar);
                            LogUtils.d(TAG, "getSchemeMap------getStartTime:" + videoInfoEntity.getStartTime() + "---schemeCalendar:" + calendar.getTimeInMillis());
                        }
                    }
                }
            }
            return schemeDataMap;
        } else {
            for (Map.Entry<Long, VideoSliceBean> entry : dataMap.entrySet()) {
                Calendar startCalendar = getSchemeCalendar(entry.getKey());
                Calendar endCalendar = getSchemeCalendar(entry.getValue().getEndTime());
                LogUtils.e("getSchemeMap", startCalendar.toString());
                schemeDataMap.put(startCalendar.toString(), startCalendar);
                schemeDataMap.put(endCalendar.toString(), endCalendar);
            }
            return schemeDataMap;
        }
    }

    /**
     * Returns the start of the first entry in the cached list for the focus month, converted from
     * seconds to milliseconds, or -1 when that month is not cached or its list is empty.
     */
    @Override
    public long getFirstRecordStartTime() {
        int mockFocusMonth = TimeUtils.getMonth(mFocusDay);
        if (mLocalSdcardVideoDaysDataMap == null) {
            return -1;
        }
        if (mLocalSdcardVideoDaysDataMap.containsKey(mockFocusMonth)) {
            List<GetSdHasVideoDayResponse.DataBean.VideoInfoEntity> dayMapElement = mLocalSdcardVideoDaysDataMap.get(mockFocusMonth);
            if (dayMapElement != null & dayMapElement.size() > 0) {
                LogUtils.d(TAG, "getFirstRecordStartTime---month:" + mockFocusMonth + "---FirstRecordStartTime:" + dayMapElement.get(0).getStartTime());
                return dayMapElement.get(0).getStartTime() * 1000;
            }
        }
        return -1;
    }

    @Override
    public long getPointTime() {
        // Before the view exists, the current time stands in as the pointer position.
        if (playbackAxisView == null) {
            return System.currentTimeMillis();
        }
        return playbackAxisView.getPointTime();
    }

    @Override
    public long getPlayEndTime() {
        // dataMap is sorted by start time, so the last entry is the latest-starting slice, and its
        // end is used as the end of playback; an empty map gives -1.
        if (dataMap != null && !dataMap.isEmpty()) {
            return dataMap.lastEntry().getValue().getEndTime();
        }
        return -1L;
    }

    public void setEndPoint() {
    }

    /**
     * Returns early until the axis view exists, then makes a fresh loading dialog and picks a page
     * state from the device's SD card. A null card or formatStatus 1 gives SDCARD_NOT_EXIT, status
     * 13 or 23 gives SDCARD_FORMAT_ERROR, and any other status loads the focus day with its
     * neighbours. The retry button runs this method again.
     */
    @Override
    public void updateData() {
        if (playbackAxisView == null) return;
        // The activity's zoom range is sized to the number of scale levels the axis view offers.
        playbackActivity.setMaxLevel(playbackAxisView.getScaleLevels().length);
        if (updateDataSub != null) {
            updateDataSub.unsubscribe();
        }
        loadingDialog = new LoadingDialog(playbackActivity);
        if (deviceBean == null) {
            playbackActivity.setState(PlaybackActivity.State.NETWORK_ERROR);
            playbackActivity.updateState();
        } else {
            playbackActivity.setDeviceBean(deviceBean);
            {
                if (deviceBean.sdCard != null && deviceBean.sdCard.formatStatus != 1) {
                    if (deviceBean.sdCard.formatStatus == 13 || deviceBean.sdCard.formatStatus == 23) {
                        playbackActivity.setState(PlaybackActivity.State.SDCARD_FORMAT_ERROR);
                        playbackActivity.updateState();
                    } else {
                        setCurrentDayAndGetData(mFocusDay);
                    }
                } else {
                    playbackActivity.setState(PlaybackActivity.State.SDCARD_NOT_EXIT);
                    playbackActivity.updateState();
                }
            }
        }
    }

    /**
     * Copies one cached day into dataMap. Recording the key in mSdcardDataBeanMap means
     * updateDataAndUi can rebuild the map many times while each slice is multiplied only once: a
     * slice of 3600..7200 becomes 3600000..7200000 on the first add and is reused as is
     * afterwards. The cached bean objects themselves are changed, so later reads of the cache also
     * see milliseconds. A day with no cached list adds nothing.
     */
    private void addToDataMap(long key) {
        List<VideoSliceBean> videoSliceBeans = mLocalSdcardDataMap.get(key);
        if (videoSliceBeans != null) {
            boolean isNew = false;
            if (!mSdcardDataBeanMap.contains(key)) {
                mSdcardDataBeanMap.add(key);
                isNew = true;
            }
            LogUtils.d(TAG, "addToDataMap---list.size:" + videoSliceBeans.size());
            for (VideoSliceBean videoSliceBean : videoSliceBeans) {
                // slices of a newly added day arrive in seconds; convert them to milliseconds once
                if (isNew) {
                    videoSliceBean.setStartTime(videoSliceBean.getStartTime() * 1000L);
                    videoSliceBean.setEndTime(videoSliceBean.getEndTime() * 1000L);
                }
                dataMap.put(videoSliceBean.getStartTime(), videoSliceBean);
            }
        }
    }

    /**
     * Rebuilds dataMap around the focus day and refreshes the axis view. A key more than one day
     * away from the focus is ignored: with focus D, a key of D + 2 * ONE_DAY returns at once.
     */
    private void updateDataAndUi(long key, boolean isAsyncRefreshUi, boolean isResetAxisViewPoint, boolean isUpdatePageStatus) {
        if (key < mFocusDay - ONE_DAY || key > mFocusDay + ONE_DAY) {
            LogUtils.d(TAG, "updateDataAndUi-return --day < mFocusDay - ONE_DAY || day > mFocusDay + ONE_DAY---");
            return;
        }
        LogUtils.d(TAG, "updateDataAndUi----day:" + key + "----mFocusDay:" + mFocusDay + "----pre:" + (mFocusDay - ONE_DAY) + "----next:" + (mFocusDay + ONE_DAY));
        //更新dataMap
        dataMap.clear();
        // Every branch needs the focus day to be cached, and each neighbour is added only together
        // with it; if the focus day is not cached, dataMap stays empty even when both neighbours
        // are.
        if (mLocalSdcardDataMap.containsKey(mFocusDay - ONE_DAY) && mLocalSdcardDataMap.containsKey(mFocusDay) && mLocalSdcardDataMap.containsKey(mFocusDay + ONE_DAY)) {
            addToDataMap(mFocusDay - ONE_DAY);
            addToDataMap(mFocusDay);
            addToDataMap(mFocusDay + ONE_DAY);
        } else if (mLocalSdcardDataMap.containsKey(mFocusDay - ONE_DAY) && mLocalSdcardDataMap.containsKey(mFocusDay)) {
            addToDataMap(mFocusDay - ONE_DAY);
            addToDataMap(mFocusDay);
        } else if (mLocalSdcardDataMap.containsKey(mFocusDay) && mLocalSdcardDataMap.containsKey(mFocusDay + ONE_DAY)) {
            addToDataMap(mFocusDay);
            addToDataMap(mFocusDay + ONE_DAY);
        } else if (mLocalSdcardDataMap.containsKey(mFocusDay)) {
            addToDataMap(mFocusDay);
        }
        //初始化指针
        if (isResetAxisViewPoint) {
            // This runs after addToDataMap, so the focus day's first slice start is already in
            // milliseconds when it becomes the pointer; an empty or missing day puts the pointer
            // at the day's start instead.
            if (mLocalSdcardDataMap.get(mFocusDay) == null || mLocalSdcardDataMap.get(mFocusDay).isEmpty()) {
                playbackAxisView.setPointTime(mFocusDay);
            } else {
                playbackAxisView.setPointTime(mLocalSdcardDataMap.get(mFocusDay).get(0).getStartTime());
            }
        }

        if (mLocalSdcardEarliestVideoSlicelDataMap.containsKey(key)) {
            LogUtils.d(TAG, "updateDataAndUi-----onScrollToNewDay--drawStartTime---setFirstSlice:" +
                    mLocalSdcardEarliestVideoSlicelDataMap.get(key) + "---mFocusDay:" + mFocusDay);
            playbackAxisView.setFirstSlice(mLocalSdcardEarliestVideoSlicelDataMap.get(key).getStartTime());
        }
        playbackAxisView.setVisibility(View.VISIBLE);
        playbackAxisView.invalidate();
        // Only the foreground load of the focus day passes true, so quiet neighbour loads never
        // hide the error page or reset the state.
        if (isUpdatePageStatus) {
            errorContainer.setVisibility(View.INVISIBLE);
            playbackActivity.setState(PlaybackActivity.State.NORMAL);
            playbackActivity.updateState();
        }
        AddxTrack.getInstance().getTrackInstance(SettingTrackManager.class).trace("sdcardPlaybackTimeShow", "ok", "");
    }

    /**
     * Serves a day from the cache at once, or else starts one request for it when none is already
     * running for that start time. A foreground call (isAsyncRefreshUi false) shows the loading
     * dialog, and each callback below dismisses it on the same flag so the loading counter stays
     * balanced. On a successful result the slices and earliest slice are cached, but only if that
     * day is not cached yet, and the UI is rebuilt.
     */
    private void readlyToGetDayVideoData(final SdcardPlaybackEntry entry, final boolean isAsyncRefreshUi, final boolean isResetAxisViewPoint, final boolean isUpdatePageStatus) {
        if (mLocalSdcardDataMap.containsKey(entry.getStartTime())) {
            LogUtils.d(TAG, "readlyToGetDayVideoData----local isexist----");
            updateDataAndUi(entry.getStartTime(), isAsyncRefreshUi, isResetAxisViewPoint, isUpdatePageStatus);
        } else {
            if (!mRequestingSdcardDataSubMap.containsKey(entry.getStartTime())) {
                if (!isAsyncRefreshUi) {
                    showDialog();
                }
                HttpSubscriber httpSubscriber = new HttpSubscriber<SdcardPlaybackResponse>() {
                    @Override
                    public void doOnNext(SdcardPlaybackResponse sdcardPlaybackResponse) {
                        LogUtils.d(TAG, "readlyToGetDayVideoData---doOnNext---day:" + entry.getStartTime() + "---isAsync:" +
                                isAsyncRefreshUi + "--isResetPoint:" + isResetAxisViewPoint + "--PageStatus:" + isUpdatePageStatus);
                        if (!isAsyncRefreshUi) {
                            dismissDialog();
                            playbackActivity.showErrorPage();
                        }
                        // Clearing the in-flight entry lets a later call ask for this day again; a
                        // null or negative response caches nothing, so such a retry goes to the
                        // network.
                        mRequestingSdcardDataSubMap.remove(entry.getStartTime());
                        if (sdcardPlaybackResponse == null) {
                            LogUtils.d(TAG, "readlyToGetDayVideoData---doOnNext---sdcardPlaybackResponse is null");
                        } else {
                            int result = sdcardPlaybackResponse.getResult();
                            if (result < 0) {
                                LogUtils.d(TAG, "readlyToGetDayVideoData---doOnNext---result<0");
                                // -30000 shows a toast whatever the caller's flags are; the other
                                // negative results change the page state only for callers that
                                // asked for it, with -40000 and -20000 giving the empty-video
                                // state and the rest a network error.
                                if (result == -30000) {
                                    ToastUtils.showShort(R.string.SDcard_video_viewers_limit);
                                } else {
                                    if (isUpdatePageStatus) {
                                        if (result == -40000 || result == -20000) {
                                            playbackActivity.setState(PlaybackActivity.State.SDCARD_VIDEO_EMPTY);
                                        } else {
                                            playbackActivity.setState(PlaybackActivity.State.NETWORK_ERROR);
                                        }
                                        playbackActivity.updateState();
                                    }
                                }
                            } else {
                                LogUtils.d(TAG, "readlyToGetDayVideoData-----doOnNext---data:" + (sdcardPlaybackResponse.getData().getVideoSlices() == null));
                                if (!mLocalSdcardDataMap.containsKey(entry.getStartTime())) {
                                    mLocalSdcardDataMap.put(entry.getStartTime(), sdcardPlaybackResponse.getData().getVideoSlices());
                                }
                                if (!mLocalSdcardEarliestVideoSlicelDataMap.containsKey(entry.getStartTime())) {
                                    mLocalSdcardEarliestVideoSlicelDataMap.put(entry.getStartTime(), sdcardPlaybackResponse.getData().getEarliestVideoSlice());
                                }
                                updateDataAndUi(entry.getStartTime(), isAsyncRefreshUi, isResetAxisViewPoint, isUpdatePageStatus);
                            }

                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d(TAG, "-onError---day:" + entry.getStartTime() + "---error:" + e.getMessage());
                        super.onError(e);
                        mRequestingSdcardDataSubMap.remove(entry.getStartTime());
                        if (!isAsyncRefreshUi) {
                            dismissDialog();
                            playbackActivity.showErrorPage();
                        }
                        AddxTrack.getInstance().getTrackInstance(SettingTrackManager.class).trace("sdcardPlaybackTimeShow", "fail", "onError");
                    }

                    @Override
                    public boolean onTimeOut() {
                        if (!isAsyncRefreshUi) {
                            dismissDialog();
                            playbackActivity.showErrorPage();
                        }
                        if (isUpdatePageStatus) {
                            playbackActivity.setState(PlaybackActivity.State.NETWORK_ERROR);
                            playbackActivity.updateState();
                        }
                        AddxTrack.getInstance().getTrackInstance(SettingTrackManager.class).trace("sdcardPlaybackTimeShow", "fail", "onTimeOut");
                        return true;
                    }

                    @Override
                    public boolean onNetworkException() {
                        if (!isAsyncRefreshUi) {
                            dismissDialog();
                            playbackActivity.showErrorPage();
                        }
                        if (isUpdatePageStatus) {
                            playbackActivity.setState(PlaybackActivity.State.NETWORK_ERROR);
                            playbackActivity.updateState();
                        }
                        AddxTrack.getInstance().getTrackInstance(SettingTrackManager.class).trace("sdcardPlaybackTimeShow", "fail", "onNetworkException");
                        return true;
                    }
                };
                // The request runs on an IO thread and its callbacks on the main thread, which is
                // what lets them touch views and the dialog.
                playbackActivity.retrieveLocalVideo(entry)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io()).subscribe(httpSubscriber);
                mRequestingSdcardDataSubMap.put(entry.getStartTime(), httpSubscriber);
            }
        }
    }

    /**
     * Builds the request window for one day from its start time and the device serial number. The
     * equality check is true only when day is exactly today's local midnight, which is the value
     * setCurrentFocusTime produces for today.
     */
    private SdcardPlaybackEntry getDayEntry(long day) {
        SdcardPlaybackEntry dayEntry = new SdcardPlaybackEntry(deviceBean.getSerialNumber());
        java.util.Calendar calendarTemp = java.util.Calendar.getInstance();
        calendarTemp.set(java.util.Calendar.HOUR_OF_DAY, 0);
        calendarTemp.set(java.util.Calendar.MINUTE, 0);
        calendarTemp.set(java.util.Calendar.SECOND, 0);
        calendarTemp.set(java.util.Calendar.MILLISECOND, 0);
        dayEntry.setStartTime(day);
        // today ends now, any other day spans a full day
        if (day == calendarTemp.getTimeInMillis()) {
            dayEntry.setEndTime(java.util.Calendar.getInstance().getTimeInMillis());
        } else {
            dayEntry.setEndTime(day + 24 * 3600 * 1000L);
        }
        return dayEntry;
    }

    /**
     * The focus day is loaded in the foreground, with the dialog, a pointer reset and a page-state
     * update; the two neighbours load quietly, and whichever arrives within one day of the focus
     * rebuilds dataMap when it lands.
     */
    @Override
    public void setCurrentDayAndGetData(long time) {
        mFocusDay = time;
        getDayData(mFocusDay, false, true, true);
        getPreDayData(mFocusDay, true, false, false);
        getNextDayData(mFocusDay, true, false, false);
    }

    @Override
    public void getDayData(long time, boolean isAsyncRefreshUi, boolean isResetAxisViewPoint, boolean isUpdatePageStatus) {
        SdcardPlaybackEntry dayEntry = getDayEntry(time);
        LogUtils.e(TAG, "getDayData----to get  data---setStartTime:" + dayEntry.getStartTime() + "---setEndTime:" + dayEntry.getEndTime());
        readlyToGetDayVideoData(dayEntry, isAsyncRefreshUi, isResetAxisViewPoint, isUpdatePageStatus);
        // Each day load also makes sure the day list for that day's month is loaded, so calendar
        // marks follow the days being viewed.
        getSdHasVideoDays(dayEntry);
    }

    @Override
    public void getPreDayData(long time, boolean isAsyncRefreshUi, boolean isResetAxisViewPoint, boolean isUpdatePageStatus) {
        SdcardPlaybackEntry dayEntry = new SdcardPlaybackEntry(deviceBean.getSerialNumber());
        // The window runs from time - ONE_DAY to time; for focus D the request is keyed D -
        // 86400000, the same key updateDataAndUi looks up for the previous day.
        dayEntry.setStartTime(time - ONE_DAY);
        dayEntry.setEndTime(time);
        LogUtils.e(TAG, "getPreDayData----to get  data---setStartTime:" + dayEntry.getStartTime() + "---setEndTime:" + dayEntry.getEndTime());
        readlyToGetDayVideoData(dayEntry, isAsyncRefreshUi, isResetAxisViewPoint, isUpdatePageStatus);
        getSdHasVideoDays(dayEntry);
    }

    @Override
    public void getNextDayData(long time, boolean isAsyncRefreshUi, boolean isResetAxisViewPoint, boolean isUpdatePageStatus) {
        SdcardPlaybackEntry dayEntry = new SdcardPlaybackEntry(deviceBean.getSerialNumber());
        // The window runs from time + ONE_DAY to time + 2 * ONE_DAY, keyed as the focus day's next
        // neighbour.
        dayEntry.setStartTime(time + ONE_DAY);
        dayEntry.setEndTime(time + ONE_DAY * 2);
        LogUtils.e(TAG, "getNextDayData----to get  data---setStartTime:" + dayEntry.getStartTime() + "---setEndTime:" + dayEntry.getEndTime());
        readlyToGetDayVideoData(dayEntry, isAsyncRefreshUi, isResetAxisViewPoint, isUpdatePageStatus);
        getSdHasVideoDays(dayEntry);
    }

    /**
     * Reflects the dialog that the latest updateData call created.
     */
    public boolean isLoadingData() {
        return loadingDialog.isShowing();
    }

    /**
     * Every call raises the counter, even before a dialog exists, and must be paired with one
     * dismissDialog call.
     */
    public void showDialog() {
        mLoadingCount.incrementAndGet();
        if (loadingDialog != null) {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
    }

    /**
     * The dialog closes only when the counter is back to zero: if a day request and a month
     * request each showed it, the count goes 2 → 1 with the first answer, keeping it open, and 1 →
     * 0 with the second, closing it.
     */
    public void dismissDialog() {
        mLoadingCount.decrementAndGet();
        if (loadingDialog != null && mLoadingCount.get() == 0) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onStartLiving(long playingStartTime) {
        LogUtils.d(TAG, "onStartLiving--playingStartTime:" + playingStartTime);
        playbackAxisView.setPointTime(playingStartTime);
    }

    /**
     * Playback may start when the pointer is on recorded video or when there is no axis view yet;
     * otherwise it shows a toast and returns false.
     */
    @Override
    public boolean onClickLiveStartButton() {
        boolean hitEvent;
        if (playbackAxisView != null) {
            hitEvent = playbackAxisView.isHitEvent();
        } else {
            hitEvent = true;
        }
        if (!hitEvent) {
            ToastUtils.showShort(R.string.sd_no_data_date);
        }
        return hitEvent;
    }

    @Override
    public void updateLivePosition(long currentPlayingTime) {
        playbackAxisView.setPointTime(currentPlayingTime);
    }

    /**
     * Moves the focus to the start of the day that was scrolled into and quietly asks only for the
     * next neighbour in the scroll direction. Once that neighbour is available it lies within one
     * day of the new focus, so updateDataAndUi rebuilds dataMap around the new focus then.
     */
    @Override
    public void onScrollToNewDay(long day, boolean forward) {
        LogUtils.d(TAG, "onScrollToNewDay---begin--dayTime:" + day + "--mFocusDay:" + mFocusDay + "------nextDay:" + forward);
        setCurrentFocusTime(day);
        if (forward) {
            getNextDayData(mFocusDay, true, false, false);
        } else {
            getPreDayData(mFocusDay, true, false, false);
        }
        LogUtils.d(TAG, "onScrollToNewDay---end--dayTime:" + day + "--mFocusDay:" + mFocusDay + "------nextDay:" + forward);
    }

    public long getFocusDay() {
        return mFocusDay;
    }

    @Override
    public void loadNewData(long time) {
    }

    /**
     * Loads the list of days with video for a month once and caches it. The window starts at the
     * first day of the entry's month and ends where the entry ends. When the month is already
     * cached, the marks are rebuilt only if it differs from mFocusMonth. The loading dialog is
     * shown for every month request, whatever the day load's flags are, and doOnNext and onError
     * each dismiss it once. A null or negative result is not cached, so the next call for that
     * month asks again.
     */
    @Override
    public void getSdHasVideoDays(SdcardPlaybackEntry dayEntry) {
        final SdcardPlaybackEntry entry = new SdcardPlaybackEntry(dayEntry.getSerialNumber());
        entry.setStartTime(TimeUtils.getFirstDayInMonth(dayEntry.getStartTime()));
        entry.setEndTime(dayEntry.getEndTime());
        final int month = TimeUtils.getMonth(entry.getStartTime());
        String tag = TAG;
        LogUtils.d(tag, "getSdHasVideoDays---begin--month:" + month);
        if (mLocalSdcardVideoDaysDataMap.containsKey(month)){
            LogUtils.d(tag, "getSdHasVideoDays---local is exist---mFocusMonth:" + mFocusMonth + "----month:" + month);
            if (mFocusMonth != month) {
                mFocusMonth = month;
                getSchemeMap();
            }
        } else {
            if (!mRequestingVideoDaysDataSubMap.containsKey(month)) {
                LogUtils.d(tag, "getSdHasVideoDays---get net data---month:" + month +
                        "-----start:" + entry.getStartTime() + "---end:" + entry.getEndTime() );
                showDialog();
                Subscription subscription = playbackActivity.getSdHasVideoDays(entry)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io()).subscribe(new HttpSubscriber<GetSdHasVideoDayResponse>() {
                            @Override
                            public void doOnNext(GetSdHasVideoDayResponse response) {
                                LogUtils.d(TAG, "getSdHasVideoDays---doOnNext---month:" + month);
                                dismissDialog();
                                mRequestingVideoDaysDataSubMap.remove(month);
                                if (response == null || response.getResult() < 0) {
                                    LogUtils.d(TAG, "getSdHasVideoDays---getSdHasVideoDayResponse--null-");
                                } else {
                                    mFocusMonth = month;
                                    mLocalSdcardVideoDaysDataMap.put(month, response.getData().getVideoInfo());
                                    getSchemeMap();
                                    LogUtils.d(TAG, "getSdHasVideoDays---doOnNext--ok-");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                LogUtils.d(TAG, "getSdHasVideoDays---onError:" + e.getMessage() + "---month:" + month);
                                dismissDialog();
                                mRequestingVideoDaysDataSubMap.remove(month);
                                super.onError(e);
                                e.printStackTrace();
                            }
                        });
                mRequestingVideoDaysDataSubMap.put(month, subscription);
            }
        }
    }

    @Override
    public TreeMap<Long, VideoSliceBean> getData() {
        // Returns the live map shared with the axis view, not a copy.
        return dataMap;
    }

    /**
     * Turns a millisecond time into a calendar-library day. java.util.Calendar counts months from
     * 0, so one is added: a March date gives MONTH 2 and setMonth(3). An empty Scheme is attached
     * so that the day carries a mark.
     */
    private Calendar getSchemeCalendar(long time) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTimeInMillis(time);
        Calendar next = new Calendar();
        next.setYear(calendar.get(java.util.Calendar.YEAR));
        next.setMonth(calendar.get(java.util.Calendar.MONTH) + 1);
        next.setDay(calendar.get(java.util.Calendar.DAY_OF_MONTH));
        next.addScheme(new Calendar.Scheme());
        return next;
    }
    private void initView() {
        schemeDataMap = new HashMap<>();
        playbackAxisView = contentView.findViewById(R.id.playback_axis_view);
        errorContainer = contentView.findViewById(R.id.rl_error_container);
        tvErrorMsg = contentView.findViewById(R.id.tv_error_msg);
        errorRetry = contentView.findViewById(R.id.ll_error_retry);
        errorRetry.setOnClickListener(this);
        // A listener given to setPlaybackViewListener before the view existed is only stored, so
        // it is attached here.
        playbackAxisView.setListener(timeAxisListener);
        playbackAxisView.setData(dataMap);
    }

    private int getLayoutId() {
        return R.layout.fragment_sdcard_control;
    }

    @Override
    public int getLevelIndex() {
        // -1 means the axis view has not been created yet.
        return playbackAxisView == null ? -1 : playbackAxisView.getScaleLevelIndex();
    }

    @Override
    public void onZoom(SeekBar seekBar, float progress, int levelIndex) {
        // The level is set before the ratio, and the view is redrawn once both are set.
        playbackAxisView.setScaleLevelIndex(levelIndex);
        playbackAxisView.setScaleRatio(progress);
        playbackAxisView.invalidate();
    }

    @Override
    public void onZoomStart(SeekBar seekBar) {
        playbackAxisView.setScaleMode(true);
    }

    @Override
    public void onZoomStop(SeekBar seekBar) {
        playbackAxisView.setScaleMode(false);
    }

    /**
     * Stores the listener so that initView can attach it when the view is created later; if the
     * view already exists, it is attached at once.
     */
    @Override
    public void setPlaybackViewListener(PlaybackAxisView.TimeAxisListener listener) {
        timeAxisListener = listener;
        if (playbackAxisView != null) {
            playbackAxisView.setListener(listener);
        }
    }

    @Override
    public long[] getScaleLevels() {
        return playbackAxisView == null ? null : playbackAxisView.getScaleLevels();
    }

    @Override
    public void setLevelIndex(int levelIndex) {
        playbackAxisView.setScaleLevelIndex(levelIndex);
    }

    /**
     * Cancels every day and month request still running and clears both in-flight maps, so a
     * recreated view can ask again. Cancelled requests never reach their dismissDialog calls, so
     * the counter is reset to zero and the dialog closed here. The cached day and month data are
     * kept.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        for (Map.Entry<Long, Subscription> requestEntry : mRequestingSdcardDataSubMap.entrySet()) {
            requestEntry.getValue().unsubscribe();
        }
        mRequestingSdcardDataSubMap.clear();

        for (Map.Entry<Integer, Subscription> requestEntry : mRequestingVideoDaysDataSubMap.entrySet()) {
            requestEntry.getValue().unsubscribe();
        }
        mRequestingVideoDaysDataSubMap.clear();

        if (mDeviceInfoSub != null) {
            mDeviceInfoSub.unsubscribe();
        }
        mLoadingCount.set(0);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void toEndPlay() {
        playbackAxisView.stopScroll();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_error_retry) {
            updateData();
        }
    }

    /**
     * True once the day list for the focus day's month is in the cache.
     */
    public boolean isGetSdHasVideoDays() {
        return mLocalSdcardVideoDaysDataMap.get(TimeUtils.getMonth(mFocusDay)) != null;
    }
}
