package com.ai.addxbase;

/**
 * Told whether the SDK's start (node query, account and support set-up) worked.
 */
public interface AddxVideoContextInitCallBack {
    void success();

    void fail(int code, String msg);
}
