/*
 * Drives the actions of the event playback screen: deleting the event on the server, saving the
 * converted MP4 into the media store, fetching the event's recording from cloud storage and
 * turning it into a playable MP4, and showing cloud-service purchase or trial dialogs. Fetching is
 * a two-stage chain. downloadAndPlay marks the shared model DOWNLOADING and asks a lazily created
 * cloud-storage controller for a time range. The controller's callback then hands the downloaded
 * paths to convertToMP4, and success passes the MP4 to the activity for display. Download or
 * conversion failures reset the status to NEED_DOWNLOAD. Work runs on io or computation
 * schedulers, UI updates return to the main thread, and destroy disposes both chains and releases
 * the controller.
 */
package com.melsatra.mynetvue4.ui.history.event;

import android.app.Activity;

import com.google.common.base.Throwables;
import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.api.HistoryManager;
import com.melsatra.client.api.PaymentManager;
import com.melsatra.client.application.NVAppConfig;
import com.melsatra.client.media.NvMediaUtils;
import com.melsatra.client.packet.rest.local.device.DeleteDeviceAllEventsInfo;
import com.melsatra.client.packet.rest.local.request.DeleteDeviceAllEventsRequest;
import com.melsatra.client.media.mux.NVMediaConverter;
import com.melsatra.client.media.mux.NVMediaConverterConfig;
import com.melsatra.client.packet.rest.business.enums.PAY_SERVICE;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.pojo.NVServiceInfo;
import com.melsatra.client.service.cloudstorage.CloudStorageManager;
import com.melsatra.client.service.cloudstorage.ENvCloudStorageError;
import com.melsatra.client.service.cloudstorage.ENvCloudStorageTask;
import com.melsatra.client.service.cloudstorage.INvCloudStorageControlCallback;
import com.melsatra.client.service.cloudstorage.INvCloudStorageController;
import com.melsatra.client.service.cloudstorage.s3impl.NVS3Exception;
import com.melsatra.client.utils.FastJSONUtils;
import com.melsatra.client.utils.FileUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.camera.service.cloudrecord.CloudServiceStartDialog;
import com.melsatra.mynetvue4.ui.history.pojo.EventStatus;
import com.melsatra.mynetvue4.ui.pay.PayUtils;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.utils.ExceptionUtils;
import com.melsatra.mynetvue4.utils.RxJavaUtils;
import com.melsatra.mynetvue4.view.dialog.NVDialogFragment;
import com.melsatra.mynetvue4.view.universalvideoview.UniversalMediaController;
import com.melsatra.mynetvue4.view.universalvideoview.UniversalVideoView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PlayBaseEventPresenter {
    private static Logger LOG = LoggerFactory.getLogger(PlayBaseEventPresenter.class);
    /**
     * Handle of the download-request chain; it is disposed before each new request and in destroy.
     */
    private Disposable cloudStorageDownloadDisposable;
    /**
     * Handle of the MP4 conversion chain started from the download callback; it is disposed in
     * destroy.
     */
    private Disposable converterDisposable;
    /**
     * Created on the first downloadAndPlay call and reused afterwards; if creation throws, it
     * stays null and no download is started.
     */
    private INvCloudStorageController cloudStorageController;
    /**
     * Used as both the width and the height of the image in the save-success dialog.
     */
    private int DIALOG_IMAGE_SIZE = 80;

    private HistoryManager historyManager;
    private PlayBaseEventActivity activity;
    private NVLocalDeviceNode node;
    private PlayBaseEventModel model;
    UniversalMediaController mediaController;
    UniversalVideoView playView;
    /**
     * Clip length used when a doorbell event reports a period of zero or less.
     */
    private static final int MAX_EVENT_PERIOD_IN_SECOND = 45;
    /**
     * Progress dialog of deleteEvent, kept in a field so the result handlers can dismiss it.
     */
    private NVDialogFragment progress;
    /**
     * Progress dialog of save, kept so both the error and completion handlers can dismiss it.
     */
    private NVDialogFragment waitprogress;

    public PlayBaseEventPresenter(HistoryManager historyManager, PlayBaseEventActivity activity, NVLocalDeviceNode node, PlayBaseEventModel model, UniversalMediaController mediaController, UniversalVideoView playView) {
        this.historyManager = historyManager;
        this.activity = activity;
        this.node = node;
        this.model = model;
        this.mediaController = mediaController;
        this.playView = playView;
    }

    /**
     * Deletes this one event on the server, named by model.timestamp in a single-item request, on
     * the io scheduler. On success the cached MP4 is removed and a dialog is shown whose button
     * sets RESULT_OK and finishes the activity. On failure the dialog is dismissed and the error
     * goes to ExceptionUtils.
     */
    public void deleteEvent() {
        Observable.fromCallable(() -> {
            // The server identifies the event by its alert time, as the history list does.
            DeleteDeviceAllEventsInfo info = new DeleteDeviceAllEventsInfo();
            info.alertTime = model.timestamp;
            historyManager.deleteEvents(new DeleteDeviceAllEventsRequest(Collections.singletonList(info), 0)
                    .withEndpoint(node.webEndpoint)
                    .withSerialNumber(node.serialNumber));
            return true;
        }).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable1 -> {
                    // doOnSubscribe sits below subscribeOn, so the dialog is created on the thread
                    // that calls subscribe, not on the io thread.
                    progress = NVDialogFragment.newProgressDialog(activity);
                    DialogUtils.showDialogFragment(activity, progress);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {
                    // The local copy of the deleted event is removed along with it.
                    FileUtils.safeDelete(model.getCacheMp4Path());
                    DialogUtils.dismissDialog(activity, progress);
                    DialogUtils.showDialogFragment(activity, NVDialogFragment.newInstance(activity, activity.getString(R.string.success_str)).setNeutralButton(R.string.dialog_got_it, view -> {
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    }), "delete success!");
                }, e -> {
                    DialogUtils.dismissDialog(activity, progress);
                    LOG.info("login failed, {}", e.getMessage());
                    ExceptionUtils.handleException(activity, e);
                });
    }

    /**
     * Copies the cached MP4 into the media store at the save path. The success dialog is shown
     * from onComplete, which fromCallable signals after its single value, so the value handler has
     * nothing to do.
     */
    public void save() {
        if (needDownloadFileTipsShow()) return;
        Observable.fromCallable(() -> NvMediaUtils.systemMediaSave(activity, model.getCacheMp4Path(), model.getSaveMp4Path(activity), "video/mp4", System.currentTimeMillis(), true))
                  .subscribeOn(Schedulers.io())
                  .doOnSubscribe(disposable -> {
                      waitprogress = NVDialogFragment.newProgressDialog(activity);
                      DialogUtils.showDialogFragment(activity, waitprogress, "wait");
                  })
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(uri -> {
                  }, e -> {
                      DialogUtils.dismissDialog(activity, waitprogress);
                      LOG.error("save to media store: {}", Throwables.getStackTraceAsString(e));
                      ExceptionUtils.handleException(activity, e);
                  },() -> {
                      DialogUtils.dismissDialog(activity, waitprogress);
                      NVDialogFragment fragment = NVDialogFragment.newInstance(activity, activity.getResources().getString(R.string.download_btn_tips), R.drawable.popup_savetoalbum, DIALOG_IMAGE_SIZE, DIALOG_IMAGE_SIZE)
                                                                  .setNeutralButton(R.string.dialog_got_it);
                      DialogUtils.showDialogFragment(activity, fragment, "save scuess");
                  });
    }

    /**
     * Returns true, and asks the user to download first, only when both the cached and the saved
     * MP4 are missing. If either file exists, it returns false and shows nothing.
     */
    public boolean needDownloadFileTipsShow() {
        boolean muxDone = !FileUtils.isFileExist(model.getCacheMp4Path()) && !FileUtils.isFileExist(model.getSaveMp4Path(activity));
        if (muxDone) DialogUtils.showDialogFragment(activity, NVDialogFragment.newInstance(activity, R.string.please_download_first).setNeutralButton(R.string.dialog_got_it));
        return muxDone;
    }

    /**
     * Does nothing while the status is DOWNLOADING or DOWNLOADED, or when the model holds neither
     * a doorbell event nor a smart-guard description. Any earlier request chain is disposed first,
     * so only one is pending.
     */
    public void downloadAndPlay() {
        if (model.mEventStatus.get() == EventStatus.DOWNLOADING || model.mEventStatus.get() == EventStatus.DOWNLOADED) return;
        if (model.smartGuardDescription == null && model.mDoorBellEvent == null)    return;
        RxJavaUtils.unsubscribe(cloudStorageDownloadDisposable);

        // The controller is bound to cloudStorageControlCb, which continues the chain once files
        // arrive.
        if (cloudStorageController == null) {
            try {
                String cloudPath = NVAppConfig.getCloudStorageDir(activity);
                cloudStorageController = CloudStorageManager.newController(activity, ENvCloudStorageTask.DOWNLOAD_NVT3_FILES, node, cloudPath, cloudStorageControlCb, null);
            } catch (NVS3Exception e) {
                LOG.error(Throwables.getStackTraceAsString(e));
            }
        }

        if (cloudStorageController != null) {
            cloudStorageDownloadDisposable = Observable.fromCallable(() -> {
                // The status is set inside the callable, so it becomes DOWNLOADING only when the
                // io work actually runs.
                model.mEventStatus.set(EventStatus.DOWNLOADING);
                long startTime = 0L, endTime = 0L;
                // A doorbell event takes priority over a smart-guard description when both are
                // set.
                if (model.mDoorBellEvent != null) {
                    startTime = model.mDoorBellEvent.alertTime;
                    // A period of 0 is replaced by 45 and written back into the event, so
                    // alertTime 1,000,000 gives endTime 1,045,000.
                    if (model.mDoorBellEvent.periodInSec <= 0) {
                        model.mDoorBellEvent.periodInSec = MAX_EVENT_PERIOD_IN_SECOND;
                    }
                    endTime = model.mDoorBellEvent.alertTime + model.mDoorBellEvent.periodInSec * 1000;
                    LOG.debug("time: {}~{}, period: {}", startTime, endTime, model.mDoorBellEvent.periodInSec);
                    cloudStorageController.download(startTime, endTime);
                    // The codes 1, 2 and 3 only name the branch taken and are just logged; the
                    // download outcome arrives through cloudStorageControlCb.
                    return 1;
                } else if (model.smartGuardDescription != null) {
                    startTime = model.smartGuardDescription.alertTime;
                    // The period is in seconds, so a period of 30 gives endTime = alertTime +
                    // 30000.
                    endTime = startTime + model.smartGuardDescription.period * 1000L;
                    cloudStorageController.download(startTime, endTime);
                    return 2;
                } else {
                    return 3;
                }
            }).subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(integer -> LOG.info("result: {}", integer),
                      e -> {
                          // Resetting the status lets downloadAndPlay start again, since it
                          // refuses only while DOWNLOADING or DOWNLOADED.
                          model.mEventStatus.set(EventStatus.NEED_DOWNLOAD);
                          LOG.error("download and convert to mp4: {}", Throwables.getStackTraceAsString(e));
                      });
        }
    }

    /**
     * Receives the controller's progress and outcome; only the done and error callbacks change
     * anything.
     */
    private final INvCloudStorageControlCallback cloudStorageControlCb = new INvCloudStorageControlCallback() {
        @Override
        public void onCloudStorageRequestStart() {

        }

        @Override
        public void onCloudStorageRequestProgress(int downloadProgress) {
            // downloading makes up the first half of the total progress
            int totalProgress = (downloadProgress / 2);
            // Integer division, so a download progress of 75 reports 37.
            LOG.info("total progress: {}", totalProgress);
        }

        @Override
        public void onCloudStorageRequestDone(List<String> downloadedLocalFilePaths) {
            // Nothing here changes the status; convertToMP4 resets it on failure.
            convertToMP4(downloadedLocalFilePaths);
        }

        @Override
        public void onCloudStorageRequestError(ENvCloudStorageError error) {
            LOG.info("cloud-storage: error: {}", error);
            // Returning to NEED_DOWNLOAD allows downloadAndPlay to be called again.
            model.mEventStatus.set(EventStatus.NEED_DOWNLOAD);
        }
    };

    /**
     * Passes the downloaded files, in list order, as converter inputs with the cache MP4 as
     * output, on the computation scheduler. The boolean result chooses between display and
     * cleanup.
     */
    private void convertToMP4(List<String> downloadedLocalFilePaths) {
        converterDisposable = Observable.fromCallable(() -> {
            String[] paths = new String[downloadedLocalFilePaths.size()];
            LOG.info("cloud-storage: downloaded: {}", FastJSONUtils.toJSONString(downloadedLocalFilePaths));
            // Conversion progress fills the second half, so 0–100 maps to 50–100; for example, 40
            // becomes 70.
            NVMediaConverterConfig config = new NVMediaConverterConfig.Builder()
                    .withInputs(downloadedLocalFilePaths.toArray(paths))
                    .withOutput(model.getCacheMp4Path())
                    .build();
            return NVMediaConverter.convertNVT3sToMP4(activity, config, progress -> {
                int totalProgress = 50 + (progress / 2);
                LOG.info("total progress: {}", totalProgress);
            });
        }).subscribeOn(Schedulers.computation())
          .observeOn(AndroidSchedulers.mainThread())
          .doOnSubscribe(disposable -> {
              // A null or empty list means there is nothing to play, so the status is reset and
              // fullscreen is disabled as soon as the chain is subscribed.
              if (downloadedLocalFilePaths == null || downloadedLocalFilePaths.isEmpty()) {
                  model.mEventStatus.set(EventStatus.NEED_DOWNLOAD);
                  mediaController.setFullscreenEnabled(false);
              }
          })
          .subscribe(b -> {
              if (b) {
                  // The last argument is true here, where onResume passes the audio state.
                  // Afterwards the temporary conversion folder is removed.
                  activity.displayMedia(mediaController, playView, model, true);
                  FileUtils.deleteFolder(model.getTempMp4DirPath(), true);
                  LOG.info("convert to mp4 successfully, mp4 file path = {}", model.getCacheMp4Path());
              } else {
                  handleWithoutMp4();
              }
          }, e -> handleWithoutMp4());
    }

    private void handleWithoutMp4() {
        // Removes any partly written MP4 so a later check or playback does not find it, then
        // reopens downloading.
        FileUtils.safeDelete(model.getCacheMp4Path());
        LOG.warn("fail to convert to mp4");
        model.mEventStatus.set(EventStatus.NEED_DOWNLOAD);
    }

    /**
     * Disposes both chains first and only then cancels and releases the controller.
     */
    public void destroy() {
        RxJavaUtils.unsubscribe(converterDisposable);
        RxJavaUtils.unsubscribe(cloudStorageDownloadDisposable);
        if (cloudStorageController != null) {
            cloudStorageController.cancel();
            cloudStorageController.release();
        }
    }

    /**
     * Applies only to devices that support ring recording; the confirm button opens the
     * cloud-record price view via PayUtils.
     */
    public void showBuyCloudServiceDialog(PaymentManager paymentManager) {
        if (!node.supportRingRecord()) return;
        NVDialogFragment fragment = NVDialogFragment.newInstance(activity, activity.getResources().getString(R.string.buy_cloud_service_tips), R.drawable.cloud_service)
                .setNegativeBtn(R.string.dialog_cancel,null)
                .setPositiveBtn(R.string.dialog_confirm, () -> PayUtils.showServicePrice(activity, paymentManager, node, PAY_SERVICE.CLOUD_RECORD));
        DialogUtils.showDialogFragment(activity, fragment);
    }

    /**
     * Shown only when the device supports ring recording and CloudServiceStartDialog.needShow
     * agrees. Once the trial starts, access is granted in the model and the activity result is set
     * to 6.
     */
    public void startCloudTrialDialog(NVServiceInfo serviceInfo, DeviceManager deviceManager) {
        if (!node.supportRingRecord()) return;
        if (CloudServiceStartDialog.needShow(serviceInfo, node)) {
            new CloudServiceStartDialog().show(node.webEndpoint, activity, deviceManager, node.deviceID,() -> {
                model.mHasAccessRight.set(true);
                activity.setResult(6);
            });
        }
    }
}
