/*
 * Prepares each outgoing HTTP request. It stamps the request with the client version and a
 * config-derived timestamp, then rebuilds its headers with device ids, a fresh random request id
 * and JSON content headers. When the request needs auth, it adds the user id and a signature made
 * from the stored user token. OAuth-flagged requests also get a signature written into their
 * WeChat or Facebook payload, and the finished request is logged with sensitive bodies and the
 * signature header masked.
 */
package com.melsatra.client.connection.http;

import com.google.common.base.Throwables;
import com.melsatra.client.packet.rest.local.request.NVLocalWebCreateOAuthTokenFacebookRequest;
import com.melsatra.client.packet.rest.local.request.NVLocalWebCreateOAuthTokenWechatRequest;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.client.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.Headers;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("unused")
class NvCommonHttpRequestInterceptor extends AbsNvHttpRequestInterceptor {
    private static final boolean LOGGABLE = true;
    private static final Logger LOG = LoggerFactory.getLogger("Request");

    private final NVKeyManager keyManager;
    private final NvHttpClientConfig config;
    /**
     * Words handed to NvHttpParser.checkContent; a SENSITIVE result replaces the whole logged body
     * with "***".
     */
    private final List<String> SENSITIVE_WORDS;

    NvCommonHttpRequestInterceptor(NVKeyManager keyManager, NvHttpClientConfig config) {
        super();
        this.keyManager = keyManager;
        this.config = config;
        List<String> words = new ArrayList<>();
        words.add("password");
        words.add("refreshToken");
        SENSITIVE_WORDS = Collections.unmodifiableList(words);
    }

    /**
     * Builds one multi-line debug entry: method and URL, a body line chosen by the content check,
     * each header, then an end marker.
     */
    private <Request, Response, T extends NvHttpRequest<Request, Response>> void interceptLog(T request, Headers headers) throws NVAPIException {
        String body = request.getBodyString();
        ENvHttpLogType logEnum = NvHttpParser.checkContent(body, SENSITIVE_WORDS);

        StringBuilder builder = new StringBuilder();

        builder.append(String.format("\n--> [%s] %s\n", request.method(), request.url()));
        switch (logEnum) {
        case SENSITIVE:
            builder.append("***" + "\n");
            break;
        case DEFAULT:
            builder.append(String.format("%s\n", body));
            break;
        case NO_CONTENT:
            builder.append("---" + "\n");
            break;
        default:
            break;
        }
        int size = headers.size();
        for (int i = 0; i < size; i++) {
            // The request signature is a credential and is not written to the log.
            String value = "x-nvs-signature".equalsIgnoreCase(headers.name(i)) ? "***" : headers.value(i);
            builder.append(String.format("%s: %s\n", headers.name(i), value));
        }
        builder.append(String.format("--> [%s] END", request.method()));
        LOG.debug("{}", builder.toString());
    }

    @Override
    public <Request, Response, T extends NvHttpRequest<Request, Response>> T intercept(NvHttpClientTpl on, T request) throws NVAPIException {
        if (request == null) {
            return null;
        }
        // Version and timestamp are stored on the request first because getHeader reads them back
        // from it; building headers earlier would send stale values.
        String version = NvHttpUtils.getVersion();
        long timestamp = NvHttpUtils.getHttpTimestamp(config);
        request.version(version);
        request.timestamp(timestamp);
        Headers headers = getHeader(request);
        request.headers(headers);
        // OAuth signing runs after the headers are built and reuses the same timestamp sent as
        // x-nvs-time.
        if (request.oAuth()) {
            setupOAuthSignature(request);
        }

        if (LOGGABLE) {
            interceptLog(request, headers);
        }
        return request;
    }

    /**
     * Builds headers with auth on and no source headers. Any failure, including no logged-in user,
     * is logged and yields an empty map. Duplicate header names keep the last value.
     */
    public Map<String, Object> getHeaders() {
        HashMap<String, Object> result = new HashMap<String, Object>();
        try {
            Headers headers = getHeader(null, true, NvHttpUtils.getVersion(),
                    NvHttpUtils.getHttpTimestamp(config), NvHttpUtils.getLocaleString());
            int size = headers.size();
            for (int i = 0; i < size; i++) {
                result.put(headers.name(i), headers.value(i));
            }
        } catch (Exception e) {
            LOG.error("{}", Throwables.getStackTraceAsString(e));
        }
        return Collections.unmodifiableMap(result);
    }

