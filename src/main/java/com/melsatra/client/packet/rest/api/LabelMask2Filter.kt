package com.melsatra.client.packet.rest.api

import com.melsatra.client.utils.containsAnyBit

/**
 * Mask predicate that delegates to containsAnyBit with the constant 2.
 */
internal object LabelMask2Filter : (Int) -> Boolean {
    override fun invoke(mask: Int): Boolean {
        return mask containsAnyBit 2
    }

}
