/*
 * Wraps a byte array so that equality and hash code follow the array's contents rather than its
 * identity, which lets arrays serve as keys in hash-based collections.
 */
package com.ai.addxbind.devicebind.bluetooth.util;

import java.util.Arrays;

public class BytesWrapper {
    final BytesWrapper self = this;

    private final byte[] bytes;

    public BytesWrapper(byte[] bytes) {
        // Fails fast with NullPointerException on a null array.
        bytes.getClass();
        // Keeps the caller's array, so changing its contents later changes this wrapper's hash
        // code.
        this.bytes = bytes;
    }

    public boolean equalsBytes(byte[] bytes) {
        return Arrays.equals(getBytes(), bytes);
    }

    public byte[] getBytes() {
        return bytes;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof BytesWrapper)) {
            return false;
        }

        BytesWrapper another = (BytesWrapper) object;
        return equalsBytes(another.getBytes());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(getBytes());
    }
}
