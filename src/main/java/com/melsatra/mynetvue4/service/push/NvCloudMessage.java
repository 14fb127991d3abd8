/*
 * Holds one device push event: it is filled from a push JSON object, passed between Android
 * components as a Parcel, and turned into a notification. The base class's parseJSON reads the
 * display condition, then calls doParseFromJSONObject for the fields here. The Parcel constructor
 * goes through the base readFromParcel into readFromParcelInternal, whose read order must match
 * writeToParcelInternal exactly. Several getters fill gaps at read time: the device name comes
 * from the local device node, the alarm ID from a colon-style image reference, and getTimeZone
 * uses the message's timezone string or the node's settings.
 */
package com.melsatra.mynetvue4.service.push;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melsatra.client.api.DeviceNodeManager;
import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.camera.auth.NvTicketInfo;
import com.melsatra.client.packet.camera.auth.NvTicketManager;
import com.melsatra.client.packet.master.ENvTicketType;
import com.melsatra.client.packet.relay.ENvRelayCallType;
import com.melsatra.client.packet.rest.AILabel;
import com.melsatra.client.packet.rest.api.enums.NVGetDevicesCallType;
import com.melsatra.client.packet.rest.business.enums.NVDeviceEventTypeV2;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.pojo.NVPushPlatform;
import com.melsatra.client.service.rest.NVRestClient;
import com.melsatra.client.service.rest.NVRestFactory;
import com.melsatra.client.utils.NvDateTimeUtils;
import com.melsatra.client.utils.NvTimeZoneUtils;
import com.melsatra.client.utils.StringUtils;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.notification.NotificationTemplate;
import com.melsatra.mynetvue4.notification.NvNotification;
import com.melsatra.mynetvue4.ui.history.HistoryItemUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Fields are set by doParseFromJSONObject or readFromParcelInternal. platform is set only by the
 * one-argument constructor or a parcel, never by the JSON parse. aiLabelCategories is set only by
 * withAiLabelCategories or a parcel.
 */
public class NvCloudMessage extends NvCloudMessageTpl {
    private static final Logger LOG = LoggerFactory.getLogger(NvCloudMessage.class.getSimpleName());
    /**
     * Ten minutes in milliseconds (10 × 60 × 1000 = 600000). log compares the event's age against
     * it and only chooses the log level.
     */
    private static final long PUSH_EXPIRE_INTERVAL = 10 * 60 * 1000L;

    private NVPushPlatform platform;
    private NVDeviceEventTypeV2 type;
    private String mediaImageUrl;
    /**
     * Event time in epoch milliseconds: log subtracts it from a millisecond clock, and
     * getTimeString wraps it in a Date.
     */
    private long time;
    /**
     * Raw timezone text from the push. getTimeZone treats empty and "0" as absent and falls back
     * to the device node.
     */
    private String timezone;
    private String localEndpoint;
    private String deviceName;
    private long deviceID;
    private String imageUrl;
    private String alarmID;
    private int content;
    private String recordUrl;
    private String audioTicketUID;
    private String videoTicketUID;
    private String host;
    private int port;
    private NVDeviceEventTypeV2 intentType;
    private String visitorName;
    private String avatar;
    /**
     * Set only by getTimeZone, to true when no node is found or the node has no timezone setting.
     * It is parcelled, so the flag carries over only if getTimeZone ran before the message was
     * written.
     */
    private boolean shouldUpdateTimezone;
    private List<AILabel> aiLabels;

    public String getAiLabelCategories() {
        return aiLabelCategories;
    }

    private String aiLabelCategories;

    public NvCloudMessage() {super();}

    public NvCloudMessage(NVPushPlatform platform) {
        super();
        this.platform = platform;
    }

    /**
     * super(in) reads the whole parcel, including this class's fields through
     * readFromParcelInternal, before this body runs. That works because no field here has an
     * initializer; adding one would overwrite the parcelled value after the read.
     */
    protected NvCloudMessage(Parcel in) {
        super(in);
    }

