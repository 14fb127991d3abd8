/*
 * Camera service lifecycle states, serialized as the integer codes 0 to 5.
 */
package com.melsatra.client.service.camera

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonValue

enum class ENvCameraServiceStatus(@get:JsonValue val code: Int) {
    ERROR(0),
    IDLE(1),
    STARTING(2),
    STARTED(3),
    STOP(4),
    RESTARTING(5);
    companion object {
        @JsonCreator
        fun parse(code: Int): ENvCameraServiceStatus {
            values().forEach {
                if(it.code == code) return it
            }
            // Unmatched codes parse to IDLE rather than ERROR, so for example 9 yields IDLE.
            return IDLE
        }
    }
}
