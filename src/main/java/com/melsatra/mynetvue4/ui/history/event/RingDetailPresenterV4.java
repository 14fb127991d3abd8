/*
 * Downloads a doorbell event recording that is stored as several cloud objects, joins the
 * downloaded pieces into one video at the requested path, and shows progress and error dialogs
 * along the way. doDownload is the entry point. It passes the screen callbacks to
 * downloadDoorBellV4Event, which lists and downloads the objects on an I/O thread, converts them
 * on a computation thread and reports the outcome on the main thread. Failures are thrown as
 * IllegalStateExceptions with fixed messages, and handleException maps those messages back to
 * dialogs, so the strings and the checks must stay in step.
 */
package com.melsatra.mynetvue4.ui.history.event;

import android.widget.Toast;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.Statistics;
import com.melsatra.client.amazon.AmazonClientManager;
import com.melsatra.client.amazon.AmazonUtils;
import com.melsatra.client.api.NvManagers;
import com.melsatra.client.file.NVTFileUtils;
import com.melsatra.client.media.mux.EndClipType;
import com.melsatra.client.media.mux.NVMediaConverter;
import com.melsatra.client.media.mux.NVMediaConverterConfig;
import com.melsatra.client.media.mux.NVMediaConverterUtils;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.client.service.cloudstorage.Browser;
import com.melsatra.client.service.cloudstorage.S3Object;
import com.melsatra.client.utils.MathUtils;
import com.melsatra.client.utils.NvTimeZoneUtils;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.databinding.ActivityHistoryRingDetailBinding;
import com.melsatra.mynetvue4.ui.history.HistoryDialogUtils;
import com.melsatra.mynetvue4.ui.history.HistoryItem;
import com.melsatra.mynetvue4.ui.history.pojo.DoorBellV4Desc;
import com.melsatra.mynetvue4.utils.MediaMaterial;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds the cloud client for its whole life; the download pipeline receives that client as a
 * parameter rather than reading the field.
 */
public final class RingDetailPresenterV4 extends VideoDetailPresenter {

    private static final Logger LOG  = LoggerFactory.getLogger("RingDetailPresenterV4");

    /**
     * Messages of the IllegalStateExceptions thrown in the download pipeline; handleException
     * compares against these exact strings to choose a dialog.
     */
    private static final String S3_VIDEO_EVENT_UPLOADING = "s3_video_event_uploading";
    private static final String S3_VIDEO_EVENT_UPLOAD_FAILED = "s3_video_event_upload_failed";
    private static final String S3_VIDEO_EVENT_DOWNLOAD_INTERRUPTED = "s3_video_event_download_interrupted";

    /**
     * Taken once at construction from the managers of the given context and used for every listing
     * and object download.
     */
    private AmazonClientManager amazonClientManager;
    /**
     * Only read in cancelTask, where it is cancelled when set.
     */
    private Browser browser;

    public RingDetailPresenterV4(BaseActivity context, ActivityHistoryRingDetailBinding binding,
                                 VideoDetailModel model, NVLocalDeviceNode node, HistoryItem historyItem,
                                 NVUserCredential userCredential) {
        super(context, binding, model, node, historyItem, userCredential);
        amazonClientManager = NvManagers.checkIfUpdate(context).aws();
    }

    @Override
    protected boolean shouldDownloadAutomatically() {
        // Downloads start only when doDownload is called, not when the screen opens.
        return false;
    }

    @Override
    protected Disposable doDownload(Runnable downloadFinish, int downloadFinishRes,
                                    String saveToPath, int checkUpdateIndex) {
        // Only doorbell V4 events are handled; for any other event type no work starts and null is
        // returned, so callers must accept a null Disposable.
        if (historyItem.getEventType().isDoorBellV4()) {
            return downloadDoorBellV4Event(amazonClientManager, historyItem, saveToPath,
                    disposable -> {
                        // On subscription the bar is set to 1, downloading is flagged, and the
                        // toast for downloadFinishRes is shown only when a positive resource id
                        // was passed.
                        binding.downloadProgressBar.setPercent(1f);
                        model.downloading.set(true);
                        if (downloadFinishRes > 0) {
                            Toast.makeText(context, downloadFinishRes, Toast.LENGTH_SHORT).show();
                        }
                    },
                    integer -> binding.downloadProgressBar.setPercent(integer),
                    downloadFinish,
                    () -> {
                        // Runs when the stream ends either way, so the downloading flag is cleared
                        // after both success and failure.
                        model.downloading.set(false);
                    });
        }
        return null;
    }

