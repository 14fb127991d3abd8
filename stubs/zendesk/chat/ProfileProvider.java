/*
 * Stand-in for the Zendesk Chat SDK's ProfileProvider (zendesk.chat, served by no registry).
 */
package zendesk.chat;

import com.zendesk.service.ZendeskCallback;

public interface ProfileProvider {
    void trackVisitorPath(VisitorPath visitorPath, ZendeskCallback<Void> callback);

    void setVisitorInfo(VisitorInfo visitorInfo, ZendeskCallback<Void> callback);

    void observeVisitorInfo(ObservationScope scope, Observer<VisitorInfo> observer);
}
