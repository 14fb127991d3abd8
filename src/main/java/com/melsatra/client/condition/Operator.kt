/*
 * Turns operator tokens in condition text into enum constants and throws ParseException for any
 * token it doesn't know.
 */
package com.melsatra.client.condition

/**
 * The operator of an atomic expression; the value is its exact token.
 */
enum class Operator(private val value: String) {
    EQ("="),
    NE("!="),
    LT("<"),
    LE("<="),
    GT(">"),
    GE(">="),
    ENDS_WITH("ends_with"),
    IN("in"),
    NOT_IN("not_in"),
    CONTAINS("contains"),
    NOT_CONTAINS("not_contains");

    companion object {

        /**
         * Scans values() in order and compares case-sensitively: "<=" yields LE, while "EQ" or
         * "Ends_With" throw.
         */
        @Throws(ParseException::class)
        fun getByValue(value: String): Operator {
            for (v in values()) {
                if (v.value == value) {
                    return v
                }
            }
            throw ParseException("Unknown operator: $value")
        }
    }
}
