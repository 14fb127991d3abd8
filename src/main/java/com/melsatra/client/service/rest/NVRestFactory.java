/*
 * Holds one process-wide key manager and REST client in static fields and hands them out to
 * callers. init must run before any URL-switching method, because those call straight into
 * restClient and throw a NullPointerException while it is null. shouldBeInitialize reports that
 * state, and clear returns to it. The URL methods either switch the client to its official
 * endpoints or first store test endpoints in the shared EndpointPreferences and then switch to
 * them.
 */
package com.melsatra.client.service.rest;

import com.melsatra.client.connection.http.INvSigner;
import com.melsatra.client.service.rest.httpclient.EndpointPreferences;
import com.melsatra.client.service.rest.httpclient.NVHTTPRestClient;
import com.melsatra.client.utils.StringUtils;

import okhttp3.Interceptor;

public class NVRestFactory {

    private static NVKeyManager keyManager;
    private static NVRestClient restClient;

    public static boolean shouldBeInitialize() {
        return restClient == null || keyManager == null;
    }

    /**
     * Replaces any earlier pair; the same key manager is both stored here and passed into the new
     * client.
     */
    public static void init(NVKeyManager keyManager, Interceptor interceptor, String localCACert, INvSigner signService) {
        NVRestFactory.keyManager = keyManager;
        restClient = new NVHTTPRestClient(keyManager, interceptor, localCACert, signService);
    }

    public static void useDefaultURLs() {
        restClient.useOfficialUrls(true);
    }

    public static void useDefaultTestURLs() {
        restClient.useOfficialUrls(false);
    }

    public static void useTestURLs(String usWebUrl, String chinaWebUrl, String usApiUrl, String chinaApiUrl,
            String loggingUrl) {
        // The arguments go on in a different order from this method's own parameters: API URLs
        // first, then China web, US web and logging.
        EndpointPreferences.INSTANCE.setTestEndpoints(usApiUrl, chinaApiUrl, chinaWebUrl, usWebUrl, loggingUrl);
        restClient.useOfficialUrls(false);
    }

    /**
     * Points the client at the given central and local servers, e.g. ones on this machine.
     */
    public static void useExternalURLs(String centralUrl, String localUrl) {
        // Only the two web slots are filled; the API and logging slots are set to null.
        EndpointPreferences.INSTANCE.setTestEndpoints(null, null, localUrl, centralUrl, null);
        restClient.useOfficialUrls(false);
    }

    public static NVKeyManager getKeyManager() {
        return keyManager;
    }

    public static NVRestClient getRestClient() {
        return restClient;
    }

    /**
     * Any exception, including the NullPointerException thrown before init, yields null.
     */
    public static String getDefaultLocalWebEndpoint() {
        try {
            return getRestClient().getDefaultLocalUrl();
        } catch (Exception e) {
            return null;
        }
    }

    public static void clear() {
        keyManager = null;
        restClient = null;
    }

    public static String generateSSOUrl(String url, String ssoCode) {
        if (StringUtils.isNullOrEmpty(url)) return url;
        try {
            // If the key manager or its credential is missing, the exception lands in the outer
            // catch and url comes back unchanged.
            String ssoParam = String.format("sso_code=%s&endpoint=%s/v1", ssoCode, getKeyManager().getUserCredential()
                    .localEndpoint);
            String paramSplit = "&";
            try {
                // Only the text after the last slash before any "?" is checked for "?". With no slash
                // the whole url is checked, and a trailing slash without a query gives "?".
                int queryStart = url.indexOf("?");
                String lastSplit = url.substring(Math.max(0, url.lastIndexOf("/", queryStart < 0 ? url.length() : queryStart) + 1));
                if (!lastSplit.isEmpty()) {
                    if (lastSplit.contains("?")) {
                        paramSplit = "&";
                    } else {
                        paramSplit = "?";
                    }
                } else {
                    paramSplit = "?";
                }
            } catch (Exception e) {
            }
            url = url.concat(paramSplit + ssoParam);
        } catch (Exception e) {
        }
        return url;
    }
}
