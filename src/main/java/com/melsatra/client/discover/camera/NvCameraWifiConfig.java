package com.melsatra.client.discover.camera;

import com.google.common.base.Throwables;
import com.melsatra.client.packet.INvPacket;
import com.melsatra.client.packet.camera.NvCameraCommandPacket;
import com.melsatra.client.packet.camera.cmd.CmdUnitConstants;
import com.melsatra.client.packet.camera.cmd.NvCameraCMDPacketFactory;
import com.melsatra.client.packet.camera.cmd.ack.NvCameraCMDBroadcastWiFiConfigAck;
import com.melsatra.client.packet.common.NvAddressPair;
import com.melsatra.client.packet.common.NvProtocolPacket;
import com.melsatra.client.packet.rest.local.device.ENvNodeReachable;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.camera.utils.NvCameraRequestMaker;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvCameraWifiConfig extends NvCameraDiscoveryTpl {

    private static final Logger log = LoggerFactory.getLogger(NvCameraWifiConfig.class.getSimpleName());

    private static final String BROADCAST_ADDRESS_WIFICONFIG = "255.255.255.255";

    private static final int BROADCAST_PORT_WIFICONFIG = 36868;

    /**
     * Shared by send and receive; it is null until initUdpSocket and again after closeUdpSocket,
     * so send or receive outside that window hits a null socket.
     */
    private DatagramSocket udpSocket;

    /**
     * Turns incoming JSON into typed packets for onReceiveMessage.
     */
    private NvCameraCMDPacketFactory cmdFactory = new NvCameraCMDPacketFactory();

    public NvCameraWifiConfig() {
        super(BROADCAST_PORT_WIFICONFIG, BROADCAST_ADDRESS_WIFICONFIG);
    }

    /**
     * A second call keeps the existing socket. The socket binds to an ephemeral local port, and
     * broadcast is enabled so that sending to the all-ones address is allowed.
     */
    public synchronized void initUdpSocket() throws SocketException {
        if (udpSocket == null) {
            udpSocket = new DatagramSocket();
            udpSocket.setBroadcast(true);

            log.info("LocalBind:" + udpSocket.getLocalSocketAddress().toString());
        }
    }

    /**
     * Once the field is null, repeated calls do nothing, and a later initUdpSocket creates a fresh
     * socket.
     */
    public synchronized void closeUdpSocket() {
        if (udpSocket != null) {
            log.info("close wifi config udp socket");
            udpSocket.close();
            udpSocket = null;
        }
    }

    /**
     * True both before the first init and after close, since the field is null in both cases.
     */
    public boolean isSocketClosed() {
        return udpSocket == null || udpSocket.isClosed();
    }

    /**
     * 发送配網信息
     */
    public void sendBroadcastMsg(String localKey, String addWay, String wifiName)
            throws IOException {
        // Needs initUdpSocket to have run first; the packet is rebuilt on every call.
        udpSocket.send(createDatagramPacket(localKey, addWay, wifiName));
    }

    /**
     * Wraps the config JSON in a one-element array inside a command packet, encodes it to the
     * protocol frame and addresses the datagram to the broadcast destination; a JSON failure is
     * logged and gives null.
     */
    private DatagramPacket createDatagramPacket(String localKey, String addWay, String wifiName)
            throws SocketException {
        try {
            NvCameraCommandPacket cmdpacket = new NvCameraCommandPacket();
            JSONObject jsonCamera = NvCameraRequestMaker.makeClientBroadcastWifiConfig(localKey, addWay, wifiName)
                    .writeToTarget();

            cmdpacket.jsonArray = new JSONArray().put(jsonCamera);

            NvProtocolPacket protPacket = cmdpacket.encode();
            byte[] sendData = protPacket.getAllBytes();

            return new DatagramPacket(sendData, sendData.length,
                    new InetSocketAddress(BROADCAST_ADDRESS_WIFICONFIG, BROADCAST_PORT_WIFICONFIG));

        } catch (JSONException e) {
            log.warn(Throwables.getStackTraceAsString(e));
        }

        return null;
    }

    public NvCameraCMDBroadcastWiFiConfigAck receiveBroadcastMsg() throws IOException {
        byte[] recvBuf = new byte[1024];
        DatagramPacket recvPak = new DatagramPacket(recvBuf, recvBuf.length);

        // Blocks until a datagram arrives, since no timeout is set on the socket here; replies
        // over 1024 bytes are cut to the buffer size.
        udpSocket.receive(recvPak);

        log.info("UDPRecv:" + recvPak.getLength());
        NvProtocolPacket protPacket = NvProtocolPacket.parseFromBytes(recvPak.getData());

        if (protPacket == null) {
            return null;
        }

        // Only command packets (head type 200) carry acks; any other packet is skipped.
        if (protPacket.head.getHeadType() != 200) {
            return null;
        }

        NvCameraCommandPacket cmdPacket = new NvCameraCommandPacket();
        // A failed decode or a packet without a JSON array gives null rather than an exception.
        if (!cmdPacket.decode(protPacket) || cmdPacket.jsonArray == null) {
            return null;
        }
        // Returns the first element that parses as a Wi-Fi config ack; malformed elements are
        // logged and skipped, and null follows if none match.
        for (int i = 0; i < cmdPacket.jsonArray.length(); i++) {
            try {
                JSONObject jsonObject = cmdPacket.jsonArray.getJSONObject(i);
                NvCameraCMDBroadcastWiFiConfigAck ack = parseReceivedJsonObj(jsonObject);
                if (ack != null) {
                    return ack;
                }
            } catch (JSONException e) {
                log.warn(Throwables.getStackTraceAsString(e));
            }
        }
        return null;
    }

    /**
     * Accepts only the broadcast Wi-Fi config unit at version 1; any other type or version, such
     * as version 2, gives null, as does a JSON error.
     */
    public NvCameraCMDBroadcastWiFiConfigAck parseReceivedJsonObj(JSONObject jsonObject) {
        try {
            int unitType = CmdUnitConstants.parseUnitType(jsonObject);
            int unitVersion = CmdUnitConstants.parseUnitVersion(jsonObject);
            if (unitType == CmdUnitConstants.NETVIEW_CT2CA_CLIENT_BROADCAST_CAMERA_WIFI_CONFIG
                    && unitVersion == 1) {
                NvCameraCMDBroadcastWiFiConfigAck ack = new NvCameraCMDBroadcastWiFiConfigAck();
                ack.readFromTarget(jsonObject);
                return ack;
            }
        } catch (JSONException e) {
            log.warn(Throwables.getStackTraceAsString(e));
        }
        return null;
    }

    /**
     * Written by brocastConfigToCamera and read by onBroadcastMessage.
     */
    String action;
    String key;
    String value;

    /**
     * Stores key, action and value for onBroadcastMessage, so call it before the broadcast starts.
     */
    public void brocastConfigToCamera(int messageType, int port, int srcPort, String key,
            String action, String value) {

        this.key = key;
        this.action = action;
        this.value = value;
    }

    /**
     * Rebuilds the payload from the stored fields on each call, so changing them affects later
     * broadcasts; a JSON error gives null.
     */
    @Override
    public JSONObject onBroadcastMessage() {
        try {
            JSONObject jsonObject = NvCameraRequestMaker.makeClientBroadcastWifiConfig(key, action, value).writeToTarget();
            log.info("Brocast wifi key to add device start :" + jsonObject.toString());
            return jsonObject;
        } catch (JSONException e) {
            log.warn(Throwables.getStackTraceAsString(e));
        }
        return null;
    }

    /**
     * Only a decoded Wi-Fi config ack is turned into a device node; other packet types and JSON
     * errors produce at most a log line.
     */
    @Override
    public void onReceiveMessage(JSONObject jsonObject) {
        try {
            INvPacket<JSONObject, JSONException> iNvPacket = cmdFactory.decodePacket(jsonObject);

            if (iNvPacket instanceof NvCameraCMDBroadcastWiFiConfigAck) {
                NvCameraCMDBroadcastWiFiConfigAck nvCameraCMDBroadcastWiFiConfigAck = (NvCameraCMDBroadcastWiFiConfigAck) iNvPacket;
                NVLocalDeviceNode wifiAdd = new NVLocalDeviceNode();
                wifiAdd.serialNumber = nvCameraCMDBroadcastWiFiConfigAck.deviceID;
                // The address comes from the ack's listening IP and port, through NvAddressPair's
                // string form.
                wifiAdd.address = new NvAddressPair(nvCameraCMDBroadcastWiFiConfigAck.listenIP,
                        nvCameraCMDBroadcastWiFiConfigAck.listenPort).toString();
                wifiAdd.setCurrentFirmware(nvCameraCMDBroadcastWiFiConfigAck.version);
                wifiAdd.localKey = nvCameraCMDBroadcastWiFiConfigAck.localKey;
                wifiAdd.reachable = ENvNodeReachable.LOCAL;
                log.info("Wifi add device : {}, Device info: {}, success!", wifiAdd.getSerialNumber(),
                        jsonObject.toString());
            }
        } catch (JSONException e) {
            log.warn(Throwables.getStackTraceAsString(e));
        }
    }

    @Override
    public void onStop() {
        log.info("Stop brocast wifi key to add device ...");
    }

    @Override
    public void onStart() {
        log.info("start brocast wifi key to add device ...");
    }

}
