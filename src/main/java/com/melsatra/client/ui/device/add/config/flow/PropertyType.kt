/*
 * Lists how a FlowProperty field is read from a Bundle, each kind with an integer code that
 * Jackson uses to write and read it.
 */
package com.melsatra.client.ui.device.add.config.flow

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonValue

enum class PropertyType(@field:JsonValue
                        val code: Int) {
    BUNDLE(0),
    LOCALIZE_KEY(1),
    ENTRY_NAME(1),
    TEXT(2),
    FLOAT(3),
    BOOLEAN(4);

    companion object {

        @JsonCreator
        fun parse(code: Int): PropertyType {
            for (propertyType in PropertyType.values()) {
                if (propertyType.code == code) {
                    return propertyType
                }
            }
            return TEXT
        }
    }
}
