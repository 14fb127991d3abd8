package com.melsatra.client.packet.rest.local.response;

import com.melsatra.client.packet.rest.local.device.configration.DeviceName;
import com.melsatra.client.packet.rest.local.device.motion.MotionCallPriceInRegion;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's configuration from the server: limits, prices, buckets and resources.
 */
public class NVLocalWebGetClientConfigurationResponseV2 {
    public Item<Long> fileMaxTime;
    public Item<Map<String, MotionCallPriceInRegion>> motionCallPrice;
    public Resource screenAD;
    public Bucket logBucket;
    public DeviceNameInfo deviceNameInfo;
    public NVLocalWebGetDeviceVoiceCharacterResponse.VoiceCharacters voiceCharacters;

    /** A value with the version it came with. */
    public static class Item<T> {
        public T value;
        public int version;
    }

    /** A downloadable resource. */
    public static class Resource {
        public String url;
        public long version;
    }

    public static class Bucket {
        public String name;
    }

    public static class DeviceNameInfo {
        public Map<String, DeviceName> deviceNameMap = new HashMap<>();
    }
}
