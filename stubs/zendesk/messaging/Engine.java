/*
 * Stand-in for the Zendesk Messaging SDK's engine type (zendesk.messaging, served by no registry):
 * a back end (chat, support) that a messaging screen talks to.
 */
package zendesk.messaging;

public interface Engine {
}
