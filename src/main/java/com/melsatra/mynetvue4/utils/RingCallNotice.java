/*
 * Parcelable record of one ring-call notification, holding the device ID, the time it was
 * received, the notification ID and the raw JSON message. It travels between components as a
 * Parcel and can also be stored as a JSON string, since toString writes the keys that parse reads
 * back.
 */
package com.melsatra.mynetvue4.utils;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.common.base.Throwables;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RingCallNotice implements Parcelable{

    private final static Logger LOG = LoggerFactory.getLogger(RingCallNotice.class.getSimpleName());
    
    public long deviceID;
    public long tsReceived;
    public int  notifyID;
    public String jsonMsg;
    
    
    public RingCallNotice(String jsonMsg, long deviceID, long tsReceived, int notifyID){
        this.jsonMsg = jsonMsg;
        this.deviceID = deviceID;
        this.tsReceived = tsReceived;
        this.notifyID = notifyID;
    }

    protected RingCallNotice(Parcel in) {
        readFromParcel(in);
    }
    
    /**
     * Missed once 45 seconds have passed since receipt, with both times in milliseconds: received
     * at 1000 and checked at 46000 gives a gap of 45000, which counts as missed.
     */
    public boolean isMissed(long currentTime){
        return currentTime - tsReceived >= 45 * 1000;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(deviceID);
        dest.writeLong(tsReceived);
        dest.writeInt(notifyID);
        dest.writeString(jsonMsg);
    }
    
    public void readFromParcel(Parcel in){
        deviceID = in.readLong();
        tsReceived = in.readLong();
        notifyID = in.readInt();
        jsonMsg = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable; createFromParcel fills the fields through readFromParcel.
     */
    public static final Creator<RingCallNotice> CREATOR = new Creator<RingCallNotice>() {
        @Override
        public RingCallNotice createFromParcel(Parcel in) {
            return new RingCallNotice(in);
        }

        @Override
        public RingCallNotice[] newArray(int size) {
            return new RingCallNotice[size];
        }
    };
    
    @Override
    public String toString(){
        JSONObject jo = new JSONObject();
        try {
            jo.put("devId", this.deviceID);
            jo.put("tsRecv", this.tsReceived);
            jo.put("notify", this.notifyID);
            // org.json drops a key whose value is null, so a null jsonMsg leaves out "msg" and
            // parse then returns null for that string.
            jo.put("msg", this.jsonMsg);
        } catch (JSONException e) {
            LOG.error("");
            e.printStackTrace();
        }

        return jo.toString();
    }
    
    /**
     * Returns null for an empty string, malformed JSON or a missing or mistyped key; the error is
     * logged, not thrown.
     */
    public static RingCallNotice parse(String jsonStr){
        RingCallNotice rcn = null;
        try {
            if(TextUtils.isEmpty(jsonStr)){
                return null;
            }
            JSONObject jo = new JSONObject(jsonStr);
            rcn = new RingCallNotice(jo.getString("msg"), jo.getLong("devId"), jo.getLong("tsRecv"), jo.getInt("notify"));
        } catch (Exception e) {
            LOG.error("str={}, err={}", jsonStr, Throwables.getStackTraceAsString(e));
            e.printStackTrace();
        }
        return rcn;
    }
}
