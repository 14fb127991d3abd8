/*
 * Opens a TCP connection to the master server to ask for an auth ticket, and builds short-message
 * packets that carry one plugin setting for a device. asyncRequestAuth takes host and port from
 * the request's server info, adjusts the port for SSL or plain mode, and gives the request and
 * callback to NvMasterIoHandler, which carries out the login once connected. Failures before or
 * during connection setup go straight to the callback. The writePluginInfo pair wraps a single
 * plugin into a set-plugins JSON array addressed by numeric device id.
 */
package com.melsatra.client.service.master;

import com.melsatra.client.auth.ENvAuthError;
import com.melsatra.client.auth.INvAsyncAuthCallback;
import com.melsatra.client.connection.camera.INvIoConnector;
import com.melsatra.client.connection.camera.NvIoConnectorFactory;
import com.melsatra.client.connection.camera.codec.ENvDecoder;
import com.melsatra.client.connection.camera.codec.ENvEncoder;
import com.melsatra.client.connection.camera.codec.NvMINACodecFactory;
import com.melsatra.client.packet.camera.auth.NvCameraAuthRequest;
import com.melsatra.client.packet.camera.auth.NvCameraAuthResponse;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginInfo;
import com.melsatra.client.packet.common.NvAddressPair;
import com.melsatra.client.packet.master.NvCameraShortMessageRequest;
import com.melsatra.client.packet.rest.api.request.NVRestAPICreateMessageToDeviceRequest;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.camera.utils.NvCameraRequestMaker;
import com.melsatra.client.utils.StringUtils;
import com.melsatra.client.utils.Throwables;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvMasterHelper {
    private static final Logger LOG = LoggerFactory.getLogger("NvMasterHelper");
    private static final int DEFAULT_HTTP_PORT = 80;
    private static final int MASTER_SERVER_HTTP_PORT = 81;
    private static final int MASTER_SERVER_HTTPS_PORT = 444;
    /**
     * Ten seconds in milliseconds, passed to connect.
     */
    private static final long TOKEN_SERVER_CONNECT_TIMEOUT = 10 * 1000;

    static void asyncRequestAuth(final NvCameraAuthRequest request, final INvAsyncAuthCallback<NvCameraAuthRequest, NvCameraAuthResponse> callback) {
        try {
            // Nothing is connected for a null request or empty server info; the callback gets
            // REQUEST_FAILED.
            if(null == request || StringUtils.isNullOrEmpty(request.serverInfo())) {
                LOG.error("invalid arguments: request:{}", request);
                if(null != callback) {
                    callback.onAsyncAuthThrows(ENvAuthError.REQUEST_FAILED);
                }
                return;
            }

            final NvAddressPair addressPair = NvAddressPair.getInstance(request.serverInfo());

            // Example: port 80 with SSL becomes 444, while another port with SSL, such as 8443, is
            // kept.
            if (DEFAULT_HTTP_PORT == addressPair.port) {
                addressPair.port = MASTER_SERVER_HTTPS_PORT;
            }

            final boolean useSSL = request.isSupportSSL();
            // Without SSL the port is always 81, whatever the server info or the step above set.
            if (!useSSL) {
                addressPair.port = MASTER_SERVER_HTTP_PORT;
            }
            LOG.warn("target: {}", addressPair);
            final INvIoConnector connector = NvIoConnectorFactory.create(useSSL);

            final NvMasterIoHandler handler = new NvMasterIoHandler(request, callback);

            // The same "app-server" tag names both the codec factory and the connector.
            final NvMINACodecFactory codecFactory = new NvMINACodecFactory("app-server", ENvEncoder.TCP, ENvDecoder.TCP);

            connector.prepare("app-server", addressPair.host, addressPair.port, handler, codecFactory);
            connector.connect(TOKEN_SERVER_CONNECT_TIMEOUT);
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            LOG.warn("connect failed: {}", Throwables.getStackTraceAsString(e));
            if(null != callback) {
                callback.onAsyncAuthThrows(ENvAuthError.CONNECT_FAILED);
            }
        }
    }

    /**
     * A packet is still returned when no body can be built; its body is then null.
     */
    public static NvCameraShortMessageRequest makeShortMessagePacket(final NVLocalDeviceNode deviceNode, final NvCameraPluginInfo<?> plugin) {
        NvCameraShortMessageRequest pkt = null;
        try {
            pkt = new NvCameraShortMessageRequest();
            pkt.deviceID = deviceNode.getSerialNumber();
            NVRestAPICreateMessageToDeviceRequest body = writePluginInfo(deviceNode, plugin);
            // body is null when the device id is 0 or the plugin is null.
            pkt.body = null == body ? null : body.body.toString();
        } catch (JSONException e) {
            LOG.warn(Throwables.getStackTraceAsString(e));
        }
        return pkt;
    }

    static NVRestAPICreateMessageToDeviceRequest writePluginInfo(final NVLocalDeviceNode deviceNode, final NvCameraPluginInfo<?> pluginInfo) throws JSONException {
        if(null == deviceNode) {
            return null;
        }
        // Uses the node's numeric deviceID field, not the serial number used for the packet's
        // deviceID.
        return writePluginInfo(deviceNode.deviceID, pluginInfo);
    }

    public static NVRestAPICreateMessageToDeviceRequest writePluginInfo(final long deviceID, final NvCameraPluginInfo<?> pluginInfo) throws JSONException {
        // A device id of 0 is treated as having no device.
        if(0 == deviceID || null == pluginInfo) {
            return null;
        }
        List<NvCameraPluginInfo<?>> plugins = new ArrayList<>();
        plugins.add(pluginInfo);
        JSONObject pluginInfos = NvCameraRequestMaker.makeSetPluginsUnit(plugins).writeToTarget();
        // The body is a one-element array holding the set-plugins unit.
        JSONArray body = new JSONArray().put(pluginInfos);

        return new NVRestAPICreateMessageToDeviceRequest(deviceID, body);
    }
}
