package com.ai.addx.model.request;

import java.util.List;

/**
 * Marks recordings as read.
 */
public class SetReadStatueEntry extends BaseEntry {

    public List<Integer> traceIds;

    public List<Integer> getTraceIds() {
        return traceIds;
    }

    public void setTraceIds(List<Integer> traceIds) {
        this.traceIds = traceIds;
    }
}
