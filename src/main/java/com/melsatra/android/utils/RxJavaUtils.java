/*
 * Wraps RxJava 2 sources so work runs off the main thread while results, errors and lifecycle
 * callbacks come back on the Android main thread, and each call returns a Disposable for the
 * caller to keep and later pass to unsubscribe. The createOnIO variants take an emitter that may
 * push several values, the subscribeOnIO variants a Callable that yields one, and the timer and
 * interval helpers emit ticks. Shared state is limited to immutable constants and the logger used
 * by the default handlers. BlendCallable lets blendedSubscribeOnIO ask one object for a quick
 * result on subscribe and a full result on the IO thread.
 */
package com.melsatra.android.utils;

import com.melsatra.android.activity.NvActivityTpl;
import com.melsatra.client.utils.Throwables;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RxJavaUtils {
    private final static Logger LOG = LoggerFactory.getLogger("RxJavaUtils");

    private static final Action           EMPTY_ACTION = () -> {};
    /**
     * Reports itself as already disposed, so unsubscribe never calls dispose on it and callers can
     * hold it instead of null.
     */
    private static final Disposable EMPTY_DISPOSABLE = new Disposable() {
                                                        @Override
                                                        public void dispose() { }

                                                        @Override
                                                        public boolean isDisposed() { return true; }
                                                    };

    private RxJavaUtils() { }

    public static <T> Disposable createOnIO(ObservableOnSubscribe<T> source, Consumer<? super T> onNext,
                                            Consumer<? super Throwable> onError) {
        // The emitter runs on the IO pool, and observeOn moves every onNext and onError to the
        // main thread; no completion handler is passed, so completion is silent.
        return Observable.create(source)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }
    public static <T> Disposable createOnIO(ObservableOnSubscribe<? extends T> source,
                                                      Consumer<? super Disposable> onSubscribe,
                                                      Consumer<? super T> onNext,
                                                      Consumer<? super Throwable> onError) {
        return Observable.create(source)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(onSubscribe)
                .subscribe(onNext, onError);
    }

    public static <T> Disposable createOnIO(ObservableOnSubscribe<? extends T> source,
                                                      Consumer<? super Disposable> onSubscribe,
                                                      Action onTerminate,
                                                      Consumer<? super T> onNext,
                                                      Consumer<? super Throwable> onError) {
        return Observable.create(source)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(onSubscribe)
                .doOnTerminate(onTerminate)
                .subscribe(onNext, onError);
    }

    public static <T> Disposable subscribeOnIO(Callable<? extends T> callable) {
        // Fire and forget: the result and any error are only logged at debug level.
        return Observable.fromCallable(callable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(emptyResultHandler(), emptyErrorHandler());
    }

    public static <T> Disposable subscribeOnIO(Callable<? extends T> callable, Consumer<? super T> onNext,
                                      Consumer<? super Throwable> onError, Action onComplete) {
        return Observable.fromCallable(callable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError, onComplete);
    }

    public static <T> Disposable subscribeOnIO(Callable<? extends T> callable, Consumer<? super T> onNext,
                                               Consumer<? super Throwable> onError) {
        return Observable.fromCallable(callable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    public static <T> Disposable subscribeOnMain(Callable<? extends T> callable) {
        // Without observeOn, the callable and its callbacks all run on the main thread, posted
        // there asynchronously even when this is called from that thread.
        return Observable.fromCallable(callable)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(emptyResultHandler(), emptyErrorHandler());
    }

    public static <T> Disposable blendedSubscribeOnIO(BlendCallable<? extends T> callable, Consumer<? super T> onNext,
                                               Consumer<? super Throwable> onError) {

        return Observable.fromCallable(callable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // deliver a synchronous blended result on subscribe, before the IO result arrives
                .doOnSubscribe(disposable -> {
                    try {
                        // Runs blendedCall(true) synchronously on the subscribing thread; the
                        // later IO pass calls call(), which is blendedCall(false), so onNext can
                        // receive two values.
                        T result = callable.blendedCall(true);
                        if (onError != null) {
                            onNext.accept(result);
                        }
                    } catch (Exception e) {
                        // A failure in the quick pass is caught and handed to onError when one is
                        // given, and it does not stop the IO pass from being scheduled.
                        if (onError != null) {
                            onError.accept(e);
                        }
                    }
                })
                .subscribe(onNext, onError);
    }

    public static <T> Disposable subscribeOnIO(Callable<? extends T> callable,
                                               Consumer<? super Disposable> onSubscribe,
                                               Consumer<? super T> onNext,
                                               Consumer<? super Throwable> onError) {
        return Observable.fromCallable(callable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(onSubscribe)
                .subscribe(onNext, onError);
    }

    public static <T> Disposable subscribeOnIO(Callable<? extends T> callable,
                                               Consumer<? super Disposable> onSubscribe,
                                               Action onTerminate,
                                               Consumer<? super T> onNext,
                                               Consumer<? super Throwable> onError) {
        return Observable.fromCallable(callable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(onSubscribe)
                .doOnTerminate(onTerminate)
                .subscribe(onNext, onError);
    }

    public static void unsubscribe(Disposable disposable) {
        // Safe to call with null or more than once, because handles that are already disposed are
        // skipped.
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
    }

    public static Action emptyAction() {
        return EMPTY_ACTION;
    }

    public static Disposable emptyDisposable() {
        return EMPTY_DISPOSABLE;
    }

    public static <T> Consumer<T> emptyResultHandler() {
        // Returns a new lambda on each call, which logs the value at debug level.
        return o -> LOG.debug("result:{}", o);
    }

    public static <T extends Throwable> Consumer<T> emptyErrorHandler() {
        return e -> LOG.debug("err:{}", Throwables.getStackTraceAsString(e));
    }

    public static Disposable runOnUiThreadAfterResumed(final NvActivityTpl tpl, Consumer<Boolean> onNext) {
        return runOnUiThreadAfterResumed(tpl, onNext, emptyErrorHandler());
    }

    public static Disposable runOnUiThreadAfterResumed(final NvActivityTpl tpl, Consumer<Boolean> onNext, Consumer<Throwable> onError) {
        return Observable.fromCallable(() -> {
            // poll until the activity is resumed or finishing
            while (!tpl.isActivityResumed() && !tpl.isFinishing()) {
                Thread.sleep(500L);
            }
            // Emits true when the activity is finishing, so onNext can skip UI work, and false
            // once it has resumed.
            return tpl.isFinishing();
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    public static Disposable timer(long delay, TimeUnit unit, Consumer<Long> onNext, Consumer<Throwable> onError) {
        return timer(delay, unit, onNext, onError, () -> {
            // The default completion action only logs the delay and unit.
            LOG.debug("timer:completed: {} {}", delay, unit);
        });
    }

    public static Disposable timer(long delay, TimeUnit unit, Action action) {
        return timer(delay, unit, emptyResultHandler(), emptyErrorHandler(), action);
    }

    public static Disposable timer(long delay, TimeUnit unit, Consumer<Long> onNext, Consumer<Throwable> onError, Action action) {
        // Observable.timer emits a single 0L after the delay on its default computation scheduler;
        // subscribeOn moves only the subscription, while observeOn delivers onNext and the
        // completion action on the main thread.
        return Observable.timer(delay, unit)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError, action);
    }

    public static Disposable interval(long period, TimeUnit unit, Consumer<Long> onNext, Consumer<Throwable> onError) {
        // With no initial delay the first tick, 0, arrives at once, followed by 1, 2 and so on
        // each period.
        return interval(0L, period, unit, onNext, onError);
    }

    public static Disposable interval(long initialDelay, long period, TimeUnit unit, Consumer<Long> onNext, Consumer<Throwable> onError) {
        return interval(initialDelay, period, unit, AndroidSchedulers.mainThread(), onNext, onError);
    }

    public static Disposable interval(long period, TimeUnit unit, Scheduler scheduler, Consumer<Long> onNext, Consumer<Throwable> onError) {
        return interval(0L, period, unit, scheduler, onNext, onError);
    }

    public static Disposable interval(long initialDelay, long period, TimeUnit unit, Scheduler scheduler, Consumer<Long> onNext, Consumer<Throwable> onError) {
        // Never completes on its own; the returned Disposable must be disposed to stop the ticks,
        // which are delivered on the given scheduler.
        return Observable.interval(initialDelay, period, unit)
                .subscribeOn(Schedulers.newThread())
                .observeOn(scheduler)
                .subscribe(onNext, onError);
    }

    public static abstract class BlendCallable<T> implements Callable<T> {
        @Override
        public T call() throws Exception {
            // A plain Callable call means the full, non-blended computation.
            return blendedCall(false);
        }

        /**
         * blended is true for the early synchronous pass made on subscribe and false for the IO
         * pass.
         */
        public abstract T blendedCall(boolean blended) throws Exception;
    }

}
