/*
 * Holds the state of an event playback screen as data-binding observables and plain fields. parse
 * fills it from navigation extras, and save writes it back so the state survives recreation. It
 * also works out where the event's MP4 lives: a cache path built from the timestamp, a temporary
 * download path beside it, and a path in the system video folder. save stores the playable path
 * rather than only the cached one, so a restored screen points at an existing file where there is
 * one.
 */
package com.melsatra.mynetvue4.ui.history.event;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.melsatra.client.application.NVAppConfig;
import com.melsatra.client.media.NvMediaUtils;
import com.melsatra.client.packet.rest.business.enums.NVDeviceEventTypeV2;
import com.melsatra.client.packet.rest.local.device.NVLocalDoorbellEvent;
import com.melsatra.client.utils.FileUtils;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.InstanceStateSaver;
import com.melsatra.mynetvue4.ui.history.pojo.EventStatus;
import com.melsatra.mynetvue4.ui.history.pojo.SmartGuardDescription;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PlayBaseEventModel {
    private static final Logger LOG = LoggerFactory.getLogger(PlayBaseEventModel.class.getSimpleName());

    public NVLocalDoorbellEvent mDoorBellEvent;
    public ObservableField<EventStatus> mEventStatus = new ObservableField<>(EventStatus.NEED_DOWNLOAD);
    public ObservableField<String> time = new ObservableField<>("");
    public ObservableField<String> videoInfoTips = new ObservableField<>("");
    public ObservableBoolean mHasAccessRight = new ObservableBoolean(false);
    protected NVDeviceEventTypeV2 mEventType;

    /**
     * Names both MP4 files, so two events with the same timestamp share the same paths.
     */
    public long timestamp;
    /**
     * Set by parse or lazily by getCacheMp4Path; once it is non-empty it is kept, even when it
     * differs from the timestamp-based name.
     */
    public String mp4Path;
    public ObservableBoolean mIsFullVideo = new ObservableBoolean(false);
    public ObservableBoolean showFullVideoView = new ObservableBoolean(false);
    public ObservableField<String> typeTitles = new ObservableField<>("");

    public SmartGuardDescription smartGuardDescription;

    /**
     * Example: with timestamp 1500 and an empty mp4Path, the first call stores and returns
     * VIDEO_MP4_PATH/1500.mp4. Later calls return that stored path unchanged.
     */
    protected String getCacheMp4Path() {
        String fileName = timestamp + ".mp4";
        String mp4 = NVAppConfig.VIDEO_MP4_PATH + "/" + fileName;
        if (TextUtils.isEmpty(mp4Path)) {
            mp4Path = mp4;
        } else {
            if (!mp4.equals(mp4Path)) {
            }
        }
        LOG.info("mp4Path: downloaded: {}", mp4Path);
        return mp4Path;
    }

    protected String getTempMp4DirPath() {
        // Appends a dot and MP4_TEMP_POSTFIX to the cache path, so it follows whatever mp4Path
        // holds, including a path supplied by parse.
        return String.format("%s.%s", getCacheMp4Path(), NVAppConfig.MP4_TEMP_POSTFIX);
    }

    protected String getSaveMp4Path(Context context) {
        String videoDir = NvMediaUtils.getSystemMp4Dir(context);
        return videoDir + "/" + timestamp + ".mp4";
    }

    /**
     * Prefers the cache file, then the saved copy. When neither exists it returns the cache path,
     * so callers still get a download target. Calling it also fills mp4Path if that is empty.
     */
    protected String getCanPlayMp4FilePath(Context context) {
        String cacheFile = getCacheMp4Path();
        String savedFile = getSaveMp4Path(context);
        if (FileUtils.isFileExist(cacheFile)) {
            return cacheFile;
        } else if (FileUtils.isFileExist(savedFile)) {
            return savedFile;
        }
        return cacheFile;
    }

    /**
     * Replaces the event, smart guard description, type, flags, timestamp and path from the
     * parser. A non-empty mp4Path from here is then kept by getCacheMp4Path instead of a
     * timestamp-based one.
     */
    public void parse(ExtrasParser parser) {
        mDoorBellEvent = parser.getBellEvent();
        smartGuardDescription = parser.getSmartGuardDescription();
        mEventType = parser.eventType();
        mHasAccessRight.set(parser.accessRight());
        timestamp = parser.timestamp();
        mp4Path = parser.mp4Path();
        mIsFullVideo.set(parser.isFullVideo());
        showFullVideoView.set(parser.showFullVideoView());
    }

    /**
     * Needs a Context because the stored path is resolved through getCanPlayMp4FilePath, which may
     * check the system video folder. The status, time, tips and title observables are not saved.
     */
    public void save(Context context, InstanceStateSaver outState) {
        outState.bellEvent(mDoorBellEvent)
                .smartGuard(smartGuardDescription)
                .eventType(mEventType)
                .accessRight(mHasAccessRight.get())
                .timestamp(timestamp)
                .mp4Path(getCanPlayMp4FilePath(context))
                .isFullVideo(mIsFullVideo.get())
                .showFullVideoView(showFullVideoView.get());
    }
}
