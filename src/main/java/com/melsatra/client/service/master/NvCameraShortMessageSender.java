/*
 * Sends plugin info to a camera by the first route that fits the device: a direct local
 * connection, a plain or TLS socket packet to its app server when it is online, or a REST message
 * when it is not. The caller's callback is kept in a field and told when sending starts, succeeds
 * or fails. On the local route, success arrives later through the controller's callback, which
 * also closes and drops the shared controller.
 */
package com.melsatra.client.service.master;

import com.google.common.base.Throwables;
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelInfo;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginInfo;
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame;
import com.melsatra.client.packet.common.NetviewAbstractPacket;
import com.melsatra.client.packet.common.NvAddressPair;
import com.melsatra.client.packet.common.NvProtocolPacket;
import com.melsatra.client.packet.relay.ENvRelayHangUpResult;
import com.melsatra.client.packet.rest.business.util.BusinessConstants;
import com.melsatra.client.packet.rest.local.device.ENvNodeReachable;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.camera.deprecated.INvCameraControlCallback;
import com.melsatra.client.service.camera.deprecated.INvCameraController;
import com.melsatra.client.service.camera.deprecated.NvCameraControlFactory;
import com.melsatra.client.service.camera.enums.ENvCameraConnectionType;
import com.melsatra.client.service.camera.enums.ENvCameraTaskType;
import com.melsatra.client.service.camera.exception.ENvCameraControlError;
import com.melsatra.client.service.camera.exception.NvCameraControlException;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.client.service.rest.NVRestFactory;
import com.melsatra.client.ssl.socket.SSLContextFactory;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;

