/*
 * Holds video settings; video is enabled unless the caller says otherwise.
 */
package com.melsatra.client.media.video

data class NvVideoConfig constructor(val isEnabled: Boolean = true)
