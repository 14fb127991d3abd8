/*
 * Holds a device's network state, each part tagged with an ENvIoTKeys key: Wi-Fi SSID, signal and
 * noise strength, IP and port, plus Ethernet port and IP. A metadata object sits beside these and
 * is set only through notifyMetaDataChanged. Integer setters take primitives, so those fields stay
 * null until set and cannot be cleared through a setter.
 */
package com.melsatra.client.packet.iot.shadow;

import com.melsatra.client.packet.iot.NvIoTPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;
import com.melsatra.client.packet.iot.metadata.NvIoTDeviceNetStatusMetaData;

public class NvIoTDeviceNetStatus extends NvIoTPacket {
    @INvIoTProperty(name = ENvIoTKeys.WIFI_SSID)
    private String wifiSsid;

    @INvIoTProperty(name = ENvIoTKeys.WIFI_SIGNAL_STRENGTH)
    private Integer wifiSignalStrength;

    @INvIoTProperty(name = ENvIoTKeys.WIFI_NOISE_STRENGTH)
    private Integer wifiNoiseStrength;

    @INvIoTProperty(name = ENvIoTKeys.WIFI_IP)
    private String wifiIp;

    @INvIoTProperty(name = ENvIoTKeys.WIFI_PORT)
    private Integer wifiPort;

    @INvIoTProperty(name = ENvIoTKeys.ETH_PORT)
    private Integer ethPort;

    @INvIoTProperty(name = ENvIoTKeys.ETH_IP)
    private String ethIp;
    
    /**
     * Carries no INvIoTProperty tag, unlike the other fields, and has no ordinary setter;
     * notifyMetaDataChanged is its only writer.
     */
    private NvIoTDeviceNetStatusMetaData metaData;

    public void setWifiSsid(String wifiSsid) {
        this.wifiSsid = wifiSsid;
    }

    public void setWifiSignalStrength(int wifiSignalStrength) {
        this.wifiSignalStrength = wifiSignalStrength;
    }

    public void setWifiNoiseStrength(int wifiNoiseStrength) {
        this.wifiNoiseStrength = wifiNoiseStrength;
    }

    public void setWifiIp(String wifiIp) {
        this.wifiIp = wifiIp;
    }

    public void setWifiPort(int wifiPort) {
        this.wifiPort = wifiPort;
    }

    public void setEthPort(int ethPort) {
        this.ethPort = ethPort;
    }

    public void setEthIp(String ethIp) {
        this.ethIp = ethIp;
    }

    public String getWifiSsid() {
        return wifiSsid;
    }

    public Integer getWifiSignalStrength() {
        return wifiSignalStrength;
    }

    public Integer getWifiNoiseStrength() {
        return wifiNoiseStrength;
    }

    public String getWifiIp() {
        return wifiIp;
    }

    public Integer getWifiPort() {
        return wifiPort;
    }

    public Integer getEthPort() {
        return ethPort;
    }

    public String getEthIp() {
        return ethIp;
    }

	/**
	 * Replaces the stored metadata reference with no null check, so passing null clears it;
	 * nothing else in the object changes.
	 */
	public void notifyMetaDataChanged(NvIoTDeviceNetStatusMetaData metaData) {
		this.metaData = metaData;
	}

	/**
	 * Returns null until notifyMetaDataChanged has run.
	 */
	public NvIoTDeviceNetStatusMetaData getMetaData() {
		return metaData;
	}
}
