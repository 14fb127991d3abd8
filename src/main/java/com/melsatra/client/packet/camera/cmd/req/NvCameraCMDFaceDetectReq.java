package com.melsatra.client.packet.camera.cmd.req;

import com.melsatra.client.packet.camera.cmd.BasicCMDUnitReq;
import com.melsatra.client.packet.camera.cmd.CmdUnitConstants;

/**
 * Asks the camera for the face it detects.
 */
public class NvCameraCMDFaceDetectReq extends BasicCMDUnitReq {
    public NvCameraCMDFaceDetectReq() {
        super(CmdUnitConstants.NETVIEW_CT2CA_CLIENT_REQUEST_FACE_DETECT);
    }
}
