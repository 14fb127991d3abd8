/*
 * Model for the motion-zone screen; it adds no state to the camera-preference model template and
 * only passes the device node and media parameters on.
 */
package com.melsatra.mynetvue4.ui.camera.preference.motion;

import com.melsatra.client.packet.preference.NvCameraMotionPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.ui.camera.player.v1.MediaPlayerParam;
import com.melsatra.mynetvue4.ui.camera.preference.NvUiCameraPreferenceModelTpl;

class MotionZoneModel extends NvUiCameraPreferenceModelTpl<NvCameraMotionPreference> {
    MotionZoneModel(NVLocalDeviceNode netViewNode, MediaPlayerParam param) {
        super(netViewNode, param);
    }
}
