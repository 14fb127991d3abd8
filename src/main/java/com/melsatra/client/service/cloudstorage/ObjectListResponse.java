/*
 * Wraps a list of objects; the constructor stores it through withContent, which returns this for
 * chaining.
 */
package com.melsatra.client.service.cloudstorage;

import java.util.List;

class ObjectListResponse<T> {
    private List<T> content;

    public ObjectListResponse(List<T> content) {
        withContent(content);
    }

    public ObjectListResponse withContent(List<T> content) {
        this.content = content;
        return this;
    }

    public List<T> getContent() {
        return content;
    }
}
