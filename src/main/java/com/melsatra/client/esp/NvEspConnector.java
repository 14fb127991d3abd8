/*
 * Runs one TCP connection to a host and port through an Apache MINA NIO connector and exchanges
 * NvEspProtocolPacket objects via the codec filter built in createConnector. An instance starts
 * PREPARED, with prepare() validating the address and building the connector and IoHandler. A
 * successful connect moves it to CONNECTED, and close or closeAsync moves it to DISCONNECTED;
 * connect accepts only PREPARED, so a closed instance cannot reconnect. MINA's I/O thread calls
 * the handler, which stores the session, drops packets whose CRC fails and forwards events to
 * optional listeners set through the chaining setters. Any caught exception tears the connection
 * down through closeAsync.
 */
package com.melsatra.client.esp;

import com.melsatra.client.utils.StringUtils;
import com.melsatra.client.utils.Throwables;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.concurrent.TimeUnit;

import org.apache.mina.core.future.ConnectFuture;
import org.apache.mina.core.service.IoHandler;
import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.FilterEvent;
import org.apache.mina.filter.codec.ProtocolCodecFactory;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.filter.codec.ProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolEncoder;
import org.apache.mina.filter.ssl.SslEvent;
import org.apache.mina.transport.socket.nio.NioSocketConnector;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvEspConnector {
    private static final Logger LOG = LoggerFactory.getLogger(NvEspConnector.class.getSimpleName());
    /**
     * Milliseconds; used as the default connect timeout and also as the wait limit for flushing on
     * close.
     */
    private static final int CONNECT_TIMEOUT = 10 * 1000;

    /**
     * State only moves PREPARED -> CONNECTED -> DISCONNECTED. A failed connect leaves it at
     * PREPARED with a freshly built connector, so connect can be retried.
     */
    private static final int STATE_PREPARED = 1;
    private static final int STATE_CONNECTED = 2;
    private static final int STATE_DISCONNECTED = 3;

    private NioSocketConnector connector;
    /**
     * Set by the sessionCreated callback on MINA's thread; write and isConnected read it, and
     * closeSession clears it.
     */
    private IoSession ioSession;

    private int state;
    private String host;
    private int port;
    private String tag;

    private IoHandler handler;

    private OnSessionCreatedHandler onSessionCreatedHandler;
    private OnErrorHandler onErrorHandler;
    private OnPacketReceivedHandler onPacketReceivedHandler;
    private OnCloseHandler onCloseHandler;

    /**
     * Throws IllegalArgumentException from prepare() for a null or empty host or a port outside
     * 1..65535.
     */
    public NvEspConnector(String tag, String host, int port) {
        this.state = STATE_PREPARED;
        this.tag = tag;
        this.host = host;
        this.port = port;
        this.prepare();
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public String getTag() {
        return String.format("%s(%s:%d)", this.tag, host, port);
    }

    /**
     * Listeners run on MINA's I/O thread; set them before connect, or sessionCreated may fire
     * before a listener exists.
     */
    public NvEspConnector setOnSessionCreatedHandler(OnSessionCreatedHandler onSessionCreatedHandler) {
        this.onSessionCreatedHandler = onSessionCreatedHandler;
        return this;
    }

    public NvEspConnector setOnErrorHandler(OnErrorHandler onErrorHandler) {
        this.onErrorHandler = onErrorHandler;
        return this;
    }

    public NvEspConnector setOnPacketReceivedHandler(OnPacketReceivedHandler onPacketReceivedHandler) {
        this.onPacketReceivedHandler = onPacketReceivedHandler;
        return this;
    }

    public NvEspConnector setOnCloseHandler(OnCloseHandler onCloseHandler) {
        this.onCloseHandler = onCloseHandler;
        return this;
    }

    /**
     * Called from the constructor and again after a failed connect, to replace the disposed
     * connector and attach a new handler to it.
     */
    private void prepare() {
        if (StringUtils.isNullOrEmpty(host)) {
            throw new IllegalArgumentException("invalid argument host: " + host);
        }

        if (port < 1 || port > 65535) {
            throw new IllegalArgumentException("invalid argument port: " + port);
        }

        this.connector = this.createConnector();
        this.connector.getSessionConfig().setKeepAlive(true);
        this.connector.getSessionConfig().setReuseAddress(true);
        // SO_LINGER of 10 seconds, so closing the socket waits up to that long for unsent data.
        this.connector.getSessionConfig().setSoLinger(10);

        this.handler = new IoHandler() {
            @Override
            public void event(IoSession e, FilterEvent filterEvent) {
                // instanceof is already false for null, so the null test adds nothing to the
                // check.
                if ( filterEvent != null && filterEvent instanceof SslEvent ) {
                    LOG.info("{}: session event:{}", null != NvEspConnector.this.connector ? NvEspConnector.this.tag : "null", ((SslEvent) filterEvent).name());
                } else {
                    LOG.info("{}: session event:{}", null == NvEspConnector.this.connector ? "null" : NvEspConnector.this.tag, null != filterEvent ? filterEvent.getClass().getSimpleName() : "null");
                }
            }

            @Override
            public void sessionCreated(IoSession session) throws Exception {
                LOG.warn("{}: session created", NvEspConnector.this.tag);
                // The session is captured here, before sessionOpened; write throws until this has
                // run.
                NvEspConnector.this.ioSession = session;
                if (NvEspConnector.this.onSessionCreatedHandler != null) {
                    NvEspConnector.this.onSessionCreatedHandler.onSessionCreated();
                }
            }

            @Override
            public void sessionOpened(IoSession ioSession) throws Exception {
                LOG.warn("{}: session opened", NvEspConnector.this.tag);
            }

            @Override
            public void sessionClosed(IoSession ioSession) throws Exception {
                LOG.warn("{}: session closed", NvEspConnector.this.tag);
                if (NvEspConnector.this.onCloseHandler != null) {
                    NvEspConnector.this.onCloseHandler.onClose();
                }
            }

            @Override
            public void sessionIdle(IoSession ioSession, IdleStatus idleStatus) throws Exception {
                LOG.warn("{}: session idle", NvEspConnector.this.tag);
            }

            @Override
            public void exceptionCaught(IoSession ioSession, Throwable throwable) throws Exception {
                LOG.warn("{}: exception caught, {}", NvEspConnector.this.tag, throwable.getMessage());
                if (NvEspConnector.this.onErrorHandler != null) {
                    NvEspConnector.this.onErrorHandler.onError(throwable);
                }
                // closeAsync throws IllegalStateException unless state is CONNECTED. Teardown runs
                // on another thread because closeSession waits for a flush that this I/O thread
                // has to perform.
                NvEspConnector.this.closeAsync();
            }

            @Override
            public void messageReceived(IoSession ioSession, Object o) throws Exception {
                // The cast holds because the codec filter's decoder only emits
                // NvEspProtocolPacket.
                NvEspProtocolPacket packet = (NvEspProtocolPacket) o;
                int headType = packet.head.getHeadType();
                int packLen = packet.head.getPayloadSize();
                LOG.info("{}: message received, type: {}, len: {}", NvEspConnector.this.tag, NvEspNetConstant.getTypeName(headType), packLen);

                // A packet whose CRC does not match is logged and dropped; the packet listener
                // never sees it.
                if (!packet.verifyCrc()) {
                    LOG.warn("crc verify failed. remote: {}, local: {}", packet.head.getHeadCrc(), packet.calculateCrc(packet.bodyBuf));
                    return;
                }

                if (NvEspConnector.this.onPacketReceivedHandler != null) {
                    NvEspConnector.this.onPacketReceivedHandler.onPacketReceived(packet);
                }
            }

            @Override
            public void messageSent(IoSession ioSession, Object o) throws Exception {
                NvEspProtocolPacket packet = (NvEspProtocolPacket) o;
                int headType = packet.head.getHeadType();
                int packLen = packet.head.getPayloadSize();
                LOG.info("{}: message sent, type: {}, len: {}", NvEspConnector.this.tag, NvEspNetConstant.getTypeName(headType), packLen);
            }

            @Override
            public void inputClosed(IoSession ioSession) throws Exception {
                LOG.info("{}: input closed", NvEspConnector.this.tag);
            }
        };

        this.connector.setHandler(handler);
    }

    protected NioSocketConnector createConnector() {
        // One I/O processor thread serves this connector. The codec filter turns raw buffers into
        // packets before the handler sees them, with a new encoder and decoder per session.
        NioSocketConnector connector = new NioSocketConnector(1);
        connector.getFilterChain().addLast("codec", new ProtocolCodecFilter(new ProtocolCodecFactory() {
            @Override
            public ProtocolEncoder getEncoder(IoSession ioSession) throws Exception {
                return new NvEspEncoder();
            }

            @Override
            public ProtocolDecoder getDecoder(IoSession ioSession) throws Exception {
                return new NvEspDecoder();
            }
        }));

        return connector;
    }

    public void connect() throws IOException, IllegalStateException {
        this.connect(CONNECT_TIMEOUT);
    }

    public synchronized void connect(long timeout) throws IOException, IllegalStateException {
        if (this.state != STATE_PREPARED) {
            throw new IllegalStateException("current state: " + state);
        }

        // Zero or negative timeouts fall back to 10000 ms.
        if (timeout <= 0) {
            timeout = CONNECT_TIMEOUT;
        }
        connector.setConnectTimeoutMillis(timeout);

        try {
            ConnectFuture future = connector.connect(new InetSocketAddress(host, port));
            try {
                // await returns quietly on timeout, so a timeout is detected by the isConnected
                // check below rather than by an exception.
                future.await(timeout, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                LOG.error("{}: Connection timeout. err:{}", this.getTag(), Throwables.getStackTraceAsString(e));
                throw new IOException("Connection timeout.", e);
            }

            if (future.isDone() && future.isConnected()) {
                LOG.info("{}: Connection isConnected.", this.getTag());
                state = STATE_CONNECTED;
            } else {
                // This IOException is caught by the outer catch, which disposes again and
                // rebuilds. Every failure path therefore ends with state PREPARED and a new
                // connector.
                LOG.warn("{}: Failed to connect. done:{}, connected: {}, exception: {}", this.getTag(), future.isDone(), future.isConnected(), Throwables.getStackTraceAsString(future.getException()));
                connector.dispose();
                throw new IOException("Connection timeout.");
            }
        } catch (Exception e) {
            LOG.error("{}: Failed to connect.", this.getTag());
            connector.dispose();
            // Rebuilds the connector so that the next connect call has a live one to use.
            this.prepare();
            throw new IOException("Connection failed.", e);
        }
    }

    /**
     * State is set under the lock so that write fails at once, while closing the session and
     * disposing the connector happen on a new thread and this call returns immediately.
     */
    public synchronized void closeAsync() {
        if (state != STATE_CONNECTED) {
            throw new IllegalStateException("current state: " + state);
        }
        state = STATE_DISCONNECTED;
        new Thread(() -> {
            NvEspConnector.this.closeSession();
            if (NvEspConnector.this.connector != null) {
                NvEspConnector.this.connector.dispose();
                NvEspConnector.this.connector = null;
            }
        }).start();
    }

    /**
     * Blocks the caller for up to CONNECT_TIMEOUT while queued writes flush, then disposes the
     * connector.
     */
    public synchronized void close() {
        if (state != STATE_CONNECTED) {
            throw new IllegalStateException("current state: " + state);
        }
        state = STATE_DISCONNECTED;
        this.closeSession();
        if (connector != null) {
            connector.dispose();
            connector = null;
        }
    }

    /**
     * closeOnFlush lets already queued packets go out first. If the wait is interrupted, closeNow
     * drops them.
     */
    private void closeSession() {
        if (ioSession != null) {
            try {
                ioSession.closeOnFlush().await(CONNECT_TIMEOUT, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                LOG.error("{}: Close connection timeout.", tag);
                ioSession.closeNow();
            }
            ioSession = null;
        }
    }

    /**
     * MINA's session.write queues the packet and returns without waiting; messageSent logs it once
     * it has actually been sent.
     */
    public void write(NvEspProtocolPacket packet) throws IllegalStateException, IllegalArgumentException {
        if (state != STATE_CONNECTED) {
            LOG.warn("{}: send packet failed when not connected: st={}", this.getTag(), state);
            throw new IllegalStateException("current state: " + state);
        }

        if (packet == null) {
            LOG.warn("{}: send packet failed with null pkg!", this.getTag());
            throw new IllegalArgumentException("invalid argument packet: " + packet);
        }

        // Reads the field once, so a concurrent closeSession clearing it cannot cause a null
        // dereference between the check and the write.
        IoSession session = this.ioSession;
        if (session == null) {
            throw new IllegalStateException("current state: " + state);
        }
        session.write(packet);
    }

    public boolean isConnected() {
        // A remote close fires sessionClosed without changing state, so the live session is
        // checked as well as state.
        return state == STATE_CONNECTED && ioSession != null && ioSession.isConnected();
    }

    public interface OnSessionCreatedHandler {
        void onSessionCreated();
    }

    public interface OnPacketReceivedHandler {
        void onPacketReceived(NvEspProtocolPacket packet);
    }

    public interface OnErrorHandler {
        void onError(Throwable throwable);
    }

    public interface OnCloseHandler {
        void onClose();
    }
}