    @Override
    public NvNotification createNotification(Context context, NotificationTemplate tpl) {
        // The template fills the notification first. The content text is then set from the
        // template's own formatting, replacing any content text that fill put there.
        NvNotification noti = new NvNotification(this);
        tpl.fill(context, this, noti);
        noti.contentText(tpl.formatMessageContent(context, this));
        return noti;
    }

    @Override
    public boolean isExpired() {
        // Always false. PUSH_EXPIRE_INTERVAL changes only the log level in log, never this result.
        return false;
    }

    @Override
    void readFromParcelInternal(Parcel in) {
        // The base class has already read the condition string before this runs. Enum slots are
        // read as int codes and parsed back. Strings that were null when written come back as "",
        // not null.
        platform = NVPushPlatform.parse(in.readInt());
        type = NVDeviceEventTypeV2.parse(in.readInt());
        mediaImageUrl = in.readString();
        time = in.readLong();
        timezone = in.readString();
        localEndpoint = in.readString();
        deviceName = in.readString();
        deviceID = in.readLong();
        imageUrl = in.readString();
        alarmID = in.readString();
        content = in.readInt();
        recordUrl = in.readString();
        audioTicketUID = in.readString();
        videoTicketUID = in.readString();
        host = in.readString();
        port = in.readInt();
        intentType = NVDeviceEventTypeV2.parse(in.readInt());
        visitorName = in.readString();
        avatar = in.readString();
        shouldUpdateTimezone = in.readByte() == 1;
        // The label list travels as one serialized string, produced by AILabel.serializeList on
        // the write side.
        aiLabels = AILabel.deserializeList(in.readString());
        aiLabelCategories = in.readString();
    }

    @Override
    void writeToParcelInternal(Parcel dest, int flags) {
        // Nulls are replaced so every slot is always written: a missing enum becomes UNKNOWN's
        // code and a missing string becomes "". This keeps the reader's fixed order aligned.
        dest.writeInt(null == platform ? NVPushPlatform.UNKNOWN.getCode() : platform.getCode());
        dest.writeInt(null == type ? NVDeviceEventTypeV2.UNKNOWN.getCode() : type.getCode());
        dest.writeString(null == mediaImageUrl ? "" : mediaImageUrl);
        dest.writeLong(time);
        dest.writeString(null == timezone ? "" : timezone);
        dest.writeString(null == localEndpoint ? "" : localEndpoint);
        dest.writeString(null == deviceName ? "" : deviceName);
        dest.writeLong(deviceID);
        dest.writeString(null == imageUrl ? "" : imageUrl);
        dest.writeString(null == alarmID ? "" : alarmID);
        dest.writeInt(content);
        dest.writeString(null == recordUrl ? "" : recordUrl);
        dest.writeString(null == audioTicketUID ? "" : audioTicketUID);
        dest.writeString(null == videoTicketUID ? "" : videoTicketUID);
        dest.writeString(null == host ? "" : host);
        dest.writeInt(port);
        dest.writeInt(null == intentType ? NVDeviceEventTypeV2.UNKNOWN.getCode() : intentType.getCode());
        dest.writeString(null == visitorName ? "" : visitorName);
        dest.writeString(null == avatar ? "" : avatar);
        dest.writeByte((byte)(shouldUpdateTimezone?1:0));
        dest.writeString(AILabel.serializeList(aiLabels));
        // This is the only field written without substitution; Parcel.writeString accepts null,
        // and readString then returns null.
        dest.writeString(aiLabelCategories);
    }

