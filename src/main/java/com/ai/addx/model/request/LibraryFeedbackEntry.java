/*
 * Pairs an integer recording id with a free-text feedback string; the accessors read and write
 * these two fields.
 */
package com.ai.addx.model.request;

/**
 * Feedback on a recording.
 */
public class LibraryFeedbackEntry extends BaseEntry {

    public int traceId;
    public String feedback;

    public int getTraceId() {
        return traceId;
    }

    public void setTraceId(int traceId) {
        this.traceId = traceId;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }
}
