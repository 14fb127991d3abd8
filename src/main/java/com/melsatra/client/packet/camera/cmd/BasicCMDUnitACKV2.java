/*
 * Acknowledgement unit whose constructor fixes the version at 2.
 */
package com.melsatra.client.packet.camera.cmd;

public class BasicCMDUnitACKV2 extends BasicCMDUnitACK {

    public BasicCMDUnitACKV2(int type) {
        super(type, 2);
    }

}
