/*
 * Audio on/off request of packet type 57, extending the shared template's array with the camera id
 * and the flag at positions 2 and 3.
 */
package com.melsatra.client.packet.camera.ii;

import com.melsatra.client.packet.common.NvProtocolPacket;

/**
 * Turns a camera's audio on or off: [username, password, cameraID, audioOn].
 */
public class NvCameraIIAudioControlReq extends NvCameraIIPacketTpl {
    public String cameraID;
    public boolean audioOn;

    public NvCameraIIAudioControlReq() {
        super(57);
    }

    @Override
    protected boolean doDecode(final NvProtocolPacket p) throws Exception {
        super.doDecode(p);
        cameraID = array.getString(2);
        audioOn = array.getBoolean(3);
        return true;
    }

    @Override
    protected byte[] doEncode() throws Exception {
        super.doEncode();
        array.put(cameraID);
        array.put(audioOn);
        // The body is the array's JSON text, encoded with the platform's default charset.
        return array.toString().getBytes();
    }
}
