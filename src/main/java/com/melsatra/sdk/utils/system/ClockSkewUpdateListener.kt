/*
 * Callback contract that Clock.updateClockSkew invokes with each new skew in milliseconds.
 */
package com.melsatra.sdk.utils.system

interface ClockSkewUpdateListener {
    fun onClockSkewUpdated(milliseconds: Long)
}
