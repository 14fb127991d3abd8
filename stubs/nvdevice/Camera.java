/*
 * Stand-in for a camera or doorbell on the home network (a device, which can't be had here). It reads
 * the Wi-Fi settings the app hands it: the QR code on the phone's screen (the Wi-Fi name, its
 * password and the language the camera speaks, one a line), or the Wi-Fi that the ESP set-up sends
 * (joinWiFi). It joins that Wi-Fi if it is one of the networks around it and the password is
 * right. On the network it answers the app's LAN discovery on this machine as a camera does (UDP, in
 * the app's packet format: an ack "A" of type 8, version 2, with its serial number, LAN address and
 * Wi-Fi), and registers itself online at the cloud stand-in with the key that a camera makes from the
 * Wi-Fi it joined and its LAN address (the MD5 of the two).
 */
package nvdevice;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.melsatra.client.packet.camera.NvCameraCommandPacket;
import com.melsatra.client.packet.common.NvProtocolPacket;

import java.math.BigInteger;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Map;

import nvcloud.CloudServer;

import org.json.JSONArray;
import org.json.JSONObject;

public class Camera {
    /** The camera command that the app's discovery sends and a camera acknowledges. */
    private static final int BROADCAST_DISCOVERY = 8;
    private static final int CAMERA_COMMAND_PACKET = 200;

    private final String serialNumber;
    private final CloudServer cloud;
    private final Map<String, String> networksAround;
    private final DatagramSocket lan;
    private volatile String wifiSSID;
    /** The token it reports on the network (an ESP device's own). */
    String offlineToken = "";

    /** A camera with its serial number, the cloud it registers with and the Wi-Fi networks (name, password) in its reach. */
    public Camera(String serialNumber, CloudServer cloud, Map<String, String> networksAround) throws Exception {
        this.serialNumber = serialNumber;
        this.cloud = cloud;
        this.networksAround = networksAround;
        lan = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        Thread answering = new Thread(this::answerDiscovery, "camera-" + serialNumber);
        answering.setDaemon(true);
        answering.start();
    }

    /** The port of its LAN address, where the app's discovery reaches it. */
    public int lanPort() {
        return lan.getLocalPort();
    }

    /** Shows the camera the phone's screen: it reads the QR code and joins the Wi-Fi it names; false if it did not. */
    public boolean look(Bitmap screen) throws Exception {
        int w = screen.getWidth(), h = screen.getHeight(), margin = 8;
        int[] pixels = new int[w * h];
        screen.getPixels(pixels, 0, w, 0, 0, w, h);
        // the lens sees the code on the white page around it, clear modules included
        int[] page = new int[(w + 2 * margin) * (h + 2 * margin)];
        Arrays.fill(page, 0xFFFFFFFF);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int p = pixels[y * w + x];
                page[(y + margin) * (w + 2 * margin) + x + margin] = (p >>> 24) == 0 ? 0xFFFFFFFF : p;
            }
        }
        RGBLuminanceSource source = new RGBLuminanceSource(w + 2 * margin, h + 2 * margin, page);
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)),
                Map.of(DecodeHintType.CHARACTER_SET, "UTF-8")).getText();
        String[] lines = text.split("\n", -1);
        if (lines.length < 3) {
            return false;
        }
        // the third line is the language the camera speaks in; a stand-in has no voice
        return joinWiFi(lines[0], lines[1]);
    }

    /** Joins the Wi-Fi if it is around and the password is its own, then registers online; false if it did not. */
    public boolean joinWiFi(String ssid, String password) throws Exception {
        if (password == null || !password.equals(networksAround.get(ssid))) {
            return false;
        }
        wifiSSID = ssid;
        cloud.cameraOnline(serialNumber, md5(ssid + address()));
        return true;
    }

    public void stop() {
        lan.close();
    }

    private String address() {
        return lan.getLocalAddress().getHostAddress() + ":" + lan.getLocalPort();
    }

    private void answerDiscovery() {
        byte[] buffer = new byte[2048];
        while (!lan.isClosed()) {
            try {
                DatagramPacket request = new DatagramPacket(buffer, buffer.length);
                lan.receive(request);
                NvProtocolPacket packet = NvProtocolPacket.parseFromBytes(Arrays.copyOf(request.getData(), request.getLength()));
                NvCameraCommandPacket commands = new NvCameraCommandPacket();
                if (wifiSSID == null || packet == null || packet.head.getHeadType() != CAMERA_COMMAND_PACKET || !commands.decode(packet)) {
                    continue;
                }
                for (int i = 0; i < commands.jsonArray.length(); i++) {
                    if (commands.jsonArray.getJSONObject(i).optInt("Q") == BROADCAST_DISCOVERY) {
                        byte[] answer = discoveryAnswer().encode().getAllBytes();
                        lan.send(new DatagramPacket(answer, answer.length, request.getSocketAddress()));
                    }
                }
            } catch (Exception e) {
                // a closed socket ends the loop; a datagram that is not the app's is ignored
            }
        }
    }

    /** The ack carries only "A": the app reads a unit's type from "Q" before "A". */
    private NvCameraCommandPacket discoveryAnswer() throws Exception {
        JSONArray switches = new JSONArray().put(0).put(0).put(0).put(0).put(wifiSSID).put(-40);
        JSONArray params = new JSONArray().put(serialNumber).put("1.0.0").put(lan.getLocalAddress().getHostAddress())
                .put(lan.getLocalPort()).put("").put(switches).put(new JSONObject()).put(1).put(offlineToken);
        NvCameraCommandPacket packet = new NvCameraCommandPacket();
        packet.jsonArray = new JSONArray().put(new JSONObject().put("A", BROADCAST_DISCOVERY).put("V", 2).put("P", params));
        return packet;
    }

    static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }
}
