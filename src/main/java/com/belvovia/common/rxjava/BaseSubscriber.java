package com.belvovia.common.rxjava;

import com.belvovia.common.utils.LogUtils;

import rx.Subscriber;

/**
 * An Rx subscriber whose subclasses handle only what they need: doOnNext for each value, doOnError
 * for a failure (logged by default) and doOnCompleted at the end.
 */
public abstract class BaseSubscriber<T> extends Subscriber<T> {

    @Override
    public void onNext(T t) {
        doOnNext(t);
    }

    @Override
    public void onError(Throwable e) {
        doOnError(e);
    }

    @Override
    public void onCompleted() {
        doOnCompleted();
    }

    public abstract void doOnNext(T t);

    public void doOnError(Throwable e) {
        LogUtils.e("BaseSubscriber", "request failed", e);
    }

    public void doOnCompleted() {
    }
}
