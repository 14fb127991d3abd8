/*
 * Stand-in for the Zendesk Chat SDK's observation scope (zendesk.chat, served by no registry): the
 * handle that a group of observers is registered under.
 */
package zendesk.chat;

public class ObservationScope {
}
