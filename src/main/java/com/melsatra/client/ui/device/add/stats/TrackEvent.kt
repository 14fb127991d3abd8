/*
 * Captures an event key and its string arguments when created, formatted as a comma-separated line
 * whose arguments are joined by pipes.
 */
package com.melsatra.client.ui.device.add.stats

class TrackEvent(val key: String, vararg args: String) {

    val timestamp = System.currentTimeMillis()
    val dateTime = StatsReport.dateTimeOf(timestamp)
    val params = args.joinToString("|")
    val line = arrayOf(dateTime, key, params).joinToString(",") + "\n"

    override fun toString(): String {
        return "$timestamp,$line"
    }
}
