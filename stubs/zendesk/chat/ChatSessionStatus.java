/*
 * Stand-in for the Zendesk Chat SDK's ChatSessionStatus, a chat session's state (zendesk.chat, served by no registry).
 */
package zendesk.chat;

public enum ChatSessionStatus {
    STARTED, ENDING, ENDED
}
