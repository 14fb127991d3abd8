/*
 * Shows a single doorbell event. It binds the layout to the shared model and a
 * PlayBaseEventPresenter, offers save, share and, for the device owner, delete in the bottom bar,
 * and loads the event picture into the default image. onCreate builds the view and presenter,
 * onResume redisplays the media each time the screen returns, and back first leaves fullscreen
 * before closing. The video callback switches between a fixed-height player with bars and a
 * full-screen player. onRightClick reopens the same screen in full-video mode, and the static
 * launcher starts it for result with request code 5.
 */
package com.melsatra.mynetvue4.ui.history.event;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.pojo.NVServiceInfo;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.PlayDoorbellEventActivityBinding;
import com.melsatra.mynetvue4.di.component.HistoryComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.history.HistoryItem;
import com.melsatra.mynetvue4.ui.history.pojo.SmartGuardDescription;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.view.player.BottomBarItemType;
import com.melsatra.mynetvue4.view.universalvideoview.UniversalVideoView;

/**
 * Plays one doorbell event. Injected and inherited fields such as user, deviceNode, model and
 * getHistoryManager() must be available before initView runs.
 */
public class PlayDoorbellEventActivity extends PlayBaseEventActivity {
    /**
     * Created in initView from onCreate; onBackPressedSupport still guards against it being null.
     */
    protected PlayDoorbellEventActivityBinding binding;

    @Override
    protected void onHistoryComponentBuilt(HistoryComponent historyComponent, ExtrasParser extrasParser) throws Exception {
        historyComponent.inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        binding = ActivityUtils.setContentViewWithBinding(this, R.layout.play_doorbell_event_activity);
        binding.setModel(model);
        // Wires the player: the controller drives the centre play button, and the video view
        // reports scale changes through callback.
        binding.mediaController.setCenterPlayButton(binding.centerPlayBtn);
        binding.playView.setMediaController(binding.mediaController);
        binding.playView.setVideoViewCallback(callback);
        // Delete is offered only when the user's ID equals the device owner ID; everyone else can
        // only save and share.
        if (user.userID == deviceNode.ownerID) {
            binding.bottomBar.updateItems(BottomBarItemType.DELETE, BottomBarItemType.SAVE, BottomBarItemType.SHARE);
        } else {
            binding.bottomBar.updateItems(BottomBarItemType.SAVE, BottomBarItemType.SHARE);
        }

        binding.bottomBar.setOnItemClickListener((barView, item, type) -> {
            switch (type) {
                case SAVE:
                    onSaveClick();
                    break;
                case DELETE:
                    onDeleteEvent();
                    break;
                case SHARE:
                    onShareClick();
                    break;
                default:
                    break;
            }
        });
        // The preview picture comes only from a doorbell event, so an event without one gets no
        // picture here.
        if (binding.getModel().mDoorBellEvent != null) {
            downloadDefaultImage(binding.getModel().mDoorBellEvent.pic, binding.defaultImage);
        }

        // The presenter is built after the bound views exist because it keeps references to the
        // media controller and play view.
        presenter = new PlayBaseEventPresenter(getHistoryManager(), this, deviceNode, model, binding.mediaController, binding.playView);
        binding.setPresenter(presenter);
        binding.setModel(model);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume and passes the current audio toggle, so the audio setting is kept.
        displayMedia(binding.mediaController, binding.playView, model, binding.mediaController.isAudiOpen());
    }

    @Override
    public void onBackPressedSupport() {
        // In fullscreen, back only shrinks the player; the next press leaves the screen.
        if (binding != null && binding.mediaController.isFullScreen()) {
            binding.playView.setFullscreen(false);
        } else {
            super.onBackPressedSupport();
        }
    }

    /**
     * Resizes the video container and hides or restores the surrounding bars when fullscreen
     * changes; the other callbacks only log.
     */
    UniversalVideoView.VideoViewCallback callback = new UniversalVideoView.VideoViewCallback() {

        @Override
        public void onScaleChange(boolean isFullscreen) {
            if (isFullscreen) {
                // In fullscreen the container fills the parent with weight 1, while the bottom
                // area and title bar are removed from the layout.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.videoLayout.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.weight = 1;
                binding.videoLayout.setLayoutParams(layoutParams);

                binding.bottomLl.setVisibility(View.GONE);
                binding.titleBar.setVisibility(View.GONE);
                binding.mediaController.setAudioBtnVisibility(View.VISIBLE);
            } else {
                // In normal mode, a fixed height from cloud_video_view_high and weight 0 give the
                // space back to the bars.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.videoLayout.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = getResources().getDimensionPixelSize(R.dimen.cloud_video_view_high);
                layoutParams.weight = 0;
                binding.videoLayout.setLayoutParams(layoutParams);

                binding.bottomLl.setVisibility(View.VISIBLE);
                binding.titleBar.setVisibility(View.VISIBLE);
                binding.mediaController.setAudioBtnVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPause(MediaPlayer mediaPlayer) {
            LOG.info("onPause UniversalVideoView callback");
        }

        @Override
        public void onStart(MediaPlayer mediaPlayer) {
            LOG.info("onStart UniversalVideoView callback");
        }

        @Override
        public void onBufferingStart(MediaPlayer mediaPlayer) {
            LOG.info("onBufferingStart UniversalVideoView callback");
        }

        @Override
        public void onBufferingEnd(MediaPlayer mediaPlayer) {
            LOG.info(" onBufferingEnd UniversalVideoView callback");
        }
    };

    /**
     * Opens another instance of this activity in full-video mode, carrying the current playable
     * MP4 path, time, alarm, access right and status. Smart-guard data and service info are added
     * only when present; otherwise a warning is logged.
     */
    public void onRightClick(View view) {
        SmartGuardDescription smartGuardDescription = model.smartGuardDescription;
        String mp4FilePath = model.getCanPlayMp4FilePath(this);
        boolean hasAccessRight = model.mHasAccessRight.get();
        IntentBuilder builder = new IntentBuilder(this, PlayDoorbellEventActivity.class)
                .serialNum(deviceNode.getSerialNumber())
                .mp4Path(mp4FilePath)
                .dateTime(mDateTime)
                .alarmID(alarmId)
                .timestamp(model.timestamp)
                .eventType(model.mEventType)
                .accessRight(hasAccessRight)
                .setEventStatus(status);

        if (smartGuardDescription == null) {
            LOG.warn("start full video play without smartGuard!");
        } else {
            builder.smartGuard(smartGuardDescription);
        }

        if (serviceInfo == null) {
            LOG.warn("start full video play without serviceInfo!");
        } else {
            builder.serviceInfo(serviceInfo);
        }
        builder.isFullVideo(true)
                .showFullVideoView(true)
                .start(this);
    }

    /**
     * Starts the screen for result with request code 5. The presenter may later set RESULT_OK
     * after a delete or 6 after a trial starts. serviceInfo must not be null, because
     * hasAccessRight is read from it.
     */
    public static void startActivityForResult(Activity activity, NVLocalDeviceNode node, HistoryItem item, NVServiceInfo serviceInfo) {
        makeIntent(new IntentBuilder(activity, PlayDoorbellEventActivity.class), null, serviceInfo, item.getEventType(), node.getSerialNumber(),
                item.getDateTimeString(), item.getAlertTime(), serviceInfo.hasAccessRight()).isFullVideo(true).showFullVideoView(true)
                .setEventStatus(item.getStatus().code)
                .startActivityForResult(activity, 5);
    }
}
