/*
 * Login goes through sendAndReceive to the server, whose ack must carry the camera's peer address.
 * doConnect then opens a UDP socket on the local port and sends the encoded login to that address
 * as punch datagrams, up to five times, waiting 1 s after each. The first datagram back from
 * exactly that address completes the punch; the timeout then becomes 30 s, and recv and send
 * exchange whole datagrams with that fixed peer. Any failure closes the socket, after which recv
 * returns null and send returns -1.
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

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * UDP hole punch: the server named by the device answers the login with the camera's public
 * address, then datagrams are exchanged with it directly from the given local port (0: any).
 */
public class NvCameraIINATSocket extends NvCameraIISocketTpl {
    private static final Logger LOG = LoggerFactory.getLogger(NvCameraIINATSocket.class.getSimpleName());
    /**
     * One login type serves both the server login and the punch packets.
     */
    private static final int LOGIN_TYPE = 52;
    /**
     * Five tries of one second each bound the punch to about 5 s plus send time.
     */
    private static final int PUNCH_TRIES = 5;
    private static final int PUNCH_TIMEOUT = 1000;
    private static final int SOCKET_READ_TIMEOUT = 30000;
    /**
     * Large enough for any UDP payload; each recv allocates a buffer of this size.
     */
    private static final int MAX_DATAGRAM_SIZE = 65536;

    /**
     * 0 lets the system pick the port.
     */
    private final int localPort;
    private DatagramSocket udpSocket;
    private InetSocketAddress peer;

    public NvCameraIINATSocket(NVUserCredential userCredential, NVLocalDeviceNode device, NvAddressPair addressPair, ENvCameraTaskType taskType, int localPort) {
        super(userCredential, device, addressPair, ENvCameraConnectionType.UDP_PUNCH, taskType);
        this.localPort = localPort;
    }

    @Override
    @SuppressWarnings("unchecked")
    <T extends NvCameraIILoginReqTpl> T createLoginRequest() {
        NvCameraIILoginReq req = new NvCameraIILoginReq(LOGIN_TYPE);
        req.username = getUser();
        req.password = getPassword();
        req.cameraId = getSerialNumber();
        req.taskType = getTaskType();
        return (T) req;
    }

    @Override
    @SuppressWarnings("unchecked")
    <T extends NvCameraIILoginAckTpl> T doLogin() {
        NvCameraIILoginReq request = createLoginRequest();
        // The server login goes through sendAndReceive, because the punch socket does not exist
        // until doConnect.
        NvProtocolPacket response = sendAndReceive(request.encode());
        if (response == null) {
            return null;
        }
        NvCameraIILoginAck ack = new NvCameraIILoginAck();
        // An ack without a peer address gives nothing to punch to, so it counts as a failed login.
        if (ack.decode(response) && ack.peerAddress != null) {
            return (T) ack;
        }
        // A non-ack reply with head type 1 goes to handleErrorResponse before null is returned.
        if (response.head.getHeadType() == 1) {
            handleErrorResponse(response);
        }
        return null;
    }

    /**
     * Sends the login packet to the camera's public address until the camera answers.
     */
    @Override
    boolean doConnect(NvCameraIILoginAckTpl response) {
        // The cast holds because doLogin returns only NvCameraIILoginAck instances with a peer
        // address.
        NvAddressPair address = ((NvCameraIILoginAck) response).peerAddress;
        NvCameraIILoginReq request = createLoginRequest();
        NvProtocolPacket packet = request.encode();
        if (packet == null) {
            return false;
        }
        try {
            peer = new InetSocketAddress(address.host, address.port);
            // If a non-zero localPort is already bound this throws, and the punch ends through the
            // outer catch and close.
            udpSocket = new DatagramSocket(localPort);
            udpSocket.setSoTimeout(PUNCH_TIMEOUT);
            // The same login bytes are the punch payload on every try.
            byte[] punch = packet.getAllBytes();
            byte[] buf = new byte[MAX_DATAGRAM_SIZE];
            for (int i = 0; i < PUNCH_TRIES; i++) {
                udpSocket.send(new DatagramPacket(punch, punch.length, peer));
                try {
                    DatagramPacket reply = new DatagramPacket(buf, buf.length);
                    udpSocket.receive(reply);
                    // A datagram from any other address is ignored but still uses up that try; the
                    // loop sends again.
                    if (peer.equals(reply.getSocketAddress())) {
                        // Once punched, reads wait up to 30 s, like the TCP socket's reads.
                        udpSocket.setSoTimeout(SOCKET_READ_TIMEOUT);
                        return true;
                    }
                } catch (java.net.SocketTimeoutException e) {
                    // A timeout ends only this try; other errors leave the loop through the outer
                    // catch.
                    LOG.info("punch {} to {} unanswered", i, address);
                }
            }
        } catch (Exception e) {
            LOG.warn("punch to {} failed: {}", address, Throwables.getStackTraceAsString(e));
        }
        // Reached after five unanswered tries or an error.
        close();
        return false;
    }

    @Override
    public byte[] recv() {
        if (udpSocket == null) {
            return null;
        }
        try {
            byte[] buf = new byte[MAX_DATAGRAM_SIZE];
            DatagramPacket packet = new DatagramPacket(buf, buf.length);
            udpSocket.receive(packet);
            // Each datagram comes back as one trimmed array; unlike the TCP socket, no header is
            // parsed here.
            byte[] data = new byte[packet.getLength()];
            System.arraycopy(buf, 0, data, 0, data.length);
            return data;
        } catch (Exception e) {
            LOG.warn("recv error: {}", e.getMessage());
        }
        return null;
    }

    @Override
    public int send(byte[] data) {
        if (udpSocket == null) {
            return -1;
        }
        try {
            // Every send goes to the punched peer; before doConnect there is no socket, so send
            // returns -1.
            udpSocket.send(new DatagramPacket(data, data.length, peer));
            return data.length;
        } catch (Exception e) {
            LOG.warn("send error: {}", e.getMessage());
        }
        return -1;
    }

    @Override
    public void close() {
        // The socket is nulled, so a second close does nothing; peer is kept.
        if (udpSocket != null) {
            udpSocket.close();
            udpSocket = null;
        }
    }
}
