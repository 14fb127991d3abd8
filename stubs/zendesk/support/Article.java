/*
 * Stand-in for the Zendesk Support SDK's help-center article (zendesk.support, served by no
 * registry).
 */
package zendesk.support;

public class Article {
    private String title;
    private String body;
    private String htmlUrl;

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getHtmlUrl() {
        return htmlUrl;
    }
}
