/*
 * Request body naming a bind operation by operationId and the step reached as an int. Optional
 * phone and email sit on top of the common BaseEntry fields.
 */
package com.ai.addx.model.request;

/**
 * Tells the server a bind step was reached.
 */
public class BindCompleteEntry extends BaseEntry {

    public String operationId;
    public int bindStep;
    public String phone;
    public String email;

    public BindCompleteEntry() {}

    /**
     * Sets only the operation id and step, leaving phone and email null until their setters are
     * called. The empty constructor leaves bindStep at 0.
     */
    public BindCompleteEntry(String operationId, int bindStep) { this.operationId = operationId; this.bindStep = bindStep; }

    public String getOperationId() {
        return operationId;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public int getBindStep() {
        return bindStep;
    }

    public void setBindStep(int bindStep) {
        this.bindStep = bindStep;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
