/*
 * Records its chat id as ZendeskUtils' last filled chat ticket whenever it is invoked, whatever
 * the Boolean value.
 */
package com.melsatra.mynetvue4.utils

private class SaveChatTicketCallback(private val chatId: String) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        ZendeskUtils.lastFilledChatTicket = chatId
    }
}
