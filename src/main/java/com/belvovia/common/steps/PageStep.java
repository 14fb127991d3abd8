package com.belvovia.common.steps;

/**
 * One step of a flow that may need a page (a permission request, a system settings screen) before it
 * goes on. {@link #execute(StepResultCallback)} runs the step; the step calls {@link #complete} once
 * with how it ended, and the callback gets that result.
 */
public abstract class PageStep {

    /**
     * How a step ended: done now, already done before (nothing was asked), or not done.
     */
    public enum PageStepResult {
        Success, Skipped, Failed
    }

    /**
     * Told once when a step ends.
     */
    public interface StepResultCallback {
        void onStepResult(PageStep step, PageStepResult result);
    }

    private StepResultCallback mCallback;

    public abstract String getName();

    /**
     * Does the work of the step; ends with a call to {@link #complete}.
     */
    protected abstract void execute();

    public void execute(StepResultCallback callback) {
        mCallback = callback;
        execute();
    }

    protected void complete(PageStepResult result) {
        StepResultCallback callback = mCallback;
        mCallback = null;
        if (callback != null) {
            callback.onStepResult(this, result);
        }
    }
}
