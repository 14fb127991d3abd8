/*
 * Enumerates three outcomes a call can report: failed, timed out, or succeeded.
 */
package com.melsatra.client.service.preference

enum class ENvPreferenceServiceResult {
    FAILED,
    TIMEOUT,
    SUCCESS;
}
