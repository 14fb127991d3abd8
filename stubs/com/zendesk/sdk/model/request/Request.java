/*
 * Stand-in for the Zendesk Support SDK 1.x ticket (com.zendesk.sdk.model.request, served by no
 * registry).
 */
package com.zendesk.sdk.model.request;

public class Request {
    private final String id;
    private final String subject;

    public Request(String id, String subject) {
        this.id = id;
        this.subject = subject;
    }

    public String getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }
}
