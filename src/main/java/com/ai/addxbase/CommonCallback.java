package com.ai.addxbase;

/**
 * Result of an SDK call: success with its result, or fail with a code and a message.
 */
public abstract class CommonCallback<T> {

    public abstract void success(T result);

    public abstract void fail(int code, String message);
}
