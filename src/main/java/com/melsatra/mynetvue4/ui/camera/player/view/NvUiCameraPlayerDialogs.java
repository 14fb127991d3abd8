/*
 * Static helpers that build and show the camera player's dialogs: door unlock confirmation,
 * snapshot and recording results, doorbell call outcomes (missed, interrupted, time limit, already
 * answered, voice message) and a Wi-Fi QR code generator. Each method creates an NVDialogFragment,
 * sometimes inflates a data-binding layout as its content, wires button lambdas, and then passes
 * the fragment to DialogUtils.showDialogFragment under a string tag. The doorbell call dialogs
 * return early when a required argument is null. Their buttons forward the same activity and node
 * to a caller-supplied callback, so the caller decides what happens next. The class holds no state
 * beyond its logger.
 */
package com.melsatra.mynetvue4.ui.camera.player.view;

import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.common.base.Throwables;
import com.google.zxing.WriterException;
import com.melsatra.client.media.NvMediaUtils;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.utils.NvDateTimeUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.common.property.NVPropertyKey;
import com.melsatra.mynetvue4.common.property.NVPropertyManager;
import com.melsatra.mynetvue4.ui.camera.player.SimpleCameraControl;
import com.melsatra.mynetvue4.ui.camera.player.doorbell.INvUiCameraDoorBellCallAlreadyAnsweredCallback;
import com.melsatra.mynetvue4.ui.camera.player.doorbell.INvUiCameraDoorBellCallEndCallback;
import com.melsatra.mynetvue4.ui.camera.player.doorbell.INvUiCameraDoorBellInterruptedCallCallback;
import com.melsatra.mynetvue4.ui.camera.player.doorbell.INvUiCameraDoorBellLeaveVoiceMessageCallback;
import com.melsatra.mynetvue4.ui.camera.player.doorbell.INvUiCameraDoorBellMissingCallCallback;
import com.melsatra.mynetvue4.ui.home.renviza.QRCodeGenerateDialogBinding;
import com.melsatra.mynetvue4.ui.localmedia.LocalMediaPlayerActivity;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.utils.FirebaseLogUtils;
import com.melsatra.mynetvue4.utils.NVUtils;
import com.melsatra.mynetvue4.utils.PreferencesUtils;
import com.melsatra.mynetvue4.view.dialog.NVDialogFragment;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvUiCameraPlayerDialogs {
    /**
     * Named by the simple class name, so log lines show just NvUiCameraPlayerDialogs.
     */
    private final static Logger LOG                     = LoggerFactory.getLogger(NvUiCameraPlayerDialogs.class.getSimpleName());

    // ################################### DoorBell ################################################

    public static void showUnlockTheDoorDialog(BaseActivity activity, final NVLocalDeviceNode doorbellNode) {
        final NVDialogFragment dialogFragment = NVDialogFragment.newInstance(activity);
        // Inflated with a null parent and attachToRoot false because the view is handed to the
        // fragment through setContentView, not added to any existing hierarchy.
        final NvUiCameraPlayerUnlockDoorBinding binding =
                DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.dialog_doorbell_unlock_the_door, null, false);
        dialogFragment.setContentView(binding.getRoot())
                .setPositiveBtn(R.string.LivePlay_Dialog_Unlock_Positive, () -> {
                    // The click is logged before the unlock call, so the event is recorded even if
                    // the call that follows throws.
                    FirebaseLogUtils.logEventClick(activity, "doorbell",
                            "unlock_confirm", "unlock_confirm",
                            "doorbell");
                    // Sends the unlock command for this doorbell node, with null as the second
                    // argument.
                    SimpleCameraControl.unlock(doorbellNode, null);
                })
                .setNegativeBtn(R.string.LivePlay_Dialog_Unlock_Negative, () -> {
                    // Cancel only records the click; no command reaches the device.
                    FirebaseLogUtils.logEventClick(activity, "doorbell",
                            "unlock_cancel", "unlock_cancel",
                            "doorbell");
                });
        DialogUtils.showDialogFragment(activity, dialogFragment, "unlock-the-door");
    }

    /**
     * Shares the record_error text with showRecordingFailedDialog but returns nothing, so callers
     * cannot tell whether it was shown.
     */
    public static void showSnapshotFailedDialog(BaseActivity activity) {
        final NVDialogFragment dialogBuilder = NVDialogFragment
                .newInstance(activity, R.string.record_error)
                .setNeutralButton(R.string.dialog_got_it);
        DialogUtils.showDialogFragment(activity, dialogBuilder, "snapshot-failed");
    }

    public static void showSnapshotSuccessDialog(BaseActivity activity, String shPath) {
        final NVDialogFragment dialogFragment = NVDialogFragment.newInstanceNoMinWidth(activity);
        final NvUiCameraPlayerSnapshotResultDialogBinding dialogBinding =
                DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.dialog_camera_player_snapshot_result, null, false);
        dialogFragment.setContentView(dialogBinding.getRoot());
        // Shows the saved file as a preview, with image_placeholder standing in until it loads.
        NVUtils.loadImage(dialogBinding.imageView, shPath, R.drawable.image_placeholder);
        // The file is passed to scanMediaFile before the dialog appears, whichever button the user
        // later picks.
        NvMediaUtils.scanMediaFile(activity, shPath);
        // Cancel has an empty action; only confirm opens the image through displayMediaFile.
        dialogFragment.setNegativeBtn(R.string.media_player_recording_play_cancel, () -> {
            })
                .setPositiveBtn(R.string.media_player_recording_play_confirm, () -> {
                    NvMediaUtils.INSTANCE.displayMediaFile(activity, shPath);
                });
        DialogUtils.showDialogFragment(activity, dialogFragment, "snapshot-success");
    }

    public static boolean showRecordingFailedDialog(BaseActivity activity) {
        final NVDialogFragment dialogBuilder = NVDialogFragment
                .newInstance(activity, R.string.record_error)
                .setNeutralButton(R.string.dialog_got_it);
        // Returns showDialogFragment's result so the caller can react when the dialog could not be
        // shown.
        return DialogUtils.showDialogFragment(activity, dialogBuilder, "recorder-failed");
    }

    public static boolean showRecordingSuccessDialog(BaseActivity activity, String filePath, int duration) {
        final NVDialogFragment dialogFragment = NVDialogFragment.newInstanceNoMinWidth(activity);
        final NvUiCameraPlayerRecordingResultDialogBinding dialogBinding =
                DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.dialog_camera_player_recording_result, null, false);
        dialogFragment.setContentView(dialogBinding.getRoot());
        NvMediaUtils.scanMediaFile(activity, filePath);
        // Stays null if the retriever fails, and then the layout's own image is left in place.
        Bitmap videoCover = null;
        final MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            // A missing or unreadable file throws here or at getFrameAtTime; the exception is
            // logged at info level and the dialog is still shown, just without a cover.
            mediaMetadataRetriever.setDataSource(filePath);
            // With no time argument the retriever returns a representative frame from anywhere in
            // the video.
            videoCover = mediaMetadataRetriever.getFrameAtTime();
        } catch (Exception e) {
            LOG.info("handleMediaRecorderResult: {}", Throwables.getStackTraceAsString(e));
        }
        if (videoCover != null) {
            dialogBinding.imageView.setImageBitmap(videoCover);
        }
        // The int is widened to long before multiplying by 1000, so large values cannot overflow
        // int. For example, 90 becomes 90000 before formatting.
        dialogBinding.setDuration(NvDateTimeUtils.formatTimestamp(((long) duration * 1000)));
        // Runs after both the success and the failure paths, so the retriever is released either
        // way; an IOException from release is ignored.
        try { mediaMetadataRetriever.release(); } catch (java.io.IOException ignored) { }
        dialogFragment.setNegativeBtn(R.string.media_player_recording_play_cancel, () -> {
                })
                .setPositiveBtn(R.string.media_player_recording_play_confirm, () -> {
                    // 启动视频播放界面
                    boolean play_local_media_file_internal = NVPropertyManager.get(NVPropertyKey.PLAYER_VIEW_LOCAL_MEDIA_FILE_INTERNAL);
                    // The PLAYER_VIEW_LOCAL_MEDIA_FILE_INTERNAL property chooses between the
                    // in-app LocalMediaPlayerActivity and NvMediaUtils.displayMediaFile.
                    if (play_local_media_file_internal) {
                        LocalMediaPlayerActivity.start(activity, filePath, false);
                    } else {
                        NvMediaUtils.INSTANCE.displayMediaFile(activity, filePath);
                    }
                });
        return DialogUtils.showDialogFragment(activity, dialogFragment, "recording-success");
    }

    public static void showLeaveVoiceMessageDialog(BaseActivity activity, NVLocalDeviceNode doorbellNode,
                                                final INvUiCameraDoorBellLeaveVoiceMessageCallback leaveVoiceMessageCallback) {
        // Without an activity or a callback nothing is shown and no callback runs.
        if (activity == null || leaveVoiceMessageCallback == null) {
            return;
        }
        // The list comes from stored preferences; when it is null or empty the dialog is skipped
        // and the call is hung up.
        List<String> voiceMessages = PreferencesUtils.INSTANCE.getVoiceMessages(activity);
        if (voiceMessages != null && !voiceMessages.isEmpty()) {
            LOG.info("voice message list: {}", voiceMessages);
            final NVDialogFragment dialogFragment = NVDialogFragment.newInstanceNoMinWidth(activity);
            final com.melsatra.mynetvue4.ui.device.player.view.NvUiCameraLeaveAMessageBinding binding =
                    androidx.databinding.DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.dialog_doorbell_voice_message, null, false);
            final com.melsatra.mynetvue4.ui.device.player.utils.VoiceMessageDialogPresenter presenter =
                    new com.melsatra.mynetvue4.ui.device.player.utils.VoiceMessageDialogPresenter(activity, binding, voiceMessages);
            // Index 0 and its text are set together so the selection and the shown message start
            // in step.
            binding.setSelection(0);
            binding.setSelectedVoiceMessage(voiceMessages.get(0));
            binding.setPresenter(presenter);
            // The dialog can be dismissed with back or an outside tap. The negative button sends
            // the message selected at click time, read from the binding, and the positive button
            // hangs up.
            dialogFragment.setContentView(binding.getRoot())
                    .setCanceledOnBackPressed(true)
                    .setCanceledOnTouchOutside(true)
                    .setNegativeBtn(R.string.RingCall_Dialog_VoiceMsg_Negative, () ->
                                    leaveVoiceMessageCallback.onDoorBellLeavingVoiceMessageSend(activity, doorbellNode, binding.getSelectedVoiceMessage())
                    )
                    .setPositiveBtn(R.string.RingCall_Dialog_VoiceMsg_Positive, () ->
                                    leaveVoiceMessageCallback.onDoorBellLeavingVoiceMessageHangUp(activity, doorbellNode)
                    );
            DialogUtils.showDialogFragment(activity, dialogFragment, "leave-a-message");
        } else {
            LOG.warn("voice message list is not prepared!");
            if (leaveVoiceMessageCallback == null) {
                activity.finish();
            } else {
                // Hangs up at once so the call does not wait for a dialog that cannot be shown.
                leaveVoiceMessageCallback.onDoorBellLeavingVoiceMessageHangUp(activity, doorbellNode);
            }
        }
    }

    public static void showMissingCallDialog(BaseActivity activity, NVLocalDeviceNode doorbellNode,
                                       final INvUiCameraDoorBellMissingCallCallback missingCallCallback) {
        // Returns silently on a null activity or callback; the node is not checked and is passed
        // as is.
        if (activity == null || missingCallCallback == null) {
            return;
        }
        // Cancel maps to onDoorBellCallMissedCancel and confirm maps to
        // onDoorBellCallMissedConfirmed, both with the same activity and node.
        final NVDialogFragment dialogBuilder = NVDialogFragment.newInstanceWithStyleAndLayout(activity, R.string.RingCall_Dialog_MissingCall_Title, R.string.RingCall_Dialog_MissingCall_Content )
                .setNegativeBtn(R.string.RingCall_Dialog_MissingCall_Negative, () -> missingCallCallback.onDoorBellCallMissedCancel(activity, doorbellNode))
                .setPositiveBtn(R.string.RingCall_Dialog_MissingCall_Positive, () -> missingCallCallback.onDoorBellCallMissedConfirmed(activity, doorbellNode));
        DialogUtils.showDialogFragment(activity, dialogBuilder, "missing-call");

    }

    public static void showInterruptedCallDialog(BaseActivity activity, NVLocalDeviceNode doorbellNode,
                                           final INvUiCameraDoorBellInterruptedCallCallback interruptedCallCallback) {
        if (activity == null || interruptedCallCallback == null) {
            return;
        }
        // Has a single neutral button whose lambda receives the clicked view, unlike the
        // no-argument lambdas of the positive and negative buttons.
        final NVDialogFragment dialogBuilder = NVDialogFragment.newInstanceWithStyleAndLayout(activity,
                R.string.RingCall_Dialog_InterruptCall_Title, R.string.RingCall_Dialog_InterruptCall_Content)
                .setNeutralButton(R.string.RingCall_Dialog_InterruptCall_Positive, v ->
                        interruptedCallCallback.onDoorBellCallInterruptedConfirmed(activity, doorbellNode));
        DialogUtils.showDialogFragment(activity, dialogBuilder, "interrupted-call");
    }

    public static void showCallEndsDialog(BaseActivity activity, NVLocalDeviceNode doorbellNode,
                                           final INvUiCameraDoorBellCallEndCallback callEndCallback) {
        // Unlike the missed and interrupted call dialogs, this one also needs a non-null node.
        if (activity == null || doorbellNode == null || callEndCallback == null) {
            return;
        }
        final NVDialogFragment dialogBuilder = NVDialogFragment.newInstanceWithStyleAndLayout(activity,
                R.string.RingCall_Dialog_CallTimeLimit_Title, R.string.RingCall_Dialog_CallTimeLimit_Content)
                .setNeutralButton(R.string.RingCall_Dialog_CallTimeLimit_Positive, v ->
                        callEndCallback.onDoorBellCallEndsConfirmed(activity, doorbellNode));
        DialogUtils.showDialogFragment(activity, dialogBuilder, "call-ending");
    }

    public static void showCallAlreadyAnswered(BaseActivity activity, NVLocalDeviceNode doorbellNode,
                                           final INvUiCameraDoorBellCallAlreadyAnsweredCallback callAlreadyAnsweredCallback) {
        // Same guard as showCallEndsDialog: activity, node and callback must all be present.
        if (activity == null || doorbellNode == null || callAlreadyAnsweredCallback == null) {
            return;
        }
        final NVDialogFragment dialogBuilder = NVDialogFragment.newInstanceWithStyleAndLayout(activity,
                R.string.RingCall_Dialog_PhoneAnswered_Title, R.string.RingCall_Dialog_PhoneAnswered_Content)
                .setNeutralButton(R.string.RingCall_Dialog_PhoneAnswered_Positive, v ->
                        callAlreadyAnsweredCallback.onDoorBellAlreadyAnsweredConfirmed(activity, doorbellNode));
        DialogUtils.showDialogFragment(activity, dialogBuilder, "call-ending");
    }

    public static void showQRCodeGenerateDialog(BaseActivity activity) {
        final NVDialogFragment dialogFragment = NVDialogFragment.newInstance(activity);
        final QRCodeGenerateDialogBinding dialogBinding = androidx.databinding.DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.dialog_qrcode_generate, null, false);
        // Starts with the small QR image and combined Wi-Fi mode, where the SSID and password are
        // encoded together.
        dialogBinding.setInSmallSize(true);
        dialogBinding.setSingleText(false);
        // A tap toggles between small and full size.
        dialogBinding.imageQrcode.setOnClickListener(v -> dialogBinding.setInSmallSize(! dialogBinding.getInSmallSize()));
        // A long press toggles single-text mode. Returning true consumes the gesture, so the tap
        // toggle does not fire as well.
        dialogBinding.imageQrcode.setOnLongClickListener(v -> {
            dialogBinding.setSingleText(! dialogBinding.getSingleText());
            return true;
        });
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // Refills the fields from the last saved values; a null default leaves the field empty on
        // first use.
        dialogBinding.editSsid.setText(prefs.getString("qrcode_gernerate_dialog_ssid", null));
        dialogBinding.editPassword.setText(prefs.getString("qrcode_gernerate_dialog_password", null));
        // The cancel button dismisses the dialog explicitly through DialogUtils.
        dialogFragment.setContentView(dialogBinding.getRoot())
                .setNegativeBtn(R.string.Common_Navigation_Text_Cancel, () -> DialogUtils.dismissDialog(activity, dialogFragment))
                .setPositiveBtn("生成二维码", false, () -> {
                    try {
                        String ssid = dialogBinding.editSsid.getText().toString();
                        String pwd =  dialogBinding.editPassword.getText().toString();
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("qrcode_gernerate_dialog_ssid", ssid);
                        editor.putString("qrcode_gernerate_dialog_password", pwd);
                        // The inputs are saved before the code is built, so they persist even when
                        // the text turns out empty or encoding fails.
                        editor.commit();
                        // In combined mode the SSID and password are merged by
                        // getWiFiConfigMessage; in single-text mode the SSID field's text is
                        // encoded alone.
                        if (! dialogBinding.getSingleText()) {
                            ssid = NVUtils.getWiFiConfigMessage(ssid, pwd);
                        }
                        // Empty text leaves the current image unchanged.
                        if (TextUtils.isEmpty(ssid)) return;
                        // Uses qrcode_max_width for both width and height, so the bitmap is
                        // square.
                        final Bitmap bitmap = NVUtils.generateQrCode(ssid,
                                activity.getResources().getDimensionPixelSize(R.dimen.qrcode_max_width),
                                activity.getResources().getDimensionPixelSize(R.dimen.qrcode_max_width));
                        dialogBinding.imageQrcode.setImageBitmap(bitmap);
                    } catch (WriterException e) {
                        // An encoding failure is only logged, and the previous image stays.
                        LOG.error(Throwables.getStackTraceAsString(e));
                    }
                });
        DialogUtils.showDialogFragment(activity, dialogFragment, "generate-qrcode");
    }

}
