/*
 * Mask predicate answering false for every input mask, ignoring its bits.
 */
package com.melsatra.client.packet.rest.api

internal object DoorbellFalseFilter : (Int) -> Boolean {
    override fun invoke(mask: Int): Boolean {
        return false
    }
}
