/*
 * Stand-in for the Zendesk Chat SDK's agent (zendesk.chat, served by no registry).
 */
package zendesk.chat;

public class Agent {
    private final String nick;
    private final String displayName;

    public Agent(String nick, String displayName) {
        this.nick = nick;
        this.displayName = displayName;
    }

    public String getNick() {
        return nick;
    }

    public String getDisplayName() {
        return displayName;
    }
}
