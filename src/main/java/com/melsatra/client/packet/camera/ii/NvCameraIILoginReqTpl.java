/*
 * Extends the username/password JSON array with a camera id at index 2 and a task type at index 3.
 * Each override calls the superclass first, so the array exists and holds indices 0 and 1 before
 * these are read or added. Encoding returns the array's JSON text as bytes.
 */
package com.melsatra.client.packet.camera.ii;

import com.melsatra.client.packet.common.NvProtocolPacket;

public abstract class NvCameraIILoginReqTpl extends NvCameraIIPacketTpl {

    public String cameraId;
    public int taskType;

    public NvCameraIILoginReqTpl(final int type) {
        super(type);
    }

    @Override
    protected boolean doDecode(final NvProtocolPacket p) throws Exception {
        super.doDecode(p);

        cameraId = array.getString(2);
        taskType = array.getInt(3);

        return true;
    }

	@Override
    protected byte[] doEncode() throws Exception {
        super.doEncode();

        array.put(cameraId);
        array.put(taskType);
        
        return array.toString().getBytes();
    }

}
