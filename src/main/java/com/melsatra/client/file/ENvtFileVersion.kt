/*
 * Maps an integer version code to its enum constant, and falls back to V1 for any unknown code.
 */
package com.melsatra.client.file

enum class ENvtFileVersion(val code: Int) {
    V1(1),
    V2(2),
    ;
    companion object {
        fun parse(code: Int): ENvtFileVersion {
            for (v in values()) {
                if (v.code == code) {
                    return v
                }
            }
            return V1
        }
    }
}
