/*
 * Opens the camera player in replay mode for a device, optionally starting at an event time. The
 * static start methods pack the serial number, event type, replay time and answer type into an
 * intent, and onMediaComponentBuilt reads them back onto the player model and fields.
 * onPlayerModelLoaded then hides the stream-mode switch, sets the replay title, and shows an event
 * label only when a start time exists. The presenter and a single playback bottom bar come from
 * base-class hooks, and back presses are checked with that bottom bar first.
 */
package com.melsatra.mynetvue4.ui.camera.player.playback;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferService;
import com.melsatra.client.packet.rest.business.enums.NVDeviceEventTypeV2;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.di.base.BaseHistoryActivity;
import com.melsatra.mynetvue4.di.component.MediaComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerActivityBinding;
import com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerActivityTpl;
import com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerModel;
import com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerPresenterTpl;
import com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraPlayerBottomBarPagedView;
import com.melsatra.mynetvue4.ui.history.HistoryItem;
import com.melsatra.mynetvue4.ui.history.HistoryItemDoorBell;
import com.melsatra.mynetvue4.view.player.BottomBarItemType;

import java.util.List;

public class NvUiCameraPlaybackPlayerActivity extends NvUiCameraPlayerActivityTpl {


    private NvUiCameraPlayerPlaybackPresenter presenter;

    private NVDeviceEventTypeV2 eventType;

    private NvUiCameraPlaybackBottomBar bottomBar;

    private boolean isAnswered = false;

    @Override
    protected boolean shouldBindMicrophoneController() {
        return false;
    }

    @Override
    protected boolean shouldSetupShadowInfoChangedListener() {
        return false;
    }

    @Override
    protected void onMediaComponentBuilt(MediaComponent mediaComponent, ExtrasParser fromExtras) throws Exception {
        // Stores the replay time on the model and keeps eventType and isAnswered for the left
        // title; isAnswered is true only for CALL_ANSWER, so a null answer type gives false.
        mediaComponent.inject(this);
        getPlayerModel().setPlaybackStartTime(fromExtras.getReplayTime());
        eventType = fromExtras.eventType();
        isAnswered = BottomBarItemType.CALL_ANSWER == fromExtras.answerType();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Starts the service with the application context before the base class setup runs.
        getApplicationContext().startService(new Intent(getApplicationContext(), TransferService.class));
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPlayerModelLoaded(NvUiCameraPlayerModel playerModel) {
        super.onPlayerModelLoaded(playerModel);
        //disable mode changer
        playerModel.setStreamModeVisible(false);
        // setup playback title
        playerModel.setTitle(getString(R.string.Replay_Text_Title));
        // A start time of 0, as passed by start(context, device), leaves the left title unset.
        if (playerModel.getPlaybackStartTime() > 0) {
            //show top left event type if playback start time greater than 0
            playerModel.setLeftTitle(getString(BaseHistoryActivity.getEventTitle(eventType, isAnswered)));
        }
    }

    @Override
    protected NvUiCameraPlayerPresenterTpl createMediaPlayerPresenter(NvUiCameraPlayerActivityBinding binding, NVLocalDeviceNode device, NvUiCameraPlayerModel playerModel) {
        presenter = new NvUiCameraPlayerPlaybackPresenter(this, binding, getDevice(), playerModel);
        // Example: alertTime 0 from the plain start leaves loading off, while any event time turns
        // it on.
        playerModel.setVideoProgressLoading(playerModel.playbackStartTime.get() != 0);
        return presenter;
    }

    @Override
    public void onProvidePagedViews(List<NvUiCameraPlayerBottomBarPagedView> pagedViews) {
        // Adds the bar only to an empty list, so there is at most one; if pages were already
        // supplied, bottomBar stays null.
        if (pagedViews.isEmpty()) {
            bottomBar = new NvUiCameraPlaybackBottomBar(this);
            pagedViews.add(bottomBar);
        }
    }

    @Override
    public void onBackPressedSupport() {
        // With no bottom bar, back behaves as usual; otherwise the activity finishes only when the
        // bottom bar allows it.
        if (null == bottomBar || bottomBar.shouldFinishOnBackPressed()) {
            super.onBackPressedSupport();
        }
    }

    public static void start(BaseActivity context, NVLocalDeviceNode device) {
        start(context, device, NVDeviceEventTypeV2.UNKNOWN, 0, false);
    }

    public static void startForRing(BaseActivity context, NVLocalDeviceNode device, HistoryItem item) {
        // Only doorbell items can report answered; every other history item passes false.
        boolean isAnswered = item instanceof HistoryItemDoorBell
                && ((HistoryItemDoorBell) item).isAnswered();
        start(context, device, item.getEventType(), item.getAlertTime(), isAnswered);
    }

    public static void startForMotion(BaseActivity context, NVLocalDeviceNode device, long alertTime) {
        start(context, device, NVDeviceEventTypeV2.NEW_MOTION, alertTime, false);
    }

    private static void start(BaseActivity context, NVLocalDeviceNode device, NVDeviceEventTypeV2 eventType, long alertTime, boolean isAnswered) {
        // Both arguments are required; the message shows N for each missing one, otherwise the
        // class name or serial number.
        if (context == null || device == null) {
            throw new IllegalArgumentException(String.format("context: %s, node:%s"
                    , context == null ? "N" : context.getClass().getSimpleName()
                    , device == null ? "N" : device.getSerialNumber()));
        }
        // The answer type is set only when answered, so the receiver sees null otherwise.
        IntentBuilder.from(context, NvUiCameraPlaybackPlayerActivity.class)
                .serialNum(device.getSerialNumber())
                .eventType(eventType)
                .replayTime(alertTime)
                .answerType(isAnswered ? BottomBarItemType.CALL_ANSWER : null)
                .newTask().clearTop()
                .start(context);
    }


}
