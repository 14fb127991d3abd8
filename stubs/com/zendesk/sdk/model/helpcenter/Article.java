/*
 * Stand-in for the Zendesk Support SDK 1.x help-center article (com.zendesk.sdk.model.helpcenter,
 * served by no registry); passed in an Intent, so it is Serializable.
 */
package com.zendesk.sdk.model.helpcenter;

import java.io.Serializable;

public class Article implements Serializable {
    private final String title;
    private final String body;

    public Article(String title, String body) {
        this.title = title;
        this.body = body;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }
}
