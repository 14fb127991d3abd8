/*
 * Mask predicate that answers false for every mask, whatever its bits.
 */
package com.melsatra.client.packet.rest.api

internal object AllEventsFalseFilter : (Int) -> Boolean {
    override fun invoke(mask: Int): Boolean {
        return false
    }

}
