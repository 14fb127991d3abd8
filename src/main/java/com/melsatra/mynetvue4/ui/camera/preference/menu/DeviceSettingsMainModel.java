/*
 * Derives which settings the main screen offers from the player parameters, as observable flags
 * for data binding. A local device turns every flag on; otherwise each flag comes from the
 * matching support check on the device node. The model also forwards the serial number, node
 * updates and the camera-type flag to the player parameters, and decides whether views tied to
 * locally reachable nodes are hidden and whether cloud service is shown.
 */
package com.melsatra.mynetvue4.ui.camera.preference.menu;

import androidx.databinding.ObservableBoolean;

import com.melsatra.client.packet.rest.local.device.ENvNodeReachable;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.base.BaseModel;
import com.melsatra.mynetvue4.ui.camera.player.v1.MediaPlayerParam;

public class DeviceSettingsMainModel extends BaseModel {

    private final NVLocalDeviceNode    node;
    /**
     * Every flag starts false and is set once, in the constructor.
     */
    public        ObservableBoolean    canFlip              = new ObservableBoolean(false);
    public        ObservableBoolean    canVolumeSet         = new ObservableBoolean(false);
    public        ObservableBoolean    canIPCVolumeSet      = new ObservableBoolean(false);
    public        ObservableBoolean    canChimeSet          = new ObservableBoolean(false);
    public        ObservableBoolean    canLightSet          = new ObservableBoolean(false);
    public        ObservableBoolean    canSmartGuardSet     = new ObservableBoolean(false);
    public NVLocalDeviceNode deviceNode;
    private final MediaPlayerParam     playerParam;


    public DeviceSettingsMainModel(MediaPlayerParam playerParam) {
        this.playerParam = playerParam;
        this.node = playerParam.getNode();
        if(playerParam != null){
            // A local device is offered every setting without consulting the node.
            if(playerParam.isLocalDevice){
                canFlip.set(true);
                canVolumeSet.set(true);
                canIPCVolumeSet.set(true);
                canLightSet.set(true);
                canSmartGuardSet.set(true);
                canChimeSet.set(true);
            }else{
                // Each flag mirrors one support check on the device node.
                canFlip.set(node.supportFlip());
                canVolumeSet.set(node.supportNonIPCVolumeControl());
                canIPCVolumeSet.set(node.supportIPCVolumeControl());
                canLightSet.set(node.supportLightTimerControl());
                canSmartGuardSet.set(node.supportSmartGuard());
                canChimeSet.set(node.supportChime());
            }
        }
    }

    public NVLocalDeviceNode getNode() {
        return node;
    }

    public String getSerialNumber() {
        return playerParam.getSerialNumber();
    }

    public void update(NVLocalDeviceNode node) {
        // Only the player parameters are updated; the capability flags and the cached node keep
        // their construction-time values.
        playerParam.update(node);
    }

    public boolean isRenviZaII() {
        return playerParam.isCameraII;
    }

    /**
     * True only when a node exists and it reports LOCAL reachability.
     */
    public boolean needGoneView() {
        return playerParam != null
                && playerParam.getNode() != null
                && playerParam.getNode().reachable == ENvNodeReachable.LOCAL;
    }

    /**
     * Hidden whenever needGoneView is true; otherwise shown if the current node supports ring
     * recording, full recording or both.
     */
    public boolean isCloudServiceVisible() {
        boolean visible = false;
        if (needGoneView()) return visible;
        // Reads the node from the player parameters at call time rather than using the node cached
        // at construction.
        NVLocalDeviceNode current = playerParam.getNode();
        boolean supportRing = current.supportRingRecord();
        boolean supportFull = current.supportFullRecord();
        return supportRing || supportFull;
    }
}
