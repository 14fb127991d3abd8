/*
 * Stand-in for the camera side of the app's camera link, which can't be had here: the ticket
 * ("master") server that the app asks for a ticket to a camera, the relay the app then logs in to
 * with that ticket, and the camera behind the relay. Both servers listen on this machine over TLS,
 * as the app's link always uses TLS; their certificate is made at start and handed to whoever
 * runs the stand-in (trustStore), as a phone would have its issuer installed. The cloud stand-in
 * names the ticket server and each camera's relay key in a device's live info (useRelay).
 * The ticket server checks the camera's relay key, issues a one-time ticket sealed with that key
 * and names the relay. The relay takes the ticket once, for the user it was issued to, and starts
 * the session. The camera then answers the app's commands in the app's camera protocol (select
 * channel, list and set plugins, audio direction) and streams video frames in the app's frame
 * format until the app stops the session or closes the link; it counts the frames it sent and
 * the media frames it received (the app's talk). The camera has a video channel and no audio
 * channel. Its picture is bars that move across a grey field, encoded as H.264 (JCodec's encoder)
 * with a key frame, led by its sequence header, each second; the app's own video decoder is a
 * native library that the test host does not have, so the app shows no picture.
 */
package nvcloud;

import com.melsatra.client.file.NVTMediaType;
import com.melsatra.client.packet.INvPacket;
import com.melsatra.client.packet.camera.NvCameraCommandPacket;
import com.melsatra.client.packet.camera.NvCameraDataPacket;
import com.melsatra.client.packet.camera.cmd.NvCameraCMDPacketFactory;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDSelectChannelReqV2;
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame;
import com.melsatra.client.packet.common.ENvReturnResult;
import com.melsatra.client.packet.common.NvProtocolPacket;
import com.melsatra.client.packet.master.NvMasterErrorResponse;
import com.melsatra.client.packet.master.NvMasterLoginRequest;
import com.melsatra.client.packet.master.NvMasterLoginResponse;
import com.melsatra.client.packet.relay.ENvRelayCallType;
import com.melsatra.client.packet.relay.ENvRelayClientLoginResult;
import com.melsatra.client.packet.relay.NvRelayClientLoginAck;
import com.melsatra.client.packet.relay.NvRelayClientLoginReqV2;
import com.melsatra.client.packet.relay.NvRelayClientSessionStartAck;
import com.melsatra.client.service.camera.enums.ENvCameraTaskType;
import com.melsatra.client.utils.NetviewDes;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.security.spec.ECGenParameterSpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.security.auth.x500.X500Principal;

