/*
 * A deprecated base fragment that works only inside a NvUiCameraPlayerActivityTpl. It reads the
 * device and the player model through that host and throws an IllegalStateException when attached
 * anywhere else or detached. Its orientation callback does nothing by default.
 */
package com.melsatra.mynetvue4.ui.camera.player;

import androidx.fragment.app.FragmentActivity;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.di.base.BaseUserFragment;

@Deprecated
public abstract class NvUiCameraPlayerFragmentTpl extends BaseUserFragment {

    public NVLocalDeviceNode getDevice() {
        return getHostActivity().getDevice();
    }

    public NvUiCameraPlayerModel getPlayerModel() {
        return getHostActivity().getPlayerModel();
    }

    /**
     * Throws instead of returning null, so getDevice and getPlayerModel fail fast when the host is
     * missing or of another type.
     */
    public NvUiCameraPlayerActivityTpl getHostActivity() {
        FragmentActivity host = getActivity();
        if(host == null || !(host instanceof NvUiCameraPlayerActivityTpl)) {
            throw new IllegalStateException("Only support activity extends NvUiCameraPlayerActivityTpl!");
        }
        return (NvUiCameraPlayerActivityTpl) host;
    }

    public void onSensorScreenOrientationChanged(boolean isFullScreen, boolean rotate180) {
        // Subclasses may override to listen for orientation changes
    }
}
