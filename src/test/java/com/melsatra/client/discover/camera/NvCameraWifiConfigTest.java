/*
 * Sends a camera's wifi config ack over the loopback to the port of NvCameraWifiConfig's own UDP
 * socket, then reads it back through receiveBroadcastMsg. initUdpSocket must run before the port
 * can be read, and closeUdpSocket sits in finally so the socket is released even when an assertion
 * fails.
 */
package com.melsatra.client.discover.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.melsatra.client.packet.camera.NvCameraCommandPacket;
import com.melsatra.client.packet.camera.cmd.ack.NvCameraCMDBroadcastWiFiConfigAck;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NvCameraWifiConfigTest {

    /** A camera's wifi config ack, sent back as a command packet, is read with its serial number. */
    @Test
    public void receiveBroadcastMsgReadsTheCameraAck() throws Exception {
        NvCameraWifiConfig config = new NvCameraWifiConfig();
        config.initUdpSocket();
        try {
            // The port is read from the private socket after it is bound, so the reply goes to the
            // exact socket that receiveBroadcastMsg reads.
            int port = ReflectionHelpers.<DatagramSocket>getField(config, "udpSocket").getLocalPort();
            NvCameraCommandPacket reply = new NvCameraCommandPacket();
            // One unit with A 12 and V 1; its P array holds a system object whose sn is the serial
            // the ack reports as deviceID.
            reply.jsonArray = new JSONArray().put(new JSONObject().put("A", 12).put("V", 1)
                    .put("P", new JSONArray().put(new JSONObject().put("system", new JSONObject().put("sn", "SN1")))));
            byte[] data = reply.encode().getAllBytes();
            try (DatagramSocket camera = new DatagramSocket()) {
                // The sending socket is closed at once; the datagram is already queued at the
                // receiving socket.
                camera.send(new DatagramPacket(data, data.length, InetAddress.getLoopbackAddress(), port));
            }
            NvCameraCMDBroadcastWiFiConfigAck ack = config.receiveBroadcastMsg();
            assertNotNull(ack);
            assertEquals("SN1", ack.deviceID);
        } finally {
            config.closeUdpSocket();
        }
    }
}
