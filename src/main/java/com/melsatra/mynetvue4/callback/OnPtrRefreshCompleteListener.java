package com.melsatra.mynetvue4.callback;

/**
 * Told when a pull-to-refresh or load-more request ends, with success or failure.
 */
public interface OnPtrRefreshCompleteListener {
    void onComplete();

    void onFailed();
}
