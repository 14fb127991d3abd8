package com.melsatra.mynetvue4.ui.device.player.playback;

import android.content.Context;

import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.player.CameraPlayerModel;
import com.melsatra.mynetvue4.ui.device.player.PlayerType;
import com.melsatra.mynetvue4.ui.device.player.view.RecentRecordModel;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * State of a recording player: the requested time span, the seek bar lock while loading, the
 * recent-record banner and short messages over the video.
 */
public class CameraPlaybackModel extends CameraPlayerModel {
    private static final long MESSAGE_AUTO_DISMISS_SECONDS = 3;
    /**
     * A playback request runs up to a year past its start.
     */
    private static final long PLAYBACK_SPAN_MILLS = 365 * 24 * 3600 * 1000L;

    public final RecentRecordModel recentRecord = new RecentRecordModel();
    private boolean seekBarModifiable = true;
    private boolean shouldCheckPlayTime = false;
    private long playbackEndTime = 0;
    private Disposable disposableHideMessage;

    public CameraPlaybackModel(PlayerType type, boolean alwaysMuted) {
        super(type, alwaysMuted);
    }

    /**
     * Choosing a start time sets the end a year later and turns the check of the first frame's
     * time on.
     */
    @Override
    public void setPlaybackStartTime(long time) {
        super.setPlaybackStartTime(time);
        this.playbackEndTime = time + PLAYBACK_SPAN_MILLS;
        setShouldCheckPlayTime(true);
    }

    public long getPlaybackEndTime() {
        return playbackEndTime;
    }

    public boolean isSeekBarModifiable() {
        return seekBarModifiable;
    }

    public void setSeekBarModifiable(boolean modifiable) {
        this.seekBarModifiable = modifiable;
    }

    public boolean shouldCheckPlaybackTime() {
        return shouldCheckPlayTime;
    }

    public void setShouldCheckPlayTime(boolean check) {
        this.shouldCheckPlayTime = check;
    }

    /**
     * Shows the text over the video for a few seconds.
     */
    public void showMessage(String text) {
        message.set(text);
        getShowMessage().set(true);
        RxJavaUtils.unsubscribe(disposableHideMessage);
        disposableHideMessage = Observable.timer(MESSAGE_AUTO_DISMISS_SECONDS, TimeUnit.SECONDS).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(value -> getShowMessage().set(false), RxJavaUtils.emptyErrorHandler());
    }

    public void showNoData(Context context) {
        setVideoLoading(false);
        showMessage(context.getString(R.string.device_playback_no_data));
    }

    public void showRecentRecord(Context context, String time) {
        recentRecord.showLearnWhy(context, time);
    }

    public void hideRecentRecord() {
        recentRecord.hide();
    }

    @Override
    public void release() {
        RxJavaUtils.unsubscribe(disposableHideMessage);
        super.release();
    }
}
