/*
 * Describes one Wi-Fi network in two encodings. readFromJSON and writeToJSON use a positional JSON
 * array. The base packet class reads keyed JSON into the annotated fields, after which rssi is
 * turned into a 0 to 100 level. Static helpers map RSSI and noise readings to a level, an
 * interference figure, a combined score and a coarse state.
 */
package com.melsatra.client.packet.camera.cmd.params.plugin;

import com.melsatra.client.packet.camera.INvCameraPacketParam;
import com.melsatra.client.packet.iot.NvIoTPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NvCameraPluginParamWiFi extends NvIoTPacket implements INvCameraPluginParam {
    public enum WiFiSignalState {
        POOR,
        WEAK,
        GOOD,
        INTERFERENCE,
        PERFECT
    }

    @INvIoTProperty(name = ENvIoTKeys.CRYPT_TYPE)
    public ENvCameraWiFiCryptType cryptType;
    @INvIoTProperty(name = ENvIoTKeys.SSID)
    public String ssid;
    public String password;
    /**
     * Not bound to a key, so keyed reads leave it to be derived from rssi.
     */
    public int level;
    @INvIoTProperty(name = ENvIoTKeys.SIGNAL_LEVEL)
    public int rssi;
    @INvIoTProperty(name = ENvIoTKeys.HIDDEN)
    public boolean hidden;

    public NvCameraPluginParamWiFi() {
    }

    public NvCameraPluginParamWiFi(ENvCameraWiFiCryptType cryptType, String wifiName, String password, int level, boolean showHiddenWifiName) {
        this();
        this.cryptType = cryptType;
        this.ssid = wifiName;
        this.password = password;
        this.level = level;
        this.hidden = showHiddenWifiName;
    }

    public boolean isOpenWiFi() {
        return ENvCameraWiFiCryptType.isOpen(cryptType);
    }

    @Override
    public INvCameraPacketParam readFromJSON(JSONArray arr) throws JSONException {
        // Fixed order: ssid, crypt code, hidden, password, level; a missing or mistyped element
        // makes org.json throw JSONException.
        if(arr != null) {
            this.ssid = arr.getString(0);
            this.cryptType = ENvCameraWiFiCryptType.parse(arr.getInt(1));
            this.hidden = arr.getBoolean(2);
            this.password = arr.getString(3);
            this.level = arr.getInt(4);
        }
        return this;
    }

    @Override
    public JSONArray writeToJSON() throws JSONException {
        JSONArray content = new JSONArray();
        // cryptType must be set here, since its code is read directly for position 1.
        content.put(this.ssid).put(this.cryptType.getCode()).put(this.hidden).put(this.password).put(this.level);
        return content;
    }

    @Override
    public void readFromTarget(JSONObject obj) throws JSONException {
        // The base read fills rssi along with the other annotated fields, so level can only be
        // derived after it returns.
        super.readFromTarget(obj);
        setLevelByRssi(rssi);
    }

    public void setLevelByRssi(int rssi) {
        level = getSignalLevelByRSSI(rssi);
    }

    @Override
    protected Enum<?> readEnumValue(Class<?> classType, int value) throws JSONException {
        // The crypt type arrives as an integer code and is decoded with its own parse method;
        // other enum types go to the base handling.
        if(classType == ENvCameraWiFiCryptType.class) {
            return ENvCameraWiFiCryptType.parse(value);
        }
        return super.readEnumValue(classType, value);
    }

    @Override
    protected Object writeEnumValue(Class<?> classType, Object enumClassObject) {
        if(classType == ENvCameraWiFiCryptType.class) {
            ENvCameraWiFiCryptType e = (ENvCameraWiFiCryptType)enumClassObject;
            return e.getCode();
        }
        return super.writeEnumValue(classType, enumClassObject);
    }

    @Override
    public String toString() {
        return "NvCameraPluginParamWiFi{" +
                "cryptType=" + cryptType +
                ", ssid='" + ssid + '\'' +
                ", password='" + password + '\'' +
                ", level=" + level +
                ", rssi=" + rssi +
                ", hidden=" + hidden +
                '}';
    }

    /**
     * Example: rssi -30 gives 11 - 2^0.3, about 9.77; rssi -60 gives 11 - 2^2.8, about 4.04; below
     * about -68 the result turns negative.
     */
    public static double getSignalLevelByRSSIDouble(int rssi) {
        return LEVEL_MAX - Math.pow(2.0, (-30.0 - rssi)/12.0 + 0.3);
    }

    public static int getSignalLevelByRSSI(int rssi) {
        // The value is multiplied by 10, truncated and clamped to 0..100: -30 gives 97, -60 gives
        // 40, -90 gives 0, and rssi 0 saturates at 100.
        return Math.min(100, Math.max((int) (getSignalLevelByRSSIDouble(rssi) * 10), 0));
    }

    public static double getNoiseLevelDouble(int rssi, int noise) {
        // Non-negative noise counts as no reading and falls back to the signal level. Otherwise
        // rssi -50 with noise -90 gives about 0.1, and rssi -60 with noise -75 gives 2^5 = 32.
        if(noise >= 0) {
            return getSignalLevelByRSSI(rssi);
        }
        return Math.pow(2.0, (noise + 30.0 - rssi)/3.0);
    }

    public static int getNoiseLevel(int rssi, int noise) {
        return Math.max(0, Math.min(100, (int)getNoiseLevelDouble(rssi, noise)));
    }

    public static int getScoreBySignalAndNoise(int rssi, int noise) {
        final int signal = getSignalLevelByRSSI(rssi);
        if(noise >= 0) {
            return signal;
        }
        final int interference = getNoiseLevel(rssi, noise);
        // Example: rssi -60 and noise -75 give signal 40 and interference 32, so the score is 8.
        return getScore(rssi, noise, signal, interference);
    }

    public static int getScore(int rssi, int noise, int signal, int interference) {
        if(noise >= 0) {
            return signal;
        }
        return Math.max(0, Math.min(100, signal - interference));
    }

    public static WiFiSignalState getWiFiSignalState(int rssi, int noise) {
        // At or below -57 the state is POOR whatever the noise. Above that, a gap of 20 or less
        // between rssi and a negative noise marks WEAK in -56..-45 and INTERFERENCE above -45; for
        // example, rssi -50 with noise -65 is WEAK.
        if(rssi  <= -57) {
            return WiFiSignalState.POOR;
        }
        if(rssi  <= -45) {
            if(noise < 0 && rssi - noise <= 20) {
                return WiFiSignalState.WEAK;
            }
            return WiFiSignalState.GOOD;
        }
        else {
            if(noise < 0 && rssi - noise <= 20) {
                return WiFiSignalState.INTERFERENCE;
            }
        }
        return WiFiSignalState.PERFECT;
    }

    private final static double LEVEL_MAX = 11.0;
}
