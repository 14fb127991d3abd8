/*
 * Relays player and recorder events to a wrapped NVCameraPlayerCallback on the Android main
 * thread, and drives a media controller's visibility with timed show and hide messages. Each
 * callback method can be called from any thread: it encodes its event as a Message, with flags in
 * arg1 and payload in obj, and posts it to a main-looper UiHandler, which forwards it to
 * handlePlayerCallbackMessage. The wrapped callback and this host are held weakly, so events are
 * dropped once either is collected. Release on the controller handler empties the queue and turns
 * all later posting into a no-op.
 */
package com.melsatra.client.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Pair;

import com.melsatra.client.media.NvMediaUtils;
import com.melsatra.client.utils.StringUtils;

import java.lang.ref.WeakReference;


class NVCameraPlayerCallbackOnUIThread implements NVMediaControllerOperator, NVCameraPlayerCallback {
    private static final int MSG_MEDIA_RECORDER_START = 2000;
    private static final int MSG_MEDIA_RECORDER_END   = 2001;
    private static final int MSG_MEDIA_RECORDER_TICK  = 2002;
    private static final int MSG_MEDIA_RECORDER_FINISH  = 2003;

    private static final int MSG_AUDIO_PLAYER_START = 2010;
    private static final int MSG_AUDIO_PLAYER_STOP  = 2011;

    private static final int MSG_VIDEO_PLAYER_START = 2020;
    private static final int MSG_VIDEO_PLAYER_STOP  = 2021;

    private static final int MSG_SHOW_MEDIA_CONTROLLER = 2031;
    private static final int MSG_HIDE_MEDIA_CONTROLLER = 2032;

    private static final long TIME_HOLD_MEDIA_CONTROLLER_DELAYED_MS = 500;
    private static final long TIME_HIDE_MEDIA_CONTROLLER_DELAYED_MS = 5 * 1000;


    /**
     * FAILED and UNDIFINED share the value 0, so the receiving side only tells SUCCESS and
     * CANCELED apart; any other arg1 reads as false.
     */
    private static final int UNDIFINED  = 0;
    private static final int FAILED     = 0;
    private static final int SUCCESS    = 1;
    private static final int CANCELED   = 2;

    /**
     * Null when constructed with a null callback. It is looked up afresh for each message, so a
     * collected callback silences player and recorder events while controller messages still run.
     */
    private WeakReference<NVCameraPlayerCallback>         waekCallback;
    private UiHandler                                     handler;
    private OnMediaControllerVisibilityChangedListener    mediaCtrlerVisibilityChangedListener;
    /**
     * Written only by SHOW and HIDE messages on the main thread; toggle reads it, so a show that
     * is still queued counts as hidden.
     */
    private boolean                                       mediaContrllerVisible;

    NVCameraPlayerCallbackOnUIThread(NVCameraPlayerCallback callback) {
        if (null != callback) {
            waekCallback = new WeakReference<>(callback);
        }
        handler = new UiHandler(this);
    }

