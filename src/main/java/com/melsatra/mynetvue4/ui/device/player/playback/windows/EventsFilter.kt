/*
 * Sorts device events into playback filter categories, each carrying a label string, a group
 * index, a color and an icon. The secondary constructor turns its vararg NVDeviceEventTypeV2
 * values into integer codes through getCodeList. match then picks the category for a single event.
 */
package com.melsatra.mynetvue4.ui.device.player.playback.windows

import com.melsatra.client.packet.rest.business.enums.NVDeviceEventTypeV2
import com.melsatra.client.packet.rest.local.response.SimpleDeviceEvent
import com.melsatra.mynetvue4.R

/**
 * types holds the integer codes that match compares with an event's type.
 */
enum class EventsFilter(private val types: List<Int>, val resId: Int, val group: Int, val colorId: Int,
                        val iconId: Int) {

    /**
     * ALL lists no event types, and match skips it explicitly, so it is never returned.
     */
    ALL(R.string.Replay_Text_AllEventsTag, 0, R.color.NV_01_Company, R.drawable.playback_eventfilter_motion),

    MOTION(R.string.Replay_Text_MotionEventsTag, 1, com.melsatra.android.view.R.color.NV_Playback_EventFilter_Motion, R.drawable.playback_eventfilter_motion,
           NVDeviceEventTypeV2.MOTION, NVDeviceEventTypeV2.NEW_MOTION, NVDeviceEventTypeV2.MOTION_VIDEO,
           NVDeviceEventTypeV2.MOTION_VIDEO_HLS, NVDeviceEventTypeV2.SOUND_DETECTION),

    /**
     * AI_DETECTION lists no types and is reached only through the hasHuman or hasAi flags.
     */
    AI_DETECTION(R.string.Replay_Text_HumanEventsTag, 2, com.melsatra.android.view.R.color.NV_Playback_EventFilter_HumanDetection,
                 R.drawable.playback_eventfilter_humandetection),

    RING(R.string.Replay_Text_RingEventsTag, 3, com.melsatra.android.view.R.color.NV_Playback_EventFilter_Ring, R.drawable.playback_eventfilter_ring,
         NVDeviceEventTypeV2.DOOR_BELL, NVDeviceEventTypeV2.DOOR_BELL_V2, NVDeviceEventTypeV2.DOOR_BELL_V4,
         NVDeviceEventTypeV2.SMART_GUARD_CALL, NVDeviceEventTypeV2.SMART_GUARD_DELIVER, NVDeviceEventTypeV2.SMART_GUARD_LEAVE_MESSAGE,
         NVDeviceEventTypeV2.SMART_GUARD_OPEN_DOOR, NVDeviceEventTypeV2.SMART_GUARD_CALL_V4, NVDeviceEventTypeV2.SMART_GUARD_DELIVER_V4,
        NVDeviceEventTypeV2.SMART_GUARD_LEAVE_MESSAGE_V4, NVDeviceEventTypeV2.SMART_GUARD_OPEN_DOOR_V4);

    constructor(resId: Int, group: Int, colorId: Int,
                iconId: Int,
                vararg types: NVDeviceEventTypeV2)
            : this(NVDeviceEventTypeV2.getCodeList(types.toList()), resId, group, colorId, iconId)

    companion object {

        // The human and AI flags win over the type, so a doorbell event with hasHuman set returns
        // AI_DETECTION rather than RING. Otherwise the first filter in declaration order whose
        // codes contain the type is returned, and an unlisted type gives null.
        fun match(event: SimpleDeviceEvent): EventsFilter? {
            return when {
                event.hasHuman || event.hasAi -> AI_DETECTION
                else -> {
                    val type = event.type
                    for (f in EventsFilter.values()) {
                        if (f != ALL && f.types.contains(type)) {
                            return f
                        }
                    }
                    null
                }
            }
        }
    }
}
