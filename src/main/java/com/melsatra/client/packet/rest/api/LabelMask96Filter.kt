package com.melsatra.client.packet.rest.api

import com.melsatra.client.utils.containsAnyBit

/**
 * Mask predicate that delegates to containsAnyBit with the constant 96.
 */
internal object LabelMask96Filter : (Int) -> Boolean {
    override fun invoke(mask: Int): Boolean {
        return mask containsAnyBit 96
    }

}
