/*
 * Builds a MINA connector with one I/O processor whose filter chain runs TLS in client mode ahead
 * of the protocol codec. Outgoing packets are therefore encoded before encryption, and incoming
 * data is decrypted before decoding.
 */
package com.melsatra.client.connection.camera;

import com.melsatra.client.connection.camera.codec.NvMINACodecFactory;
import com.melsatra.client.ssl.socket.SSLUtils;

import javax.net.ssl.SSLContext;

import org.apache.mina.core.filterchain.DefaultIoFilterChainBuilder;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.filter.ssl.SslFilter;
import org.apache.mina.transport.socket.nio.NioSocketConnector;

class NvIoSSLConnector extends NvIoConnectorTpl {
    private final SSLContext sslContext;

    public NvIoSSLConnector(SSLContext context) {
        sslContext = context;
    }

    @Override
    protected NioSocketConnector createConnector(NvMINACodecFactory codecFactory) {
        NioSocketConnector connector = new NioSocketConnector(1);

        DefaultIoFilterChainBuilder filterChain = connector.getFilterChain();
        SslFilter sslFilter = new SslFilter(sslContext);
        sslFilter.setUseClientMode(true);
        // When SSLUtils returns no cipher list, the SSL context's default suites stay enabled.
        String[] sslCipherSuites = SSLUtils.getSupportedSSLCipherSuites();
        if (sslCipherSuites != null)
            sslFilter.setEnabledCipherSuites(sslCipherSuites);
        filterChain.addLast("ssl", sslFilter);
        filterChain.addLast("codec",  new ProtocolCodecFilter(codecFactory));

        return connector;
    }
}
