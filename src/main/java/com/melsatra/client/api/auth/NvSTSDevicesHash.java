/*
 * Holds the last devices hash for one identifier and a flag telling whether the latest comparison
 * saw a different hash. The manager reads the flag after comparing and resets it once it has
 * reconnected.
 */
package com.melsatra.client.api.auth;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvSTSDevicesHash {
    
    private final static Logger LOG = LoggerFactory.getLogger(NvSTSDevicesHash.class.getSimpleName());
    private String id;
    private String hash;
    private boolean changed;
    
    NvSTSDevicesHash(String id, String hash) {
        this.id = id;
        this.hash = hash;
        this.changed = false;
        LOG.info("hash-new: id:({}), hash:{}", id, hash);
    }

    public void checkIfChanged(String newHash) {
        // The stored hash is replaced only when it differs. The flag reflects this comparison
        // alone, so an unchanged hash clears an earlier true flag.
        this.changed = !this.hash.equals(newHash);
        LOG.warn("hash-update: id:({}), changed:{}, hash:{}, newHash:{}", id, changed, this.hash, newHash);
        if (this.changed) {
            this.hash = newHash;
        }
    }
    
    public void setChanged(boolean c) {
        this.changed = c;
    }

    public boolean isChanged() {
        return changed;
    }

    public String getIdentifier() {
        return id;
    }
}
