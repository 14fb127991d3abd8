/*
 * Shared logger and fallback JSON text for the rest packet helpers.
 */
package com.melsatra.client.packet.rest

import org.slf4j.Logger
import org.slf4j.LoggerFactory

internal object Beans {
    internal val LOG: Logger = LoggerFactory.getLogger("Beans")
    const val DEFAULT_JSON_OBJECT_STRING = "{}"
}
