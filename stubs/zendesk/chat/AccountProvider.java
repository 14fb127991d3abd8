/*
 * Stand-in for the Zendesk Chat SDK's AccountProvider (zendesk.chat, served by no registry).
 */
package zendesk.chat;

import com.zendesk.service.ZendeskCallback;

public interface AccountProvider {
    void getAccount(ZendeskCallback<Account> callback);

    void observeAccount(ObservationScope scope, Observer<Account> observer);
}
