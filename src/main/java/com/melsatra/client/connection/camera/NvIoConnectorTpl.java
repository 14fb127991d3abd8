/*
 * Implements the connector hooks on top of an Apache MINA NioSocketConnector whose filter chain
 * subclasses build in createConnector. doPrepare creates and configures a fresh connector, plus a
 * session handler that routes session events to the caller's handler and pushes state changes back
 * into the base class. doConnect blocks until the connect future finishes or times out, and writes
 * go through the handler's current session. Release disposes the connector and clears it, which
 * also stops later listener events from changing the state.
 */
package com.melsatra.client.connection.camera;

import com.melsatra.client.connection.camera.codec.NvMINACodecFactory;
import com.melsatra.client.packet.common.NvProtocolPacket;
import com.melsatra.client.service.camera.exception.ENvCameraControlError;
import com.melsatra.client.service.camera.exception.NvCameraControlException;
import com.melsatra.client.utils.Throwables;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.apache.mina.core.future.ConnectFuture;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.transport.socket.nio.NioSocketConnector;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

abstract class NvIoConnectorTpl extends AbsNvIoConnector {
    private static final Logger LOG = LoggerFactory.getLogger("NvIoConnectorTpl");

    private NvIoSessionHandler sessionHandler;
    private volatile NioSocketConnector connector;

    @Override
    void doPrepare(INvIoHandler handler, NvMINACodecFactory codecFactory) {
        // A handler left from an earlier prepare is detached and released before the new one is
        // made, so its events no longer reach the state listener.
        final NvIoSessionHandler lastSessionHandler = sessionHandler;
        sessionHandler = null;
        if (null != lastSessionHandler) {
            lastSessionHandler.release();
        }
        connector = createConnector(codecFactory);
        try {
            // Session config errors are only logged, so the connector is still used with its
            // default settings.
            NvIoConnectorFactory.configureDefaultSession(connector);
        } catch (Exception e) {
            LOG.error("{}: err:{}", getTag(), Throwables.getStackTraceAsString(e));
        }
        sessionHandler = new NvIoSessionHandler(this, handler);
        sessionHandler.setListener(state -> {
            // Events that arrive after the connector was released no longer change the state.
            if (null != connector) {
                setState(state);
            }
        });
        connector.setHandler(sessionHandler);
    }

    @Override
    boolean doConnect(String host, int port, long timeout) throws IOException, IllegalStateException {
        // The same timeout bounds both MINA's connect attempt and the wait on its future below.
        connector.setConnectTimeoutMillis(timeout);
        try {
            InetSocketAddress addr= new InetSocketAddress(host, port);
            ConnectFuture future = connector.connect(addr);
            try {
                // On timeout, await returns rather than throwing, so that case falls through to
                // the done and connected check below.
                future.await(timeout, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                LOG.error("{}: Connection timeout. err:{}", getTag(), Throwables.getStackTraceAsString(e));
                throw new IOException("Connection timeout.", e);
            }

            // The connection attempt must be finished and the socket connected,
            // otherwise the failure is reported to the session handler.
            if (future.isDone() && future.isConnected()) {
                LOG.info("{}: Connection isConnected.", getTag());
                return true;
            } else {
                LOG.warn("{}: Failed to connect. done:{}, connected: {}", getTag(), future.isDone(), future.isConnected());
                // The failed connector is disposed, and the handler receives a
                // NvCameraControlException, which it reports as onConnectionFailed. The session
                // passed may be null, because no session was opened.
                connector.dispose();
                sessionHandler.exceptionCaught(
                        sessionHandler.getIoSession(),
                        new NvCameraControlException(ENvCameraControlError.LOCAL_OP_FAILED)
                );
                return false;
            }
        } catch (Exception e) {
            LOG.error("{}: Failed to connect: {}", getTag(), Throwables.getStackTraceAsString(e));
            connector.dispose();
            // Any other failure, including the interrupted wait above, disposes the connector and
            // is rethrown as an IOException naming the host and port.
            throw new IOException(String.format(Locale.ENGLISH, "Connection failed, remote:%s, %d", host, port), e);
        }
    }

    @Override
    void doClose() {
        if (null != sessionHandler) {
            sessionHandler.close();
        }
    }

    @Override
    void doRelease(boolean closeSessionHandler) {
        // The session handler is released only when the base state was connected. The connector is
        // disposed and nulled either way, which makes the prepare listener ignore later events.
        if (closeSessionHandler) {
            if (null != sessionHandler) {
                sessionHandler.release();
            }
        }
        if (null != connector) {
            connector.dispose();
            connector = null;
        }
    }

    @Override
    void doWrite(NvProtocolPacket pkt) throws IOException, IllegalStateException, IllegalArgumentException {
       // Delegates to the handler, which logs and drops the packet when no session is stored.
       sessionHandler.write(pkt);
    }

    protected abstract NioSocketConnector createConnector(NvMINACodecFactory codecFactory);
}
