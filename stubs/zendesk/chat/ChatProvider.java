/*
 * Stand-in for the Zendesk Chat SDK's ChatProvider (zendesk.chat, served by no registry).
 */
package zendesk.chat;

public interface ChatProvider {
    ChatState getChatState();
}
