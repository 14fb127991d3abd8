/*
 * Plays back one recorded event video and lets the viewer save or share it; the device's owner can
 * also delete it. onCreate inflates the layout through data binding and wires the media
 * controller, video view and scale callback together. It builds the bottom bar from an ownership
 * check and hands the player views to a PlayBaseEventPresenter, and onResume calls displayMedia
 * each time the screen returns. A full-video request reopens this same screen with request code 5,
 * and an OK result from that screen closes this one too.
 */
package com.melsatra.mynetvue4.ui.history.event;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.melsatra.client.packet.rest.business.enums.NVDeviceEventTypeV2;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.pojo.NVServiceInfo;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.SmartGuardEventctivityBinding;
import com.melsatra.mynetvue4.di.component.HistoryComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.history.HistoryItem;
import com.melsatra.mynetvue4.ui.history.pojo.SmartGuardDescription;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.view.player.BottomBar;
import com.melsatra.mynetvue4.view.player.BottomBarItemType;
import com.melsatra.mynetvue4.view.player.BottomItem;
import com.melsatra.mynetvue4.view.universalvideoview.UniversalVideoView;

public class PlaySmartGuardEventActivity extends PlayBaseEventActivity {
    /**
     * Null until initView runs in onCreate, which is why the back handler checks it.
     */
    protected SmartGuardEventctivityBinding binding;

    /**
     * Fills in the fields listed by this activity's members injector.
     */
    @Override
    protected void onHistoryComponentBuilt(HistoryComponent historyComponent, ExtrasParser extras) throws Exception {
        historyComponent.inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView reads model, user and deviceNode, which this class never sets itself, so it
        // must run after super.onCreate has returned.
        initView();
    }

    private void initView() {
        binding = ActivityUtils.setContentViewWithBinding(this, R.layout.play_smart_guard_event_activity);
        binding.setModel(model);
        binding.videoStyleIcon.setImageResource(getImageIcon(model.mEventType));
        // The centre button is given to the controller, and the controller to the video view,
        // before displayMedia first runs in onResume.
        binding.mediaController.setCenterPlayButton(binding.centerPlayBtn);
        binding.playView.setMediaController(binding.mediaController);
        binding.playView.setVideoViewCallback(callback);
        // Only the owner gets DELETE: a user whose userID equals deviceNode.ownerID sees DELETE,
        // SAVE and SHARE, and anyone else sees only SAVE and SHARE.
        if (user.userID == deviceNode.ownerID) {
            binding.bottomBar.updateItems(BottomBarItemType.DELETE, BottomBarItemType.SAVE, BottomBarItemType.SHARE);
        } else {
            binding.bottomBar.updateItems(BottomBarItemType.SAVE, BottomBarItemType.SHARE);
        }
        binding.bottomBar.setOnItemClickListener(new BottomBar.OnItemClickListener() {
            @Override
            public void onItemClick(BottomBar bar, BottomItem bottomItem, BottomBarItemType type) {
                switch (type) {
                    case SAVE:
                        PlaySmartGuardEventActivity.this.onSaveClick();
                        break;
                    case DELETE:
                        PlaySmartGuardEventActivity.this.onDeleteEvent();
                        break;
                    case SHARE:
                        PlaySmartGuardEventActivity.this.onShareClick();
                        break;
                }
            }
        });

        // The still image is fetched only when the model carries a doorbell event; otherwise
        // defaultImage keeps whatever the layout gives it.
        if (binding.getModel().mDoorBellEvent != null) {
            downloadDefaultImage(binding.getModel().mDoorBellEvent.pic, binding.defaultImage);
        }
        // The presenter takes the controller and the video view, so it can only be built after the
        // layout is inflated.
        presenter = new PlayBaseEventPresenter(getHistoryManager(), this, deviceNode, model, binding.mediaController, binding.playView);
        binding.setPresenter(presenter);
        binding.setModel(model);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, and passes the controller's current audio flag
        // so the audio on/off choice carries over a pause.
        displayMedia(binding.mediaController, binding.playView, model, binding.mediaController.isAudiOpen());
    }

