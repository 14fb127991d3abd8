/*
 * Names fixed PIDs that identify specific stream tables by their numeric value.
 */
package com.melsatra.sdk.avformat.ts

enum class TSPacketPIDType(val value: Int) {
    PAT(0x0000),
    CAT(0x0001),
    TSDT(0x0002),
    EIT_ST(0x0012),
    RST_ST(0x0013),
    TDT_TOT_ST(0x0014),
}
