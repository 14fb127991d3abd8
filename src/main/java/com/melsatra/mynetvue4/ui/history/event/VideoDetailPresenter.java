/*
 * Drives the detail screen for one history event. It wires the four buttons and loads the preview
 * image after the first layout. Before playing, saving or sharing, it makes sure the event's video
 * is on the device. Button actions go through checkVideoAvailableAndRun, which may first fetch
 * event detail on an IO thread and then download through the subclass's doDownload, by either a
 * service-plan path or an older cloud-service path. Each async step keeps its Disposable in a
 * field, and cancelTask releases them all. When debug info is visible, each step is logged into
 * the model's debug text, newest entry first.
 */
package com.melsatra.mynetvue4.ui.history.event;

import android.text.SpannableString;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import com.amazonaws.services.s3.model.AmazonS3Exception;
import com.melsatra.android.dialog.NVDialogFragment;
import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.android.view.ClickDelegate;
import com.melsatra.client.api.CloudServiceManager;
import com.melsatra.client.api.NvManagers;
import com.melsatra.client.application.NVAppConfig;
import com.melsatra.client.media.NvMediaUtils;
import com.melsatra.client.packet.rest.business.enums.NVDeviceEventTypeV2;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.pojo.ECloudServiceGroup;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.client.packet.rest.local.pojo.ServiceInfoV2;
import com.melsatra.client.packet.rest.local.request.ServiceInfoRequest;
import com.melsatra.client.utils.ArgumentUtils;
import com.melsatra.client.utils.FastJSONUtils;
import com.melsatra.client.utils.FileUtils;
import com.melsatra.client.utils.NvDateTimeUtils;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.databinding.ActivityHistoryRingDetailBinding;
import com.melsatra.mynetvue4.ui.common.SimplePlayerFragment;
import com.melsatra.mynetvue4.ui.history.HistoryDialogUtils;
import com.melsatra.mynetvue4.ui.history.HistoryItem;
import com.melsatra.mynetvue4.ui.history.HistoryItemUtils;
import com.melsatra.mynetvue4.ui.history.pojo.SmartGuardDesc;
import com.melsatra.mynetvue4.ui.history.util.HistoryUtils;
import com.melsatra.mynetvue4.ui.utils.PicassoDownloader;
import com.melsatra.mynetvue4.ui.window.SharingWindow;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.utils.PicassoUtils;
import com.melsatra.mynetvue4.utils.PreferencesUtils;
import com.melsatra.mynetvue4.utils.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Subclasses decide whether to download automatically and how to download. The other protected
 * methods are hooks whose defaults do nothing, return false or null, or fall back to the plain mp4
 * path.
 */
public abstract class VideoDetailPresenter {
    private static final Logger                 LOG = LoggerFactory.getLogger("VideoDetailPresenter");

    protected           BaseActivity                            context;
    protected           VideoDetailModel                        model;
    protected           ActivityHistoryRingDetailBinding        binding;
    protected           CloudServiceManager                     cloudServiceManager;
    protected           NVUserCredential                        userCredential;
    protected           NVLocalDeviceNode                       node;
    protected           HistoryItem                             historyItem;

    /**
     * Copied from the item once, at construction. It is the key sent to
     * EventDetailUtils.getEventDetail.
     */
    private             long                                    eventAlertTime;
    /**
     * Fixed at construction, so an alert time of 12345 gives VIDEO_MP4_PATH + "/12345.mp4".
     * isVideoDownloaded checks this file, and save and share copy it.
     */
    private             String                                  videoPath;
    /**
     * Before starting, the save, download, service-info and detail tasks each pass their previous
     * Disposable to RxJavaUtils.unsubscribe. oldCloudServiceTask is only assigned through the
     * callback given to HistoryDialogUtils.isCloudVideoPrepared.
     */
    private             Disposable                              saveDisposable;
    private             Disposable                              downloadDisposable;
    private             Disposable cloudServiceTask;
    private             Disposable oldCloudServiceTask;
    private             Disposable detailDisposable;
    /**
     * Created on the first showLoading and reused after that.
     */
    private             NVDialogFragment                        loading;
    /**
     * Set only after a successful detail fetch and never cleared, so a later action skips the
     * fetch unless the record path is invalid.
     */
    private             boolean                                 detailFetched = false;
    /**
     * Numbers the debug entries and restarts at 1 in resetDebugInfo.
     */
    private             int                                     debugInfoLineNumber = 1;

