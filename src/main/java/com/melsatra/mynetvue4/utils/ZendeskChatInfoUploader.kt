/*
 * Loads the stored chat-info records on the IO scheduler, off the calling thread, and can check
 * whether a record is still fresh enough to keep.
 */
package com.melsatra.mynetvue4.utils

import android.content.Context
import com.melsatra.android.utils.RxJavaUtils

class ZendeskChatInfoUploader {

    fun start(context: Context) {
        RxJavaUtils.subscribeOnIO {
            PreferencesUtils.getZendeskChatInfoList(context)
        }
    }
    
    // At most 5 retries and no older than two days
    private fun ChatRelatedInfo.isValid(): Boolean {
        // The age limit is 172,800,000 ms. A record with retry 5 passes and one with retry 6
        // fails.
        return retry <= 5 && System.currentTimeMillis() - createdAt < 2 * 24 * 60 * 60 * 1000L
    }
    
}
