/*
 * Base screen for playing back a recorded history event for a device. Event details are read from
 * extras or saved state into a fresh PlayBaseEventModel. The model then gets its initial status,
 * time, tip and title when the screen is created. Play, share, save, delete and lock actions are
 * passed to the protected presenter, which this class never assigns, so a subclass must set it
 * before any action or onDestroy. displayMedia checks whether the playable MP4 exists locally and
 * either marks it as needing download or starts playback from the event's offset.
 */
package com.melsatra.mynetvue4.ui.history.event;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.melsatra.client.amazon.AmazonClientManager;
import com.melsatra.client.amazon.AmazonUtils;
import com.melsatra.client.api.PaymentManager;
import com.melsatra.client.packet.rest.business.enums.NVDeviceEventTypeV2;
import com.melsatra.client.packet.rest.local.device.NVLocalDoorbellEvent;
import com.melsatra.client.packet.rest.local.pojo.NVServiceInfo;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.client.utils.FastJSONUtils;
import com.melsatra.client.utils.FileUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.di.base.BaseHistoryActivity;
import com.melsatra.mynetvue4.di.component.HistoryComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.InstanceStateSaver;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.camera.service.cloudrecord.CloudServiceStartDialog;
import com.melsatra.mynetvue4.ui.history.pojo.EventStatus;
import com.melsatra.mynetvue4.ui.history.pojo.SmartGuardDescription;
import com.melsatra.mynetvue4.ui.history.util.HistoryUtils;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.utils.Permission.ENvAppPermission;
import com.melsatra.mynetvue4.utils.Permission.NvAppPermissionCallback;
import com.melsatra.mynetvue4.view.dialog.NVDialogFragment;
import com.melsatra.mynetvue4.view.universalvideoview.UniversalMediaController;
import com.melsatra.mynetvue4.view.universalvideoview.UniversalVideoView;

import javax.inject.Inject;

/**
 * Only STATUS_NORMAL, STATUS_UPLOADING and STATUS_NO_CLOUD_SERVICE are handled by downloadAndPlay;
 * any other status value reaches its default branch and shows an unknown-error dialog.
 */
public abstract class PlayBaseEventActivity extends BaseHistoryActivity {
    public static final int STATUS_NORMAL = 0;
    public static final int STATUS_UPLOADING = 1;
    public static final int STATUS_NO_CLOUD_SERVICE = 2;
    public static final int REQUEST_DELETE_OK = 5;
    public static final int RESULT_CLOUD_VIDEO_OPEN_OK = 6;
    /**
     * Read from extras in onInstanceStateReadable, not written back in onSaveInstanceState here,
     * and read only by downloadAndPlay to choose what tapping play does.
     */
    protected int status;
    protected PlayBaseEventPresenter presenter;
    @Inject
    AmazonClientManager amazonClientManager;
    @Inject
    PaymentManager paymentManager;
    @Inject
    NVUserCredential user;
    public String mDateTime;
    protected String alarmId;
    public PlayBaseEventModel model;
    /**
     * Cached by getVidoeTips from the smart guard description; while it stays empty, the call and
     * message tips fall back to the plain type titles.
     */
    private String visitorName = "";
    protected NVServiceInfo serviceInfo;

    @Override
    public void onInstanceStateReadable(ExtrasParser parser) throws Exception {
        super.onInstanceStateReadable(parser);
        model = new PlayBaseEventModel();
        mDateTime = parser.getDateTime();
        status = parser.getEventStatus();
        alarmId = parser.alarmID();
        serviceInfo = parser.serviceInfo();
        model.parse(parser);
    }

