/*
 * Bundles a TSPes with a continuity counter and a media size.
 */
package com.melsatra.sdk.avformat.ts

internal class TsUnfinishedPes(val continuityCounter: Int,
                               val pes: TSPes,
                               val mediaSize: Int)
