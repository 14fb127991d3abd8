/*
 * Stand-in for the Zendesk Chat SDK's provider set (zendesk.chat, served by no registry).
 */
package zendesk.chat;

public interface Providers {
    ChatProvider chatProvider();

    ProfileProvider profileProvider();

    AccountProvider accountProvider();

    ConnectionProvider connectionProvider();

    PushNotificationsProvider pushNotificationsProvider();
}
