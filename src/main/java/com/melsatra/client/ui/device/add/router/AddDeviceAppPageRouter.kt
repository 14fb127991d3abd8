/*
 * Declares one hook that opens a chat page from a given Context.
 */
package com.melsatra.client.ui.device.add.router

import android.content.Context

interface AddDeviceAppPageRouter {
    fun startZendeskChat(context: Context)
}
