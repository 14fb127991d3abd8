/*
 * Logs the reason and target, records the chosen chat target with EventTracker, and then starts
 * the chat. The target is null when SelectDeviceIgnoreHandler reports "IGNORED".
 */
package com.melsatra.client.ui.device.dialog

import com.melsatra.client.ui.device.add.stats.EventTracker

private class SelectChatTargetHandler(private val startChat: (String?) -> Unit) : Function2<String?, String, Unit> {
    override fun invoke(target: String?, reason: String) {
        AddDeviceDialogs.LOG.debug("startChat: $reason, $target")
        EventTracker.userSelectChatTarget(target)
        startChat.invoke(target)
    }
}