    @Override
    void doParseFromJSONObject(JSONObject pushObj) {
        // A missing or unparsable key falls back to the helper default, 0 or "". intentType falls
        // back to UNKNOWN's code explicitly. AI_LABELS falls back to "[]", so deserializeList
        // always receives array text; a JSON array value is turned into its text by
        // getExtraCompat.
        type = NVDeviceEventTypeV2.parse(getIntExtra(pushObj, NvPushKey.TYPE));
        mediaImageUrl = getStringExtra(pushObj, NvPushKey.MEDIA_IMAGE_URL);
        // getLongExtra accepts both Integer and Long JSON numbers, and numeric strings, for the
        // epoch-millisecond time.
        time = getLongExtra(pushObj, NvPushKey.TIME);
        timezone = getStringExtra(pushObj, NvPushKey.TIMEZONE);
        localEndpoint = getStringExtra(pushObj, NvPushKey.LOCAL_ENDPOINT);
        deviceName = getStringExtra(pushObj, NvPushKey.DEVICE_NAME);
        deviceID = getIntExtra(pushObj, NvPushKey.DEVICE_ID);
        imageUrl = getStringExtra(pushObj, NvPushKey.IMAGE_URL);
        alarmID = getStringExtra(pushObj, NvPushKey.ALARM_ID);
        content = getIntExtra(pushObj, NvPushKey.CONTENT);
        recordUrl = getStringExtra(pushObj, NvPushKey.RECORD_URL);
        audioTicketUID = getStringExtra(pushObj, NvPushKey.AUDIO_TICKET);
        videoTicketUID = getStringExtra(pushObj, NvPushKey.VIDEO_TICKET);
        host = getStringExtra(pushObj, NvPushKey.HOST);
        port = getIntExtra(pushObj, NvPushKey.PORT);
        intentType = NVDeviceEventTypeV2.parse(getIntExtra(pushObj, NvPushKey.INTENT_TYPE, NVDeviceEventTypeV2.UNKNOWN.getCode()));
        visitorName = getStringExtra(pushObj, NvPushKey.VISITOR_NAME);
        avatar = getStringExtra(pushObj, NvPushKey.AVATAR);
        aiLabels = AILabel.deserializeList(getStringExtra(pushObj, NvPushKey.AI_LABELS, "[]"));
    }

