/*
 * Stand-in for the Zendesk Core SDK's entry point (zendesk.core, served by no registry): holds the
 * identity that Support and Chat requests would be made as.
 */
package zendesk.core;

public final class Zendesk {
    public static final Zendesk INSTANCE = new Zendesk();

    private volatile Identity identity;

    private Zendesk() {
    }

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }
}
