/*
 * Stand-in for the Zendesk SDKs' screen configuration type (served by no registry): what a
 * messaging screen is opened with.
 */
package zendesk.messaging;

public interface Configuration {
}
