/*
 * Builds and parses slash-separated topic strings of the form direction/target/action[/param...],
 * and picks the target and direction a client packet should use. encodeTopic reads direction,
 * target, action and params from a packet, checks each part and joins them. decodeTopic splits a
 * topic, writes the parsed parts back into a packet through its with-setters, and then calls the
 * packet's onTopicDecoded callback. formatTarget and formatDirection both branch on
 * ClientVersionUtils.isShareControlDisabled(version), so one device version decides both.
 */
package com.melsatra.client.packet.iot;

import com.melsatra.client.packet.iot.annotation.ENvIoTAction;
import com.melsatra.client.packet.iot.annotation.ENvIoTPacketDirection;
import com.melsatra.client.packet.rest.local.device.ClientVersionUtils;
import com.melsatra.client.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvIoTTopicUtils {
    private static final Logger LOG       = LoggerFactory.getLogger("NvIoTTopicUtils");

    /**
     * The action is the third slash-separated field, so a topic needs at least three fields and
     * MIN_TOPIC_FIELDS is 3.
     */
    public static final int INDEX_FOR_ACTION    = 2;
    public static final int MIN_TOPIC_FIELDS    = INDEX_FOR_ACTION + 1;

    public static String formatClientToServerTarget(String userName, String serialNumber) {
        return String.format("%s_%s", userName, serialNumber);
    }

    /**
     * When share control is disabled for the version, the target is the bare serial, e.g. "SN1";
     * otherwise it is user and serial joined by an underscore, e.g. "user_SN1".
     */
    public static String formatTarget(String mobileUserName, String serialNumber, int version) {
        if (ClientVersionUtils.isShareControlDisabled(version)) {
            return String.format("%s",serialNumber);
        } else {
            return String.format("%s_%s", mobileUserName, serialNumber);
        }
    }

    /**
     * Owners, and any client whose version has share control disabled, address the device directly
     * (code "dc"); non-owners on other versions go through the server ("sc").
     */
    public static ENvIoTPacketDirection formatDirection(int version, boolean isOwner) {
        if (ClientVersionUtils.isShareControlDisabled(version)) {
            return ENvIoTPacketDirection.CLIENT_TO_DEVICE;
        } else {
            return isOwner ? ENvIoTPacketDirection.CLIENT_TO_DEVICE : ENvIoTPacketDirection.CLIENT_TO_SERVER;
        }
    }

    public static void decodeTopic(String topic, NvIoTMessagePacket packet) {
        if (StringUtils.isNullOrEmpty(topic)) {
            throw new IllegalArgumentException("Cannot decode null topic!");
        }

        // String.split drops trailing empty fields, so "dc/SN1/control/" yields three fields and
        // no params; an empty middle field, as in "dc//control", passes through as an empty
        // target.
        String[] fields = topic.split("/");
        if (fields.length < MIN_TOPIC_FIELDS) {
            throw new IllegalArgumentException("Cannot decode topic length < " + MIN_TOPIC_FIELDS);
        }

        // Unrecognised direction or action codes become UNKNOWN here instead of failing.
        ENvIoTPacketDirection direction = ENvIoTPacketDirection.parse(fields[0]);
        String                target = fields[1];
        ENvIoTAction          action = ENvIoTAction.parse(fields[INDEX_FOR_ACTION]);

        // Params stay null when the topic has exactly three fields, and the loop below then adds
        // nothing. Example: "dc/SN1/control/a/b" gives params [a, b].
        List<String>          actionParams = null;
        if (fields.length > MIN_TOPIC_FIELDS) {
            actionParams = new ArrayList<String>();
        }

        for (int i = 3; i < fields.length; i++) {
            actionParams.add(fields[i]);
        }

        // The setters run before onTopicDecoded, so the callback sees a packet that is already
        // filled in.
        packet.withType(direction).withTarget(target)
                .withAction(action).withActionParams(actionParams);
        packet.onTopicDecoded(direction, target, action, actionParams);
    }

    public static String encodeTopic(NvIoTMessagePacket packet) {
        return encodeTopic(packet.getDirection(), packet.getTarget(), packet.getAction(), packet.getActionParams());
    }

    private static String encodeTopic(ENvIoTPacketDirection direction, String target,
                                       ENvIoTAction action, List<String> actionParams) {
        // A part that is UNKNOWN or unset throws IllegalStateException, while a null or empty
        // param throws IllegalArgumentException from the join loop.
        assertDirection(direction);
        assertTarget(target);
        assertAction(action);

        List<String> fields = new ArrayList<>();
        fields.add(direction.getCode());
        fields.add(target);
        fields.add(action.getCode());

        if (actionParams != null && !actionParams.isEmpty()) {
            fields.addAll(actionParams);
        }

        StringBuilder topic = new StringBuilder();
        int length = fields.size();
        // Fields are joined with "/" only between them: direction CLIENT_TO_DEVICE, target
        // "user_SN1", action CONTROL and params [a] give "dc/user_SN1/control/a".
        for (int i = 0; i < length; i++) {
            String field = fields.get(i);
            if (StringUtils.isNullOrEmpty(field)) {
                throw new IllegalArgumentException(String.format("field[%d]: is invalid!", i));
            }
            topic.append(field);
            if (i != length - 1) {
                topic.append("/");
            }
        }

        return topic.toString();
    }

    /**
     * Reads only the action field without filling a packet, after the same empty and length checks
     * as decodeTopic.
     */
    public static ENvIoTAction getAction(String topic) {
        if (StringUtils.isNullOrEmpty(topic)) {
            throw new IllegalArgumentException("Cannot handle null topic!");
        }
        String[] subTopics = topic.split("/");
        if (subTopics == null || subTopics.length < MIN_TOPIC_FIELDS) {
            throw new IllegalArgumentException("Cannot handle invalid topic: " + topic);
        }
        return ENvIoTAction.parse(subTopics[INDEX_FOR_ACTION]);
    }

    private static void assertDirection(ENvIoTPacketDirection direction) {
        if (direction == null || ENvIoTPacketDirection.UNKNOWN == direction) {
            throw new IllegalStateException("direction not set!");
        }
    }

    private static void assertTarget(String target) {
        if (StringUtils.isNullOrEmpty(target)) {
            throw new IllegalStateException("target not set!");
        }
    }

    private static void assertAction(ENvIoTAction action) {
        if (action == null || ENvIoTAction.UNKNOWN == action) {
            throw new IllegalStateException("invalid action!");
        }
    }
}