    @Override
    protected void handleException(HistoryItem historyItem, Throwable e) {
        LOG.error("download or convert failed. {}", Throwables.getStackTraceAsString(e));
        model.downloading.set(false);
        // The not-found check comes first, so a missing object gets its own dialog even if it
        // arrives as an IllegalStateException.
        if (isAwsS3FileNotFound(e)) {
            HistoryDialogUtils.handleAwsS3FileNotFound(context, historyItem);
        } else if (e instanceof IllegalStateException) {
            String message = e.getMessage();
            if (S3_VIDEO_EVENT_UPLOADING.equals(message)) {
                HistoryDialogUtils.showVideoUploadingDialog(context, historyItem);
            } else if (S3_VIDEO_EVENT_UPLOAD_FAILED.equals(message)) {
                // A failed upload is reported with the same dialog as a missing object.
                HistoryDialogUtils.handleAwsS3FileNotFound(context, historyItem);
            } else if (S3_VIDEO_EVENT_DOWNLOAD_INTERRUPTED.equals(message)) {
                HistoryDialogUtils.showDownloadFailedDialog(context, historyItem,
                        R.string.EventsViewer_Dialog_DownloadFailed_Content, "download-interrupted");
            } else {
                // Any other IllegalStateException message, like any other exception type below,
                // gets the generic download-failed dialog.
                HistoryDialogUtils.showDownloadFailedDialog(context, historyItem,
                        R.string.EventsViewer_Dialog_DownloadFailed_Content, "download-failed");
            }
        } else {
            HistoryDialogUtils.showDownloadFailedDialog(context, historyItem,
                    R.string.EventsViewer_Dialog_DownloadFailed_Content, "download-failed");
        }
    }

    @Override
    public void cancelTask() {
        // The parent's tasks are cancelled first, then any browser work if a browser is set.
        super.cancelTask();
        if (browser != null) {
            browser.cancelAll();
        }
    }

