/*
 * Holds one process-wide mutable flag, which starts as false.
 */
package com.melsatra.client.utils

object SdkUtils {
    var initialized = false
}
