/*
 * Supplies an IoT client with the user's login credential and with per-region tokens. Tokens are
 * kept as JSON strings in a key-value config object, keyed by region plus username. They are read
 * through NVBusinessUtilA.getConfigKVDB and written into NVAppManager's shared object, which is
 * then saved. The credential is built lazily from the username and an MD5 of the password, then
 * cached. getInstance must run first, because it sets the context and username that every lookup
 * uses.
 */
package com.melsatra.manager;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.belvenix.util.common.MD5;
import com.melsatra.android.common.NVBusinessUtilA;
import com.melsatra.iot.client.NVIOTKeyManager;
import com.melsatra.iot.common.model.user.UserCredential;
import com.melsatra.iot.common.model.user.UserToken;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class NVIOTClientKeyManager implements NVIOTKeyManager {
    private static final String TAG   = "NVIOTClientKeyManager";
    private static NVIOTClientKeyManager instance = null;
    private static Context mContext = null;
    private String password = null;
    private String username = null;
    
    private UserCredential userCredential = null;
    private HashMap<String, UserToken> tokenMap = new HashMap<String, UserToken>();

    private NVIOTClientKeyManager(String userName, String passwd) {
        this.password = passwd;
        this.username = userName;
    }

    private NVIOTClientKeyManager() {
    }

    /**
     * Creates a new instance on every call instead of reusing one, so a credential cached by an
     * earlier instance is dropped; the context is static and shared.
     */
    public static NVIOTClientKeyManager getInstance(Context ctx, String userName, String passwd) {
        instance = new NVIOTClientKeyManager(userName, passwd);
        mContext = ctx;
        return instance;
    }

    @Override
    public UserToken loadTokenByRegion(String region) {
        String token = null;
        try {
            JSONObject jo = NVBusinessUtilA.getConfigKVDB(mContext);
            // The key is region followed by username, e.g. region "cn" and user "bob" give
            // "cnbob"; a missing key leaves token null and null is returned.
            if(jo.has(region + username))
                token = jo.getString(region + username );
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return token != null ? new Gson().fromJson(token, UserToken.class) : null;
        
    }

    @Override
    public UserCredential loadUserCredential() {
        // Built once, then the same object is returned until storeUserCredential replaces it or
        // clearCredential drops it.
        if(userCredential==null){
            userCredential = new UserCredential();
            userCredential.setUsername(username);
            userCredential.setPassword(MD5.genMD5(password));
        }
        
        return userCredential;
    }

    @Override
    public void removeAllToken() {
    }

    @Override
    public void removeTokenByRegion(String region) {
    }

    @Override
    public void removeUserCredential() {

    }

    @Override
    public void storeTokenByRegion(String region, UserToken token) {
        // The token goes into the shared in-memory object, and that whole object, other entries
        // included, is what gets saved.
        JSONObject kvdb = NVAppManager.getInstance().getsKVDB();
        try {
            // A JSONException is only printed, and the save below still runs.
            kvdb.put(region + username, new Gson().toJson(token));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NVBusinessUtilA.saveConfigKVDB(kvdb,mContext);
        Log.e(TAG, "storeTokenByRegion invoked");
    }

    @Override
    public void storeUserCredential(UserCredential credential) {
        Log.e(TAG, "storeUserCredential invoked,");
        userCredential = credential;
    }
    
    
    public void clearCredential(){
        // The fields are blanked before the reference is dropped, so any other holder of this
        // object sees empty values; the instance is reset only when a credential existed.
        if(userCredential != null){
            userCredential.setUsername("");
            userCredential.setPassword("");
            userCredential = null;
            instance = null;
        }
    }

}
