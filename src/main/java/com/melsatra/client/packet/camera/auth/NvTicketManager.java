/*
 * Keeps the ticket list and call details for one camera session, serialised as an IoT grouped
 * packet. The serial number and call type go in the payload group and the tickets in a payload
 * array, while intent type, visitor name, avatar and image URL carry no annotation. A live session
 * stores one ticket through setupLiveTicket, and a doorbell session stores a video and an audio
 * ticket through setupDoorBellTicket; each call replaces the earlier list. Readers pick a ticket
 * by media type or take the first one, and isValid and isDoorBell judge the session by list size
 * alone.
 */
package com.melsatra.client.packet.camera.auth;

import com.melsatra.client.packet.iot.NvIoTGroupedPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTGroup;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;
import com.melsatra.client.packet.master.ENvTicketType;
import com.melsatra.client.packet.relay.ENvRelayCallType;
import com.melsatra.client.packet.rest.business.enums.NVDeviceEventTypeV2;
import com.melsatra.client.service.camera.enums.ENvConnectionMediaType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvTicketManager extends NvIoTGroupedPacket {
    private static final Logger LOG = LoggerFactory.getLogger("NvTicketManager");

    @INvIoTProperty(group = ENvIoTGroup.PAYLOAD, name = ENvIoTKeys.SERIAL_NUMBER) private String serialnumber;
    @INvIoTProperty(group = ENvIoTGroup.PAYLOAD, name = ENvIoTKeys.CALL_TYPE) private ENvRelayCallType callType;
    /**
     * The list object is final, and the setup and lookup methods lock on it; setups clear and
     * refill it rather than replacing it, so the lock object stays the same.
     */
    @INvIoTProperty(group = ENvIoTGroup.PAYLOAD_ARRAY, name = ENvIoTKeys.PARAM) private final List<NvTicketInfo> ticketList = new ArrayList<>();

    //not send to camera device
    private NVDeviceEventTypeV2 intentType;
    private String visitorName;
    private String avatar;
    private String imageUrl;



    /**
     * Payload enums arrive as integer codes; call type and device event type are decoded by their
     * own parse methods, and any other enum goes to the base class.
     */
    @Override
    protected Enum<?> readEnumValue(Class<?> enumClass, int value) throws JSONException {
        if (ENvRelayCallType.class == enumClass) {
            return ENvRelayCallType.parse(value);
        } else if (NVDeviceEventTypeV2.class == enumClass) {
            return NVDeviceEventTypeV2.parse(value);
        }
        return super.readEnumValue(enumClass, value);
    }

    @Override
    protected Object writeEnumValue(Class<?> enumClass, Object enumObj) {
        // A null enum is written as its UNKNOWN code rather than skipped, so a manager with no
        // call type still sends a call-type value.
        if (ENvRelayCallType.class == enumClass) {
            if (enumObj == null) {
                return ENvRelayCallType.UNKNOWN.getCode();
            } else {
                return ((ENvRelayCallType) enumObj).getCode();
            }
        } else if (NVDeviceEventTypeV2.class == enumClass) {
            if (enumObj == null) {
                return NVDeviceEventTypeV2.UNKNOWN.getCode();
            } else {
                return ((NVDeviceEventTypeV2) enumObj).getCode();
            }
        }

        return super.writeEnumValue(enumClass, enumObj);
    }

    public NvTicketManager withVisitorName(String visitorName) {
        this.visitorName = visitorName;
        return this;
    }

    public NvTicketManager withAvatar(String avatar) {
        this.avatar = avatar;
        return this;
    }

    public NvTicketManager withImageUrl(String url) {
        this.imageUrl = url;
        return this;
    }

    /**
     * A code of 0 is taken as DOOR_BELL_V2 instead of being parsed; any other code goes through
     * NVDeviceEventTypeV2.parse.
     */
    public NvTicketManager withIntentType(int type) {
        if (type == 0) {
            this.intentType = NVDeviceEventTypeV2.DOOR_BELL_V2;
        } else {
            this.intentType = NVDeviceEventTypeV2.parse(type);
        }
        return this;
    }

    public NvTicketManager withCallType(ENvRelayCallType callType) {
        this.callType = callType;
        return this;
    }

    /**
     * Unlike withCallType, this throws IllegalArgumentException for values that
     * ENvRelayCallType.isValid rejects, and it logs the old and new call type at warn level.
     */
    public void replaceCallType(ENvRelayCallType newCallType) {
        if (!ENvRelayCallType.isValid(newCallType)) {
            throw new IllegalArgumentException("Invalid callType:" + newCallType);
        }

        LOG.warn("callType changed: {} -> {}", this.callType, newCallType);
        this.callType = newCallType;
    }

    /**
     * Null and UNKNOWN both read as DOOR_BELL_V2, so this never returns null; after reset, which
     * sets UNKNOWN, it also returns DOOR_BELL_V2.
     */
    public NVDeviceEventTypeV2 getIntentType() {
        // intentType 可能为空
        if (intentType == null || intentType == NVDeviceEventTypeV2.UNKNOWN) {
            return NVDeviceEventTypeV2.DOOR_BELL_V2;
        }

        return intentType;
    }

    public String getSerialnumber() {
        return serialnumber;
    }

    public ENvRelayCallType getCallType() {
        return callType;
    }

    public String getVisitorName() {
        return visitorName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * A null ticket is logged and ignored, leaving the previous list in place; otherwise the list
     * ends with exactly this one ticket, so isDoorBell then returns false.
     */
    public void setupLiveTicket(NvTicketInfo mediaTicket) {
        if (mediaTicket == null) {
            LOG.error("setup with invalid ticket !!!");
            return;
        }

        synchronized (ticketList) {
            ticketList.clear();
            ticketList.add(mediaTicket);
        }
    }

    /**
     * Both tickets are required; if either is null nothing changes. The video ticket goes first,
     * so tryGetTicket then returns it, and the two entries make isDoorBell true.
     */
    public NvTicketManager setupDoorBellTicket(NvTicketInfo videoTicket, NvTicketInfo audioTicket) {
        if (videoTicket == null || audioTicket == null) {
            LOG.error("setup with invalid tickets !!!");
            return this;
        }

        synchronized (ticketList) {
            ticketList.clear();
            ticketList.add(videoTicket);
            ticketList.add(audioTicket);
        }

        return this;
    }

    /**
     * A null or unlisted media type falls back to the first ticket. The typed lookups can return
     * null even when the list is not empty, e.g. AUDIO_ONLY on a list holding only an AUDIO_VIDEO
     * ticket.
     */
    public NvTicketInfo getTicketByType(ENvConnectionMediaType mediaType) {
        if (mediaType == null) {
            return tryGetTicket();
        }

        switch (mediaType) {
            case VIDEO_ONLY:
                return getVideoTicket();
            case AUDIO_ONLY:
                return getAudioTicket();
            case AUDIO_VIDEO:
                return getMediaTicket();
            default:
                return tryGetTicket();
        }
    }

    public NvTicketInfo tryGetTicket() {
        synchronized (ticketList) {
            if (ticketList.isEmpty()) {
                return null;
            }

            return ticketList.get(0);
        }
    }

    public NvTicketInfo getMediaTicket() {
        return getTicketByType(ENvTicketType.AUDIO_VIDEO);
    }

    public NvTicketInfo getVideoTicket() {
        return getTicketByType(ENvTicketType.VIDEO);
    }

    public NvTicketInfo getAudioTicket() {
        return getTicketByType(ENvTicketType.AUDIO);
    }

    /**
     * Returns the first non-null ticket whose type matches, or null when none does; null entries
     * are skipped.
     */
    private NvTicketInfo getTicketByType(ENvTicketType type) {
        synchronized (ticketList) {
            for (NvTicketInfo ticketInfo : ticketList) {
                if (ticketInfo == null) {
                    continue;
                }

                if (ticketInfo.getType() == type) {
                    return ticketInfo;
                }
            }
        }

        return null;
    }

    @Deprecated
    public void reset() {
        ticketList.clear();
        intentType = NVDeviceEventTypeV2.UNKNOWN;
        callType = ENvRelayCallType.UNKNOWN;
        visitorName = null;
    }

    /**
     * Checks only that at least one ticket is stored, not what the tickets contain.
     */
    public static boolean isValid(NvTicketManager ticketManager) {
        return ticketManager != null && !ticketManager.ticketList.isEmpty();
    }

    /**
     * More than one ticket marks a doorbell session; a single live ticket gives false.
     */
    public static boolean isDoorBell(NvTicketManager ticketManager) {
        return ticketManager != null && ticketManager.ticketList.size() > 1;
    }
}
