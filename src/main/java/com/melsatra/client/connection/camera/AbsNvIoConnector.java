/*
 * Base lifecycle for a camera connection. It tracks a three-value state (idle, prepared,
 * connected) and checks it before delegating to the abstract doPrepare, doConnect, doClose,
 * doRelease and doWrite hooks that subclasses implement. The expected order is prepare, then
 * connect, then write, then either close back to prepared or release back to idle; out-of-order
 * calls throw IllegalStateException. Lifecycle methods are synchronized, while write and
 * isConnected read the volatile state without locking, and subclasses can change the state through
 * setState.
 */
package com.melsatra.client.connection.camera;

import com.melsatra.client.connection.camera.codec.NvMINACodecFactory;
import com.melsatra.client.packet.camera.NvCameraCommandPacket;
import com.melsatra.client.packet.camera.cmd.BasicCMDUnitReq;
import com.melsatra.client.packet.common.NvProtocolPacket;
import com.melsatra.client.utils.StringUtils;

import java.io.IOException;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

abstract class AbsNvIoConnector implements INvIoConnector {
    private static final Logger LOG = LoggerFactory.getLogger("AbsNvIoConnector");

    private String tag;
    private String host;
    private int    port;
    // 0: idle, 1: prepared, 2: connected
    private volatile int state = 0;

    @Override
    public final String getTag() {
        return String.format(Locale.ENGLISH, "%s(%s:%d)", tag, host, port);
    }

    @Override
    public final synchronized void prepare(String tag, String host, int port, INvIoHandler handler, NvMINACodecFactory codecFactory) throws IllegalArgumentException, IllegalStateException {
        // Prepare is allowed only from idle, so a released connector can be prepared again with
        // new parameters.
        if (state != 0) {
            throw new IllegalStateException("current state: " + state);
        }
        if (StringUtils.isNullOrEmpty(host)) {
            throw new IllegalArgumentException("invalid argument host: " + host);
        }
        // Accepts only TCP ports 1 to 65535; the tag is not checked and may be null.
        if (port < 1 || port > 65535) {
            throw new IllegalArgumentException("invalid argument port: " + port);
        }
        if (null == handler) {
            throw new IllegalArgumentException("invalid argument handler: null");
        }
        if (null == codecFactory) {
            throw new IllegalArgumentException("invalid argument codecFactory: null");
        }
        this.tag = tag;
        this.host = host;
        this.port = port;
        // The state becomes prepared only after doPrepare returns. An exception there leaves the
        // connector idle, with the new host and port already stored.
        doPrepare(handler, codecFactory);
        state = 1;
    }

    @Override
    public boolean connect() throws IOException, IllegalStateException {
        return connect(0);
    }

    @Override
    public synchronized boolean connect(long timeoutMillis) throws IOException, IllegalStateException {
        if (state != 1) {
            throw new IllegalStateException("current state: " + state);
        }
        // A zero or negative timeout falls back to 10000 ms, so connect() waits up to ten seconds.
        timeoutMillis = timeoutMillis <= 0 ? 10000 : timeoutMillis;
        final boolean ret = doConnect(host, port, timeoutMillis);
        // Set only when doConnect returns true. An exception from doConnect leaves the state
        // prepared.
        if (ret) {
            state = 2;
        }
        return ret;
    }

    @Override
    public final synchronized void close() {
        if (state != 2) {
            throw new IllegalStateException("current state: " + state);
        }
        doClose();
        state = 1;
    }

    @Override
    public final synchronized void release() {
        // Allowed from any state. It passes whether the state was connected, so the hook can
        // release the session as well.
        doRelease(state == 2);
        state = 0;
    }

    @Override
    public void write(NvProtocolPacket pkt) throws IOException, IllegalStateException, IllegalArgumentException {
        if (state != 2) {
            LOG.warn("{}: send packet failed when not connected: st={}", getTag(), state);
            throw new IllegalStateException("current state: " + state);
        }
        if (null == pkt) {
            LOG.warn("{}: send packet failed with null pkg!", getTag());
            throw new IllegalArgumentException("invalid argument packet: " + pkt);
        }
        doWrite(pkt);
    }

    @Override
    public void write(BasicCMDUnitReq... cmds) throws IOException, IllegalStateException, IllegalArgumentException {
        // Wraps all commands into one camera command packet and sends its encoded form through the
        // state-checked write above.
        NvCameraCommandPacket command = NvCameraCommandPacket.wrapCommand(cmds);
        write(command.encode());
    }

    @Override
    public boolean isConnected() {
        return state == 2;
    }

    abstract void doPrepare(INvIoHandler handler, NvMINACodecFactory codecFactory);
    abstract boolean doConnect(String host, int port, long timeoutMillis) throws IOException, IllegalStateException;
    abstract void doClose();
    abstract void doRelease(boolean connected);
    abstract void doWrite(NvProtocolPacket pkt) throws IOException, IllegalStateException, IllegalArgumentException;

    /**
     * Lets subclasses reflect asynchronous session events in the state without going through the
     * synchronized methods; for example, a closed session sets it back to prepared.
     */
    void setState(int state) {
        this.state = state;
    }
}
