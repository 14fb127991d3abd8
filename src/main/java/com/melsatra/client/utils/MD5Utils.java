/*
 * Computes MD5 digests as lowercase hex strings. The String overload encodes its text as UTF-8 and
 * passes the bytes to the byte-array overload, which hashes them and formats the result through
 * NetviewType.bytes2HexString.
 */
package com.melsatra.client.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MD5Utils {
    private static final Logger LOG = LoggerFactory.getLogger(MD5Utils.class.getSimpleName());
    public static String getMD5(String source){
        String s=null;

        if(source==null){
            LOG.warn("source string is null, can not gen MD5");
            return null;
        }

        // A fixed UTF-8 encoding gives the same digest for the same text on every platform.
        s= getMD5(source.getBytes(StandardCharsets.UTF_8));

        return s;
    }

    public static String getMD5(byte[] source){
        String s=null;
        MessageDigest md;

        try {
            md=MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            // Callers get null, not an exception, when MD5 is unavailable.
            return null;
        }

        md.update(source);
        byte[] tmp=md.digest();

        // The 16 digest bytes become 32 hex characters, two per byte.
        s= NetviewType.bytes2HexString(tmp);
        return s;
    }
}
