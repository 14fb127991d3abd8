/*
 * Abstract base for one camera connection: it holds the credentials, the serial number and the
 * host and port, and subclasses supply login, connect, send, receive and close. connect stores the
 * serial number, calls doLogin, and calls doConnect only when login returns an acknowledgement.
 * The two request helpers each open a new TCP or TLS socket to serverHost:serverPort, write one
 * packet, read one packet and close the socket. On failure they return null and record the failed
 * stage in retType, which setAudioOn and handleErrorResponse also update.
 */
package com.melsatra.client.service.camera.ii;

import com.google.common.base.Throwables;
import com.melsatra.client.packet.camera.ii.NvCameraIIAudioControlReq;
import com.melsatra.client.packet.camera.ii.NvCameraIILoginAckTpl;
import com.melsatra.client.packet.camera.ii.NvCameraIILoginReqTpl;
import com.melsatra.client.packet.common.ENvReturnResult;
import com.melsatra.client.packet.common.NvAddressPair;
import com.melsatra.client.packet.common.NvProtocolPacket;
import com.melsatra.client.packet.master.NvMasterErrorResponse;
import com.melsatra.client.packet.rest.business.util.BusinessConstants;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.client.service.camera.enums.ENvCameraConnectionType;
import com.melsatra.client.service.camera.enums.ENvCameraTaskType;

