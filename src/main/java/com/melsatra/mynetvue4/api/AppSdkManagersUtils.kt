package com.melsatra.mynetvue4.api

import android.content.Context
import com.melsatra.client.api.NvManagers
import com.melsatra.mynetvue4.base.NVApplication

/**
 * This is the single entry point every top-level helper resolves its manager through.
 */
object AppSdkManagersUtils {
    // Falls back to the application context when no context is given
    @JvmStatic
    @JvmOverloads
    internal fun getManagers(context: Context? = null): NvManagers {
        return NvManagers.checkIfUpdate(context ?: NVApplication.app)
    }
}