    @Override
    protected void onHistoryComponentBuilt(HistoryComponent component, ExtrasParser parser)throws Exception {
        component.inject(this);
    }



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (model.smartGuardDescription != null) {
            LOG.info("smartGuard:{}", FastJSONUtils.toJSONString(model.smartGuardDescription));
        }
        if (model.mDoorBellEvent != null) {
            LOG.info("doorbell:{}", FastJSONUtils.toJSONString(model.mDoorBellEvent));
        }
        if(serviceInfo != null){
            LOG.info("serviceInfo:{}", FastJSONUtils.toJSONString(serviceInfo));
        }
        initModel();
    }

    public void onBackClick(View view){
        finish();
    }

    @Override
    protected void onSaveInstanceState(InstanceStateSaver saver) {
        super.onSaveInstanceState(saver);
        saver
            .alarmID(alarmId)
            .dateTime(mDateTime)
            .serviceInfo(serviceInfo);
        model.save(this, saver);
    }



    /**
     * Always starts as NEED_DOWNLOAD, even if the file is already on disk; displayMedia switches
     * it to DOWNLOADED once the file is found.
     */
    private void initModel() {
        model.mEventStatus.set(EventStatus.NEED_DOWNLOAD);
        model.time.set(mDateTime);
        model.videoInfoTips.set(getVidoeTips(model.mEventType));
        model.typeTitles.set(getTypeTitle(model.mEventType));
    }

    private String nodeJSON = "";

    /**
     * An empty or null URL is a no-op; otherwise the bucket comes from the URL alone, and the key
     * comes from the URL combined with the inherited deviceNode.
     */
    public void downloadDefaultImage(String imgUrl, ImageView view) {
        if(TextUtils.isEmpty(imgUrl)){
            return;
        }
        String bucket = AmazonUtils.getBucketByURL(imgUrl);
        String key = AmazonUtils.getKeyOfPic(deviceNode, imgUrl);
        LOG.info("LARGE-???: {}:{}", bucket, key);
        HistoryUtils.displayEventCoverPicture(this, view, amazonClientManager, bucket, key);
    }

    public void onShareClick() {
        // When the presenter reports it still needs the download tip, sharing is skipped entirely.
        if (presenter.needDownloadFileTipsShow()) return;
        IntentBuilder.shareMp4(this, model.getCanPlayMp4FilePath(this), R.string.capture_main_share_chooser_str);
    }

    public void onSaveClick() {
        // Saving runs only after storage permission is granted; a denial is just logged and
        // nothing is shown to the user.
        checkPermissionGranted(ENvAppPermission.STORAGE, new NvAppPermissionCallback(){
            @Override
            public void onAppPermissionGrantedResult(ENvAppPermission permission, boolean grantedResult) {
                if(grantedResult){
                    presenter.save();
                }else {
                    LOG.info("permission:{} is not granted !! ", permission.getName());
                }
            }
        });
    }

    public void downloadAndPlay(View view) {
        switch (status) {
            case STATUS_NORMAL:     presenter.downloadAndPlay();                                break;
            case STATUS_UPLOADING:  HistoryUtils.showBuildTips(this);                           break;
            case STATUS_NO_CLOUD_SERVICE:   DialogUtils.showDialogFragment(this, NVDialogFragment.newInstance(this, R.string.RingEvent_Dialog_NotVideoAvaliable).setNeutralButton(R.string.dialog_got_it), "video available tips");   break;
            default:
                LOG.warn("unknown status:{}", status);
                DialogUtils.showDialogFragment(this, NVDialogFragment.newInstance(this, R.string.error_unknow_str).setNeutralButton(R.string.dialog_got_it), "video-unknown-error");
        }
    }

    @DrawableRes
    public int getImageIcon(NVDeviceEventTypeV2 eventType) {
        if (eventType == null) {
            return R.drawable.history_fullvideo;
        }
        if(model.showFullVideoView.get()){
            return R.drawable.history_fullvideo;
        }
        switch (eventType) {
            case DOOR_BELL_V2:
            case START_DOOR_BELL_V3:
            case SMART_GUARD_CALL:
                return model.mDoorBellEvent != null? (model.mDoorBellEvent.isAnswered ? R.drawable.history_call : R.drawable.history_missedcall)
                    :(model.smartGuardDescription != null? (model.smartGuardDescription.answered ? R.drawable.history_call : R.drawable.history_missedcall) :R.drawable.history_call);
            case SMART_GUARD_DELIVER:
                return R.drawable.history_deliver;
            case SMART_GUARD_OPEN_DOOR:
                return R.drawable.history_visit;
            case SMART_GUARD_LEAVE_MESSAGE:
                return R.drawable.history_message;
            default:
                return R.drawable.history_fullvideo;
        }
    }

    public String getTypeTitle(NVDeviceEventTypeV2 eventType) {
        // A null type gives an empty title, not the full-video string that the default branch
        // returns.
        if (eventType == null) {
            return "";
        }
        switch (eventType) {
            case SMART_GUARD_CALL:
                return this.getString(R.string.history_type_ring_call);
            case SMART_GUARD_DELIVER:
                return this.getString(R.string.history_type_package);
            case SMART_GUARD_OPEN_DOOR:
                return this.getString(R.string.history_type_scheduled);
            case SMART_GUARD_LEAVE_MESSAGE:
                return this.getString(R.string.history_type_message);
            default:
                return this.getString(R.string.full_video);
        }
    }

    public String getVidoeTips(NVDeviceEventTypeV2 eventType) {
        // visitorName is refreshed before the null check, so the cached name updates even when no
        // tip is produced.
        if(model.smartGuardDescription != null){
            visitorName = model.smartGuardDescription.getVisitorName();
        }
        if (eventType == null) {
            return "";
        }
        switch (eventType) {
            case SMART_GUARD_CALL:
                // With a visitor name, the call and message tips include it; deliver and open-door
                // tips format mDateTime instead, so those two need mDateTime set first.
                return TextUtils.isEmpty(visitorName)?this.getString(R.string.history_type_ring_call):this.getString(R.string.history_ring_call_from, visitorName);
            case SMART_GUARD_DELIVER:
                return this.getString(R.string.pakage_has_been_delived, mDateTime);
            case SMART_GUARD_OPEN_DOOR:
                return this.getString(R.string.this_scheduled_visit, mDateTime);
            case SMART_GUARD_LEAVE_MESSAGE:
                return TextUtils.isEmpty(visitorName) ? this.getString(R.string.history_type_message) : this.getString(R.string.has_left_a_message_for_you, visitorName);
            default:
                return this.getString(R.string.full_video);
        }
    }

    public void lockClik(View v) {
        checkCloudService();
    }

    private void checkCloudService(){
        // Nothing is shown if the user can't pay for cloud video on this device or serviceInfo is
        // missing; otherwise a trial dialog is chosen when CloudServiceStartDialog.needShow allows
        // it, and the buy dialog is shown in every other case.
        if(!HistoryUtils.canPayCloudVideo(this, user.userID, deviceNode)){
            return;
        }

        if(serviceInfo == null) return;
        if(CloudServiceStartDialog.needShow(serviceInfo, deviceNode)){
            this.presenter.startCloudTrialDialog(this.serviceInfo, getDeviceManager());
        } else {
            this.presenter.showBuyCloudServiceDialog(paymentManager);
        }
    }

    public void onDeleteEvent() {
        // Only the positive button deletes, through the presenter; cancel, back or an outside
        // touch just dismisses the dialog.
        DialogUtils.showDialogFragment(this, NVDialogFragment.newInstance(this, getResources().getString(R.string.delete_event_tips))
                .setNegativeBtn(R.string.dialog_cancel, null)
                .setPositiveBtn(R.string.dialog_confirm, () -> this.presenter.deleteEvent())
                .setCanceledOnBackPressed(true)
                .setCanceledOnTouchOutside(true));
    }

    public void displayMedia(UniversalMediaController mediaController, UniversalVideoView playView, PlayBaseEventModel model, boolean isAudioOpen) {
        // Without a local MP4, fullscreen is disabled and the state drops back to NEED_DOWNLOAD,
        // so repeated calls stay consistent with the file on disk.
        if(model == null) return;
        if(!isMp4Exist()){
            model.mEventStatus.set(EventStatus.NEED_DOWNLOAD);
            mediaController.setFullscreenEnabled(false);
            return;
        }
        mediaController.setFullscreenEnabled(true);
        model.mEventStatus.set(EventStatus.DOWNLOADED);
        // A video that is already playing is left alone, so calling this again does not restart it
        // or reset its seek position.
        if(playView.isPlaying()) return;
        playView.setVideoPath(model.getCanPlayMp4FilePath(this));
        playView.start();
        playView.setAudioOpen(isAudioOpen);
        int seekStart = 0;
        int seekDuration = 0;

        // Full-video playback keeps seekStart at 0; the smart guard branch runs only when
        // full-video is off.
        if(model.mIsFullVideo.get()) {
            mediaController.setPlayDuration(-1);
        } else if(model.smartGuardDescription != null){
            // The window is alertTime to alertTime plus period seconds. With alertTime 1000000 and
            // period 30, the end is 1030000. A msgStartTime of 1012000 seeks to 12000 ms, while
            // 900000 is outside the window, so it is written back as 1000000 and seeks to 0.
            long startTimeMillis = model.smartGuardDescription.alertTime;
            long endTimeMillis = startTimeMillis + model.smartGuardDescription.period * 1000L;
            // Clamp the message start into the alert window before seeking
            if(model.smartGuardDescription.msgStartTime > endTimeMillis || model.smartGuardDescription.msgStartTime < startTimeMillis){
                model.smartGuardDescription.msgStartTime = startTimeMillis;
            }
            long seekPoint = model.smartGuardDescription.msgStartTime - startTimeMillis;
            // The clamp keeps seekPoint between 0 and period*1000, so this narrowing cast holds as
            // long as period*1000 fits in an int.
            seekStart = (int) seekPoint;
            mediaController.setPlayDuration(-1);
            mediaController.setSeekTo(seekStart);
            mediaController.setOffset(seekStart);
        }
        LOG.info("playView seek to:{} , duradtion:{}", seekStart, seekDuration);
        // With no smart guard description and full-video off, playback still seeks explicitly to
        // 0.
        playView.seekTo(seekStart);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter must be non-null by now, or teardown throws after super.onDestroy has run.
        this.presenter.destroy();
    }


    /**
     * Checks the exact path that displayMedia and share use, so all three agree on whether the
     * video is available.
     */
    protected boolean isMp4Exist() {
        return FileUtils.isFileExist(model.getCanPlayMp4FilePath(this));
    }

    /**
     * Serial number, date text, timestamp, event type and access right are always set; the smart
     * guard description and service info are added only when non-null. Returns the same builder
     * for chaining.
     */
    public static IntentBuilder makeIntent(IntentBuilder builder, SmartGuardDescription smartGuardDescription, NVServiceInfo sInfo, NVDeviceEventTypeV2 eventType, String mac, String ts, long timeStamp, boolean isAccessRight){
        builder.serialNum(mac).dateTime(ts).timestamp(timeStamp).eventType(eventType).accessRight(isAccessRight);
        if(smartGuardDescription != null){
            builder.smartGuard(smartGuardDescription);
        }
        if(sInfo != null){
            builder.serviceInfo(sInfo);
        }
        return builder;
    }
}
