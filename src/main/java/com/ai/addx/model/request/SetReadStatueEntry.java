/*
 * Holds a trace id string, a list of numeric trace ids and an int missing value, each a public
 * field with a matching getter and setter.
 */
package com.ai.addx.model.request;

import java.util.List;

/**
 * Marks recordings as read.
 */
public class SetReadStatueEntry extends BaseEntry {
    public String traceId;
    /**
     * An int that stays 0 unless setMissing is called.
     */
    public int missing;


    public List<Integer> traceIds;

    public List<Integer> getTraceIds() {
        return traceIds;
    }

    public void setTraceIds(List<Integer> traceIds) {
        this.traceIds = traceIds;
    }

    public String getTraceId() {
        return traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public int getMissing() {
        return missing;
    }

    public void setMissing(int missing) {
        this.missing = missing;
    }
}
