/*
 * Stand-in for the Zendesk Chat SDK's chat screen settings (zendesk.chat, served by no registry).
 */
package zendesk.chat;

import java.util.Arrays;
import java.util.List;

import zendesk.messaging.Configuration;

public final class ChatConfiguration implements Configuration {
    private final boolean agentAvailabilityEnabled;
    private final boolean transcriptEnabled;
    private final boolean offlineFormEnabled;
    private final boolean preChatFormEnabled;
    private final List<ChatMenuAction> chatMenuActions;

    /**
     * Only toString reads these copied settings in this stub, and MessagingActivity.show ignores
     * its configurations, whereas in the Zendesk Chat SDK they decide which chat screen features
     * are offered.
     */
    private ChatConfiguration(Builder builder) {
        agentAvailabilityEnabled = builder.agentAvailabilityEnabled;
        transcriptEnabled = builder.transcriptEnabled;
        offlineFormEnabled = builder.offlineFormEnabled;
        preChatFormEnabled = builder.preChatFormEnabled;
        chatMenuActions = builder.chatMenuActions;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String toString() {
        return "ChatConfiguration(agentAvailability=" + agentAvailabilityEnabled + ", transcript=" + transcriptEnabled
                + ", offlineForm=" + offlineFormEnabled + ", preChatForm=" + preChatFormEnabled + ", menu=" + chatMenuActions + ")";
    }

    public static final class Builder {
        private boolean agentAvailabilityEnabled = true;
        private boolean transcriptEnabled = true;
        private boolean offlineFormEnabled = true;
        private boolean preChatFormEnabled = true;
        private List<ChatMenuAction> chatMenuActions = Arrays.asList(ChatMenuAction.values());

        public Builder withAgentAvailabilityEnabled(boolean enabled) {
            agentAvailabilityEnabled = enabled;
            return this;
        }

        public Builder withTranscriptEnabled(boolean enabled) {
            transcriptEnabled = enabled;
            return this;
        }

        public Builder withOfflineFormEnabled(boolean enabled) {
            offlineFormEnabled = enabled;
            return this;
        }

        public Builder withPreChatFormEnabled(boolean enabled) {
            preChatFormEnabled = enabled;
            return this;
        }

        public Builder withChatMenuActions(ChatMenuAction... actions) {
            chatMenuActions = Arrays.asList(actions);
            return this;
        }

        public ChatConfiguration build() {
            return new ChatConfiguration(this);
        }
    }
}
