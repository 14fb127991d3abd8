/*
 * Stand-in for the Zendesk Core SDK's JWT identity (zendesk.core, served by no registry): the
 * user token the app's server issued for Zendesk.
 */
package zendesk.core;

public class JwtIdentity implements Identity {
    private final String jwtUserIdentifier;

    public JwtIdentity(String jwtUserIdentifier) {
        this.jwtUserIdentifier = jwtUserIdentifier;
    }
}
