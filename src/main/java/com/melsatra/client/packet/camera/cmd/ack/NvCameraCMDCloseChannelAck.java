/*
 * Acknowledgement built on the shared command-unit base, tagged with the same command code as the
 * close-channel request it answers.
 */
package com.melsatra.client.packet.camera.cmd.ack;

import com.melsatra.client.packet.camera.cmd.BasicCMDUnitACK;
import com.melsatra.client.packet.camera.cmd.CmdUnitConstants;

/**
 * The camera's answer to closing a channel.
 */
public class NvCameraCMDCloseChannelAck extends BasicCMDUnitACK {
    public NvCameraCMDCloseChannelAck() {
        super(CmdUnitConstants.NETVIEW_CT2CA_CLIENT_CLOSE_CHANNEL_TO_CAMERA);
    }
}
