/*
 * Builds signatures and short tokens from chained HMAC-SHA256 calls. The public overload UTF-8
 * encodes payload and key and returns hex, so in its chains the hex text of each step keys the
 * next. The private byte overload passes raw digest bytes forward instead.
 */
package com.melsatra.client.utils;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class EncryptionUtils {

    private EncryptionUtils(){}

    public static String HmacSHA256(String payload, String secretKey) throws Exception {
        final Mac sha256_HMAC = Mac.getInstance("HmacSHA256");
        final SecretKeySpec key = new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256");
        sha256_HMAC.init(key);
        return StringUtils.byteToHexString(sha256_HMAC.doFinal(payload.getBytes(StandardCharsets.UTF_8)));
    }

    public static String getSignature(String secretKey, String service, String token,
                                      long userId, long timestamp) throws Exception {
        // Each call is (payload, key). The chain keys service with the prefixed secret, then
        // token, userId and timestamp, with the fixed label last.
        final String kDate = HmacSHA256(token, HmacSHA256(service, "nvs1" + secretKey));
        final String kToken = HmacSHA256(String.valueOf(userId), kDate);
        return HmacSHA256("nvs1_request", HmacSHA256(String.valueOf(timestamp), kToken));
    }

    public static String getThirdPartySignature(String secretKey, String service, String token, long timestamp) throws Exception {
        final String kDate = HmacSHA256(token, HmacSHA256(service, "nvs1" + secretKey));
        return HmacSHA256("nvs1_request", HmacSHA256(String.valueOf(timestamp), kDate));
    }

    /**
     * Returns the four random characters followed by the first four hex characters of an HMAC
     * keyed by secretKey. That HMAC is taken over the hex HMAC of the random value keyed by uuid.
     */
    public static String getThirdPartyToken0(String uuid, String secretKey) throws Exception {
        final String key = RandomStringUtils.INSTANCE.randomAlphabeticLower(4);
        final String signature = HmacSHA256(HmacSHA256(key, uuid), secretKey);
        return key + signature.substring(0, 4);
    }

    public static String getThirdPartyToken1(String secretKey) throws Exception {
        if (secretKey == null || secretKey.length() < 4) {
            throw new IllegalArgumentException("Invalid token0: " + secretKey);
        }
        // Whole hours since the epoch in at least six zero-padded hex digits, so hour 255 becomes
        // "0000ff". The token is hourHex, then the salt, then four hex characters of an HMAC over
        // secretKey keyed by hourHex, so it changes every hour.
        final long hour = System.currentTimeMillis() / 3600000;
        final String salt = secretKey.substring(0, 4);
        final String hourHex = String.format(Locale.ENGLISH, "%06x", hour);
        final String signature = HmacSHA256(secretKey, hourHex);
        return hourHex + salt + signature.substring(0, 4);
    }

    private static byte[] HmacSHA256(String data, byte[] key) throws Exception  {
        String algorithm="HmacSHA256";
        Mac mac = Mac.getInstance(algorithm);
        mac.init(new SecretKeySpec(key, algorithm));
        return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
    }

    public static String getS3FormSignature(
            String secretKey, String date, String region, String service, String payload) throws Exception {
        // Byte-level chain: date, region, service and the fixed terminator each key the next step,
        // and only the final digest over payload is hex encoded.
        final byte[] kDate = HmacSHA256(date, ("AWS4" + secretKey).getBytes(StandardCharsets.UTF_8));
        final byte[] kRegion = HmacSHA256(region, kDate);
        final byte[] kService = HmacSHA256(service, kRegion);
        final byte[] kSigning = HmacSHA256("aws4_request", kService);
        return StringUtils.byteToHexString(HmacSHA256(payload, kSigning));
    }

    public static String signBMApi(String secretKey, String requestId, long timeStamp) throws Exception {
		// Hashes the timestamp keyed by requestId, then the prefixed secret keyed by that hex
		// result.
		final String kRequestId = HmacSHA256(String.valueOf(timeStamp), requestId);
		final String kTerminal = HmacSHA256("nv" + secretKey, kRequestId);
		return kTerminal;
	}
}
