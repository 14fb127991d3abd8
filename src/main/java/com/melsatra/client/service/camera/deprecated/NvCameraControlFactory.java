/*
 * Static factory for camera-side helpers: a controller, a camera finder, a V4 Wi-Fi config and a
 * short-message sender. getGeneration reads the ROM version number of the device's currentFirmware
 * and classes the device as V5 or V1. The controller and message-sender methods switch on that
 * result. The finder and the Wi-Fi config are built directly, with no device input.
 */
package com.melsatra.client.service.camera.deprecated;

import com.melsatra.client.discover.camera.INvCameraFinder;
import com.melsatra.client.discover.camera.INvCameraFinderCallback;
import com.melsatra.client.discover.camera.NvCameraFinder;
import com.melsatra.client.discover.camera.NvCameraWifiConfig;
import com.melsatra.client.packet.rest.business.util.NVBusinessUtil;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.camera.exception.NvCameraControlException;
import com.melsatra.client.service.master.INvCameraShortMessageSender;
import com.melsatra.client.service.master.NvCameraShortMessageSender;
import com.melsatra.client.service.rest.NVKeyManager;

@Deprecated
public class NvCameraControlFactory {

    public static INvCameraController getCameraController(INvCameraControlCallback callback,
                                                           NVLocalDeviceNode device,
                                                           NVKeyManager keyManager,
                                                           boolean isRebooting
            ) throws NvCameraControlException {
        NVCameraGeneration generation = getGeneration(device);
        switch (generation){
        case V5:
            return null;
        default:
            return null;
        }
    }
    
    public static INvCameraFinder getCameraFinder(INvCameraFinderCallback callback){
        return new NvCameraFinder(callback);
    }

    public static NvCameraWifiConfig getCameraWiFiConfigV4(){
        return new NvCameraWifiConfig();
    }
    
    // interface for shortMessage sender
    public static INvCameraShortMessageSender getShortMessageSender(NVKeyManager keyManager, NVLocalDeviceNode device){
        // Only V5 devices get a sender, built from the key manager; V1 devices get null, so
        // callers must check the result.
        NVCameraGeneration generation = getGeneration(device);
        switch (generation){
        case V5:
            return new NvCameraShortMessageSender(keyManager);
        default:
            return null;
        }
    }
    
    /**
     * Just two generations exist, so each default branch in the switches covers V1.
     */
    public enum NVCameraGeneration{
        V1,
        V5,
        ;
    }

    /**
     * ROM version number 7 or higher counts as V5, so 7 gives V5 and 6 gives V1; a null device
     * throws NullPointerException when its currentFirmware is read.
     */
    public static NVCameraGeneration getGeneration(NVLocalDeviceNode device){
        if(NVBusinessUtil.getCameraRomVerNum(device.currentFirmware) >= 7){
            return NVCameraGeneration.V5;
        }else {
            return NVCameraGeneration.V1;
        }
    }
}
