/*
 * Builds a plain MINA connector with one I/O processor and only the protocol codec in its filter
 * chain, so packets are sent unencrypted.
 */
package com.melsatra.client.connection.camera;

import com.melsatra.client.connection.camera.codec.NvMINACodecFactory;

import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.transport.socket.nio.NioSocketConnector;

class NvIoSimpleConnector extends NvIoConnectorTpl {

    @Override
    protected NioSocketConnector createConnector(NvMINACodecFactory codecFactory) {
        NioSocketConnector connector = new NioSocketConnector(1);
        connector.getFilterChain().addLast("codec",  new ProtocolCodecFilter(codecFactory));
        return connector;
    }
}
