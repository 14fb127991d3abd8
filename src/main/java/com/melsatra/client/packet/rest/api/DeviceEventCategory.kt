package com.melsatra.client.packet.rest.api

import com.fasterxml.jackson.databind.ObjectMapper
import com.melsatra.client.packet.rest.business.enums.NVDeviceEventTypeV2
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceAllEvent
import java.util.concurrent.atomic.AtomicInteger

/**
 * The tabs of the event history: what kinds of event each shows. AI-skill tabs pick motion events
 * by their detected labels, or by their label mask when an event carries no description.
 */
enum class DeviceEventCategory(
        private val labelsProvider: () -> List<String>,
        val labelBits: Int,
        private val maskFilter: (Int) -> Boolean,
        private val eventTypes: List<NVDeviceEventTypeV2>
) {
    ALL(AllNoLabels, 0, AllEventsFalseFilter, emptyList()),
    DOORBELL(DoorbellNoLabels, 0, DoorbellFalseFilter, listOf(NVDeviceEventTypeV2.DOOR_BELL, NVDeviceEventTypeV2.DOOR_BELL_V2,
            NVDeviceEventTypeV2.START_DOOR_BELL_V3, NVDeviceEventTypeV2.STOP_DOOR_BELL_V3, NVDeviceEventTypeV2.DOOR_BELL_V4,
            NVDeviceEventTypeV2.CLIENT_MISSED_CALL)),
    SOUND_DETECTIONS(SoundNoLabels, 0, SoundFalseFilter, listOf(NVDeviceEventTypeV2.SOUND_DETECTION)),
    MOTION_DETECTIONS(MotionNoLabels, 0, MotionTrueFilter, listOf(NVDeviceEventTypeV2.MOTION, NVDeviceEventTypeV2.NEW_MOTION,
            NVDeviceEventTypeV2.MOTION_VIDEO, NVDeviceEventTypeV2.MOTION_VIDEO_HLS)),
    ALL_AI_SKILLS(AllAiSkillLabels, 127, LabelMask127Filter, emptyList()),
    AI_SKILL_PERSONS(PersonLabels, 1, LabelMask1Filter, emptyList()),
    AI_SKILL_PETS(PetLabels, 2, LabelMask2Filter, emptyList()),
    AI_SKILL_ANIMALS(AnimalLabels, 4, LabelMask4Filter, emptyList()),
    AI_SKILL_VEHICLES(VehicleLabels, 8, LabelMask8Filter, emptyList()),
    AI_SKILL_PACKAGES(PackageLabels, 16, LabelMask16Filter, emptyList()),
    AI_SKILL_BIRDS(BirdLabels, 96, LabelMask96Filter, emptyList()),
    AI_SKILL_OTHERS(NoLabels, 0, ZeroMaskFilter, emptyList());

    val isAISkill: Boolean
        get() = this == ALL_AI_SKILLS || isSingleAISkill(this)

    fun labels(): List<String> = labelsProvider()

    /** ALL takes every type; AI-skill tabs take the motion types. */
    fun supportEventType(type: Int): Boolean = when {
        this == ALL -> true
        isAISkill || this == AI_SKILL_OTHERS -> MOTION_DETECTIONS.supportEventType(type)
        else -> eventTypes.contains(NVDeviceEventTypeV2.parse(type))
    }

    /** The events of this tab, in the given order. */
    fun filterEvents(events: List<NVLocalDeviceAllEvent>?, mapper: ObjectMapper): MutableList<NVLocalDeviceAllEvent>? {
        if (events == null) return null
        val ofType = events.filter { supportEventType(it.type) }
        return when {
            this == AI_SKILL_OTHERS -> {
                val known = AtomicInteger(0)
                values().filter { isSingleAISkill(it) }.forEach { LabelBitsMerger(known, it) }
                ofType.filter(UnknownLabelEventFilter(known.get(), mapper, AllAiSkillLabels())).toMutableList()
            }
            isAISkill -> ofType.filter {
                if (it.description.isNullOrEmpty()) maskFilter(it.labelMask) else FilterEventByLabels(mapper, this)(it)
            }.toMutableList()
            else -> ofType.toMutableList()
        }
    }

    companion object {
        @JvmStatic
        fun isSingleAISkill(category: DeviceEventCategory): Boolean = category.name.startsWith("AI_SKILL_") && category != AI_SKILL_OTHERS

        /** The category of an ordinal, or ALL when there is none. */
        @JvmStatic
        fun indexOf(index: Int): DeviceEventCategory = values().getOrNull(index) ?: ALL

        /** True when the labels name a squirrel, the bird label that gets a sentence of its own. */
        @JvmStatic
        fun hasSquirrel(labels: List<String>): Boolean = labels.contains("bird_squirrel")
    }
}
