/*
 * Logs the full stack trace of any error it receives through ZendeskUtils' logger.
 */
package com.melsatra.mynetvue4.utils

import com.melsatra.client.utils.Throwables

private object SaveChatTicketErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        ZendeskUtils.LOG.error(Throwables.getStackTraceAsString(it))
    }
}
