/*
 * Holds computed outcomes; Once invokes only the chosen lambda.
 */
package com.melsatra.client.utils

data class Options2<out T>(val positive: () -> T, val negative: () -> T)