    VideoDetailPresenter(BaseActivity context, ActivityHistoryRingDetailBinding binding,
                         VideoDetailModel model, NVLocalDeviceNode node, HistoryItem item, NVUserCredential credential) {
        this.context = context;
        this.binding = binding;
        this.model = model;
        this.node = node;
        this.cloudServiceManager = NvManagers.checkIfUpdate(context).cloud();
        this.historyItem = item;
        this.eventAlertTime = item.getAlertTime();
        this.videoPath = NVAppConfig.VIDEO_MP4_PATH + "/" + item.getAlertTime() + ".mp4";
        this.userCredential = credential;
        // The model is initialised before resetDebugInfo, which reads model.debugInfoVisible and
        // writes model.debugInfo.
        model.init(node, item.getAlertTime());
        initView(context, node);
        resetDebugInfo();
    }

    protected BaseActivity getContext() {
        return context;
    }

    protected void initView(BaseActivity context, NVLocalDeviceNode node) {
        binding.leftButton.setOnClickListener(new ClickDelegate() {
            @Override
            protected void performClick(View view) {
                // Saving needs the local file, so the action is deferred until the video has been
                // checked or downloaded. The string resource is the hint passed to the download.
                checkVideoAvailableAndRun(() -> VideoDetailPresenter.this.onSave(), R.string.EventsViewer_Toast_SaveAfterDownload);
            }
        });
        binding.middleButton.setOnClickListener(new ClickDelegate() {
            @Override
            protected void performClick(View v) {
                // Replay needs no local file and is handed straight to HistoryUtils.tryPlayback.
                VideoDetailPresenter.this.onReplay();
            }
        });
        binding.rightButton.setOnClickListener(new ClickDelegate() {
            @Override
            protected void performClick(View view) {
                checkVideoAvailableAndRun(() -> VideoDetailPresenter.this.onShare(), R.string.EventsViewer_Toast_ShareAfterDownload);
            }
        });
        binding.playBtn.setOnClickListener(new ClickDelegate() {
            @Override
            protected void performClick(View v) {
                // If the subclass supports online playback, play starts without a download.
                // Otherwise it waits for the local file, like save and share.
                if (isOnlinePlayingSupported()) {
                    onPlay();
                } else {
                    checkVideoAvailableAndRun(() -> VideoDetailPresenter.this.onPlay(), R.string.EventsViewer_Toast_PlayAfterDownload);
                }
            }
        });
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The view's width is only known after layout, and removing the listener first
                // makes this block run once.
                binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                String url = PicassoDownloader.generateUrl(VideoDetailPresenter.this.historyItem.getBucket(), VideoDetailPresenter.this.historyItem.getKey());
                // Math.max keeps the resize width at least 1 when the view is still 0 wide. A
                // height of 0 lets Picasso keep the aspect ratio, and onlyScaleDown stops small
                // images from being enlarged.
                PicassoUtils.with(VideoDetailPresenter.this.context).load(url).resize(Math.max(1, binding.mainImage.getWidth()), 0).onlyScaleDown().into(binding.mainImage);
                if (shouldDownloadAutomatically()) {
                    // An automatic download simulates a play tap, so it takes the same
                    // online-or-download path as the button.
                    binding.playBtn.performClick();
                }
            }
        });
    }

    /**
     * Fetches the event detail on an IO thread. On success it updates historyItem and the model,
     * then runs onSuccess; on failure it logs and calls onError. Either callback may be null.
     * showLoading decides whether a progress dialog covers the request.
     */
    private void fetchEventDetail(Runnable onSuccess, Function1<Throwable, Unit> onError, boolean showLoading) {
        LOG.debug("alertTime:{}", eventAlertTime);
        RxJavaUtils.unsubscribe(detailDisposable);
        detailDisposable = RxJavaUtils.subscribeOnIO(() -> {
                    appendDebugInfo("getEventDetail: " + eventAlertTime);
                    return EventDetailUtils.getEventDetail(VideoDetailPresenter.this.context, VideoDetailPresenter.this.node, eventAlertTime);
                },disposable -> {
            if (showLoading)
                showLoading();
        },  event -> {
            if (showLoading)
                hideLoading();
            // Marking success here means later checks skip the fetch, unless the item's record
            // path is invalid.
            detailFetched = true;
            historyItem.updateEventDetail(VideoDetailPresenter.this.context, VideoDetailPresenter.this.node, event);
            model.updateStatus(historyItem);
            LOG.debug("detail: aiLabels:{}", historyItem.getAiLabels().size());
            appendDebugInfo("getEventDetail done");
            if (onSuccess != null)
                onSuccess.run();
        }, err -> {
            if (showLoading)
                hideLoading();
            LOG.error("alertTime:{}, err:{}", eventAlertTime, Throwables.getStackTraceAsString(err));
            appendDebugInfo("getEventDetail failed");
            if (onError != null)
                onError.invoke(err);
        });
    }

    private void onReplay() {
        LOG.debug("Replay");
        HistoryUtils.tryPlayback(context, node, historyItem);
    }

    private void onPlay() {
        SimplePlayerFragment player = (SimplePlayerFragment) context.getSupportFragmentManager().findFragmentById(R.id.player);
        ArgumentUtils.checkObjNotNull(player, "player(SimplePlayerFragment)");
        // The source is the subclass's online URL when supported, otherwise the plain mp4 path
        // computed from the current alert time.
        player.setVideoPath(isOnlinePlayingSupported() ? getOnlineUrl() : getVideoPath());
        player.setOffset(getOffset());
        player.setMode(0);
        player.play();
        // The jump hint is shown only for the two non-V4 smart guard types, while getOffset also
        // shifts playback for the V4 types.
        if(historyItem.getEventType() == NVDeviceEventTypeV2.SMART_GUARD_CALL
                || historyItem.getEventType() == NVDeviceEventTypeV2.SMART_GUARD_LEAVE_MESSAGE) {
            int id = historyItem.getEventType()  == NVDeviceEventTypeV2.SMART_GUARD_CALL ?
                    R.string.EventsViewer_Toast_JumpToCall : R.string.EventsViewer_Toast_JumpToMsg;
            Toast.makeText(context, id, Toast.LENGTH_LONG).show();
        }
        binding.playerWrapper.setVisibility(View.VISIBLE);
    }

    /**
     * When true, playback or download starts by itself once the preview image is first laid out.
     */
    protected abstract boolean shouldDownloadAutomatically();

    protected String getVideoPath() {
        return NVAppConfig.VIDEO_MP4_PATH + "/" + historyItem.getAlertTime() + ".mp4";
    }

    /**
     * Same folder as the plain video, with a suffix, so alert time 12345 gives
     * "12345_christmas.mp4".
     */
    protected String getChristmasVideoPath() {
        return NVAppConfig.VIDEO_MP4_PATH + "/" + historyItem.getAlertTime() + "_christmas.mp4";
    }

    /**
     * The default ignores the capture source and returns the plain mp4 path.
     */
    protected String getVideoOutputPath(int videoCaptureSource) {
        return getVideoPath();
    }

    /**
     * Called when a detail fetch started by checkVideoAvailableAndRun fails. It does nothing by
     * default.
     */
    protected void handleException(HistoryItem item, Throwable error){}

    protected boolean isOnlinePlayingSupported() {
        return false;
    }

    protected String getOnlineUrl() {
        return null;
    }

    // Seconds from the alert time to the start of the smart guard message, 0 otherwise
    private int getOffset(){
        int offsetWithoutOSDAdded = 0;
        switch (historyItem.getEventType()) {
            case SMART_GUARD_CALL:
            case SMART_GUARD_CALL_V4:
            case SMART_GUARD_LEAVE_MESSAGE_V4:
            case SMART_GUARD_LEAVE_MESSAGE: {
                SmartGuardDesc guardDesc = historyItem.getSmartGuard();
                if(null != guardDesc){
                    // Milliseconds are divided down to whole seconds with truncation: a message
                    // start of 1012500 and an alert time of 1000000 give an offset of 12. With no
                    // guard description the offset stays 0.
                    offsetWithoutOSDAdded = (int)((guardDesc.getMsgStartTime() - historyItem.getAlertTime()) / 1000);
                }
                break;
            }
            default:
                break;
        }
        return offsetWithoutOSDAdded;
    }

    private void onSave() {
        // Copies the video into the gallery, then shows a toast on success or a failure dialog on
        // error.
        doAfterSave(
                path -> ToastUtils.longToast(context, R.string.EventsViewer_Toast_Saved),
                ex   -> HistoryDialogUtils.showSaveMediaFailed(context));
    }

    private void onShare() {
        // Shares the gallery copy's path with the event type. Errors are only logged.
        doAfterSave(
                path -> SharingWindow.shareVideo(context, null, path, historyItem.getEventType()),
                ex   -> LOG.error(Throwables.getStackTraceAsString(ex)));
    }

    /**
     * Copies videoPath into the DCIM picture folder under the same file name and hands the copy's
     * absolute path to onNext. For example, ".../12345.mp4" becomes "<DCIM dir>/12345.mp4".
     */
    private void doAfterSave(Consumer<String> onNext, Consumer<Throwable> onError) {
        File src = new File(videoPath);
        File dstDir = new File(NvMediaUtils.getDCIMPictureDir(context));
        File dst = new File(dstDir, src.getName());
        RxJavaUtils.unsubscribe(saveDisposable);
        saveDisposable = RxJavaUtils.subscribeOnIO(() -> {
            // Runs on the IO thread and registers the copy as "video/mp4", timestamped with the
            // current time.
            NvMediaUtils.systemMediaSave(context, videoPath, dst.getAbsolutePath(), "video/mp4", System.currentTimeMillis(), false);
            return dst.getAbsolutePath();
        }, onNext, onError);
    }

    protected void showLoading() {
        if (loading == null) loading = NVDialogFragment.newProgressDialog(context);
        loading.show(context, "loading");
    }

    /**
     * Dismisses the dialog held in loading, which is still null if showLoading has never run.
     */
    protected void hideLoading() {
        NVDialogFragment.dismissDialog(context, loading);
    }

    /**
     * Opens MotionDetailActivity only when the activity exists, is not finishing, has a device,
     * and item is non-null; otherwise it does nothing. It starts from this presenter's context
     * with the activity's device.
     */
    public void showAIPictures(VideoDetailActivity activity, HistoryItem item) {
        NVLocalDeviceNode deviceNode = activity == null ? null : activity.getDevice();
        if (activity != null && !activity.isFinishing() && deviceNode != null && item != null) {
            MotionDetailActivity.start(context, deviceNode, item, true);
        }
    }

    /**
     * Uses capture source 0.
     */
    protected void checkVideoAvailableAndRun(Runnable onSuccess, int hintTextResId) {
        checkVideoAvailableAndRun(onSuccess, hintTextResId, 0);
    }

    protected void checkVideoAvailableAndRun(Runnable onSuccess, int hintTextResId, int videoCaptureSource) {
        // && binds tighter than ||, so this reads (not fetched and not parsed) or path invalid.
        // With detailFetched true and a valid path it is false; with an invalid path it is true
        // whatever the other two values are.
        boolean fetchDetail = !detailFetched && !historyItem.isDescriptionParsed() || !historyItem.isRecordPathValid();
        if (isVideoDownloaded(videoCaptureSource)) {
            // A downloaded video runs the action at once. Any needed detail refresh then happens
            // quietly, with no dialog, and on success rebuilds the debug info.
            onSuccess.run();
            if (fetchDetail)
                fetchEventDetail(this::resetDebugInfo, error -> {
                    handleException(historyItem, error);
                    return Unit.INSTANCE;
                }, false);
        } else if (fetchDetail) {
            // With no local file and stale detail, the detail is fetched under a loading dialog
            // first. The download starts only after that succeeds.
            fetchEventDetail(() -> download(onSuccess, hintTextResId, videoCaptureSource), error -> {
                handleException(historyItem, error);
                return Unit.INSTANCE;
            }, true);
        } else {
            download(onSuccess, hintTextResId, videoCaptureSource);
        }

    }

    /**
     * The default checks only the file at videoPath and ignores the capture source.
     */
    protected boolean isVideoDownloaded(int videoCaptureSource) {
        return FileUtils.isFileExist(videoPath);
    }

    /**
     * Starts the actual download to output and returns its Disposable, which is stored in
     * downloadDisposable.
     */
    protected abstract Disposable doDownload(Runnable onSuccess, int hintTextResId, String output, int videoCaptureSource);

    private void download(Runnable onSuccess, int hintTextResId, int videoCaptureSource) {
        // While a download runs, a new request only shows a short play-after-download hint and
        // returns.
        if (model.downloading.get()) {
            Toast.makeText(context, R.string.EventsViewer_Toast_PlayAfterDownload, Toast.LENGTH_SHORT).show();
            return;
        }
        resetDebugInfo();
        LoggerFactory.getLogger(this.getClass().getSimpleName()).debug("labelMask:{} ", historyItem.getLabelMask());
        // With a service plan, HistoryDialogUtils must confirm the cloud video is ready before
        // doDownload runs. Otherwise the older cloud service is used.
        if (PreferencesUtils.isServicePlanEnabled(context)) {
            if (!HistoryDialogUtils.isCloudVideoPrepared(context, node, historyItem, false))
                return;
            RxJavaUtils.unsubscribe(downloadDisposable);
            downloadDisposable = doDownload(onSuccess, hintTextResId, getVideoOutputPath(videoCaptureSource), videoCaptureSource);
        } else {
            // Motion and sound events go to the old service with no service info. Other events
            // first fetch RING_RECORDING service info under a loading dialog.
            if (historyItem.isMotionVideoEvent() || historyItem.isSoundDetectionEvent()) {
                doDownloadViaOldCloudService(onSuccess, hintTextResId, null, videoCaptureSource);
            } else {
                RxJavaUtils.unsubscribe(cloudServiceTask);
                cloudServiceTask = RxJavaUtils.subscribeOnIO(() ->
                        NvManagers.SERVICE.cloud().getServiceInfo(new ServiceInfoRequest(node, ECloudServiceGroup.RING_RECORDING)),
                        disposable -> showLoading(),
                        serviceInfo -> {
                            hideLoading();
                            doDownloadViaOldCloudService(onSuccess, hintTextResId, serviceInfo, videoCaptureSource);
                        },
                        err -> {
                            hideLoading();
                            LOG.error(Throwables.getStackTraceAsString(err));
                            // A failed service-info request shows a load-failed dialog, and no
                            // download starts.
                            DialogUtils.showDataLoadFailed(getContext(), "old-service-info-error", null, null);
                        });
            }
        }
    }

    private void doDownloadViaOldCloudService(Runnable onSuccess, int hintTextResId, ServiceInfoV2 serviceInfo, int videoCaptureSource) {
        // The callback stores the task created by HistoryDialogUtils, so cancelTask can
        // unsubscribe it too. A false result stops the download.
        if (!HistoryDialogUtils.isCloudVideoPrepared(context, node, historyItem, userCredential, serviceInfo, oldCloudServiceTask, task -> {
            oldCloudServiceTask = task;
        })) return;
        RxJavaUtils.unsubscribe(downloadDisposable);
        downloadDisposable = doDownload(onSuccess, hintTextResId, getVideoOutputPath(videoCaptureSource), videoCaptureSource);
    }

    protected void allowOsdAndWatermark(boolean hasOSD, boolean hasWaterMark) {

    }

    /**
     * Only the first source's OSD flag is read, and it is passed for both the OSD and the
     * watermark arguments. An empty list leaves them untouched.
     */
    protected List<VideoSource> getVideoSources(List<String> videos) {
        List<VideoSource> result = EventDetailUtils.getVideoSources(videos);
        if (!result.isEmpty()) {
            VideoSource videoSource = result.get(0);
            boolean hasOsd = videoSource.getHasOsd();
            allowOsdAndWatermark(hasOsd, hasOsd);
        }
        return result;
    }

    protected List<String> getVideoSourcesPaths(List<VideoSource> videoSources) {
        return EventDetailUtils.getVideoSourcesPaths(videoSources);
    }

    /**
     * Passes all five held Disposables to RxJavaUtils.unsubscribe, including the old-service task
     * set by callback.
     */
    public void cancelTask() {
        RxJavaUtils.unsubscribe(downloadDisposable);
        RxJavaUtils.unsubscribe(oldCloudServiceTask);
        RxJavaUtils.unsubscribe(cloudServiceTask);
        RxJavaUtils.unsubscribe(saveDisposable);
        RxJavaUtils.unsubscribe(detailDisposable);
    }

    /**
     * True only for an AmazonS3Exception whose status code is 404. Any other throwable, or null,
     * gives false.
     */
    static boolean isAwsS3FileNotFound(Throwable throwable) {
        return throwable instanceof AmazonS3Exception
                && 404 == ((AmazonS3Exception) throwable).getStatusCode();
    }

    /**
     * Does nothing unless debug info is visible. Otherwise it restarts numbering, writes a header
     * line, then logs the item as JSON and the target path, and refreshes the AI skill texts.
     */
    private void resetDebugInfo() {
        if (!model.debugInfoVisible.get()) return;
        debugInfoLineNumber = 1;
        model.debugInfo.set("长按拷贝以下内容:\n");
        appendDebugInfo(FastJSONUtils.toJSONString(historyItem));
        appendDebugInfo("target:" + videoPath);
        DeviceEventAISkillsTexts texts = HistoryItemUtils.getAISkillsDebugTexts(context, historyItem,
                (view, text) -> {
                    LOG.debug("label[{}]:{}, maxConfidence:{}", text.getName(), text.getText(), text.getMaxConfidence());
                    HistoryDialogUtils.INSTANCE.showAllAIDescriptions(context, (SpannableString) model.getAiCategoriesText().get());
                    return Unit.INSTANCE;
                }, (view, descriptionText) -> {
                    LOG.debug("label:{}, desc:{}, confidence:{}", descriptionText.getLabelName(), descriptionText.getKeyword(), descriptionText.getConfidence());
                    HistoryItemUtils.INSTANCE.viewWikiOfDescriptionText(descriptionText, () -> {
                        HistoryDialogUtils.INSTANCE.showAllAIDescriptions(context, (SpannableString) model.getAiCategoriesText().get());
                        return Unit.INSTANCE;
                    });
                    return Unit.INSTANCE;
                });
        model.updateTexts(texts);
    }

    void appendDebugInfo(String debugInfo) {
        if (!model.debugInfoVisible.get()) return;
        // Each entry goes above the old text, so after a reset the text reads
        // "2.<time>\ntarget:...", then "1.<time>\n<json>", then the header at the bottom.
        model.debugInfo.set(String.format(Locale.ENGLISH, "%d.%s\n%s\n%s",
                debugInfoLineNumber++,
                NvDateTimeUtils.currentDateTime(),
                formatDebugInfo(debugInfo),
                model.debugInfo.get()));
    }

    /**
     * Returns the text unchanged.
     */
    private String formatDebugInfo(String origin) {
        return origin;
    }
}
