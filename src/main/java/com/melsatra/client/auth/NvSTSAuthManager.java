/*
 * Manages STS tokens per request ID, each backed by an NvSTSAuthProvider that holds the current
 * and the previously cleared token. refreshAuthToken reuses the provider's token while it is
 * unexpired, otherwise fetches one from the REST client and caches it, and on an API error it
 * returns the provider's previous token. Separately, it keeps a hash of the sorted serial numbers
 * of the devices grouped under each S3 and IoT identifier. When a group's hash changes, the
 * provider under that identifier is cleared and IoT owner or share groups are reconnected, while
 * clear drops every provider and hash.
 */
package com.melsatra.client.auth;

import com.google.common.base.Throwables;
import com.melsatra.client.amazon.AmazonUtils;
import com.melsatra.client.amazon.iot.NvIoTClientManager;
import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.AwsSTSUtils;
import com.melsatra.client.packet.rest.local.ENvAwsSTSType;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.request.NvLocalWebClientSTSRequest;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetClientSTSResponse;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.client.service.rest.NVRestClient;
import com.melsatra.client.utils.MD5Utils;
import com.melsatra.client.utils.NvDateTimeUtils;
import com.melsatra.client.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvSTSAuthManager extends NvAuthManagerTpl<NvLocalWebClientSTSRequest, NVLocalWebGetClientSTSResponse> {
    private static final Logger LOG   = LoggerFactory.getLogger("NvSTSAuthManager");
    static final         boolean DEBUG = false;

    /**
     * Keyed by cache ID strings; accessed under synchronized(providerMap) and, in load and store,
     * also under the read-write lock.
     */
    private final Map<String, NvSTSAuthProvider> providerMap = new ConcurrentHashMap<>();
    /**
     * A plain HashMap, touched only inside synchronized(identifierDevicesHash), including by
     * compareDevicesHash.
     */
    private final Map<String, NvSTSDevicesHash>  identifierDevicesHash = new HashMap<>();
    private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock(true);

    private final NVRestClient client;

    public NvSTSAuthManager(NvSTSAuthCache cache, NVRestClient client) {
        super(cache);
        this.client = client;
    }

    @Override
    public boolean isValidAuthToken(NVLocalWebGetClientSTSResponse response) {
        if (response == null) {
            return false;
        }
        // Expiry is judged by NvDateTimeUtils from the token's expire timestamp, its max and min
        // expire bounds and its min expire ratio.
        boolean ret = NvDateTimeUtils.isNotExpires(
                response.getExpireTimestamp(),
                response.getMaxExpireMills(),
                response.getMinExpireMills(),
                response.getMinExpireRatio());
        if (!ret) {
            LOG.error("expires, refresh token later...");
        }
        return ret;
    }

    @Override
    public NVLocalWebGetClientSTSResponse refreshAuthToken(NvLocalWebClientSTSRequest request) throws NvAuthException {
        String logID = AwsSTSUtils.generateID(request);
        LOG.info("request:{}", logID);

        // getProvider creates and registers a provider on first use, so each ID maps to a single
        // provider.
        NvSTSAuthProvider provider = getProvider(request);
        try {
            // The provider's token is reused when still valid; the manager does not set it on the
            // provider, because NvSTSAuthProvider.doRefresh assigns whatever this method returns.
            NVLocalWebGetClientSTSResponse stsToken = provider.getSTSToken();
            if (!isValidAuthToken(stsToken)) {
                stsToken = client.getClientSTS(request);
            }
            if (cache != null) {
                // A cache store failure is an NvAuthException and propagates, since only
                // NVAPIException is caught below.
                cache.store(request, stsToken);
            }
            return stsToken;
        } catch (NVAPIException e) {
            LOG.error("err:{}", Throwables.getStackTraceAsString(e));
            // Returns null if the provider never had a token cleared into oldToken.
            return provider.getLatestToken();
        }
    }

    @Override
    public void asyncRefreshAuthToken(NvLocalWebClientSTSRequest request, INvAsyncAuthCallback<NvLocalWebClientSTSRequest, NVLocalWebGetClientSTSResponse> callback) {}

    public void forceSTSRefresh(NVLocalDeviceNode node) {
        synchronized (providerMap) {
            // The lookup uses the node's IoT identifier string; nothing happens when no provider
            // is stored under that string.
            String id = AmazonUtils.getIoTIdentifier(node);
            NvSTSAuthProvider provider = providerMap.get(id);
            if (provider == null) {
                return;
            }
            provider.clear();
        }
    }

    /**
     * Wraps a device list and synchronizes on the list itself, so code that locks the same list
     * sees a consistent emptiness check and hash.
     */
    public static class DeviceHashGenerator {

        private final List<NVLocalDeviceNode> list;

        public DeviceHashGenerator(List<NVLocalDeviceNode> list) {
            this.list = list;
        }

        boolean isValid() {
            synchronized (list) {
                return !list.isEmpty();
            }
        }

        Map<String, String> generate() {
            synchronized (list) {
                if (list.isEmpty()) {
                    return Collections.emptyMap();
                } else {
                    Map<String, List<String>> map = new HashMap<>();
                    pickDeviceByIdentifier(list, map);
                    // Example: devices A and B under identifier X give X -> [A, B], then X -> MD5
                    // of "A:B:".
                    return generateIdDevicesHash(map);
                }
            }
        }
    }

    public List<NvSTSDevicesHash> resetTokensOnDeviceChanged(final NvIoTClientManager manager, final DeviceHashGenerator generator) {
        // An empty device list resets all providers and hashes and reports no changes.
        if (!generator.isValid()) {
            clear();
            return Collections.emptyList();
        }
        List<NvSTSDevicesHash> changedHashList = new ArrayList<>();
        synchronized (identifierDevicesHash) {
            Map<String, String> newIdentifierDevicesHash = generator.generate();
            // keySet is a live view, but each identifier is tested before compareDevicesHash
            // inserts it, so a new identifier still takes the creation branch.
            Set<String> oldIdSet = identifierDevicesHash.keySet();
            for (Map.Entry<String, String> entry : newIdentifierDevicesHash.entrySet()) {
                // Identifiers missing from the new device set keep their old entries; only hashes
                // reporting isChanged are collected.
                NvSTSDevicesHash id = compareDevicesHash(oldIdSet, entry.getKey(), entry.getValue());
                if (id.isChanged()) {
                    changedHashList.add(id);
                }
            }
        }
        // Reconnects run outside the synchronized block; i only numbers the log lines.
        int i = 1;
        for (NvSTSDevicesHash hash : changedHashList) {
            String identifier = hash.getIdentifier();
            ENvAwsSTSType type = AwsSTSUtils.getTypeByIdentifier(identifier);
            long id = AwsSTSUtils.getGroupIDByIdentifier(identifier);
            // Only IoT owner and share groups reconnect and have their changed flag reset; other
            // types are returned still marked changed.
            if (ENvAwsSTSType.IOT_OWNER == type || ENvAwsSTSType.IOT_SHARE == type) {
                LOG.debug("reconnect: idx:{}, id:{}", i++, identifier);
                manager.reconnect(AwsSTSUtils.getRegionByIdentifier(identifier), id);
                hash.setChanged(false);
            }
        }
        return changedHashList;
    }

    public void clear() {
        synchronized (providerMap) {
            // Removing through the iterator of the ConcurrentHashMap values view deletes each
            // entry; an exception is logged and the hash map is still cleared below.
            try {
                Iterator<NvSTSAuthProvider> iterator = providerMap.values().iterator();

                while (iterator.hasNext()) {
                    NvSTSAuthProvider provider = iterator.next();
                    if (provider != null) {
                        provider.clear();
                    }
                    iterator.remove();
                }
            } catch (Exception e) {
                LOG.error(Throwables.getStackTraceAsString(e));
            }
        }
        synchronized (identifierDevicesHash) {
            identifierDevicesHash.clear();
        }
    }

    /**
     * Locking both this and providerMap makes the check-then-create atomic, so concurrent callers
     * get the same provider. The cast holds while the cache is the NvSTSAuthCache given to the
     * constructor.
     */
    public synchronized NvSTSAuthProvider getProvider(NvLocalWebClientSTSRequest request) {
        synchronized (providerMap) {
            String key = ((NvSTSAuthCache) this.cache).keyToString(request);
            NvSTSAuthProvider provider = loadProvider(key);
            if (provider == null) {
                provider = new NvSTSAuthProvider(this, request);
                storeProvider(key, provider);
            }
            return provider;
        }
    }

    private NvSTSAuthProvider loadProvider(String id) {
        NvSTSAuthProvider provider;
        try {
            lock.readLock().lock();
            provider = providerMap.get(id);
        } catch (Exception e) {
            LOG.error("err:{}", Throwables.getStackTraceAsString(e));
            provider = null;
        } finally {
            lock.readLock().unlock();
        }
        return provider;
    }

    private void storeProvider(String id, NvSTSAuthProvider provider) {

        try {
            lock.writeLock().lock();
            providerMap.put(id, provider);
        } catch (Exception e) {
            LOG.error("err:{}", Throwables.getStackTraceAsString(e));
        } finally {
            lock.writeLock().unlock();
        }

    }

    private NvSTSDevicesHash compareDevicesHash(Set<String> oldIdSet, String identifier, String devicesHash) {
        // An existing entry is rechecked against the new hash, and if it changed, the provider
        // stored under the same identifier string is cleared. An unknown identifier gets a fresh
        // entry.
        NvSTSDevicesHash id = identifierDevicesHash.get(identifier);
        if (oldIdSet.contains(identifier) && id != null) {
            id.checkIfChanged(devicesHash);
            if (id.isChanged()) {
                NvSTSAuthProvider provider = providerMap.get(identifier);
                if (provider != null) {
                    provider.clear();
                }
            }
        } else {
            id = new NvSTSDevicesHash(identifier, devicesHash);
            identifierDevicesHash.put(identifier, id);
        }
        return id;
    }

    private static Map<String, String> generateIdDevicesHash(Map<String, List<String>> mapSet) {
        Map<String, String> hashMap = new HashMap<>();
        for (Map.Entry<String, List<String>> entry : mapSet.entrySet()) {
            String hashString = generateDevicesHash(entry.getValue());
            hashMap.put(entry.getKey(), hashString);
        }
        return hashMap;
    }

    /**
     * Sorting makes the hash independent of device order, and it reorders the caller's list in
     * place. Example: ["B", "A"] becomes "A:B:" before MD5. A null or empty list gives "".
     */
    private static String generateDevicesHash(List<String> devices) {
        StringBuilder sb = new StringBuilder();
        String splitString = ":";
        if (null != devices && !devices.isEmpty()) {
            Collections.sort(devices);

            for (String device : devices) {
                sb.append(device);
                sb.append(splitString);
            }

            return MD5Utils.getMD5(sb.toString());
        } else {
            return "";
        }
    }

    private static void pickDeviceByIdentifier(List<NVLocalDeviceNode> allDevices, Map<String, List<String>> mapSet) {
        NVKeyManager keyManager = NvManagers.SERVICE.key();
        // The user name and ID are read once and used for every device's identifiers.
        final String path = keyManager.getUserName();
        final long userID = keyManager.getUserID();
        for (NVLocalDeviceNode node : allDevices) {
            String serialNumber = node.getSerialNumber();
            // Each device joins both its S3 and its IoT identifier group; a pair with an empty
            // serial or identifier is skipped with a warning.
            String s3ID = AmazonUtils.getS3Identifier(node, path, userID);
            if (!pickDeviceByIdentifier(mapSet, serialNumber, s3ID)) {
                LOG.warn("skip: device:{}, id:{}", serialNumber, s3ID);
            }
            String iotID = AmazonUtils.getIoTIdentifier(node, path, userID);
            if (!pickDeviceByIdentifier(mapSet, serialNumber, iotID)) {
                LOG.warn("skip: device:{}, id:{}", serialNumber, iotID);
            }
        }
    }

    private static boolean pickDeviceByIdentifier(Map<String, List<String>> mapSet, String serialNumber, String identifier) {
        if (StringUtils.isNullOrEmpty(serialNumber) || StringUtils.isNullOrEmpty(identifier)) {
            LOG.warn("invalid param: device:{}, id:{}", serialNumber, identifier);
            return false;
        }

        List<String> devices = mapSet.get(identifier);
        if (devices == null) {
            devices = new ArrayList<>();
        }
        // A serial number appears at most once per identifier group.
        if (!devices.contains(serialNumber)) {
            devices.add(serialNumber);
        }
        // The put is needed for a newly created list and is harmless for an existing one.
        mapSet.put(identifier, devices);
        return true;
    }
}
