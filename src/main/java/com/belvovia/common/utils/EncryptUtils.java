package com.belvovia.common.utils;

/**
 * Digest helpers; MD5 of a text is MD5Util.md5.
 */
public final class EncryptUtils {

    private EncryptUtils() {
    }
}
