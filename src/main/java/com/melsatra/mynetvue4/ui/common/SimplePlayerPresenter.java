/*
 * Drives the binding.video player and its seek bar from a SimplePlayerModel. play runs init, which
 * checks the path, registers the prepared, completion, info and error listeners, sets the URI and
 * attaches the seek listener. Once the view is prepared, the MediaPlayer is captured, the duration
 * is requested asynchronously, and start seeks to the resume point and toggles playback. While
 * playing, a 50 ms timer polls the position into currentOffsetInMillis, the time text and the
 * tracker. onPause and onResume stop and restart that timer, and release stops and frees the
 * player.
 */
package com.melsatra.mynetvue4.ui.common;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.melsatra.android.dialog.DialogButtonConfig;
import com.melsatra.android.dialog.NVDialogFragment;
import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.android.utils.RxUtils;
import com.melsatra.client.utils.FileUtils;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.databinding.FragmentSimplePlayerBinding;
import com.melsatra.mynetvue4.utils.FileProviderUtils;
import com.melsatra.mynetvue4.utils.MediaContainerUtils;
import com.melsatra.mynetvue4.view.OnSeekBarSubmitListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SimplePlayerPresenter {
    private static final Logger LOG = LoggerFactory.getLogger(SimplePlayerPresenter.class.getSimpleName());

    /**
     * The tracker runs from 0 to 1000 across the whole duration, so one step is a thousandth of
     * the video.
     */
    private static final int TRACKER_MAX = 1000;

    private @NonNull final String tag;
    private @NonNull final WeakReference<BaseActivity> reference;
    private @NonNull final FragmentSimplePlayerBinding binding;
    private @NonNull final SimplePlayerModel model;

    private MediaPlayer mediaPlayer;
    private Disposable timer;

    /**
     * durationInSec stays 0 until the duration callback arrives. currentOffsetInMillis is the last
     * polled position and is reset to 0 when playback completes.
     */
    private int durationInSec;
    private int currentOffsetInMillis;
    private NVDialogFragment dialogOnError;
    /**
     * Ensures the URI is reset only on the first playback error.
     */
    private boolean updateVideoPathOnError = false;

    public SimplePlayerPresenter(BaseActivity activity, FragmentSimplePlayerBinding binding, SimplePlayerModel model) {
        this.reference = new WeakReference<>(activity);
        this.binding = binding;
        this.model = model;
        // Log prefix; "---" when no activity is given.
        tag = activity == null ? "---" : activity.getClass().getSimpleName();
    }

    public void play() {
        init();
    }

    private boolean isURL(String url) {
        // Only the http and https prefixes count as URLs; any other string is treated as a local
        // file path.
        return url.startsWith("https://") || url.startsWith("http://");
    }

    private void init() {
        final String videoPath = model.getVideoPath();
        // Only local paths are checked for existence. A missing file shows a toast and returns
        // before any listener or URI is set.
        if (!isURL(videoPath) && !FileUtils.isFileExist(videoPath)) {
            LOG.warn("{}, can't find the video file..", tag);
            Toast.makeText(reference.get(), "can't find the video file..", Toast.LENGTH_LONG).show();
            return;
        }

        binding.tracker.setMax(TRACKER_MAX);

        binding.video.setOnPreparedListener(mediaPlayer1 -> {
            SimplePlayerPresenter.this.mediaPlayer = mediaPlayer1;
            // The callback reports milliseconds, which are truncated to seconds. For example,
            // 95500 ms becomes 95 s and is shown as "01:35".
            MediaContainerUtils.getDuration(SimplePlayerPresenter.this.getContext(), mediaPlayer1, videoPath, it -> {
                LOG.info("duration: {}", it);
                setTotalDuration(it / 1000);
                return Unit.INSTANCE;
            });
            // start runs right away and does not wait for the duration callback.
            start();
        });
        // On completion the position resets to 0, so the time text reads "00:00" and the tracker
        // goes back to the start.
        binding.video.setOnCompletionListener(mediaPlayer -> {
            stopTimer();
            model.playing.set(false);
            currentOffsetInMillis = 0;
            setCurrentTime();
        });
        // Only logs. Returning false leaves the info event to the default handling.
        binding.video.setOnInfoListener((mp, what1, extra) -> {
            LOG.info("what:{}, extra:{}", what1, extra);
            return false;
        });

        binding.video.setOnErrorListener((mp, what, extra) -> {
            String path = model.getVideoPath();
            LOG.error("{}: onError, what: {}, extra: {}, path:{}", tag, what, extra, path);
            // On the first error, a valid file gets its URI set again and the flag is raised. An
            // invalid file returns true before the flag is set, so later errors repeat this check.
            if (updateVideoPathOnError == false) {
                if (!FileUtils.isValidFile(path)) {
                    LOG.warn("invalid video file");
                    return true;
                }
                Uri uri = isURL(path) ?
                        Uri.parse(path) :
                        FileProviderUtils.getContentUri(getContext(), new File(path), false);
                binding.video.setVideoURI(uri);
                updateVideoPathOnError = true;
            }

            // For an unknown error with a system extra, playback and polling stop, a local file is
            // deleted, and a dialog is shown. Returning false lets MediaPlayer go on to call the
            // completion listener. Every other error returns true and counts as handled.
            if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN && extra == MediaPlayer.MEDIA_ERROR_SYSTEM) {
                if (mediaPlayer != null) { mediaPlayer.stop(); }
                stopTimer();
                if (!isURL(path)) {
                    // inner video file only
                    FileUtils.safeDelete(path);
                }

                BaseActivity activity = reference.get();
                if (activity == null) {
                    LOG.warn("context null!");
                    return false;
                }
                // The dialog is built once and reused on later errors. Back and outside touches
                // cannot cancel it; OK finishes the activity.
                if (dialogOnError == null) {
                    DialogButtonConfig btnOk = new DialogButtonConfig();
                    btnOk.setTextId(R.string.Agreement_Dialog_OK);
                    btnOk.setOnButtonClick((fragment1, button, btnText) -> {
                        activity.finish();
                        return Unit.INSTANCE;
                    });
                    dialogOnError = NVDialogFragment.create(activity, R.string.EventsViewer_Dialog_DownloadFailed_Title, 0)
                    .addButton(btnOk)
                    .canceledOnBackPressed(false)
                    .canceledOnTouchOutside(false);
                }
                dialogOnError.show(activity, "on-error");
                return false;
            }

            return true;
        });

        // URLs are parsed directly, and local files go through a content URI from
        // FileProviderUtils.
        final String path = model.getVideoPath();
        LOG.debug("path: {}", path);
        Uri uri = isURL(path) ?
                Uri.parse(path) :
                FileProviderUtils.getContentUri(getContext(), new File(path), false);
        binding.video.setVideoURI(uri);

        binding.tracker.setOnSeekBarChangeListener(new OnSeekBarSubmitListener() {
            @Override
            public void onSubmit(int progress) {
                // Maps tracker progress to milliseconds. For example, progress 500 on a 120 s
                // video gives 500 * 120 * 1000 / 1000 = 60000 ms. The long cast keeps the product
                // from overflowing an int.
                jumpTo((int) ((long) progress * getTotalDuration() * 1000 / TRACKER_MAX));
            }
        });
    }

    /**
     * Falls back to a context taken from the binding once the activity has been collected.
     */
    private Context getContext() {
        Context context = reference.get();
        return context == null ? RxUtils.getContext(binding) : context;
    }

    private void start() {
        // A position from earlier playback takes priority. Otherwise the model offset in seconds
        // is used, for example 30 becomes 30000 ms, and an offset of 0 plays from the start.
        if (currentOffsetInMillis != 0) {
            jumpTo(currentOffsetInMillis);
        } else if(model.getOffset() > 0) {
            jumpTo(model.getOffset() * 1000);
        }
        // togglePlay flips model.playing, so playback starts here only if the flag was false.
        togglePlay();
    }

    /**
     * Does nothing before prepare. On Android O and later, SEEK_CLOSEST seeks to the exact
     * position instead of the nearest sync frame.
     */
    private void jumpTo(int offsetInMillis) {
        if (mediaPlayer == null) { return; }
        LOG.debug("offsetInMillis({}): {}", Build.VERSION.SDK_INT, offsetInMillis);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mediaPlayer.seekTo(offsetInMillis, MediaPlayer.SEEK_CLOSEST);
        } else {
            mediaPlayer.seekTo(offsetInMillis);
        }
    }

    private int getTotalDuration() {
        // The floor of 1 keeps the seek and progress formulas from dividing by zero or seeking by
        // zero before the duration is known.
        return durationInSec <= 0 ? 1 : durationInSec;
    }

    private void setTotalDuration(int durationInSec) {
        this.durationInSec = durationInSec;
        model.totalTimeString.set(getTimeString(getTotalDuration()));
    }

    private void setCurrentTime() {
        model.currentTimeString.set(getTimeString(currentOffsetInMillis / 1000));
        // Converts milliseconds to tracker steps. For example, 30000 ms of a 120 s video gives
        // 30000000 / 120000 = 250.
        binding.tracker.setProgress((int) ((long) currentOffsetInMillis * 1000 / (getTotalDuration() * 1000L)));
    }

    private String getTimeString(int second) {
        // Minutes are not wrapped into hours, so 3725 s shows as "62:05". Locale.ENGLISH keeps the
        // digits ASCII.
        return String.format(Locale.ENGLISH,"%02d:%02d", second / 60, second % 60);
    }

    public void togglePlay() {
        // The flag flips before the null check. A tap before prepare therefore changes the state
        // that start will flip again.
        model.playing.set(!model.playing.get());
        if (mediaPlayer == null) { return; }
        if (model.playing.get()) {
            mediaPlayer.start();
            startTimer();
        } else {
            mediaPlayer.pause();
            stopTimer();
        }
    }

    private void startTimer() {
        // Returns early while a timer is running, so at most one timer polls at a time.
        if (timer != null && !timer.isDisposed()) { return; }
        // Polls every 50 ms on the main thread and touches the UI only when the position has
        // changed.
        timer = Observable.interval(50, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(interval -> {
                    if (mediaPlayer == null) { return; }
                    final int offset = mediaPlayer.getCurrentPosition();
                    if (currentOffsetInMillis != offset) {
                        currentOffsetInMillis = offset;
                        setCurrentTime();
                    }
                }, throwable -> LOG.error(Throwables.getStackTraceAsString(throwable)));
    }

    private void stopTimer() {
        RxJavaUtils.unsubscribe(timer);
        // Cleared so the guard in startTimer sees that no timer is running.
        timer = null;
    }

    public void toggleShowControl() {
        model.showControl.set(!model.showControl.get());
    }

    public void toggleFullScreen() {
        Activity activity = reference.get();
        if (activity == null) { return; }
        // In full-screen mode this closes the activity. Otherwise it opens full screen at the
        // model's starting offset, not the current position.
        if (model.fullScreen.get()) {
            activity.finish();
        } else {
            SimplePlayerFullscreenActivity.start(activity, model.getVideoPath(), model.getOffset());
        }
    }

    public void toggleSpeaker() {
        model.speakerOn.set(!model.speakerOn.get());
        if (mediaPlayer == null) { return; }
        if (model.speakerOn.get()) {
            // Volume is set on both channels. A toggle made before prepare changes only the flag
            // and does not change the volume.
            mediaPlayer.setVolume(1.0f, 1.0f);
        } else {
            mediaPlayer.setVolume(0f, 0f);
        }
    }

    public void onPause() {
        stopTimer();
    }

    public void onResume() {
        // Only the position timer restarts here; the player itself is not resumed.
        if (model.playing.get() == true) {
            startTimer();
        }
    }

    public void release() {
        stopTimer();
        if (mediaPlayer != null) {
            // stop and release are wrapped separately, so a failing stop does not prevent release.
            try { mediaPlayer.stop(); } catch (Exception e) { e.printStackTrace(); }
            try { mediaPlayer.release(); } catch (Exception e) { LOG.error(Throwables.getStackTraceAsString(e)); }
        }
    }
}
