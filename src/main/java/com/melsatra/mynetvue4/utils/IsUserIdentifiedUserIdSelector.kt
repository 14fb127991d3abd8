/*
 * Function object that returns the user ID held by the given key manager.
 */
package com.melsatra.mynetvue4.utils

import com.melsatra.client.service.rest.NVKeyManager

internal object IsUserIdentifiedUserIdSelector : (NVKeyManager) -> Long? {
    override fun invoke(keyManager: NVKeyManager): Long? {
        return keyManager.getUserID()
    }
}
