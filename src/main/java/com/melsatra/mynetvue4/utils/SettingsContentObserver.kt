/*
 * Watches one content uri and reports its changes on the main thread; registerTo starts the
 * reports, unregisterFrom stops them.
 */
package com.melsatra.mynetvue4.utils

import android.content.ContentResolver
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper

/**
 * Watches one system setting; subclasses handle the change in onChange.
 */
open class SettingsContentObserver(private val uri: Uri) : ContentObserver(Handler(Looper.getMainLooper())) {

    fun registerTo(resolver: ContentResolver) {
        // With false, changes to uris below this one are not reported.
        resolver.registerContentObserver(uri, false, this)
    }

    fun unregisterFrom(resolver: ContentResolver) {
        resolver.unregisterContentObserver(this)
    }
}
