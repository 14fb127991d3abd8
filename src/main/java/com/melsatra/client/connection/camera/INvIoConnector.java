package com.melsatra.client.connection.camera;

import com.melsatra.client.connection.camera.codec.NvMINACodecFactory;
import com.melsatra.client.packet.camera.cmd.BasicCMDUnitReq;
import com.melsatra.client.packet.common.NvProtocolPacket;

import java.io.IOException;

/**
 * A connection to a camera, relay or server that sends and receives protocol packets.
 */
public interface INvIoConnector {
    String getTag();

    void prepare(String tag, String host, int port, INvIoHandler handler, NvMINACodecFactory codecFactory) throws IllegalArgumentException, IllegalStateException;

    boolean connect() throws IOException, IllegalStateException;

    boolean connect(long timeoutMillis) throws IOException, IllegalStateException;

    void close();

    void release();

    void write(NvProtocolPacket pkt) throws IOException, IllegalStateException, IllegalArgumentException;

    void write(BasicCMDUnitReq... cmds) throws IOException, IllegalStateException, IllegalArgumentException;

    boolean isConnected();

    /**
     * Told the connector's state as its session opens (2) or closes (1).
     */
    interface StateListener {
        void onStateChanged(int state);
    }
}
