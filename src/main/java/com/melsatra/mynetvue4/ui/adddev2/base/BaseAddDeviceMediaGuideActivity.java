/*
 * Abstract base for media-guide screens: it shows either a raw-resource video or a help image
 * under subclass-supplied titles, tips and buttons. When a video is set, the inner handler's
 * worker thread grabs a frame on each resume and posts PLAY_MEDIA to the main thread. That message
 * shows the frame as the VideoView background and starts playback, and the background is cleared
 * to transparent once rendering begins. onPause stops the thread and drops queued messages, and
 * onDestroy releases the frame retriever. The handler holds the activity only weakly and checks
 * isFinishing before touching views.
 */
package com.melsatra.mynetvue4.ui.adddev2.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivityAddDeviceV2MediaGuideBinding;
import com.melsatra.mynetvue4.utils.NVUtils;

import java.lang.ref.WeakReference;

public abstract class BaseAddDeviceMediaGuideActivity  extends NvDeviceBindingActivityTplV2 {
    /**
     * Created with the activity, so the no-argument Handler constructor ties it to the main
     * thread's Looper, and handleMessage runs there.
     */
    private VideoHandler mHandler = new VideoHandler(this);
    /**
     * The video height is width * HEIGHT_RATIO / WIDTH_RATIO. For example, a 1080 px wide screen
     * gives 1080 * 4 / 5 = 864 px.
     */
    static final float WIDTH_RATIO  = 5;
    static final float HEIGHT_RATIO = 4;



    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }


    private int getVideoViewHight() {
        return (int) (NVUtils.getScreenWidth(this) * HEIGHT_RATIO /WIDTH_RATIO);
    }

    private void init() {
        ActivityAddDeviceV2MediaGuideBinding binding =
                (ActivityAddDeviceV2MediaGuideBinding)getBinding();
        binding.bottomBtn.setText(bottomButtonText());
        binding.bottomBtn.setVisibility(needBottomButton() ? View.VISIBLE : View.GONE);
        binding.topBtn.setText(topButtonText());
        binding.titleBar.setTitleText(getHelpTitle());
        binding.titleBar.setLeftTitleText(getHelpTitleLeft());
        binding.tipsTv.setText(getHelpTips());

        // When both ids are 0, setup stops here. No play listener is set and no video size is
        // applied, and both views keep their layout visibility.
        if(getHelpVideoResources() == 0 && getHelpImageResources() == 0) {
            return;
        }

        // The video takes priority: if both ids are nonzero, the image is hidden and never loaded.
        boolean playVideo = getHelpVideoResources() != 0;

        binding.helpImage.setVisibility(playVideo ? View.GONE : View.VISIBLE);
        binding.playIm.setVisibility(playVideo ? View.VISIBLE : View.GONE);

        binding.playIm.setOnClickListener(view -> {
            binding.playIm.setVisibility(View.INVISIBLE);
            binding.videoView.start();
        });

        // The cast assumes that the VideoView's parent in the layout is a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) binding.videoView.getLayoutParams();
        layoutParams.height = getVideoViewHight();
        binding.videoView.setLayoutParams(layoutParams);

        if(playVideo) {
            @RawRes int resId = getHelpVideoResources();
            Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + resId);
            mHandler.setDataSource(this, uri);

            binding.videoView.setVideoURI(uri);
            binding.videoView.requestFocus();

            // After playback ends, the play icon returns so a tap can start the video again.
            binding.videoView.setOnCompletionListener(mediaPlayer -> {
                binding.playIm.setVisibility(View.VISIBLE);
            });

            // The handler sets the grabbed frame as the background so that something shows before
            // the first frame is drawn. Clearing it here stops it from covering the video, and
            // returning true marks the event as handled.
            binding.videoView.setOnInfoListener((mediaPlayer, what, extra) -> {
                if(what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START){
                    binding.videoView.setBackgroundColor(Color.TRANSPARENT);
                }
                return true;
            });
        } else {
            binding.helpImage.setImageDrawable(ContextCompat.getDrawable(this, getHelpImageResources()));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts a new frame thread and stops any earlier one, but only when a video
        // resource is set.
        if(getHelpVideoResources() != 0) {
            mHandler.resume();
        }

        ActivityAddDeviceV2MediaGuideBinding binding = (ActivityAddDeviceV2MediaGuideBinding)getBinding();
        if(binding == null) {
            return;
        }
        binding.videoView.resume();
    }

    @Override
    public void onDestroy() {
        // The handler is released before the parent's teardown. Release pauses it first, so no
        // thread or message is still pending.
        mHandler.release();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // pause runs even when there is no video, because stopThread skips a null thread.
        mHandler.pause();

        ActivityAddDeviceV2MediaGuideBinding binding = (ActivityAddDeviceV2MediaGuideBinding)getBinding();
        if(binding == null) {
            return;
        }
        binding.videoView.pause();
    }

    // Grabs the first video frame on a worker thread, then shows it as background and starts playback.
    private static class VideoHandler extends Handler implements Runnable {
        /**
         * The weak reference means queued messages and the worker thread do not keep a destroyed
         * activity alive.
         */
        private final WeakReference<BaseAddDeviceMediaGuideActivity> mActivity;
        /**
         * The retriever also serves as the lock that orders frame grabs against release.
         */
        private MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        private Thread thread;
        private static final int PLAY_MEDIA = 0;
        /**
         * The frame is cached after the first grab, so later resumes post PLAY_MEDIA without
         * decoding again.
         */
        private Drawable mFrame;
        /**
         * Set under the lock so that a thread arriving after release() never calls the released
         * retriever.
         */
        private boolean released;

        private VideoHandler(BaseAddDeviceMediaGuideActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        void setDataSource(Context context, Uri uri) {
            mmr.setDataSource(context, uri);
        }

        void resume() {
            stopThread();
            thread = new Thread(this);
            thread.start();
        }
        void pause() {
            stopThread();
            // Dropping the queued PLAY_MEDIA message keeps playback from starting after the screen
            // is paused.
            removeCallbacksAndMessages(null);
        }

        private void release() {
            pause();
            synchronized (mmr) {
                released = true;
                try {
                    mmr.release();
                } catch (Exception ignore) {}
            }
        }

        private void stopThread() {
            try{
                if(thread != null) {
                    // Interrupting only sets a flag. run checks it before and after the grab, but
                    // the grab itself keeps running to the end.
                    thread.interrupt();
                }
            } catch (Exception ignore) {}
        }

        private boolean isInactive() {
            return mActivity.get() == null || mActivity.get().isFinishing();
        }

        @Override
        public void handleMessage(Message msg) {
            if(isInactive()) {
                return;
            }

            switch (msg.what) {
                case PLAY_MEDIA:
                    ActivityAddDeviceV2MediaGuideBinding binding =
                            (ActivityAddDeviceV2MediaGuideBinding)mActivity.get().getBinding();
                    binding.videoView.setBackground(mFrame);
                    binding.videoView.setVisibility(View.VISIBLE);
                    binding.videoView.start();
                    binding.playIm.setVisibility(View.INVISIBLE);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void run() {
            BaseAddDeviceMediaGuideActivity activity = mActivity.get();
            if(Thread.interrupted() || activity == null) {
                return;
            }

            synchronized (mmr) {
                if(mFrame == null && !released) {
                    // getFrameAtTime() can be slow, which is why the grab happens here on the
                    // worker thread and not in init.
                    mFrame = new BitmapDrawable(activity.getResources(), mmr.getFrameAtTime());
                }
            }

            // Thread.interrupted() clears the flag, so each check only sees an interrupt that
            // happened since the previous check.
            if(Thread.interrupted() ||isInactive()) {
                return;
            }

            // The message goes to the main-thread Looper, where handleMessage checks again that
            // the activity is still active.
            sendMessage(obtainMessage(PLAY_MEDIA));
        }
    }

    @LayoutRes
    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_add_dev_v2_media_guide;
    }



    public abstract String topButtonText();
    public abstract String bottomButtonText();
    public abstract String getHelpTitle();
    public abstract String getHelpTitleLeft();
    public abstract String getHelpTips();

    @DrawableRes
    public abstract int getHelpImageResources();
    @RawRes
    public abstract int getHelpVideoResources();

    /**
     * When this returns false, the bottom button is removed from the layout (GONE) and keeps no
     * space.
     */
    public abstract boolean needBottomButton();
    public abstract void topButtonClick(View view);
    public abstract void bottomButtonClick(View view);

}
