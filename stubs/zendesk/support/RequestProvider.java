/*
 * Stand-in for the Zendesk Support SDK's request provider (zendesk.support, served by no registry).
 */
package zendesk.support;

import com.zendesk.service.ZendeskCallback;

public interface RequestProvider {
    void createRequest(CreateRequest request, ZendeskCallback<Request> callback);
}
