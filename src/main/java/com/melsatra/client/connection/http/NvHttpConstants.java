/*
 * Holds the shared constants of the HTTP layer: default timeouts, header names and values, the
 * status codes the interceptors and parser branch on, server error messages that force a manual
 * login, and getters for the endpoint base URLs.
 */
package com.melsatra.client.connection.http;

import com.melsatra.client.service.rest.httpclient.EndpointPreferences;

public class NvHttpConstants {
    public static final int READ_TIMEOUT = 30;
    public static final int CONNECT_TIMEOUT = 30;
    public static final int WRITE_TIMEOUT = 30;
    
    public static final String NVHEADER_NAME_USERID        = "x-nvs-userid";              // user id
    public static final String NVHEADER_NAME_UDID          = "x-nvs-udid";
    public static final String NVHEADER_NAME_SIGNATURE     = "x-nvs-signature";           // signature
    public static final String NVHEADER_NAME_ACCEPT        = "Accept";                    // Accept
    public static final String NVHEADER_NAME_CONTENT_TYPE  = "Content-Type";              // Content Type
    public static final String NVHEADER_NAME_TIME          = "x-nvs-time";                // timestamp
    public static final String NVHEADER_NAME_CACHE_CONTROL = "Cache-Control";             // Cache Control
    public static final String NVHEADER_NAME_VERSION       = "x-nvs-version";
    public static final String NVHEADER_NAME_ACCEPT_LANGUAGE = "Accept-Language";
    public static final String NVHEADER_NAME_UUID          = "x-nvs-uuid";
    public static final String NVHEADER_NAME_UCID          = "x-nvs-ucid";
    
    public static final String NVHEADER_VALUE_ACCEPT_JSON       = "application/json";     // Accept Json
    public static final String NVHEADER_VALUE_CONTENT_TYPE_JSON = "application/json"; // Content Type Json
    public static final String NVHEADER_VALUE_CACHE_CONTROL_NOCACHE = "no-cache";               // Cache Control No Cache
    
    /**
     * Only 200 and 204 count as success in NvHttpClientTpl.parseResponse and the response
     * interceptor. 503 throws SERVER_REJECT_ERROR without body parsing, and every other code goes
     * through error-body recovery.
     */
    public static final int    RESPONSE_CODE_SUCCESS_OK        = 200;
    public static final int    RESPONSE_CODE_SUCCESS_NO_CONTENT= 204;
    public static final int    RESPONSE_CODE_NOT_AUTH          = 401;
    public static final int    RESPONSE_CODE_FORBIDDEN         = 403;
    public static final int    RESPONSE_CODE_TIME_INVALID      = 400;
    public static final int    RESPONSE_CODE_SERVER_IS_BUSY    = 503;

    /**
     * Compared with the server's error message, ignoring case, by the response interceptor's
     * handleWithSpecialMessage; a match forces a manual login.
     */
    public final static String MSG_PASSWORD_IS_INVALID         = "PASSWORD IS INVALID";
    public final static String MSG_MEMBER_TOKEN_NULL           = "Member Token Entity Is Null";
    public final static String MSG_REFRESH_TOKEN_NOT_MATCH     = "Refresh Token Does Not Match";
    public final static String MSG_INVALID_REFRESH_TOKEN       = "INVALID REFRESH TOKEN";

    public final static String COMMON_HEADER_ACCESS_LANGUAGE   = "accept-language";
    /**
     * Body sent for non-GET requests whose payload serializes to null, so such requests still
     * carry a body.
     */
    public final static byte[] EMPTY_BODY                      = {};

    /**
     * Each getter asks EndpointPreferences.INSTANCE at call time instead of holding a value fixed
     * at class load.
     */
    public static String getLocalURL() {
        return EndpointPreferences.INSTANCE.getOfficialLocalUrl();
    }

    public static String getCentralURL() {
        return EndpointPreferences.INSTANCE.getOfficialCentralUrl();
    }

    public static String getLocalTestURL() {
        return EndpointPreferences.INSTANCE.getLocalTestUrl();
    }

    public static String getCentralTestURL() {
        return EndpointPreferences.INSTANCE.getCentralTestUrl();
    }
}
