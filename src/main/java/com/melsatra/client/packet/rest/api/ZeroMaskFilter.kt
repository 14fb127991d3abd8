/*
 * Mask predicate that accepts only a mask equal to zero, with no bits set.
 */
package com.melsatra.client.packet.rest.api

internal object ZeroMaskFilter : (Int) -> Boolean {
    override fun invoke(mask: Int): Boolean {
        return mask == 0
    }

}