    /**
     * Runs on the main thread for each message UiHandler receives, rebuilding boolean results by
     * comparing arg1 with SUCCESS or CANCELED.
     */
    private void handlePlayerCallbackMessage(Message m) {
        NVCameraPlayerCallback callback = null == waekCallback ? null : waekCallback.get();
        switch (m.what) {
            case MSG_VIDEO_PLAYER_START:
                if (null != callback) {
                    callback.onVideoPlayerStart(m.arg1 == SUCCESS);
                }
                break;
            case MSG_VIDEO_PLAYER_STOP:
                if (null != callback) {
                    callback.onVideoPlayerStop();
                }
                break;
            case MSG_AUDIO_PLAYER_START:
                if (null != callback) {
                    callback.onAudioPlayerStart(m.arg1 == SUCCESS);
                }
                break;
            case MSG_AUDIO_PLAYER_STOP:
                if (null != callback) {
                    callback.onAudioPlayerStop();
                }
                break;
            case MSG_SHOW_MEDIA_CONTROLLER:
                mediaContrllerVisible = true;
                if (null != mediaCtrlerVisibilityChangedListener) {
                    mediaCtrlerVisibilityChangedListener.onMediaControllerVisibilityChanged(true);
                }
                // Only a show sent by show() carries SUCCESS and schedules the 5000 ms auto-hide.
                // The delayed show from hold() carries FAILED, so the controller stays up.
                // Example: show() at 0 ms hides at 5000 ms, but hold() at 3000 ms cancels that
                // hide and reshows at 3500 ms with no hide pending.
                if (m.arg1 == SUCCESS && null != handler) {
                    handler.sendEmptyMessageDelayed(MSG_HIDE_MEDIA_CONTROLLER, TIME_HIDE_MEDIA_CONTROLLER_DELAYED_MS);
                }
                break;
            case MSG_HIDE_MEDIA_CONTROLLER:
                mediaContrllerVisible = false;
                if (null != mediaCtrlerVisibilityChangedListener) {
                    mediaCtrlerVisibilityChangedListener.onMediaControllerVisibilityChanged(false);
                }
                break;
            case MSG_MEDIA_RECORDER_START:
                if (null != callback) {
                    callback.onMediaRecorderStart(m.arg1 == SUCCESS);
                }
                break;
            case MSG_MEDIA_RECORDER_END:
                if (null != callback) {
                    // Only a cancelled end sets arg1 to CANCELED; a normal end posts 0 and reaches
                    // the callback as false.
                    callback.onMediaRecorderEnd(m.arg1 == CANCELED);
                }
                break;
            case MSG_MEDIA_RECORDER_TICK:
                if (null != callback) {
                    // obj is the duration boxed to Long by onMediaRecorderTick; a null payload is
                    // reported as 0.
                    callback.onMediaRecorderTick(null == m.obj ? 0 : (long) m.obj);
                }
                break;
            case MSG_MEDIA_RECORDER_FINISH:
                if (null != callback) {
                    if (null == m.obj) {
                        callback.onMediaRecorderCompressed(null, null, m.arg1);
                    } else {
                        // The Pair holds the caller's Context first and the MediaRecordResult
                        // second, as built in onMediaRecorderCompressed; status arrives unchanged
                        // in arg1.
                        Pair data = (Pair) m.obj;
                        String path = null == data.second ? null : ((MediaRecordResult)data.second).getOutput();
                        // A non-empty output path is handed to NvMediaUtils.scanMediaFile with the
                        // stored Context before the callback is invoked; a null result or empty
                        // path skips this step.
                        if (!StringUtils.isNullOrEmpty(path)) {
                            NvMediaUtils.scanMediaFile((Context) data.first, path);
                        }
                        callback.onMediaRecorderCompressed((Context) data.first, (MediaRecordResult) data.second, m.arg1);
                    }
                }
                break;
        }
    }
    private void post(int what, int arg1, int arg2, Object obj) {
        // Reads handler once into a local, so the null check and the send use the same reference
        // even if release clears the field in between; after release each event is dropped.
        UiHandler h = handler;
        if (null != h) {
            Message.obtain(h, what, arg1, arg2, obj).sendToTarget();
        }
    }

    @Override
    public void onMediaRecorderStart(boolean ok) {
        post(MSG_MEDIA_RECORDER_START, ok ? SUCCESS : FAILED, UNDIFINED, null);
    }

    @Override
    public void onMediaRecorderTick(long duration) {
        // The long is autoboxed into obj, and the TICK branch unboxes it again.
        post(MSG_MEDIA_RECORDER_TICK, 0, 0, duration);
    }

    @Override
    public void onMediaRecorderEnd(boolean cannelled) {
        post(MSG_MEDIA_RECORDER_END, cannelled ? CANCELED : FAILED, UNDIFINED, null);
    }

    @Override
    public void onMediaRecorderCompressed(Context ctx, MediaRecordResult result, int status) {
        // Always posts a Pair, even when ctx and result are null; the FINISH branch then passes
        // those nulls on and skips the media scan.
        post(MSG_MEDIA_RECORDER_FINISH, status, UNDIFINED, new Pair(ctx, result));
    }

