/*
 * Fills the template's login and connect steps for a TCP link. doLogin opens the socket and does
 * the whole login exchange in openStream, and doConnect then only checks that the socket is still
 * there. recv and send use the streams kept from that socket, and close drops all three references
 * so later calls return null or -1. The package-private constructor and getLoginType let a
 * subclass reuse this flow with another connection and login type.
 */
package com.melsatra.client.service.camera.ii;

import com.google.common.base.Throwables;
import com.melsatra.client.packet.camera.ii.NvCameraIILoginAck;
import com.melsatra.client.packet.camera.ii.NvCameraIILoginAckTpl;
import com.melsatra.client.packet.camera.ii.NvCameraIILoginReq;
import com.melsatra.client.packet.camera.ii.NvCameraIILoginReqTpl;
import com.melsatra.client.packet.common.NvAddressPair;
import com.melsatra.client.packet.common.NvProtocolPacket;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.client.service.camera.enums.ENvCameraConnectionType;
import com.melsatra.client.service.camera.enums.ENvCameraTaskType;

import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * TCP connection straight to the camera: the login request goes to the device address, and the
 * same socket then carries the protocol packets (type byte, 2-byte length, payload).
 */
public class NvCameraIILANSocket extends NvCameraIISocketTpl {
    private static final Logger LOG = LoggerFactory.getLogger(NvCameraIILANSocket.class.getSimpleName());
    private static final int LOGIN_TYPE = 51;
    /**
     * Connecting waits up to 10 s; every read, both the login reply and later recv calls, times
     * out after 30 s.
     */
    private static final int SOCKET_CONNECT_TIMEOUT = 10000;
    private static final int SOCKET_READ_TIMEOUT    = 30000;

    private Socket socket;
    private DataInputStream input;
    private OutputStream output;

    public NvCameraIILANSocket(NVUserCredential userCredential, NVLocalDeviceNode device, NvAddressPair addressPair, ENvCameraTaskType taskType) {
        this(userCredential, device, addressPair, ENvCameraConnectionType.TCP_LAN, taskType);
    }

    NvCameraIILANSocket(NVUserCredential userCredential, NVLocalDeviceNode device, NvAddressPair addressPair, ENvCameraConnectionType connectionType, ENvCameraTaskType taskType) {
        super(userCredential, device, addressPair, connectionType, taskType);
    }

    /**
     * Package-private and overridable, so a subclass built with the second constructor can log in
     * with a different type.
     */
    int getLoginType() {
        return LOGIN_TYPE;
    }

    @Override
    @SuppressWarnings("unchecked")
    <T extends NvCameraIILoginReqTpl> T createLoginRequest() {
        NvCameraIILoginReq req = new NvCameraIILoginReq(getLoginType());
        req.username = getUser();
        req.password = getPassword();
        req.cameraId = getSerialNumber();
        req.taskType = getTaskType();
        return (T) req;
    }

    @Override
    <T extends NvCameraIILoginAckTpl> T doLogin() {
        // The login reply and the data stream share one socket, so logging in here also opens the
        // stream.
        return openStream(getDeviceHost(), getDevicePort());
    }

    @Override
    boolean doConnect(NvCameraIILoginAckTpl response) {
        // openStream closes and nulls the socket on every path except a decoded ack, so a non-null
        // socket here means the login got through and close has not run since.
        return socket != null;
    }

    /**
     * Connects to host:port, logs in on that socket and keeps it open for the data stream.
     * Returns null and closes the socket if any step fails.
     */
    @SuppressWarnings("unchecked")
    <T extends NvCameraIILoginAckTpl> T openStream(String host, int port) {
        NvCameraIILoginReq request = createLoginRequest();
        NvProtocolPacket packet = request.encode();
        // An unencodable request fails before any socket is opened, so there is nothing to close.
        if (packet == null) {
            return null;
        }
        try {
            LOG.info("Login to {}:{}, {}", host, port, getConnectionType());
            socket = new Socket();
            // The read timeout is set before connecting, so the login reply read below waits at
            // most 30 s.
            socket.setSoTimeout(SOCKET_READ_TIMEOUT);
            socket.connect(new InetSocketAddress(host, port), SOCKET_CONNECT_TIMEOUT);
            output = socket.getOutputStream();
            input = new DataInputStream(socket.getInputStream());
            if (!NvProtocolPacket.write(output, packet)) {
                // Code 161 is recorded when the login write fails, 162 below when no reply is
                // read, and 164 when anything throws.
                setResultType(161);
                close();
                return null;
            }
            NvProtocolPacket response = NvProtocolPacket.read(input);
            if (response == null) {
                setResultType(162);
                close();
                return null;
            }
            NvCameraIILoginAck ack = new NvCameraIILoginAck();
            // A reply that decodes as a login ack is returned with the socket left open for the
            // stream.
            if (ack.decode(response)) {
                return (T) ack;
            }
            // A reply that is not an ack but has head type 1 goes to handleErrorResponse; in both
            // cases the code falls through to close and returns null.
            if (response.head.getHeadType() == 1) {
                handleErrorResponse(response);
            }
        } catch (Exception e) {
            // Any exception, connect and read timeouts included, is recorded as 164 and falls
            // through to close.
            setResultType(164);
            LOG.warn("Login {} error: {}", getConnectionType(), Throwables.getStackTraceAsString(e));
        }
        close();
        return null;
    }

    @Override
    public byte[] recv() {
        if (input == null) {
            return null;
        }
        try {
            // Reads one packet: a type byte, a big-endian unsigned 16-bit length (0 to 65535),
            // then that many payload bytes. The three header bytes are written back in front of
            // the payload; for example, type 7 with length 300 gives 7, 0x01, 0x2C and then 300
            // bytes.
            int type = input.readUnsignedByte();
            int length = input.readUnsignedShort();
            byte[] data = new byte[3 + length];
            data[0] = (byte) type;
            data[1] = (byte) (length >> 8);
            data[2] = (byte) length;
            // readFully waits for all length bytes; end of stream or the 30 s timeout throws, and
            // recv then returns null.
            input.readFully(data, 3, length);
            return data;
        } catch (Exception e) {
            LOG.warn("recv error, {}: {}", getConnectionType(), e.getMessage());
        }
        return null;
    }

    /**
     * Writes the bytes as given, so the caller must frame them. It returns their count on success
     * and -1 when closed or on error.
     */
    @Override
    public int send(byte[] data) {
        if (output == null) {
            return -1;
        }
        try {
            output.write(data);
            output.flush();
            return data.length;
        } catch (Exception e) {
            LOG.warn("send error, {}: {}", getConnectionType(), e.getMessage());
        }
        return -1;
    }

    @Override
    public void close() {
        // Nulling all three references makes recv and send return at once after close.
        doSafeClose(socket, LOG);
        socket = null;
        input = null;
        output = null;
    }
}
