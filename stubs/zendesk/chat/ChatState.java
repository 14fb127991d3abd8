/*
 * Stand-in for the Zendesk Chat SDK's ChatState (zendesk.chat, served by no registry).
 */
package zendesk.chat;

public class ChatState {
    private final boolean chatting;

    public ChatState(boolean chatting) {
        this.chatting = chatting;
    }

    public boolean isChatting() {
        return chatting;
    }
}
