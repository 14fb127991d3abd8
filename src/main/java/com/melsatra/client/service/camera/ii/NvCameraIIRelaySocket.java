/*
 * Logs in to a device through its server over TCP_TRAN and, when the login acknowledgement carries
 * a peer address, opens the media stream at that address. doLogin sends the encoded request,
 * decodes the reply and returns the ack. doConnect must be given that same ack, because it casts
 * the ack and reads its peer address.
 */
package com.melsatra.client.service.camera.ii;

import com.melsatra.client.packet.camera.ii.NvCameraIILoginAck;
import com.melsatra.client.packet.camera.ii.NvCameraIILoginAckTpl;
import com.melsatra.client.packet.camera.ii.NvCameraIILoginReq;
import com.melsatra.client.packet.common.NvAddressPair;
import com.melsatra.client.packet.common.NvProtocolPacket;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.client.service.camera.enums.ENvCameraConnectionType;
import com.melsatra.client.service.camera.enums.ENvCameraTaskType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * TCP connection through a relay: the server named by the device answers the login with the
 * relay's address, and the stream is then opened there.
 */
public class NvCameraIIRelaySocket extends NvCameraIILANSocket {
    private static final Logger LOG = LoggerFactory.getLogger(NvCameraIIRelaySocket.class.getSimpleName());
    private static final int LOGIN_TYPE = 53;

    public NvCameraIIRelaySocket(NVUserCredential userCredential, NVLocalDeviceNode device, NvAddressPair addressPair, ENvCameraTaskType taskType) {
        super(userCredential, device, addressPair, ENvCameraConnectionType.TCP_TRAN, taskType);
    }

    @Override
    int getLoginType() {
        // Overrides the parent's login type with this class's constant.
        return LOGIN_TYPE;
    }

    @Override
    @SuppressWarnings("unchecked")
    <T extends NvCameraIILoginAckTpl> T doLogin() {
        NvCameraIILoginReq request = createLoginRequest();
        // If no response comes back, null is returned and nothing is decoded.
        NvProtocolPacket response = sendAndReceive(request.encode());
        if (response == null) {
            return null;
        }
        NvCameraIILoginAck ack = new NvCameraIILoginAck();
        // A reply that decodes but has no peer address counts as a failed login, because doConnect
        // would have no relay to open.
        if (ack.decode(response) && ack.peerAddress != null) {
            return (T) ack;
        }
        // A response with head type 1 is passed to handleErrorResponse; any other failed reply
        // just returns null.
        if (response.head.getHeadType() == 1) {
            handleErrorResponse(response);
        }
        return null;
    }

    @Override
    boolean doConnect(NvCameraIILoginAckTpl response) {
        // Anything other than an NvCameraIILoginAck makes this cast throw a ClassCastException.
        NvAddressPair relay = ((NvCameraIILoginAck) response).peerAddress;
        LOG.info("relay for {}: {}", getSerialNumber(), relay);
        // The connection succeeds only when openStream returns a non-null stream.
        return openStream(relay.host, relay.port) != null;
    }
}
