/*
 * Stand-in for the Zendesk Chat SDK's VisitorPath (zendesk.chat, served by no registry): a page
 * the visitor went through, by title and URL.
 */
package zendesk.chat;

public final class VisitorPath {
    private final String title;
    private final String url;

    private VisitorPath(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public static VisitorPath create(String title, String url) {
        return new VisitorPath(title, url);
    }

}
