/*
 * Round-trips camera command packets through NvProtocolPacket bytes and reads ack units from JSON.
 * wrapCommand builds a command, encode turns it into a protocol packet whose head holds a type,
 * parseFromBytes rebuilds a packet from bytes, and NvCameraCommandPacket.decode turns it back into
 * a JSON array of units. Acks are read with readFromTarget from A, V, P and C fields, and the
 * tests check packet types, truncated input and unknown result codes.
 */
package com.melsatra.client.packet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.melsatra.client.packet.camera.NvCameraCommandPacket;
import com.melsatra.client.packet.camera.cmd.BasicCMDUnitACK;
import com.melsatra.client.packet.camera.cmd.ack.NvCameraCMDBroadcastDiscoveryAckV2;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDHeartBeatReq;
import com.melsatra.client.packet.common.ENvReturnResult;
import com.melsatra.client.packet.common.NvProtocolPacket;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NvProtocolPacketTest {

    @Test
    public void commandPacketSurvivesTheWire() throws Exception {
        NvProtocolPacket sent = NvCameraCommandPacket.wrapCommand(new NvCameraCMDHeartBeatReq()).encode();
        // getAllBytes gives the full wire form, which is then parsed as if it had just been
        // received.
        NvProtocolPacket received = NvProtocolPacket.parseFromBytes(sent.getAllBytes());

        NvCameraCommandPacket command = new NvCameraCommandPacket();
        // decode returns true only for a packet of the command type, as the next test shows.
        assertTrue(command.decode(received));
        JSONObject unit = command.jsonArray.getJSONObject(0);
        assertEquals(15, unit.getInt("Q"));
        // getHeadSize on the parsed head equals the length of the sent body.
        assertEquals(sent.bodyBuf.length, received.head.getHeadSize());
    }

    @Test
    public void packetOfAnotherTypeIsNotDecoded() {
        NvProtocolPacket sent = NvCameraCommandPacket.wrapCommand(new NvCameraCMDHeartBeatReq()).encode();
        // Type 201 is set on the head after encoding, so decode must turn the packet away.
        sent.head.setHeadType(201);
        assertFalse(new NvCameraCommandPacket().decode(sent));
    }

    @Test
    public void discoveryAckReadsItsSwitchesAsNumbers() throws Exception {
        // Six switch entries; the 1 at index 1 is what the test expects to read as flip true.
        JSONArray switches = new JSONArray().put(0).put(1).put(0).put(0).put("home").put(-40);
        // Nine parameters in order, with the offline token last.
        JSONArray params = new JSONArray().put("1000123412341234").put("1.0.0").put("127.0.0.1").put(4000)
                .put("").put(switches).put(new JSONObject()).put(1).put("token");
        NvCameraCMDBroadcastDiscoveryAckV2 ack = new NvCameraCMDBroadcastDiscoveryAckV2();
        ack.readFromTarget(new JSONObject().put("A", 8).put("V", 2).put("P", params));

        assertTrue(ack.flip);
        assertEquals("token", ack.offlineToken);
    }

    @Test
    public void ackWithAResultCodeOfNewerFirmwareReadsAsUnknown() throws Exception {
        BasicCMDUnitACK ack = new BasicCMDUnitACK(8);
        // 500 is not a value of ENvReturnResult, so the ack reads it as UNKNOWN rather than
        // failing.
        ack.readFromTarget(new JSONObject().put("A", 8).put("V", 1).put("C", 500));
        assertEquals(ENvReturnResult.UNKNOWN, ack.C);
    }

    @Test
    public void truncatedBytesGiveNoPacket() {
        byte[] all = NvCameraCommandPacket.wrapCommand(new NvCameraCMDHeartBeatReq()).encode().getAllBytes();
        // Dropping just the last byte is enough for parseFromBytes to return null.
        byte[] cut = new byte[all.length - 1];
        System.arraycopy(all, 0, cut, 0, cut.length);
        assertNull(NvProtocolPacket.parseFromBytes(cut));
    }
}
