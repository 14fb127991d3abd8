/*
 * Holds the channel, flags and bytes of one media packet. Subclasses fill them in onDecodePayload
 * through the protected setters, and callers read them through the public getters.
 */
package com.melsatra.client.service.camera.ii.media;

import com.melsatra.client.packet.camera.ii.business.NvCameraIIProtocolException;

/**
 * A media packet of the second-generation camera protocol: channel, flags and data, decoded from the payload.
 */
public abstract class NvCameraIIMediaData {
    private int channelId;
    private boolean header;
    private boolean keyframe;
    private boolean fragmented;
    private byte[] data;

    /**
     * onDecodePayload runs inside this constructor, before a subclass's own field initializers. A
     * subclass field that has an initializer would overwrite whatever the decode stored in it.
     */
    public NvCameraIIMediaData(byte[] payload) throws NvCameraIIProtocolException {
        onDecodePayload(payload);
    }

    protected abstract void onDecodePayload(byte[] payload) throws NvCameraIIProtocolException;

    public int getChannelId() {
        return channelId;
    }

    protected void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public boolean isHeader() {
        return header;
    }

    protected void setHeader(boolean header) {
        this.header = header;
    }

    public boolean isKeyframe() {
        return keyframe;
    }

    protected void setKeyframe(boolean keyframe) {
        this.keyframe = keyframe;
    }

    public boolean isFragmented() {
        return fragmented;
    }

    protected void setFragmented(boolean fragmented) {
        this.fragmented = fragmented;
    }

    public byte[] getData() {
        return data;
    }

    /**
     * The array is stored and later returned as it is, without a copy.
     */
    protected void setData(byte[] data) {
        this.data = data;
    }
}
