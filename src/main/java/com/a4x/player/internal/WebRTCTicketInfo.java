/*
 * Holds a WebRTC signalling ticket, parsed from a JSON reply, and keeps a copy of it in a file
 * under the app's private directory keyed by an id. parse fills the shared mResult and mData from
 * JSON, and both cacheToLocalStorage and useLocalCacheWebrtcTicket go through it.
 * cacheToLocalStorage writes only input that parses, storing this object's own toString output
 * rather than the raw string. useLocalCacheWebrtcTicket reloads that file and reports success only
 * when parse accepts it, and cleanCacheData removes it.
 */
package com.a4x.player.internal;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebRTCTicketInfo implements Serializable {

    /**
     * Filled in place by parse, so a failed parse can leave fields from earlier steps set while
     * later ones keep their previous values.
     */
    public DataBean mData = new DataBean();
    public Result mResult = new Result();
    private final String TAG = "WebRTCTicketInfo";

    public WebRTCTicketInfo() {
    }

    @Override
    public String toString() {
        // Wraps the two halves under "base" and "data" by re-parsing each part's own JSON text; if
        // that throws, whatever was already put is returned.
        JSONObject object = new JSONObject();
        try {
            JSONObject baseObject = new JSONObject(mResult.toString());
            JSONObject dataObject = new JSONObject(mData.toString());
            object.put("base", baseObject);
            object.put("data", dataObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    /**
     * Returns 0 on success and -1 on any JSONException, including a missing required key, a
     * missing "data" object or an expired ticket.
     */
    public int parse(String json) {
        int ret = 0;
        try {
            JSONObject jsonObject = new JSONObject(json);
            // optInt gives 0 and optString gives an empty string when the key is absent, so
            // missing result or msg is not an error.
            mResult.result = jsonObject.optInt("result");
            mResult.msg = jsonObject.optString("msg");

            JSONObject dataObject = jsonObject.getJSONObject("data");
            mData.signalServer = dataObject.getString("signalServer");

            // When the key is absent the field keeps its earlier value, which starts as an empty
            // string.
            if (dataObject.has("signalServerIpAddress")) {
                mData.signalServerIpAddress = dataObject.getString("signalServerIpAddress");
            }
            mData.groupId = dataObject.getString("groupId");
            mData.sign = dataObject.getString("sign");
            mData.time = dataObject.getLong("time");
            mData.traceId = dataObject.getString("traceId");
            mData.role = dataObject.getString("role");
            mData.id = dataObject.getString("id");
            // optLong yields 0 for a missing key, and 0 is below the current time, so a ticket
            // without expirationTime is rejected as expired just below.
            mData.expirationTime = dataObject.optLong("expirationTime");
            // Compared against System.currentTimeMillis, so the value is read as epoch
            // milliseconds; for example 1000 ms in the past fails.
            if(mData.expirationTime < System.currentTimeMillis()){
                throw(new JSONException("ticket info expired"));
            }
            mData.appStopLiveTimeout = dataObject.optInt("appStopLiveTimeout");
            mData.signalPingInterval = dataObject.optInt("signalPingInterval");
            // Entries are collected in a local list and installed only after the whole array
            // parses, so a bad entry leaves mData's ICE list as it was.
            ArrayList<CommonEntry.IceServerEntity> iceServer = new ArrayList<CommonEntry.IceServerEntity>();

            JSONArray array = dataObject.getJSONArray("iceServer");
            for (int i = 0; i < array.length(); i++) {
                CommonEntry.IceServerEntity entity = new CommonEntry.IceServerEntity();
                entity.url = array.getJSONObject(i).getString("url");
                entity.credential = array.getJSONObject(i).getString("credential");
                entity.username = array.getJSONObject(i).getString("username");
                iceServer.add(entity);
            }
            mData.setIceServer(iceServer);
        } catch (JSONException e) {
            ret = -1;
        }
        return ret;
    }

    public boolean useLocalCacheWebrtcTicket(String id){
        boolean ret = false;
        // Uses the same directory and id-based name as cacheToLocalStorage and cleanCacheData.
        String finalFileName = Utility.getAppPrivateDir() + "/iot_server_cache/" + id;
        Logger.d(TAG,"cache WebrtcTicket File name:" + finalFileName);
        File mFile = new File(finalFileName);
        BufferedReader reader = null;
        try {
            if(mFile.exists()){
                reader = new BufferedReader(new FileReader(mFile));
                // A single read of at most 8 * 1024 chars is taken, and the whole buffer is handed
                // to parse.
                char[] tempString = new char[1024* 8];
                int ret_val = reader.read(tempString);
                if (ret_val != -1){
                    String jsonStr = String.valueOf(tempString);
                    if(parse(jsonStr) == 0){
                        ret = true;
                    }else {
                        // A missing file, an empty file and a failed parse all throw IOException,
                        // which the empty catch below swallows, so each of them just returns
                        // false.
                        throw new IOException();
                    }
                }else {
                    throw new IOException();
                }
            }else {
                throw new IOException();
            }
        }catch (FileNotFoundException e) {
            e.printStackTrace();
        }catch (IOException e){
        } finally {
            if(reader != null){
                try {
                    reader.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        return ret;
    }

    public void cacheToLocalStorage(String id,String jsonStr){

        // Parsing first both checks the input and loads it into this object, because the file gets
        // toString output, not jsonStr.
        if(parse(jsonStr) != 0){
            Logger.e(TAG, "parse webrtc ticketinfo failed");
            return;
        }
        String path =  Utility.getAppPrivateDir() + "/iot_server_cache/";
        FileWriter output = null;
        try {
            File file = new File(path);
            // Creates the cache directory on first use; the mkdirs result is not checked, so a
            // failure shows up later as an IOException.
            if (!file.exists()) {
                file.mkdirs();
            }

            String finalFileName = path + id;
            File mFile = new File(finalFileName);
            if(!mFile.exists()){
                mFile.createNewFile();
            }

            // FileWriter truncates the file, so an existing cache entry for the same id is
            // replaced.
            output = new FileWriter(mFile);
            output.write(toString());

            Logger.d(TAG, "======cacheToLocalStorage, file=" + finalFileName);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            Logger.e(TAG, "file io failed, path=" + path);
            e.printStackTrace();
        } finally {
            if (output != null) {
                try {
                    // Flushing and closing in finally writes the text to disk even when the log
                    // line or an earlier step throws.
                    output.flush();
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void cleanCacheData(String id){
        String path = Utility.getAppPrivateDir() + "/iot_server_cache/";
        // Builds the same path as the other cache methods, from the parent directory and the id as
        // child name.
        File file = new File(path, "");
        file = new File(file, id);
        if(file.exists()){
            file.delete();
        }
    }

    public static class Result implements Serializable {
        /**
         * Stays -1 until a parse sets it, so a fresh object reports no result.
         */
        private int result = -1;
        private String msg;

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        @Override
        public String toString(){
            JSONObject object = new JSONObject();
            try {
                object.put("result", result);
                object.put("msg", msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return object.toString();
        }
    }

    public static class DataBean implements Serializable {
        public Long expirationTime;
        public String groupId;
        public String id;
        public String role;
        /**
         * Replaced only through setIceServer, which refills this same list instance.
         */
        public ArrayList<CommonEntry.IceServerEntity> iceServer = new ArrayList<CommonEntry.IceServerEntity>();
        public String signalServer;
        /**
         * Starts empty because parse sets it only when the reply has the key.
         */
        public String signalServerIpAddress = "";
        public String sign;
        public int signalPingInterval;
        public int appStopLiveTimeout;
        public long time;
        public String traceId;
        /**
         * Guards the ICE list in getIceServer and setIceServer.
         */
        private final Object iceServerLock = new Object[0];

        public ArrayList<CommonEntry.IceServerEntity> getIceServer(){
            synchronized (iceServerLock){
                // Returns the live list, not a copy, so callers see later refills by setIceServer.
                return iceServer;
            }
        }

        public void setIceServer(ArrayList<CommonEntry.IceServerEntity> iceSvrInfo){
            synchronized (iceServerLock){
                // Clearing and re-adding keep the list object the same, so references taken
                // earlier stay valid.
                iceServer.clear();
                for (int i = 0; i < iceSvrInfo.size(); i++) {
                    iceServer.add(iceSvrInfo.get(i));
                }
            }
        }

        public String getSignalUrl() {
            // With signalServer "srv", groupId "g", role "r", id "i", traceId "t", time 5 and sign
            // "x", this yields "srv/g/r/i?traceId=t&time=5&sign=x&name=test-123"; the name
            // parameter is fixed.
            return String.format("%s/%s/%s/%s?traceId=%s&time=%s&sign=%s&name=%s", signalServer, groupId, role, id, traceId, String.valueOf(time), sign, "test-123");
        }

        @Override
        public String toString(){
            JSONObject object = new JSONObject();
            try {
                object.put("traceId", traceId);
                object.put("groupId", groupId);
                object.put("role", role);
                object.put("id", id);
                object.put("signalServer", signalServer);
                object.put("signalServerIpAddress", signalServerIpAddress);
                object.put("sign", sign);
                object.put("time", time);
                object.put("signalPingInterval", signalPingInterval);
                object.put("appStopLiveTimeout", appStopLiveTimeout);
                object.put("expirationTime", expirationTime);
                JSONArray array = new JSONArray();
                for(CommonEntry.IceServerEntity entity : iceServer){
                    // Each ICE entry is copied by re-parsing its own toString, so the key names
                    // follow IceServerEntity's format.
                    JSONObject iceSvrObject = new JSONObject(entity.toString());
                    array.put(iceSvrObject);
                }
                object.put("iceServer", array);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return object.toString();
        }
    }


}
