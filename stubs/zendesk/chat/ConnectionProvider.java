/*
 * Stand-in for the Zendesk Chat SDK's ConnectionProvider (zendesk.chat, served by no registry).
 */
package zendesk.chat;

public interface ConnectionProvider {
    void observeConnectionStatus(ObservationScope scope, Observer<ConnectionStatus> observer);
}
