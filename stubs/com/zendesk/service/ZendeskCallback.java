/*
 * Stand-in for the Zendesk SDKs' result callback (com.zendesk.service, served by no registry).
 */
package com.zendesk.service;

public abstract class ZendeskCallback<T> {
    public abstract void onSuccess(T result);

    public abstract void onError(ErrorResponse error);
}
