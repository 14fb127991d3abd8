/*
 * Supplies the cloud-storage tab for playback as a ControlFragment whose whole view is one
 * TextView showing a string resource. Apart from the zoom level index, which setLevelIndex stores
 * and getLevelIndex returns, it keeps no state and loads no data.
 */
package com.ai.addxsettings.ui.playback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ai.addx.model.VideoSliceBean;
import com.ai.addx.model.request.SdcardPlaybackEntry;
import com.ai.addxsettings.R;
import com.ai.addxsettings.view.PlaybackAxisView;
import com.haibin.calendarview.Calendar;

import java.util.Map;
import java.util.TreeMap;

/**
 * @title 云视频回放Fragment
 */
public class CloudControlFragment extends Fragment implements ControlFragment {
    /**
     * Zoom level index, kept only so getLevelIndex can return whatever setLevelIndex last
     * received. No range check is made, and it starts at 0.
     */
    private int progress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No layout is inflated. A bare TextView built from the fragment's context is the entire
        // view, so the container and saved state go unused.
        TextView textView = new TextView(getContext());
        textView.setText(R.string.cloud_strorage);
        return textView;
    }

    @Override
    public long[] getScaleLevels() {
        // Returns a zero-length array, so a caller walking the scale levels finds none to step
        // through.
        return new long[0];
    }

    @Override
    public void loadNewData(long newPosition) {

    }

    @Override
    public void updateData() {

    }

    @Override
    public void setPlaybackViewListener(PlaybackAxisView.TimeAxisListener listener) {

    }

    @Override
    public void setLevelIndex(int progress) {
        this.progress = progress;
    }

    @Override
    public int getLevelIndex() {
        return progress;
    }

    @Override
    public TreeMap<Long, VideoSliceBean> getData() {
        return null;
    }

    @Override
    public void updateLivePosition(long newPositon) {

    }

    @Override
    public Map<String, Calendar> getSchemeMap() {
        return null;
    }

    @Override
    public void setCurrentDayAndGetData(long date) {

    }

    @Override
    public long getPlayEndTime() {
        return 0;
    }

    @Override
    public void onScrollToNewDay(long newDate, boolean causedByDateSelect) {

    }

    @Override
    public void onStartLiving(long playbackTime) {

    }

    @Override
    public boolean onClickLiveStartButton() {
        // Reports true without starting anything, so a caller checking this result sees the
        // live-start click as handled.
        return true;
    }

    @Override
    public void getPreDayData(long start, boolean isRedraw, boolean isLive, boolean isAlarm) {

    }

    @Override
    public void getNextDayData(long start, boolean isRedraw, boolean isLive, boolean isAlarm) {

    }

    @Override
    public void onZoomStart(SeekBar seekBar) {

    }

    @Override
    public void onZoom(SeekBar seekBar, float start, int progress) {

    }

    @Override
    public void onZoomStop(SeekBar seekBar) {

    }

    @Override
    public long getFirstRecordStartTime() {
        return 0;
    }

    @Override
    public long getPointTime() {
        return 0;
    }

    @Override
    public void getDayData(long start, boolean isRedraw, boolean isLive, boolean isAlarm) {

    }

    @Override
    public void getSdHasVideoDays(SdcardPlaybackEntry entry) {

    }
}
