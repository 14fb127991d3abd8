/*
 * Checked exception with an optional message and cause. Each of its three constructors passes its
 * arguments straight to the matching Exception constructor.
 */
package com.melsatra.mynetvue4.ui.history.exception;

public class IllegalHistoryFragmentTypeException extends Exception {

    public IllegalHistoryFragmentTypeException() {
        super();
    }

    public IllegalHistoryFragmentTypeException(String detailMessage) {
        super(detailMessage);
    }

    public IllegalHistoryFragmentTypeException(final String detailMessage, final Throwable throwable) {
        super(detailMessage, throwable);
    }
}
