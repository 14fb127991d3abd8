/*
 * Stand-in for the Zopim chat SDK (com.zopim.android.sdk.api, served by no registry): only the
 * session settings a chat screen is started with.
 */
package com.zopim.android.sdk.api;

import java.io.Serializable;

public final class ZopimChat {
    private ZopimChat() {
    }

    public static class SessionConfig implements Serializable {
    }
}
