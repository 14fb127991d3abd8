/*
 * Stand-in for an ESP smart plug or bulb in its set-up mode (a device, which can't be had here): its
 * own access point, where it waits for the app on this machine (TCP, in the app's ESP packet format:
 * a 4-byte head with the payload size, the type and a check byte). It greets the app (handshake "esp0000"),
 * gives its serial number and token, lists the Wi-Fi networks around it when asked to scan, and takes the
 * Wi-Fi that the app sends: if that network is around and the password is right, it reports that it
 * connected, got an address and is set up, then goes on the home network as a device that answers the
 * app's LAN discovery and registers online at the cloud stand-in (the LAN side of Camera); otherwise
 * it reports that connecting failed.
 */
package nvdevice;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melsatra.client.esp.NvEspProtocolPacket;

import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import nvcloud.CloudServer;

public class EspDevice {
    private static final int WIFI_CONFIG_HANDSHAKE = 33;
    private static final int PREPARED = 35;
    private static final int SCAN_SSID = 36;
    private static final int SSID_LIST = 37;
    private static final int SET_WIFI = 38;
    private static final int SUCCESS = 39;
    private static final int CONNECT_SUCCESS = 42;
    private static final int CONNECT_FAILED = 43;
    private static final int GOT_IP_SUCCESS = 44;

    private final String serialNumber;
    private final String token;
    private final Map<String, String> networksAround;
    private final Camera homeNetworkSide;
    private final ServerSocket accessPoint;

    /** A device with its serial number and token, the cloud it registers with and the Wi-Fi networks (name, password) in its reach. */
    public EspDevice(String serialNumber, String token, CloudServer cloud, Map<String, String> networksAround) throws Exception {
        this.serialNumber = serialNumber;
        this.token = token;
        this.networksAround = networksAround;
        homeNetworkSide = new Camera(serialNumber, cloud, networksAround);
        homeNetworkSide.offlineToken = token;
        accessPoint = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        Thread serving = new Thread(this::serve, "esp-" + serialNumber);
        serving.setDaemon(true);
        serving.start();
    }

    /** The port it listens on in its access point. */
    public int port() {
        return accessPoint.getLocalPort();
    }

    /** The port of its address on the home network, once it has joined one. */
    public int lanPort() {
        return homeNetworkSide.lanPort();
    }

    public void stop() throws Exception {
        accessPoint.close();
        homeNetworkSide.stop();
    }

    private void serve() {
        while (!accessPoint.isClosed()) {
            try (Socket app = accessPoint.accept()) {
                DataInputStream in = new DataInputStream(app.getInputStream());
                OutputStream out = app.getOutputStream();
                send(out, WIFI_CONFIG_HANDSHAKE, "esp0000");
                boolean open = true;
                while (open) {
                    NvEspProtocolPacket packet = new NvEspProtocolPacket().withEmptyHead();
                    in.readFully(packet.headBuf);
                    byte[] body = new byte[packet.head.getPayloadSize()];
                    in.readFully(body);
                    open = answer(out, packet.head.getHeadType(), new String(body, StandardCharsets.UTF_8));
                }
            } catch (Exception e) {
                // the app left, or the access point was switched off
            }
        }
    }

    /** Answers one of the app's packets; false once the app has closed the session. */
    private boolean answer(OutputStream out, int type, String body) throws Exception {
        switch (type) {
            case WIFI_CONFIG_HANDSHAKE + 1:
                JSONObject info = new JSONObject();
                info.put("serialNumber", serialNumber);
                info.put("token", token);
                send(out, PREPARED, info.toJSONString());
                return true;
            case SCAN_SSID:
                JSONArray list = new JSONArray();
                for (String ssid : networksAround.keySet()) {
                    JSONObject network = new JSONObject();
                    network.put("ssid", ssid);
                    network.put("rssi", -50);
                    list.add(network);
                }
                send(out, SSID_LIST, list.toJSONString());
                return true;
            case SET_WIFI:
                JSONObject wifi = JSON.parseObject(body);
                if (homeNetworkSide.joinWiFi(wifi.getString("ssid"), wifi.getString("password"))) {
                    send(out, CONNECT_SUCCESS, wifi.getString("ssid"));
                    send(out, GOT_IP_SUCCESS, InetAddress.getLoopbackAddress().getHostAddress());
                    send(out, SUCCESS, "done");
                } else {
                    send(out, CONNECT_FAILED, "wrong password or network not found");
                }
                return true;
            default:
                // the keep-alive and the app's goodbye (41) need no answer; the session ends when the app closes it
                return type != SUCCESS + 2;
        }
    }

    private static void send(OutputStream out, int type, String body) {
        NvEspProtocolPacket packet = new NvEspProtocolPacket().withEmptyHead();
        packet.head.setHeadType(type);
        packet.setBody(body.getBytes(StandardCharsets.UTF_8));
        NvEspProtocolPacket.write(out, packet);
    }
}
