@file:JvmName("ClockKt")

package com.melsatra.sdk.utils.system

// Offset in milliseconds added to the local clock
internal var skew: Long = 0
