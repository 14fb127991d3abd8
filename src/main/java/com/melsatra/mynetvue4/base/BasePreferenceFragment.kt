package com.melsatra.mynetvue4.base

import android.preference.PreferenceFragment
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Base of the app's settings pages built from preference XML.
 */
@Suppress("DEPRECATION")
abstract class BasePreferenceFragment : PreferenceFragment() {
    @JvmField
    protected val LOG: Logger = LoggerFactory.getLogger(javaClass.simpleName)
}
