package com.melsatra.client.packet;

/**
 * A packet that reads itself from, and writes itself to, a target form T (e.g. a JSON object).
 */
public interface INvPacket<T, E extends Exception> {
    void readFromTarget(T target) throws E;

    T writeToTarget() throws E;
}
