/*
 * Stand-in for the Zendesk Support SDK's ticket (zendesk.support, served by no registry).
 */
package zendesk.support;

public class Request {
    private String id;
    private String subject;

    public String getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }
}
