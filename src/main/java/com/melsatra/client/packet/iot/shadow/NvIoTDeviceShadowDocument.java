/*
 * Pairs a device's reported and desired shadow info under one serial number. The serial number and
 * metadata are pushed down only into info objects present at call time. getMergedDesired builds a
 * fresh info from desired, then takes storage and network fields from reported.
 */
package com.melsatra.client.packet.iot.shadow;

import com.melsatra.client.packet.iot.NvIoTPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;
import com.melsatra.client.packet.iot.metadata.NvIoTDeviceShadowDocumentMetaData;
import com.melsatra.client.packet.iot.metadata.NvIoTDeviceShadowInfoMetaData;
import com.melsatra.client.utils.Throwables;

import org.json.JSONException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvIoTDeviceShadowDocument extends NvIoTPacket {
    private static final Logger LOG = LoggerFactory.getLogger(NvIoTDeviceShadowDocument.class.getSimpleName());

    @INvIoTProperty(name = ENvIoTKeys.REPORTED)
    private NvIoTDeviceShadowInfo reported;

    @INvIoTProperty(name = ENvIoTKeys.DESIRED)
    private NvIoTDeviceShadowInfo desired;

    private String serialNumber;

    /**
     * Set desired and reported before calling this; info objects set afterwards do not receive the
     * serial number.
     */
    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;

        if(desired != null) {
            desired.setSerialNumber(serialNumber);
        }

        if(reported != null) {
            reported.setSerialNumber(serialNumber);
        }
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setDesired(NvIoTDeviceShadowInfo desired) {
        this.desired = desired;
    }

    public void setReported(NvIoTDeviceShadowInfo reported) {
        this.reported = reported;
    }

    public NvIoTDeviceShadowInfo getDesired() {
        // Overwrites desired's sleep flag with reported's on every call, so reading desired also
        // changes it.
        if(desired != null && reported != null) {
            desired.setSleep(NvIoTDeviceShadowInfo.getBooleanWithDefault(reported.isSleep()));
        }
        return desired;
    }

    public NvIoTDeviceShadowInfo getReported() {
        return reported;
    }
    
    public void notifyMetaDataChanged(NvIoTDeviceShadowDocumentMetaData metaData) {
    	if (metaData == null) {
			return;
		}
    	
    	NvIoTDeviceShadowInfoMetaData desiredMetaData = metaData.getDesired();
    	NvIoTDeviceShadowInfoMetaData reportedMetaData = metaData.getReported();
    	
    	// A side is skipped unless both its info and its metadata part exist.
    	if (desired != null && desiredMetaData != null) {
			desired.notifyMetaDataChanged(desiredMetaData);
		}
    	if (reported != null && reportedMetaData != null) {
			reported.notifyMetaDataChanged(reportedMetaData);
		}
    }

    public NvIoTDeviceShadowInfo getMergedDesired() {
        if(desired == null && reported == null) return null;
        if(reported == null) return desired;
        // With one side missing, the other is returned itself, not a copy.
        if(desired == null) return reported;

        NvIoTDeviceShadowInfo merged = new NvIoTDeviceShadowInfo();
        try {
            // Copies desired through a write and read round trip, going through getDesired so
            // reported's sleep flag is applied first; a JSONException is only logged, and the
            // reported fields below are still set.
            merged.readFromTarget(getDesired().writeToTarget());
        } catch (JSONException e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
        merged.setExtStorageAvailable(reported.isExtStorageAvailable());
        merged.setExtStorage(reported.getExtStorage());
        merged.setNetStatus(reported.getNetStatus());
        return merged;
    }


}
