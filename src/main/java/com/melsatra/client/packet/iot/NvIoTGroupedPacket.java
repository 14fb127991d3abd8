package com.melsatra.client.packet.iot;

/**
 * A packet whose keys are merged flat into its parent's JSON object instead of nested under a key.
 */
public class NvIoTGroupedPacket extends NvIoTPacket {

}
