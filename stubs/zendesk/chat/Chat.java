/*
 * Stand-in for the Zendesk Chat SDK's entry point (zendesk.chat, served by no registry). No chat
 * service can be reached here, so the chat is never set up: providers() stays null, as the SDK's
 * does before Chat.init.
 */
package zendesk.chat;

public final class Chat {
    public static final Chat INSTANCE = new Chat();

    private Chat() {
    }

    public Providers providers() {
        return null;
    }
}
