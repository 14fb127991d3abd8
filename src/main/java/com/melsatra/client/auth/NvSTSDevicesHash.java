/*
 * Holds an identifier and a hash, and records whether the last hash passed to checkIfChanged
 * differed from the stored one, adopting the new hash when it did; setChanged lets a caller clear
 * or force that flag.
 */
package com.melsatra.client.auth;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class NvSTSDevicesHash {
    private static final boolean DEBUG = false;
    private static final Logger  LOG = LoggerFactory.getLogger("NvSTSDevicesHash");
    private              String  id;
    private              String  hash;
    private              boolean changed;

    NvSTSDevicesHash(String id, String hash) {
        this.id = id;
        this.hash = hash;
        changed = false;
    }

    public void checkIfChanged(String newHash) {
        // A null newHash counts as a change and is stored as the new hash.
        changed = !this.hash.equals(newHash);
        if (this.changed) {
            this.hash = newHash;
        }
    }
    public void setChanged(final boolean changed) {
        this.changed = changed;
    }

    public boolean isChanged() {
        return changed;
    }

    public String getIdentifier() {
        return id;
    }
}
