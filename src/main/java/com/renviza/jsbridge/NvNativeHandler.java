/*
 * Contract that the JavaScript bridge calls into for native work. It covers device and client ids,
 * signature headers, user info, geolocation, routing, opening URLs, closing the page, QR scanning,
 * alerts, a loading indicator and key-value storage. Location and QR results come back
 * asynchronously through the two nested callback interfaces.
 */
package com.renviza.jsbridge;

import com.renviza.jsbridge.pojo.NvJsGeoLocation;
import com.renviza.jsbridge.pojo.NvJsRouterConfig;
import com.renviza.jsbridge.pojo.NvJsUserInfo;

import java.util.Map;

public interface NvNativeHandler {

    String ROUTER_METHOD_PUSH = "push";
    String ROUTER_METHOD_PRESENT = "present";
    String ROUTER_METHOD_SUBMIT = "submit";

    /**
     * Values for the type argument of readData and saveData, choosing the storage the key is read
     * from or written to.
     */
    int STORAGE_TYPE_MEM_CACHE = 0;
    int STORAGE_TYPE_PREFERENCE_CACHE = 1;

    String PREF_CACHE_KEY_PREFIX = "JsPrefStorage_";
    String PREF_CACHE_DEFAULT_VALUE = "{}";

    interface NvJsGeoLocationCallback {
        void onNativeGetGeoLocation(NvJsGeoLocation location);
    }

    interface NvJsQRCodeCallback {
        void onNativeGetQRCode(String code);
    }

    String getUDID();

    String getUCID();

    Map<String, Object> getSignatureHeaders();

    NvJsUserInfo getUserInfo();

    void concatSupport();

    void getGeoLocation(NvJsGeoLocationCallback callback);

    void openRouter(NvJsRouterConfig config);

    void openUrlWithWebBrowser(String url);

    void openUrlWithWebView(String url);

    void closeWebPage(String url);

    void scanQRCode(NvJsQRCodeCallback callback);

    void showAlert(String title, String message, String confirm);

    void showLoading();

    void hideLoading();

    String readData(String key, int type);

    void saveData(String key, String value, int type);
}
