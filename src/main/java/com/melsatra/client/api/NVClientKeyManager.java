/*
 * Persists a user credential as a JSON string in a private shared-preferences file and reports the
 * UCID and UDID given at construction. The three storage overrides serialize, parse and remove
 * that credential under one preference key, and serve as the storage layer for the credential
 * handling inherited from NVKeyManager.
 */
package com.melsatra.client.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.common.base.Throwables;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.client.utils.FastJSONUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NVClientKeyManager extends NVKeyManager {
    private static final Logger LOG = LoggerFactory.getLogger(NVClientKeyManager.class.getSimpleName());

    private static final String PREF_FILE     = "nvpwd";
    private static final String KEY_NV_USER_CREDENTIAL = "nvuc";
    private static final String KEY_NV_USER_TOKEN = "nvut";

    private String ucid;
    private String udid;
    private SharedPreferences sp;

    public NVClientKeyManager(Context context, String ucid, String udid) {
        this.ucid = ucid;
        this.udid = udid;
        // sp is assigned before getUserCredential() runs, so the storage overrides find it set if
        // that call reaches them.
        sp = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);

        getUserCredential();
    }

    @Override
    protected void storeUserInfoInStorage(NVUserCredential userCredential) {
        if (userCredential != null) {
            String jsonInfo = FastJSONUtils.toJSONString(userCredential);
            // commit() writes synchronously. A null credential leaves the stored value unchanged
            // rather than erasing it.
            sp.edit().putString(KEY_NV_USER_CREDENTIAL, jsonInfo).commit();
        }
    }

    @Override
    protected NVUserCredential loadUserInfoInStorage() {
        if (sp != null) {
            String jsonInfo = sp.getString(KEY_NV_USER_CREDENTIAL, null);
            if (jsonInfo != null) {
                try {
                    return FastJSONUtils.parseObject(jsonInfo, NVUserCredential.class);
                } catch (Exception e) {
                    LOG.error(Throwables.getStackTraceAsString(e));
                }
            }
        }
        // Never returns null: a missing key, a missing preferences object or JSON that fails to
        // parse all yield an empty NVUserCredential, and a parse error is only logged.
        return new NVUserCredential();
    }

    @Override
    protected void wipeUserInfoInStorage() {
        if (sp != null) {
            sp.edit().remove(KEY_NV_USER_CREDENTIAL).commit();
        }
    }

    @Override
    public String getUCID() {
        return this.ucid;
    }

    @Override
    public String getUDID() {
        return this.udid;
    }
}
