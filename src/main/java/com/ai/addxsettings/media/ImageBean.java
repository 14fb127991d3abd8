package com.ai.addxsettings.media;

import android.net.Uri;

/**
 * A picture on the phone: its content uri and its file path.
 */
public class ImageBean {
    private final Uri uri;
    private final String url;

    public ImageBean(Uri uri, String url) {
        this.uri = uri;
        this.url = url;
    }

    public Uri getUri() {
        return uri;
    }

    public String getUrl() {
        return url;
    }
}
