/*
 * An unbind request that carries the given user id along with its type and token.
 */
package com.ai.addxbase.bluetooth.request;

import com.ai.addxbase.bluetooth.APRequestKey;

public class APUnBind extends BaseRequestData {
    private String userId;

    public APUnBind(String userId) {
        super(APRequestKey.REQUEST_UNBIND);
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
