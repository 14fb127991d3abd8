package com.ai.addxnet;

import com.ai.addx.model.response.BaseResponse;

import java.io.IOException;
import java.net.SocketTimeoutException;
import com.belvovia.common.rxjava.BaseSubscriber;

/**
 * Subscriber of the SDK's server calls: subclasses handle the answer in doOnNext and a network
 * failure in doOnError. An answer that ends the session (token missing, not logged in, login
 * expired, signed in elsewhere) goes to logoutWhenError instead of doOnNext. A timeout goes first
 * to onTimeOut and another network failure to onNetworkException; when they return true the failure
 * is handled and doOnError is not called.
 */
public abstract class HttpSubscriber<T> extends BaseSubscriber<T> {

    /**
     * Login expired (server code -1023).
     */
    public static final int STATE_LOGIN_EXPIRE = -1;
    /**
     * Signed in on another device (server code -1024).
     */
    public static final int STATE_LOGIN_OTHER_DEVICE = -2;

    @Override
    public void onNext(T t) {
        if (t instanceof BaseResponse) {
            int result = ((BaseResponse) t).getResult();
            switch (result) {
                case -1025:
                case -1022:
                    logoutWhenError(result);
                    return;
                case -1023:
                    logoutWhenError(STATE_LOGIN_EXPIRE);
                    return;
                case -1024:
                    logoutWhenError(STATE_LOGIN_OTHER_DEVICE);
                    return;
                default:
                    break;
            }
        }
        super.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof SocketTimeoutException) {
            if (onTimeOut()) {
                return;
            }
        } else if (e instanceof IOException) {
            if (onNetworkException()) {
                return;
            }
        }
        super.onError(e);
    }

    public boolean onTimeOut() {
        return false;
    }

    public boolean onNetworkException() {
        return false;
    }

    /**
     * The session ended; by default the SDK signs out (ApiClient broadcasts the expiry once).
     */
    public void logoutWhenError(int state) {
        if (ApiClient.getInstance().getmContext() != null) {
            ApiClient.getInstance().logoutWhenError(state);
        }
    }
}
