/*
 * A general push message holding a platform, event type, image URL, title, note, target URL and a
 * chatting flag. It can be filled from push JSON by doParseFromJSONObject, built from Zendesk chat
 * PushData by parseChatMessage, or moved between components as a Parcel. writeToParcelInternal and
 * readFromParcelInternal must handle the fields in the same order. createNotification passes this
 * message to the template, which fills a new NvNotification.
 */
package com.melsatra.mynetvue4.service.push;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.melsatra.client.packet.rest.business.enums.NVDeviceEventTypeV2;
import com.melsatra.client.packet.rest.local.pojo.NVPushPlatform;
import com.melsatra.client.utils.StringUtils;
import com.melsatra.mynetvue4.notification.NotificationTemplate;
import com.melsatra.mynetvue4.notification.NvNotification;

import org.json.JSONObject;

import zendesk.chat.PushData;

public class NvCloudGeneralMessage extends NvCloudMessageTpl {
    private String imageUrl;
    private String title;
    private String note;
    private String targetUrl;
    private NVDeviceEventTypeV2 type;
    private boolean chatting;

    /**
     * Set by the constructor or read back from a parcel; the JSON parse never changes it.
     */
    private NVPushPlatform platform;

    public NvCloudGeneralMessage(Parcel in) {
        super(in);
    }

    public NvCloudGeneralMessage(NVPushPlatform platform) {
        this.platform = platform;
    }

    @Override
    public void log() {

    }

    @Override
    public NvNotification createNotification(Context context, NotificationTemplate template) {
        final NvNotification notification = new NvNotification(this);
        template.fill(context, this, notification);
        return notification;
    }

    @Override
    public void setType(NVDeviceEventTypeV2 type){
        this.type = type;
    }

    /**
     * These package-private setters let NvCloudChatMessage.parse fill title and note.
     */
    void setTitle(String title){ this.title = title; }

    void setNote(String note) { this.note = note; }

    @Override
    public boolean isExpired() {
        return false;
    }

    @Override
    public NVDeviceEventTypeV2 getType() {
        return type;
    }

    /**
     * The tag is the title, so it is "" when no title is set.
     */
    @Override
    public String getTag() {
        return getTitle();
    }

    @Override
    public NVPushPlatform getPlatform() {
        return platform;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Both image getters return the same imageUrl field.
     */
    @Override
    public String getMediaImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        // A null or empty title comes back as "", so this getter never returns null.
        if(null == title || StringUtils.isNullOrEmpty(title)) return "";
        return title;
    }

    public String getNote() {
        return note;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public boolean isChatting(){
        return chatting;
    }

    @Override
    void readFromParcelInternal(Parcel in) {
        // Reads fields in the order writeToParcelInternal writes them. Enum codes are turned back
        // into values by parse, and a byte of 1 restores chatting as true.
        platform = NVPushPlatform.parse(in.readInt());
        type = NVDeviceEventTypeV2.parse(in.readInt());
        imageUrl = in.readString();
        title = in.readString();
        note = in.readString();
        targetUrl = in.readString();
        chatting = in.readByte() == 1;
    }

    @Override
    void writeToParcelInternal(Parcel dest, int flags) {
        // A null platform or type is written as the UNKNOWN code, so getCode is never called on
        // null.
        dest.writeInt((platform == null ? NVPushPlatform.UNKNOWN : platform).getCode());
        dest.writeInt((type == null ? NVDeviceEventTypeV2.UNKNOWN : type).getCode());
        writeString(dest, imageUrl);
        writeString(dest, title);
        writeString(dest, note);
        writeString(dest, targetUrl);
        // The boolean is stored as one byte, 1 or 0.
        dest.writeByte((byte) (chatting ? 1 : 0));
    }

    @Override
    void doParseFromJSONObject(JSONObject jsonObject) {
        // The platform is not read from JSON and keeps the constructor's value. Messages parsed
        // from JSON always have chatting false.
        type = NVDeviceEventTypeV2.parse(getIntExtra(jsonObject, NvPushKey.TYPE));
        imageUrl = getStringExtra(jsonObject, NvPushKey.MEDIA_IMAGE_URL);
        title = getStringExtra(jsonObject, NvPushKey.TITLE);
        note = getStringExtra(jsonObject, NvPushKey.NOTE);
        targetUrl = getStringExtra(jsonObject, NvPushKey.TARGET_URL);
        chatting = false;
    }

    /**
     * Rebuilds a parcel as an NvCloudGeneralMessage through the Parcel constructor.
     */
    public static final Parcelable.Creator<NvCloudGeneralMessage> CREATOR
            = new Parcelable.Creator<NvCloudGeneralMessage>() {
        public NvCloudGeneralMessage createFromParcel(Parcel in) {
            return new NvCloudGeneralMessage(in);
        }

        public NvCloudGeneralMessage[] newArray(int size) {
            return new NvCloudGeneralMessage[size];
        }
    };

    public static NvCloudGeneralMessage parseChatMessage(PushData data) {
        NvCloudGeneralMessage message = new NvCloudGeneralMessage(NVPushPlatform.FCM);
        // Sets the fields directly on an FCM message. Unlike NvCloudChatMessage.parse, this path
        // sets chatting to true; imageUrl and targetUrl stay null.
        message.type = NVDeviceEventTypeV2.CHAT_MESSAGE;
        message.title = data.getAuthor();
        message.note = data.getMessage();
        message.chatting = true;
        return message;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
