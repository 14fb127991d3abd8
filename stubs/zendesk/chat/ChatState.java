/*
 * Stand-in for the Zendesk Chat SDK's ChatState (zendesk.chat, served by no registry).
 */
package zendesk.chat;

import java.util.List;

public class ChatState {
    private final boolean chatting;
    private final String chatId;
    private final ChatSessionStatus chatSessionStatus;
    private final String chatComment;
    private final List<Agent> agents;

    public ChatState(boolean chatting, String chatId, ChatSessionStatus chatSessionStatus, String chatComment, List<Agent> agents) {
        this.chatting = chatting;
        this.chatId = chatId;
        this.chatSessionStatus = chatSessionStatus;
        this.chatComment = chatComment;
        this.agents = agents;
    }

    public boolean isChatting() {
        return chatting;
    }

    public String getChatId() {
        return chatId;
    }

    public ChatSessionStatus getChatSessionStatus() {
        return chatSessionStatus;
    }

    public String getChatComment() {
        return chatComment;
    }

    public List<Agent> getAgents() {
        return agents;
    }
}
