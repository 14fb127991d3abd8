/*
 * Small RxJava 2 helpers for Android screens. They dispose subscriptions, supply logging-only
 * result and error handlers, wait on a background thread until an activity is resumed before
 * running a callback on the main thread, and run a one-shot main-thread timer. The two-argument
 * runOnUiThread falls back to emptyErrorHandler, so its errors are only logged at debug level.
 */
package com.melsatra.mynetvue4.utils;

import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.base.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RxJavaUtils {

    private static final Logger LOG = LoggerFactory.getLogger(RxJavaUtils.class.getSimpleName());

    private RxJavaUtils() {
    }

    /**
     *  反订阅资源
     */
    public static void unsubscribe(Disposable disposable) {
        LOG.warn("global handler: " + RxJavaPlugins.getErrorHandler());
        // Null and already-disposed inputs are ignored, so calling this twice is harmless.
        if(disposable == null || disposable.isDisposed()) {
            return;
        }

        disposable.dispose();
    }


    /**
     * default result handler
     */
    public static <T> Consumer<T> emptyResultHandler() {
        return result -> LOG.debug("result:{}", result);
    }

    /**
     * default error handler
     */
    public static<T extends Throwable> Consumer<T> emptyErrorHandler() {
        return err -> LOG.debug("err:{}", Throwables.getStackTraceAsString(err));
    }


    /**
     *  请求指定的线程执行订阅者的方法
     * @param resultHandler    结果Handler
     */
    public static Disposable runOnUiThread(BaseActivity activity, Consumer<Boolean> resultHandler) {
        return runOnUiThread(activity, resultHandler, emptyErrorHandler());
    }

    /**
     *  请求指定的线程执行订阅者的方法
     * @param resultHandler    结果Handler
     * @param errorHandler     Error Handler
     */
    public static Disposable runOnUiThread(BaseActivity activity, Consumer<Boolean> resultHandler, Consumer<Throwable> errorHandler) {
        // Polls every 500 ms on a new thread until the activity is resumed or finishing, then
        // emits true in both cases, so resultHandler cannot tell them apart; the handler runs on
        // the main thread.
        return Observable.fromCallable(() -> {
            while(!activity.isActivityResumed() && !activity.isFinishing()) {
                Thread.sleep(500);
            }
            return true;
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultHandler, errorHandler);

    }


    /**
     *  请求指定的线程执行订阅者的方法
     * @param resultHandler    结果Handler
     * @param errorHandler     Error Handler
     */
    public static Disposable timer(long delayTime, TimeUnit timeUnit, Consumer<Long> resultHandler, Consumer<Throwable> errorHandler) {
        // Emits 0L once after the delay and delivers it on the main thread; disposing the returned
        // Disposable cancels a timer that has not fired yet.
        return Observable.timer(delayTime, timeUnit)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultHandler, errorHandler)
        ;

    }
}
