/*
 * The only constructor takes the trace id and stores it unchanged.
 */
package com.ai.addx.model.request;

public class TraceIdEntry extends BaseEntry {

    public TraceIdEntry(String traceId){
        this.traceId=traceId;
    }
    public String traceId;// 流id

}
