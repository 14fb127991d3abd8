package com.melsatra.client.service.camera.ii.filter;

import com.melsatra.client.service.camera.ii.media.NvCameraIIFramePacket;
import com.melsatra.client.service.camera.ii.media.NvCameraIIVideoFrame;

/**
 * Gathers the sub-packets of a video frame and passes the frame on once all of them are in. A
 * packet of a new frame drops the unfinished one.
 */
public class NvCameraIIFramePacketAssemblerFilter implements NvCameraIIVideoFilter {

    private NvCameraIIVideoFrame frame;

    @Override
    public void filter(Object message, NvCameraIIVideoFilterPipeline pipeline) throws Exception {
        if (!(message instanceof NvCameraIIFramePacket)) {
            pipeline.doFilter(message);
            return;
        }
        NvCameraIIFramePacket packet = (NvCameraIIFramePacket) message;
        if (frame == null) {
            frame = new NvCameraIIVideoFrame(packet.getFrameIndex(), packet.isKeyFrame(), packet.getSubTotal());
        } else if (frame.getFrameIndex() != packet.getFrameIndex()) {
            frame.reset();
            frame.resetBy(packet);
        }
        frame.addPacket(packet);
        if (frame.isDone()) {
            NvCameraIIVideoFrame done = frame;
            frame = null;
            pipeline.doFilter(done);
        }
    }
}
