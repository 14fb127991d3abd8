/*
 * Stand-in for the Zendesk Support SDK's upload result (zendesk.support, served by no registry):
 * the token that attaches the uploaded file to a request.
 */
package zendesk.support;

public class UploadResponse {
    private final String token;

    public UploadResponse(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
