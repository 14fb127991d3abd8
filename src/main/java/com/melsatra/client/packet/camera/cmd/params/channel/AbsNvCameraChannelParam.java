package com.melsatra.client.packet.camera.cmd.params.channel;

import com.melsatra.client.packet.camera.INvCameraPacketParam;

/**
 * The media parameters of one channel of a camera.
 */
public abstract class AbsNvCameraChannelParam implements INvCameraPacketParam, Cloneable {
    @Override
    public AbsNvCameraChannelParam clone() throws CloneNotSupportedException {
        return (AbsNvCameraChannelParam) super.clone();
    }
}
