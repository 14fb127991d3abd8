/*
 * Built with chained with-methods that return this. instruction is the only body field, while the
 * private serialNumber is skipped by Jackson through @JsonIgnore and read back through
 * getSerialNumber.
 */
package com.melsatra.client.packet.rest.local.request;

import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * Sets the instruction a doorbell gives couriers.
 */
public class NvLocalSetExpressInstructionRequest {
    @JsonIgnore
    private String serialNumber;
    public String instruction;

    public NvLocalSetExpressInstructionRequest withSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
        return this;
    }

    public NvLocalSetExpressInstructionRequest withInstruction(String instruction) {
        this.instruction = instruction;
        return this;
    }

    public String getSerialNumber() {
        return serialNumber;
    }
}
