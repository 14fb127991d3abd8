/*
 * Two value kinds, one of which a key's configured values and the local value must share.
 */
package com.melsatra.client.condition

enum class ValueType {
    INT, STRING
}
