package com.melsatra.client.packet;

/**
 * Turns a target form T into packets P and back.
 */
public interface INvPacketFactory<T, E extends Exception, P> {
    P decodePacket(T packet) throws E;

    T encodePacket(P packet) throws E;
}
