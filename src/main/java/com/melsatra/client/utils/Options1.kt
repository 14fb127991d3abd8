/*
 * Holds a ready value for each outcome a Once picks.
 */
package com.melsatra.client.utils

data class Options1<out T>(val positive: T, val negative: T)
