/*
 * Turns one raw device event into a history entry that the UI can show and that can be stored as
 * JSON. The main constructor copies the event's fields, splits the picture URL into a storage
 * bucket and key, and parses the event's JSON description into per-type objects (motion, motion
 * video, doorbell, v4, smart guard and AI labels) through callbacks. It then formats the alert
 * time as date and time strings for the given time zone, or the node's time zone when none is
 * given. The annotated fields form the JSON shape used by toJsonStr and parse. The getters are
 * marked @JsonIgnore so that they add no extra properties.
 */
package com.melsatra.mynetvue4.ui.history;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.TextNode;
import com.melsatra.client.amazon.AmazonUtils;
import com.melsatra.client.packet.rest.NvDetectedLabel;
import com.melsatra.client.packet.rest.business.enums.NVDeviceEventTypeV2;
import com.melsatra.client.packet.rest.local.device.NVDeviceEventStatus;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceAllEvent;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.utils.ArgumentUtils;
import com.melsatra.client.utils.JSONCompatUtils;
import com.melsatra.client.utils.NvTimeZoneUtils;
import com.melsatra.client.utils.StringUtils;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.history.pojo.DoorBellDesc;
import com.melsatra.mynetvue4.ui.history.pojo.DoorBellV4Desc;
import com.melsatra.mynetvue4.ui.history.pojo.MotionDesc;
import com.melsatra.mynetvue4.ui.history.pojo.MotionVideoDesc;
import com.melsatra.mynetvue4.ui.history.pojo.SmartGuardDesc;
import com.melsatra.mynetvue4.ui.history.util.HistoryUtils;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import kotlin.Pair;
import kotlin.Unit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HistoryItem {

    private static final Logger LOG = LoggerFactory.getLogger("HistoryItem");

    @JsonProperty(value = "alarmID")
    private String alarmID;

    @JsonProperty(value = "eventType")
    private NVDeviceEventTypeV2 eventType;

    @JsonProperty(value = "dateString")
    private String dateString;

    @JsonProperty(value = "timeString")
    private String timeString;

    /**
     * Epoch milliseconds, since isExpired compares it with System.currentTimeMillis() and it feeds
     * the date and time formatters.
     */
    @JsonProperty(value = "alertTime")
    private long alertTime;

    @JsonProperty(value = "motion")
    private MotionDesc motion;

    @JsonProperty(value = "motionVideo")
    private MotionVideoDesc motionVideo;

    @JsonProperty(value = "doorBell")
    private DoorBellDesc doorBell;

    @JsonProperty(value = "v4Desc")
    private DoorBellV4Desc v4Desc;

    @JsonProperty(value = "smartGuard")
    private SmartGuardDesc smartGuard;

    @JsonProperty(value = "status")
    private NVDeviceEventStatus status;

    @JsonProperty(value = "bucket")
    private String bucket;

    @JsonProperty(value = "key")
    private String key;

    /**
     * Only setDescriptionParsed changes this flag; parseDescription does not touch it. Its value
     * is kept across a JSON round trip.
     */
    @JsonProperty(value = "descriptionParsed")
    private boolean descriptionParsed;

    @JsonProperty(value = "labelMask")
    private int labelMask;

    /**
     * Not annotated, unlike its neighbours. It is filled only by the description callback and read
     * through getAiLabels, which never returns null.
     */
    private Map<String, List<NvDetectedLabel>> aiLabels;

    /**
     * Every field starts at its Java default (null, 0 or false).
     */
    public HistoryItem() {}

    public HistoryItem(@NonNull Context context, @NonNull NVLocalDeviceAllEvent event, @NonNull NVLocalDeviceNode node, @Nullable TimeZone timeZone) {
        ArgumentUtils.checkObjNotNull(event, "event");
        ArgumentUtils.checkObjNotNull(node, "node");
        // A caller may pass null to use the device node's own time zone for formatting.
        if (timeZone == null) {
            timeZone = NvTimeZoneUtils.getTimezoneCompat(node);
        }
        // This must run before the date and time formatting, because it is what sets alertTime.
        // Without it both strings would be built from 0.
        updateEventDetail(context, node, event);
        dateString = HistoryUtils.getDate(context, timeZone, alertTime);
        timeString = HistoryUtils.getTimeFromTimestamp(alertTime, timeZone);
    }

    @JsonIgnore
    private void parseDescription(@NonNull Context context, @NonNull String description, @NonNull NVDeviceEventTypeV2 type) {
        try {
            final ObjectMapper om = HistoryUtils.getObjectMapper();
            // The parsing work happens in HistoryItemUtils. Each lambda stores only the part of
            // the description it receives, so any part the helper never passes on keeps its
            // earlier value.
            HistoryItemUtils.parseDescription(
                    this, context, om, om.readTree(description), type,
                    (motion) -> {
                        this.motion = motion;
                        return Unit.INSTANCE;
                    },
                    (motionVideo) -> {
                        this.motionVideo = motionVideo;
                        return Unit.INSTANCE;
                    },
                    (doorBell) -> {
                        this.doorBell = doorBell;
                        return Unit.INSTANCE;
                    },
                    (v4Desc) -> {
                        this.v4Desc = v4Desc;
                        return Unit.INSTANCE;
                    },
                    (smartGuard) -> {
                        this.smartGuard = smartGuard;
                        return Unit.INSTANCE;
                    },
                    (aiLabels) -> {
                        // The double cast through a raw Map is an unchecked conversion, so the
                        // element types are not checked here.
                        this.aiLabels = (Map<String, List<NvDetectedLabel>>) (Map) aiLabels;
                        return Unit.INSTANCE;
                    }
            );
        } catch (IOException | NullPointerException e) {
            LOG.warn("{}: parse description failed. desc:{}, err:{}", this.getClass().getSimpleName(), description, Throwables.getStackTraceAsString(e));
        }
    }

    @JsonIgnore
    public String getAlarmID() {
        // The fallback order is: the stored alarmID, then the motion description's ID, then a
        // segment of the key. When motion is present, its ID is returned even if it is null, and
        // the key is not consulted.
        if (StringUtils.isNullOrEmpty(alarmID)) {
            if (motion == null) {
                if (StringUtils.isNullOrEmpty(key)) {
                    return null;
                }
                // the alarm ID is the third segment of the picture key
                String[] segments = key.split("/");
                // For example, the key "a/b/c/d" splits into four segments and gives "c", while
                // "a/b" gives null.
                return segments.length < 3 ? null : segments[2];
            }
            return motion.getAlarmID();
        }
        return alarmID;
    }

    @JsonIgnore
    public DoorBellDesc getDoorBell() {
        return doorBell;
    }

    @JsonIgnore
    public DoorBellV4Desc getV4Desc() {
        return v4Desc;
    }

    @JsonIgnore
    public SmartGuardDesc getSmartGuard() {
        return smartGuard;
    }

    @JsonIgnore
    public MotionDesc getMotion() {
        return motion;
    }

    @JsonIgnore
    public MotionVideoDesc getMotionVideo() {
        return motionVideo;
    }

    @JsonIgnore
    public NVDeviceEventStatus getStatus() {
        return status;
    }

    @JsonIgnore
    public boolean isRecordPathValid() {
        // True when either description reports a valid record path. Note that getRecordPath below
        // prefers motionVideo whenever it is non-null.
        return DoorBellV4Desc.isValid(v4Desc) || MotionVideoDesc.isValid(motionVideo);
    }

    @JsonIgnore
    public boolean hasCoverPicture() {
        // A cover picture needs both parts. A bucket without a key, or a key without a bucket,
        // counts as none.
        return !StringUtils.isNullOrEmpty(bucket) && !StringUtils.isNullOrEmpty(key);
    }

    @JsonIgnore
    public String getRecordPath() {
        // motionVideo takes precedence: its URL is returned even when v4Desc is also set.
        if (motionVideo != null) {
            return motionVideo.getRecordUrl();
        }
        if (v4Desc != null) {
            return v4Desc.getRecordDir();
        }
        return null;
    }

    @JsonIgnore
    public boolean isExpired() {
        // The expiry checks are delegated to the two description types, using this item's
        // alertTime. The item counts as expired if either check says so.
        return DoorBellV4Desc.isExpired(v4Desc, alertTime) || MotionVideoDesc.isExpired(motionVideo, alertTime);
    }

    @Deprecated
    @JsonIgnore
    public boolean isMotionVideoUploading() {
        // True only for a motion-video event that has no expire-days value while its status is
        // UPLOADING.
        return (motionVideo != null) && (!motionVideo.hasExpireDays()) && status == NVDeviceEventStatus.UPLOADING;
    }

    @JsonIgnore
    private void parseBucketAndKey(@NonNull NVLocalDeviceNode node, NVDeviceEventTypeV2 type, String pic) {
        // An empty or null picture leaves bucket, key and alarmID unchanged.
        if (StringUtils.isNullOrEmpty(pic)) {
            return;
        }

        // The type must be non-null, because switching on a null enum throws NullPointerException,
        // and that exception is not caught here.
        switch (type) {
            case MOTION:
            case NEW_MOTION:
            case SOUND_DETECTION:
            case MOTION_VIDEO:
            case MOTION_VIDEO_HLS: {
                // Motion, sound and motion-video pictures are split with help from the device
                // node. All other types are split from the URL alone.
                Pair<String, String> bucketAndKey = HistoryUtils.getBucketAndKey(node, pic);
                bucket = bucketAndKey.getFirst();
                key = bucketAndKey.getSecond();
                break;
            }
            default: {
                bucket = AmazonUtils.getBucketByURL(pic);
                key = AmazonUtils.getKeyOfPic(pic, null, null);
                break;
            }
        }
        // An alarm ID that arrived with the event is kept. The ID is derived from the picture only
        // when the event had none.
        if (StringUtils.isNullOrEmpty(alarmID)) {
            alarmID = HistoryItemUtils.getAlarmID(pic, motion);
        }
    }

    @JsonIgnore
    public NVDeviceEventTypeV2 getEventType() {
        return eventType;
    }

    @JsonIgnore
    public boolean isMotionVideoEvent() {
        return eventType != null && eventType.isMotionVideo();
    }

    @JsonIgnore
    public boolean isSoundDetectionEvent() {
        return eventType != null && eventType.isSoundDetection();
    }

    @JsonIgnore
    public boolean isDoorBellV4Event() {
        return eventType != null && eventType.isDoorBellV4();
    }

    @JsonIgnore
    public String getBucket() {
        return bucket;
    }

    @JsonIgnore
    public String getKey() {
        return key;
    }

    @JsonIgnore
    public String getDateTimeString() {
        // A missing part prints as "null". For example, if dateString is "D" and timeString is
        // unset, the result is "D null".
        return String.format("%s %s", dateString, timeString);
    }

    @JsonIgnore
    public CharSequence getEventTypeText(@NonNull Context context) {
        return HistoryItemUtils.getEventTypeText(context, eventType);
    }

    @JsonIgnore
    public String getTimeString() {
        return timeString;
    }

    @JsonIgnore
    public long getAlertTime() {
        return alertTime;
    }

    public Map<String, List<NvDetectedLabel>> getAiLabels() {
        // Callers such as getEventDrawable can use the result without a null check.
        return aiLabels == null ? Collections.emptyMap() : aiLabels;
    }

    @JsonIgnore
    public int getLabelMask() {
        return labelMask;
    }

    @JsonIgnore
    public boolean isDescriptionParsed() {
        return descriptionParsed;
    }

    @JsonIgnore
    public void setDescriptionParsed(boolean descriptionParsed) {
        this.descriptionParsed = descriptionParsed;
    }

    @JsonIgnore
    public boolean showVisitorHeadInfo() {
        // eventType must be set before this is called, because a null enum in a switch throws
        // NullPointerException.
        switch (eventType) {
            case SMART_GUARD_CALL:
            case SMART_GUARD_DELIVER:
            case SMART_GUARD_OPEN_DOOR:
            case SMART_GUARD_LEAVE_MESSAGE:
            case SMART_GUARD_CALL_V4:
            case SMART_GUARD_DELIVER_V4:
            case SMART_GUARD_OPEN_DOOR_V4:
            case SMART_GUARD_LEAVE_MESSAGE_V4:
                // Any type not listed falls through to false.
                return true;
        }
        return false;
    }

    @JsonIgnore
    public Drawable getEventDrawable(@NonNull Context context) {
        switch (eventType) {
            case MOTION:
            case NEW_MOTION:
            case MOTION_VIDEO:
            case MOTION_VIDEO_HLS: {
                // A motion icon is chosen from the motion content, which is 0 when there is no
                // motion description, and from whether the event has labels. Labels count when
                // either labelMask is positive or the AI labels hold a valid entry.
                int content = motion == null ? 0 : motion.getContent();
                boolean hasValidLabel = NvDetectedLabel.hasValidLabel(getAiLabels());
                return ContextCompat.getDrawable(context, HistoryUtils.getMotionEventIcon(content, labelMask > 0 || hasValidLabel));
            }
            case SOUND_DETECTION:
                return ContextCompat.getDrawable(context, R.drawable.history_sound_detection_layers);

            case SMART_GUARD_CALL:
            case SMART_GUARD_CALL_V4:
            case DOOR_BELL_V2:
            case DOOR_BELL_V4:
            case START_DOOR_BELL_V3: {
                // Answered doorbell-style calls get the call icon. A missing doorbell description
                // counts as missed.
                return (doorBell != null && doorBell.isAnswered()) ? ContextCompat.getDrawable(context, R.drawable.history_call)
                                                                   : ContextCompat.getDrawable(context, R.drawable.history_missedcall);
            }
            case SMART_GUARD_DELIVER:
            case SMART_GUARD_DELIVER_V4:
                return ContextCompat.getDrawable(context, R.drawable.history_deliver);
            case SMART_GUARD_OPEN_DOOR:
            case SMART_GUARD_OPEN_DOOR_V4:
                return ContextCompat.getDrawable(context, R.drawable.history_visit);
            case SMART_GUARD_LEAVE_MESSAGE:
            case SMART_GUARD_LEAVE_MESSAGE_V4:
                return ContextCompat.getDrawable(context, R.drawable.history_message);
            default:
                return ContextCompat.getDrawable(context, R.drawable.history_motion_layers);
        }
    }

    @JsonIgnore
    public <T> T parseObject(ObjectMapper om, JsonNode parent, String arg, Class<T> clazz) {
        try {
            // Returns null both when the key is absent and when conversion to clazz fails, so
            // callers cannot tell the two cases apart.
            return parent.has(arg) ? om.treeToValue(parent.get(arg), clazz) : null;
        } catch (Exception e) {
            LOG.warn("{}: parse key failed. key:{}, err:{}", this.getClass().getSimpleName(), arg, Throwables.getStackTraceAsString(e));
            return null;
        }
    }

    @JsonIgnore
    public String parseString(JsonNode parent, String key, String defaultValue) {
        try {
            if (!parent.has(key)) {
                return defaultValue;
            }
            JsonNode jsonNode = parent.get(key);
            if (jsonNode == null) {
                return defaultValue;
            }
            // Text nodes are unwrapped. Any other node is returned as its JSON text: the number 5
            // becomes "5" and {"a":1} becomes "{\"a\":1}".
            if (jsonNode instanceof TextNode) {
                return jsonNode.asText();
            }
            return jsonNode.toString();
        } catch (Exception e) {
            LOG.warn("{}: parse key failed. key:{}, err:{}", this.getClass().getSimpleName(), key, Throwables.getStackTraceAsString(e));
            return defaultValue;
        }
    }

    @JsonIgnore
    public long parseLong(JsonNode parent, String key, long defaultValue) {
        try {
            // asLong() coerces the node, so a non-numeric string such as "abc" gives Jackson's
            // default of 0 rather than defaultValue. defaultValue is used only when the key is
            // missing or an exception occurs, for example when parent is null.
            return parent.has(key) ? parent.get(key).asLong() : defaultValue;
        } catch (Exception e) {
            LOG.warn("{}: parse key failed. key:{}, err:{}", this.getClass().getSimpleName(), key, Throwables.getStackTraceAsString(e));
            return defaultValue;
        }
    }

    @JsonIgnore
    public int parseInt(JsonNode parent, String key, int defaultValue) {
        try {
            // This follows the same rule as parseLong: a present key that cannot be converted
            // gives 0 from asInt(), not defaultValue.
            return parent.has(key) ? parent.get(key).asInt() : defaultValue;
        } catch (Exception e) {
            LOG.warn("{}: parse key failed. key:{}, err:{}", this.getClass().getSimpleName(), key, Throwables.getStackTraceAsString(e));
            return defaultValue;
        }
    }

    @JsonIgnore
    public boolean parseBool(JsonNode parent, String key, boolean defaultValue) {
        try {
            // asBoolean() coerces too: a present key that is not a boolean gives false, not
            // defaultValue.
            return parent.has(key) ? parent.get(key).asBoolean() : defaultValue;
        } catch (Exception e) {
            LOG.warn("{}: parse key failed. key:{}, err:{}", this.getClass().getSimpleName(), key, Throwables.getStackTraceAsString(e));
            return defaultValue;
        }
    }

    @JsonIgnore
    public void updateEventDetail(@NonNull Context context, @NonNull NVLocalDeviceNode node, @NonNull NVLocalDeviceAllEvent event) {
        labelMask = event.labelMask;
        // eventType is set here, before parseBucketAndKey and parseDescription, because both of
        // them use it to choose a parsing path.
        eventType = NVDeviceEventTypeV2.parse(event.type);
        alarmID = event.alarmID;
        alertTime = event.alertTime;
        labelMask = event.labelMask;
        status = event.status;

        // This runs before the description is parsed, so the motion description is not yet set by
        // this event when parseBucketAndKey reads it to derive alarmID.
        parseBucketAndKey(node, eventType, event.pic);
        final String description = event.description;
        // An empty or null description skips parsing, which leaves the per-type descriptions as
        // they were.
        if (!TextUtils.isEmpty(description)) {
            parseDescription(context, description, eventType);
        }
    }

    @JsonIgnore
    public static String toJsonStr(@Nullable HistoryItem item) {
        // A null item gives a null string rather than a JSON "null".
        return item==null ? null : JSONCompatUtils.toJSONString(item);
    }

    @JsonIgnore
    @Nullable
    public static HistoryItem parse(@Nullable String jsonStr) {
        // A null or empty input gives null without calling the parser.
        return StringUtils.isNullOrEmpty(jsonStr) ? null : JSONCompatUtils.parse(jsonStr, HistoryItem.class);
    }

    @JsonIgnore
    public static boolean isExpired(long expireDays, long alertTime) {
        // expireDays is a long, so the conversion to milliseconds is done in long arithmetic. For
        // example, 7 days adds 7*24*3600*1000 = 604,800,000 ms to alertTime, and the method
        // returns true while that moment is now or later.
        return (expireDays*24*3600*1000 + alertTime) >= System.currentTimeMillis();
    }
}
