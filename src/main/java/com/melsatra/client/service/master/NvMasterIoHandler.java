/*
 * Runs a single ticket exchange with the master server over one connection. When connected it
 * sends a login request built from the auth request; the first reply is either decoded into a
 * ticket or mapped to an auth error, reported to the callback, and the connector is then released.
 * hasGotTicket blocks error callbacks after a ticket has been delivered, so a later exception
 * cannot follow a success. The ticket is decrypted with the request's key and wrapped, with the
 * public host and ports from the reply, in an NvCameraAuthResponse of type AUDIO_VIDEO.
 */
package com.melsatra.client.service.master;

import com.melsatra.client.auth.ENvAuthError;
import com.melsatra.client.auth.INvAsyncAuthCallback;
import com.melsatra.client.connection.camera.INvIoConnector;
import com.melsatra.client.connection.camera.INvIoHandler;
import com.melsatra.client.packet.camera.auth.NvCameraAuthRequest;
import com.melsatra.client.packet.camera.auth.NvCameraAuthResponse;
import com.melsatra.client.packet.camera.auth.NvTicketInfo;
import com.melsatra.client.packet.common.ENvReturnResult;
import com.melsatra.client.packet.common.NvProtocolPacket;
import com.melsatra.client.packet.master.ENvTicketType;
import com.melsatra.client.packet.master.NvMasterErrorResponse;
import com.melsatra.client.packet.master.NvMasterLoginRequest;
import com.melsatra.client.packet.master.NvMasterLoginResponse;
import com.melsatra.client.packet.relay.ENvRelayCallType;
import com.melsatra.client.service.camera.enums.ENvCameraTaskType;
import com.melsatra.client.utils.NetviewDes;
import com.melsatra.client.utils.Throwables;

import java.io.IOException;

