/*
 * Lists the condition keys with their text names and the value type each compares. getByValue does
 * a case-sensitive linear search over the constants and throws ParseException for any unknown
 * name.
 */
package com.melsatra.client.condition

enum class Key(private val value: String, val valueType: ValueType) {
    LANG("lang", ValueType.STRING),
    LOCALE("locale", ValueType.STRING),
    DEVICE("device", ValueType.STRING),
    CLIENT_VER("client_ver", ValueType.INT),
    ASYSTEM_VER("asystem_ver", ValueType.INT),
    ISYSTEM_VER("isystem_ver", ValueType.INT),
    END_TYPE("end_type", ValueType.STRING),
    UCID("ucid", ValueType.STRING),
    USER_ID("user_id", ValueType.INT);

    companion object {

        @Throws(ParseException::class)
        fun getByValue(value: String): Key {
            for (v in values()) {
                if (v.value == value) {
                    return v
                }
            }
            throw ParseException("Unknown key: $value")
        }
    }

}
