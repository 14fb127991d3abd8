/*
 * Keeps the in-memory list of the user's device nodes and merges freshly fetched lists into it. It
 * also connects each node to authentication, cloud storage and IoT shadow updates. cacheList is
 * the shared state and also serves as the lock for most reads and writes. updateNodes merges under
 * that lock, then starts background threads that reset STS tokens, assign shadow info, prepare the
 * devices and save the list. Shadow updates reach the constructor's callback, which applies
 * reported state to a known node or triggers a throttled remote list fetch for an unknown serial.
 * getNodesFromCache refills an empty list from the DeviceNodeCache, so setCache must come first
 * for that restore to happen.
 */
package com.melsatra.client.api;

import android.content.Context;
import android.text.TextUtils;

import com.melsatra.client.amazon.iot.NvIoTClientManager;
import com.melsatra.client.amazon.iot.NvIoTClientManagerImpl;
import com.melsatra.client.application.NVAppConfig;
import com.melsatra.client.auth.NvIoTAuthManager;
import com.melsatra.client.auth.NvSTSAuthCache;
import com.melsatra.client.auth.NvSTSAuthManager;
import com.melsatra.client.auth.NvSTSAuthProvider;
import com.melsatra.client.business.NvDeviceBusiness;
import com.melsatra.client.packet.iot.message.NvIoTShadowUpdate;
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowDocument;
import com.melsatra.client.packet.rest.api.enums.NVGetDevicesCallType;
import com.melsatra.client.packet.rest.local.ENvAwsSTSType;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.request.NvLocalWebClientSTSRequest;
import com.melsatra.client.service.camera.auth.NvCameraAuthManagerTpl;
import com.melsatra.client.service.cloudstorage.CloudStorageProvider;
import com.melsatra.client.service.master.NvMasterAuthManager;
import com.melsatra.client.service.rest.NVDeviceUpdater;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.client.service.rest.NVRestClient;
import com.melsatra.client.utils.ContextUtils;
import com.melsatra.client.utils.StringUtils;
import com.melsatra.client.utils.Throwables;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class DeviceNodeManagerImpl implements DeviceNodeManager, NVDeviceUpdater {
    private static final Logger LOG = LoggerFactory.getLogger("DeviceNodeManager");
    /**
     * Minimum gap, in milliseconds, between remote list fetches triggered by shadow updates for
     * serial numbers not in the list.
     */
    private static final long BG_REFRESH_LIST_INTERVAL = 8000L;

    private final String cloudStorageCacheDir;
    private final NvMasterAuthManager appAuthManager;
    private final NvIoTAuthManager ioTAuthManager;
    private final NvSTSAuthManager stsAuthManager;
    private final NvIoTClientManager ioTClientManager;
    private DeviceNodeCache cache;
    private DeviceNodeListChangedListener listener;

    /**
     * Shared node list and lock monitor; getNodes and getNodesFromCache return this same object,
     * so callers see later merges.
     */
    private final List<NVLocalDeviceNode> cacheList = new ArrayList<>();
    /**
     * Time of the last triggered list fetch; its initial 0 lets the first unknown serial fetch at
     * once.
     */
    private long lastTimestamp = 0;
    private final Context context;

    DeviceNodeManagerImpl(Context ctx, NVKeyManager keyManager, NVRestClient client) {
        this.context = ContextUtils.getApplicationFromContext(ctx);

        this.cloudStorageCacheDir = NVAppConfig.getCloudStorageDir(this.context);
        this.stsAuthManager = new NvSTSAuthManager(new NvSTSAuthCache(this.context), client);
        this.appAuthManager = new NvMasterAuthManager();
        this.ioTAuthManager = new NvIoTAuthManager(null);
        // Runs for each shadow update: updates with a null document are logged and skipped. For a
        // known node, notifyChanged fires only when assignFromIoT reports a change, and
        // notifyShadowChanged always fires. An unknown serial goes to the throttled list fetch,
        // and exceptions are logged so none escape the callback.
        this.ioTClientManager = new NvIoTClientManagerImpl(keyManager, this.stsAuthManager, update -> {
            try {
                final String sn = update.getSerialNumber();
                final NvIoTDeviceShadowDocument doc = update.getDocument();
                if (null == doc) {
                    LOG.warn("skip doc:{}, {}", sn, update);
                    return;
                }
                NVLocalDeviceNode node = getNode(sn);
                if (null == node) {
                    autoRefreshListOnDeviceBound(update, sn);
                } else {
                    if (node.assignFromIoT(doc.getReported())) {
                        node.notifyChanged();
                    }
                    node.notifyShadowChanged(doc);
                }
            } catch (Exception e) {
                LOG.error(Throwables.getStackTraceAsString(e));
            }
        });
    }

    @Override
    public boolean refresh(NVLocalDeviceNode node) throws Exception {
        LOG.warn("{}: refresh start {}, on3rdPlatform:{}", node.getSerialNumber(), node.getDeviceName(), node.isOnThirdPartyPlatform());
        if (node.supportVersionIoT()) {
            ioTClientManager.getClient(node).assignShadowInfo(node);
            if (node.isOnThirdPartyPlatform()) {
                node.updateOnThirdPartyPlatform();
            }
        } else {
            if (node.isOnThirdPartyPlatform()) return true;

            long deviceID = node.getDeviceID();
            final String sn = node.getSerialNumber();
            // Example: deviceID 0 with serial "A1" is looked up through the device manager; if
            // that still yields 0, no live info is requested.
            if (0 == deviceID && !StringUtils.isNullOrEmpty(sn)) {
                LOG.info("{}, name: {}", node.getSerialNumber(), node.getDeviceName());
                deviceID = NvManagers.checkIfUpdate(context).device().getDeviceId(sn);
            }
            if (0 != deviceID) {
                LOG.info("{}: liveInfo: {}", node.getSerialNumber(), node.getDeviceName());
                NVLocalDeviceNode deviceNode = NvManagers.checkIfUpdate(context).rest().getDeviceLiveInfo(node.getWebEndpoint(), deviceID).deviceNode;
                if (null != deviceNode) {
                    node.assignFromRemote(deviceNode, true);
                }
            }
        }
        return true;
    }

    @Override
    public void setCache(DeviceNodeCache cache) {
        this.cache = cache;
    }

    @Override
    public void setListener(DeviceNodeListChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void updateNodes(List<NVLocalDeviceNode> nodes) {
        //region update cached list
        synchronized (cacheList) {
            for (Iterator<NVLocalDeviceNode> i = cacheList.iterator(); i.hasNext(); ) {
                NVLocalDeviceNode node = i.next();
                int newNodeIndex = nodes.indexOf(node);
                if (newNodeIndex < 0) {
                    node.release();
                    // Removing through the iterator keeps the loop valid while the list shrinks.
                    i.remove();
                } else {
                    node.assignFrom(nodes.remove(newNodeIndex));
                }
            }
            cacheList.addAll(nodes);

            NVKeyManager keyManager = NvManagers.SERVICE.key();
            // With no key manager the user ID is -1. A node counts as owned when its owner is the
            // current user or the owner ID is 0.
            long currentUserID = (null == keyManager ? -1 : keyManager.getUserID());

            for(NVLocalDeviceNode node: cacheList) {
                long ownerID = node.getOwnerID();
                node.setIsOwned(currentUserID == ownerID || 0L == ownerID);
            }
        }
        //endregion

        new Thread(() -> {
            // These threads start after the lock is released and work on cacheList itself. Tokens
            // are reset, shadow info is assigned, and then save writes the list, so the saved copy
            // includes the shadow info.
            stsAuthManager.resetTokensOnDeviceChanged(ioTClientManager, new NvSTSAuthManager.DeviceHashGenerator(cacheList));
            ioTClientManager.assignShadowInfo(cacheList);
            save();
        }, "sts->iot").start();

        // Preparation runs on its own thread and saves again afterwards; doPrepare locks the same
        // list object.
        new Thread(() -> prepareDevices(cacheList, true), "prepare-devices").start();
    }

    @Override
    public void clearOnLogout() {
        // Nodes and the IoT client manager are released before STS tokens, the list and the
        // persistent cache are cleared.
        releaseDevices();
        stsAuthManager.clear();
        synchronized (cacheList) {
            cacheList.clear();
        }
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public List<NVLocalDeviceNode> getNodes() {
        return this.cacheList;
    }

    @Override
    public List<NVLocalDeviceNode> getNodesFromCache() {
        synchronized (cacheList) {
            // Restores only when the list is empty and a cache is set. The restored nodes are
            // prepared without saving, since they were just read from that cache.
            if (cacheList.isEmpty() && cache != null) {
                cacheList.addAll(cache.restore());
                LOG.info("restore:{}, call prepareDevices", cacheList.size());
                prepareDevices(cacheList, false);
            }
        }
        return cacheList;
    }

    @Override
    public List<String> getSerialNumbers() {
        synchronized (cacheList) {
            List<String> sns = new ArrayList<>();
            // Null nodes and empty serial numbers are left out of the result.
            for(NVLocalDeviceNode node : cacheList) {
                if (null == node) {
                    continue;
                }
                final String sn = node.getSerialNumber();
                if (TextUtils.isEmpty(sn)) {
                    continue;
                }
                sns.add(sn);
            }
            return sns;
        }
    }

    @Override
    public void deleteNode(NVLocalDeviceNode node) {
        if (null == node) {
            return;
        }
        synchronized (cacheList) {
            // Looks up by serial number first and falls back to device ID. The nested synchronized
            // call is allowed because Java monitors are reentrant.
            NVLocalDeviceNode deviceNode = getNode(node.getSerialNumber());
            if (null == deviceNode) {
                deviceNode = getNodeById(node.deviceID);
            }
            if (null != deviceNode) {
                deviceNode.release();
                cacheList.remove(deviceNode);
            }
            if (null != cache) {
                // The cache is told of the deletion even when no node matched, in which case
                // deviceNode is null; it receives a read-only view of the list.
                cache.onNodeDeleted(Collections.unmodifiableList(cacheList), deviceNode);
            }
        }
    }

    @Override
    public NVLocalDeviceNode getNodeById(final long deviceID) {
        return getNode(deviceID, new NodeCondition<Long>() {
            @Override
            public boolean invalidate(Long aLong) {
                // A device ID of -1 returns null without scanning the list.
                return -1 == aLong;
            }

            @Override
            public boolean match(Long aLong, NVLocalDeviceNode node) {
                // The Long is unboxed before the comparison, so values are compared, not
                // references.
                return aLong == node.deviceID;
            }

            @Override
            public void fail(Long aLong) {
                LOG.warn("target={} not found!", aLong);
            }
        });
    }

    @Override
    public NVLocalDeviceNode getNode(final String serialNumber) {
        return getNode(serialNumber, new NodeCondition<String>() {
            @Override
            public boolean invalidate(String s) {
                // A null or empty serial number returns null without scanning.
                return TextUtils.isEmpty(s);
            }

            @Override
            public boolean match(String s, NVLocalDeviceNode node) {
                return s.equals(node.getSerialNumber());
            }

            @Override
            public void fail(String s) {
                LOG.warn("target={} not found!", s);
            }
        });
    }

    @Override
    public NvIoTClientManager getIoTClientManager() {
        return ioTClientManager;
    }

    @Override
    public void prepareIoTShadowInfo(NVLocalDeviceNode node, boolean useAWSControl) {
        ioTClientManager.assignShadowInfo(node);
        // The IoT auth manager is set only when useAWSControl is true; otherwise the node keeps
        // its current auth manager.
        if (useAWSControl) {
            node.setAuthManager(ioTAuthManager);
        }
    }

    @Override
    public NvSTSAuthProvider getS3STSProvider(NVLocalDeviceNode node) {
        NVKeyManager users = NvManagers.SERVICE.key();
        // S3_OWNER applies when the current user owns the node, S3_SHARE otherwise. The request
        // carries the node's region and group ID and the user's name.
        ENvAwsSTSType type = (users.getUserID() == node.getOwnerID()) ? ENvAwsSTSType.S3_OWNER : ENvAwsSTSType.S3_SHARE;
        return getS3STSProvider(new NvLocalWebClientSTSRequest(type,
                node.getRegion(),
                users.getUserName(),
                node.getGroupID()
        ));
    }

    @Override
    public NvSTSAuthProvider getS3STSProvider(NvLocalWebClientSTSRequest request) {
        return stsAuthManager.getProvider(request);
    }

    @Override
    public void save() {
        if (null == cache) {
            return;
        }
        // The lock keeps the list from changing while the cache writes it.
        synchronized (cacheList) {
            cache.save(cacheList);
        }
    }

    //region private methods
    private void releaseDevices() {
        synchronized (cacheList) {
            for (NVLocalDeviceNode node: cacheList) {
                node.release();
            }
        }
        // The IoT client manager is released after every node, outside the list lock.
        ioTClientManager.release();
    }

    private boolean autoRefreshListOnDeviceBound(NvIoTShadowUpdate update, String serialNumber) {
        try {
            final long curr = System.currentTimeMillis();
            // Example: last fetch at 10000 and an update at 15000 gives a gap of 5000, below 8000,
            // so it is skipped. At 18000 it proceeds, and the timestamp is set before the fetch,
            // so a failed fetch still starts a new window.
            if (curr - this.lastTimestamp < BG_REFRESH_LIST_INTERVAL) {
                LOG.warn("node not found, refresh list two often:{}, {}", serialNumber, update);
                return false;
            }
            this.lastTimestamp = curr;
            LOG.warn("node not found, refresh list:{}, {}", serialNumber, update);
            final List<NVLocalDeviceNode> nodes = NvManagers.SERVICE.device().getRemoteList(NVGetDevicesCallType.all);
            if (null != this.listener) {
                // The fetched list goes to the listener rather than being merged here; the method
                // returns true even when no listener is set.
                this.listener.onDeviceNodeListChanged(nodes);
            }
            return true;
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
        return false;
    }

    private void prepareDevices(List<NVLocalDeviceNode> nodes, boolean saveAfterPrepare) {
        new DevicePreparationProcess(nodes).doPrepare(context, this);
        if (saveAfterPrepare) {
            save();
        }
    }

    /**
     * Lookup strategy: invalidate rejects a target before any scan, match tests one node, and fail
     * runs once after a full scan finds nothing.
     */
    private interface NodeCondition<T> {
        boolean invalidate(T target);
        boolean match(T target, NVLocalDeviceNode node);
        void fail(T target);
    }

    /**
     * Returns null for a null condition or an invalid target. Otherwise it scans through
     * getNodesFromCache, which may restore the list first, and returns the first match.
     */
    private <T> NVLocalDeviceNode getNode(T target, NodeCondition<T> c) {
        if (null == c || c.invalidate(target)) {
            return null;
        }
        synchronized (cacheList) {
            for (NVLocalDeviceNode node : getNodesFromCache()) {
                if (null == node) {
                    continue;
                }
                if (c.match(target, node)) {
                    return node;
                }
            }
            c.fail(target);
        }
        return null;
    }

    private static class DevicePreparationProcess {
        final List<NVLocalDeviceNode> list;

        DevicePreparationProcess(List<NVLocalDeviceNode> nodes) {
            this.list = nodes;
        }

        void doPrepare(Context ctx, DeviceNodeManagerImpl manager) {
            // Both callers pass cacheList, so this locks the same monitor the manager uses.
            synchronized(list) {
                for (final NVLocalDeviceNode node: list) {
                    if (null == node) {
                        continue;
                    }
                    prepareDeviceNode(ctx, manager, node);
                }
            }
        }

        private void prepareDeviceNode(Context ctx, DeviceNodeManagerImpl manager, final NVLocalDeviceNode node) {
            node.setSSLSupported(true);
            node.syncAbility();

            node.setCloudStorageCacheDir(manager.cloudStorageCacheDir);
            // A cloud storage controller is created only when the node has none, so repeated
            // preparation keeps the existing one.
            if (!node.hasCloudStorageController()) {
                node.setCloudStorage(CloudStorageProvider.create(ctx, node));
            }

            node.setUpdater(manager);

            NvCameraAuthManagerTpl authManager;
            // IoT nodes share ioTAuthManager. Other nodes share appAuthManager and start a named
            // background thread that calls their refresh.
            if (node.supportVersionIoT()) {
                authManager = manager.ioTAuthManager;
            } else {
                authManager = manager.appAuthManager;
                // non-IoT devices fetch their live info in the background
                new Thread(node::refresh, String.format("%s.prepare.liveInfo", node.getSerialNumber())).start();
            }
            node.setAuthManager(authManager);

            // A timezone update, when needed, runs on its own thread named after the serial
            // number.
            if (NvDeviceBusiness.shouldUpdateTimezone(node)) {
                new Thread(() -> NvDeviceBusiness.updateTimezone(node), String.format("%s.prepare.timezone", node.getSerialNumber())).start();
            }
        }
    }
    //endregion
}
