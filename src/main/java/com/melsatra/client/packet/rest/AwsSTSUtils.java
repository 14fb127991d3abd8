/*
 * Builds and takes apart colon-separated STS identifiers of the form group:region:type:account,
 * and maps a region name to an area. genIdentifier and generateID join the four parts. The getters
 * first check isValidIdentifier and return a fallback ("", -1 or UNKNOWN) rather than throwing.
 * parse throws IllegalArgumentException on bad input and returns a request object.
 */
package com.melsatra.client.packet.rest;

import android.text.TextUtils;

import com.melsatra.client.packet.rest.local.ENvAwsSTSType;
import com.melsatra.client.packet.rest.local.request.NvLocalWebClientSTSRequest;
import com.melsatra.client.utils.StringUtils;
import com.melsatra.client.utils.Throwables;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Identifier format:
 * {groupID}:{region}:{STSType}:{account}
 */

public class AwsSTSUtils {

    private final static Logger LOG = LoggerFactory.getLogger(AwsSTSUtils.class.getSimpleName());

    /**
     * Minimum number of parts after splitting on ':'. The KEY_ constants below are indexes into
     * that split array, and identifiers with more than four parts still pass.
     */
    private static final int KEY_COUNT = 4;
    private static final int KEY_GROUP_ID = 0;
    private static final int KEY_REGION = 1;
    private static final int KEY_STS_TYPE = 2;
    private static final int KEY_USER = 3;
    public static final long S3_OWNER_GROUP_ID = 0;

    public static String regionToArea(String region) {
        if (TextUtils.isEmpty(region)) {
            return null;
        }

        // The prefix test ignores case: "CN-North-1" lowers to "cn-north-1" and gives "cn", while
        // "us-east-1" gives "global".
        return region.toLowerCase().startsWith("cn-") ?  "cn" : "global";
    }

    public static String genIdentifier(ENvAwsSTSType type, String region, String userName, long groupID) {
        // Example: groupID 0, region "cn-north-1" and user "bob" yield "0:cn-north-1:<type>:bob",
        // where the type part is the enum's toString().
        return String.format("%d:%s:%s:%s", groupID, region, type, userName);
    }

    public static String getRegionByIdentifier(String id) {
        if (!isValidIdentifier(id)) {
            return "";
        } else {
            return id.split(":")[1];
        }
    }

    public static long getGroupIDByIdentifier(String id) {
        if (!isValidIdentifier(id)) {
            return -1;
        } else {
            try {
                // A non-numeric first part makes Long.valueOf throw NumberFormatException, which
                // is logged and turned into -1.
                return Long.valueOf(id.split(":")[KEY_GROUP_ID]);
            } catch (Exception e) {
                LOG.error("id:{}, {}",id, Throwables.getStackTraceAsString(e));
                return -1;
            }
        }
    }

    public static ENvAwsSTSType getTypeByIdentifier(String id) {
        if (!isValidIdentifier(id))
            return ENvAwsSTSType.UNKNOWN;
        return ENvAwsSTSType.parse(id.split(":")[KEY_STS_TYPE]);
    }

    public static boolean isValidIdentifier(String id) {
        return !StringUtils.isNullOrEmpty(id)
                && id.contains(":")
                && id.split(":").length >= KEY_COUNT;
    }

    public static NvLocalWebClientSTSRequest parse(String identifier) {
        if (StringUtils.isNullOrEmpty(identifier) || !identifier.contains(":")) {
            throw new IllegalArgumentException("NvAwsTokenRequest:invalid key: "+identifier);
        }
        final String []ss = identifier.split(":");
        if (ss.length < 4) {
            throw new IllegalArgumentException("NvAwsTokenRequest:length not matched: "+identifier);
        } else {
            // A non-numeric group makes this throw NumberFormatException, which is itself an
            // IllegalArgumentException, so every bad input reaches callers as that one type.
            final long groupID = Long.parseLong(ss[KEY_GROUP_ID]);
            final String region = ss[KEY_REGION];
            final String typeStr = ss[KEY_STS_TYPE];
            final String user = identifier.replace(String.format("%s:%s:", region, typeStr), "");
            LOG.info("type:{}, usr:{}, region:{}", typeStr, user, region);
            return new NvLocalWebClientSTSRequest(ENvAwsSTSType.parse(typeStr), region, user, groupID);
        }
    }

    public static String generateID(NvLocalWebClientSTSRequest req) {
        return genIdentifier(req.type, req.region, req.userName, req.groupID);
    }
}
