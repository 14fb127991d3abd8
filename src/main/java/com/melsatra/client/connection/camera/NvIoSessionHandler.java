/*
 * Adapts MINA session events to the caller's INvIoHandler and the connector's state listener, and
 * keeps the currently open IoSession for writes. An opened session reports state 2 and then
 * onConnected; a closed session or an exception reports state 1, and an exception also closes the
 * session at once. Closing runs on a new thread that waits up to ten seconds for pending writes to
 * flush, then clears the stored session if it is still the same one. The handlerCallback flag set
 * by the last close decides whether exceptionCaught forwards errors to the caller's handler:
 * release turns forwarding off, while close keeps it on.
 */
package com.melsatra.client.connection.camera;

import com.melsatra.client.packet.common.NvProtocolPacket;
import com.melsatra.client.service.camera.exception.NvCameraControlException;
import com.melsatra.client.utils.Throwables;

import java.io.IOException;
import java.net.SocketAddress;
import java.util.concurrent.TimeUnit;

import org.apache.mina.core.service.IoHandler;
import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.FilterEvent;
import org.apache.mina.filter.ssl.SslEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class NvIoSessionHandler implements IoHandler {
    private static final Logger LOG = LoggerFactory.getLogger("NvIoSessionHandler");

    private boolean handlerCallback = true;
    private IoSession ioSession;
    private INvIoConnector.StateListener listener;
    private final INvIoHandler ioHandler;
    private final INvIoConnector connector;

    NvIoSessionHandler(final INvIoConnector connector, INvIoHandler ioHandler) {
        this.connector = connector;
        this.ioHandler = ioHandler;
    }

    /**
     * Detaches the state listener first, so the closing session no longer changes the connector
     * state, then closes with error forwarding turned off.
     */
    void release() {
        setListener(null);
        close(false);
    }

    public NvIoSessionHandler setListener(INvIoConnector.StateListener listener) {
        this.listener = listener;
        return this;
    }

    void write(NvProtocolPacket pkg) {
        // The field is read once, so the null check and the write use the same session even if the
        // closing thread clears the field meanwhile.
        final IoSession session = ioSession;
        if (null == session || null == pkg) {
            LOG.warn("{}: invalid args: session:{}, pkt:{}", connector.getTag(), null == session ? "N" : "Y", null == pkg ? "N" : "Y");
        } else {
            session.write(pkg);
        }
    }

    void close() {
        close(true);
    }
    private void close(boolean callback) {
        handlerCallback = callback;

        final String tag = (connector == null) ? "session-close-thread" : connector.getTag();
        // The close runs on its own thread, named after the connector tag, so the caller does not
        // wait for the flush.
        Thread t = new Thread(() -> {
            final IoSession session = ioSession;
            if (null != session) {
                try {
                    // closeOnFlush lets queued writes go out first. If the wait is interrupted,
                    // the session is closed immediately, and the handler is told only when
                    // callbacks are on.
                    session.closeOnFlush().await(10000, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    LOG.error("{}: Close connection timeout.", connector.getTag());
                    if (callback) {
                        ioHandler.exceptionCaught(new Exception("Close connection timeout.", e), connector, true);
                    }
                    session.closeNow();
                }
                // Clears the stored session only if no newer session replaced it during the close,
                // under the same lock sessionOpened uses to set it.
                synchronized (NvIoSessionHandler.this) {
                    if (ioSession == session) {
                        ioSession = null;
                    }
                }
            }
        }, tag);
        t.start();
    }

    @Override
    public void sessionCreated(IoSession session) throws Exception {
        LOG.info("{}: session created", connector.getTag());
    }

    @Override
    public void sessionOpened(IoSession session) throws Exception {
        LOG.info("{}: session opened, local:{}, remote:{}",
                connector.getTag(), getAddressInfo(session.getLocalAddress()), getAddressInfo(session.getRemoteAddress()));
        // The connected state is reported first, then the session is stored. onConnected runs only
        // after that, so writes from that callback find the session.
        notifySessionStateChanged(2);
        synchronized (this) {
            ioSession = session;
        }
        ioHandler.onConnected(connector);
    }
    private String getAddressInfo(SocketAddress address) {
        return (null == address) ? null : address.toString();
    }

    @Override
    public void event(IoSession session, FilterEvent event) {
        // SSL events are logged by name; any other event is logged by its class name.
        if (event != null && (event instanceof SslEvent)) {
            SslEvent ev = (SslEvent) event;
            LOG.info("{}: session event:{}", connector != null ? connector.getTag() : "null", ev.name());
        }
        else {
            LOG.info("{}: session event:{}", connector == null ? "null" : connector.getTag(), event != null ? event.getClass().getSimpleName() : "null");
        }
    }

    @Override
    public void sessionClosed(IoSession session) throws Exception {
        LOG.warn("{}: session closed", connector.getTag());
        // A closed session moves the connector back to prepared, so connect can be called again,
        // and the handler is told the connection was lost.
        notifySessionStateChanged(1);
        ioHandler.onConnectionLost();
    }

    /**
     * @param status
     *          Returns the status of this session idleness.
     *          This method returns {@link org.apache.mina.core.session.IdleStatus#READER_IDLE}
     *          if there was no read operation in the last idle time
     *
     *          This method returns {@link org.apache.mina.core.session.IdleStatus#WRITER_IDLE}
     *          if there was no write operation in the last idle time.
     *
     *          This method returns {@link org.apache.mina.core.session.IdleStatus#BOTH_IDLE}
     *          if there was neither read nor write operation in the last idle time.
     * @throws Exception
     */
    @Override
    public void sessionIdle(IoSession session, IdleStatus status) throws Exception {
        LOG.info("{}: session idle", connector.getTag());
        // Idleness reaches the handler as an IOException naming the status; this method itself
        // does not close the session.
        ioHandler.exceptionCaught(new IOException("Idle with status: " + status), connector, false);
    }

    @Override
    public void exceptionCaught(IoSession session, Throwable throwable) throws Exception {
        // Close the connection if an exception is raised in reading, writing or the connection callback.
        LOG.debug("{}: session:{}, err:{}", connector.getTag(), null == session ? "N" : "Y", Throwables.getStackTraceAsString(throwable));
        notifySessionStateChanged(1);
        if (handlerCallback) {
            // A NvCameraControlException, as doConnect sends on a failed connect, becomes
            // onConnectionFailed; any other throwable goes to the handler's exceptionCaught.
            if (throwable instanceof NvCameraControlException) {
                ioHandler.onConnectionFailed();
            } else {
                ioHandler.exceptionCaught(throwable, connector, false);
            }
        }
        // TODO: closeNow or close
        if (null != session) {
            // The session can be null, as when doConnect reports a failure before any session
            // opened; then nothing is closed.
            try {
                session.closeNow();
            } catch (Exception e) {
                LOG.error("{}: {}", connector.getTag(), Throwables.getStackTraceAsString(e));
            }
        }
    }

    @Override
    public void messageReceived(IoSession session, Object message) throws Exception {
        if (null == message) {
            LOG.warn("{}: skip null message!", connector.getTag());
            return;
        }
        // The codec filter must deliver NvProtocolPacket objects; any other type throws
        // ClassCastException here.
        NvProtocolPacket pkg = (NvProtocolPacket)message;
        // The packet is logged before the caller's handler sees it.
        messageRecv(pkg);
        ioHandler.messageReceived(pkg, connector);
    }

    @Override
    public void messageSent(IoSession session, Object message) throws Exception {
        ioHandler.messageSent((NvProtocolPacket) message);
    }

    @Override
    public void inputClosed(IoSession session) throws Exception {
        LOG.info("{}: input closed", connector.getTag());
        // When the peer shuts its output, the session is closed at once rather than left
        // half-open.
        session.closeNow();
    }
    
    private void messageRecv(NvProtocolPacket pkg) {
        try {
            // A packet without a header gets type -1, which is logged like any other type.
            int type = pkg.head == null ? -1 : pkg.head.getHeadType();
            if (0xc9 == type) {    // head type 201 is not logged
                return;
            }

            if (null != pkg.bodyBuf) {
                // The body is decoded with the platform default charset, for the log line only.
                LOG.warn("{}: type={}, body={}", connector.getTag(), type, new String(pkg.bodyBuf));
            }
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
    }

    public IoSession getIoSession() {
        return ioSession;
    }

    /**
     * Does nothing once release has cleared the listener.
     */
    private void notifySessionStateChanged(int state) {
        if (null != listener) {
            listener.onStateChanged(state);
        }
    }
}
