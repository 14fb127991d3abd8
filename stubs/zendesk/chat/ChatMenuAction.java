/*
 * Stand-in for the Zendesk Chat SDK's ChatMenuAction, the chat screen's menu entries (zendesk.chat, served by no registry).
 */
package zendesk.chat;

public enum ChatMenuAction {
    CHAT_TRANSCRIPT, END_CHAT
}
