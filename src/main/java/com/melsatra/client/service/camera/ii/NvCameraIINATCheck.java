/*
 * One-shot probe: checkNatType sends a single encoded check datagram from a fresh UDP socket on
 * any free port and waits up to 3 s for one reply. If the reply decodes, its sid is stored as the
 * NAT type; the socket is closed on every path. When a check fails, getNatType keeps its previous
 * value.
 */
package com.melsatra.client.service.camera.ii;

import com.google.common.base.Throwables;
import com.melsatra.client.packet.camera.ii.NvCameraIINATCheckReq;
import com.melsatra.client.packet.common.NvProtocolPacket;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Asks the server over UDP which NAT type it sees for this client: the check request carries the
 * id, and the server's check reply carries the NAT type in its sid.
 */
public class NvCameraIINATCheck {
    private static final Logger LOG = LoggerFactory.getLogger(NvCameraIINATCheck.class.getSimpleName());
    private static final int CHECK_TIMEOUT = 3000;

    private String id;
    /**
     * Starts at 2 and changes only after a successful check.
     */
    private int natType = 2;

    public NvCameraIINATCheck(String id) {
        this.id = id;
    }

    public boolean checkNatType(String srvIp, int srvPort) {
        NvCameraIINATCheckReq req = new NvCameraIINATCheckReq();
        req.id = id;
        NvProtocolPacket packet = req.encode();
        // An encoding failure or a missing server address ends the check before any socket is
        // opened.
        if (packet == null || packet.bodyBuf == null || srvIp == null) {
            return false;
        }
        DatagramSocket socket = null;
        try {
            socket = new DatagramSocket();
            socket.setSoTimeout(CHECK_TIMEOUT);
            byte[] data = packet.getAllBytes();
            socket.send(new DatagramPacket(data, data.length, new InetSocketAddress(srvIp, srvPort)));
            // The datagram receive cuts replies longer than 1024 bytes, and such a reply may then
            // fail to decode.
            byte[] buf = new byte[1024];
            DatagramPacket reply = new DatagramPacket(buf, buf.length);
            socket.receive(reply);
            // Only the received length is copied, so the parser never sees stale buffer bytes.
            byte[] replyData = new byte[reply.getLength()];
            System.arraycopy(buf, 0, replyData, 0, replyData.length);
            NvProtocolPacket replyPacket = NvProtocolPacket.parseFromBytes(replyData);
            // The reply is decoded as the same check packet type as the request; its sid carries
            // the NAT type.
            NvCameraIINATCheckReq ack = new NvCameraIINATCheckReq();
            if (replyPacket != null && ack.decode(replyPacket)) {
                natType = ack.sid;
                return true;
            }
        } catch (Exception e) {
            // A timeout after 3 s arrives here as an exception, and the method returns false.
            LOG.warn("NAT check with {}:{} failed: {}", srvIp, srvPort, Throwables.getStackTraceAsString(e));
        } finally {
            if (socket != null) {
                socket.close();
            }
        }
        return false;
    }

    public int getNatType() {
        return natType;
    }
}
