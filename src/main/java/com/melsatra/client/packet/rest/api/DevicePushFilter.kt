/*
 * Maps push-filter codes to enum entries, each tied to one push group; Jackson writes an entry as
 * its code and reads it back through parse.
 */
package com.melsatra.client.packet.rest.api

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonValue

enum class DevicePushFilter(val group: DevicePushGroup, @JsonValue val code: String) {
    OTHER_MOTION(DevicePushGroup.MOTION, "other_motion"),

    PERSON(DevicePushGroup.MOTION, "person"),
    PET(DevicePushGroup.MOTION, "pet"),
    ANIMAL(DevicePushGroup.MOTION, "animal"),
    VEHICLE(DevicePushGroup.MOTION, "vehicle"),
    PACKAGE(DevicePushGroup.MOTION, "package"),
    BIRD(DevicePushGroup.MOTION, "bird");

    companion object {
        /**
         * An unknown code yields null rather than an exception.
         */
        @JsonCreator
        fun parse(code: String): DevicePushFilter? {
            for (filter in values()) {
                if (filter.code == code) return filter
            }
            return null
        }

        /**
         * Returns the codes of the group's entries except OTHER_MOTION, in declaration order;
         * MOTION gives person, pet, animal, vehicle, package, bird, and DOORBELL gives an empty
         * list.
         */
        fun getAISkillsCodes(group: DevicePushGroup): List<String> {
            return values().mapNotNull { if (it.group == group && it != OTHER_MOTION) it.code else null }
        }
    }
}
