/*
 * Gathers camera nodes from a LAN search and returns them as one merge-source result. requestData
 * starts an NvCameraFinder with this object as its callback, then blocks on a private lock.
 * onDeviceFound appends each node to a shared list. onSearchEnd notifies the lock, which wakes
 * requestData; it logs the elapsed milliseconds and returns that list.
 */
package com.melsatra.client.service.camera.utils;

import com.melsatra.client.discover.camera.INvCameraFinderCallback;
import com.melsatra.client.discover.camera.NvCameraFinder;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.utils.merge.NvMergeSourceTpl;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvCameraLocalListSource extends NvMergeSourceTpl<List<NVLocalDeviceNode>> implements INvCameraFinderCallback {
    private final static Logger LOG = LoggerFactory.getLogger(NvCameraLocalListSource.class.getSimpleName());
    private Object lock = new Object();
    private List<NVLocalDeviceNode> devices = new ArrayList<>();
    private int timeoutSeconds;

    public NvCameraLocalListSource(long timeoutMilliseconds) {
        super("local-cam-list:" + System.nanoTime());
        // Integer division drops the remainder, so 2500 ms gives 2 seconds and any input under
        // 1000 ms gives 0. Only a negative input is raised to 1.
        this.timeoutSeconds = (int) (timeoutMilliseconds / 1000);
        if (this.timeoutSeconds < 0) {
            this.timeoutSeconds = 1;
        }
    }

    @Override
    public List<NVLocalDeviceNode> requestData() throws Exception {
        synchronized (lock) {
            long startTime = System.nanoTime();
            NvCameraFinder finder = new NvCameraFinder(this);
            finder.startSearch(this.timeoutSeconds, null);
            // The lock is held from before startSearch until this wait releases it, so a notify
            // from onSearchEnd on another thread cannot run before the wait begins.
            lock.wait();
            long cost = System.nanoTime() - startTime;
            LOG.info("cost:{}", cost / 1000000);
            return this.devices;
        }
    }

    @Override
    public void onSearchStart() {
        LOG.info("LAN discovery: started");
    }

    @Override
    public void onDeviceFound(NVLocalDeviceNode node) {
        // Appends without taking the lock, straight into the list instance that requestData
        // returns.
        devices.add(node);
    }

    @Override
    public void onSearchEnd() {
        synchronized (lock) {
            lock.notify();
            LOG.info("LAN discovery: completed");
        }
    }

    @Override
    public void onConfigSucc(String succ, String msg) {

    }
}
