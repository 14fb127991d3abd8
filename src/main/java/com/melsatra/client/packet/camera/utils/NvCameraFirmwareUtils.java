/*
 * Classifies a device node by product codes cut from its firmware string, and for light and
 * pan/tilt questions combines that with the node's own capability checks. The isDoorBell,
 * isCameraII, isCameraIII and isCameraE node overloads return false for a null node and otherwise
 * pass getCurrentFirmware() to their String overload. The String overloads take a four-character
 * product ID and a six-character full ID from the firmware and compare them with fixed codes. The
 * deprecated number methods instead test prefixes of a serial-number string.
 */
package com.melsatra.client.packet.camera.utils;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;

public class NvCameraFirmwareUtils {
    
    public static boolean isDoorBell(NVLocalDeviceNode camera) {
        if (camera != null) {
            return isDoorBell(camera.getCurrentFirmware());
        }
        return false;
    }
    
    public static boolean isCameraIII(NVLocalDeviceNode camera) {
        if (camera != null) {
            return isCameraIII(camera.getCurrentFirmware());
        }
        return false;
    }
    
    public static boolean isCameraII(NVLocalDeviceNode camera) {
        if (camera != null) {
            return isCameraII(camera.getCurrentFirmware());
        }
        return false;
    }
    
    /**
     * Returns characters 2 to 5; for example, "ab0208cd" gives "0208". The firmware needs at least
     * seven characters, so null or a six-character firmware gives null, and a null ID matches no
     * code because every check calls equals on a literal.
     */
    private static String getProductID(String firmware) {
        if (firmware != null && firmware.length() > 6) {
            return firmware.substring(2, 6);
        }
        
        return null;
    }
    
    /**
     * Returns the first six characters, under the same length rule as getProductID; "ab0208cd"
     * gives "ab0208".
     */
    private static String getProductFullID(String firmware) {
        if (firmware != null && firmware.length() > 6) {
            return firmware.substring(0, 6);
        }
        return null;
    }


    /**
     * Matches product ID "0006" or "0208", or full ID "010008".
     */
    public static boolean isCameraII(String firmware) {
        if(firmware == null) {
            return false;
        }
        String id = getProductID(firmware);
        String fullId = getProductFullID(firmware);
        return isRenvizaIIV1(id)
                || "0208".equals(id)
                || "010008".equals(fullId);
    }
    
    /**
     * Null firmware gives null for both IDs, so every comparison is false and the result is false.
     */
    public static boolean isCameraIII(String firmware) {
        String id = getProductID(firmware);
        String fullId = getProductFullID(firmware);
        return isTCLRenvizaIII(id) || "080008".equals(fullId) || "080009".equals(fullId);
    }
    
    public static boolean isDoorBell(String firmware) {
        String id = getProductID(firmware);
        return isVueBell(id) || "0401".equals(id) || "0111".equals(id) || "0112".equals(id) || "0113".equals(id) || "0114".equals(id) || "0115".equals(id);
    }
    
    public static boolean isCameraE(String firmware) {
        String id = getProductID(firmware);
        return isRenvizaIII(id) || "0201".equals(id) || "0202".equals(id) || "0203".equals(id) || "0500".equals(id);
    }

    private static boolean isRenvizaI(String productID){
        return "0005".equals(productID);
    }

    private static boolean isRenvizaIIV1(String productID){
        return "0006".equals(productID);
    }

    private static boolean isRenvizaIIV2(String productID){
        return "0008".equals(productID);
    }


    private static boolean isAwoxCamLight(String productID){
        return "0009".equals(productID);
    }

    private static boolean isDorelSafety1st(String productID){
        return "0010".equals(productID);
    }

    private static boolean isTCLRenvizaIII(String productID){
        return "0011".equals(productID);
    }

    private static boolean isRenvizaIII(String productID){
        return "0108".equals(productID);
    }

    private static boolean isVueBell(String productID){
        return "0109".equals(productID);
    }

    private static boolean isNightWatcher(String productID){
        return "0110".equals(productID);
    }

    private static boolean isComdiy(String productID){
        return "0111".equals(productID);
    }

    private static boolean isRintercom(String productID){
        return "0112".equals(productID);
    }
    
    public static boolean isCameraE(NVLocalDeviceNode camera) {
        if (camera != null) {
            return isCameraE(camera.getCurrentFirmware());
        }
        return false;
    }
    
    /**
     * is it a light camera
     * 
     * @param camera
     * @return true if the camera supports light control
     */
    public static boolean isCameraLight(NVLocalDeviceNode camera) {
        if (camera == null) {
            return false;
        }
        return camera.supportLightControl();
    }

    /**
     * With no firmware, the node's supportPTZ() decides. With firmware, product ID "0108" counts
     * as pan/tilt whatever supportPTZ() says; otherwise supportPTZ() decides.
     */
    public static boolean isCameraPT(NVLocalDeviceNode camera){
        if (camera == null) {
            return false;
        }
        if(camera.getCurrentFirmware() == null){
            return camera.supportPTZ();
        }
        String pid = getProductID(camera.getCurrentFirmware());
        if(isRenvizaIII(pid)){
            return true;
        }
        if(camera.supportPTZ()){
            return true;
        }

        return false;
    }
    
    @Deprecated
    public static boolean isCameraI(String firmware) {
        if(firmware == null)
            return false;
        // Same code as isRenvizaI, "0005".
        return "0005".equals(getProductID(firmware));
    }

    /**
     * When the node's ability is null, only product ID "0009" counts, and a null or short firmware
     * gives false; otherwise supportLightControl() decides. isCameraLight skips this firmware
     * fallback.
     */
    public static boolean canLight(NVLocalDeviceNode camera) {
        if (camera == null) {
            return false;
        }
        if(camera.ability == null){
            return isAwoxCamLight(getProductID(camera.getCurrentFirmware()));
        }

        return camera.supportLightControl();
    }


    /**
     * sn must be non-null, since startsWith is called on it directly; isCameraENumeber and
     * isCameraPTNumeber test the same "0409" prefix, so they always agree.
     */
    @Deprecated
    public static boolean isCameraIINumeber(String sn) {
        return sn.startsWith("0203");
    }
    
    @Deprecated
    public static boolean isCameraENumeber(String sn) {
        return  sn.startsWith("0409");
    }

    @Deprecated
    public static boolean isCameraPTNumeber(String sn){
        return  sn.startsWith("0409");
    }
    
    @Deprecated
    public static boolean isCameraIIINumeber(String sn) {
        return  sn.startsWith("0408");
    }
    
    @Deprecated
    public static boolean isVuebellNumeber(String sn) {
        return  sn.startsWith("0811") || sn.startsWith("0711");
    }

}
