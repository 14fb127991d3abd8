package com.ai.addxnet;

import com.belvovia.common.rxjava.BaseSubscriber;

/**
 * Subscriber of the SDK's server calls: subclasses handle the answer in doOnNext and a network
 * failure in doOnError. Session-ending answers are already handled by ApiClient's interceptor.
 */
public abstract class HttpSubscriber<T> extends BaseSubscriber<T> {
}
