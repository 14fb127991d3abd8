/*
 * Runs the screen for an incoming doorbell ring call. It reads an optional RingCallNotice from the
 * launch extras, saves it as the last ring call, and fills the player model with the visitor name,
 * avatar, image URL and a localized calling message parsed from the notice's JSON. With no notice,
 * the model is flagged as a simulated call instead. A 45-second timer armed in onCreate closes the
 * screen and opens the home screen with a missed-call tip unless the model reports the call
 * answered by then. createMediaPlayerPresenter builds the doorbell presenter, hands it the
 * notifier this activity owns, and loads the avatar into the audio-only cover.
 */
package com.melsatra.mynetvue4.ui.camera.player.doorbell;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.melsatra.client.amazon.AmazonUtils;
import com.melsatra.client.packet.camera.auth.NvTicketManager;
import com.melsatra.client.packet.rest.business.enums.NVDeviceEventTypeV2;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.di.component.MediaComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.service.push.NVPushManager;
import com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerActivityBinding;
import com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerActivityTpl;
import com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerModel;
import com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerPresenterTpl;
import com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraPlayerBottomBarPagedView;
import com.melsatra.mynetvue4.ui.home.renviza.HomeActivityRenviZaImpl;
import com.melsatra.mynetvue4.utils.PreferencesUtils;
import com.melsatra.mynetvue4.utils.RingCallNotice;
import com.melsatra.mynetvue4.utils.RxJavaUtils;
import com.squareup.picasso.Picasso;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvUiCameraDoorBellPlayerActivity extends NvUiCameraPlayerActivityTpl {
    private static final Logger LOG                    = LoggerFactory.getLogger(NvUiCameraDoorBellPlayerActivity.class.getSimpleName());
    /**
     * Seconds before an unanswered call counts as missed: after 45 s, on the main thread, the
     * screen closes unless isDoorBellAnswered is true.
     */
    private static final int    DEFAULT_CALL_ANSWER_TIMEOUT = 45;
    private static final long LEAVE_A_MESSAGE_TIMEOUT = 5000L;
    private static final String DEFAULT_EMPTY_CALLING_MESSAGE = "";
    /**
     * Disposed before being re-armed in onCreate and again in onDestroy, so a destroyed activity
     * never runs the missed-call branch.
     */
    private Disposable                      disposableMissingCallTimer;
    private NvUiCameraPlayerDoorBellPresenter presenter;
    /**
     * Created together with the activity and passed to the presenter, which starts and stops the
     * ringing through it.
     */
    private NvUiCameraDoorBellNotifier        doorBellNotifier = new NvUiCameraDoorBellNotifier(this);
    /**
     * Comes from the launch extras written by start; null means there is no push data, which
     * onPlayerModelLoaded treats as a simulated call.
     */
    private RingCallNotice                    ringCallNotice;

    @Override
    protected void onMediaComponentBuilt(MediaComponent component, ExtrasParser parser) throws Exception {
        ringCallNotice = parser.ringCallNotify();
    }

    @Override
    protected void onCreate(@Nullable Bundle b) {
        super.onCreate(b);
        // Captured once so the timer lambda can use it 45 s later; it may be null, and the lambda
        // handles that case.
        NVLocalDeviceNode node = getDevice();

        if(ringCallNotice != null) {
            PreferencesUtils.INSTANCE.saveLastRingCall(this, ringCallNotice);
        }

        // Disposes any earlier timer first, so only one missed-call countdown is ever pending for
        // this activity.
        RxJavaUtils.unsubscribe(disposableMissingCallTimer);
        disposableMissingCallTimer = Observable.timer(DEFAULT_CALL_ANSWER_TIMEOUT, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // The answered flag is read when the timer fires, not when it is armed, so
                    // answering at any point in the window cancels the missed-call handling.
                    if(!getPlayerModel().isDoorBellAnswered.get()) {
                        if(node == null) {
                            LOG.warn("failed to show missing call dialog without device");
                        } else {
                            LOG.warn("missing call: {}, {}", node.getSerialNumber(), node.getWebEndpoint());
                            HomeActivityRenviZaImpl.startWithMissRingCallTips(this, node.getDeviceID() , node.getWebEndpoint());
                        }
                        // Finishes even when there is no device to report, so an unanswered call
                        // never leaves the screen open.
                        finish();
                    }
                }, RxJavaUtils.emptyErrorHandler());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxJavaUtils.unsubscribe(disposableMissingCallTimer);
    }

    @Override
    public void onProvidePagedViews(List<NvUiCameraPlayerBottomBarPagedView> out) {
        // Adds the doorbell bar only to an empty list, so views that are already present keep
        // their place and a repeated call adds no second bar.
        if(out.isEmpty()) {
            out.add(new NvUiCameraDoorBellBottomBar(this));
        }
    }

    @Override
    protected void onPlayerModelLoaded(NvUiCameraPlayerModel playerModel) {
        super.onPlayerModelLoaded(playerModel);
        // A doorbell call hides the stream-mode choice and turns the microphone on so the user can
        // talk back to the visitor.
        playerModel.setStreamModeVisible(false);
        playerModel.setMicrophoneEnabled(true);
        // The simulating flag later decides, in the presenter's doStartCameraPlaying, between
        // plain live view and the doorbell stream.
        if(ringCallNotice == null) {
            playerModel.doorBellCallingSimulating.set(true);
        } else {
            playerModel.doorBellCallingSimulating.set(false);
            loadPushMessage(playerModel, ringCallNotice);
        }
        playerModel.setLeftTitle("");
    }

    @Override
    protected NvUiCameraPlayerPresenterTpl createMediaPlayerPresenter(
            NvUiCameraPlayerActivityBinding binding,
            NVLocalDeviceNode node,
            NvUiCameraPlayerModel playerModel) {
        // Passing null removes the title bar's left-button handler, so the call can only be left
        // through the doorbell controls.
        binding.titleBar.setOnLeftBtnClick(null);
        presenter = new NvUiCameraPlayerDoorBellPresenter(this, binding, node, playerModel);
        presenter.setDoorBellNotifier(doorBellNotifier);
        binding.btnDoorBellAudioOnly.setPresenter(presenter);

        // Both loaders read the URLs from the model at this moment, so they show something only if
        // loadPushMessage has already filled those fields.
        loadDoorBellCover(binding, playerModel);
        loadDoorBellAvatar(binding, playerModel);
        return presenter;
    }

    private void loadDoorBellCover(NvUiCameraPlayerActivityBinding binding,
                                   NvUiCameraPlayerModel playerModel) {
        String url = playerModel.doorBellImageUrl.get();
        // An empty or null URL skips loading and leaves the cover untouched.
        if(TextUtils.isEmpty(url)) {
            LOG.warn("ignore cover loading...");
            return;
        }
        //todo: 图片加载
        LOG.debug("TODO: cover loading:{}", url);
    }

    private void loadDoorBellAvatar(NvUiCameraPlayerActivityBinding binding,
                                    NvUiCameraPlayerModel playerModel) {
        String url = playerModel.doorBellAvatar.get();
        if(TextUtils.isEmpty(url)) {
            LOG.warn("ignore avatar loading...");
            return;
        }
        LOG.debug("avatar loading:{}", url);
        url = String.format("http://%s/%s/%s", "s3-pseudo.example",
                AmazonUtils.getBucketByURL(url), AmazonUtils.getKeyByURL(url));
        // The default user image shows while the picture loads, and centerCrop with fit scales it
        // to fill the avatar view.
        Picasso.get().load(url)
                .placeholder(R.drawable.user_image_default)
                .centerCrop().fit()
                .into(binding.doorBellAudioOnlyCover.getAvatar());
    }

    private void loadPushMessage(NvUiCameraPlayerModel model, RingCallNotice notice) {
        // All four values start at the shared default, so a failed parse still overwrites the
        // model fields and clears anything left from before.
        String callingMessage = DEFAULT_EMPTY_CALLING_MESSAGE;
        String visitorName = DEFAULT_EMPTY_CALLING_MESSAGE;
        String imageUrl = DEFAULT_EMPTY_CALLING_MESSAGE;
        String avatar = DEFAULT_EMPTY_CALLING_MESSAGE;
        if(model == null || notice == null) {
            LOG.warn("ignore(simulating a call?), model:{}, note:{}", (model == null ? "N" : "Y"), (notice == null ? "N" : "Y"));
        } else {
            NvTicketManager ticketMgr;
            // Any exception while parsing the JSON or building the ticket becomes null, which
            // sends the code down the warning path instead of crashing.
            try { ticketMgr = NVPushManager.createBellObj(new org.json.JSONObject(notice.jsonMsg)); } catch (Exception e) { ticketMgr = null; }
            if(ticketMgr == null) {
                LOG.warn("parse notice to ticketMgr failed!");
            } else {
                NVDeviceEventTypeV2 eventType = ticketMgr.getIntentType();
                visitorName = ticketMgr.getVisitorName();
                avatar = ticketMgr.getAvatar();
                imageUrl = ticketMgr.getImageUrl();
                callingMessage = getCallingMessage(this, ticketMgr, eventType);
            }
        }
        // The model fields receive either the parsed values or the defaults.
        model.doorBellVisitorName.set(visitorName);
        model.doorBellAvatar.set(avatar);
        model.doorBellImageUrl.set(imageUrl);
        model.doorBellCallingMessage.set(callingMessage);
    }

    /**
     * Throws IllegalArgumentException when the context or device is null. The notice may be null,
     * which opens the screen as a simulated call.
     */
    public static void start(Context context, NVLocalDeviceNode device, RingCallNotice notice) {
        if(context == null || device == null) {
            throw new IllegalArgumentException(String.format("context: %s, node:%s",
                            context == null ? "N" : context.getClass().getSimpleName(),
                            device == null ? "N" : device.getSerialNumber()));
        }

        IntentBuilder
                .from(context, NvUiCameraDoorBellPlayerActivity.class)
                .serialNum(device.getSerialNumber())
                .ringCallNotify(notice)
                .newTask().clearTop()
                .start(context);
    }

    /**
     * Maps the event type to a string resource formatted with the visitor name. For example,
     * SMART_GUARD_DELIVER with visitor "Sam" gives the package-delivery text containing "Sam".
     * CALL and OPEN_DOOR share the call-from text, and any other type keeps the default.
     */
    private static String getCallingMessage(Context context, NvTicketManager ticketMgr, NVDeviceEventTypeV2 eventType) {
        String message = DEFAULT_EMPTY_CALLING_MESSAGE;
        LOG.info("eventType: {}", eventType);

        int resId = 0;
        switch (eventType) {
            case SMART_GUARD_DELIVER:
                resId = R.string.RingCall_CallDesc_Text_PackageDelivery;
                break;
            case SMART_GUARD_LEAVE_MESSAGE:
                resId = R.string.RingCall_CallDesc_Text_ScheduledVisitor;
                break;
            case SMART_GUARD_CALL:
            case SMART_GUARD_OPEN_DOOR:
                resId = R.string.RingCall_CallDesc_Text_CallFrom;
                break;
        }
        // A resId of 0 means the event type has no mapping, so no formatting is done.
        if(resId != 0) {
            message = context.getString(resId, ticketMgr.getVisitorName());
        }
        LOG.info("eventType: {}, msg:{}", eventType, message);
        return message;
    }

}
