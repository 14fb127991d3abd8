package com.melsatra.client.packet.rest.local.response;

/**
 * The instruction a doorbell gives couriers.
 */
public class NvLocalGetExpressInstructionResponse {
    public String instruction;
}
