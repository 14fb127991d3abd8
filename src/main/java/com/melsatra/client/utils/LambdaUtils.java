/*
 * Runs small callback chains with null checks and exception capture, so failures are logged and
 * swallowed instead of thrown. A Provider supplies a value, a Transformer maps it and a Consumer
 * receives it. get and check fall back to a default value. run and accept skip the consumer when
 * validation fails, and use notNull as the default validator.
 */
package com.melsatra.client.utils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LambdaUtils {

    private static final Logger LOG = LoggerFactory.getLogger(LambdaUtils.class.getSimpleName());

    @FunctionalInterface
    public interface  Consumer<T> {
        void accept(T t);
    }

    @FunctionalInterface
    public interface  Transformer<I, O> {
        O transform(I i);
    }

    @FunctionalInterface
    public interface Provider<T> {
        T provide();
    }

    public static <T> boolean notNull(T t) {
        if (t == null) {
            LOG.warn("value null: {}", Throwables.getStackTraceAsString());
        }
        return t != null;
    }

    public static <I> boolean check(Provider<I> provider, Transformer<I, Boolean> transformer) {
        return get(false, provider, transformer);
    }

    public static <I, O> O get(O defValue, Provider<I> provider, Transformer<I, O> transformer) {
        if (provider == null || transformer == null) {
            return defValue;
        }
        try {
            I i = provider.provide();
            if (i == null) {
                return defValue;
            }
            O o = transformer.transform(i);
            // A null transform result is treated like a failure and also yields defValue; for
            // check this means a null Boolean becomes false.
            return o != null ? o : defValue;
        } catch (Exception e) {
            LOG.error("err:{}", Throwables.getStackTraceAsString(e));
        }
        return defValue;
    }

    public static <T> void run(Provider<T> provider, Consumer<T> consumer) {
        run(provider, LambdaUtils::notNull, consumer);
    }

    public static <T> void run(Provider<T> provider, ValueValidator<T> validator, Consumer<T> consumer) {
        if (provider == null || consumer == null) {
            LOG.warn("invalid args: provider:{}, consumer:{}", StringUtils.check(provider), StringUtils.check(consumer));
            return;
        }
        try {
            T t = provider.provide();
            // The try also covers the consumer called inside accept, so its exceptions are logged
            // here rather than reaching the caller.
            accept(t, validator, consumer);
        } catch (Exception e) {
            LOG.error("err:{}", Throwables.getStackTraceAsString(e));
        }
    }

    public static <T> void accept(T t, Consumer<T> consumer) {
        accept(t, LambdaUtils::notNull, consumer);
    }

    public static <T> void accept(T t, ValueValidator<T> validator, Consumer<T> consumer) {
        if (consumer == null) {
            LOG.warn("invalid consumer");
            return;
        }
        if (isInvalidate(t, validator)) {
            return;
        }
        consumer.accept(t);
    }

    /**
     * A value is invalid when it is null and there is no validator, or when a given validator
     * rejects it. With no validator any non-null value passes, and a validator may accept null.
     */
    private static <T> boolean isInvalidate(T t, ValueValidator<T> validator) {
        return (t == null && validator == null) || (validator != null && !validator.isValidated(t));
    }

}
