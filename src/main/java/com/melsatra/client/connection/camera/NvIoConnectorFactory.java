/*
 * Chooses between the TLS and plain connector implementations, and applies shared socket settings
 * to a MINA connector's session config: address reuse and a reader idle time. Each configure
 * method logs and returns without change when its argument is null, and the connector variant does
 * the same when the config is not a DefaultSocketSessionConfig.
 */
package com.melsatra.client.connection.camera;

import com.melsatra.client.ssl.socket.SSLContextFactory;

import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.transport.socket.DefaultSocketSessionConfig;
import org.apache.mina.transport.socket.SocketSessionConfig;
import org.apache.mina.transport.socket.nio.NioSocketConnector;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvIoConnectorFactory {
    /**
     * Seconds without any read before MINA reports the session as reader-idle; NvIoSessionHandler
     * passes this on to the caller's handler as an IOException.
     */
    private static final int READ_TIMEOUT = 30;    // s
    private static final int WRITE_TIMEOUT = 8;
    private static final Logger LOG = LoggerFactory.getLogger("NvIoConnectorFactory");

    public static INvIoConnector create(boolean useSsl) {
        if (useSsl) {
            // The TLS connector takes the SSL context from SSLContextFactory.
            return new NvIoSSLConnector(SSLContextFactory.getSslContext());
        }
        return new NvIoSimpleConnector();
    }

    public static void configureDefaultSession(NioSocketConnector connector) {
        if (null == connector) {
            LOG.warn("ignore without connector");
            return;
        }
        SocketSessionConfig config = connector.getSessionConfig();
        if (null == config) {
            LOG.warn("ignore without session config");
        } else if (config instanceof DefaultSocketSessionConfig) {
            configureDefaultSession((DefaultSocketSessionConfig) config);
        } else {
            LOG.warn("ignore with wrong type: {}", config.getClass().getSimpleName());
        }
    }

    public static void configureDefaultSession(DefaultSocketSessionConfig config) {
        if (null == config) {
            LOG.warn("ignore without session config");
        } else {
            config.setReuseAddress(true);
            config.setIdleTime(IdleStatus.READER_IDLE, READ_TIMEOUT);
        }
    }
}
