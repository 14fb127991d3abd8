/*
 * Stand-in for the hook that sets up the Zendesk SDKs (Support, Chat) from the app's Zendesk
 * account settings (package zendesk, served by no registry). No Zendesk service can be reached
 * here: init reports that the SDKs stay unset, and reconnect has no chat
 * connection to restore.
 */
package zendesk;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ZendeskHook {
    private ZendeskHook() {
    }

    public static void init(Context context, Config config, Object supportListener, Object chatListener,
                            Function1<String, Unit> log) {
        if (log != null) {
            log.invoke("no Zendesk service here, SDKs not set up for " + config);
        }
    }

    public static void reconnect() {
    }

    public static final class Config {
        private final String url;
        private final String appId;
        private final String clientId;
        private final String chatAccountId;
        private final String chatAppId;

        public Config(String url, String appId, String clientId, String chatAccountId, String chatAppId) {
            this.url = url;
            this.appId = appId;
            this.clientId = clientId;
            this.chatAccountId = chatAccountId;
            this.chatAppId = chatAppId;
        }

        @Override
        public String toString() {
            return "Config(url=" + url + ", appId=" + appId + ", clientId=" + clientId
                    + ", chatAccountId=" + chatAccountId + ", chatAppId=" + chatAppId + ")";
        }
    }
}