    /**
     * Reads locale, version, timestamp and the auth flag from the request, and merges in its
     * existing headers; rawRequest must be non-null.
     */
    private <Request, Response, T extends NvHttpRequest<Request, Response>> Headers getHeader(T rawRequest) throws NVAPIException {
        String locale = rawRequest.acceptLanguage();
        String version = rawRequest.version();
        long timestamp = rawRequest.timestamp();
        boolean needAuth = rawRequest.needAuth();

        return getHeader(rawRequest.headers(), needAuth, version, timestamp, locale);
    }

    private Headers getHeader(Headers srcHeader, boolean needAuth, String version,
            long timestamp,
            String locale) throws NVAPIException {
        String ucid = config.ucid();
        String udid = config.udid();
        // A new random id is made on every build, so two builds for the same request carry
        // different ids.
        String uuid = UUID.randomUUID().toString();
        String userAgent = config.userAgent();
        // Add request headers.
        Headers.Builder builder = new Headers.Builder();
        // Caller headers are copied first; add appends, so a caller header with the same name as
        // one below is sent twice rather than replaced.
        if (srcHeader != null) {
            int size = srcHeader.size();
            for (int i = 0; i < size; i++) {
                builder.add(srcHeader.name(i), srcHeader.value(i));
            }
        }
        builder.add("x-nvs-ucid", ucid);
        builder.add("x-nvs-udid", udid);
        builder.add("x-nvs-uuid", uuid);
        builder.add("Cache-Control", "no-cache");
        builder.add("Content-Type", "application/json");
        builder.add("Accept", "application/json");
        if (!StringUtils.isNullOrEmpty(locale)) {
            builder.add("Accept-Language", locale);
        }
        builder.add("x-nvs-time", String.valueOf(timestamp));
        builder.add("x-nvs-version", version);
        if (!StringUtils.isNullOrEmpty(userAgent)) {
            builder.add("User-Agent", userAgent);
        }

        // With no user the call fails with NO_USER_ERROR before signing. Any exception from
        // credential lookup or the signer is rethrown as SIGN_ERROR with its message.
        if (needAuth) {
            if (NvHttpUtils.needLogin(keyManager)) {
                throw new NVAPIException(NVAPIException.NO_USER_ERROR, "no user info");
            }
            try {
                long userID = keyManager.getUserCredential().userID;
                String token = keyManager.getUserCredential().getToken();
                // The signature covers the token, ucid, udid, user id and the same timestamp sent
                // as x-nvs-time.
                String signature = config.getSigner().getSignature(token, ucid, udid, userID, timestamp);
                builder.add("x-nvs-userid", String.valueOf(userID));
                builder.add("x-nvs-signature", signature);
            } catch (Exception e) {
                throw new NVAPIException(NVAPIException.SIGN_ERROR, e.getMessage());
            }
        }

        return builder.build();
    }

    /**
     * Errors are logged and not thrown, so the request continues without a payload signature.
     */
    private <Request, Response, T extends NvHttpRequest<Request, Response>> void setupOAuthSignature(T rawRequest) {
        try {
            long timestamp = rawRequest.timestamp();
            Object raw = rawRequest.request();
            if (raw == null)
                return;
            if (raw instanceof NVLocalWebCreateOAuthTokenWechatRequest) {
                setupWeChatSignature((NVLocalWebCreateOAuthTokenWechatRequest) raw, timestamp);
            } else if (raw instanceof NVLocalWebCreateOAuthTokenFacebookRequest) {
                setupFacebookSignature((NVLocalWebCreateOAuthTokenFacebookRequest) raw, timestamp);
            } else {
                LOG.warn("Cannot setup OAuth signature for {}", raw.getClass().getSimpleName());
            }
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
    }

    private void setupWeChatSignature(NVLocalWebCreateOAuthTokenWechatRequest rawRequest, long timestamp) throws Exception {
        // Signs the WeChat code with ucid, udid and the request timestamp, and stores the result
        // in the payload.
        String signature = config.getSigner().getSignatureV2(rawRequest.code, config.ucid(), config.udid(), timestamp);
        rawRequest.signature = signature;
    }

    private void setupFacebookSignature(NVLocalWebCreateOAuthTokenFacebookRequest rawRequest, long timestamp) throws Exception {
        // Same as the WeChat case, but signs the Facebook token.
        String signature = config.getSigner().getSignatureV2(rawRequest.token, config.ucid(), config.udid(), timestamp);
        rawRequest.signature = signature;
    }

}
