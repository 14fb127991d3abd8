/*
 * Wraps one camera media frame as the body of a protocol packet of type 201, turning the body into
 * a frame on receipt and the frame back into bytes on send.
 */
package com.melsatra.client.packet.camera;

import com.melsatra.client.packet.camera.data.NvCameraMediaFrame;
import com.melsatra.client.packet.common.NetviewAbstractPacket;
import com.melsatra.client.packet.common.NvProtocolPacket;

/**
 * A media frame from or to a camera; the body is the frame's raw bytes.
 */
public class NvCameraDataPacket extends NetviewAbstractPacket {
    public NvCameraMediaFrame mediaFrame;

    public NvCameraDataPacket() {
        super(201);
    }

    @Override
    protected boolean doDecode(NvProtocolPacket packet) throws Exception {
        // A packet without a body carries no frame, so decoding reports failure and mediaFrame is
        // left as it was.
        if (packet.bodyBuf == null) {
            return false;
        }
        mediaFrame = new NvCameraMediaFrame(packet.bodyBuf).decode(true);
        return true;
    }

    @Override
    protected byte[] doEncode() throws Exception {
        // With no frame set, the encoded body is null.
        return mediaFrame == null ? null : mediaFrame.encode().getRawData();
    }
}
