/*
 * A chat push message built on the general cloud message, with its type pinned to CHAT_MESSAGE in
 * both constructors. It is rebuilt from a Parcel through CREATOR, or built from Zendesk chat
 * PushData by parse.
 */
package com.melsatra.mynetvue4.service.push;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.melsatra.client.packet.rest.business.enums.NVDeviceEventTypeV2;
import com.melsatra.client.packet.rest.local.pojo.NVPushPlatform;
import com.melsatra.mynetvue4.notification.NotificationTemplate;
import com.melsatra.mynetvue4.notification.NvNotification;

import zendesk.chat.PushData;

public class NvCloudChatMessage extends NvCloudGeneralMessage {

    public NvCloudChatMessage(Parcel in) {
        super(in);
        // The type is set after the parent constructor runs, so any type restored during parent
        // construction is replaced by CHAT_MESSAGE.
        setType(NVDeviceEventTypeV2.CHAT_MESSAGE);
    }

    public NvCloudChatMessage(NVPushPlatform platform) {
        super(platform);
        setType(NVDeviceEventTypeV2.CHAT_MESSAGE);
    }

    @Override
    public NvNotification createNotification(Context context, NotificationTemplate template) {
        final NvNotification notification = new NvNotification(this);
        template.fill(context, this, notification);
        return notification;
    }

    /**
     * Lets parcels of this class come back as NvCloudChatMessage rather than as the parent class.
     */
    public static final Parcelable.Creator<NvCloudChatMessage> CREATOR
            = new Parcelable.Creator<NvCloudChatMessage>() {
        public NvCloudChatMessage createFromParcel(Parcel in) {
            return new NvCloudChatMessage(in);
        }

        public NvCloudChatMessage[] newArray(int size) {
            return new NvCloudChatMessage[size];
        }
    };

    public static NvCloudChatMessage parse(PushData data) {
        // The platform is always FCM. The author becomes the title and the message becomes the
        // note. The chatting flag is not set here, and imageUrl and targetUrl stay null.
        NvCloudChatMessage message = new NvCloudChatMessage(NVPushPlatform.FCM);
        message.setTitle(data.getAuthor());
        message.setNote(data.getMessage());
        return message;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
