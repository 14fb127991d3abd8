/*
 * Holds a single trace id as text, a list of numeric trace ids and an int mark value for
 * recordings, each a public field with a getter and setter.
 */
package com.ai.addx.model.request;

import java.util.List;

/**
 * Marks recordings.
 */
public class SetMarkEntry extends BaseEntry {
    public String traceId;


    public List<Integer> traceIds;
    /**
     * Plain int, so it reads 0 when never set.
     */
    public int marked;

    public List<Integer> getTraceIds() {
        return traceIds;
    }

    public void setTraceIds(List<Integer> traceIds) {
        this.traceIds = traceIds;
    }

    public int getMarked() {
        return marked;
    }

    public void setMarked(int marked) {
        this.marked = marked;
    }

    public String getTraceId() {
        return traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }
}
