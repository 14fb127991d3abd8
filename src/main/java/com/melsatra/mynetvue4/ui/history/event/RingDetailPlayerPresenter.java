/*
 * Plays a locally stored MP4 for a history event in the binding's video view and keeps the model's
 * play flag, time labels and seek bar in step with it. The constructor builds the file path and
 * wires the listeners. Once the video is prepared, the player is kept and start() seeks and begins
 * playback. While it plays, an Rx interval polls the position into the model and tracker, and
 * completion, pause and onPause stop that poll.
 */
package com.melsatra.mynetvue4.ui.history.event;

import android.media.MediaPlayer;
import android.os.Build;
import android.widget.Toast;

import com.melsatra.client.application.NVAppConfig;
import com.melsatra.client.packet.rest.business.enums.NVDeviceEventTypeV2;
import com.melsatra.client.utils.FileUtils;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.databinding.ActivityHistoryRingDetailPlayerBinding;
import com.melsatra.mynetvue4.ui.history.HistoryItemSmartGuard;
import com.melsatra.mynetvue4.ui.history.HistoryItemVideo;
import com.melsatra.mynetvue4.utils.RxJavaUtils;
import com.melsatra.mynetvue4.view.OnSeekBarSubmitListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RingDetailPlayerPresenter {

    private static final Logger LOG = LoggerFactory.getLogger(RingDetailPlayerPresenter.class);

    private BaseActivity context;
    private ActivityHistoryRingDetailPlayerBinding binding;
    private RingDetailPlayerModel model;
    private HistoryItemVideo historyItem;

    private Disposable timer;
    private int currentOffsetInSec;
    private int durationInSec;
    private String videoPath;
    private MediaPlayer mediaPlayer;

    public RingDetailPlayerPresenter(BaseActivity context,
                                     ActivityHistoryRingDetailPlayerBinding binding,
                                     RingDetailPlayerModel model,
                                     HistoryItemVideo historyItem) {
        this.context = context;
        this.binding = binding;
        this.model   = model;
        this.historyItem = historyItem;

        // The file name is the alert time plus ".mp4", inside the configured video folder.
        videoPath = NVAppConfig.VIDEO_MP4_PATH + "/" + historyItem.getAlertTime() + ".mp4";

        init();
    }

    private void init() {

        // With no file, no listener is set and mediaPlayer stays null, so every later player call
        // returns early and only the model flags change.
        if (!FileUtils.isFileExist(videoPath)) {
            Toast.makeText(context, "can't find the video file..", Toast.LENGTH_LONG).show();
            return;
        }

        RingDetailPlayerPresenter _this4lambda = this;

        // getDuration is in milliseconds; for example, 180500 ms becomes 180 s, shown as "03:00".
        binding.video.setOnPreparedListener(mp -> {
            _this4lambda.mediaPlayer = mp;
            _this4lambda.setTotalDuration(mp.getDuration()/1000);
            _this4lambda.start();
        });
        // The offset is reset to 0 so that a later start does not seek to the old position.
        binding.video.setOnCompletionListener(mp -> {
            _this4lambda.stopTimer();
            _this4lambda.model.playing.set(false);
            _this4lambda.currentOffsetInSec = 0;
            _this4lambda.setCurrentTime();
        });
        // Returning true tells the view the error was handled, so the completion listener is not
        // called. Setting the path again re-prepares the video, and the prepared listener then
        // seeks back to currentOffsetInSec.
        binding.video.setOnErrorListener((mp, _what, _extra) -> {
            LOG.error("onError, what: {}, extra: {}", _what, _extra);
            _this4lambda.binding.video.setVideoPath(_this4lambda.videoPath); // reset path
            return true; // do not trigger complete event
        });
        binding.video.setVideoPath(videoPath);

        binding.tracker.setOnSeekBarChangeListener(new OnSeekBarSubmitListener() {
            @Override
            public void onSubmit(int progress) {
                // Progress is a percentage; for example, 50 with a 180 s duration seeks to 90 s.
                jumpTo(progress*getTotalDuration() / 100);
            }
        });
    }

    private void start() {
        // A non-zero offset means the video was prepared again mid-play, so it resumes there
        // instead of applying the event-type jump.
        if (currentOffsetInSec != 0) {
            jumpTo(currentOffsetInSec);
        } else if (historyItem.getEventType() == NVDeviceEventTypeV2.SMART_GUARD_CALL
                || historyItem.getEventType() == NVDeviceEventTypeV2.SMART_GUARD_LEAVE_MESSAGE) {
            HistoryItemSmartGuard smartGuard = (HistoryItemSmartGuard) historyItem;
            // Both times are in milliseconds; for example, an alert at 1000000 and a message at
            // 1012500 jump to 12 s, with the fraction truncated.
            jumpTo((int) ((smartGuard.getMsgStartTime() - smartGuard.getAlertTime())/1000));
            int toastText = historyItem.getEventType() == NVDeviceEventTypeV2.SMART_GUARD_CALL ? R.string.EventsViewer_Toast_JumpToCall : R.string.EventsViewer_Toast_JumpToMsg;
            Toast.makeText(context, toastText, Toast.LENGTH_LONG).show();
        }
        // The flag is forced to false so that togglePlay flips it to true and starts the player
        // and timer.
        model.playing.set(false);
        togglePlay();
    }

    private void jumpTo(int startInSec) {
        if (mediaPlayer == null) {
            return;
        }
        // SEEK_CLOSEST, available from API 26, seeks to the exact frame; older versions fall back
        // to the plain seekTo.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mediaPlayer.seekTo(startInSec*1000, MediaPlayer.SEEK_CLOSEST);
        } else {
            mediaPlayer.seekTo(startInSec*1000);
        }
    }

    private int getTotalDuration() {
        // This returns 1 while the duration is unknown or zero, so the percentage math divides
        // safely and the label reads "00:01".
        return durationInSec <= 0 ? 1 : durationInSec;
    }

    private void setTotalDuration(int durationInSec) {
        this.durationInSec = durationInSec;
        model.totalTimeString.set(getTimeString(getTotalDuration()));
    }

    private void setCurrentTime() {
        model.currentTimeString.set(getTimeString(currentOffsetInSec));
        // For example, 45 s of 180 s sets the tracker to 25.
        binding.tracker.setProgress(currentOffsetInSec*100/getTotalDuration());
    }

    private String getTimeString(int sec) {
        // Minutes are not wrapped into hours; for example, 3725 s gives "62:05".
        return String.format("%02d:%02d", sec/60, sec%60);
    }

    public void togglePlay() {
        // The flag flips even when there is no player yet; start() sets it to playing after
        // preparation.
        model.playing.set(!model.playing.get());

        if (mediaPlayer == null) {
            return;
        }

        if (model.playing.get()) {
            mediaPlayer.start();
            startTimer();
        } else {
            mediaPlayer.pause();
            stopTimer();
        }
    }

    private void startTimer() {
        // The check keeps a second interval from starting while one is already live.
        if (timer != null && !timer.isDisposed()) {
            return;
        }
        RingDetailPlayerPresenter _this4lambda = this;
        timer = Observable.interval(100, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(v -> {
                            if (_this4lambda.mediaPlayer == null) {
                                return;
                            }
                            // The labels and seek bar update only when the whole-second position
                            // changes, not on every 100 ms tick.
                            int offset = _this4lambda.mediaPlayer.getCurrentPosition()/1000;
                            if (_this4lambda.currentOffsetInSec != offset) {
                                _this4lambda.currentOffsetInSec = offset;
                                _this4lambda.setCurrentTime();
                            }
                        }, e -> LOG.error(Throwables.getStackTraceAsString(e)));
    }

    private void stopTimer() {
        RxJavaUtils.unsubscribe(timer);
        // The field is cleared so that the next startTimer subscribes again.
        timer = null;
    }

    public void toggleShowControl() {
        model.showControl.set(!model.showControl.get());
    }

    public void toggleSpeaker() {
        // The volume is applied only when a player exists; without one, only the flag changes.
        model.speakerOn.set(!model.speakerOn.get());

        if (mediaPlayer == null) {
            return;
        }

        if (model.speakerOn.get()) {
            mediaPlayer.setVolume(1.0F, 1.0F);
        } else {
            mediaPlayer.setVolume(0F, 0F);
        }
    }

    public void onPause() {
        // Only the polling stops here; the player itself is not paused.
        stopTimer();
    }

    public void onResume() {
        // Polling restarts only if the model still says playing.
        if (model.playing.get()) {
            startTimer();
        }
    }
}
