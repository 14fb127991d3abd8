/*
 * Runs a time-limited LAN camera search through RxJavaUtils.createOnIO and reports each found
 * device to a Callback, one node per call. start first cancels any earlier search, then turns
 * NvCameraFinder callbacks into Observable emissions. Found nodes are kept without duplicates in
 * devicesInLAN and forwarded together with the remote device list. The EMPTY_NODE marker at the
 * end of the search merges the LAN nodes into remoteDevices when local devices are shown. release
 * clears the found nodes, disposes the subscription and stops the finder.
 */
package com.melsatra.mynetvue4.ui.home.renviza;

import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.client.discover.camera.INvCameraFinderCallback;
import com.melsatra.client.discover.camera.NvCameraFinder;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.utils.Throwables;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class LANDeviceDiscovery {
    private static final Logger LOG = LoggerFactory.getLogger(LANDeviceDiscovery.class.getSimpleName());

    public static final boolean ENABLE_LAN_DISCOVERY_V2 = true;
    public static final boolean DISCOVERY_RESULT_ONE_BY_ONE = true;
    public static final int LAN_DISCOVERY_DURATION = 5;
    private static final long LAN_DISCOVERY_DURATION_IN_MILLS = LAN_DISCOVERY_DURATION * 1000;
    /**
     * It is compared with ==, so only this exact instance marks the end, never a real node that
     * happens to be equal to it.
     */
    public static final NVLocalDeviceNode EMPTY_NODE = new NVLocalDeviceNode();

    private List<NVLocalDeviceNode> devicesInLAN        = Collections.synchronizedList( new ArrayList<>());
    private final List<NVLocalDeviceNode> devicesInLANV2 = Collections.synchronizedList(new ArrayList<>());
    private Disposable mTaskGetLANDevices;

    private List<NVLocalDeviceNode> remoteDevices = null;
    private Callback callback;
    private long lastTimeNotifiedV2 = 0;
    private NvCameraFinder cameraFinder;
    private boolean localDevicesVisible = false;
    LANDeviceDiscovery (Callback callback) {
        this.callback = callback;
    }

    /**
     * remoteDevices is changed in place when the search ends. If localDevicesVisible is true it
     * must be non-null and mutable, or contains and add will fail.
     */
    public void start(List<NVLocalDeviceNode> remoteDevices, boolean localDevicesVisible) {
        // Cancelling first keeps nodes and emissions from an earlier search out of this run.
        release(true);
        this.remoteDevices   = remoteDevices;
        this. localDevicesVisible = localDevicesVisible;
        mTaskGetLANDevices = RxJavaUtils.createOnIO(new ObservableOnSubscribe<NVLocalDeviceNode>() {
            @Override
            public void subscribe(ObservableEmitter<NVLocalDeviceNode> emitter) throws Exception {
                cameraFinder = new NvCameraFinder(new INvCameraFinderCallback() {
                    @Override
                    public void onSearchStart() {

                    }

                    @Override
                    public void onDeviceFound(NVLocalDeviceNode node) {
                        emitter.onNext(node);
                    }

                    @Override
                    public void onSearchEnd() {
                        LOG.debug("device:");
                        // EMPTY_NODE marks the end of the search
                        emitter.onNext(EMPTY_NODE);
                        emitter.onComplete();
                    }

                    @Override
                    public void onConfigSucc(String e, String message) {
                        LOG.debug("device:");
                    }
                });
                // LAN_DISCOVERY_DURATION, which is 5, is passed in the unit the finder expects,
                // and onSearchEnd closes the stream when the time runs out.
                cameraFinder.startSearch(LAN_DISCOVERY_DURATION, null);
            }
        }, node -> {
            if (null == callback){
                return;
            }
            // At the end marker the callback is not called. When local devices are visible, each
            // found node that is not already in remoteDevices is appended, so it appears only
            // once.
            if (EMPTY_NODE == node){
                if (localDevicesVisible){
                    for (NVLocalDeviceNode d : devicesInLAN) {
                        if (!remoteDevices.contains(d)) {
                            remoteDevices.add(d);
                        }
                    }
                }
                return;
            }

            // The duplicate check relies on NVLocalDeviceNode equality. A node found again is not
            // stored twice but is still reported below.
            if (!devicesInLAN.contains(node)) {
                devicesInLAN.add(node);
            }

            callback.onLocalDevicesDiscovered(
                    Collections.singletonList(node),
                    remoteDevices,
                    localDevicesVisible
            );
        } ,
        e -> LOG.error(Throwables.getStackTraceAsString(e)));
    }

    /**
     * Clears the found nodes, disposes the Rx task and stops the finder if one was created.
     * cameraFinder keeps its reference afterwards, so a later start stops it again.
     */
    public void release(boolean clearDevices) {
        devicesInLAN.clear();
        RxJavaUtils.unsubscribe(mTaskGetLANDevices);
        if (null != cameraFinder){
            cameraFinder.stop();
        }
    }

    /**
     * Receives one newly found node per call, along with the current remote list and the
     * visibility flag that start was given.
     */
    interface  Callback {
        void onLocalDevicesDiscovered(List<NVLocalDeviceNode> devices, List<NVLocalDeviceNode> remoteDevices,
                                      boolean localDevicesVisible);
    }


}
