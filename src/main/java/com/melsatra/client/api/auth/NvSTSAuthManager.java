/*
 * Obtains, caches and invalidates STS tokens, keeping one NvSTSAuthProvider per request key, and
 * tracks which device serial numbers belong to each S3 and IoT identifier. refreshAuthToken reuses
 * a provider's current token while it is unexpired and otherwise fetches one through NVRestClient
 * and stores it in the cache. If that fetch throws NVAPIException, it falls back to the provider's
 * previous token. resetTokensOnDeviceChanged groups the device list by identifier, hashes each
 * group, clears the providers whose hash changed and reconnects IoT clients for changed IoT
 * identifiers. providerMap and identifierDevicesHash are shared state, each guarded by its own
 * monitor, and clear empties both.
 */
package com.melsatra.client.api.auth;

import com.google.common.base.Throwables;
import com.melsatra.client.amazon.AmazonUtils;
import com.melsatra.client.amazon.iot.NvIoTClientManager;
import com.melsatra.client.api.NvManagers;
import com.melsatra.client.auth.INvAsyncAuthCallback;
import com.melsatra.client.auth.NvAuthException;
import com.melsatra.client.auth.NvAuthManagerTpl;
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
    
    private final static Logger LOG = LoggerFactory.getLogger(NvSTSAuthManager.class.getSimpleName());
    static final boolean DEBUG = false;
    
    /**
     * Keyed by the cache's key string for a request in getProvider, while forceSTSRefresh and
     * compareDevicesHash look providers up by identifier string.
     */
    private final Map<String, NvSTSAuthProvider> providerMap = new ConcurrentHashMap<String, NvSTSAuthProvider>();
    /**
     * Last known devices hash per identifier; it is read and written only while this map's monitor
     * is held.
     */
    private final Map<String, NvSTSDevicesHash> identifierDevicesHash = new HashMap<String, NvSTSDevicesHash>();
    private ReentrantReadWriteLock lock = new ReentrantReadWriteLock(true);
    private final NVRestClient client;

    public NvSTSAuthManager(NvSTSAuthCache cache, NVRestClient client) {
        super(cache);
        this.client = client;
    }

    @Override
    public boolean isValidAuthToken(NVLocalWebGetClientSTSResponse oldToken) {
        boolean is = false;
        // A null token counts as invalid, so refreshAuthToken goes on to fetch a new one.
        if (oldToken != null) {
            is = NvDateTimeUtils.isNotExpires(oldToken.getExpireTimestamp(), 
                    oldToken.getMaxExpireMills(), oldToken.getMinExpireMills(), oldToken.getMinExpireRatio());
            if (!is) {
                LOG.error("expires, refresh token later...");
            }
        }
        return is;
    }

    @Override
    public NVLocalWebGetClientSTSResponse refreshAuthToken(NvLocalWebClientSTSRequest authKey) throws NvAuthException {
        String key = authKey.toKeyString();
        LOG.warn("request:{}", key);
        NVLocalWebGetClientSTSResponse token = null;
        // getProvider creates the provider on first use, so every request has a provider to read
        // from and to fall back on.
        NvSTSAuthProvider provider = getProvider(authKey);
        try {
            token = provider.getSTSToken();
            // The provider's own token is reused while unexpired; only an expired or missing one
            // triggers a REST call.
            if (!isValidAuthToken(token)) {
                token = client.getClientSTS(authKey);
            }
            // The token is stored even when it came unchanged from the provider.
            if (cache != null) {
                cache.store(authKey, token);
            }
        } catch (NVAPIException e){
            LOG.error("err:{}", Throwables.getStackTraceAsString(e));
            // On a REST failure the token saved by the provider's last clear is returned, which is
            // null if that provider was never cleared. Only NVAPIException is caught here.
            token = provider.getLatestToken();
        }
        return token;
    }
    /**
     * clear old STS token, then create new one.
     * @param node device of the STS
     */
    public void forceSTSRefresh(NVLocalDeviceNode node) {
        // Runs under providerMap's monitor, so it cannot interleave with getProvider or clear. The
        // key is the node's IoT identifier, and a node without a provider is ignored.
        synchronized (providerMap) {
            String key = AmazonUtils.getIoTIdentifier(node);
            NvSTSAuthProvider provider = providerMap.get(key);
            if (null == provider) {
                return;
            }
            // Clearing moves the current token to the provider's old slot, so its
            // isCredentialsValid then reports false.
            provider.clear();
        }
    }
    /**
     * When device list changed, check if STS token should be refreshed and reconnect the IoT clients of changed identifiers.
     */
    public List<NvSTSDevicesHash> resetTokensOnDeviceChanged(List<NVLocalDeviceNode> devices, NvIoTClientManager ioTClientManager) {
        List<NvSTSDevicesHash> changedHashes = new ArrayList<NvSTSDevicesHash>();
        long ts = System.currentTimeMillis();
        // A null or empty list drops all providers and hashes and returns an empty list without
        // reconnecting anything.
        if (devices == null || devices.isEmpty()) {
            clear();
            LOG.info("cost:{}", (System.currentTimeMillis() - ts));
            return Collections.emptyList();
        } else {
            // Identifiers absent from the new list keep their stored hash; only those present are
            // compared. Example: devices A and B under identifier X hash as MD5 of "A:B:". Adding
            // device C changes X's hash, so X is returned as changed and its provider is cleared.
            synchronized (identifierDevicesHash) {
                Map<String, String> hashMap = generateIdDevicesHash(devices);
                Iterator<Map.Entry<String, String>> iterator = hashMap.entrySet().iterator();
                Set<String> keySet = identifierDevicesHash.keySet();
                while (iterator.hasNext()) {
                    Map.Entry<String, String> entry = iterator.next();
                    NvSTSDevicesHash hash = compareDevicesHash(keySet, entry.getKey(), entry.getValue());
                    if (hash.isChanged()) changedHashes.add(hash);
                }
            }// synchronized (identifierDevicesHash)
        } // (devices == null || devices.isEmpty())
        
        {// reconnect after hash changed!
            int reconnect = 0;
            // Runs outside the identifierDevicesHash monitor. Only IOT_OWNER and IOT_SHARE
            // identifiers reconnect their region and have their changed flag reset; other changed
            // entries stay flagged in the returned list.
            for (NvSTSDevicesHash devicesHash : changedHashes) {
                String identifier = devicesHash.getIdentifier();
                ENvAwsSTSType type = AmazonUtils.getSTSTypeByIdentifier(identifier);
                if (ENvAwsSTSType.IOT_OWNER == type || ENvAwsSTSType.IOT_SHARE == type) {
                    LOG.error("reconnect: {}", identifier);
                    ioTClientManager.reconnectClientByRegion(AmazonUtils.getRegionBySTSIdentifier(identifier));
                    reconnect++;
                    devicesHash.setChanged(false);
                }
            }
            LOG.info("cost:{}, reconnectCount:{}", System.currentTimeMillis() - ts, reconnect);
        }
        
        return changedHashes;
    }
    
    public void clear() {
        synchronized (providerMap) {
            try {
                // Each provider's token is cleared before its entry is removed through the
                // iterator. Exceptions are logged rather than thrown, so identifierDevicesHash is
                // still cleared afterwards.
                Iterator<NvSTSAuthProvider> iterator = providerMap.values().iterator();
                while (iterator.hasNext()) {
                    NvSTSAuthProvider provider = iterator.next();
                    if (provider != null) provider.clear();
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
     * Asynchronous refresh does nothing here, and the callback is never invoked.
     */
    @Override
    public void asyncRefreshAuthToken(NvLocalWebClientSTSRequest authKey, INvAsyncAuthCallback<NvLocalWebClientSTSRequest, NVLocalWebGetClientSTSResponse> callback) {
    }
    
    public synchronized NvSTSAuthProvider getProvider(NvLocalWebClientSTSRequest authKey) {
        // Lookup and creation both happen under providerMap's monitor, so concurrent callers with
        // the same key receive one shared provider. This requires the cache to be a non-null
        // NvSTSAuthCache, because of the cast.
        synchronized (providerMap) {
            String key = ((NvSTSAuthCache)cache).keyToString(authKey);
            NvSTSAuthProvider provider = loadProvider(key);
            if (provider == null) {
                provider = new NvSTSAuthProvider(this, authKey);
                LOG.error("create provider: {}", key);
                storeProvider(key, provider);
            }
            return provider;
        }
    }
    
    private NvSTSAuthProvider loadProvider(String key) {
        // Reads under the read lock. Any exception is logged and null is returned, which
        // getProvider treats as absent and answers by creating a provider.
        try {
            lock.readLock().lock();
            return providerMap.get(key);
        } catch (Exception e) {
            LOG.error("err:{}", Throwables.getStackTraceAsString(e));
        } finally {
            lock.readLock().unlock();
        }
        return null;
    }
    
    private void storeProvider(String key, NvSTSAuthProvider provider) {
        // Writes under the write lock; a failure is logged and not rethrown.
        try {
            lock.writeLock().lock();
            providerMap.put(key, provider);
        } catch (Exception e) {
            LOG.error("err:{}", Throwables.getStackTraceAsString(e));
        } finally {
            lock.writeLock().unlock();
        }
    }
    /**
     * Compare two Strings, old String is identifierDevicesHash.get(identifier), new String is hash.
     * If not changed, new hash will be ignored.
     */
    private NvSTSDevicesHash compareDevicesHash(Set<String> keySet, String identifier, String hash) {
        // Called only while the identifierDevicesHash monitor is held. A known identifier updates
        // its stored hash in place and, if the hash differs, clears the provider stored under that
        // identifier. An unknown identifier is added unflagged, so a first sighting is never
        // reported as changed.
        if (keySet.contains(identifier) && identifierDevicesHash.get(identifier) != null) {
            NvSTSDevicesHash oldHash = identifierDevicesHash.get(identifier);
            oldHash.checkIfChanged(hash);
            if (oldHash.isChanged()) {
                NvSTSAuthProvider provider = providerMap.get(identifier);
                if (provider != null) {
                    provider.clear();
                }
            }
            return oldHash;
        } else { // new hash
            NvSTSDevicesHash newHash = new NvSTSDevicesHash(identifier, hash);
            identifierDevicesHash.put(identifier, newHash);
            return newHash;
        }
    }
    
    private static Map<String, String> generateIdDevicesHash(List<NVLocalDeviceNode> devices) {
        // Works in two steps: it groups serial numbers by identifier, then hashes each group.
        if (devices == null || devices.isEmpty()) {
            return Collections.emptyMap();
        }
        Map<String, List<String>> identifierDevices = new HashMap<String, List<String>>();
        pickDeviceByIdentifier(devices, identifierDevices);
        return generateIdDevicesHash(identifierDevices);
    }

    private static Map<String, String> generateIdDevicesHash(Map<String, List<String>> identifierDevices) {
        Map<String, String> hashMap = new HashMap<String, String>();
        Set<Map.Entry<String, List<String>>> entrySet = identifierDevices.entrySet();
        for (Map.Entry<String, List<String>> entry : entrySet) {
            hashMap.put(entry.getKey(), generateDevicesHash(entry.getValue()));
        }
        return hashMap;
    }

    private static String generateDevicesHash(List<String> devices) {
        StringBuilder builder = new StringBuilder();
        // Sorting makes the hash independent of device order: ["B","A"] and ["A","B"] both become
        // "A:B:" before MD5. The given list is sorted in place. A null or empty list yields the
        // empty string instead of a digest.
        if (devices != null && !devices.isEmpty()) {
            Collections.sort(devices);
            for (String device : devices) {
                builder.append(device);
                builder.append(":");
            }
            return MD5Utils.getMD5(builder.toString());
        }
        return "";
    }

    /**
     * Pick device and identifier in pairs, and save them to identifierDevices.
     * All devices will be checked and saved if needed.
     */
    private static void pickDeviceByIdentifier(List<NVLocalDeviceNode> devices, Map<String, List<String>> identifierDevices) {
        // Each device is filed under both its S3 identifier and its IoT identifier, which are
        // computed from the user name and user ID held by the key manager. A device whose serial
        // number or identifier is empty is skipped for that identifier only.
        NVKeyManager keyManager = NvManagers.SERVICE.key();
        String userName = keyManager.getUserName();
        long userID = keyManager.getUserID();
        for (NVLocalDeviceNode d : devices) {
            String serialNumber = d.getSerialNumber();
            String s3Identifier = AmazonUtils.getS3Identifier(d, userName, userID);
            if (!pickDeviceByIdentifier(identifierDevices, serialNumber, s3Identifier)) {
                LOG.warn("skip: device:{}, id:{}", serialNumber, s3Identifier);
            }
            String ioTIdentifier = AmazonUtils.getIoTIdentifier(d, userName, userID);
            if (!pickDeviceByIdentifier(identifierDevices, serialNumber, ioTIdentifier)) {
                LOG.warn("skip: device:{}, id:{}", serialNumber, ioTIdentifier);
            }
        }
    }
    /**
     * Pick device and identifier in pair, and save them to identifierDevices.
     * @return true if identifier and serialNumber are not null OR empty, false if one of them is null OR empty (nothing will be saved).
     */
    private static boolean pickDeviceByIdentifier(Map<String, List<String>> identifierDevices, 
            String serialNumber, String identifier) {
        boolean is = true;
        if (StringUtils.isNullOrEmpty(serialNumber) || StringUtils.isNullOrEmpty(identifier)) {
            LOG.warn("invalid param: device:{}, id:{}", serialNumber, identifier);
            return false;
        }
        // Appends the serial number to the identifier's list, creating the list on first use; a
        // serial number seen twice is listed twice.
        List<String> list = identifierDevices.get(identifier);
        if (list == null) {
            list = new ArrayList<String>();
        }
        list.add(serialNumber);
        identifierDevices.put(identifier, list);
        return is;
    }
}
