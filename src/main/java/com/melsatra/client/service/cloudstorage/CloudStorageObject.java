/*
 * Contract for a stored object: a string identity and a long timestamp.
 */
package com.melsatra.client.service.cloudstorage;

public interface CloudStorageObject {

    String getIdentity();

    long   getTimestamp();

}
