/*
 * Feeds a channel-info reply to a camera service configured for live viewing and checks that it
 * answers with exactly one channel-selection command for the reported channel, carrying the
 * service's live start and end times. The LAN transport channel is subclassed to report itself
 * connected and to record each payload passed to send. It is then set as the service's data
 * channel, so the service's replies land in the list rather than on a socket.
 */
package com.melsatra.client.service.camera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.melsatra.client.packet.camera.ii.business.NvCameraIIProtocol;
import com.melsatra.client.packet.common.NvAddressPair;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.client.service.camera.enums.ENvCameraTaskType;
import com.melsatra.client.service.camera.ii.NvCameraIILANSocket;
import com.melsatra.client.service.camera.ii.NvCameraIITransportChannel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NvCameraIIServiceTest {

    @Test
    public void liveChannelInfoSelectsTheChosenChannelOnceWithTheLiveTimes() {
        NvCameraServiceConfig config = new NvCameraServiceConfig().withTaskType(ENvCameraTaskType.LIVE);
        NvCameraIIService service = new NvCameraIIService(config);
        List<byte[]> sent = new ArrayList<>();
        // The socket's address and credentials only satisfy the constructor here, because send is
        // overridden.
        NvCameraIITransportChannel lan = new NvCameraIITransportChannel(config, new NvCameraIILANSocket(
                new NVUserCredential(), new NVLocalDeviceNode(), new NvAddressPair("localhost", 1), ENvCameraTaskType.LIVE)) {
            @Override public boolean isConnected() { return true; }
            @Override public void send(byte[] data) { sent.add(data); }
        };
        // Without this assignment the service would have no data channel through which to send its
        // reply.
        service.dataChannel = lan;

        // channel info reply: one live channel, id 5, 15 fps, 1280x720, bitrate 4096
        service.handleNPTCameraCommand(lan, new byte[] {16, 1, 5, 15, 5, 0, 2, (byte) 0xD0, 0, 0, 16, 0, 0});

        // Exactly one payload means the reply is answered with a single selection and not
        // repeated.
        assertEquals(1, sent.size());
        // The expected bytes come from the protocol helper using the times the service itself
        // holds, so the test does not depend on what those times are.
        assertArrayEquals(NvCameraIIProtocol.selectVideoChannel(5, service.startVideoTime, service.endVideoTime), sent.get(0));
    }
}