    @Override
    public void log() {
        // Prefers the REST client's timestamp and uses the phone clock only when no client exists.
        // This method only logs and changes no state.
        long currentTimeMs = System.currentTimeMillis();
        NVRestClient restClient = NVRestFactory.getRestClient();
        if(null != restClient) {
            currentTimeMs = restClient.getTimestamp();
        }
        // Example: time 1,000,000 and now 1,700,000 give an age of 700,000 ms, which is above
        // 600,000. That logs a warning with a time cost of 700s; an age of 600,000 or less logs at
        // info level.
        if (currentTimeMs - time > PUSH_EXPIRE_INTERVAL) {
            LOG.warn("[{}] ignore ({}): eventTime={}, sysTime={}, time cost {}s", platform, getTag(), time, currentTimeMs, (currentTimeMs - time) / 1000L);
        } else {
            LOG.info("[{}] got ({}): eventTime={}, sysTime={}, time cost {}s", platform, getTag(), time, currentTimeMs, (currentTimeMs - time) / 1000L);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<NvCloudMessage> CREATOR = new Creator<NvCloudMessage>() {
        @Override
        public NvCloudMessage createFromParcel(Parcel in) {
            return new NvCloudMessage(in);
        }

        @Override
        public NvCloudMessage[] newArray(int size) {
            return new NvCloudMessage[size];
        }
    };

    @Override
    public String getTag() {
        // Example: deviceID 42 and time 1000 give "42:<type>:<alarm ID>:1000", and a null shows as
        // "null". Each call goes through getAlarmID, which also writes a debug log line.
        return String.format(Locale.ENGLISH, "%d:%s:%s:%d", deviceID, type, getAlarmID(), time);
    }

    public String getTimeString() {
        final String pattern;
        // Chooses a 24-hour pattern or a 12-hour pattern with an AM/PM marker, following the
        // phone's 24-hour preference.
        if (NvDateTimeUtils.is24HoursEnabled()) {
            pattern = "yyyy-MM-dd HH:mm:ss";
        } else {
            pattern = "yyyy-MM-dd hh:mm:ss a";
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        // Formats in the phone's default zone, not in the message's timezone field or the zone
        // from getTimeZone.
        dateFormat.setTimeZone(TimeZone.getDefault());
        return dateFormat.format(new Date(time));
    }

    public String getCurrentTime(){
        long deviceId = getDeviceID();
        // Formats the current moment, not the event time, in the zone of the device node looked up
        // by this message's device ID.
        TimeZone tz = NvTimeZoneUtils.getTimezoneCompat(NvManagers.SERVICE.node().getNodeById(deviceId));
        return NvDateTimeUtils.formatTime(System.currentTimeMillis(), tz);
    }

    public NvTicketManager getTicketManager() {
        // Builds a door-bell call with one audio and one video ticket that share the same host.
        // port is used as both the SSL port and the plain port of each ticket. The intent code
        // goes through getIntentTypeCode, so a null intentType arrives as UNKNOWN.
        return new NvTicketManager().withCallType(ENvRelayCallType.DOOR_BELL_CALL).withIntentType(getIntentTypeCode())
                .setupDoorBellTicket(
                    new NvTicketInfo().withType(ENvTicketType.AUDIO).withTicket(audioTicketUID).withHost(host).withSSLPort(port).withPort(port),
                    new NvTicketInfo().withType(ENvTicketType.VIDEO).withTicket(videoTicketUID).withHost(host).withSSLPort(port).withPort(port)
                ).withImageUrl(imageUrl).withVisitorName(visitorName).withAvatar(avatar);
    }

    @Override
    public void setType(NVDeviceEventTypeV2 deviceEventTypeV2){
        this.type = deviceEventTypeV2;
    }


    @Override
    public NVPushPlatform getPlatform() {
        return platform;
    }

    @Override
    public NVDeviceEventTypeV2 getType() {
        return type;
    }

    public NVDeviceEventTypeV2 getIntentType() {
        return intentType;
    }

    private int getIntentTypeCode(){
        return null == intentType ? NVDeviceEventTypeV2.UNKNOWN.getCode() : intentType.getCode();
    }

    public long getDeviceID() {
        return deviceID;
    }

    public String getDeviceName() {
        // Fills the name from the local device node the first time it is empty and stores it in
        // the field. If no node exists, the field stays empty or null and is returned as is.
        if(StringUtils.isNullOrEmpty(deviceName)) {
            NVLocalDeviceNode node = NvManagers.SERVICE.node().getNodeById(deviceID);
            if (null != node) {
                deviceName = node.getDeviceNameOrSN();
            }
        }
        return deviceName;
    }

    public String getAlarmID() {
        String alarmIDFromImageUrl = null;
        // a non-URL image reference ("x:y") carries the alarm ID
        if (!TextUtils.isEmpty(imageUrl)) {
            if (!imageUrl.contains("://") && imageUrl.contains(":"))
                alarmIDFromImageUrl = HistoryItemUtils.getAlarmID(imageUrl, null);
        }
        LOG.debug("alarmID:{}, alarmIDFromImageUrl:{}", alarmID, alarmIDFromImageUrl);
        return (!TextUtils.isEmpty(alarmID)) ? alarmID : alarmIDFromImageUrl;
    }

    public long getTimestamp() {
        return time;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getLocalEndpoint() {
        return localEndpoint;
    }

    @Override
    public String getImageUrl() {
        // imageUrl and mediaImageUrl fall back to each other, so either getter returns a non-empty
        // value whenever at least one of the two is set.
        return TextUtils.isEmpty(imageUrl) ? mediaImageUrl : imageUrl;
    }

    @Override
    public String getMediaImageUrl() {
        return TextUtils.isEmpty(mediaImageUrl) ? imageUrl : mediaImageUrl;
    }

    public int getContent() {
        return content;
    }

    public List<AILabel> getAiLabels() {
        return aiLabels;
    }

    public String getRecordUrl() {
        return recordUrl;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public String getVisitorName() {
        return visitorName;
    }

    public NvCloudMessage withAiLabelCategories(String aiLabelCategories){
        this.aiLabelCategories = aiLabelCategories;
        return this;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean shouldUpdateTimeZone() {
        return shouldUpdateTimezone;
    }

    @Override
    public String toString() {
        // getAlarmID is called here too, so each toString writes a debug log line.
        return String.format(Locale.ENGLISH, "type:%s, platform:%s, intentType:%s, deviceID:%d, alarmID:%s", type, platform, intentType, deviceID, getAlarmID());
    }

    public static TimeZone getTimeZone(Context context, NvCloudMessage cloudMessage) {
        // A non-empty timezone string other than "0" is parsed directly, and shouldUpdateTimezone
        // is left untouched.
        String timeZone = cloudMessage.timezone;
        if (!TextUtils.isEmpty(timeZone) && !Objects.equals(timeZone, "0"))
            return NvTimeZoneUtils.getTimezone(timeZone);
        NVLocalDeviceNode node = null;
        try {
            node = NvManagers.SERVICE.node().getNodeById(cloudMessage.getDeviceID());
            // Set before the zone is resolved, so the flag records a missing node or a node
            // without a timezone setting, even when getTimezoneCompat must fall back.
            cloudMessage.shouldUpdateTimezone = null == node || !node.hasTimezoneSetting();
            return NvTimeZoneUtils.getTimezoneCompat(node);
        } catch (Exception e) {
            // fall back to a refreshed manager and the remote device list
            try {
                // Gets a refreshed manager for the context. If it has none, the node is reset to
                // null, so the zone comes from getTimezoneCompat(null) and the flag becomes true.
                DeviceNodeManager deviceNodeManager = NvManagers.checkIfUpdate(context).node();
                if (null != deviceNodeManager) {
                    node = deviceNodeManager.getNodeById(cloudMessage.getDeviceID());
                    try {
                        // After fetching the full remote device list, the node is looked up again.
                        // If the fetch throws, the node from the lookup just before is kept.
                        NvManagers.SERVICE.device().getRemoteList(NVGetDevicesCallType.all);
                        node = deviceNodeManager.getNodeById(cloudMessage.getDeviceID());
                    } catch (Exception e1) {
                        LOG.error(Throwables.getStackTraceAsString(e1));
                    }
                } else {
                    node = null;
                }
                cloudMessage.shouldUpdateTimezone = null == node || !node.hasTimezoneSetting();
                return NvTimeZoneUtils.getTimezoneCompat(node);
            } catch (Exception e2) {
                // Only when the fallback path itself throws does the phone's default zone come
                // back, and shouldUpdateTimezone keeps its earlier value.
                return TimeZone.getDefault();
            }
        }
    }

    /**
     * Source retention only: these annotations are dropped at compile time and affect nothing at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface Usage {
        int[] value();
    }

    @SuppressWarnings("unused")
    @Retention(RetentionPolicy.SOURCE)
    @interface UsageType {}

    /**
     * ANY is 0, and its Usage lists four of the codes below: MOTION, DOORBELL, SMART_GUARD and
     * CLIENT_DEFINED.
     */
    @SuppressWarnings({"unused", "MismatchedQueryAndUpdateOfCollection"})
    @Usage(value = {
            NvCloudMessage.MOTION,
            NvCloudMessage.DOORBELL,
            NvCloudMessage.SMART_GUARD,
            NvCloudMessage.CLIENT_DEFINED,
    })
    static final int ANY = 0x0;
    static final int MOTION = 0x1;
    static final int DOORBELL = 0x2;
    static final int SMART_GUARD = 0x3;
    static final int CLIENT_DEFINED = 0x4;
    /**
     * BATTERY and MOTION_VIDEO are not in ANY's Usage list.
     */
    static final int BATTERY = 0x5;
    static final int MOTION_VIDEO = 0x6;
}
