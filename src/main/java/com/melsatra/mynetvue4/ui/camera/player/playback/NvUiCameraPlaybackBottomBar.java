/*
 * The playback page of the older player's bottom bar. setPresenter links the bar and the playback
 * presenter both ways. The presenter's timestamps move the seek bar, loading freezes it, and
 * changes to the seek bar go back to the presenter. The time picker covers seven days in the
 * camera's time zone. A confirmed pick sets the seek bar to that moment. release() removes the
 * bar's listeners from the presenter and clears the bound model.
 */
package com.melsatra.mynetvue4.ui.camera.player.playback;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.player.INvOnCameraPlayerTimestampChangedListener;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerModel;
import com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerPresenterTpl;
import com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraPlayerBottomBarPagedView;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Bottom bar of the older playback player: a time seek bar that follows the playing time, and a
 * button that picks a day and time to play from.
 */
public class NvUiCameraPlaybackBottomBar extends NvUiCameraPlayerBottomBarPagedView
        implements INvOnCameraPlayerTimestampChangedListener,
        NvUiCameraPlayerPlaybackPresenter.OnVideoLoadingStateChangedListener,
        NvUiCameraPlaybackTimePickerWindow.OnPlaybackDateTimePickedListener {
    /**
     * Recordings of the last seven days can be picked.
     */
    private static final int PLAYBACK_DAYS_LIMIT = 7;

    private NvUiCameraPlaybackBottomBarFragmentBinding binding;
    private NvUiCameraPlayerPlaybackPresenter playbackPresenter;
    /**
     * Holds the last picker opened, so a back press can close it. It stays null until the picker
     * is first shown.
     */
    private NvUiCameraPlaybackTimePickerWindow timePickerWindow;

    public NvUiCameraPlaybackBottomBar(Context context) {
        super(context);
    }

    public NvUiCameraPlaybackBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NvUiCameraPlaybackBottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NvUiCameraPlaybackBottomBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);
        // Attaches the inflated layout directly to this view.
        binding = NvUiCameraPlaybackBottomBarFragmentBinding.inflate(LayoutInflater.from(context), this, true);
        binding.btnShowTimePicker.setOnClickListener(v -> showTimePicker());
    }

    @Override
    public String getPageTitle(Context context) {
        return context.getString(R.string.Replay_Text_Title);
    }

    @Override
    public boolean shouldPresentOnReload(NVLocalDeviceNode node, boolean reloading) {
        // The bar is kept on every reload, whatever the node.
        return true;
    }

    @Override
    public void setPlayerModel(NvUiCameraPlayerModel model) {
        binding.setPlayerModel(model);
    }

    /**
     * Only a playback presenter fits here; any other type throws ClassCastException.
     */
    @Override
    public void setPresenter(NvUiCameraPlayerPresenterTpl presenter) {
        super.setPresenter(presenter);
        // A null presenter casts without error and skips the wiring below.
        playbackPresenter = (NvUiCameraPlayerPlaybackPresenter) presenter;
        if (playbackPresenter != null) {
            playbackPresenter.setTimestampChangedListener(this);
            playbackPresenter.setVideoLoadingStateChangedListener(this);
            // Changes the user makes on the seek bar go to the playback presenter.
            binding.playerTimeSeekBar.setOnTimeChangedListener(playbackPresenter);
            // The seek bar shows times in the camera's zone, the same zone the picker uses.
            binding.playerTimeSeekBar.setTimeZone(playbackPresenter.getCameraTimeZone());
        }
    }

    @Override
    public void onTimestampChanged(String dateString, String timeString, long timestamp) {
        // Uses the quiet setter, while a picked time goes through setTime.
        binding.playerTimeSeekBar.setTimeQuietly(timestamp);
    }

    /**
     * The seek bar can't be moved while the video loads.
     */
    @Override
    public void onVideoLoadingStateChanged(boolean loading) {
        binding.playerTimeSeekBar.setModifiable(!loading);
    }

    private void showTimePicker() {
        // Without a presenter there is no camera time zone, so no picker opens.
        if (playbackPresenter == null) {
            return;
        }
        // A new window replaces the stored reference each time the picker is opened.
        timePickerWindow = new NvUiCameraPlaybackTimePickerWindow(getContext(),
                playbackPresenter.getCameraTimeZone(), PLAYBACK_DAYS_LIMIT, this).showAt(this);
    }

    /**
     * A confirmed pick moves the seek bar there, which starts playback at that time.
     */
    @Override
    public void onPlaybackDateTimePicked(int daysAgo, int hour, int minute, boolean isConfirmed) {
        if (!isConfirmed || playbackPresenter == null) {
            return;
        }
        TimeZone tz = playbackPresenter.getCameraTimeZone();
        // Uses the device's default zone when the camera reports none.
        Calendar calendar = tz == null ? Calendar.getInstance() : Calendar.getInstance(tz);
        // DAY_OF_MONTH arithmetic carries across month ends. For example, on the 1st, a daysAgo of
        // 2 gives the second-to-last day of the previous month. With hour 14 and minute 30, the
        // result is that day at 14:30:00.000.
        calendar.add(Calendar.DAY_OF_MONTH, -daysAgo);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        binding.playerTimeSeekBar.setTime(calendar.getTimeInMillis());
    }

    /**
     * An open time picker takes the back press and closes; otherwise the screen may close.
     */
    public boolean shouldFinishOnBackPressed() {
        return !NvUiCameraPlaybackTimePickerWindow.dismiss(timePickerWindow);
    }

    @Override
    public void release() {
        // Listeners are cleared so the presenter stops calling back into a released bar.
        super.release();
        if (playbackPresenter != null) {
            playbackPresenter.setTimestampChangedListener(null);
            playbackPresenter.setVideoLoadingStateChangedListener(null);
        }
        // Clearing the model unbinds the views from the player state.
        binding.setPlayerModel(null);
    }
}
