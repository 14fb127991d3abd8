/*
 * Fetches a device list through the REST client and, for the top-level request, also queries the
 * further endpoints named in the response. requestData adds the endpoint's localDevices to
 * allDevices. A master instance then builds one non-master source per non-empty remote endpoint
 * and runs them all through NvMergeExecutor under one shared timeout. It appends every non-empty
 * sub-list into the same allDevices. Non-master instances stop after their own call, so the
 * fan-out goes only one level deep. getData returns the accumulated list.
 */
package com.melsatra.client.service.camera.utils;

import com.melsatra.client.packet.rest.api.enums.NVGetDevicesCallType;
import com.melsatra.client.packet.rest.api.enums.NVGetDevicesCallVersion;
import com.melsatra.client.packet.rest.api.request.NVRestAPIGetDevicesRequest;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetDevicesResponse;
import com.melsatra.client.service.rest.NVRestFactory;
import com.melsatra.client.utils.StringUtils;
import com.melsatra.client.utils.merge.INvMergeSource;
import com.melsatra.client.utils.merge.NvMergeExecutor;
import com.melsatra.client.utils.merge.NvMergeSourceTpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvCameraRemoteListSource extends NvMergeSourceTpl<List<NVLocalDeviceNode>> {
    private final static Logger LOG = LoggerFactory.getLogger(NvCameraRemoteListSource.class.getSimpleName());
    /**
     * Nothing here clears this list, so a second requestData on the same instance adds onto the
     * first result.
     */
    final List<NVLocalDeviceNode> allDevices = new ArrayList<>();

    /**
     * Overall wait given to NvMergeExecutor for all sub-endpoint requests together. Each
     * sub-request also gets LOCAL_WEB_REQUEST_TIMEOUT (8 s) of its own.
     */
    private final static long ALL_LOCAL_WEB_REQUEST_TIMEOUT = 10 * 1000;
    private final static long LOCAL_WEB_REQUEST_TIMEOUT = 8 * 1000;
    private NVGetDevicesCallType type;
    private NVGetDevicesCallVersion version;
    private String endpoint;
    private long timeoutMills;
    private boolean isMasterRequest = false;

    NvCameraRemoteListSource(NVGetDevicesCallType type, NVGetDevicesCallVersion version, String endpoint, long timeoutMills, boolean master) {
        super("remote-cam-list:" + System.nanoTime());
        this.type = type;
        this.version = version;
        this.endpoint = endpoint;
        this.timeoutMills = timeoutMills;
        this.isMasterRequest = master;
    }

    /**
     * Public entry point: a null endpoint, version v1 through the four-argument constructor, and
     * master set so the response's remoteEndpoints are followed.
     */
    public NvCameraRemoteListSource(NVGetDevicesCallType type, long timeoutMills) {
        this(type, null, timeoutMills, true);
    }

    NvCameraRemoteListSource(NVGetDevicesCallType type, String endpoint, long timeoutMills, boolean master) {
        this(type, NVGetDevicesCallVersion.v1, endpoint, timeoutMills, master);
    }

    @Override
    public List<NVLocalDeviceNode> getData() {
        return allDevices;
    }

    @Override
    public List<NVLocalDeviceNode> requestData() throws Exception {
        final long startTime = System.nanoTime();
        NVRestAPIGetDevicesRequest getDevicesRequest = new NVRestAPIGetDevicesRequest(type, version);
        NVLocalWebGetDevicesResponse response = NVRestFactory.getRestClient().getDevices(endpoint, getDevicesRequest, timeoutMills);
        if (response.localDevices != null) {
            allDevices.addAll(response.localDevices);
        }
        long cost = System.nanoTime() - startTime;
        LOG.info("cost:{}", cost / 1000000);

        // Sources built by mergeDevicesFromSubEndpoints pass master=false, so they return here and
        // never fan out themselves.
        if (!isMasterRequest) { // just for subMergeTask
            return allDevices;
        }

        // 到这里，已经是master task merge的请求了
        Set<String> remoteEndpoints = response.remoteEndpoints;
        if (remoteEndpoints == null || remoteEndpoints.isEmpty()) {
            return allDevices;
        }

        // The merge lambda appends directly into allDevices, so the returned value is not needed
        // here.
        mergeDevicesFromSubEndpoints(allDevices, remoteEndpoints);
        cost = System.nanoTime() - startTime;
        LOG.info("total cost:{}", cost / 1000000);

        return allDevices;
    }

    private List<NVLocalDeviceNode> mergeDevicesFromSubEndpoints(final List<NVLocalDeviceNode> currentDevices, final Set<String> endpoints) throws Exception {
        List<INvMergeSource<List<NVLocalDeviceNode>>> sources = new ArrayList<>();
        for (String endpoint : endpoints) {
            if (StringUtils.isNullOrEmpty(endpoint)) continue;
            // Each sub-source inherits this call type but uses the 8-second per-request timeout
            // instead of the caller's timeoutMills.
            NvCameraRemoteListSource source = new NvCameraRemoteListSource(type, endpoint, LOCAL_WEB_REQUEST_TIMEOUT, false);
            sources.add(source);
        }

        // The task name combines a prefix with this source's name, giving
        // "internal-merge:remote-cam-list:" plus a nanoTime value. The lambda receives one list
        // per sub-source and skips null or empty ones.
        return NvMergeExecutor.loadFromSourcesAndMergeByTarget(String.format("internal-merge:%s", getName()),
                ALL_LOCAL_WEB_REQUEST_TIMEOUT, sources, (devices) -> {
                    for (List<NVLocalDeviceNode> subDevList : devices) {
                        if (subDevList == null || subDevList.isEmpty()) continue;
                        currentDevices.addAll(subDevList);
                    }
                    return currentDevices;
                });
    }
}