import java.io.Closeable;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class NvCameraIISocketTpl {
    private static final Logger LOG = LoggerFactory.getLogger(NvCameraIISocketTpl.class.getSimpleName());
    /**
     * Both timeouts are in milliseconds, as the Socket API takes them: 10 s to establish a
     * connection and 30 s for each blocking read.
     */
    private static final int SOCKET_CONNECT_TIMEOUT = 10000;
    private static final int SOCKET_READ_TIMEOUT    = 30000;

    private String user;
    private String password;
    private String serialNumber;
    private String deviceHost;
    private String serverHost;
    private int devicePort = 0;
    private int serverPort = 0;
    /**
     * Starts at the ordinal of OK. The helpers below overwrite it with 161, 162 or 164 for a
     * failed write, a failed read or an exception, and handleErrorResponse sets it to 1; a
     * successful exchange leaves it unchanged.
     */
    private int retType = ENvReturnResult.OK.ordinal();
    /**
     * Stays -1 until handleErrorResponse stores a decoded or fallback error code.
     */
    private int errCode = -1;
    private int taskType = 0;
    private int headType = 0;
    private Object retData;
    private ENvCameraConnectionType connectionType;
    
    /**
     * The device fields and the server fields both start from the same addressPair; the setters
     * can later point the server fields elsewhere, and the request helpers dial only the server
     * fields.
     */
    public NvCameraIISocketTpl(NVUserCredential userCredential, NVLocalDeviceNode device, NvAddressPair addressPair, ENvCameraConnectionType connectionType, ENvCameraTaskType taskType) {
        this.connectionType = connectionType;
        this.user = userCredential.getUserName();
        this.password = userCredential.getToken();
        this.serialNumber = device.getSerialNumber();
        this.deviceHost = addressPair.host;
        this.devicePort = addressPair.port;
        this.serverHost = addressPair.host;
        this.serverPort = addressPair.port;
        this.taskType = taskType.getCode();
    }

    abstract <T extends NvCameraIILoginReqTpl>T createLoginRequest();

    public ENvCameraConnectionType  getConnectionType(){ return connectionType; }
    public int getTaskType() {return taskType;}
    public String getDeviceHost() {return deviceHost;}
    public int getDevicePort() {return devicePort;}
    public void setSerialNumber(String serialNumber) {this.serialNumber = serialNumber;}
    public String getSerialNumber() {return serialNumber;}
    public void setUser(String userName) {this.user = userName;}
    public String getUser() {return user;}
    public void setServerHost(String serverHost) {this.serverHost = serverHost;}
    public String getServerHost() {return serverHost;}
    public void setServerPort(int serverPort) {this.serverPort = serverPort;}
    public int getServerPort() {return this.serverPort;}
    public int getHeadType() {return headType;}
    public void setHeadType(int headType) {this.headType = headType;}
    public void setPassword(String password) {this.password = password;}
    public String getPassword() {return password;}
    public void setResultType(int type) {this.retType = type;}
    public void setRetData(Object data) {this.retData = data;}

    abstract boolean doConnect(NvCameraIILoginAckTpl response);
    abstract public byte[] recv();
    abstract public int send(byte[] data);
    abstract public void close();

    abstract <T extends NvCameraIILoginAckTpl>T doLogin();

    /**
     * The serial number is stored before doLogin so the login request can read it through
     * getSerialNumber; a null acknowledgement returns false without calling doConnect.
     */
    public boolean connect(String serialNumber) {
        this.setSerialNumber(serialNumber);
        NvCameraIILoginAckTpl response = doLogin();
        if(null == response){
            return false;
        }
        return doConnect(response);
    }

    /**
     * A null packet returns null without touching retType. Otherwise one exchange happens per
     * call, and the result is null whenever sending, receiving or connecting fails, with retType
     * naming the stage.
     */
    NvProtocolPacket sendAndReceive(NvProtocolPacket packet) {
        Socket socket = null;
        NvProtocolPacket response = null;
        if(null == packet) {
            return response;
        }
        try {
            int requestLength = packet.bodyBuf.length;
            LOG.info("Request: {} bytes, socket({}:{}, {}) to get ticket info", requestLength, this.serverHost, this.serverPort, this.connectionType);
            // The socket is created unconnected so that connect can use the explicit timeout; the
            // read timeout is set beforehand and applies to the read below.
            socket = new Socket();
            InetSocketAddress masterSvrAddr = new InetSocketAddress(this.serverHost, this.serverPort);
            socket.setSoTimeout(SOCKET_READ_TIMEOUT);
            socket.connect(masterSvrAddr, SOCKET_CONNECT_TIMEOUT);

            if(!NvProtocolPacket.write(socket.getOutputStream(), packet)) {
                this.retType = 161;
                LOG.warn("Login MasterSvr error:{}, LOCAL_ERR_SEND_FAILED!", connectionType);
                return response;
            }
            response = NvProtocolPacket.read(socket.getInputStream());
            if (null == response) {
                this.retType = 162;
                LOG.warn("Login MasterSvr error:{}, LOCAL_ERR_RECV_FAILED!", connectionType);
                return response;
            }else{
                // The body is decoded with the platform default charset, only for the log line.
                String test = null == response.bodyBuf?"null": new String(response.bodyBuf);
                LOG.warn("Login MasterSvr success: conn:{}, {}!", connectionType, test);
            }
        } catch (Exception e) {
            this.retType = 164;
            LOG.warn("Login MasterSvr err: LOCAL_ERR_NETWORK_EXCEPTION! err:{}", Throwables.getStackTraceAsString(e));
        }finally {
            // Runs on every path, including the early returns, so each call closes its own socket.
            if(socket != null) {
                try {
                    socket.close();
                } catch(Exception e) {
                    LOG.warn("{}, {}", connectionType, Throwables.getStackTraceAsString(e));
                }
            }
        }
        return response;
    }

    /**
     * Unlike the plain variant, a null packet or context throws IllegalArgumentException instead
     * of returning null. Any failure inside the try, including a handshake or host name mismatch,
     * ends as retType 164 and a null result.
     */
    NvProtocolPacket sendAndReceiveBySSL(NvProtocolPacket packet, SSLContext context) {
        if(packet == null || context == null) {
            throw new IllegalArgumentException();
        }

        NvProtocolPacket response = null;
        Socket socket = null;
        try {
            int requestLength = packet.bodyBuf.length;
            LOG.info("Request: {} bytes, sslSocket({}:{}, {}) to get ticket info", requestLength, this.serverHost, this.serverPort, this.connectionType);
            socket = new Socket();
            socket.connect(new InetSocketAddress(this.serverHost, this.serverPort), SOCKET_CONNECT_TIMEOUT);
            // The TCP connect happens first so the connect timeout applies, then TLS is layered on
            // top; autoClose true means closing the SSL socket in finally also closes the
            // underlying one.
            socket = (SSLSocket) context.getSocketFactory().createSocket(socket, this.serverHost, this.serverPort, true);
            socket.setSoTimeout(SOCKET_READ_TIMEOUT);
            ((SSLSocket)socket).setEnabledCipherSuites(BusinessConstants.ANDROID_SUPPORTED_CIPHER_SUITES);
            ((SSLSocket)socket).setUseClientMode(true);
            // Cipher suites and client mode are set before this call because getSession starts the
            // handshake if it has not happened yet. The session is then checked against serverHost
            // with the JDK default hostname verifier.
            if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(this.serverHost, ((SSLSocket)socket).getSession())) {
                throw new SSLPeerUnverifiedException("Host name does not match certificate: " + this.serverHost);
            }

            if(!NvProtocolPacket.write(socket.getOutputStream(), packet)) {
                this.retType = 161;
                LOG.warn(" login app sever error LOCAL_ERR_SEND_FAILED!");
                return null;
            }
            response = NvProtocolPacket.read(socket.getInputStream());
            if (null == response) {
                this.retType = 162;
                LOG.warn(" login app sever error LOCAL_ERR_RECV_FAILED!");
                return null;
            }
        } catch (Exception e) {
            this.retType = 164;
            LOG.warn(" login app sever error LOCAL_ERR_NETWORK_EXCEPTION! {}",
                Throwables.getStackTraceAsString(e));
        } finally {
            // If createSocket throws, socket still refers to the plain connected socket, so it is
            // closed either way.
            doSafeClose(socket, LOG);
        }

        return response;
    }

    /**
     * Marks the result as an error. The code comes from the packet body when it decodes; otherwise
     * 159 is stored, so errCode is never left at -1 after this call.
     */
    void handleErrorResponse(NvProtocolPacket response) {
        this.retType = 1;
        NvMasterErrorResponse basicResponse = new NvMasterErrorResponse();
        if(basicResponse.decode(response)) {
            this.errCode = basicResponse.errCode;
        }
        else {
            this.errCode = 159;
        }
        LOG.warn("login app server error code:" + this.errCode);
    }

    /**
     * Uses the current user, password and serial number, so connect or the setters must have
     * filled them first, and it goes over the plain path. It returns true only for head type 2; a
     * null acknowledgement or any other head type returns false.
     */
    public boolean setAudioOn(boolean on) {
        NvCameraIIAudioControlReq req = new NvCameraIIAudioControlReq();
        req.username = getUser();
        req.password = getPassword();
        req.cameraID = getSerialNumber();
        req.audioOn = on;
        NvProtocolPacket ack = sendAndReceive(req.encode());
        if(ack != null) {
            // head type 2: response, 1: error
            if(ack.head.getHeadType() == 2){
                return true;
            }
            else if(ack.head.getHeadType() == 1){
                handleErrorResponse(ack);
            }
        }
        return false;
    }

    /**
     * A null closeable is a no-op, and a close failure is logged, not rethrown. A null logger is
     * accepted and the failure is then dropped silently.
     */
    static void doSafeClose(Closeable closeable, Logger LOG) {
        if(closeable != null) {
            try {
                closeable.close();
            } catch(Exception e) {
                if(LOG != null) LOG.warn(Throwables.getStackTraceAsString(e));
            }
        }
    }
}
