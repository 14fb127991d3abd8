/*
 * Stand-in for the Zendesk Chat SDK's providers configuration (zendesk.chat, served by no
 * registry): the visitor info that new chats start with.
 */
package zendesk.chat;

public final class ChatProvidersConfiguration {
    private final VisitorInfo visitorInfo;

    private ChatProvidersConfiguration(VisitorInfo visitorInfo) {
        this.visitorInfo = visitorInfo;
    }

    /** A builder that starts from the given configuration, or from an empty one when it is null. */
    public static Builder builder(ChatProvidersConfiguration from) {
        return new Builder(from == null ? null : from.visitorInfo);
    }

    public static final class Builder {
        private VisitorInfo visitorInfo;

        private Builder(VisitorInfo visitorInfo) {
            this.visitorInfo = visitorInfo;
        }

        public Builder withVisitorInfo(VisitorInfo visitorInfo) {
            this.visitorInfo = visitorInfo;
            return this;
        }

        public ChatProvidersConfiguration build() {
            return new ChatProvidersConfiguration(visitorInfo);
        }
    }
}
