/*
 * Stand-in for the Zendesk Chat SDK's PushNotificationsProvider (zendesk.chat, served by no
 * registry).
 */
package zendesk.chat;

import com.zendesk.service.ZendeskCallback;

import java.util.Map;

public interface PushNotificationsProvider {
    void registerPushToken(String token, ZendeskCallback<Void> callback);

    /** The chat message a push carries, or null when the push is not a chat one. */
    PushData processPushNotification(Map<String, String> data);
}
