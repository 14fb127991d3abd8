/*
 * Holds one PAT entry: a program number and its PMT PID.
 */
package com.melsatra.sdk.avformat.ts

class TSPatProgram (
    val programNumber: Int,
    val pid: Int?,
)
