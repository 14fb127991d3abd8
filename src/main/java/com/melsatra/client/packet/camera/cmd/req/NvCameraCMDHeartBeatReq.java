/*
 * Command with no parameters of its own; it only sets the heartbeat command code on the shared
 * request base.
 */
package com.melsatra.client.packet.camera.cmd.req;

import com.melsatra.client.packet.camera.cmd.BasicCMDUnitReq;
import com.melsatra.client.packet.camera.cmd.CmdUnitConstants;

/**
 * Keeps the connection to a camera alive.
 */
public class NvCameraCMDHeartBeatReq extends BasicCMDUnitReq {
    public NvCameraCMDHeartBeatReq() {
        super(CmdUnitConstants.NETVIEW_CT2CA_HEART_BEAT);
    }
}
