/*
 * Stand-in for the Zendesk Support SDK's help-center provider (zendesk.support, served by no
 * registry).
 */
package zendesk.support;

import com.zendesk.service.ZendeskCallback;

public interface HelpCenterProvider {
    void getArticle(Long articleId, ZendeskCallback<Article> callback);
}
