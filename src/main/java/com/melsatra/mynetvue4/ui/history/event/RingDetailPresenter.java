/*
 * Downloads doorbell ring footage from cloud storage for a time window starting at the alert time,
 * then converts the files to the output path. Download progress fills 0–50 of the bar and
 * conversion fills 50–100. The active Browser is kept in a field so cancelTask, and any new
 * doDownload call, can stop cloud downloads already in flight. V4 doorbell items are not
 * downloaded here, and downloads never start on their own.
 */
package com.melsatra.mynetvue4.ui.history.event;

import android.widget.Toast;

import com.melsatra.android.dialog.DialogButtonConfig;
import com.melsatra.android.dialog.NVDialogFragment;
import com.melsatra.client.media.mux.EndClipType;
import com.melsatra.client.media.mux.NVMediaConverterConfig;
import com.melsatra.client.media.mux.NVMediaConverterUtils;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.client.service.cloudstorage.Browser;
import com.melsatra.client.service.cloudstorage.CloudStorageProvider;
import com.melsatra.client.service.cloudstorage.INvCloudStorage;
import com.melsatra.client.utils.NvTimeZoneUtils;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.databinding.ActivityHistoryRingDetailBinding;
import com.melsatra.mynetvue4.ui.history.HistoryDialogUtils;
import com.melsatra.mynetvue4.ui.history.HistoryItem;
import com.melsatra.mynetvue4.ui.history.pojo.DoorBellDesc;
import com.melsatra.mynetvue4.utils.MediaMaterial;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class RingDetailPresenter extends VideoDetailPresenter {

    private static final Logger LOG = LoggerFactory.getLogger("RingDetailPresenter");

    /**
     * Fallback window of 180 seconds, used when the doorbell item has no positive period.
     */
    private static final int MAX_EVENT_PERIOD_IN_SECOND = 3 * 60;

    /**
     * Set from inside the download's create block once the cloud download has started; null until
     * the first download.
     */
    private Browser browser;

    public RingDetailPresenter(BaseActivity context, ActivityHistoryRingDetailBinding binding,
            VideoDetailModel model, NVLocalDeviceNode node, HistoryItem historyItem, NVUserCredential credential) {
        super(context, binding, model, node, historyItem, credential);
    }

    @Override
    protected Disposable doDownload(Runnable onDownloadDone, int toastMessage,
            String outputPath, int downloadType) {

        // Returns a null Disposable for V4 doorbell events, so callers must accept null.
        if (historyItem.getEventType().isDoorBellV4()) {
            return null;
        }

        // Stops an earlier cloud download so it does not keep running alongside the new one.
        if (browser != null) {
            browser.cancelAll();
        }
        return downloadDoorBellEvent(historyItem,
                outputPath,
            d -> {
                binding.downloadProgressBar.setPercent(1.0F);
                model.downloading.set(true);
                if (toastMessage > 0) {
                    Toast.makeText(context, toastMessage, Toast.LENGTH_SHORT).show();
                }
            },
            b -> browser = b,
            progress -> {
                LOG.debug("{}: progress:{}", RingDetailPresenter.this.getClass().getSimpleName(), progress);
                binding.downloadProgressBar.setPercent(progress);
            },
            onDownloadDone,
            () -> model.downloading.set(false));
    }

    @Override
    protected void handleException(HistoryItem historyItem, Throwable e) {
        model.downloading.set(false);
        LOG.error("download or convert failed. {}", Throwables.getStackTraceAsString(e));

        final DialogButtonConfig ok = new DialogButtonConfig();
        ok.setTextId(R.string.EventsViewer_Dialog_Common_Positive);
        NVDialogFragment.create(context,
                R.string.EventsViewer_Dialog_DownloadFailed_Title,
                R.string.EventsViewer_Dialog_DownloadFailed_Content).addButton(ok).show(context, "error");
    }

    @Override
    public void cancelTask() {
        super.cancelTask();
        // Besides the base cancellation, this stops any cloud downloads still held by the Browser.
        if (browser != null) {
            browser.cancelAll();
        }
    }

    private Disposable downloadDoorBellEvent(HistoryItem historyItem, String outputPath,
            Consumer<? super Disposable> onSubscribe,
            Consumer<Browser> onCloudServiceHolder,
            Consumer<Integer> onProgress,
            Runnable onSuccess,
            Action onTerminate
    ) {
        DoorBellDesc doorBell = this.historyItem.getDoorBell();
        // Period is in seconds and times are in milliseconds. For an alert time of 1,000,000 and a
        // period of 0, the window uses 180 s and ends at 1,180,000. A period of 30 ends it at
        // 1,030,000.
        int period = doorBell == null ? 0 : doorBell.getPeriod();
        long firstTime = this.historyItem.getAlertTime();
        long periodSeconds = period <= 0 ? MAX_EVENT_PERIOD_IN_SECOND : period;
        long secondTime = firstTime + periodSeconds * 1_000L;
        String tag = getClass().getSimpleName();
        LOG.debug("{}: {}", tag, HistoryItem.toJsonStr(historyItem));

        // Bridges the callback-based download into an Observable that emits one source list and
        // then completes, or errors.
        return Observable.<List<VideoSource>>create(emitter -> {
            LOG.debug("{}: time: {}~{}, period: {}", tag, firstTime, secondTime, periodSeconds);
            Browser cloudStorageService = CloudStorageProvider
                    .create(context, node)
                    .download(firstTime, secondTime, new INvCloudStorage.DownloadCallback() {
                        @Override
                        public void onComplete(List<String> files) {
                            LOG.debug("{}: downloaded: {}", tag, files == null ? "N" : files.size());
                            appendDebugInfo("downloaded: " + (files == null ? null : files.toString()));
                            emitter.onNext(getVideoSources(files));
                            emitter.onComplete();
                        }

                        @Override
                        public void onProgress(int percent) {
                            context.runOnUiThread(() -> {
                                try {
                                    // Maps download percent onto the first half of the bar, so 60
                                    // shows as 30.
                                    onProgress.accept(percent / 2);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            });
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            LOG.error(Throwables.getStackTraceAsString(throwable));
                            // Forwarded to the subscriber's error handler, which ends in
                            // handleException.
                            emitter.onError(throwable);
                        }
                    });

            // The caller gets the Browser before setCancellable, and disposing the returned
            // Disposable also cancels all cloud downloads.
            onCloudServiceHolder.accept(cloudStorageService);
            emitter.setCancellable(cloudStorageService::cancelAll);
        })
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(onSubscribe)
        .observeOn(Schedulers.computation())
        .map(videoSources -> {
            LOG.debug("{}: convertNVT3sToMP4: {}", tag, videoSources.size());
            TimeZone tz = NvTimeZoneUtils.getTimezoneCompat(node);
            // All downloaded files are inputs, trimmed to the same window used for the download.
            // The end clip type is chosen from the device node.
            NVMediaConverterConfig config = MediaMaterial.config(context)
                    .withInputs(getVideoSourcesPaths(videoSources))
                    .withOutput(outputPath)
                    .withStartTime(firstTime)
                    .withEndTime(secondTime)
                    .withTimezone(tz.getID())
                    .withTimeOffset(NvTimeZoneUtils.getOffsetIgnoreDST(tz))
                    .withDSTSavings(tz.getDSTSavings())
                    .withEndClipEnabled(false)
                    .withEndClipType(EndClipType.of(node))
                    .build();
            return NVMediaConverterUtils.convert(context, config, progress -> {
                context.runOnUiThread(() -> {
                    try {
                        // Conversion progress fills 50–100, so 40 shows as 70.
                        onProgress.accept(progress / 2 + 50);
                    }
                    catch (Exception e) {
                        LOG.error("{}: {}", tag, Throwables.getStackTraceAsString(e));
                    }
                });
            });
        })
        .observeOn(AndroidSchedulers.mainThread())
        .doOnTerminate(onTerminate)
        .subscribe(success -> {
            // Cleared here so the UI leaves the downloading state before onSuccess runs.
            // doOnTerminate clears it again only after this handler.
            model.downloading.set(false);
            if (success) {
                LOG.info("download and convert finished");
                onSuccess.run();
            }
            else {
                // The converter returned false, which is reported as a conversion failure rather
                // than an exception.
                HistoryDialogUtils.showConvertFailedDialog(context, this.historyItem);
            }
        }, throwable -> {
            handleException(historyItem, throwable);
        });
    }

    @Override
    protected boolean shouldDownloadAutomatically() {
        // Ring videos download only when the user asks.
        return false;
    }
}
