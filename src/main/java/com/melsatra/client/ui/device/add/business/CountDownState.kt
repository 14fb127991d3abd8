/*
 * Lists the events CountDownTask reports: start, each tick, and the two endings.
 */
package com.melsatra.client.ui.device.add.business

enum class CountDownState {
    STARTED,
    RUNNING,
    COMPLETED,
    INTERRUPTED
}
