package com.ai.addxsettings.ui.playback;

import android.widget.SeekBar;

import com.ai.addx.model.VideoSliceBean;
import com.ai.addx.model.request.SdcardPlaybackEntry;
import com.ai.addxsettings.view.PlaybackAxisView;
import com.haibin.calendarview.Calendar;

import java.util.Map;
import java.util.TreeMap;

/**
 * A playback source page (cloud or SD card) as the playback screen drives it: the recordings of a
 * day on the time axis, the days that have recordings, the zoom of the axis and the live position.
 */
public interface ControlFragment {

    long[] getScaleLevels();

    void loadNewData(long newPosition);

    void updateData();

    void setPlaybackViewListener(PlaybackAxisView.TimeAxisListener listener);

    void setLevelIndex(int levelIndex);

    int getLevelIndex();

    TreeMap<Long, VideoSliceBean> getData();

    void updateLivePosition(long newPosition);

    Map<String, Calendar> getSchemeMap();

    void setCurrentDayAndGetData(long date);

    long getPlayEndTime();

    void onScrollToNewDay(long newDate, boolean causedByDateSelect);

    void onStartLiving(long playbackTime);

    boolean onClickLiveStartButton();

    void getPreDayData(long start, boolean isRedraw, boolean isLive, boolean isAlarm);

    void getNextDayData(long start, boolean isRedraw, boolean isLive, boolean isAlarm);

    void onZoomStart(SeekBar seekBar);

    void onZoom(SeekBar seekBar, float start, int levelIndex);

    void onZoomStop(SeekBar seekBar);

    long getFirstRecordStartTime();

    long getPointTime();

    void getDayData(long start, boolean isRedraw, boolean isLive, boolean isAlarm);

    void getSdHasVideoDays(SdcardPlaybackEntry entry);
}