    private Disposable downloadDoorBellV4Event(AmazonClientManager amazonClientManager,
                                               HistoryItem historyItem,
                                               String saveToPath,
                                               Consumer<? super Disposable> doOnSubscribe,
                                               Consumer<Integer> onProgress,
                                               Runnable downloadFinish,
                                               Action doAtFinish) {
        DoorBellV4Desc desc = historyItem.getV4Desc();
        // A missing description leaves recordDir null, and that null is passed as it is to the URL
        // helpers.
        String recordDir = desc == null ? null : desc.getRecordDir();
        // Bucket and key prefix are split out of the record directory URL; each object listed
        // under that prefix is treated as one piece of this event.
        String bucket = AmazonUtils.getBucketByURL(recordDir);
        String keyPrefix = AmazonUtils.getKeyByURL(recordDir);
        final String debugTag = getClass().getSimpleName();
        LOG.debug("{}: {}", debugTag, HistoryItem.toJsonStr(historyItem));
        // Runs on an I/O thread once subscribed; it lists, checks and downloads, and returns the
        // video sources that the conversion step receives.
        return Observable.fromCallable(() -> {
                    NvManagers.checkIfUpdate(context).loadLibs();
                    long alertTime = historyItem.getAlertTime();
                    List<S3Object> objectList = S3Object.from(amazonClientManager.listObject(bucket, keyPrefix, 80), true);
                    // Sorting fixes the first and last objects used for the time checks and also
                    // the order in which pieces are downloaded and later converted.
                    Collections.sort(objectList, S3Object::compare);
                    S3Object firstObject = objectList.isEmpty() ? null : objectList.get(0);
                    S3Object lastObject = objectList.isEmpty() ? null : objectList.get(objectList.size() - 1);
                    long firstTimestamp = firstObject == null ? -1 : firstObject.getTimestamp();
                    long lastTimestamp = lastObject == null ? -1 : lastObject.getTimestamp();
                    // With an empty listing both timestamps and lastIndex are -1, so the checks
                    // below run; if the event is not reported as uploading, the firstTimestamp of
                    // -1 then marks the upload as failed.
                    int lastIndex = lastObject == null ? -1 : lastObject.getIndex();
                    // The latest of the alert time and the two object timestamps decides whether
                    // the event may still be uploading.
                    long max = MathUtils.max(alertTime, MathUtils.max(firstTimestamp, lastTimestamp));
                    // An incomplete listing means the event is still uploading or its upload failed
                    if (lastIndex != 0) {
                        if (HistoryDialogUtils.isEventUploading(max)) {
                            throw new IllegalStateException(S3_VIDEO_EVENT_UPLOADING);
                        }
                        if (firstTimestamp == -1) {
                            throw new IllegalStateException(S3_VIDEO_EVENT_UPLOAD_FAILED);
                        }
                    }
                    appendDebugInfo("listed: " + objectList.toString());
                    List<String> videoElements = new LinkedList<>();
                    // Each object goes to its cache path for this node; the first download that
                    // returns false stops the loop and fails the whole event, so a partial set
                    // never reaches conversion.
                    for (S3Object object : objectList) {
                        String key = object.getKey();
                        String localPath = AmazonUtils.getCachePath(node, key);
                        if (!amazonClientManager.downloadAwsFile(bucket, key, new File(localPath))) {
                            appendDebugInfo("download-interrupted: " + videoElements.toString());
                            throw new IllegalStateException(S3_VIDEO_EVENT_DOWNLOAD_INTERRUPTED);
                        }
                        videoElements.add(localPath);
                    }
                    return getVideoSources(videoElements);
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(doOnSubscribe)
                .observeOn(Schedulers.computation())
                .map(element -> {
                    LOG.debug("{}: convertNVT3sToMP4: {}", debugTag, element == null ? "N" : element.size());
                    // A null or empty source list skips conversion and yields false, which leads
                    // to the convert-failed dialog.
                    if (element != null && !element.isEmpty()) {
                        appendDebugInfo("download-completed: " + element.toString());
                        // Converter logging is turned off and its statistics callback only logs,
                        // so screen progress comes solely from the convert callback further down.
                        Config.enableLogCallback(null);
                        Config.printInternalAVLog(false);
                        Config.enableStatisticsCallback(new NVMediaConverter.StatisticsHandler() {
                            @Override
                            protected void onStatisticsCallback(Statistics statistics, int i) {
                                LOG.warn("{}: NVCodec: progress: {}", debugTag, i);
                            }
                        });
                        TimeZone timeZone = NvTimeZoneUtils.getTimezoneCompat(node);
                        // Progress is posted to the UI thread because this step runs on a
                        // computation thread; once downloads are done the bar jumps to 50.
                        context.runOnUiThread(() -> {
                            try {
                                onProgress.accept(50);
                            } catch (Exception e) {
                                LOG.error("{}: {}", debugTag, Throwables.getStackTraceAsString(e));
                            }
                        });
                        // The start time is parsed from the file name of the first sorted piece,
                        // while the end time is left open with Long.MAX_VALUE.
                        long startTime = NVTFileUtils.parseTimestamp(element.get(0).getPath());
                        NVMediaConverterConfig config = MediaMaterial.config(context)
                                .withInputs(getVideoSourcesPaths(element))
                                .withOutput(saveToPath)
                                .withStartTime(startTime)
                                .withEndTime(Long.MAX_VALUE)
                                .withTimezone(timeZone.getID())
                                .withTimeOffset(NvTimeZoneUtils.getOffsetIgnoreDST(timeZone))
                                .withDSTSavings(timeZone.getDSTSavings())
                                .withEndClipEnabled(false)
                                .withEndClipType(EndClipType.of(node))
                                .build();
                        // Conversion progress fills the second half of the progress bar
                        return NVMediaConverterUtils.convert(context, config, i -> context.runOnUiThread(() -> {
                            try {
                                // For a converter progress of 40 the bar shows 50 + 40/2 = 70;
                                // integer division drops the half, so 41 also shows 70.
                                onProgress.accept(50 + i/2);
                            } catch (Exception e) {
                                LOG.error("{}: {}", debugTag, Throwables.getStackTraceAsString(e));
                            }
                        }));
                    }
                    return false;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(doAtFinish)
                .subscribe(result -> {
                    // True from the converter runs downloadFinish; false, from the converter or
                    // from an empty source list, shows the convert-failed dialog.
                    if (result) {
                        LOG.info("download and convert finished");
                        downloadFinish.run();
                    } else {
                        // Uses the presenter's own item field rather than the parameter;
                        // doDownload passes that same field, so both refer to one item.
                        HistoryDialogUtils.showConvertFailedDialog(context, this.historyItem);
                    }
                }, e -> {
                    // Errors from any stage, including the fixed-message exceptions above, arrive
                    // here on the main thread.
                    handleException(historyItem, e);
                });
    }
}
