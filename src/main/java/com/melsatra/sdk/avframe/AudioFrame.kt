/*
 * Audio frame base type that adds the codec tag to the media kind.
 */
package com.melsatra.sdk.avframe

open class AudioFrame(pts: Long, val codecType: AudioCodecType) : AVFrame(pts, MediaType.AUDIO) {

}