    @Override
    public void onBackPressedSupport() {
        // In full screen, back leaves full screen instead of closing the screen; the null check
        // lets back still work if the layout was never set.
        if (binding != null && binding.mediaController.isFullScreen()) {
            binding.playView.setFullscreen(false);
        } else {
            super.onBackPressedSupport();
        }
    }

    @Override
    public void onInstanceStateReadable(ExtrasParser extras) throws Exception {
        super.onInstanceStateReadable(extras);
    }

    UniversalVideoView.VideoViewCallback callback = new UniversalVideoView.VideoViewCallback() {
        @Override
        public void onScaleChange(boolean isFullscreen) {
            // Full screen: the video area fills its parent with weight 1, and the title bar and
            // bottom area are hidden.
            if (isFullscreen) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.videoLayout.getLayoutParams();
                layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
                layoutParams.weight = 1.0f;
                binding.videoLayout.setLayoutParams(layoutParams);
                binding.bottomLl.setVisibility(View.GONE);
                binding.titleBar.setVisibility(View.GONE);
                binding.mediaController.setAudioBtnVisibility(View.VISIBLE);
                binding.videoStyleInfoLl.setVisibility(View.GONE);
            } else {
                // Back to normal: the video area gets a fixed height from cloud_video_view_high
                // with weight 0, and the bars return; the info row stays hidden in both modes.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.videoLayout.getLayoutParams();
                layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                layoutParams.height = getResources().getDimensionPixelSize(R.dimen.cloud_video_view_high);
                layoutParams.weight = 0.0f;
                binding.videoLayout.setLayoutParams(layoutParams);
                binding.bottomLl.setVisibility(View.VISIBLE);
                binding.titleBar.setVisibility(View.VISIBLE);
                binding.mediaController.setAudioBtnVisibility(View.VISIBLE);
                binding.videoStyleInfoLl.setVisibility(View.GONE);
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
     * Reopens this screen for the same event with fullVideo and showFullVideoView both true,
     * reusing the current state; it uses request code 5, so its OK result is handled below.
     */
    public void onRightClick(View v) {
        PlaySmartGuardEventActivity.startActivityForResult(this, deviceNode, model.smartGuardDescription, serviceInfo, model.mEventType, mDateTime, model.timestamp, model.mHasAccessRight.get(), true, true, status);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Pass an OK result from the launched event screen back to the caller and close.
        if (requestCode == 5) {
            // Any other result, such as a cancel, leaves this screen open.
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    /**
     * Entry from a history list item: the type, time string, alert time and status come from the
     * item, with no SmartGuardDescription and showFullVideoView false; serviceInfo and the item's
     * status must be non-null because both are dereferenced here.
     */
    public static void startActivityForResult(Activity activity, NVLocalDeviceNode deviceNode, HistoryItem historyItem, NVServiceInfo serviceInfo, boolean fullVideo) {
        startActivityForResult(activity, deviceNode, null, serviceInfo, historyItem.getEventType(), historyItem.getDateTimeString(), historyItem.getAlertTime(), serviceInfo.hasAccessRight(), fullVideo, false, historyItem.getStatus().code);
    }

    private static void startActivityForResult(Activity activity, NVLocalDeviceNode deviceNode, SmartGuardDescription smartGuardDescription, NVServiceInfo serviceInfo, NVDeviceEventTypeV2 eventType, String dateAndTime, long timestamp, boolean hasAccessRight, boolean fullVideo, boolean showFullVideoView, int status) {
        // The new screen gets the device only as its serial number, so deviceNode must be
        // non-null; request code 5 matches the check in onActivityResult.
        PlaySmartGuardEventActivity.makeIntent(new IntentBuilder(activity, PlaySmartGuardEventActivity.class), smartGuardDescription, serviceInfo, eventType, deviceNode.serialNumber, dateAndTime, timestamp, hasAccessRight)
                .isFullVideo(fullVideo)
                .showFullVideoView(showFullVideoView)
                .setEventStatus(status)
                .startActivityForResult(activity, 5);
    }
}