import org.bouncycastle.x509.X509V3CertificateGenerator;
import org.jcodec.codecs.h264.H264Encoder;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CameraRelay implements Closeable {
    private static final int FRAMES_PER_SECOND = 15;
    private static final int WIDTH = 640;
    private static final int HEIGHT = 360;
    private static byte[][] picture;
    private final KeyStore trustStore;
    private final ServerSocket ticketServer;
    private final ServerSocket relayServer;
    private final List<Socket> links = new ArrayList<>();
    /** The relay key of each camera, by serial number. */
    private final Map<String, String> keys = new ConcurrentHashMap<>();
    /** Tickets issued and not yet used: the camera, the user and the call each was issued for. */
    private final Map<String, String[]> tickets = new ConcurrentHashMap<>();
    private final Map<String, AtomicInteger> framesSent = new ConcurrentHashMap<>();
    private final Map<String, AtomicInteger> framesReceived = new ConcurrentHashMap<>();
    private final Map<String, List<Long>> replays = new ConcurrentHashMap<>();

    public CameraRelay() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        KeyPair pair = generator.generateKeyPair();
        X509V3CertificateGenerator certificates = new X509V3CertificateGenerator();
        X500Principal name = new X500Principal("CN=localhost");
        certificates.setSerialNumber(BigInteger.valueOf(System.currentTimeMillis()));
        certificates.setIssuerDN(name);
        certificates.setSubjectDN(name);
        certificates.setNotBefore(new Date(System.currentTimeMillis() - 3_600_000L));
        certificates.setNotAfter(new Date(System.currentTimeMillis() + 24 * 3_600_000L));
        certificates.setPublicKey(pair.getPublic());
        certificates.setSignatureAlgorithm("SHA256withECDSA");
        X509Certificate certificate = certificates.generate(pair.getPrivate());

        KeyStore identity = KeyStore.getInstance("PKCS12");
        identity.load(null, null);
        identity.setKeyEntry("relay", pair.getPrivate(), new char[0], new X509Certificate[] {certificate});
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(identity, new char[0]);
        SSLContext tls = SSLContext.getInstance("TLSv1.2");
        tls.init(keyManagers.getKeyManagers(), null, null);
        trustStore = KeyStore.getInstance("PKCS12");
        trustStore.load(null, null);
        trustStore.setCertificateEntry("relay", certificate);

        InetAddress local = InetAddress.getLoopbackAddress();
        ticketServer = tls.getServerSocketFactory().createServerSocket(0, 20, local);
        relayServer = tls.getServerSocketFactory().createServerSocket(0, 20, local);
        accept(ticketServer, this::issueTicket);
        accept(relayServer, this::relay);
    }

    /** The ticket server's address, as a device's live info names it ("host:port"). */
    public String ticketServerAddress() {
        return "localhost:" + ticketServer.getLocalPort();
    }

    /** The certificate of both servers, for a trust store of the phone. */
    public KeyStore trustStore() {
        return trustStore;
    }

    /** A camera that its relay serves, with the key the relay shares with it. */
    public void addCamera(String serialNumber, String relayKey) {
        keys.put(serialNumber, relayKey);
    }

    /** The media frames the camera has sent to the app. */
    public int framesSent(String serialNumber) {
        return counter(framesSent, serialNumber).get();
    }

    /** The media frames the camera has received from the app (its talk). */
    public int framesReceived(String serialNumber) {
        return counter(framesReceived, serialNumber).get();
    }

    /** The start times (ms) of the recordings the app asked the camera to play back, in order. */
    public List<Long> replays(String serialNumber) {
        return replays.computeIfAbsent(serialNumber, sn -> new ArrayList<>());
    }

    @Override
    public void close() throws IOException {
        ticketServer.close();
        relayServer.close();
        synchronized (links) {
            for (Socket link : links) {
                link.close();
            }
        }
    }

    private interface Session {
        void run(InputStream in, OutputStream out) throws Exception;
    }

    private void accept(ServerSocket server, Session session) {
        new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket link = server.accept();
                    synchronized (links) {
                        links.add(link);
                    }
                    new Thread(() -> {
                        try (Socket closing = link) {
                            session.run(link.getInputStream(), link.getOutputStream());
                        } catch (Exception ended) {
                            // The app closed the link.
                        }
                    }, "camera-relay-link").start();
                } catch (IOException closed) {
                    return;
                }
            }
        }, "camera-relay-accept").start();
    }

    /** One ticket request: [user, camera, task type, key] in, a ticket sealed with the key out. */
    private void issueTicket(InputStream in, OutputStream out) throws Exception {
        NvProtocolPacket packet = NvProtocolPacket.read(in);
        NvMasterLoginRequest request = new NvMasterLoginRequest();
        if (packet == null || !request.decode(packet)) {
            return;
        }
        String key = keys.get(request.cameraId);
        if (key == null || !key.equals(request.key)) {
            NvMasterErrorResponse refused = new NvMasterErrorResponse();
            refused.errCode = ENvReturnResult.ERR_DEVICE_USER_NOT_MATCH.getCode();
            NvProtocolPacket.write(out, refused.encode());
            return;
        }
        ENvRelayCallType callType = ENvRelayCallType.CLIENT_CALL;
        for (ENvRelayCallType type : ENvRelayCallType.values()) {
            if (ENvCameraTaskType.parse(type).getCode() == request.taskType) {
                callType = type;
                break;
            }
        }
        String ticket = UUID.randomUUID().toString();
        tickets.put(ticket, new String[] {request.cameraId, request.username, callType.name()});
        String sealed = Base64.getEncoder().encodeToString(new NetviewDes(key.getBytes()).encrypt(ticket.getBytes()));
        int port = relayServer.getLocalPort();
        NvProtocolPacket.write(out, new NvMasterLoginResponse(sealed, "localhost", port, callType, port).encode());
    }

    /** A relay link: the login with a ticket, then the camera's session until the link closes. */
    private void relay(InputStream in, OutputStream out) throws Exception {
        NvRelayClientLoginReqV2 login = new NvRelayClientLoginReqV2();
        NvProtocolPacket packet = NvProtocolPacket.read(in);
        if (packet == null || !login.decode(packet)) {
            return;
        }
        String[] issued = tickets.remove(login.ticket);
        NvRelayClientLoginAck ack = new NvRelayClientLoginAck();
        ack.failureReason = issued != null && issued[1].equals(login.clientID)
                ? ENvRelayClientLoginResult.SUCCESS : ENvRelayClientLoginResult.BAD_REQUEST;
        send(out, ack.encode());
        if (ack.failureReason != ENvRelayClientLoginResult.SUCCESS) {
            return;
        }
        String serialNumber = issued[0];
        send(out, new NvRelayClientSessionStartAck().encode());
        NvCameraCMDPacketFactory units = new NvCameraCMDPacketFactory();
        Thread stream = null;
        while ((packet = NvProtocolPacket.read(in)) != null) {
            switch (packet.head.getHeadType()) {
                case 200:
                    NvCameraCommandPacket commands = new NvCameraCommandPacket();
                    commands.decode(packet);
                    JSONArray answers = new JSONArray();
                    for (int i = 0; i < commands.jsonArray.length(); i++) {
                        JSONObject unit = commands.jsonArray.getJSONObject(i);
                        INvPacket<JSONObject, JSONException> request = units.decodePacket(unit);
                        answers.put(answer(unit, request, serialNumber));
                        if (request instanceof NvCameraCMDSelectChannelReqV2 && stream == null) {
                            stream = stream(out, serialNumber);
                        }
                    }
                    NvCameraCommandPacket reply = new NvCameraCommandPacket();
                    reply.jsonArray = answers;
                    send(out, reply.encode());
                    break;
                case 201:
                    counter(framesReceived, serialNumber).incrementAndGet();
                    break;
                case 248:
                    // The app stops the session.
                    return;
                default:
                    break;
            }
        }
    }

    /** The camera's ack of one command unit, in the unit's own version. */
    private JSONObject answer(JSONObject unit, INvPacket<JSONObject, JSONException> request, String serialNumber) throws JSONException {
        int type = unit.optInt("Q");
        JSONObject ack = new JSONObject().put("A", type).put("V", unit.optInt("V", 1)).put("C", ENvReturnResult.OK.ordinal());
        if (request instanceof NvCameraCMDSelectChannelReqV2) {
            NvCameraCMDSelectChannelReqV2 select = (NvCameraCMDSelectChannelReqV2) request;
            // Replay times come in seconds.
            if (select.startTime > 0) {
                replays(serialNumber).add(select.startTime * 1000L);
            }
            // [channel, task, video, [bitrate, frame rate, width, height, ppx, ppy, dx, dy, play time (s), codec]]
            JSONArray video = new JSONArray().put(256).put(FRAMES_PER_SECOND).put(WIDTH).put(HEIGHT)
                    .put(0).put(0).put(0).put(0).put(select.startTime).put(1);
            ack.put("P", new JSONArray().put(new JSONArray().put(1).put(select.taskType.getCode()).put(1).put(video)));
        } else if (type == 6) {
            ack.put("P", new JSONArray());
        }
        return ack;
    }

    /** Streams video frames (a key frame each second) until the link closes. */
    private Thread stream(OutputStream out, String serialNumber) {
        Thread stream = new Thread(() -> {
            try {
                byte[][] second = picture();
                for (int frame = 0; ; frame++) {
                    boolean key = frame % FRAMES_PER_SECOND == 0;
                    NvCameraDataPacket data = new NvCameraDataPacket();
                    data.mediaFrame = new NvCameraMediaFrame(NVTMediaType.H264, key, frame * 1000L / FRAMES_PER_SECOND,
                            second[frame % FRAMES_PER_SECOND]);
                    send(out, data.encode());
                    counter(framesSent, serialNumber).incrementAndGet();
                    Thread.sleep(1000 / FRAMES_PER_SECOND);
                }
            } catch (Exception ended) {
                // The link closed.
            }
        }, "camera-relay-stream");
        stream.start();
        return stream;
    }

    /**
     * One second of the camera's picture as Annex-B access units, the first a key frame: bars
     * that move a step a frame. Encoded once; the camera sends it again each second.
     */
    private static synchronized byte[][] picture() {
        if (picture == null) {
            H264Encoder encoder = H264Encoder.createH264Encoder();
            encoder.setKeyInterval(FRAMES_PER_SECOND);
            byte[][] frames = new byte[FRAMES_PER_SECOND][];
            for (int i = 0; i < frames.length; i++) {
                Picture bars = Picture.create(WIDTH, HEIGHT, ColorSpace.YUV420J);
                byte[] luma = bars.getPlaneData(0);
                for (int y = 0; y < HEIGHT; y++) {
                    for (int x = 0; x < WIDTH; x++) {
                        luma[y * WIDTH + x] = (byte) (((x + i * 8) / 32) % 2 == 0 ? 80 : -40);
                    }
                }
                ByteBuffer encoded = encoder.encodeFrame(bars, ByteBuffer.allocate(encoder.estimateBufferSize(bars))).getData();
                frames[i] = new byte[encoded.remaining()];
                encoded.get(frames[i]);
            }
            picture = frames;
        }
        return picture;
    }

    private static void send(OutputStream out, NvProtocolPacket packet) throws IOException {
        synchronized (out) {
            if (!NvProtocolPacket.write(out, packet)) {
                throw new IOException("link closed");
            }
        }
    }

    private static AtomicInteger counter(Map<String, AtomicInteger> counters, String serialNumber) {
        return counters.computeIfAbsent(serialNumber, sn -> new AtomicInteger());
    }
}
