package com.ai.addx.model.request;

/**
 * Asks how far a bind has got.
 */
public class CheckBindEntry extends BaseEntry {

    public String operationId;

    public String getOperationId() {
        return operationId;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }
}
