/*
 * Mask predicate that accepts every mask, including zero.
 */
package com.melsatra.client.packet.rest.api

internal object MotionTrueFilter : (Int) -> Boolean {
    override fun invoke(mask: Int): Boolean {
        return true
    }
}
