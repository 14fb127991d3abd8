/*
 * Request unit whose constructor fixes the version at 2.
 */
package com.melsatra.client.packet.camera.cmd;

public class BasicCMDUnitReqV2 extends BasicCMDUnitReq {

    public BasicCMDUnitReqV2(int type) {
        super(type, 2);
    }

}
