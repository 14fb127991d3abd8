/*
 * Holds the one shared logger used by the event list classes.
 */
package com.melsatra.mynetvue4.ui.history

import org.slf4j.Logger
import org.slf4j.LoggerFactory

internal object EventListUtils {

    val LOG: Logger = LoggerFactory.getLogger("EventListUtils")

}
