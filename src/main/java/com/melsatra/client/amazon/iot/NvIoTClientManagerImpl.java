/*
 * Keeps one IoT MQTT client per user, device group and IoT region, cached in a map keyed by the
 * string from getIdentity, and pushes device shadow data through those clients. Devices are
 * resolved to a client through getClient, which builds and registers a new client the first time a
 * key is seen. Bulk work (assigning shadows to many devices, alive checks, refreshing shadows
 * after a reconnect) runs through ParallelTask. A read/write lock guards map lookups and inserts,
 * while the clientMap monitor serialises shadow assignment, alive checks and release. When any
 * client reports Connected, every IoT-capable device mapped to it has its shadow reassigned and is
 * marked changed.
 */
package com.melsatra.client.amazon.iot;

import android.text.TextUtils;

import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback;
import com.melsatra.client.api.NvManagers;
import com.melsatra.client.auth.NvSTSAuthManager;
import com.melsatra.client.packet.camera.auth.ENvCameraAuthProvider;
import com.melsatra.client.packet.camera.auth.NvCameraAuthRequest;
import com.melsatra.client.packet.common.ENvReturnResult;
import com.melsatra.client.packet.iot.message.NvIoTPlayResponse;
import com.melsatra.client.packet.iot.message.NvIoTReturnResult;
import com.melsatra.client.packet.relay.ENvRelayCallType;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.client.utils.StringUtils;
import com.melsatra.client.utils.Throwables;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvIoTClientManagerImpl implements NvIoTClientManager {
    private static final Logger LOG = LoggerFactory.getLogger(NvIoTClientManagerImpl.class.getSimpleName());
    private static final boolean DEBUGGABLE = false;
    private final NVKeyManager                              keyManager;
    private final NvSTSAuthManager                          tokenManager;
    private final INvIoTShadowUpdatedListener               shadowChangedListener;
    private INvIoTClientCallback                            externalClientCallback;
    private final Map<String, NvIoTClient>                  clientMap = new ConcurrentHashMap<>();
    /**
     * Fair read/write lock: lookups take the read lock and registerClient takes the write lock, so
     * a lookup never runs alongside an insert.
     */
    private final ReentrantReadWriteLock                    lock = new ReentrantReadWriteLock(true);
    /**
     * Upper wait, in milliseconds, for a blocking ParallelTask; with 6000 ms a blocking execute
     * returns after at most six seconds even if tasks are still running.
     */
    private static final long REGISTER_TIMEOUT = 6 * 1000;

    /**
     * Registered with every client this manager builds, so connection events reach this manager
     * first and are then forwarded to the external callback, if one is set.
     */
    private final INvIoTClientCallback internalClientCallback = new INvIoTClientCallback() {
        @Override
        public void onIoTClientConnectionStateChanged(NvIoTClient client, AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus status, Throwable throwable) {
            if (AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connected == status) {
                // A client that has just connected gets every device it serves re-pushed before
                // listeners hear about the connection.
                refreshShadowQuietly(client);
            }
            if (externalClientCallback != null) {
                externalClientCallback.onIoTClientConnectionStateChanged(client, status, throwable);
            }
        }
    };

    public NvIoTClientManagerImpl(NVKeyManager keyManager, NvSTSAuthManager tokenManager,
                                  INvIoTShadowUpdatedListener shadowChangedListener) {
        this.keyManager = keyManager;
        this.tokenManager = tokenManager;
        this.shadowChangedListener = shadowChangedListener;
    }

    @Override
    public void setClientCallback(INvIoTClientCallback clientCallback) {
        this.externalClientCallback = clientCallback;
    }

    @Override
    public synchronized void assignShadowInfo(List<NVLocalDeviceNode> nodeList) {
        if (null == nodeList || nodeList.isEmpty()) {
            LOG.warn("EMPTY_LIST");
            return;
        }

        // Non-blocking, so this method returns once one task per node has been submitted, without
        // waiting for the updates to finish.
        new ParallelTask<NVLocalDeviceNode>(nodeList, "update-shadows", false) {
            @Override
            void perTask(NVLocalDeviceNode node, String tag) {
                //check if ready
                String sn = node.getSerialNumber();
                String region = node.getIoTRegion();
                if (StringUtils.isNullOrEmpty(sn)) {
                    return;
                }

                // Devices without IoT support or without an IoT region are skipped, since
                // getIdentity throws when the region is empty.
                if (node.supportVersionIoT() && !StringUtils.isNullOrEmpty(region)) {
                    //do update
                    long startUpdateTimestamp = System.currentTimeMillis();
                    assignShadowInfo(node);

                    LOG.debug("{}: {} cost:{}, region:{}", tag, sn,
                            System.currentTimeMillis() - startUpdateTimestamp, region);
                } else {
                    //skip
                    LOG.warn("{}, skip dev:{}, iotRegion:{}", tag, sn, region);
                }
            }
        }.execute();
    }

    @Override
    public void assignShadowInfo(NVLocalDeviceNode node) {
        try {
            synchronized (clientMap) {
                NvIoTClient client = getClient(node);
                updateShadow(client, node, false);
            }
        } catch (Exception e) {
            LOG.error("err:{}", Throwables.getStackTraceAsString(e));
        }
    }

    @Override
    public NvIoTClient getClient(NVLocalDeviceNode node) {
        NvIoTClient client = getCachedClient(node);
        if (null == client) {
            String userName = keyManager.getUserName();
            String region = node.getIoTRegion();
            String endpoint = node.getIotEndpoint();
            long userID = keyManager.getUserID();
            long groupId = node.getGroupID();
            LOG.debug("user:{}, gid:{}, region:{}, endpoint:{}", userName, groupId, region, endpoint);

            client = registerClient(new NvIoTClientConfig(getIdentity(userName, region, groupId))
                    .withGroupID(groupId)
                    .withUserInfo(userName, userID)
                    .withRegionEndpoint(region, endpoint)
                    .withCallback(internalClientCallback)
            );
        }
        return client;
    }

    @Override
    public void reconnect(String region, long groupId) {
        try {
            lock.readLock().lock();
            String identity = getIdentity(keyManager.getUserName(), region, groupId);
            NvIoTClient nvIoTClient = clientMap.get(identity);
            if (null != nvIoTClient) {
                nvIoTClient.reconnect();
            }
        } finally {
            lock.readLock().unlock();
        }
    }

    @Override
    public void requestPlayTicket(final NvCameraAuthRequest request, final INvIoTCameraCallback<NvIoTPlayResponse> cb) {
        ENvRelayCallType callType = request.callType();
        ENvCameraAuthProvider provider = request.provider();
        String serialNumber = request.serialNumber();
        // Waits up to five seconds for the device's client to be present and connected before
        // asking for a ticket; if it is still missing or disconnected, the callback gets
        // IOT_CLIENT_OFFLINE and nothing is sent.
        final NvIoTClient client = getConnectedClientOrNull(serialNumber, 5 * 1000);
        if (!checkIfClientOnline(client, serialNumber, cb)) {
            return;
        }

        client.getPlayTicket(serialNumber, provider, callType, cb);
    }

    /**
     * Polls until a connected client is found or the deadline passes, returning the last client
     * looked up, which may be null or still disconnected. Each round sleeps, even after a
     * successful lookup, for 20 ms at first, 80 ms when no client exists, or 200 ms when the
     * client is disconnected. With a 5000 ms timeout and a client that stays disconnected, that is
     * about 25 rounds.
     */
    private NvIoTClient getConnectedClientOrNull(String serialNumber, long timeoutMillis) {
        long ts = System.currentTimeMillis();
        long deadline = ts + timeoutMillis;
        boolean checkClientAlive = false;
        long interval = 20;
        NvIoTClient client;

        do {
            client = getAvailableClient(serialNumber);
            if (null == client) {
                interval = 80;
            } else if (!client.isConnected()) {
                interval = 200;
                // checkAlive is sent only on the first round that finds a disconnected client, so
                // one slow reconnect does not trigger a probe every 200 ms.
                if (!checkClientAlive) {//try once
                    checkClientAlive = true;
                    client.checkAlive();
                }
            }

            try {
                Thread.sleep(interval);
            } catch (InterruptedException e) {
                LOG.error("{}", e.getMessage());
            }

        } while ((null == client || !client.isConnected())
                && System.currentTimeMillis() < deadline);

        return client;
    }

    @Override
    public void checkAlive() {
        synchronized (clientMap) {
            // Every cached client is probed in parallel, and an exception from one client is
            // logged so that the other probes still run.
            new ParallelTask<NvIoTClient>(clientMap.values(), "check-alive", false) {
                @Override
                void perTask(NvIoTClient client, String t) {
                    try {
                        client.checkAlive();
                    } catch (Exception e) {
                        LOG.error("{}: err: {}", t, Throwables.getStackTraceAsString(e));
                    }
                }
            }.execute();
        }
    }

    @Override
    public void release() {
        synchronized (clientMap) {
            // Each client is disconnected before its entry is removed, leaving the map empty at
            // the end; null entries are just dropped.
            Iterator<NvIoTClient> iter = clientMap.values().iterator();
            NvIoTClient client;

            while (iter.hasNext()) {
                client = iter.next();
                if (null == client) {
                    iter.remove();
                    continue;
                }
                client.disconnect();
                iter.remove();
            }
        }
    }

    private NvIoTClient registerClient(NvIoTClientConfig config) {
        try {
            lock.writeLock().lock();
            NvIoTClientImpl client = new NvIoTClientImpl(tokenManager, config, shadowChangedListener);
            // A client already stored under the same identity is replaced in the map.
            clientMap.put(config.getIdentity(), client);
            return client;
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * Builds the identity from the current user name and the node's region and group, so this
     * throws IllegalArgumentException when either string is empty.
     */
    private NvIoTClient getCachedClient(NVLocalDeviceNode node) {
        try {
            lock.readLock().lock();
            String region = node.getIoTRegion();
            String identity = getIdentity(keyManager.getUserName(), region, node.getGroupID());
            return clientMap.get(identity);
        } finally {
            lock.readLock().unlock();
        }
    }

    private NvIoTClient getCachedClient(String identity) {
        try {
            lock.readLock().lock();
            return clientMap.get(identity);
        } finally {
            lock.readLock().unlock();
        }
    }

    private NVLocalDeviceNode getDevice(String serialNumber) {
        return NvManagers.SERVICE.node().getNode(serialNumber);
    }

    private NvIoTClient getIotClient(String serialNumber) {
        NVLocalDeviceNode device = getDevice(serialNumber);
        return getClient(device);
    }

    /**
     * When getIotClient returns null, the device's shadow assignment is run once, which also
     * registers its client, and the lookup is repeated.
     */
    private NvIoTClient getAvailableClient(String serialNumber) {
        NvIoTClient client = getIotClient(serialNumber);
        if (null == client) {//try register
            LOG.warn("sn:{}, iotCli not found, try register dev", serialNumber);
            NVLocalDeviceNode device = getDevice(serialNumber);
            if (null != device) {
                assignShadowInfo(device);
                client = getIotClient(serialNumber);
            }
        }
        return client;
    }

    private boolean checkIfClientOnline(NvIoTClient client, String serialNumber, INvIoTCameraCallback cb) {
        if (null != client && client.isConnected()) {
            return true;
        }

        LOG.warn("sn:{}, iotCli {}, cb offline", serialNumber,
                    client == null ? "not found" : "disconnected");

        if (null != cb) {
            cb.onIoTCameraCallbackFailed(
                    NvIoTReturnResult.create(ENvReturnResult.IOT_CLIENT_OFFLINE)
            );
        }
        return false;
    }

    /**
     * Shares the instance monitor with the bulk assignShadowInfo, so a reconnect refresh and a
     * bulk assignment never submit their tasks at the same time.
     */
    private synchronized void refreshShadowQuietly(NvIoTClient reconnectedClient) {
        List<NVLocalDeviceNode> nodes = NvManagers.SERVICE.node().getNodes();
        new ParallelTask<NVLocalDeviceNode>(nodes, "becomes-connected", false) {
            @Override
            void perTask(NVLocalDeviceNode node, String t) {
                refreshShadowQuietly(reconnectedClient, node, t);
            }
        }.execute();
    }

    private void refreshShadowQuietly(NvIoTClient client, NVLocalDeviceNode node, String t) {
        if (!node.supportVersionIoT() || StringUtils.isNullOrEmpty(node.getIoTRegion())) {
            LOG.debug("{}: skip device:{}, onIoT:{}, IoTRegion:{}", t, node.getSerialNumber(),
                    node.supportVersionIoT(), node.getIoTRegion());
            return;
        }

        // A node's identity may map to a different client from the one that just connected; only
        // nodes whose cached client is this exact instance are refreshed.
        NvIoTClient cliOfThisNode = getCachedClient(node);
        if (client != cliOfThisNode) {//ignore if the ioTClient are changed by another thread
            return;
        }

        updateShadow(client, node, true);
    }

    /**
     * becomeConnected is true only on the reconnect path, where the node is also marked changed
     * after its shadow data is reassigned.
     */
    private void updateShadow(NvIoTClient client, NVLocalDeviceNode node, boolean becomeConnected) {
        client.assignShadowInfo(node);
        if (becomeConnected) {
            node.notifyChanged();
        }
    }

    /**
     * Key format is user:group:region, for example user "u1", group 7 and region "r1" give
     * "u1:7:r1". An empty user name or region throws IllegalArgumentException instead of producing
     * a partial key.
     */
    private static String getIdentity(String userName, String iotRegion, long groupID) {
        if (TextUtils.isEmpty(userName)) {
            throw new IllegalArgumentException("IoT getIdentity failed without userName!");
        }
        if (TextUtils.isEmpty(iotRegion)) {
            throw new IllegalArgumentException("IoT getIdentity failed without region!");
        }
        return String.format(Locale.getDefault(), "%s:%d:%s", userName, groupID, iotRegion);
    }

    /**
     * Runs perTask once per element of a collection, each on its own pool thread, and can
     * optionally wait for them all. The collection is synchronized on while it is sized and
     * walked.
     */
    private static abstract class ParallelTask<T> {
        final String        tag;
        final Collection<T> targets;
        final boolean       blockTillAllTasksCompleted;

        ParallelTask(Collection<T> collection, String tag, boolean blockTillAllTasksCompleted) {
            this.tag = tag;
            this.targets = collection;
            this.blockTillAllTasksCompleted = blockTillAllTasksCompleted;
        }

        void execute() {
            int taskCount;
            synchronized (targets) {
                taskCount = targets.size();
            }
            if (taskCount <= 0) {
                LOG.warn("taskCount: {}", taskCount);
                return;
            }

            // The latch exists only in blocking mode, which is why countDown and await are each
            // guarded by the same flag.
            CountDownLatch latch = blockTillAllTasksCompleted ? new CountDownLatch(taskCount) : null;
            // The pool is sized to the element count, so every task starts at once; for 12 nodes
            // that is 12 threads.
            ExecutorService service = Executors.newFixedThreadPool(taskCount);
            long startTime = System.currentTimeMillis();
            try {
                synchronized (targets) {
                    for (final T node : targets) {
                        // Exceptions thrown by perTask are held in the discarded Future and never
                        // logged here, so perTask implementations catch and log their own.
                        service.submit(() -> {
                            try {
                                perTask(node, tag);
                            } finally {
                                if (blockTillAllTasksCompleted) {
                                    latch.countDown();
                                }
                            }
                        });
                    }
                }
                if (blockTillAllTasksCompleted) {
                    // The await result is ignored, so after the timeout execute returns while slow
                    // tasks keep running.
                    latch.await(REGISTER_TIMEOUT, TimeUnit.MILLISECONDS);
                }
            } catch (InterruptedException e) {
                LOG.error("{}: err:{}", tag, Throwables.getStackTraceAsString(e));
            } finally {
                // shutdown lets tasks already submitted finish but does not wait for them, so in
                // non-blocking mode execute returns while work is still in progress.
                service.shutdown();
                LOG.info("{}: cost:{}ms", tag, System.currentTimeMillis() - startTime);
            }
        }

        abstract void perTask(T t, String tag);
    }
}
