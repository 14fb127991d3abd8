/*
 * Groups a player's audio and video settings into one immutable value.
 */
package com.melsatra.client.media.video

import com.melsatra.client.media.audio.NvAudioConfig

data class NvPlayerConfig constructor(val audio: NvAudioConfig, val video: NvVideoConfig)
