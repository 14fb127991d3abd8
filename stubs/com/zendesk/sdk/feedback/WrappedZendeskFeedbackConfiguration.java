/*
 * Stand-in for the Zendesk Support SDK 1.x wrapper that makes a contact-form configuration safe to
 * put in an Intent (com.zendesk.sdk.feedback, served by no registry).
 */
package com.zendesk.sdk.feedback;

public class WrappedZendeskFeedbackConfiguration implements ZendeskFeedbackConfiguration {
    private final ZendeskFeedbackConfiguration wrapped;

    public WrappedZendeskFeedbackConfiguration(ZendeskFeedbackConfiguration wrapped) {
        this.wrapped = wrapped;
    }
}
