/*
 * Stand-in for the Zendesk Chat SDK's entry point (zendesk.chat, served by no registry). No chat
 * service can be reached here, so the chat is never set up: providers() stays null, as the SDK's
 * does before Chat.init. The providers configuration (the visitor info for chats to come) is kept.
 */
package zendesk.chat;

public final class Chat {
    public static final Chat INSTANCE = new Chat();

    private volatile ChatProvidersConfiguration chatProvidersConfiguration = ChatProvidersConfiguration.builder(null).build();

    private Chat() {
    }

    public Providers providers() {
        return null;
    }

    public ChatProvidersConfiguration getChatProvidersConfiguration() {
        return chatProvidersConfiguration;
    }

    public void setChatProvidersConfiguration(ChatProvidersConfiguration configuration) {
        this.chatProvidersConfiguration = configuration;
    }
}
