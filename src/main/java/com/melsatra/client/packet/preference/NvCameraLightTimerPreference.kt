/*
 * Holds a camera light timer setting as manual and pir integers plus an optional scheduler string,
 * compared by value and copied by a shallow clone.
 */
package com.melsatra.client.packet.preference

import java.util.Objects

class NvCameraLightTimerPreference @JvmOverloads constructor(
    @JvmField var manual: Int = 60,
    @JvmField var pir: Int = 33,
    var scheduler:String? = null
): INvPreference, Cloneable {
    override fun hashCode(): Int {
        // Hashes the same three fields that equals compares, so equal objects hash alike even when
        // scheduler is null.
        return Objects.hash(manual, pir, scheduler)
    }

    override fun equals(other: Any?): Boolean {
        return if (other is NvCameraLightTimerPreference) {
            // An object of any other type falls to Any.equals, an identity check, which cannot
            // match here.
            scheduler == other.scheduler
                    && manual == other.manual
                    && pir == other.pir
        } else super.equals(other)
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    open override fun toString(): String {
        return javaClass.simpleName +
                "{" +
                "manual=" +
                manual +
                ", pir=" +
                pir +
                '}'
    }

}
