/*
 * Stand-in for the Zendesk Support SDK 1.x article reference (com.zendesk.sdk.model.helpcenter,
 * served by no registry); passed in an Intent, so it is Serializable.
 */
package com.zendesk.sdk.model.helpcenter;

import java.io.Serializable;

public class SimpleArticle implements Serializable {
    private final Long id;
    private final String title;

    public SimpleArticle(Long id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