import org.json.JSONException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvCameraShortMessageSender implements INvCameraShortMessageSender {
    private static final Logger LOG = LoggerFactory.getLogger(NvCameraShortMessageSender.class.getSimpleName());
    /**
     * Process-wide switch read on every app-server send: when true the packet goes over TLS to
     * port 444, otherwise in plain form to the port from the device's server address pair.
     */
    public static boolean mUseSSL = false;
    private static final int SOCKET_READ_TIMEOUT    = 30000;
    private static final int SOCKET_CONNECT_TIMEOUT = 10000;
    private static final int DEFAULT_SSL_PORT       = 444;
    private NVKeyManager keyManager;
    /**
     * Set on each sendSetPluginInfo call and read later by the local controller's callbacks, so a
     * second call before the first one's reply sends that reply to the newer callback.
     */
    private INvCameraShortMessageCallback callBack;
    /**
     * Controller of the current local send, kept so the success callback can close it, and set to
     * null once closed or when creation fails.
     */
    private INvCameraController controller = null;

    public NvCameraShortMessageSender(NVKeyManager keyManager) {
        this.keyManager = keyManager;
    }

    @Override
    public boolean sendSetPluginInfo(NVLocalDeviceNode device, NvCameraPluginInfo pluginInfo, INvCameraShortMessageCallback callBack) {
        // Null device or plugin info returns false without touching any callback or stored state.
        if(device == null || pluginInfo == null) {
            return false;
        }
        this.callBack = callBack;
        // The local route is tried first, and its success skips the cloud routes; if it fails, a
        // device that is also cloud-reachable falls through to them.
        if(device.reachable == ENvNodeReachable.LOCAL || device.reachable == ENvNodeReachable.BOTH_CLOUD_LOCAL) {
            boolean ret = sendLocalMessage(device, pluginInfo);
            if(ret) {
                return true;
            }
        }

        // Online devices get a packet straight from their app server over a socket, and offline
        // ones get a REST message addressed to their web endpoint.
        if(device.reachable == ENvNodeReachable.CLOUD || device.reachable == ENvNodeReachable.BOTH_CLOUD_LOCAL) {
            if (device.isOnline()) {
                return sendToAppServer(device, pluginInfo);
            } else {
                return sendCloudMessage(device, pluginInfo);
            }
        }
        // Reached when the device is reachable only locally and the local send failed, or when its
        // reachability is none of the checked values.
        return false;
    }

    /**
     * Returns true once the config connection is up and the write has been issued; the device's
     * reply arrives later through onPluginInfoAvailable, which is where sendSuccess is called.
     */
    private boolean sendLocalMessage(final NVLocalDeviceNode device, NvCameraPluginInfo pluginInfo) {
        try {
            controller = NvCameraControlFactory.getCameraController(new INvCameraControlCallback() {
                @Override
                public void onMediaAvailable(NvCameraMediaFrame mediaFrame) {

                }

                @Override
                public void onPluginInfoAvailable(NvCameraPluginInfo pluginInfo) {
                    if(callBack != null) {
                        closeConnection();
                        callBack.sendSuccess(pluginInfo);
                        LOG.info("local wifi to send cmd to device success! device:" + device.serialNumber + " cmd name:" + pluginInfo.type.name());
                    }
                }

                @Override
                public void onReconnect() {

                }

                @Override
                public void onConnectionEstablished(ENvCameraConnectionType type) {
                    if(callBack != null) {
                        // On the local route sendStarting fires only when the controller reports
                        // an established connection, not at call time as on the cloud routes.
                        callBack.sendStarting();
                        LOG.info("local wifi to send cmd to device " + device.serialNumber + "start!");
                    }
                }

                @Override
                public void onConnectionClosed(ENvCameraTaskType type) {

                }

                @Override
                public void onErrorHappened(ENvCameraControlError error) {

                }

                @Override
                public void onHangUpWithMessageCompleted(ENvRelayHangUpResult result) {

                }

                @Override
                public void onChannelSelected(List<NvCameraChannelInfo> channelInfos) {

                }

                @Override
                public void onDoorBellComplete(String serialNumber) {

                }
            }, device, keyManager, false);
        } catch (NvCameraControlException e) {
            e.printStackTrace();
            // Clears any controller left from an earlier call so the null check below returns
            // false instead of using it.
            controller = null;
        }
        if(controller == null) {
            return false;
        }
        // A failed config connection returns false, letting sendSetPluginInfo try the cloud routes
        // for devices reachable both ways.
        if(controller.connectConfig()) {
            controller.writePluginInfo(pluginInfo);
            return true;
        }
        return false;
    }

    /**
     * Builds the protocol packet, connects to the device's server address and writes it once. It
     * calls sendSuccess and returns true only after the write. Any exception during setup or write
     * is logged, reported to onError as code 90003 with its message, and yields false.
     */
    public boolean sendToAppServer(NVLocalDeviceNode device, NvCameraPluginInfo pluginInfo) {
        NvAddressPair addressPair = NvAddressPair.getInstance(device.serverAddr);
        NetviewAbstractPacket fullPacket = null;
        if (pluginInfo == null) return false;
        fullPacket = NvMasterHelper.makeShortMessagePacket(device, pluginInfo);

        Socket socket = null;
        SSLSocket sslSocket = null;
        try {
            LOG.info("ssl send cmd to app server start!");
            if(callBack != null) {
                callBack.sendStarting();
            }
            // The SSL context is made before the socket connects.
            SSLContext sslContext = mUseSSL ? SSLContextFactory.getSslContext() : null;
            // With SSL on, the port is fixed at 444 whatever the address pair says; for example, a
            // pair with port 8000 is dialled on 444 when mUseSSL is true and on 8000 when it is
            // false.
            int port = mUseSSL ? DEFAULT_SSL_PORT : addressPair.port;
            socket = new Socket();
            // Reads wait up to 30 s and the connect up to 10 s, both in milliseconds, and a
            // timeout throws into the catch below.
            socket.setSoTimeout(SOCKET_READ_TIMEOUT);
            socket.connect(new InetSocketAddress(addressPair.host, port), SOCKET_CONNECT_TIMEOUT);
            if (!mUseSSL) {
                NvProtocolPacket.write(socket.getOutputStream(), fullPacket.encode());
                LOG.info("send cmd to app server success! Packet body:" + fullPacket.toString() + new String(fullPacket.encode().bodyBuf));
            } else {
                // TLS is layered over the already connected plain socket; the final true makes
                // closing the SSL socket also close the underlying one.
                sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, addressPair.host, port, true);
                sslSocket.setEnabledCipherSuites(BusinessConstants.ANDROID_SUPPORTED_CIPHER_SUITES);
                sslSocket.setUseClientMode(true);
                // getSession runs the handshake if it has not happened yet, then the platform's
                // default verifier checks the host against the server certificate; a mismatch
                // throws, and the catch turns it into onError.
                if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(addressPair.host, sslSocket.getSession())) {
                    throw new SSLPeerUnverifiedException("Host name does not match certificate: " + addressPair.host);
                }

                NvProtocolPacket.write(sslSocket.getOutputStream(), fullPacket.encode());
                LOG.info("ssl send cmd to app server success! Packet body:" + new String(fullPacket.encode().bodyBuf));
            }
            if(callBack != null) {
                callBack.sendSuccess(pluginInfo);
            }
            return true;
        } catch (Exception e) {
            LOG.warn(com.google.common.base.Throwables.getStackTraceAsString(e));
            if(callBack != null) {
                callBack.onError(new NVAPIException(90003, e.getMessage()));
            }
        } finally {
            // Each socket is closed in its own try, so a failure closing one still lets the other
            // be closed.
            if(socket != null) {
                try {
                    socket.close();
                } catch (Exception e) {
                    LOG.warn(com.google.common.base.Throwables.getStackTraceAsString(e));
                }
            }

            if(sslSocket != null) {
                try {
                    sslSocket.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    LOG.warn(com.google.common.base.Throwables.getStackTraceAsString(e));
                }
            }
        }
        return false;
    }

    /**
     * Sends the plugin info as JSON built by NvMasterHelper through the REST client to the
     * device's web endpoint. An NVAPIException from the client goes to onError unchanged, while a
     * JSON build failure is wrapped as code 90003.
     */
    private boolean sendCloudMessage(NVLocalDeviceNode device, NvCameraPluginInfo pluginInfo) {
        try {
            if(callBack != null) {
                callBack.sendStarting();
            }
            NVRestFactory.getRestClient().createMessageToDevice(device.webEndpoint, NvMasterHelper.writePluginInfo(device, pluginInfo));
            if(callBack != null) {
                callBack.sendSuccess(pluginInfo);
            }
            return true;
        } catch (NVAPIException e) {
            LOG.warn(com.google.common.base.Throwables.getStackTraceAsString(e));
            if (callBack != null) callBack.onError(e);
        } catch (JSONException e2) {
            LOG.warn(com.google.common.base.Throwables.getStackTraceAsString(e2));
            if (callBack != null) callBack.onError(new NVAPIException(90003, e2.getMessage()));
        }
        return false;
    }

    /**
     * Clears the field after closing, so a repeated call finds null and returns without closing
     * again.
     */
    private void closeConnection() {
        if (controller != null) {
            controller.closeConnection();
            controller = null;
        }
    }
}
