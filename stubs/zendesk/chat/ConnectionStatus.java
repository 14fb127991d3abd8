/*
 * Stand-in for the Zendesk Chat SDK's ConnectionStatus, the chat connection's state (zendesk.chat, served by no registry).
 */
package zendesk.chat;

public enum ConnectionStatus {
    CONNECTED, DISCONNECTED
}