    @Override
    public void onAudioPlayerStart(boolean ok) {
        post(MSG_AUDIO_PLAYER_START, ok ? SUCCESS : FAILED, UNDIFINED, null);
    }

    @Override
    public void onAudioPlayerStop() {
        post(MSG_AUDIO_PLAYER_STOP, 0, 0, null);
    }

    @Override
    public void onVideoPlayerStart(boolean ok) {
        post(MSG_VIDEO_PLAYER_START, ok ? SUCCESS : FAILED, UNDIFINED, null);
    }

    @Override
    public void onVideoPlayerStop() {
        post(MSG_VIDEO_PLAYER_STOP, 0, 0, null);
    }


    @Override
    public void setListener(OnMediaControllerVisibilityChangedListener l) {
        mediaCtrlerVisibilityChangedListener = l;
    }

    @Override
    public NVMediaControllerHandler getHandler() {
        return mediaCtrlerHandler;
    }

    /**
     * Controller commands run on the caller's thread but only queue or cancel messages; the
     * visibility flag and the listener change later, on the main thread.
     */
    private final NVMediaControllerHandler mediaCtrlerHandler = new NVMediaControllerHandler() {
        @Override
        public void show() {
            if (null != handler) {
                // Cancelling the pending hide first restarts the 5000 ms countdown that the
                // SUCCESS show schedules.
                handler.removeMessages(MSG_HIDE_MEDIA_CONTROLLER);
                Message.obtain(handler, MSG_SHOW_MEDIA_CONTROLLER, SUCCESS, UNDIFINED).sendToTarget();
            }
        }

        @Override
        public void hide() {
            if (null != handler) {
                // Removing a pending show, including one delayed by hold, keeps it from reopening
                // the controller right after this hide.
                handler.removeMessages(MSG_SHOW_MEDIA_CONTROLLER);
                handler.sendEmptyMessage(MSG_HIDE_MEDIA_CONTROLLER);
            }
        }

        @Override
        public void hold() {
            if (null != handler) {
                // Both pending messages are cleared so nothing hides the controller. A FAILED show
                // after 500 ms then keeps it visible, with no auto-hide, until show or hide is
                // called.
                handler.removeMessages(MSG_SHOW_MEDIA_CONTROLLER);
                handler.removeMessages(MSG_HIDE_MEDIA_CONTROLLER);
                Message m = Message.obtain();
                m.what = MSG_SHOW_MEDIA_CONTROLLER;
                m.arg1 = FAILED;
                handler.sendMessageDelayed(m, TIME_HOLD_MEDIA_CONTROLLER_DELAYED_MS);
            }
        }

        @Override
        public void toggle() {
            if (mediaContrllerVisible) {
                hide();
            } else {
                show();
            }
        }

        @Override
        public void release() {
            if (null != handler) {
                // Passing null removes every queued message and callback for this handler. The
                // host reference is then dropped and handler nulled, turning post and every
                // controller command into a no-op.
                handler.removeCallbacksAndMessages(null);
                if (null != handler.weakHost) {
                    handler.weakHost.clear();
                    handler.weakHost = null;
                }
                handler = null;
            }
        }
    };

    /**
     * Static, with a weak host, so queued messages do not keep the host alive; bound to the main
     * looper, so handling happens on the UI thread whichever thread posted.
     */
    private static class UiHandler extends Handler {
        WeakReference<NVCameraPlayerCallbackOnUIThread> weakHost;
        UiHandler(NVCameraPlayerCallbackOnUIThread playerCallback) {
            super(Looper.getMainLooper());
            weakHost = new WeakReference<>(playerCallback);
        }

        @Override
        public void handleMessage(Message msg) {
            NVCameraPlayerCallbackOnUIThread host = null == weakHost ? null : weakHost.get();
            if (null != host) {
                host.handlePlayerCallbackMessage(msg);
            }
        }
    }
}
