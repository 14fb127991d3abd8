/*
 * Stand-in for the Zendesk Support SDK 1.x contact-form settings (com.zendesk.sdk.feedback, served
 * by no registry); screens pass it on in an Intent, so it is Serializable.
 */
package com.zendesk.sdk.feedback;

import java.io.Serializable;

public interface ZendeskFeedbackConfiguration extends Serializable {
}
