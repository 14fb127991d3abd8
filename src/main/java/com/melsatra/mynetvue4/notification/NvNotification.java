/*
 * Carries everything needed to post one notification and lets it travel between Android components
 * as a Parcelable. A public constructor takes one of four cloud message kinds and leaves the other
 * three null. The chainable setters then fill in the id, texts, channel, icons, priority and
 * flags. Readers go through getCloudMessage, which picks the first non-null message in a fixed
 * order, so getType and getTag work the same for every kind. writeToParcel and readFromParcel must
 * handle the fields in the same sequence, since a Parcel is read back strictly by position.
 */
package com.melsatra.mynetvue4.notification;

import android.app.Notification;
import android.os.Parcel;
import android.os.Parcelable;

import com.melsatra.client.packet.rest.business.enums.NVDeviceEventTypeV2;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.service.push.AddXShareDeviceMessage;
import com.melsatra.mynetvue4.service.push.INvCloudMessage;
import com.melsatra.mynetvue4.service.push.NvCloudCouponMessage;
import com.melsatra.mynetvue4.service.push.NvCloudGeneralMessage;
import com.melsatra.mynetvue4.service.push.NvCloudMessage;

import java.util.ArrayList;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvNotification implements Parcelable {
    /**
     * Named logger used only to record exceptions raised while parceling the nested messages.
     */
    private static final Logger LOG = LoggerFactory.getLogger("NvNotification");

    /**
     * Of these four, a public constructor sets just one; a copy rebuilt from a parcel may restore
     * any of them.
     */
    private NvCloudMessage message;
    private NvCloudGeneralMessage notificationMessage;
    private NvCloudCouponMessage couponMessage;
    private AddXShareDeviceMessage addXShareDeviceMessage;

    /**
     * Starts empty and has no setter; it is reached through the protected getter, and a parceled
     * copy replaces it with the list read back.
     */
    private ArrayList<String> participants = new ArrayList<>();
    private int notificationId;
    private int smallIconLevel;
    private int smallIcon;
    private int largeIcon;
    private int priority;

    private String summaryText;
    private String contentTitle;
    private String contentText;
    private String channelId;

    private boolean withoutCache;
    private boolean simulating;
    private boolean onlyAlertOnce;
    private boolean isLargeIconFromXml;


    public NvNotification(NvCloudMessage message) {
        this.message = message;
        this.notificationMessage = null;
        this.couponMessage = null;
        this.addXShareDeviceMessage = null;

        // Defaults shared by all four public constructors: default priority, icon level 0, and
        // isLargeIconFromXml, withoutCache and simulating false, with onlyAlertOnce true.
        // smallIcon, largeIcon and notificationId stay 0 and the texts stay null until set.
        this.priority(Notification.PRIORITY_DEFAULT)
                .smallIconLevel(0)
                .isLargeIconFromXml(false)
                .onlyAlertOnce(true)
                .withoutCache(false)
                .simulating(false);
    }

    public NvNotification(NvCloudGeneralMessage notificationMessage) {
        this.message = null;
        this.notificationMessage = notificationMessage;
        this.couponMessage = null;
        this.addXShareDeviceMessage = null;

        this.priority(Notification.PRIORITY_DEFAULT)
                .smallIconLevel(0)
                .isLargeIconFromXml(false)
                .onlyAlertOnce(true)
                .withoutCache(false)
                .simulating(false);
    }

    public NvNotification(NvCloudCouponMessage couponMessage) {
        this.message = null;
        this.notificationMessage = null;
        this.couponMessage = couponMessage;
        this.addXShareDeviceMessage = null;

        this.priority(Notification.PRIORITY_DEFAULT)
                .smallIconLevel(0)
                .isLargeIconFromXml(false)
                .onlyAlertOnce(true)
                .withoutCache(false)
                .simulating(false);
    }

    public NvNotification(AddXShareDeviceMessage addXShareDeviceMessage) {
        this.message = null;
        this.notificationMessage = null;
        this.couponMessage = null;
        this.addXShareDeviceMessage = addXShareDeviceMessage;

        this.priority(Notification.PRIORITY_DEFAULT)
                .smallIconLevel(0)
                .isLargeIconFromXml(false)
                .onlyAlertOnce(true)
                .withoutCache(false)
                .simulating(false);
    }

    /**
     * Used by CREATOR; it skips the defaults set by the public constructors, because every field
     * comes from the parcel.
     */
    protected NvNotification(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Setters return this so calls can be chained, as the constructors do with the defaults.
     */
    public NvNotification notificationId(int id) {
        this.notificationId = id;
        return this;
    }

    public NvNotification summaryText(String summaryText) {
        this.summaryText = summaryText;
        return this;
    }

    public NvNotification contentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
        return this;
    }

    public NvNotification contentText(String contentText) {
        this.contentText = contentText;
        return this;
    }

    public NvNotification priority(int priority) {
        this.priority = priority;
        return this;
    }

    public NvNotification channelId(String channelId) {
        this.channelId = channelId;
        return this;
    }

    public NvNotification smallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public NvNotification smallIconLevel(int smallIconLevel) {
        this.smallIconLevel = smallIconLevel;
        return this;
    }

    public NvNotification largeIcon(int largeIcon) {
        this.largeIcon = largeIcon;
        return this;
    }

    public NvNotification isLargeIconFromXml(boolean isLargeIconFromXml) {
        this.isLargeIconFromXml = isLargeIconFromXml;
        return this;
    }

    public NvNotification onlyAlertOnce(boolean onlyAlertOnce) {
        this.onlyAlertOnce = onlyAlertOnce;
        return this;
    }


    public NvNotification withoutCache(boolean withoutCache) {
        this.withoutCache = withoutCache;
        return this;
    }

    public NvNotification simulating(boolean simulating) {
        this.simulating = simulating;
        return this;
    }


    public NvCloudMessage getMessage() {
        return message;
    }

    /**
     * Falls back to UNKNOWN when no message of any kind is set, rather than returning null for an
     * empty object.
     */
    public NVDeviceEventTypeV2 getType() {
        INvCloudMessage message = getCloudMessage();
        if (message == null) {
            return NVDeviceEventTypeV2.UNKNOWN;
        }
        return message.getType();
    }

    /**
     * Checks message, then notificationMessage, then couponMessage; an object holding only
     * addXShareDeviceMessage, or nothing, gives null.
     */
    public String getImageUrl() {
        if (message != null) {
            return message.getMediaImageUrl();
        }

        if (notificationMessage != null) {
            return notificationMessage.getMediaImageUrl();
        }

        if (couponMessage != null) {
            return couponMessage.getMediaImageUrl();
        }

        return null;
    }

    /**
     * Null when no message of any kind is set; otherwise the tag of the message getCloudMessage
     * picks.
     */
    public String getTag() {
        INvCloudMessage cloudMessage = getCloudMessage();
        if (cloudMessage == null) {
            return null;
        }

        return cloudMessage.getTag();
    }

    /**
     * Precedence when several are set, as can happen after unparceling: message first, then
     * notificationMessage, couponMessage and addXShareDeviceMessage. Example: a parcel holding
     * both a coupon and a general message yields the general one.
     */
    public INvCloudMessage getCloudMessage() {
        if (message != null) {
            return message;
        }

        if (notificationMessage != null) {
            return notificationMessage;
        }

        if (couponMessage != null) {
            return couponMessage;
        }

        if (addXShareDeviceMessage != null) {
            return addXShareDeviceMessage;
        }

        return null;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public String getSummaryText() {
        return summaryText;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public String getContentText() {
        return contentText;
    }

    public int getPriority() {
        return priority;
    }

    public String getChannelId() {
        return channelId;
    }

    public int getSmallIcon() {
        return smallIcon;
    }

    public int getSmallIconLevel() {
        return smallIconLevel;
    }

    public int getLargeIcon() {
        return largeIcon;
    }

    public boolean isLargeIconFromXml() {
        return isLargeIconFromXml;
    }

    /**
     * Returns the live list, not a copy, so a caller's changes show up in this object and in the
     * next writeToParcel.
     */
    protected ArrayList<String> getParticipants() {
        return participants;
    }

    public boolean onlyAlertOnce() {
        return onlyAlertOnce;
    }

    public boolean withoutCache() {
        return withoutCache;
    }

    public boolean simulating() {
        return simulating;
    }

    /**
     * Reads in the order writeToParcel writes: message, participants, the texts, priority, channel
     * and icon fields, then the four flags, then the three remaining messages. Reordering either
     * side shifts every later field.
     */
    private void readFromParcel(Parcel in) {
        // A failed nested read is logged and leaves the field null, and reading goes on with the
        // next value.
        try {
            message = in.readParcelable(NvCloudMessage.class.getClassLoader());
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
        participants = in.createStringArrayList();
        summaryText  = in.readString();
        contentTitle = in.readString();
        contentText  = in.readString();
        priority     = in.readInt();
        channelId    = in.readString();
        notificationId      = in.readInt();
        smallIcon           = in.readInt();
        smallIconLevel      = in.readInt();
        largeIcon           = in.readInt();
        isLargeIconFromXml  = (in.readByte() != 0);
        onlyAlertOnce       = (in.readByte() != 0);
        withoutCache        = (in.readByte() != 0);
        simulating          = (in.readByte() != 0);

        try {
            notificationMessage = in.readParcelable(NvCloudGeneralMessage.class.getClassLoader());
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }

        try {
            couponMessage = in.readParcelable(NvCloudCouponMessage.class.getClassLoader());
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }

        try {
            addXShareDeviceMessage = in.readParcelable(AddXShareDeviceMessage.class.getClassLoader());
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records each nested message's class name so readParcelable can rebuild
        // it with the given class loader. A null field is written as a null marker, and any
        // failure is logged before writing continues with the next field.
        try {
            dest.writeParcelable(message, flags);
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }

        dest.writeStringList(participants);
        dest.writeString(summaryText);
        dest.writeString(contentTitle);
        dest.writeString(contentText);
        dest.writeInt(priority);
        dest.writeString(channelId);
        dest.writeInt(notificationId);
        dest.writeInt(smallIcon);
        dest.writeInt(smallIconLevel);
        dest.writeInt(largeIcon);
        dest.writeInt(isLargeIconFromXml ? 1 : 0);
        dest.writeInt(onlyAlertOnce ? 1 : 0);
        dest.writeInt(withoutCache ? 1 : 0);
        dest.writeInt(simulating ? 1 : 0);

        try {
            dest.writeParcelable(notificationMessage, flags);
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }

        try {
            dest.writeParcelable(couponMessage, flags);
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }

        try {
            dest.writeParcelable(addXShareDeviceMessage, flags);
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return String.format(Locale.ENGLISH, "id:%d, ", notificationId)
                + String.format("channel:%s, ", channelId)
                + String.format("meg:%s", message);
    }

    /**
     * Android's Parcelable contract requires this public static CREATOR. createFromParcel rebuilds
     * through the protected Parcel constructor, and newArray gives an array of nulls of the
     * requested size.
     */
    public static final Creator<NvNotification> CREATOR = new Creator<NvNotification>() {
        @Override
        public NvNotification createFromParcel(Parcel in) {
            return new NvNotification(in);
        }

        @Override
        public NvNotification[] newArray(int size) {
            return new NvNotification[size];
        }
    };
}
