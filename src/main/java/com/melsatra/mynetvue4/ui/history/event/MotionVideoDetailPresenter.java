/*
 * Downloads a motion-event video from Amazon S3 into a local cache file and converts it to the
 * requested output path. It then reports progress and results to the history detail screen.
 * doDownload wires the UI callbacks into downloadMotionVideo, which builds one Rx chain: the
 * download runs on the io scheduler, conversion runs on the computation scheduler, and the result
 * is handled on the main thread. Failures reach handleException, which picks a dialog depending on
 * whether the S3 file was missing. The progress bar gets 50 once the download finishes and 50–100
 * during conversion.
 */
package com.melsatra.mynetvue4.ui.history.event;

import android.widget.Toast;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.Statistics;
import com.melsatra.client.amazon.AmazonClientManager;
import com.melsatra.client.amazon.AmazonUtils;
import com.melsatra.client.api.NvManagers;
import com.melsatra.client.file.NVTFileUtils;
import com.melsatra.client.media.PixelFormat;
import com.melsatra.client.media.mux.EndClipType;
import com.melsatra.client.media.mux.NVMediaConverter;
import com.melsatra.client.media.mux.NVMediaConverterConfig;
import com.melsatra.client.media.mux.NVMediaConverterUtils;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.client.utils.NvTimeZoneUtils;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.databinding.ActivityHistoryRingDetailBinding;
import com.melsatra.mynetvue4.ui.history.HistoryDialogUtils;
import com.melsatra.mynetvue4.ui.history.HistoryItem;
import com.melsatra.mynetvue4.ui.history.pojo.MotionVideoDesc;
import com.melsatra.mynetvue4.utils.MediaMaterial;
import com.melsatra.mynetvue4.utils.PreferencesUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Collections;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class MotionVideoDetailPresenter extends VideoDetailPresenter {

    private static final Logger LOG = LoggerFactory.getLogger("MotionVideoDetailPresenter");

    /**
     * Fetched once in the constructor and reused for every download by this presenter.
     */
    private AmazonClientManager amazonClientManager;

    public MotionVideoDetailPresenter(BaseActivity context, ActivityHistoryRingDetailBinding binding,
                                      VideoDetailModel model, NVLocalDeviceNode node, HistoryItem historyItem, NVUserCredential credential) {
        super(context, binding, model, node, historyItem, credential);
        amazonClientManager = NvManagers.checkIfUpdate(context).aws();
    }

    @Override
    protected Disposable doDownload(Runnable onDownloadDone, int toastMessage, String outputPath, int downloadType) {
        return downloadMotionVideo(amazonClientManager,
                historyItem,
                outputPath,
                d -> {
                    binding.downloadProgressBar.setPercent(1.0F);
                    model.downloading.set(true);
                    if (toastMessage > 0) {
                        Toast.makeText(context, toastMessage, Toast.LENGTH_SHORT).show();
                    }
                },
                progress -> binding.downloadProgressBar.setPercent(progress),
                onDownloadDone,
                () -> model.downloading.set(false));
    }

    @Override
    protected void handleException(HistoryItem historyItem, Throwable e) {
        LOG.error("download or convert failed. {}", Throwables.getStackTraceAsString(e));
        model.downloading.set(false);

        if (isAwsS3FileNotFound(e)) {
            HistoryDialogUtils.handleAwsS3FileNotFound(context, historyItem);
        }
        else {
            HistoryDialogUtils.showDownloadFailedDialog(context, historyItem, R.string.EventsViewer_Dialog_DownloadFailed_Content, "DOWNLOAD_FAILED");
        }
    }

    private Disposable downloadMotionVideo(AmazonClientManager awsManager, HistoryItem historyItem, String outputPath,
                                           Consumer<? super Disposable> onSubscribe,
                                           Consumer<Integer> onProgress,
                                           Runnable onSuccess,
                                           Action onTerminate) {
        // A history item without a motion video yields a null URL, and the bucket and key are
        // parsed from that value.
        MotionVideoDesc motion = historyItem.getMotionVideo();
        String recordUrl = motion == null ? null : motion.getRecordUrl();
        String bucket = AmazonUtils.getBucketByURL(recordUrl);
        String key = AmazonUtils.getKeyByURL(recordUrl);
        // The cache file location depends on both the device node and the S3 key, so different
        // events get different cache files.
        String cachePath = AmazonUtils.getCachePath(node, key);
        String tag = getClass().getSimpleName();
        LOG.debug("{}: recordUrl:{}, item:{}", tag, recordUrl, HistoryItem.toJsonStr(historyItem));

        // Runs on the io thread because of subscribeOn below. Native libraries are loaded before
        // the download. A false result from downloadAwsFile becomes an IllegalStateException,
        // which ends in handleException.
        return Observable.fromCallable(() -> {
            NvManagers.checkIfUpdate(context).loadLibs();
            appendDebugInfo(String.format("start to download: %s:%s", bucket, key));
            if (!awsManager.downloadAwsFile(bucket, key, new File(cachePath))) {
                appendDebugInfo("download failed!");
                throw new IllegalStateException(String.format("%s: download failed", tag));
            }
            appendDebugInfo("download done.");
            return getVideoSources(Collections.singletonList(cachePath));
        })
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(onSubscribe)
        .observeOn(Schedulers.computation())
        .map(videoSources -> {
            LOG.debug("{}: convertNVT3sToMP4: {}", tag, videoSources.size());
            // An empty source list is treated as a conversion failure, not an error, so the
            // subscriber shows the convert-failed dialog.
            if (videoSources.isEmpty()) {
                return false;
            }

            // These are static mobile-ffmpeg Config calls, so they change FFmpeg logging and
            // statistics for the whole process, not just this conversion.
            Config.enableLogCallback(null);
            Config.printInternalAVLog(false);
            Config.enableStatisticsCallback(new NVMediaConverter.StatisticsHandler() {
                @Override
                protected void onStatisticsCallback(Statistics statistics, int videoFrameNumber) {
                    LOG.warn("{}: NVCodec: progress: {}", tag, videoFrameNumber);
                }
            });

            TimeZone tz = NvTimeZoneUtils.getTimezoneCompat(node);
            // This map runs on a computation thread, so progress goes through runOnUiThread. The
            // value 50 marks the download half as done.
            context.runOnUiThread(() -> {
                try {
                    onProgress.accept(50);
                } catch (Exception e) {
                    LOG.error("{}: {}", tag, Throwables.getStackTraceAsString(e));
                }
            });

            appendDebugInfo("start to convert: " + videoSources.get(0).getPath());
            NVMediaConverterConfig config = MediaMaterial.config(context)
                    .withInputs(new String[]{videoSources.get(0).getPath()})
                    .withOutput(outputPath)
                    .withStartTime(NVTFileUtils.parseTimestamp(key))
                    .withEndTime(Long.MAX_VALUE)
                    .withTimezone(tz.getID())
                    .withTimeOffset(NvTimeZoneUtils.getOffsetIgnoreDST(tz))
                    .withDSTSavings(tz.getDSTSavings())
                    .withClipEnabled(PreferencesUtils.isMotionVideoClipEnabled(context))
                    .withPixelFormat(PixelFormat.YUV420P)
                    .withEndClipEnabled(false)
                    .withEndClipType(EndClipType.NORMAL)
                    .build();
            return NVMediaConverterUtils.convert(context, config, progress -> {
                    context.runOnUiThread(() -> {
                        try {
                            // Maps converter progress 0–100 onto 50–100. For example, 41 gives 41
                            // / 2 + 50 = 70 with integer division.
                            onProgress.accept( progress / 2 + 50);
                        } catch (Exception e) {
                            LOG.error("{}: {}", tag, Throwables.getStackTraceAsString(e));
                        }
                    });
                });
        })
        .observeOn(AndroidSchedulers.mainThread())
        .doOnTerminate(onTerminate)
        .subscribe(success -> {
            if (success) {
                LOG.info("download and convert finished");
                onSuccess.run();
            }
            else {
                HistoryDialogUtils.showConvertFailedDialog(context, this.historyItem);
            }
        }, throwable -> handleException(historyItem, throwable));
    }

    @Override
    protected boolean shouldDownloadAutomatically() {
        // Motion videos start downloading without user action, unlike RingDetailPresenter, which
        // returns false.
        return true;
    }
}
