/*
 * Stand-in for the Zendesk Core SDK's user identity (zendesk.core, served by no registry).
 */
package zendesk.core;

public interface Identity {
}