import org.apache.commons.codec.binary.Base64;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class NvMasterIoHandler implements INvIoHandler {
    private static final Logger LOG = LoggerFactory.getLogger("NvMasterIoHandler");
    /**
     * Checked before a result is delivered; while true, a decoded ticket is not passed to the
     * callback.
     */
    private volatile boolean isTimeout = false;
    /**
     * Set once a ticket has been delivered; callbackWithError returns early from then on.
     */
    private boolean hasGotTicket = false;
    private final NvCameraAuthRequest authRequest;
    private final INvAsyncAuthCallback<NvCameraAuthRequest, NvCameraAuthResponse> callback;

    NvMasterIoHandler(final NvCameraAuthRequest request, INvAsyncAuthCallback<NvCameraAuthRequest, NvCameraAuthResponse> callback) {
        this.authRequest = request;
        this.callback = callback;
    }

    @Override
    public void messageReceived(NvProtocolPacket packet, INvIoConnector connector) {
        // A packet with no head cannot be typed, so the connection is released before reporting
        // PACKET_INVALID.
        if(null == packet || null == packet.head) {
            disconnect(connector);
            callbackWithError(ENvAuthError.PACKET_INVALID);
            return;
        }

        final int packetType = packet.head.getHeadType();
        switch(packetType) {
        case 244: // master login (ticket) response
            // decode ticket response and return auth token back to caller
            NvMasterLoginResponse ticketPkt = new NvMasterLoginResponse();
            // break leads to the release at the end, so a bad reply still closes the connection.
            if(!ticketPkt.decode(packet)) {
                LOG.error("{}: invalid ticket-ack packet!", getTag(connector));
                callbackWithError(ENvAuthError.PACKET_INVALID);
                break;
            }

            final NvCameraAuthResponse cameraAuthResponse = decodeTicket(ticketPkt);
            // null means decrypting the ticket failed.
            if(null == cameraAuthResponse) {
                LOG.error("{}: invalid ticket!", getTag(connector));
                callbackWithError(ENvAuthError.TICKET_INVALID);
            } else {
                // Set before the callback so errors from events that follow the result are
                // suppressed.
                hasGotTicket = true;
                LOG.warn("{}: got ticket for callType: {}", getTag(connector), authRequest.callType());
                callbackWithResult(cameraAuthResponse);
            }
            break;
        case 1: // master common error response
            handleMasterServerErrorPacket(packet);
            break;
        default:
            LOG.warn("{}: invalid packetType: {}!", getTag(connector), packetType);
            callbackWithError(ENvAuthError.PACKET_INVALID);
            break;
        }

        // Every branch reaches this line, so the connection is released after the first reply of
        // any type.
        disconnect(connector);
    }

    @Override
    public void messageSent(NvProtocolPacket packet) {
        if (null == packet) {
            LOG.error("null pkt!!!");
            return;
        }

        // 201 is a data packet
        if(packet.head.getHeadType() == 201) {
            LOG.error("cannot send data packet!");
            return;
        }

        // A null bodyBuf is logged as length 0.
        LOG.debug("type={}, bodyBuf length: {}", packet.head.getHeadType(), null == packet.bodyBuf ? 0 : packet.bodyBuf.length);
    }


    @Override
    public void onConnected(INvIoConnector connector) {
        try {
            NvMasterLoginRequest ticketRequest = new NvMasterLoginRequest();

            final ENvRelayCallType callType = authRequest.callType();
            // The task type sent to the server is derived from the request's call type.
            final ENvCameraTaskType taskType = ENvCameraTaskType.parse(callType);

            LOG.info("{}: request ticket: callType:{}, taskType:{}", getTag(connector), callType, taskType);

            ticketRequest.username = authRequest.userName();
            ticketRequest.cameraId = authRequest.serialNumber();
            ticketRequest.taskType = taskType.getCode();

            // The same key later decrypts the ticket in the reply.
            ticketRequest.key = authRequest.getKey();

            //先发送请求再检测注册回应包...
            connector.write(ticketRequest.encode());
        } catch (IOException e) {
            LOG.error("{}: Failed to request ticket. {}", getTag(connector), Throwables.getStackTraceAsString(e));
            callbackWithError(ENvAuthError.REQUEST_FAILED);
        }
    }

    @Override
    public void onConnectionFailed() {
        callbackWithError(ENvAuthError.CONNECT_FAILED);
    }

    @Override
    public void exceptionCaught(Throwable throwable, INvIoConnector connector, final boolean ignorable) {
        // Exceptions are logged only until a ticket arrives.
        if(!hasGotTicket) {
            LOG.warn("{}: exceptionCaught: {}", getTag(connector), Throwables.getStackTraceAsString(throwable));
        }
        // Ignorable exceptions produce no callback at all.
        if(!ignorable) {
            callbackWithError(ENvAuthError.REQUEST_FAILED);
        }
    }

    @Override
    public void onConnectionLost() {
        // No callback here; the outcome is reported by messageReceived or the error handlers.
        LOG.warn("disconnected");
    }

    private void disconnect(INvIoConnector connector) {
        try {
            connector.release();
        } catch(Exception ex) {
            // Release failures are logged and swallowed so the reply handling can finish.
            LOG.error("{}; app server closed with null pkt: {}", getTag(connector), Throwables.getStackTraceAsString(ex));
        }
    }

    private NvCameraAuthResponse decodeTicket(NvMasterLoginResponse ticketResponsePkt) {
        String originTicketCode;
        String authCode = ticketResponsePkt.ticket;
        // String.getBytes uses the platform default charset, so the key bytes match those used by
        // encodeTicket.
        byte[] key = authRequest.getKey().getBytes();
        try {
            // Any failure, such as bad Base64, a failed decrypt or a null ticket, makes the result
            // null.
            originTicketCode = decodeTicket(authCode, key);
        } catch(Exception ex) {
            LOG.error(Throwables.getStackTraceAsString(ex));
            return null;
        }

        NvTicketInfo ticket = new NvTicketInfo()
            .withTicket(originTicketCode)
            .withHost(ticketResponsePkt.publicHost)
            .withPort(ticketResponsePkt.publicPort)
            .withSSLPort(ticketResponsePkt.publicSSLPort)
            .withType(ENvTicketType.AUDIO_VIDEO);

        // The call type comes from the reply packet, not from the request.
        return new NvCameraAuthResponse().buildWith(ticketResponsePkt.callType, ticket);
    }

    private void handleMasterServerErrorPacket(NvProtocolPacket packet) {
        // 159 is used when the error packet cannot be decoded
        int errCode = 159;
        NvMasterErrorResponse masterErrorResponse = new NvMasterErrorResponse();
        if(masterErrorResponse.decode(packet)) {
            // The fallback code is replaced only when the error packet decodes.
            errCode = masterErrorResponse.errCode;
        }
        // A code that parse does not recognize gives null, which is reported as UNKNOWN_ERROR.
        ENvReturnResult result = ENvReturnResult.parse(errCode);
        LOG.warn("response error: {}, {}", errCode, result);
        if(null == result) {
            callbackWithError(ENvAuthError.UNKNOWN_ERROR);
            return;
        }
        // Example: ERR_DEVICE_NOT_ONLINE maps to SERVER_REJECTED and ERR_DEVICE_USER_NOT_MATCH
        // maps to PERMISSION_DENIED.
        switch(result) {
        case ERR_DEVICE_USER_NOT_MATCH:
            callbackWithError(ENvAuthError.PERMISSION_DENIED);
            break;
        case ERR_DEVICE_NOT_ONLINE:
        case ERR_NO_TRAN_SERVER_AVAILABLE:
            callbackWithError(ENvAuthError.SERVER_REJECTED);
            break;
        default:
            callbackWithError(ENvAuthError.UNKNOWN_ERROR);
            break;
        }
    }

    private void callbackWithResult(final NvCameraAuthResponse response) {
        // With no callback, or once isTimeout is set, the response is dropped.
        if(null != callback && !isTimeout) {
            callback.onAsyncAuthResponse(authRequest, response);
        }
    }

    private void callbackWithError(final ENvAuthError errType) {
        // After a delivered ticket, errors are ignored so the caller never gets both a result and
        // an error.
        if (hasGotTicket) {
            return;
        }

        if(null != callback) {
            callback.onAsyncAuthThrows(errType);
        }
    }

    private String encodeTicket(String ticketCode, byte[] key) {
        // Inverse of decodeTicket: it encrypts the raw bytes, then encodes them as Base64 text.
        return Base64.encodeBase64String(new NetviewDes(key).encrypt(ticketCode.getBytes()));
    }

    private String decodeTicket(String encryptedCode, byte[] key) {
        NetviewDes netviewDes = new NetviewDes(key);
        // It Base64-decodes, decrypts, and builds a String with the default charset.
        return new String(netviewDes.decrypt(Base64.decodeBase64(encryptedCode.getBytes())));
    }

    private static String getTag(INvIoConnector connector) {
        // "---" stands in for the tag when no connector is given.
        return null == connector ? "---" : connector.getTag();
    }
}
