/*
 * Holds three flags (finish, show a dialog, dialog cancelable) and an optional ExDialogCallback,
 * read back through getters.
 */
package com.melsatra.client.utils;

public class ExHandlerConfig {

    private boolean willFinish;

    private boolean hasDialog;

    private boolean dialogCancelable;

    private ExDialogCallback callback;

    /**
     * Defaults: no finish, no dialog, and cancelable set to true.
     */
    public ExHandlerConfig() {
        this(false, false, true);
    }

    /**
     * Each shorter constructor that takes dialogCancelable sets hasDialog to true.
     */
    public ExHandlerConfig(boolean dialogCancelable) {
        this(false, true, dialogCancelable);
    }

    public ExHandlerConfig(boolean willFinish, boolean dialogCancelable) {
        this(willFinish, true, dialogCancelable);
    }

    public ExHandlerConfig(boolean willFinish, boolean hasDialog, boolean dialogCancelable) {
        this.willFinish = willFinish;
        this.hasDialog = hasDialog;
        this.dialogCancelable = dialogCancelable;
    }

    /**
     * Sets the callback on this instance and returns it, so it can be chained after a constructor.
     */
    public ExHandlerConfig withCallback(ExDialogCallback callback) {
        this.callback = callback;
        return this;
    }

    public ExDialogCallback getCallback() {
        return callback;
    }

    public boolean willFinish() {
        return willFinish;
    }

    public boolean hasDialog() {
        return hasDialog;
    }

    public boolean isDialogCancelable() {
        return dialogCancelable;
    }
}
