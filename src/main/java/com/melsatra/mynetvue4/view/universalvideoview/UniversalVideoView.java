/*
 * Plays one video path on this surface through a MediaPlayer that exists only while both a path
 * and a live surface exist. Surface creation and setVideoPath each call openVideo, and surface
 * destruction releases the player. Preparation is asynchronous, so start and seekTo calls made
 * before it ends are kept in startWhenPrepared and seekWhenPrepared and applied in the prepared
 * listener. The prepared and size listeners store the video size for onMeasure. The controller
 * drives playback through the MediaPlayerControl methods and is told to refresh its play/pause
 * button after each change.
 */
package com.melsatra.mynetvue4.view.universalvideoview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Plays a local video file on a surface, keeping the video's aspect ratio, driven by a
 * UniversalMediaController. Fullscreen turns the hosting activity to landscape; the callback hears
 * of it and of start, pause and buffering.
 */
public class UniversalVideoView extends SurfaceView implements UniversalMediaController.MediaPlayerControl {

    private static final Logger LOG = LoggerFactory.getLogger("UniversalVideoView");

    public interface VideoViewCallback {
        void onScaleChange(boolean isFullscreen);

        void onPause(MediaPlayer mediaPlayer);

        void onStart(MediaPlayer mediaPlayer);

        void onBufferingStart(MediaPlayer mediaPlayer);

        void onBufferingEnd(MediaPlayer mediaPlayer);
    }

    private MediaPlayer mediaPlayer;
    private SurfaceHolder surfaceHolder;
    private String path;
    /**
     * True only from the prepared listener until the next release or error; every control method
     * checks it, so calls in any other state do nothing or return a default.
     */
    private boolean prepared = false;
    /**
     * Set by start, cleared by pause and by completion, and kept across release, so a player
     * reopened on a new surface starts by itself if playback was wanted.
     */
    private boolean startWhenPrepared = false;
    /**
     * Milliseconds to seek to once prepared; 0 means no seek is pending.
     */
    private int seekWhenPrepared = 0;
    /**
     * Kept outside the player so the prepared listener can apply the mute state to each new
     * player.
     */
    private boolean audioOpen = true;
    private boolean fullscreen = false;
    /**
     * Zero until a player reports a size; while either is zero, onMeasure uses the measure specs
     * alone.
     */
    private int videoWidth = 0;
    private int videoHeight = 0;
    private UniversalMediaController mediaController;
    private VideoViewCallback callback;

    public UniversalVideoView(Context context) {
        this(context, null);
    }

