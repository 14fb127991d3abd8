/*
 * Builds HMAC-SHA256 signatures and short tokens from a secret and request values. The
 * string-keyed helper feeds each encoded MAC's text back in as the next key, while
 * getS3FormSignature chains raw MAC bytes instead. Each call creates its own Mac, so the methods
 * share no state. Any JCA failure is passed on as Exception.
 */
package com.melsatra.mynetvue4.ui.home.renviza;

import com.melsatra.client.utils.RandomStringUtils;
import com.melsatra.client.utils.StringUtils;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class EncryptionUtils {

    private EncryptionUtils() {}

    public static String HmacSHA256(String data, String key) throws Exception {
        return StringUtils.byteToHexString(HmacSHA256(data, key.getBytes(StandardCharsets.UTF_8)));
    }

    public static String getSignature(final String secretKey, String path, String host, final long timeSlice, final long timeStamp) throws Exception {
        // Nested order matters: the MAC over path uses "nvs1" plus the secret as its key. Its
        // encoded text then keys the MAC over host, and that result keys the MAC over the decimal
        // timeSlice.
        String dateKey   = HmacSHA256(host, HmacSHA256(path, "nvs1" + secretKey));
        String dateTimeStampKey  = HmacSHA256(String.valueOf(timeSlice), dateKey);
        return HmacSHA256("nvs1_request", HmacSHA256(String.valueOf(timeStamp), dateTimeStampKey));
    }
    public static String getThirdPartySignature(final String secretKey, String path, String host,  final long timeStamp) throws Exception {
        String dateKey   = HmacSHA256(host, HmacSHA256(path, "nvs1" + secretKey));
        // Same chain as getSignature without the timeSlice step.
        return HmacSHA256("nvs1_request", HmacSHA256(String.valueOf(timeStamp), dateKey));
    }

    public static String getThirdPartyToken0(final String apiKey, String data) throws Exception {
        String salt = RandomStringUtils.INSTANCE.randomAlphabeticLower(4);
        // Data and key swap on the next line: the caller's data becomes the key and this encoded
        // MAC is the message. The token is the 4 salt letters plus the first 4 MAC characters.
        String key = HmacSHA256(salt, apiKey);
        return salt + HmacSHA256(key, data).substring(0, 4);
    }

    public static String getThirdPartyToken1(final String token0) throws Exception {
        if (token0 == null || token0.length() < 4) {
            throw new IllegalArgumentException("Invalid token0: " + token0);
        }
        String data = token0.substring(0, 4);
        // %06x pads the hour count to at least six hex digits, so an hour count of 480000 becomes
        // 075300.
        String randomString = String.format(Locale.ENGLISH, "%06x", System.currentTimeMillis() / (3600 * 1000)); // one hour per value
        // The MAC covers all of token0 and is keyed by the hour string.
        return randomString + data + HmacSHA256(token0, randomString).substring(0, 4);
    }
    
    private static byte[] HmacSHA256(String data, byte[] key) throws Exception {
        String algorithm="HmacSHA256";
        Mac mac = Mac.getInstance(algorithm);
        mac.init(new SecretKeySpec(key, algorithm));
        return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
    }

    public static String getS3FormSignature(String secretKey, String path, String region, String service, String policy) throws Exception {
        // Raw bytes are chained from key to key here, unlike getSignature, and only the final MAC
        // over policy is encoded.
        byte[] kDate  = HmacSHA256(path, ("AWS4" + secretKey).getBytes(StandardCharsets.UTF_8));
        byte[] kRegion  = HmacSHA256(region, kDate);
        byte[] kService  = HmacSHA256(service, kRegion);
        byte[] kSigning  = HmacSHA256("aws4_request", kService);
        // Generating signature
        return StringUtils.byteToHexString(HmacSHA256(policy, kSigning));
    }
}
