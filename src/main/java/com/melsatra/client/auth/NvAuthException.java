/*
 * Checked exception carrying only a message, thrown by the auth caches and managers.
 */
package com.melsatra.client.auth;

public class NvAuthException extends Exception {
    public NvAuthException(String message) {
        super(message);
    }
}