    public UniversalVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UniversalVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Stored before openVideo, which returns early while the holder is null.
                surfaceHolder = holder;
                openVideo();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Cleared first so a later setVideoPath waits for the next surface instead of
                // opening a player on this one.
                surfaceHolder = null;
                release();
            }
        });
        setFocusable(true);
    }

    public void setMediaController(UniversalMediaController controller) {
        this.mediaController = controller;
        if (controller != null) {
            // The controller's buttons then call back into start, pause, seekTo and the other
            // control methods here.
            controller.setMediaPlayer(this);
        }
    }

    public void setVideoViewCallback(VideoViewCallback callback) {
        this.callback = callback;
    }

    /**
     * Opens the file now if the surface exists, else as soon as it does. The same path is not
     * opened twice.
     */
    public void setVideoPath(String path) {
        if (path == null || path.equals(this.path)) return;
        this.path = path;
        // A new file starts from its beginning, so a seek still pending for the previous file is
        // dropped.
        seekWhenPrepared = 0;
        openVideo();
        requestLayout();
        invalidate();
    }

    private void openVideo() {
        // Whichever of setVideoPath and surfaceCreated comes second actually opens the player.
        if (path == null || surfaceHolder == null) return;
        // Any previous player is torn down first, so at most one MediaPlayer is held.
        release();
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MOVIE).build());
            // All listeners are set before setDataSource and prepareAsync, so no event from the
            // new player is missed.
            mediaPlayer.setOnPreparedListener(mp -> {
                prepared = true;
                videoWidth = mp.getVideoWidth();
                videoHeight = mp.getVideoHeight();
                applyVolume();
                requestLayout();
                // The pending seek runs before start, so playback begins at the remembered
                // position.
                if (seekWhenPrepared != 0) mp.seekTo(seekWhenPrepared);
                // start now finds prepared true and plays.
                if (startWhenPrepared) start();
                if (mediaController != null) mediaController.updatePausePlay();
            });
            mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> {
                videoWidth = width;
                videoHeight = height;
                requestLayout();
            });
            mediaPlayer.setOnCompletionListener(mp -> {
                // Clearing the flag keeps a reopened surface from restarting finished playback.
                startWhenPrepared = false;
                if (mediaController != null) mediaController.showComplete();
            });
            mediaPlayer.setOnInfoListener((mp, what, extra) -> {
                if (callback != null) {
                    if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) callback.onBufferingStart(mp);
                    else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) callback.onBufferingEnd(mp);
                }
                // Returning false leaves the info unhandled; only buffering start and end are
                // passed to the callback.
                return false;
            });
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                LOG.error("play error: what={}, extra={}, path={}", what, extra, path);
                prepared = false;
                // Returning true marks the error handled, so MediaPlayer does not also call the
                // completion listener; with prepared false the control methods stop using the
                // player.
                return true;
            });
            mediaPlayer.setDataSource(path);
            mediaPlayer.setDisplay(surfaceHolder);
            mediaPlayer.setScreenOnWhilePlaying(true);
            // Returns at once; the prepared listener finishes the setup later.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            LOG.error("failed to open {}: {}", path, e.getMessage());
            // Leaves no player and prepared false; the path stays set, so the next surfaceCreated
            // tries it again.
            release();
        }
    }

    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            // Cleared so no method touches a released player.
            mediaPlayer = null;
        }
        prepared = false;
    }

    @Override
    public void start() {
        if (prepared && mediaPlayer != null) {
            mediaPlayer.start();
            if (callback != null) callback.onStart(mediaPlayer);
            if (mediaController != null) mediaController.updatePausePlay();
        }
        // Set whether or not the player could start, so a player still preparing starts once
        // ready.
        startWhenPrepared = true;
    }

    @Override
    public void pause() {
        // The isPlaying check keeps onPause from firing when nothing was playing.
        if (prepared && mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            if (callback != null) callback.onPause(mediaPlayer);
            if (mediaController != null) mediaController.updatePausePlay();
        }
        // Cleared either way so a player still preparing will not start on its own.
        startWhenPrepared = false;
    }

    @Override
    public int getDuration() {
        // -1 reports an unknown duration while no prepared player exists.
        return prepared && mediaPlayer != null ? mediaPlayer.getDuration() : -1;
    }

    @Override
    public int getCurrentPosition() {
        return prepared && mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(int pos) {
        if (prepared && mediaPlayer != null) {
            mediaPlayer.seekTo(pos);
            // A direct seek replaces any seek still pending.
            seekWhenPrepared = 0;
        } else {
            // Applied by the prepared listener.
            seekWhenPrepared = pos;
        }
    }

    @Override
    public boolean isPlaying() {
        return prepared && mediaPlayer != null && mediaPlayer.isPlaying();
    }

    @Override
    public void setAudioOpen(boolean open) {
        audioOpen = open;
        applyVolume();
    }

    private void applyVolume() {
        if (mediaPlayer != null) {
            // Only full volume or silence on both channels; no level in between is used.
            float volume = audioOpen ? 1f : 0f;
            mediaPlayer.setVolume(volume, volume);
        }
    }

    /**
     * Turns the hosting activity to landscape for fullscreen and back to portrait, and tells the
     * controller and the callback.
     */
    @Override
    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
        Activity activity = findActivity(getContext());
        if (activity != null) {
            // SENSOR_LANDSCAPE allows either landscape direction as the device turns; leaving
            // fullscreen pins portrait rather than restoring the earlier orientation.
            activity.setRequestedOrientation(fullscreen ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (mediaController != null) mediaController.toggleButtons(fullscreen);
        if (callback != null) callback.onScaleChange(fullscreen);
    }

    private static Activity findActivity(Context context) {
        // Unwraps the base-context chain, e.g. a themed wrapper around an activity yields that
        // activity; a chain reaching a context that is neither wrapper nor activity yields null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only lifting the finger toggles the controller between shown and gone.
        if (ev.getAction() == MotionEvent.ACTION_UP && mediaController != null) {
            mediaController.setVisibility(mediaController.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            // Runs any click listener set on this view after the toggle.
            performClick();
        }
        // Consuming every event, ACTION_DOWN included, is what lets this view receive the later
        // ACTION_UP.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Fits the video into the given space with its aspect ratio kept.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize gives the spec size for EXACTLY and AT_MOST, and the video size when the
        // spec is unspecified.
        int width = getDefaultSize(videoWidth, widthMeasureSpec);
        int height = getDefaultSize(videoHeight, heightMeasureSpec);
        if (videoWidth > 0 && videoHeight > 0) {
            // Ratios are compared by cross-multiplying, without division; e.g. a 1920x1080 video
            // in 1080x1920: 1920*1920 > 1080*1080, so height becomes 1080*1080/1920 = 607 and
            // width stays 1080.
            if (videoWidth * height > width * videoHeight) {
                height = width * videoHeight / videoWidth;
            } else if (videoWidth * height < width * videoHeight) {
                // The video is narrower than the space, so width shrinks to fit the full height;
                // equal ratios leave both sizes as they are.
                width = height * videoWidth / videoHeight;
            }
        }
        setMeasuredDimension(width, height);
    }
}
