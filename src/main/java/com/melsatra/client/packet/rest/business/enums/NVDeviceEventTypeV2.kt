/*
 * Defines the newer device event types, each with an integer code that Jackson reads and writes in
 * place of the name. Older types take their code from a constant in ENvDeviceEventType, and newer
 * types give a fixed number. The companion converts between codes, older values and these
 * constants, and turns back to the older type with a fallback. The instance checks group related
 * constants.
 */
package com.melsatra.client.packet.rest.business.enums

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonValue
import com.melsatra.client.packet.common.ENvDeviceEventType

/**
 * The getter for code carries JsonValue, so JSON holds the number, for example 51 for
 * DOOR_BELL_V4, and not the constant name.
 */
enum class NVDeviceEventTypeV2(@get:JsonValue val code: Int) {

    UNKNOWN(-1),
    MOTION(ENvDeviceEventType.MOTION),
    TH(ENvDeviceEventType.TH),
    NOISE(ENvDeviceEventType.NOISE),
    SP(ENvDeviceEventType.SP),
    NEW_MOTION(ENvDeviceEventType.NEW_MOTION),
    NEW_TH(ENvDeviceEventType.NEW_TH),
    NEW_NOISE(ENvDeviceEventType.NEW_NOISE),
    PLAY(ENvDeviceEventType.PLAY),
    UPDATE_FIRMWARE(ENvDeviceEventType.UPDATE_FIRMWARE),
    DOOR_BELL(ENvDeviceEventType.DOOR_BELL),
    CAMERA_DATA(ENvDeviceEventType.CAMERA_DATA),
    CAMERA_LOG(ENvDeviceEventType.CAMERA_LOG),
    TIME_ALBUM(ENvDeviceEventType.TIME_ALBUM),
    DOOR_BELL_V2(ENvDeviceEventType.DOOR_BELL_V2),
    BATTERY_POWER(ENvDeviceEventType.BATTERY_POWER),
    DELETE_NEW_MOTION(ENvDeviceEventType.DELETE_NEW_MOTION),
    DELETE_TIME_ALBUM(ENvDeviceEventType.DELETE_TIME_ALBUM),
    VOICE_MESSAGE(ENvDeviceEventType.VOICE_MESSAGE),
    CONFIRM_VOICE_MESSAGE(ENvDeviceEventType.CONFIRM_VOICE_MESSAGE),
    START_VIDEO_DETECTION(ENvDeviceEventType.START_VIDEO_DETECTION),
    STOP_VIDEO_DETECTION(ENvDeviceEventType.STOP_VIDEO_DETECTION),
    START_DOOR_BELL_V3(ENvDeviceEventType.START_DOOR_BELL_V3),
    STOP_DOOR_BELL_V3(ENvDeviceEventType.STOP_DOOR_BELL_V3),
    STOP_FULL_RECORD(ENvDeviceEventType.STOP_FULL_RECORD),
    START_FULL_RECORD(ENvDeviceEventType.START_FULL_RECORD),
    DEMOLITION_ALARM(ENvDeviceEventType.DEMOLITION_ALARM),
    /**
     * From here on the codes are fixed numbers, not values taken from the older type, so they have
     * no older counterpart unless an older constant happens to sit at that ordinal.
     */
    SMART_GUARD_CALL(26),
    SMART_GUARD_DELIVER(27),
    SMART_GUARD_OPEN_DOOR(28),
    SMART_GUARD_LEAVE_MESSAGE(29),
    MOTION_VIDEO(50),
    DOOR_BELL_V4(51),
    SMART_GUARD_CALL_V4(52),
    SMART_GUARD_DELIVER_V4(53),
    SMART_GUARD_OPEN_DOOR_V4(54),
    SMART_GUARD_LEAVE_MESSAGE_V4(55),
    MOTION_VIDEO_HLS(56),
    SOUND_DETECTION(57),

    RENVIZA_GENERAL_NOTIFICATION(60),
    COUPON_NOTIFICATION(61),
    IOS_PRIVATE_KEY(62),
    ADDX_SHARE_EVENT(63),

    CLIENT_MISSED_CALL(1000),
    CHAT_MESSAGE(1001),
    ;

    // Legacy event types use their ordinal as the code
    constructor(oldType: ENvDeviceEventType?): this(oldType?.ordinal ?: -1)

    companion object {
        // Jackson calls this to read a number. Any code with no match, such as 999, becomes
        // UNKNOWN instead of failing. If two constants share a code, the first one declared wins.
        @JsonCreator
        @JvmStatic
        fun parse(code: Int): NVDeviceEventTypeV2 {
            return values().find { it.code == code } ?: UNKNOWN
        }

        // Matches on the older value's ordinal, the same number the secondary constructor stores.
        // Null, or an ordinal that no constant uses, gives UNKNOWN.
        @JvmStatic
        fun parse(v1: ENvDeviceEventType?): NVDeviceEventTypeV2 {
            return if (null == v1) {
                UNKNOWN
            } else {
                values().find { it.code == v1.ordinal } ?: UNKNOWN
            }
        }

        // Works in the reverse direction by finding the older constant whose ordinal equals this
        // code. Null, UNKNOWN, or a code with no older constant at that ordinal all fall back to
        // MOTION.
        fun rollBack(type: NVDeviceEventTypeV2?): ENvDeviceEventType {
            if (null == type || UNKNOWN == type) {
                return ENvDeviceEventType.MOTION
            }
            return ENvDeviceEventType.values().find { it.ordinal == type.code } ?: ENvDeviceEventType.MOTION
        }

        // Null or empty input gives an empty list. Null entries are skipped, so [MOTION, null,
        // CHAT_MESSAGE] gives MOTION's code followed by 1001.
        fun getCodeList(types: List<NVDeviceEventTypeV2?>?): List<Int> {
            if (types.isNullOrEmpty()) {
                return emptyList()
            }
            val list = mutableListOf<Int>()
            types.forEach {
                if (null == it) {
                    return@forEach
                }
                list.add(it.code)
            }
            return list
        }
    }

    fun isMotion(): Boolean {
        return this in listOf(MOTION, NEW_MOTION)
    }

    fun isMotionVideo(): Boolean {
        return this in listOf(MOTION_VIDEO, MOTION_VIDEO_HLS)
    }

    /**
     * True for the doorbell and all four smart guard types that end in V4, and false for their
     * earlier versions.
     */
    fun isDoorBellV4(): Boolean {
        return this in listOf(
                DOOR_BELL_V4,
                SMART_GUARD_CALL_V4,
                SMART_GUARD_DELIVER_V4,
                SMART_GUARD_OPEN_DOOR_V4,
                SMART_GUARD_LEAVE_MESSAGE_V4,
        )
    }

    fun isSoundDetection(): Boolean {
        return this in listOf(
                SOUND_DETECTION
        )
    }

}
